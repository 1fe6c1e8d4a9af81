/*
 * Handles a tap on one item of a participant list dialog and routes it to an admin, supervisor,
 * kick or join action. The constructor captures the host fragment, the admin item's label, the
 * participant's uid and username, and a kind. Kind 0 treats the host as RaceMain and reads its
 * viewModel field. Any other kind treats the host as RaceWelnoLixFragment and goes through
 * getViewModelMain(). Both branches check the race held in the view model's race LiveData before
 * they call makeAdmin, removeAdmin, setSupervisor or showJoinDialog.
 */
package app.race.main;

import app.core.SharedUtils;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.raceinfoUI.main.RaceMain;
import com.dranolix.racemanager.raceinfoUI.welnoLix.RaceWelnoLixFragment;

import app.work.StringFormatter;

import app.club.ui.DialogClickHandler;

import app.race2.RaceViewModel;

public final class AdminDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the host type: 0 casts host to RaceMain and any other value casts it to
     * RaceWelnoLixFragment, so a mismatch throws ClassCastException on the first click.
     */
    public final int kind;
    public final Fragment host;
    /**
     * Label of the admin item: only the exact text "Make Admin" leads to makeAdmin, and any other
     * value leads to removeAdmin.
     */
    public final String adminStr;
    /**
     * The participant acted on; it is compared with the race's getAdmin() so the race admin can't
     * be removed or made supervisor.
     */
    public final String uid;
    public final String username;

    /**
     * The three strings map in order to adminStr, uid and username.
     */
    public AdminDialogClickListener(Fragment host, String str, String str2, String str3, int kind) {
        this.kind = kind;
        this.host = host;
        this.adminStr = str;
        this.uid = str2;
        this.username = str3;
    }

    /**
     * which is the tapped item index: 0 toggles admin, 1 assigns supervisor, 2 asks to confirm a
     * kick, 3 opens the join dialog, and any other value does nothing.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        String str = this.username;
        String str2 = this.uid;
        String str3 = this.adminStr;
        Fragment host = this.host;
        switch (kind) {
            case 0:
                // The cast runs before the null checks, so a host of the wrong type fails here.
                RaceMain raceMain = (RaceMain) host;

                // A null host, label, uid or username throws before any action is taken.
                Intrinsics.checkNotNullParameter(raceMain, "");
                Intrinsics.checkNotNullParameter(str3, "$adminStr");
                Intrinsics.checkNotNullParameter(str2, "");
                Intrinsics.checkNotNullParameter(str, "$username");

                // The tests are nested: 3 reaches the join call and 2 the kick dialog. For 1 the
                // inner test is skipped and control drops to the supervisor block after it, and 0
                // goes straight to the admin block at the end.
                if (which != 0) {
                    if (which != 1) {
                        if (which != 2) {
                            if (which == 3) {
                                // viewModel is a late-initialised field: reading it before
                                // RaceMain sets it throws UninitializedPropertyAccessException,
                                // here and at every repeated read below.
                                RaceViewModel raceViewModel = raceMain.viewModel;
                                if (raceViewModel != null) {
                                    raceMain.showJoinDialog(raceViewModel.getRaceId(), str2, str);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                                throw null;
                            }
                            return;
                        } else {
                            String str4 = "";
                            // A kick needs confirmation: only the Yes button acts, through
                            // DialogClickHandler kind 8 with this uid. The builder is shown
                            // through StringFormatter.showDialog.
                            StringFormatter.showDialog(8, new AlertDialog.Builder(raceMain.requireContext())
                                    .setTitle("Really??")
                                    .setMessage("Would you like to Kick out the user?")
                                    .setPositiveButton("Yes", new DialogClickHandler(8, raceMain, str2)), str4);
                            return;
                        }
                    }
                    // Supervisor assignment runs three checks in order; the first one that fails
                    // shows its message and returns without changing anything.
                    RaceViewModel raceViewModel2 = raceMain.viewModel;
                    if (raceViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    // getValue() is null until the race has loaded, and checkNotNull then throws
                    // NullPointerException.
                    Object objD = raceViewModel2.getRaceLiveData().getValue();
                    Intrinsics.checkNotNull(objD);
                    // The race admin can't also be supervisor.
                    if (Intrinsics.areEqual(((RaceModel) objD).getAdmin(), str2)) {
                        raceMain.showMessage("You can't make admin a Supervisor");
                        return;
                    }
                    RaceViewModel raceViewModel3 = raceMain.viewModel;
                    if (raceViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    Object objD2 = raceViewModel3.getRaceLiveData().getValue();
                    Intrinsics.checkNotNull(objD2);
                    // The supervisor is fixed once the race has started.
                    if (((RaceModel) objD2).getRacestarted()) {
                        raceMain.showMessage("You can't change Supervisor after race started");
                        return;
                    }
                    RaceViewModel raceViewModel4 = raceMain.viewModel;
                    if (raceViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    Object objD3 = raceViewModel4.getLicenseRequired().getValue();
                    Intrinsics.checkNotNull(objD3);
                    // setSupervisor runs only when licenseRequired holds true; when it holds
                    // false, the started-race message is shown and nothing changes.
                    if (((Boolean) objD3).booleanValue()) {
                        RaceViewModel raceViewModel5 = raceMain.viewModel;
                        if (raceViewModel5 != null) {
                            raceViewModel5.setSupervisor(str2, str);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                            throw null;
                        }
                    }
                    raceMain.showMessage("You can't change Supervisor after race started");
                    return;
                }
                // The admin toggle is blocked once the race is completed, whatever the label says.
                RaceViewModel raceViewModel6 = raceMain.viewModel;
                if (raceViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                Object objD4 = raceViewModel6.getRaceLiveData().getValue();
                Intrinsics.checkNotNull(objD4);
                if (((RaceModel) objD4).getRacecompleted()) {
                    raceMain.showMessage("Can't change admin after race stopped");
                    return;
                }
                // The comparison is exact and case-sensitive, so a label such as "make admin"
                // takes the removal path.
                if (Intrinsics.areEqual(str3, "Make Admin")) {
                    RaceViewModel raceViewModel7 = raceMain.viewModel;
                    if (raceViewModel7 != null) {
                        raceViewModel7.makeAdmin(str2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                }
                RaceViewModel raceViewModel8 = raceMain.viewModel;
                if (raceViewModel8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                Object objD5 = raceViewModel8.getRaceLiveData().getValue();
                Intrinsics.checkNotNull(objD5);
                // The race's own admin can't be removed through this path.
                if (Intrinsics.areEqual(((RaceModel) objD5).getAdmin(), str2)) {
                    raceMain.showMessage("Can't remove Admin");
                    return;
                }
                RaceViewModel raceViewModel9 = raceMain.viewModel;
                if (raceViewModel9 != null) {
                    raceViewModel9.removeAdmin(str2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
            default:
                // Same flow for the other host. It uses getViewModelMain() instead of the field
                // read and SharedUtils.showMessage for messages. For the kick it uses
                // DialogClickHandler kind 10 and showDialog code 13.
                RaceWelnoLixFragment raceWelnoLixFragment = (RaceWelnoLixFragment) host;

                Intrinsics.checkNotNullParameter(raceWelnoLixFragment, "");
                Intrinsics.checkNotNullParameter(str3, "$adminStr");
                Intrinsics.checkNotNullParameter(str2, "");
                Intrinsics.checkNotNullParameter(str, "$username");

                if (which != 0) {
                    if (which != 1) {
                        if (which != 2) {
                            if (which == 3) {
                                int defaultFlag = RaceWelnoLixFragment.defaultFlag;
                                // Passes the current race id with this participant's uid and
                                // username.
                                raceWelnoLixFragment.showJoinDialog(raceWelnoLixFragment.getViewModelMain().getRaceId(), str2, str);
                                return;
                            }
                            return;
                        } else {
                            String str5 = "";
                            StringFormatter.showDialog(13, new AlertDialog.Builder(raceWelnoLixFragment.requireContext())
                                    .setTitle("Really??")
                                    .setMessage("Would you like to Kick out the user?")
                                    .setPositiveButton("Yes", new DialogClickHandler(10, raceWelnoLixFragment, str2)), str5);
                            return;
                        }
                    }
                    int defaultFlag = RaceWelnoLixFragment.defaultFlag;
                    Object objD6 = raceWelnoLixFragment.getViewModelMain().getRaceLiveData().getValue();
                    Intrinsics.checkNotNull(objD6);
                    if (Intrinsics.areEqual(((RaceModel) objD6).getAdmin(), str2)) {
                        SharedUtils.showMessage(raceWelnoLixFragment, "You can't make admin a Supervisor");
                        return;
                    }
                    Object objD7 = raceWelnoLixFragment.getViewModelMain().getRaceLiveData().getValue();
                    Intrinsics.checkNotNull(objD7);
                    if (((RaceModel) objD7).getRacestarted()) {
                        SharedUtils.showMessage(raceWelnoLixFragment, "You can't change Supervisor after race started");
                        return;
                    }
                    Object objD8 = raceWelnoLixFragment.getViewModelMain().getLicenseRequired().getValue();
                    Intrinsics.checkNotNull(objD8);
                    if (((Boolean) objD8).booleanValue()) {
                        raceWelnoLixFragment.getViewModelMain().setSupervisor(str2, str);
                        return;
                    } else {
                        SharedUtils.showMessage(raceWelnoLixFragment, "You can't change Supervisor after race started");
                        return;
                    }
                }
                int defaultFlag = RaceWelnoLixFragment.defaultFlag;
                Object objD9 = raceWelnoLixFragment.getViewModelMain().getRaceLiveData().getValue();
                Intrinsics.checkNotNull(objD9);
                if (((RaceModel) objD9).getRacecompleted()) {
                    SharedUtils.showMessage(raceWelnoLixFragment, "Can't change admin after race stopped");
                    return;
                }
                if (Intrinsics.areEqual(str3, "Make Admin")) {
                    raceWelnoLixFragment.getViewModelMain().makeAdmin(str2);
                    return;
                }
                Object objD10 = raceWelnoLixFragment.getViewModelMain().getRaceLiveData().getValue();
                Intrinsics.checkNotNull(objD10);
                if (Intrinsics.areEqual(((RaceModel) objD10).getAdmin(), str2)) {
                    SharedUtils.showMessage(raceWelnoLixFragment, "Can't remove Admin");
                    return;
                } else {
                    raceWelnoLixFragment.getViewModelMain().removeAdmin(str2);
                    return;
                }
        }
    }
}
