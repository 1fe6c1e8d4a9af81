/*
 * Reacts to LiveData changes in RaceInfoActivity, reading and writing the activity's view model,
 * binding and request badge. The handlers switch two views on or off by navigation destination,
 * check the radio button for a category, finish the activity on a true flag, and show or count the
 * request badge depending on whether a license is required. One handler starts UploadService with
 * the view model's current upload details. The badge handlers need requestBadge to be set before
 * they first fire, or they throw.
 */
package app.race2;

import android.view.View;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.raceinfoUI.RaceInfoActivity;
import com.dranolix.racemanager.raceinfoUI.uploadService.UploadService;

import java.util.Map;

import com.google.android.material.badge.BadgeDrawable;

// One observer class for several LiveData sources of RaceInfoActivity; type selects the handler.
public final class RaceInfoObserver implements Observer {
    /**
     * Values 0 to 5 pick their matching case, and any other value falls to the upload handler in
     * default.
     */
    public final int type;
    public final RaceInfoActivity activity;

    public RaceInfoObserver(RaceInfoActivity raceInfoActivity, int i) {
        this.type = i;
        this.activity = raceInfoActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int type = this.type;
        RaceInfoActivity raceInfoActivity = this.activity;
        switch (type) {
            case 0:
                String it = (String) obj;
                int noFlag = RaceInfoActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(raceInfoActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // An empty string skips the device lookup; otherwise the view model's
                // currentDevice must hold a value or checkNotNull throws.
                if (it.length() != 0) {
                    String previousValue = raceInfoActivity.getDeviceId();
                    Object latestValue = raceInfoActivity.getViewModel().currentDevice.getValue();
                    Intrinsics.checkNotNull(latestValue);
                    Intrinsics.areEqual(previousValue, latestValue);
                }
                return;
            case 1:
                Integer it2 = (Integer) obj;
                int noFlag2 = RaceInfoActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(raceInfoActivity, "this$0");
                // z starts true only for resultOthers, and the chain below folds five more
                // destination ids into it. A null id matches none of them and falls through to the
                // last branch. For example, pdfResultGenerationFragment sets z at the second
                // check, so both views become GONE.
                boolean z = it2 != null && it2.intValue() == R.id.resultOthers;
                if ((z || (it2 != null && it2.intValue() == R.id.raceMainLiberationPhoto)) || (it2 != null && it2.intValue() == R.id.stopTimeDialog)) {
                    z = true;
                } else if (it2 != null && it2.intValue() == R.id.pdfResultGenerationFragment) {
                    z = true;
                } else if (it2 != null && it2.intValue() == R.id.belneLinFragment) {
                    z = true;
                } else if (it2 != null && it2.intValue() == R.id.raceWelnoLixFragment) {
                    z = true;
                }
                // The listed destinations hide both views,
                // and fendaVel1 keeps only secondaryView.
                if (z) {
                    raceInfoActivity.getBinding().primaryView.setVisibility(View.GONE);
                    raceInfoActivity.getBinding().secondaryView.setVisibility(View.GONE);
                    return;
                } else if (it2 != null && it2.intValue() == R.id.fendaVel1) {
                    raceInfoActivity.getBinding().primaryView.setVisibility(View.GONE);
                    raceInfoActivity.getBinding().secondaryView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Any other destination, including a null id, shows both views.
                    raceInfoActivity.getBinding().primaryView.setVisibility(View.VISIBLE);
                    raceInfoActivity.getBinding().secondaryView.setVisibility(View.VISIBLE);
                    return;
                }
            case 2:
                String state = (String) obj;
                int noFlag3 = RaceInfoActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(raceInfoActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(state, "it");
                // Maps a category name to the view id of its radio button; a category with no
                // entry is ignored.
                Map categoryButtonIds = raceInfoActivity.getCategoryButtonIds();
                if (categoryButtonIds.containsKey(state)) {
                    Object buttonId = categoryButtonIds.get(state);
                    Intrinsics.checkNotNull(buttonId);
                    // The mapped id must belong to a RadioButton in the current layout, or the
                    // cast or the call below fails.
                    CompoundButton radioButton = (RadioButton) raceInfoActivity.findViewById(((Number) buttonId).intValue());
                    // An already checked button is left untouched, so checking it happens only on
                    // a real change of category.
                    if (!radioButton.isChecked()) {
                        radioButton.setChecked(true);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Boolean it3 = (Boolean) obj;
                int noFlag4 = RaceInfoActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(raceInfoActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                // Only true finishes the activity, and false is ignored.
                if (it3.booleanValue()) {
                    raceInfoActivity.finish();
                    return;
                }
                return;
            case 4:
                Boolean it4 = (Boolean) obj;
                int noFlag5 = RaceInfoActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(raceInfoActivity, "this$0");
                // licenseRequired must already hold a value. The badge follows this flag only when
                // a license is required; otherwise case 5 controls it.
                Boolean bool = raceInfoActivity.getViewModel().getLicenseRequired().getValue();
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    BadgeDrawable badgeDrawable = raceInfoActivity.requestBadge;
                    if (badgeDrawable == null) {
                        // An unset requestBadge throws an uninitialized-property error named
                        // "badge" instead of failing with a null pointer later.
                        Intrinsics.throwUninitializedPropertyAccessException("badge");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(it4, "it");
                    badgeDrawable.setVisible(it4.booleanValue());
                    return;
                }
                return;
            case 5:
                Integer num2 = (Integer) obj;
                int noFlag6 = RaceInfoActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(raceInfoActivity, "this$0");
                Boolean bool2 = raceInfoActivity.getViewModel().getLicenseRequired().getValue();
                Intrinsics.checkNotNull(bool2);
                // This count handler applies only when no license is required.
                if (!bool2.booleanValue()) {
                    // A count of exactly 0 hides the badge. A null count skips this check and then
                    // fails the null check further down.
                    if (num2 != null && num2.intValue() == 0) {
                        BadgeDrawable badgeDrawable2 = raceInfoActivity.requestBadge;
                        if (badgeDrawable2 != null) {
                            badgeDrawable2.setVisible(false);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("badge");
                            throw null;
                        }
                    }
                    BadgeDrawable badgeDrawable3 = raceInfoActivity.requestBadge;
                    if (badgeDrawable3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("badge");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(num2, "it");
                    // Negative counts are clamped: for example, -3 gives max(0, -3) = 0. Because
                    // only an exact 0 hides the badge, a negative count still leaves it visible,
                    // showing 0.
                    int max = Math.max(0, num2.intValue());
                    // The redraw only happens when the number changes.
                    badgeDrawable3.setNumber(max);
                    BadgeDrawable badgeDrawable4 = raceInfoActivity.requestBadge;
                    if (badgeDrawable4 != null) {
                        badgeDrawable4.setVisible(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("badge");
                        throw null;
                    }
                }
                return;
            default:
                Boolean it5 = (Boolean) obj;
                int noFlag7 = RaceInfoActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(raceInfoActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it5, "it");
                if (it5.booleanValue()) {
                    // The view model must already hold an image URI, or checkNotNull throws before
                    // anything starts.
                    Uri uri = raceInfoActivity.getViewModel().getImageUri();
                    Intrinsics.checkNotNull(uri);
                    String raceId = raceInfoActivity.getViewModel().getRaceId();
                    String resultId = raceInfoActivity.getViewModel().getBirdIdFilter();
                    String folder = raceInfoActivity.getViewModel().getRaceNameFilter();
                    int viewMode = raceInfoActivity.getViewModel().getViewMode();
                    String category = (String) raceInfoActivity.getViewModel().getSelectedCategory().getValue();
                    // The result id comes from the bird id filter, the folder from the race name
                    // filter, and upload_type from the view mode. The category may be null if none
                    // is selected.
                    raceInfoActivity.startService(new Intent(raceInfoActivity, UploadService.class).putExtra("extra_file_uri", uri).putExtra("race_id", raceId).putExtra("result_id", resultId).putExtra("image_folder", folder).putExtra("upload_type", viewMode).putExtra("cat", category).setAction("action_upload"));
                    // Setting the flag back to false means this observer then receives false and
                    // does nothing, so each true value starts exactly one upload.
                    raceInfoActivity.getViewModel().getRaceFinishedLiveData().setValue(Boolean.FALSE);
                    return;
                }
                return;
        }
    }
}
