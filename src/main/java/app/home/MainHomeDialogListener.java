/*
 * Reacts to choices in dialogs about one race raised from the home page, with the action code
 * picking which dialog this listener serves. Code 0 handles an item list: the first item opens the
 * race and the second only tells the user where deletion is done. The third asks for confirmation,
 * with a new listener of code 1 on its positive button. Any other code deletes the race by calling
 * a Firebase HTTPS callable function while a waiting dialog is shown. It then hands that dialog
 * and the fragment to the success and failure listeners.
 */
package app.home;

import app.core.SharedUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.listeners.DialogDismissListener;
import app.listeners2.ActionFailureListener;
import racemanager.listeners.DispatchSuccessListener;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.mainUI.home.MainHomePageFragment;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.google.firebase.functions.FirebaseFunctions;

public final class MainHomeDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainHomePageFragment fragment;
    public final RaceModelNew model;

    public MainHomeDialogListener(MainHomePageFragment fragment, RaceModelNew model, int action) {
        this.action = action;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        RaceModelNew model = this.model;
        MainHomePageFragment fragment = this.fragment;
        switch (action) {
            case 0:
                int defaultState = MainHomePageFragment.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");
                // which is the index of the tapped list item; indices other than 0, 1 and 2 do
                // nothing.
                if (which == 0) {
                    fragment.openRace(model);
                } else if (which == 1) {
                    SharedUtils.showMessageDialog(fragment, "For Deleting this race goto club history and delete");
                } else if (which == 2) {
                    // The Yes button builds this class again with code 1, which lands in default,
                    // so confirming runs the deletion below for the same fragment and model.
                    new AlertDialog.Builder(fragment.requireActivity())
                            .setTitle("Warning!!!")
                            .setMessage("Would you like to delete images of this race?\nOnce race is deleted it can't be recovered")
                            .setPositiveButton("Yes", new MainHomeDialogListener(fragment, model, 1))
                            .setNegativeButton("No", new DialogDismissListener(27))
                            .create()
                            .show();
                }
                return;
            default:
                int defaultState2 = MainHomePageFragment.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");
                // The callable's data map holds the race id, withData set to false and callType
                // set to 3.
                Map<String, Object> data = MapsKt.mapOf(
                        new Pair("raceID", model.getId()),
                        new Pair("withData", Boolean.FALSE),
                        new Pair("callType", 3)
                );
                Context cc = fragment.requireContext();
                View inflate = LayoutInflater.from(cc).inflate(R.layout.al_waiting_dialog, null);
                ((TextView)inflate.findViewById(R.id.al_waiting_message)).setText("Deleting Race Pls Wait..");
                // The dialog is not cancellable, so back or an outside tap cannot close the wait
                // while the call runs. The same dialog reference goes to both result listeners
                // below.
                Dialog dialog = new AlertDialog.Builder(cc)
                        .setView(inflate)
                        .setCancelable(false)
                        .create();
                Intrinsics.checkNotNullExpressionValue(dialog, "Builder(cc)\n            \u2026se)\n            .create()");
                dialog.show();

                // The call is asynchronous, so onClick returns as soon as it starts. The success
                // or failure listener runs later, when the task finishes.
                FirebaseFunctions.getInstance().getHttpsCallable(com.dranolix.racemanager.datamodel.DbNames.funHttpCallName).call(data)
                        .addOnSuccessListener(
                                new DispatchSuccessListener(21, dialog, fragment)
                        )
                        .addOnFailureListener(
                                new ActionFailureListener(6, dialog, fragment)
                        );
                return;
        }
    }
}
