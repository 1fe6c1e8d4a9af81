package fendavel;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import ce.s_2;

import com.dranolix.racemanager.datamodel.FinalResultModel;
import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

import java.util.ArrayList;
import java.util.Map;

import ml.m_2;

import pi.x_2;

import app.race2.RaceResultCallback;
import viewmodel.RaceViewModel;

// Handles the choice of a race in the identical races dialog
public final class RaceChoiceDialogListener implements DialogInterface.OnClickListener {
        public final ArrayList totalStr;
        public final FendaVel approval;
        public final String user;
        public final String index;
        public final long timeFinished;
    @Override
    public void onClick(DialogInterface dialog, final int which) {
        // which is the tapped row and indexes totalStr. Each entry there has the form "ID-
        // <id>\nName- <name>", and the race id extraction depends on that format.
        String selectedItem = (String) totalStr.get(which);
        String raceId = m_2.Q1(m_2.M1(selectedItem, "ID- ", selectedItem), "\n");

        RaceViewModel viewModel = approval.viewModelMain;
        if (viewModel == null) {
            s_2.V("viewModelMain");
            throw null;
        }
        Object results = viewModel.finalResultsByUser.get(user);
        s_2.g(results);
        Map userFinalResults = x_2.l1((Map) results);
        MutableLiveData errorLiveData = viewModel.errorLiveData;

        // The choice proceeds only when the user still has a result under index and its finish
        // time equals timeFinished. A missing or changed result sets the error flag to true
        // instead.
        if (userFinalResults.containsKey(index)) {
            Object result = userFinalResults.get(index);
            s_2.g(result);
            FinalResultModel rsd = (FinalResultModel) result;
            if (rsd.getTimefinished() != timeFinished) {
                errorLiveData.setValue(Boolean.TRUE);
            } else {
                // Reads Races/<raceId>/Parti/<user> and passes the matched result, the ids and the
                // finish time to the callback.
                String path = "Races/" + raceId + "/Parti/" + user;
                viewModel.database.a(path).b(new RaceResultCallback(rsd, viewModel, raceId, user, index, timeFinished));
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
