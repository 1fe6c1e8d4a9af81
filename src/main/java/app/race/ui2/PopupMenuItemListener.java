/*
 * Copies the chosen menu item's title into a unit field and stores the matching unit value, for
 * one of two fragments selected by the action code. Code 0 casts owner to
 * PdfResultGenerationFragment and any other code to ResultReportFragment, so a mismatched owner
 * throws ClassCastException. Both paths look the title up in a unitMap and store String.valueOf of
 * the result. A title missing from the map is therefore stored as the text "null".
 */
package app.race.ui2;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import app.databinding.ProfileFormBaseBinding;
import app.databinding.ResultFormBindingBase;
import resultreport.ResultReportViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.raceinfoUI.main.dialogs.PdfResultGenerationFragment;
import com.dranolix.racemanager.races.resultReport.ResultReportFragment;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final int action;
    public final Fragment owner;

    public PopupMenuItemListener(final int action, Fragment owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        final int action = this.action;
        final Fragment owner = this.owner;
        switch (action) {
            case 0: {
                final PdfResultGenerationFragment pdfResultGenerationFragment = (PdfResultGenerationFragment) owner;
                final int defaultStatus = PdfResultGenerationFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(pdfResultGenerationFragment, "this$0");

                // Throws the uninitialized-property exception if the fragment's binding was never
                // set.
                final ProfileFormBaseBinding unit = pdfResultGenerationFragment.binding;
                if (unit == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The same title is shown in legacyEditText and used as the key into the
                // fragment's unitMap.
                final CharSequence title = it.getTitle();
                unit.legacyEditText.setText(title);
                pdfResultGenerationFragment.setSelectedUnit(String.valueOf(pdfResultGenerationFragment.unitMap.get(it.getTitle())));
                // Returning true marks the click as consumed.
                return true;
            }
            default: {
                ResultReportFragment fragment = (ResultReportFragment) owner;
                int time = ResultReportFragment.NO_FLAGS;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The report path needs both binding and viewModel set; either missing throws
                // before anything changes.
                ResultFormBindingBase resultFormBindingBase = fragment.binding;
                if (resultFormBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                CharSequence title = it.getTitle();
                resultFormBindingBase.timeTakenUnit.setText(title);

                final ResultReportViewModel resultReportViewModel = fragment.viewModel;
                if (resultReportViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // This path publishes the unit through the view model's unitLiveData, while the
                // PDF path calls setSelectedUnit on the fragment.
                resultReportViewModel.unitLiveData.setValue(String.valueOf(resultReportViewModel.unitMap.get(it.getTitle())));
                return true;
            }
        }
    }
}
