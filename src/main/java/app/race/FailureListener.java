/*
 * Reports a failed Firebase Task on the create-race screen. The int type chosen at construction
 * selects whether the toast carries a fixed message or the exception's own text.
 */
package app.race;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.dranolix.racemanager.mainUI.CreateRace;

import kotlin.jvm.internal.Intrinsics;

 /**
  * Failure handler for the create-race writes. Every type hides the progress bar and shows a short
  * toast.
  */
 public final class FailureListener  implements OnFailureListener {

    /**
     * 0 gives a fixed message and any other value shows the exception message. SuccessListener
     * passes 2, which falls to the default branch.
     */
    public final int type;
    public final CreateRace creteRace;

    public FailureListener(CreateRace creteRace, int type) {
        this.type = type;
        this.creteRace = creteRace;
     }

    @Override
    public  void onFailure(Exception e) {
        int type = this.type;
        CreateRace creteRace = this.creteRace;
        // Play services Tasks deliver listeners without an executor on the main thread, so the
        // progress bar and toast can be touched directly here. Case 1 and the default branch
        // behave the same way.
        switch (type){
            case  0:
                int i = CreateRace.defaultValue;
                Intrinsics.checkNotNullParameter(creteRace, "this$0");
                Intrinsics.checkNotNullParameter(e, "e");
                creteRace.getBinding().progressBar.setVisibility(View.GONE);
                // Type 0 ignores the exception's details and always shows the same generic text.
                Toast.makeText(creteRace, "Error Creating Race", Toast.LENGTH_SHORT).show();
                return;
            case  1:
                int i2 = CreateRace.defaultValue;
                Intrinsics.checkNotNullParameter(creteRace, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                creteRace.getBinding().progressBar.setVisibility(View.GONE);
                Toast.makeText(creteRace, e.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            default:
                int i3 = CreateRace.defaultValue;
                Intrinsics.checkNotNullParameter(creteRace, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                creteRace.getBinding().progressBar.setVisibility(View.GONE);
                Toast.makeText(creteRace, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
