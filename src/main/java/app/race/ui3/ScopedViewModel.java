/*
 * Empty ViewModel subclass with no state or behaviour of its own.
 */
package app.race.ui3;

import androidx.lifecycle.ViewModel;

public final class ScopedViewModel extends ViewModel {
}
