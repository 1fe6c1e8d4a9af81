package app.race.ui2;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.z_2;

import app.databinding.ProfileFormBaseBinding;
import app.databinding.ResultFormBindingBase;
import resultreport.ResultReportViewModel;

import ce.s_2;

import com.dranolix.racemanager.raceinfoUI.main.dialogs.PdfResultGenerationFragment;
import com.dranolix.racemanager.races.resultReport.ResultReportFragment;

/**
 * action 0 casts owner to PdfResultGenerationFragment and any other value to ResultReportFragment.
 * A mismatch throws ClassCastException.
 */
public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final int action;
    public final z_2 owner;

    public PopupMenuItemListener(final int action, z_2 owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        final int action = this.action;
        final z_2 owner = this.owner;
        switch (action) {
            case 0: {
                final PdfResultGenerationFragment pdfResultGenerationFragment = (PdfResultGenerationFragment) owner;
                final int defaultStatus = PdfResultGenerationFragment.NO_FLAGS;
                s_2.j(pdfResultGenerationFragment, "this$0");

                final ProfileFormBaseBinding unit = pdfResultGenerationFragment.binding;
                if (unit == null) {
                    s_2.V("binding");
                    throw null;
                }

                final CharSequence title = it.getTitle();
                unit.legacyEditText.setText(title);
                // Looks up unitMap by the item title. A title missing from the map stores the
                // string "null", because String.valueOf is given null.
                pdfResultGenerationFragment.selectedUnit = String.valueOf(pdfResultGenerationFragment.unitMap.get(it.getTitle()));
                // Returning true marks the click as handled.
                return true;
            }
            default: {
                ResultReportFragment fragment = (ResultReportFragment) owner;
                int time = ResultReportFragment.NO_FLAGS;

                s_2.j(fragment, "this$0");

                ResultFormBindingBase resultFormBindingBase = fragment.binding;
                if (resultFormBindingBase == null) {
                    s_2.V("binding");
                    throw null;
                }

                CharSequence title = it.getTitle();
                resultFormBindingBase.timeTakenUnit.setText(title);

                final ResultReportViewModel resultReportViewModel = fragment.viewModel;
                if (resultReportViewModel == null) {
                    s_2.V("viewModel");
                    throw null;
                }

                // Same title lookup as above, but the result goes to unitLiveData instead of a
                // field. A missing title posts "null".
                resultReportViewModel.unitLiveData.k(String.valueOf(resultReportViewModel.unitMap.get(it.getTitle())));
                return true;
            }
        }
    }
}
