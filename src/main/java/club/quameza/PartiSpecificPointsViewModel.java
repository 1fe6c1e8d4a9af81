/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package club.quameza;

import androidx.lifecycle.ViewModel;

public final class PartiSpecificPointsViewModel extends ViewModel {
}
