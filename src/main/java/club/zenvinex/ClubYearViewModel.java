/*
 * Declares an empty ViewModel with no fields or methods of its own.
 */
package club.zenvinex;

import androidx.lifecycle.ViewModel;

public final class ClubYearViewModel extends ViewModel {
}
