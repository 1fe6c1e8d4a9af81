/*
 * Opens the points table from a long press on the result report screen, passing fromReport true;
 * this is the same navigation as the last branch of ResultReportClickListener.
 */
package resultreport;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.races.resultReport.ResultReportFragment;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

public final /* synthetic */ class ResultReportLongClickListener implements View.OnLongClickListener {
    public final /* synthetic */ ResultReportFragment f$0;

    public /* synthetic */ ResultReportLongClickListener(ResultReportFragment resultReportFragment) {
        this.f$0 = resultReportFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ResultReportFragment resultReportFragment = this.f$0;
        int initPoints = ResultReportFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(resultReportFragment, "this$0");
        NavController navController = NavHostFragment.findNavController(resultReportFragment);
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromReport", true);
        navController.navigate(R.id.action_resultReportFragment_to_pointsTableFragment, bundle, null);
        // Returning true marks the long press as handled.
        return true;
    }
}
