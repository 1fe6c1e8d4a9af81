/*
 * Builds a ClubOverAllResultViewModel from the year, club id and info flag it stores, for use by a
 * ViewModelProvider.
 */
package club.norrito;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ClubViewModelFactory implements ViewModelProvider.Factory {
    public final String clubId;
    public final int year;
    public final boolean withInfo;

    public ClubViewModelFactory(int year, String clubID, boolean withInfo) {
        this.year = year;
        this.clubId = clubID;
        this.withInfo = withInfo;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The check passes for ClubOverAllResultViewModel and for its supertypes such as
        // ViewModel; any other class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(ClubOverAllResultViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        } else {
            return (T) (new ClubOverAllResultViewModel(this.year, clubId, this.withInfo));
        }
    }
}
