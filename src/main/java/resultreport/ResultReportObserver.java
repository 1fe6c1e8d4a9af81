/*
 * Pushes LiveData values from the result report screen into its form, using one observer class for
 * four fields chosen by the constructor's kind: 0 club name, 1 time unit, 2 bird count, and any
 * other kind the customized-points switch. Every branch reads the fragment's binding at delivery
 * time and throws UninitializedPropertyAccessException if it is not yet set, so these observers
 * must only receive values once the view exists. The unit branch reads unitMap from the fragment's
 * ResultReportViewModel, and the points branch wires the point field to open the points table.
 */
package resultreport;

import app.core.SharedUtils;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.races.resultReport.ResultReportFragment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import adapters.PlaceholderClickListener;

import collections.CollectionUtils;

import kotlin.Pair;

import app.databinding.ResultFormBindingBase;

public final /* synthetic */ class ResultReportObserver implements Observer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ResultReportFragment f$0;

    public /* synthetic */ ResultReportObserver(ResultReportFragment resultReportFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = resultReportFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The observer receives a raw Object, so each branch casts it to the type its LiveData
        // carries; a mismatched kind would throw ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                String clubName = (String) obj;
                ResultReportFragment resultReportFragment = this.f$0;
                int initClub = ResultReportFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(resultReportFragment, "this$0");
                ResultFormBindingBase resultFormBindingBase = resultReportFragment.binding;
                if (resultFormBindingBase != null) {
                    // A null club name clears the field.
                    resultFormBindingBase.clubName.setText(clubName);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                String unit = (String) obj;
                ResultReportFragment resultReportFragment2 = this.f$0;
                int initUnit = ResultReportFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(resultReportFragment2, "this$0");
                ResultReportViewModel resultReportViewModel = resultReportFragment2.viewModel;
                if (resultReportViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // unitMap maps display labels to unit codes, and the loop inverts it by keeping
                // every entry whose code equals the observed unit.
                Map map = resultReportViewModel.unitMap;
                // A LinkedHashMap keeps unitMap's order, so when several labels share a code the
                // first one listed wins.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (Intrinsics.areEqual((String) entry.getValue(), unit)) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                Map matchingUnits = linkedHashMap;
                // No match, including a null unit, falls back to the hours label. For example,
                // "mins" shows "Minutes with 2 decimal points", but an unknown "secs" shows
                // "Hours:Minutes:Seconds".
                if (linkedHashMap.isEmpty()) {
                    matchingUnits = SharedUtils.singletonMapOfPair(new Pair("Hours:Minutes:Seconds", "hrs"));
                }
                ResultFormBindingBase resultFormBindingBase2 = resultReportFragment2.binding;
                if (resultFormBindingBase2 != null) {
                    // matchingUnits is never empty here, so first() always has a key to return.
                    resultFormBindingBase2.timeTakenUnit.setText((CharSequence) CollectionUtils.first(matchingUnits.keySet()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                ResultReportFragment resultReportFragment3 = this.f$0;
                Map birds = (Map) obj;
                int initTotal = ResultReportFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(resultReportFragment3, "this$0");
                ResultFormBindingBase resultFormBindingBase3 = resultReportFragment3.binding;
                if (resultFormBindingBase3 != null) {
                    // Shows the number of entries, e.g. a map of 12 birds shows "12"; a null map
                    // throws NullPointerException.
                    resultFormBindingBase3.totalBirds.setText(String.valueOf(birds.size()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Boolean customized = (Boolean) obj;
                ResultReportFragment resultReportFragment4 = this.f$0;
                int initPoint = ResultReportFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(resultReportFragment4, "this$0");
                // A null Boolean fails here before any field changes.
                Intrinsics.checkNotNullExpressionValue(customized, "it");
                if (customized.booleanValue()) {
                    ResultFormBindingBase resultFormBindingBase4 = resultReportFragment4.binding;
                    if (resultFormBindingBase4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Input type 0 is InputType.TYPE_NULL, so the field takes no typed input while
                    // points are customized.
                    resultFormBindingBase4.point.setInputType(0);
                    ResultFormBindingBase resultFormBindingBase5 = resultReportFragment4.binding;
                    if (resultFormBindingBase5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Kind 2 reaches ResultReportClickListener's last branch, so a click opens the
                    // points table instead of editing.
                    resultFormBindingBase5.point.setOnClickListener(new ResultReportClickListener(resultReportFragment4, 2));
                    ResultFormBindingBase resultFormBindingBase6 = resultReportFragment4.binding;
                    if (resultFormBindingBase6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The fixed text replaces the number while points come from a custom table.
                    resultFormBindingBase6.point.setText("Customized");
                    ResultFormBindingBase resultFormBindingBase7 = resultReportFragment4.binding;
                    if (resultFormBindingBase7 != null) {
                        resultFormBindingBase7.pointLayout.setHelperText("click twice to edit");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ResultFormBindingBase resultFormBindingBase8 = resultReportFragment4.binding;
                    if (resultFormBindingBase8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Input type 2 is InputType.TYPE_CLASS_NUMBER, which restores numeric entry
                    // for a plain points value.
                    resultFormBindingBase8.point.setInputType(2);
                    ResultFormBindingBase resultFormBindingBase9 = resultReportFragment4.binding;
                    if (resultFormBindingBase9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Replaces the navigation listener so a click no longer opens the points
                    // table.
                    resultFormBindingBase9.point.setOnClickListener(new PlaceholderClickListener(2));
                    ResultFormBindingBase resultFormBindingBase10 = resultReportFragment4.binding;
                    if (resultFormBindingBase10 != null) {
                        // Empty helper text removes the hint set in the customized branch.
                        resultFormBindingBase10.pointLayout.setHelperText("");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
        }
    }
}
