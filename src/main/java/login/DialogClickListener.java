/*
 * Serves as one dialog-button listener for many screens. type picks a branch, and target is cast
 * to that branch's screen or object, so the pair given to the constructor must match or the click
 * throws ClassCastException. Branches dismiss dialogs, sign out, clear a stored opened link,
 * request location permission, open a race-ID input dialog, close a race in the database or reset
 * a result's values. Any type outside 0–9 builds and sends a report-download request to a callable
 * cloud function, using which, the clicked list item, as the report type.
 */
package login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.functions.FirebaseFunctions;
import com.dranolix.racemanager.datamodel.DbNames;

import app.club.ui.DialogClickHandler;

import com.google.firebase.auth.FirebaseAuth;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.datamodel.SPreference;
import com.dranolix.racemanager.login.EnterNameFragment;
import com.dranolix.racemanager.mainUI.CreateRace;
import com.dranolix.racemanager.mainUI.home.MainHome;
import com.dranolix.racemanager.mainUI.home.MainHomePageFragment;
import com.dranolix.racemanager.races.birds.RaceBirdsPageFragment;
import com.dranolix.racemanager.races.home.RaceHomeFragment;
import com.dranolix.racemanager.races.image.RaceImageFullScreenFragment;
import com.dranolix.racemanager.races.myRequest.MyRequestFragment;
import com.dranolix.racemanager.races.resultReport.ResultReportFragment;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import permissions.LocationPermissionRequest;

import rf.RaceViewModel;

import kotlin.jvm.internal.Ref;

import resultreport.DownloadFailureListener;
import resultreport.ReportSuccessListener;
import resultreport.ResultReportViewModel;

import app.support2.DialogButtonListener;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 9 have their own cases and every other value takes the
     * report branch.
     */
    public final int type;
    /**
     * Its runtime class must be the one the chosen branch casts to.
     */
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                EnterNameFragment enterNameFragment = (EnterNameFragment) this.target;
                dialogInterface.dismiss();
                // Signing out before navigating means the log page is reached with no signed-in
                // session.
                FirebaseAuth.getInstance().signOut();
                NavHostFragment.findNavController(enterNameFragment).navigate(R.id.action_enterNameFragment_to_logPage, null);
                return;
            }
            case 1: {
                CreateRace createRace = (CreateRace) this.target;
                dialogInterface.dismiss();
                createRace.finish();
                return;
            }
            case 2: {
                // Kotlin's Ref.BooleanRef is a shared mutable box, so setting element changes the
                // flag for every holder of the same box.
                Ref.BooleanRef closeFlag = (Ref.BooleanRef) this.target;
                dialogInterface.dismiss();
                closeFlag.element = false;
                return;
            }
            case 3: {
                MainHome mainHome = (MainHome) this.target;
                // Cases 3 and 4 run the same steps for two home screens: store null for both
                // opened-link values, then dismiss.
                new SPreference(mainHome.requireContext()).putOpenedLink(null, null);
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                MainHomePageFragment mainHomePage = (MainHomePageFragment) this.target;
                new SPreference(mainHomePage.requireContext()).putOpenedLink(null, null);
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                LocationPermissionRequest request = (LocationPermissionRequest) this.target;
                // This branch leaves the dialog open and does not dismiss it.
                request.request();
                return;
            }
            case 6: {
                RaceBirdsPageFragment raceBirdsPage = (RaceBirdsPageFragment) this.target;
                dialogInterface.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(raceBirdsPage.requireContext());
                builder.setTitle("Enter Input RaceID");
                EditText editText = new EditText(raceBirdsPage.requireContext());
                // Input type 1 is InputType.TYPE_CLASS_TEXT, plain text entry.
                editText.setInputType(1);
                builder.setView(editText);
                builder.setPositiveButton("OK", new DialogClickHandler(12, editText, raceBirdsPage));
                builder.setNegativeButton("Cancel", new DialogButtonListener(19));
                builder.show();
                return;
            }
            case 7: {
                // Closing a race writes to several nodes independently, and no write waits for
                // another. Each getValue() result is cast without a null check, so raceLiveData,
                // racersLiveData and race must already hold values.
                RaceHomeFragment raceHomeFragment = (RaceHomeFragment) this.target;
                RaceViewModel raceViewModel = raceHomeFragment.getRaceViewModel();
                LiveData raceLiveData = raceViewModel.raceLiveData;
                raceViewModel.updateResultTimes(((RaceModelNew) raceLiveData.getValue()).getFlyingTime());
                boolean globalVisible = ((RaceModelNew) raceLiveData.getValue()).getGlobalVisible();
                FirebaseDatabase firebaseDb = raceViewModel.firebaseDb;
                // Uses the flag read before the Info update below sets globalVisible false, so
                // this check has to come before that write.
                if (globalVisible) {
                    firebaseDb.getReference("RacesGlobal").child(((RaceModelNew) raceLiveData.getValue()).getId()).setValue(null);
                }
                Map info = MapsKt.mapOf(new Pair[]{new Pair("status", 4), new Pair("globalVisible", Boolean.FALSE)});
                // updateChildren changes only these two children of Info and leaves its other
                // children as they are.
                raceViewModel.raceRef.child("Info").updateChildren(info);
                Iterator it = ((Map) raceViewModel.racersLiveData.getValue()).entrySet().iterator();
                // Every racer's UsersInRaces entry for this race is set to false, and then every
                // admin's entry is set the same way.
                while (it.hasNext()) {
                    firebaseDb.getReference("UsersInRaces").child(((RacerModelSmall) ((Map.Entry) it.next()).getValue()).getUid()).child(raceViewModel.race.getId()).setValue(Boolean.FALSE);
                }
                for (String admin : ((RaceModelNew) raceLiveData.getValue()).getAdmins()) {
                    firebaseDb.getReference("UsersInRaces").child(admin).child(raceViewModel.race.getId()).setValue(Boolean.FALSE);
                }
                // Writing null deletes the node in the Realtime Database.
                firebaseDb.getReference("RacesToken").child(raceViewModel.race.getId()).setValue(null);
                firebaseDb.getReference("RacesList").child(raceViewModel.race.getId()).setValue(Boolean.FALSE);
                return;
            }
            case 8: {
                RaceImageFullScreenFragment raceImageFullScreenFragment = (RaceImageFullScreenFragment) this.target;
                RaceViewModel viewModel = raceImageFullScreenFragment.getRaceViewModel();
                ResultModel resultModel = raceImageFullScreenFragment.shownResult();
                // shownResult() is dereferenced without a check, so a result must be on screen
                // when this button is used.
                viewModel.resetResultValues(resultModel.getResult());
                raceImageFullScreenFragment.recordBinding().reapproveButton.setVisibility(View.GONE);
                return;
            }
            case 9: {
                MyRequestFragment myRequestFragment = (MyRequestFragment) this.target;
                ResultModel resultModel = myRequestFragment.getViewModel().selectedResult;
                // With no selected result the reset is skipped, but the reapprove button is still
                // hidden.
                if (resultModel != null) {
                    myRequestFragment.getRaceViewModel().resetResultValues(resultModel.getResult());
                }
                myRequestFragment.binding.reapproveButton.setVisibility(View.GONE);
                return;
            }
            default: {
                ResultReportFragment fragment = (ResultReportFragment) this.target;
                ResultReportViewModel viewModel = fragment.viewModel;
                // which is the zero-based index of the clicked item, so the second item (which=1)
                // gives reportType 2.
                viewModel.count = which + 1;
                Map values = new LinkedHashMap<>();
                values.put("callType", 2);
                values.put("clubName", String.valueOf(fragment.binding.clubName.getText()));
                values.put("raceName", String.valueOf(fragment.binding.raceName.getText()));
                values.put("raceLocation", String.valueOf(fragment.binding.raceLocation.getText()));
                // toIntOrNull gives null for blank, non-numeric or out-of-range text. The
                // fallbacks are 0 for totalBirds, 10000000 for limit, 4 for decimalVelocity and 0
                // for points.
                Integer totalBirds = StringsKt.toIntOrNull(String.valueOf(fragment.binding.totalBirds.getText()));
                values.put("totalBirds", totalBirds != null ? totalBirds.intValue() : 0);
                String value;
                // An empty club ID is sent as "open"; any other value is sent as it is.
                if (((RaceModelNew) fragment.getRaceViewModel().raceLiveData.getValue()).getClubID().length() == 0) {
                    value = "open";
                } else {
                    value = ((RaceModelNew) fragment.getRaceViewModel().raceLiveData.getValue()).getClubID();
                }
                values.put("clubID", value);
                Integer limit = StringsKt.toIntOrNull(String.valueOf(fragment.binding.nosResult.getText()));
                values.put("limit", limit != null ? limit.intValue() : 10000000);
                Integer decimalVelocity = StringsKt.toIntOrNull(String.valueOf(fragment.binding.velocityDecimal.getText()));
                values.put("decimalVelocity", decimalVelocity != null ? decimalVelocity.intValue() : 4);
                values.put("cat", ((CatModel) fragment.getRaceViewModel().catLiveData.getValue()).getIdRef());
                values.put("catDisplay", String.valueOf(fragment.binding.category.getText()));
                values.put("ringYear", fragment.binding.resultBirdRingOption.isChecked());
                values.put("timeTakenUnit", fragment.viewModel.unitLiveData.getValue());
                values.put("raceID", ((RaceModelNew) fragment.getRaceViewModel().raceLiveData.getValue()).getId());
                values.put("reportType", fragment.viewModel.count);
                values.put("clubPic", "");
                values.put("upFileName", "Hello");
                // When a point table exists it is sent and points is forced to 0. Otherwise points
                // comes from the text field.
                List list = fragment.getPointTable();
                if (list != null) {
                    values.put("pointsTable", list);
                    values.put("points", 0);
                } else {
                    Integer points = StringsKt.toIntOrNull(String.valueOf(fragment.binding.point.getText()));
                    values.put("points", points != null ? points.intValue() : 0);
                }
                values.put("fromFed", fragment.viewModel.loading);
                Context cc = fragment.requireContext();
                View dialogView = LayoutInflater.from(cc).inflate(R.layout.al_waiting_dialog, null);
                ((TextView) dialogView.findViewById(R.id.al_waiting_message)).setText("Downloading report pls wait");
                // The waiting dialog cannot be cancelled by the user; both task listeners receive
                // it so they can close it.
                AlertDialog waitingDialog = new AlertDialog.Builder(cc).setView(dialogView).setCancelable(false).create();
                waitingDialog.show();
                FirebaseFunctions.getInstance().getHttpsCallable(DbNames.funHttpCallName).call(values).addOnSuccessListener(new ReportSuccessListener(waitingDialog, fragment)).addOnFailureListener(new DownloadFailureListener(waitingDialog, fragment, 0));
                // The choice dialog is dismissed right after the call starts, not when it
                // finishes.
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
