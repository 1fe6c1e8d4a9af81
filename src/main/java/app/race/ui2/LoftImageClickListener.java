/*
 * Records the user's loft image choice in the shared RaceViewModel, then closes the screen. Action
 * 0 posts "New" to the image LiveData and any other action posts "Old". Both paths then call
 * onBackPressed on the hosting activity.
 */
package app.race.ui2;

import android.view.View;

import app.race2.RaceViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.raceinfoUI.main.dialogs.LoftImageOption;

public final class LoftImageClickListener implements View.OnClickListener {

    public final LoftImageOption option;
    public final int action;

    public LoftImageClickListener(LoftImageOption option, int action) {
        super();
        this.action = action;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        final LoftImageOption option = this.option;

        final RaceViewModel string;
        switch (action) {
            case 0:
                final int defaultTab = LoftImageOption.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(option, "this$0");

                // viewModelMain must be assigned before any click. If it is still null, this
                // throws the uninitialized-property exception rather than a plain
                // NullPointerException.
                string = option.viewModelMain;
                if (string == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }

                // setValue runs synchronously on the main thread, so the choice is stored before
                // the back press closes the screen.
                string.getImageLiveData().setValue("New");
                option.requireActivity().onBackPressed();
                break;
            default:
                final int defaultTabAgain = LoftImageOption.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(option, "this$0");

                // Same precondition as the first branch: viewModelMain must already be set.
                string = option.viewModelMain;
                if (string == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }

                // Differs from the first branch only in the value posted.
                string.getImageLiveData().setValue("Old");
                option.requireActivity().onBackPressed();
        }
    }
}
