/*
 * Handles clicks on the request screen, with one switch on kind. Kinds 0 and 1 step the shared
 * position LiveData back or forward within the view model's results. Kind 2 opens a details dialog
 * for the selected result, and any other kind asks the user to confirm sending the result back to
 * pending. The listener only changes view-model state or opens dialogs; the page is redrawn by
 * whatever observes position.
 */
package myrequest.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.ui.birds.BirdDetailsDialogFragment;
import app.work.StringFormatter;
import login.DialogClickListener;

import com.dranolix.racemanager.datamodel.FinalResultModelNew;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.myRequest.MyRequestFragment;

import java.util.List;

/**
 * One instance is created per button, and the kind passed in picks which branch of onClick runs,
 * so the same class serves several buttons.
 */
public final class MyRequestClickListener implements View.OnClickListener {
    public final int kind;
    public final MyRequestFragment fragment;

    public MyRequestClickListener(MyRequestFragment myRequestFragment, int kind) {
        this.kind = kind;
        this.fragment = myRequestFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MyRequestFragment myRequestFragment = this.fragment;
        // Each branch reads the view model again instead of caching values, so it acts on the
        // position and results current at click time.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(myRequestFragment, "this$0");
                // checkNotNull throws a NullPointerException if position holds null; the view
                // model seeds position with 0.
                Object value = myRequestFragment.getViewModel().position.getValue();
                Intrinsics.checkNotNull(value);
                // Index 0 is the first result, so the back step stops there; from 3 a click sets
                // 2.
                if (((Number) value).intValue() != 0) {
                    MutableLiveData mutableLiveData = myRequestFragment.getViewModel().position;
                    Object value2 = myRequestFragment.getViewModel().position.getValue();
                    Intrinsics.checkNotNull(value2);
                    mutableLiveData.setValue(Integer.valueOf(((Number) value2).intValue() - 1));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(myRequestFragment, "this$0");
                Object value3 = myRequestFragment.getViewModel().position.getValue();
                Intrinsics.checkNotNull(value3);
                int intValue = ((Number) value3).intValue();
                // results stays null until the first result list has been stored, and checkNotNull
                // then throws.
                List list = myRequestFragment.getViewModel().results;
                Intrinsics.checkNotNull(list);
                // With 5 results the last index is 4, so a click at 4 does nothing and a click at
                // 3 sets 4.
                if (intValue != list.size() - 1) {
                    MutableLiveData mutableLiveData2 = myRequestFragment.getViewModel().position;
                    Object value4 = myRequestFragment.getViewModel().position.getValue();
                    Intrinsics.checkNotNull(value4);
                    mutableLiveData2.setValue(Integer.valueOf(((Number) value4).intValue() + 1));
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(myRequestFragment, "this$0");
                ResultModel resultModel = myRequestFragment.getViewModel().selectedResult;
                // Nothing happens until a result is selected; the Integer branch of
                // MyRequestObserver sets selectedResult when it draws one.
                if (resultModel != null) {
                    FinalResultModelNew result = resultModel.getResult();
                    Intrinsics.checkNotNullParameter(result, "finalResultModel");
                    BirdDetailsDialogFragment birdDetailsDialogFragment = new BirdDetailsDialogFragment();
                    Bundle bundle = new Bundle();
                    // The result travels as a Parcelable in the fragment's arguments Bundle, which
                    // Android restores if the dialog is recreated.
                    bundle.putParcelable("FINAL_RESULT_MODEL", result);
                    birdDetailsDialogFragment.setArguments(bundle);
                    birdDetailsDialogFragment.show(myRequestFragment.requireActivity().getSupportFragmentManager(), "dialog");
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(myRequestFragment, "this$0");
                // Yes hands off to DialogClickListener with the fragment and kind 9; the builder
                // and the No label are then passed to StringFormatter.showDialog.
                AlertDialog.Builder positiveButton = new AlertDialog.Builder(myRequestFragment.requireContext()).setTitle("Do you want to re approve this result?").setMessage("Selecting Yes will take this result to pending request.").setPositiveButton("Yes", new DialogClickListener(myRequestFragment, 9));
                StringFormatter.showDialog(26, positiveButton, "No");
                return;
        }
    }
}
