/*
 * Turns the admin's choice in the identical races dialog into a database read for that race. It
 * recovers the race id from the clicked line and checks that the user's stored final result under
 * index has the same finish time. If it does, it hands the result to RaceResultCallback through a
 * single-value read of the user's entry in that race. A missing result or a different finish time
 * sets the view model's error flag to true instead.
 */
package fendavel;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.FinalResultModel;
import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

import java.util.ArrayList;
import java.util.Map;

import kotlin.text.StringsKt;

import java.util.LinkedHashMap;

import app.race2.RaceResultCallback;
import app.race2.RaceViewModel;

// Handles the choice of a race in the identical races dialog
public final class RaceChoiceDialogListener implements DialogInterface.OnClickListener {
        /**
         * These are the exact lines shown in the dialog, so which indexes straight into them.
         */
        public final ArrayList totalStr;
        public final FendaVel approval;
        public final String user;
        /**
         * Used as the key into the user's final results map.
         */
        public final String index;
        public final long timeFinished;
    @Override
    public void onClick(DialogInterface dialog, final int which) {
        String selectedItem = (String) totalStr.get(which);
        // E.g. "ID- r7\nName- Spring" gives "r7"; a line without these markers falls back to the
        // whole string.
        String afterId = StringsKt.substringAfter(selectedItem, "ID- ", selectedItem);
        String raceId = StringsKt.substringBefore(afterId, "\n", afterId);

        RaceViewModel viewModel = approval.viewModelMain;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
            throw null;
        }
        // The user must have a final results entry, otherwise checkNotNull throws; the entry is
        // copied into a new map before the lookup.
        Object results = viewModel.getFinalResultsByUser().get(user);
        Intrinsics.checkNotNull(results);
        Map userFinalResults = new LinkedHashMap((Map) results);
        MutableLiveData errorLiveData = viewModel.getErrorLiveData();

        if (userFinalResults.containsKey(index)) {
            Object result = userFinalResults.get(index);
            Intrinsics.checkNotNull(result);
            FinalResultModel rsd = (FinalResultModel) result;
            // A finish time other than the one passed in raises the error instead of reading the
            // race.
            if (rsd.getTimefinished() != timeFinished) {
                errorLiveData.setValue(Boolean.TRUE);
            } else {
                String path = "Races/" + raceId + "/Parti/" + user;
                viewModel.getDatabase().getReference(path).addListenerForSingleValueEvent(new RaceResultCallback(rsd, viewModel, raceId, user, index, timeFinished));
            }
        } else {
            errorLiveData.setValue(Boolean.TRUE);
        }
    }

    public RaceChoiceDialogListener(ArrayList totalStr, FendaVel approval, String user, String index, long timeFinished){
        this.totalStr=totalStr;
        this.approval= approval;
        this.user=user;
        this.index=index;
        this.timeFinished=timeFinished;
    }
}
