/*
 * Empty ViewModel that adds no state or behaviour to the base class.
 */
package app.jalnorex;

import androidx.lifecycle.ViewModel;

public final class RacerActionsViewModel extends ViewModel {
}
