/*
 * One View.OnClickListener class serves many screens: the constructor stores an integer kind and
 * two objects, and onClick switches on kind, casts the objects to that screen's types and runs its
 * action. The actions open a URL, start ClubActivity or RaceActivity with extras, navigate through
 * a NavController with argument Bundles, show confirmation dialogs, toggle bird selection, write
 * race-year links through a repository, and queue an image upload. Kinds share no state: each
 * listener reads only its own three final fields, so whoever builds one must pair the kind with
 * objects of the types that branch casts to.
 */
package app.ui.listeners;

import app.core.SharedUtils;
import app.liberation.LiberationHolder;
import app.race.RaceViewModel;
import racemain.JoinRacerDialog;
import app.race.bridge.ProxyHub;
import app.util2.FlexibleWrapper;
import app.ui.handlers.BindingViewModel;
import app.ui.handlers.BirdsViewModel;
import app.ui.handlers.HomeHolder;
import app.home.MainHomeHolder;
import app.club.ui.ClubApprovalHolder;
import app.club.ui.DialogClickHandler;
import app.belnelin.SelectRaceForPointsFragmentArgs;
import app.belnelin.SelectRaceForPointsViewModel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.UpdateActivity;
import com.dranolix.racemanager.birds.BirdsHome;
import com.dranolix.racemanager.club.ClubActivity;
import com.dranolix.racemanager.club.ClubApprovalFragment;
import com.dranolix.racemanager.club.raceList.RaceListForPointsFragment;
import com.dranolix.racemanager.club.selectRaceForPoints.SelectRaceForPointsFragment;
import com.dranolix.racemanager.datamodel.BirdInfoModel;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.FinalResultModel;
import com.dranolix.racemanager.datamodel.FinalResultModelNew;
import com.dranolix.racemanager.datamodel.ImageUploadServiceDataClass;
import com.dranolix.racemanager.datamodel.LoftImageModel;
import com.dranolix.racemanager.datamodel.PendingRequestData;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.datamodel.SPreference;
import com.dranolix.racemanager.datamodel.UserModel;
import com.dranolix.racemanager.login.EnterNameFragment;
import com.dranolix.racemanager.mainUI.club.JoinClubFragment;
import com.dranolix.racemanager.mainUI.club.MainClub;
import com.dranolix.racemanager.mainUI.home.MainHome;
import com.dranolix.racemanager.raceinfoUI.main.dialogs.LoftImageOption;
import com.dranolix.racemanager.raceinfoUI.request.FendaVel;
import com.dranolix.racemanager.races.RaceActivity;
import com.dranolix.racemanager.races.approval.FendaVelFragment;
import com.dranolix.racemanager.races.liberation.LiberationFragment;
import com.dranolix.racemanager.races.liberation.conveyorPhoto.ConveyorPhotoFragment;
import com.dranolix.racemanager.races.loft.RaceLoftImageFragment;
import com.dranolix.racemanager.races.myRequest.MyRequestFragment;
import com.dranolix.racemanager.races.pointsTable.PointsTableFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import adapters.ClubItemListener;
import adapters.LiberationTimeCatAdapter;
import adapters.MultiAdapter;
import adapters.PointTableAdapter;
import adapters.RaceControlAdapter;
import adapters.ResultAdapter2;

import club.dortara.RaceActionCallbacks;
import club.norrito.RaceWiseQuameZa;
import club.quameza.PartiFragmentRef;

import dialogs.DialogHelper;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import fendavel.NosBirdLabelUpdater;

import brivinia.CancelDialogListener;

import racestop.StopListener;

import racelist.RaceListForPointsFragmentArgs;

import app.databinding.BirdDetailBinding;
import app.databinding.CardBindingBase;
import app.databinding.LoginBindingBase;
import app.databinding.PointsBaseBinding;
import app.databinding.ProfileApprovalBindingBase;
import app.databinding.ProfileBindingBase;

import login.EnterNameArgs;

/**
 * Shared click listener: {@code kind} selects which screen's handler runs
 * with the captured {@code owner} and {@code payload}.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * First captured object, usually the adapter, fragment, holder or binding that carries out the
     * action; its expected runtime type differs by kind and is only checked by the cast in
     * onClick.
     */
    public final Object owner;
    /**
     * Second captured object, usually the row item or the fragment that built the listener; like
     * owner, its type is fixed by kind and checked only when the view is tapped.
     */
    public final Object payload;
    /**
     * Chooses the branch in onClick: 3 to 24 each have their own case, and every other value runs
     * the default upload branch.
     */
    public final int kind;

    /**
     * Stores the three values without checking them, so a kind paired with the wrong objects is
     * accepted here and fails only at the first tap.
     */
    public DispatchingClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        // Each kind fixes the runtime types of owner and payload, so a listener built with a
        // mismatched pair fails with ClassCastException only when tapped. Every kind outside 0 to
        // 24 falls to default and is cast as MyRequestFragment (kinds 0 to 2 are gone, see below).
        switch (kind) {
            // Kinds 0-2 were R8-merged FirebaseUI / Material snackbar code, selected only by those
            // libraries' own classes.
            case 3:
                // Kind 3: owner is a Kotlin ObjectRef whose element must hold the URL as a String,
                // and payload is the UpdateActivity that starts the viewer.
                Ref.ObjectRef captureTarget = (Ref.ObjectRef) owner;
                UpdateActivity updateActivity = (UpdateActivity) payload;
                Intrinsics.checkNotNullParameter(captureTarget, "$url");
                Intrinsics.checkNotNullParameter(updateActivity, "this$0");
                // A generic VIEW intent with the parsed URL as data lets the system pick any app
                // that handles that URI scheme.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse((String) captureTarget.element));
                updateActivity.startActivity(intent);
                return;
            case 4:
                RaceActionCallbacks clickListener = (RaceActionCallbacks) owner;
                ClubInfoModel item = (ClubInfoModel) payload;
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The club id is read before branching; a null id makes the checkNotNullParameter
                // call in either branch throw before any intent is built.
                String clubId = item.getId();
                RaceActionCallbacks callbacks = (RaceActionCallbacks) clickListener;
                // A kind of 0 means the fragment is a JoinClubFragment; any other value means a
                // MainClub. Both branches start ClubActivity with the id under "clubID".
                switch (callbacks.kind) {
                    case 0: {
                        Intrinsics.checkNotNullParameter(clubId, "id");
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached when the tap arrives, so no activity is started then.
                        Fragment joinClubFragment = (JoinClubFragment) callbacks.fragment;
                        Intent clubIntent = new Intent(joinClubFragment.requireActivity(), ClubActivity.class);
                        clubIntent.putExtra("clubID", clubId);
                        joinClubFragment.requireActivity().startActivity(clubIntent);
                        break;
                    }
                    default: {
                        Intrinsics.checkNotNullParameter(clubId, "id");
                        Fragment mainClub = (MainClub) callbacks.fragment;
                        Intent clubIntent = new Intent(mainClub.requireActivity(), ClubActivity.class);
                        clubIntent.putExtra("clubID", clubId);
                        mainClub.requireActivity().startActivity(clubIntent);
                        break;
                    }
                }
                return;
            case 5:
                // Kind 5: a tap on a category row in the liberation-time list, routed to the
                // fragment held by the adapter's liberationTimeClickListener.
                LiberationTimeCatAdapter this$04 = (LiberationTimeCatAdapter) owner;
                CatModel item2 = (CatModel) payload;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(item2, "$item");
                LiberationHolder liberationHolder = this$04.liberationTimeClickListener;
                // Throws NullPointerException if the adapter was built without a liberation
                // listener, before any dialog is shown.
                Objects.requireNonNull(liberationHolder);
                // A status of 2 or more asks for confirmation before a new time is picked, and the
                // Yes button hands the category to DialogClickHandler kind 15; a status of 1 or
                // less opens the time picker directly.
                if (item2.getStatus() > 1) {
                    LiberationFragment liberationFragment = liberationHolder.fragment;
                    DialogHelper.show(25, new AlertDialog.Builder(liberationFragment.requireContext()).setTitle("Change Liberation Time").setMessage("Already a time is set. Do you want to change the liberation time?").setPositiveButton("Yes", new DialogClickHandler(15, liberationFragment, item2)), "No");
                } else {
                    LiberationFragment.showTimePicker(liberationHolder.fragment, item2);
                }
                return;
            case 6:
                final ClubApprovalHolder clickListener2 = (ClubApprovalHolder) owner;
                final PendingRequestData data = (PendingRequestData) payload;
                Intrinsics.checkNotNullParameter(clickListener2, "$clickListener");
                Intrinsics.checkNotNullParameter(data, "$data");
                final ClubApprovalFragment clubApprovalFragment = clickListener2.fragment;
                // Kind 6: the pending request's coordinates and name go straight to the approval
                // fragment's openMap, which does the map launch.
                double locationlat = data.getLocationlat();
                double locationlon = data.getLocationlon();
                String name = data.getName();
                clubApprovalFragment.openMap(locationlat, locationlon, name);
                return;
            case 7:
                final MultiAdapter this$05 = (MultiAdapter) owner;
                final RaceWiseQuameZa item3 = (RaceWiseQuameZa) payload;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(item3, "$item");
                // Kind 7: the adapter's secondary field must be a PartiFragmentRef holding a
                // fragment; either being null throws NullPointerException before the race is
                // checked.
                final PartiFragmentRef partiFragmentRef = (PartiFragmentRef) this$05.secondary;
                Objects.requireNonNull(partiFragmentRef);
                final Fragment partiSpecificPointsFragment = partiFragmentRef.fragment;
                Objects.requireNonNull(partiSpecificPointsFragment);
                final RaceModelNew raceData = item3.raceModel;
                // An empty admin list is treated as missing race data, so a message is shown
                // instead of launching RaceActivity with incomplete data.
                if (raceData.getAdmins().isEmpty()) {
                    SharedUtils.showMessageDialog(partiSpecificPointsFragment, "This Race Data is Missing. File corrupted");
                } else {
                    Intent intent2 = new Intent(partiSpecificPointsFragment.requireActivity(), RaceActivity.class);
                    intent2.putExtra("raceData", raceData);
                    partiSpecificPointsFragment.requireActivity().startActivity(intent2);
                }
                return;
            case 8:
                PointTableAdapter this$06 = (PointTableAdapter) owner;
                Pair item4 = (Pair) payload;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(item4, "$item");
                // Kind 8: the pair's first value is the row's position in the points list, used
                // both to remove the entry and to choose the scroll target.
                int intValue = ((Number) item4.getFirst()).intValue();
                PointsTableFragment pointsTableFragment = this$06.clickListener.fragment;
                // Position 0 is never removed, so the first entry always stays; the check does not
                // look at the list's size.
                if (intValue == 0) {
                    SharedUtils.showMessageDialog(pointsTableFragment, "Can't remove all element");
                } else {
                    List pointItems = pointsTableFragment.getPointsTableViewModel().items;
                    Intrinsics.checkNotNull(pointItems);
                    // Because intValue is an int, this calls List.remove(int) and removes by
                    // position, not by value; a position at or past the list's size throws
                    // IndexOutOfBoundsException.
                    pointItems.remove(intValue);
                    PointsBaseBinding pointsBaseBinding = pointsTableFragment.binding;
                    if (pointsBaseBinding == null) {
                        // The Kotlin helper always throws, so the throw null after it is never
                        // reached; the same pattern guards every lateinit field in this method.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The auto-fill switch is turned off after a manual removal and before
                    // updatePointsAdapter runs, so the rebuild sees the switch already off.
                    if (pointsBaseBinding.autoFillSwitch.isChecked()) {
                        PointsBaseBinding pointsBaseBinding2 = pointsTableFragment.binding;
                        if (pointsBaseBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        pointsBaseBinding2.autoFillSwitch.setChecked(false);
                    }
                    pointsTableFragment.updatePointsAdapter();
                    PointsBaseBinding pointsBaseBinding3 = pointsTableFragment.binding;
                    if (pointsBaseBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Scrolls to two rows before the removed one; for example, removing position 5
                    // scrolls to position 3, and removing position 1 asks for position -1.
                    pointsBaseBinding3.pointsRecycleView.scrollToPosition(intValue - 2);
                    PointsBaseBinding pointsBaseBinding4 = pointsTableFragment.binding;
                    if (pointsBaseBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A one-pixel horizontal smooth scroll after the jump makes the list scroll
                    // again right after the adapter update.
                    pointsBaseBinding4.pointsRecycleView.smoothScrollBy(1, 0);
                }
                return;
            case 9:
                RaceControlAdapter this$07 = (RaceControlAdapter) owner;
                CatModel item5 = (CatModel) payload;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullParameter(item5, "$item");
                // Kind 9: the adapter's listener must be a StopListener; Yes passes the category
                // to DialogClickHandler kind 19 on the control fragment, and No is handled by
                // CancelDialogListener with argument 1.
                StopListener controlFragmentRef = (StopListener) this$07.listener;
                Objects.requireNonNull(controlFragmentRef);
                final int i7 = 1;
                new AlertDialog.Builder(controlFragmentRef.fragment.getActivity()).setTitle("Race Over??").setMessage("Fanciers will no longer able to take photos. Do you like to continue?").setPositiveButton("Yes", new DialogClickHandler(19, controlFragmentRef.fragment, item5)).setNegativeButton("No", new CancelDialogListener(i7)).create().show();
                return;
            case 10:
                ResultAdapter2 this$08 = (ResultAdapter2) owner;
                ResultModel item6 = (ResultModel) payload;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                Intrinsics.checkNotNullParameter(item6, "$item");
                Objects.requireNonNull(this$08.clickListener);
                return;
            case 11:
                HomeHolder homeHolder = (HomeHolder) owner;
                BindingViewModel this$09 = (BindingViewModel) payload;
                Intrinsics.checkNotNullParameter(homeHolder, "$clickListener");
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // The holder's adapter position indexes the filtered bird list, so that list must
                // be the one the adapter is showing; a position outside it makes get throw.
                int position = this$09.getAdapterPosition();
                CardBindingBase cardBindingBase = this$09.binding;
                TextView textView = cardBindingBase.firstText;
                // Only the text view's non-null state is checked here; the same TextView is later
                // passed to openBirdDetail.
                Intrinsics.checkNotNullExpressionValue(textView, "binding.birdsItemName");
                BirdsHome birdsHome = homeHolder.home;
                BirdInfoModel birdInfoModel = (BirdInfoModel) birdsHome.getFilteredBirdsList().get(position);
                BirdsViewModel birdsViewModel = birdsHome.viewModelMain;
                if (birdsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                // While the view model's loading flag is set, a tap toggles the bird's selection;
                // otherwise it opens the bird's detail screen.
                if (birdsViewModel.loading) {
                    // Membership of the bird id in the view model's birds collection decides the
                    // toggle: present means deselect, absent means select.
                    if (birdsViewModel.birds.contains(birdInfoModel.getId())) {
                        BirdsViewModel birdsViewModel2 = birdsHome.viewModelMain;
                        if (birdsViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                            throw null;
                        }
                        // Deselecting removes only the id from birds; any timestamp stored earlier
                        // in timeMap for that id is left in place.
                        birdsViewModel2.birds.remove(birdInfoModel.getId());
                        cardBindingBase.secondText.setVisibility(View.VISIBLE);
                        cardBindingBase.iconImage.setVisibility(View.INVISIBLE);
                        cardBindingBase.rootLayout.setBackground(new ColorDrawable(268435455));
                    } else {
                        BirdsViewModel birdsViewModel3 = birdsHome.viewModelMain;
                        if (birdsViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                            throw null;
                        }
                        // Selecting adds the id and records the current time in timeMap under the
                        // same id, replacing any earlier timestamp.
                        birdsViewModel3.birds.add(birdInfoModel.getId());
                        BirdsViewModel birdsViewModel4 = birdsHome.viewModelMain;
                        if (birdsViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                            throw null;
                        }
                        birdsViewModel4.timeMap.put(birdInfoModel.getId(), System.currentTimeMillis());
                        cardBindingBase.secondText.setVisibility(View.INVISIBLE);
                        cardBindingBase.iconImage.setVisibility(View.VISIBLE);
                        cardBindingBase.rootLayout.setBackground(new ColorDrawable(1718842227));
                    }
                    // okButton is a lateinit MenuItem; a tap before the menu has set it throws
                    // through the uninitialized-property helper.
                    MenuItem menuItem = birdsHome.okButton;
                    if (menuItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("okButton");
                        throw null;
                    }
                    BirdsViewModel birdsViewModel5 = birdsHome.viewModelMain;
                    if (birdsViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    // The OK menu item stays visible only while at least one bird id remains
                    // selected, so removing the last one hides it.
                    menuItem.setVisible(!((Collection) birdsViewModel5.birds).isEmpty());
                } else {
                    birdsHome.openBirdDetail(textView, birdInfoModel.getId());
                }
                return;
            case 12:
                final ClubApprovalFragment this$010 = (ClubApprovalFragment) owner;
                final RacerModelSmall data2 = (RacerModelSmall) payload;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                Intrinsics.checkNotNullParameter(data2, "$data");
                // Kind 12: the racer's loft coordinates go to the approval fragment's openMap with
                // the fixed label "Here".
                this$010.openMap(data2.getLoftlocationlat(), data2.getLoftlocationlon(), "Here");
                return;
            case 13:
                final RaceListForPointsFragment this$011 = (RaceListForPointsFragment) owner;
                final RaceListForPointsFragmentArgs args = (RaceListForPointsFragmentArgs) payload;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                Intrinsics.checkNotNullParameter(args, "$args");
                // Kind 13: collects the id of every race in the fragment's list, in order; a null
                // raceList yields an empty array rather than an error.
                ArrayList<String> arrayList2 = new ArrayList<>();
                List<RaceModelNew> list = this$011.raceList;
                if (list != null) {
                    for (RaceModelNew raceModelNew : list) {
                        arrayList2.add(raceModelNew.getId());
                    }
                }
                NavController findNavController = NavHostFragment.findNavController(this$011);
                String[] array = arrayList2.toArray(new String[0]);
                Intrinsics.checkNotNullParameter(array, "raceList");
                Bundle bundle2 = new Bundle();
                // The keys "raceList" and "year" are the argument names the next screen reads, so
                // renaming them here breaks that screen's arguments.
                bundle2.putStringArray("raceList", array);
                bundle2.putInt("year", args.year);
                // No NavOptions are passed, so the navigation action's own settings apply.
                findNavController.navigate(R.id.action_raceListForPointsFragment_to_selectRaceForPointsFragment, bundle2, null);
                return;
            case 14:
                final SelectRaceForPointsFragment this$012 = (SelectRaceForPointsFragment) owner;
                final SelectRaceForPointsFragmentArgs args2 = (SelectRaceForPointsFragmentArgs) payload;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                Intrinsics.checkNotNullParameter(args2, "$args");
                SelectRaceForPointsViewModel selectRaceForPointsViewModel = this$012.viewModel;
                if (selectRaceForPointsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Kind 14: the club id from the shared race view model, joined with the year from
                // the arguments, is the value linked to each newly chosen race.
                String str3 = this$012.getRaceViewModel().clubId;
                Intrinsics.checkNotNullParameter(str3, "clubSelected");
                // Newly selected races get "<club>/<year>", deselected ones are cleared.
                for (String str4 : (Iterable<String>) selectRaceForPointsViewModel.selectedItems) {
                    if (!selectRaceForPointsViewModel.items.contains(str4)) {
                        selectRaceForPointsViewModel.repository.getReference("Races").child(str4).child("Info").child("Years").setValue(str3 + "/" + args2.year);
                    }
                }
                for (String str5 : (List<String>) selectRaceForPointsViewModel.items) {
                    if (!selectRaceForPointsViewModel.selectedItems.contains(str5)) {
                        // Writing null through the reference clears the Years entry for a race
                        // that was deselected.
                        selectRaceForPointsViewModel.repository.getReference("Races").child(str5).child("Info").child("Years").setValue(null);
                    }
                }
                // The toast and back navigation follow right after the writes are issued, without
                // waiting for any write to finish or checking its result.
                Toast.makeText(this$012.requireContext(), "Races updated", Toast.LENGTH_SHORT).show();
                NavHostFragment.findNavController(this$012).popBackStack();
                return;
            case 15:
                final EnterNameFragment this$013 = (EnterNameFragment) owner;
                final EnterNameArgs args3 = (EnterNameArgs) payload;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                Intrinsics.checkNotNullParameter(args3, "$args");
                LoginBindingBase loginBindingBase = this$013.binding;
                if (loginBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Kind 15: the entered name is read from the binding, and the phone number and uid
                // come from the navigation arguments.
                CharSequence text = loginBindingBase.loginName.getText();
                // A null, empty or blank name blocks navigation with a message.
                if (text == null || StringsKt.trim(text).length() == 0) {
                    SharedUtils.showMessageDialog(this$013, "Enter Name First");
                } else {
                    NavController findNavController2 = NavHostFragment.findNavController(this$013);
                    LoginBindingBase loginBindingBase2 = this$013.binding;
                    if (loginBindingBase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The name is trimmed before it is passed on, so "  Ann  " reaches the next
                    // screen as "Ann".
                    String obj2 = StringsKt.trim(String.valueOf(loginBindingBase2.loginName.getText())).toString();
                    String str6 = args3.phno;
                    Intrinsics.checkNotNullParameter(str6, "phno");
                    Intrinsics.checkNotNullParameter(obj2, "name");
                    Bundle bundle3 = new Bundle();
                    // uid is put into the Bundle without a null check, while phno and name are
                    // checked first and throw if null.
                    bundle3.putString("uid", args3.uid);
                    bundle3.putString("phno", str6);
                    bundle3.putString("name", obj2);
                    findNavController2.navigate(R.id.action_enterNameFragment_to_selectProfileImageFragment, bundle3, null);
                }
                return;
            case 16:
                MainHomeHolder mainHomeHolder = (MainHomeHolder) owner;
                RaceModelNew raceModelNew2 = (RaceModelNew) payload;
                Intrinsics.checkNotNullParameter(mainHomeHolder, "$clickListener");
                Intrinsics.checkNotNullParameter(raceModelNew2, "$item");
                MainHome mainHome = mainHomeHolder.home;
                // Kind 16: when the stored sync status is true the race opens at once; otherwise a
                // timestamp document is saved for the current user and the user is asked to try
                // again.
                if (new SPreference(mainHome.requireContext()).SyncStatus()) {
                    MainHome.openRace(mainHome, raceModelNew2);
                } else {
                    ProxyHub proxyHub = new ProxyHub(28);
                    Context requireContext = mainHome.requireContext();
                    RaceViewModel raceViewModel = mainHome.viewModelMain;
                    if (raceViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    UserModel value = raceViewModel.getUserLiveData().getValue();
                    // The user LiveData must already hold a value; an empty LiveData makes
                    // checkNotNull throw here instead of saving the timestamp.
                    Intrinsics.checkNotNull(value);
                    proxyHub.saveTimestampDocument(1, requireContext, value.getUid());
                    mainHome.showMessage("Bad Internet Try Again");
                }
                return;
            case 17:
                LoftImageModel data3 = (LoftImageModel) owner;
                LoftImageOption this$014 = (LoftImageOption) payload;
                Intrinsics.checkNotNullParameter(data3, "$data");
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                double lat = data3.getLat();
                double lon = data3.getLon();
                // Builds a geo URI that centres and pins the point with the label "Here" at zoom
                // 17; for example, 12.5 and 77.25 give "geo:12.5,77.25?q=12.5%2C77.25(Here)&z=17",
                // because Uri.encode encodes the comma but leaves parentheses.
                Uri parse = Uri.parse("geo:" + lat + "," + lon + "?q=" + Uri.encode(lat + "," + lon + "(Here)") + "&z=17");
                Intent intent3 = new Intent("android.intent.action.VIEW", parse);
                // Restricting the intent to one maps package means resolveActivity returns null
                // when that app is missing, and then the tap does nothing.
                intent3.setPackage("com.google.android.apps.maps");
                if (intent3.resolveActivity(this$014.requireContext().getPackageManager()) != null) {
                    this$014.startActivity(intent3);
                }
                return;
            case 18:
                NosBirdLabelUpdater this$015 = (NosBirdLabelUpdater) owner;
                final PendingRequestData item7 = (PendingRequestData) payload;
                Intrinsics.checkNotNullParameter(this$015, "$mListeners");
                Intrinsics.checkNotNullParameter(item7, "$item");
                final FendaVel fendaVel = this$015.approval;
                app.race2.RaceViewModel raceViewModel2 = fendaVel.viewModelMain;
                if (raceViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                // Kind 18: the race id from the view model, plus the applicant's uid and name, are
                // the inputs the join dialog needs.
                final String raceId = raceViewModel2.raceId;
                final String uid = item7.getUid();
                final String userName = item7.getName();
                Intrinsics.checkNotNullParameter(raceId, "raceID");
                Intrinsics.checkNotNullParameter(uid, "user");
                Intrinsics.checkNotNullParameter(userName, "userName");
                app.race2.RaceViewModel raceViewModel3 = fendaVel.viewModelMain;
                if (raceViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                RaceModel value2 = raceViewModel3.getRaceLiveData().getValue();
                Intrinsics.checkNotNull(value2);
                // Nothing happens unless the race has started.
                if (value2.getRacestarted()) {
                    app.race2.RaceViewModel raceViewModel4 = fendaVel.viewModelMain;
                    if (raceViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    Boolean value3 = raceViewModel4.getLoadingLiveData().getValue();
                    Intrinsics.checkNotNull(value3);
                    // While loading is true the dialog opens only if a license is required;
                    // loading without a license requirement returns with no action.
                    if (value3.booleanValue()) {
                        app.race2.RaceViewModel raceViewModel5 = fendaVel.viewModelMain;
                        if (raceViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                            throw null;
                        }
                        Boolean value4 = raceViewModel5.getLicenseRequired().getValue();
                        Intrinsics.checkNotNull(value4);
                        if (!value4.booleanValue()) {
                            return;
                        }
                    }
                    app.race2.RaceViewModel raceViewModel6 = fendaVel.viewModelMain;
                    if (raceViewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    Boolean value5 = raceViewModel6.getLicenseRequired().getValue();
                    Intrinsics.checkNotNull(value5);
                    boolean awaitingPublish;
                    // awaitingPublish is true only when a license is required and the race is not
                    // yet published; every other combination gives false.
                    if (value5.booleanValue()) {
                        app.race2.RaceViewModel raceViewModel7 = fendaVel.viewModelMain;
                        if (raceViewModel7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                            throw null;
                        }
                        RaceModel value6 = raceViewModel7.getRaceLiveData().getValue();
                        Intrinsics.checkNotNull(value6);
                        if (!value6.getRacepublished()) {
                            awaitingPublish = true;
                        } else {
                            awaitingPublish = false;
                        }
                    } else {
                        awaitingPublish = false;
                    }
                    app.race2.RaceViewModel raceViewModel8 = fendaVel.viewModelMain;
                    if (raceViewModel8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    RaceModel value7 = raceViewModel8.getRaceLiveData().getValue();
                    Intrinsics.checkNotNull(value7);
                    // The race LiveData is read again here for its velocity unit, and the dialog
                    // is shown under the tag "dialog" through the activity's fragment manager.
                    JoinRacerDialog.newInstance(raceId, uid, userName, awaitingPublish, value7.getVelocityUnit()).show(fendaVel.requireActivity().getSupportFragmentManager(), "dialog");
                }
                return;
            case 19:
                FendaVel fendaVel2 = (FendaVel) owner;
                RacerModel data4 = (RacerModel) payload;
                Intrinsics.checkNotNullParameter(fendaVel2, "this$0");
                Intrinsics.checkNotNullParameter(data4, "$data");
                // Kind 19: opens the racer's loft location through the approval screen's openMap
                // with the label "Here".
                fendaVel2.openMap(data4.getLoftlocationlat(), data4.getLoftlocationlon(), "Here");
                return;
            case 20:
                FendaVel fendaVel3 = (FendaVel) owner;
                FinalResultModel data1 = (FinalResultModel) payload;
                Intrinsics.checkNotNullParameter(fendaVel3, "this$0");
                Intrinsics.checkNotNullParameter(data1, "$data1");
                // Kind 20: uses the final result's location rather than the loft, through the same
                // openMap.
                fendaVel3.openMap(data1.getFinallocationlat(), data1.getFinallocationlon(), "Here");
                return;
            case 21:
                ProfileApprovalBindingBase view2 = (ProfileApprovalBindingBase) owner;
                NosBirdLabelUpdater this$016 = (NosBirdLabelUpdater) payload;
                Intrinsics.checkNotNullParameter(view2, "$view");
                Intrinsics.checkNotNullParameter(this$016, "this$0");
                // Kind 21: the clicked view is itself the child removed from the image group, so
                // this listener must be attached to the view that should vanish; the bird label is
                // then recomputed from the binding.
                view2.imageInputGroupApproval.removeView(view);
                NosBirdLabelUpdater.updateNosBirdLabel(view2);
                return;
            case 22:
                ProfileBindingBase binding2 = (ProfileBindingBase) owner;
                FendaVelFragment this$017 = (FendaVelFragment) payload;
                Intrinsics.checkNotNullParameter(binding2, "$binding");
                Intrinsics.checkNotNullParameter(this$017, "this$0");
                // Kind 22: as with kind 21, the tapped view removes itself from the chip group,
                // and then the bird count view is refreshed from the same binding.
                binding2.innerTagManChipGroup.removeView(view);
                FendaVelFragment.updateBirdCountView(binding2);
                return;
            case 23:
                ConveyorPhotoFragment this$018 = (ConveyorPhotoFragment) owner;
                RaceModelNew item8 = (RaceModelNew) payload;
                Intrinsics.checkNotNullParameter(this$018, "this$0");
                // Kind 23: payload is not null-checked, and a null liberation photo URL makes
                // checkNotNullParameter throw before navigation.
                String libPhoto = item8.getLibPhoto();
                NavController findNavController3 = NavHostFragment.findNavController(this$018);
                // The URL is passed under the key "imageUrl", the argument name the liberation
                // image screen reads.
                Intrinsics.checkNotNullParameter(libPhoto, "imageUrl");
                Bundle bundle5 = new Bundle();
                bundle5.putString("imageUrl", libPhoto);
                findNavController3.navigate(R.id.action_conveyorPhotoFragment_to_liberationImageFragment, bundle5, null);
                return;
            case 24:
                Fragment this$019 = (RaceLoftImageFragment) owner;
                RacerModelSmall data5 = (RacerModelSmall) payload;
                Intrinsics.checkNotNullParameter(this$019, "this$0");
                // Kind 24: a FlexibleWrapper built on the hosting activity opens the racer's loft
                // coordinates with the label "Loft".
                FlexibleWrapper flexibleWrapper = new FlexibleWrapper(this$019.requireActivity());
                flexibleWrapper.openMapLocation(data5.getLoftlocationlat(), data5.getLoftlocationlon(), "Loft");
                return;
            default:
                // Every kind not matched above lands here, so owner must be a MyRequestFragment
                // and payload a FinalResultModelNew.
                final MyRequestFragment myRequestFragment = (MyRequestFragment) owner;
                final FinalResultModelNew curData = (FinalResultModelNew) payload;
                Intrinsics.checkNotNullParameter(myRequestFragment, "this$0");
                Intrinsics.checkNotNullParameter(curData, "$curData");
                // Posting to uploadQueue with setValue requires the main thread, which is where
                // click callbacks run.
                androidx.lifecycle.MutableLiveData liveEvent = myRequestFragment.getRaceViewModel().uploadQueue;
                RaceModelNew value8 = myRequestFragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(value8);
                String id = value8.getId();
                Uri parse2 = Uri.parse(curData.getImage());
                Intrinsics.checkNotNullExpressionValue(parse2, "parse(this)");
                String idRef = curData.getIdRef();
                RaceModelNew value9 = myRequestFragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(value9);
                // The current race id is passed in both the first and fourth positions, with the
                // parsed image URI, the result's idRef, the value 1 and null; a missing race value
                // makes the earlier checkNotNull throw before anything is queued.
                liveEvent.setValue(new ImageUploadServiceDataClass(id, parse2, idRef, value9.getId(), 1, null));
                BirdDetailBinding birdDetailBinding = myRequestFragment.binding;
                if (birdDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hiding the upload button once the request is queued stops another tap on it from
                // queueing the same image again.
                birdDetailBinding.uploadStatusButton.setVisibility(View.INVISIBLE);
                BirdDetailBinding birdDetailBinding2 = myRequestFragment.binding;
                if (birdDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                birdDetailBinding2.uploadStatusText.setText("Uploading Pls wait");
                BirdDetailBinding birdDetailBinding3 = myRequestFragment.binding;
                if (birdDetailBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Zero resource ids clear every compound drawable from the status text, leaving
                // only the "Uploading Pls wait" message.
                birdDetailBinding3.uploadStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                return;
        }
    }
}
