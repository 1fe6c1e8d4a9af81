/*
 * Reports a failed club-creation task to the user with a short Toast, and the type chosen at
 * construction picks the message. Type 0 shows the exception's own message, and any other type
 * shows a fixed text.
 */
package club.dortara;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.dranolix.racemanager.mainUI.club.MainClubAdd;

import kotlin.jvm.internal.Intrinsics;

public final class ClubCreateFailureListener implements OnFailureListener {
    public final int type;
    public final MainClubAdd screen;

    public ClubCreateFailureListener(MainClubAdd screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        Fragment screen = this.screen;
        // Type 0 takes the Toast context from requireActivity and the default branch from
        // requireContext. Both throw IllegalStateException if the fragment is no longer attached
        // when the failure arrives.
        switch (this.type) {
            case 0:
                int i = MainClubAdd.defaultValue;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                Intrinsics.checkNotNullParameter(exc, "it");
                Toast.makeText(screen.requireActivity(), exc.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            default:
                int i2 = MainClubAdd.defaultValue;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                Intrinsics.checkNotNullParameter(exc, "e");
                Toast.makeText(screen.requireContext(), "Error Creating Race", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
