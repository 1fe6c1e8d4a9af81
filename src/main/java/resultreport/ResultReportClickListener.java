/*
 * Holds three click actions of the result report screen, chosen by the kind passed to the
 * constructor. Kind 0 asks for the download format, kind 1 opens the time-unit menu, and any other
 * kind opens the points table. Each branch reads the fragment's context, binding or navigation
 * controller at click time, so it must run while the fragment is attached and its view exists.
 */
package resultreport;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.races.resultReport.ResultReportFragment;

import androidx.navigation.NavController;

import app.race.ui2.PopupMenuItemListener;

import app.databinding.ResultFormBindingBase;

import androidx.navigation.fragment.NavHostFragment;

import login.DialogClickListener;

public final /* synthetic */ class ResultReportClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ResultReportFragment f$0;

    public /* synthetic */ ResultReportClickListener(ResultReportFragment resultReportFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = resultReportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ResultReportFragment resultReportFragment = this.f$0;
                int initDownload = ResultReportFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(resultReportFragment, "this$0");
                Context context = resultReportFragment.requireContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The item order sets the index that DialogClickListener kind 10 receives: 0 for
                // Pdf, 1 for Excel.
                String[] options = {"Download Pdf", "Download Excel"};
                builder.setTitle("How to download your report").setItems(options, new DialogClickListener(resultReportFragment, 10));
                builder.create();
                builder.show();
                return;
            case 1:
                ResultReportFragment resultReportFragment2 = this.f$0;
                int initUnit = ResultReportFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(resultReportFragment2, "this$0");
                Context menuContext = resultReportFragment2.requireContext();
                ResultFormBindingBase resultFormBindingBase = resultReportFragment2.binding;
                // binding is unset until the fragment's view is built, so a click before that
                // throws UninitializedPropertyAccessException.
                if (resultFormBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputEditText textInputEditText = resultFormBindingBase.timeTakenUnit;
                // The menu is anchored to the time-unit field so it opens next to it.
                PopupMenu popupMenu = new PopupMenu(menuContext, textInputEditText);
                popupMenu.getMenuInflater().inflate(R.menu.result_unit_change_menu, popupMenu.getMenu());
                // Menu choices are handled by PopupMenuItemListener kind 1 with this fragment.
                popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(1, resultReportFragment2));
                popupMenu.show();
                return;
            // ResultReportObserver builds this listener with kind 2 to reach this branch.
            default:
                ResultReportFragment resultReportFragment3 = this.f$0;
                int initPoints = ResultReportFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(resultReportFragment3, "this$0");
                NavController navController = NavHostFragment.findNavController(resultReportFragment3);
                Bundle bundle = new Bundle();
                // fromReport true is passed to the points table destination;
                // ResultReportLongClickListener sends the same argument.
                bundle.putBoolean("fromReport", true);
                navController.navigate(R.id.action_resultReportFragment_to_pointsTableFragment, bundle, null);
                return;
        }
    }
}
