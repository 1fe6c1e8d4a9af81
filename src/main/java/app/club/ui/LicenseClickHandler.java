/*
 * Click handler for the club license screen with two behaviours picked by mode. Mode 0 reads the
 * license text field and flags an empty entry with an error. Otherwise it starts a one-time
 * Firebase read of License/<trimmed text>, and SwitchedValueListener handles the result with the
 * screen and the license string. Any other mode applies a previously selected license: it needs
 * licenseCount, selectedLicense and selectedKey, writes user and club license values, stores the
 * remaining count, deletes the used License node and reports success. Both modes throw an
 * uninitialized-property exception when the screen's binding or view model is null.
 */
package app.club.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import app.database.SwitchedValueListener;
import app.databinding.AbstractLicenseBinding;
import app.listeners.DialogDismissListener;
import app.database.DatabasePaths;
import app.support2.FirebaseDatabaseHolder;
import app.text.StringUtils;
import app.club.ui.LicenseDismissListener;

import com.dranolix.racemanager.club.ClubLicenseManagment;
import com.dranolix.racemanager.datamodel.ClubInfoModel;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseClickHandler implements View.OnClickListener {

    /**
     * 0 selects the license lookup; any other value selects the upgrade.
     */
    public final int mode;
    /**
     * The screen whose binding, view model and selection fields both branches read and write.
     */
    public final ClubLicenseManagment manager;

    public LicenseClickHandler(ClubLicenseManagment clubLicenseManagment, int mode) {
        this.mode = mode;
        this.manager = clubLicenseManagment;
    }

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        ClubLicenseManagment clubLicenseManagment = this.manager;
        switch (currentMode) {
            case 0:
                int ignored = ClubLicenseManagment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(clubLicenseManagment, "this$0");
                // The progress bar is hidden before the lookup starts.
                clubLicenseManagment.setProgressVisibility(View.GONE);
                AbstractLicenseBinding abstractLicenseBinding = clubLicenseManagment.binding;
                if (abstractLicenseBinding != null) {
                    CharSequence text = abstractLicenseBinding.licenseSearch.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.licSearch.text");
                    // An empty field only sets an inline error, and no database read is made.
                    if (text.length() == 0) {
                        AbstractLicenseBinding abstractLicenseBinding2 = clubLicenseManagment.binding;
                        if (abstractLicenseBinding2 != null) {
                            abstractLicenseBinding2.licenseSearch.setError("License can't be empty");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        AbstractLicenseBinding abstractLicenseBinding3 = clubLicenseManagment.binding;
                        if (abstractLicenseBinding3 != null) {
                            // Surrounding whitespace is trimmed so the path holds the bare key:
                            // input "  AB12 " reads License/AB12.
                            String license = StringUtils.trim(abstractLicenseBinding3.licenseSearch.getText().toString()).toString();
                            // The read fires once, and its listener decides what the result means;
                            // this method returns before any data arrives.
                            FirebaseDatabaseHolder.database.getReference("License/" + license).addListenerForSingleValueEvent(new SwitchedValueListener(4, clubLicenseManagment, license));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                int ignoredDefault = ClubLicenseManagment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(clubLicenseManagment, "this$0");
                Integer count = clubLicenseManagment.licenseCount;
                // If any of the three selection fields is null, the click is ignored with no
                // message.
                if (count != null && clubLicenseManagment.selectedLicense != null && clubLicenseManagment.selectedKey != null) {
                    // Compares licenseCount with availableLicenses. With a count of 3 and 5
                    // available, the message is shown and nothing is written; with 5 and 5 the
                    // upgrade proceeds.
                    if (count.intValue() < clubLicenseManagment.availableLicenses) {
                        clubLicenseManagment.showMessage("Total number of license available is insufficient");
                    } else {
                        FirebaseDatabase database = FirebaseDatabaseHolder.database;
                        AbstractLicenseBinding abstractLicenseBinding4 = clubLicenseManagment.binding;
                        if (abstractLicenseBinding4 != null) {
                            // The progress indicator is shown for the writes and is not hidden
                            // again in this method.
                            abstractLicenseBinding4.licenseProgress.setVisibility(View.VISIBLE);
                            Integer count2 = clubLicenseManagment.licenseCount;
                            Intrinsics.checkNotNull(count2);
                            // intValue starts at licenseCount and drops by one for each user
                            // written in the loop below. Its final value is stored as the club's
                            // licensecount.
                            int intValue = count2.intValue();
                            Long selectedValue = clubLicenseManagment.selectedLicense;
                            Intrinsics.checkNotNull(selectedValue);
                            long longValue = selectedValue.longValue();
                            ClubViewModel clubViewModel = clubLicenseManagment.viewModel;
                            if (clubViewModel != null) {
                                Object clubInfo = clubViewModel.clubInfo.getValue();
                                Intrinsics.checkNotNull(clubInfo);
                                // Only a selected license strictly higher than the club's current
                                // license triggers the user and club license writes. An equal or
                                // lower value skips straight to the count update.
                                if (longValue != ((ClubInfoModel) clubInfo).getLicense()) {
                                    Long selectedValue2 = clubLicenseManagment.selectedLicense;
                                    Intrinsics.checkNotNull(selectedValue2);
                                    long longValue2 = selectedValue2.longValue();
                                    ClubViewModel clubViewModel2 = clubLicenseManagment.viewModel;
                                    if (clubViewModel2 != null) {
                                        Object clubInfo2 = clubViewModel2.clubInfo.getValue();
                                        Intrinsics.checkNotNull(clubInfo2);
                                        if (longValue2 >= ((ClubInfoModel) clubInfo2).getLicense()) {
                                            ClubViewModel clubViewModel3 = clubLicenseManagment.viewModel;
                                            if (clubViewModel3 != null) {
                                                // Each raceCache key is used as a user key under
                                                // Users/, and its numeric value is compared with the
                                                // selected license. With 12 selected and entries
                                                // valued 10 and 12, only the first user gets keyOut
                                                // set to 12, and the count drops by 1.
                                                for (Map.Entry entry : clubViewModel3.raceCache.entrySet()) {
                                                    String userKey = (String) entry.getKey();
                                                    long longValue3 = ((Number) entry.getValue()).longValue();
                                                    Long selectedInLoop = clubLicenseManagment.selectedLicense;
                                                    Intrinsics.checkNotNull(selectedInLoop);
                                                    if (selectedInLoop.longValue() > longValue3) {
                                                        intValue--;
                                                        DatabasePaths.pathRef("Users/", userKey, "/keyOut", database).setValue(clubLicenseManagment.selectedLicense);
                                                    }
                                                }
                                                ClubViewModel clubViewModel5 = clubLicenseManagment.viewModel;
                                                if (clubViewModel5 != null) {
                                                    Object clubInfo3 = clubViewModel5.clubInfo.getValue();
                                                    Intrinsics.checkNotNull(clubInfo3);
                                                    // The club's Info/license is set to the selected
                                                    // value only after every user entry has been
                                                    // processed.
                                                    DatabaseReference licenseNode = DatabasePaths.pathRef("Clubs/", ((ClubInfoModel) clubInfo3).getId(), "/Info/license", database);
                                                    Long selectedValue3 = clubLicenseManagment.selectedLicense;
                                                    Intrinsics.checkNotNull(selectedValue3);
                                                    licenseNode.setValue(selectedValue3);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                                        throw null;
                                    }
                                }
                                ClubViewModel clubViewModel4 = clubLicenseManagment.viewModel;
                                if (clubViewModel4 != null) {
                                    Object clubInfo4 = clubViewModel4.clubInfo.getValue();
                                    Intrinsics.checkNotNull(clubInfo4);
                                    // Runs for every upgrade that passes the count check, whether
                                    // or not the license value changed.
                                    DatabasePaths.pathRef("Clubs/", ((ClubInfoModel) clubInfo4).getId(), "/Info/licensecount", database).setValue(intValue);
                                    // Setting the node to null removes License/<selectedKey>, so a
                                    // later lookup of that key finds no data there.
                                    database.getReference("License/" + clubLicenseManagment.selectedKey).setValue(null);
                                    // The consumed total shown comes from selectedUsers.size(),
                                    // not from intValue or the raceCache loop.
                                    Dialog dialog = new AlertDialog.Builder(clubLicenseManagment.requireActivity()).setMessage("License Upgrading Success. Total License Consumed - " + clubLicenseManagment.selectedUsers.size()).setNegativeButton("Ok", new DialogDismissListener(10)).create();
                                    dialog.show();
                                    // The dismiss listener is attached after show();
                                    // LicenseDismissListener receives the screen and mode 2.
                                    dialog.setOnDismissListener(new LicenseDismissListener(clubLicenseManagment, 2));
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                break;
        }
    }
}
