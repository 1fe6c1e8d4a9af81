/*
 * Routes several unrelated callbacks through one class: the int kind picks the branch, and first
 * and second hold the objects each branch needs, cast to the types that branch expects. The same
 * kind number means different things in each interface method, so kind 4 in onChanged and kind 4
 * in onCheckedChanged are unrelated. Task continuations remove a listener key from a
 * ListenerRegistry under its lock. Component factories either build a LibraryVersion from platform
 * details or wrap another component's factory in a trace section. LiveData observers react to
 * emitted values by navigating or by guarding participant removal, and chip listeners react to
 * chip selection.
 */
package app.config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import com.google.firebase.components.ComponentContainer;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.FirebaseCommonRegistrar;
import com.dranolix.racemanager.MainActivity;
import com.dranolix.racemanager.club.ClubActivity;
import com.dranolix.racemanager.club.join.JoinClubMapFragment;
import com.dranolix.racemanager.datamodel.BirdInfoModelRace;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.datamodel.SPreference;
import com.dranolix.racemanager.mainUI.AppMainActivity;
import com.dranolix.racemanager.mainUI.home.MainHomePageFragment;
import com.dranolix.racemanager.raceinfoUI.main.RaceMain;
import com.dranolix.racemanager.raceinfoUI.welnoLix.RaceWelnoLixFragment;
import com.dranolix.racemanager.raceinfoUI.result.ResultOthers;
import com.dranolix.racemanager.races.RaceActivity;
import com.dranolix.racemanager.races.detailView.JalnoRexFragment;
import com.dranolix.racemanager.races.raceRegister.RaceRegisterActivity;
import com.dranolix.racemanager.races.resultDetail.ResultDetailFragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import adapters.CategoryColorViewHolder;

import com.google.firebase.components.Component;
import app.core.SharedUtils;
import app.databinding.ProfileBindingBase;
import com.google.firebase.components.ComponentFactory;
import kotlin.jvm.internal.Intrinsics;
import app.libversion.LibraryVersion;
import libversion.PlatformInfo;
import libversion.PlatformKindInfo;
import rf.RaceViewModel;
import app.raceresult.ResultOthersArgs;

public final class ActionCallback implements Continuation, ComponentFactory, Observer, ChipGroup.OnCheckedChangeListener {
    /**
     * Selects the branch in whichever interface method is invoked. A kind with no matching case
     * falls to that method's default branch; in then() that branch throws.
     */
    public final int kind;
    /**
     * Captured owner object, usually the enclosing activity, fragment or view holder. Its type
     * depends on kind and on the method; a mismatch surfaces as a ClassCastException when the
     * branch casts it.
     */
    public final Object first;
    /**
     * Second captured value, such as an id, model or dialog builder, cast per branch just like
     * first.
     */
    public final Object second;

    /**
     * Stores the three values without checks; Kotlin-style null checks happen later, inside each
     * branch.
     */
    public ActionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // handleRealtimeConnection() (Firebase Remote Config realtime internals, Continuation kind 3) removed: library code that no app code selects.
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.kind) {
            case 0:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.first;
                String key = (String) this.second;
                // Locks on the same registry object that other code locks on, so this removal
                // cannot interleave with other changes made under that lock.
                synchronized (listenerRegistry) {
                    listenerRegistry.listeners.remove(key);
                }
                // Passes the incoming task through unchanged, so a continuation chained after this
                // one sees the original result or failure.
                return task;
            // Continuation kinds 1 and 2 (Firebase Remote Config fetch internals) removed: library code that no app code selects.
            default:
                throw new IllegalStateException("Unsupported kind " + this.kind);
        }
    }

    @Override // factory.ComponentFactory
    public final Object create(ComponentContainer container) {
        int kind = this.kind;
        Object captured = this.second;
        Object owner = this.first;
        // Kind 1 builds a version entry; every other kind falls to the tracing wrapper.
        switch (kind) {
            // ComponentFactory kind 0 (Firebase Functions registrar internals) removed: library code that no app code selects.
            case 1:
                String libraryName = (String) owner;
                PlatformInfo platformInfo = (PlatformInfo) captured;
                // Resolves the Context from the component container, so the Context component must
                // be registered for this to work.
                Context context = (Context) container.get(Context.class);
                String version;
                // The reported value depends on which platform detail this extractor describes.
                switch (((PlatformKindInfo) platformInfo).kind) {
                    // Kind 22 reports targetSdkVersion as a decimal string, for example 33 becomes
                    // "33". A null ApplicationInfo gives "".
                    case 22: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        version = "";
                        break;
                    }
                    case 23: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // get "" rather than touching a missing field.
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                            version = String.valueOf(applicationInfo.minSdkVersion);
                            break;
                        }
                        version = "";
                        break;
                    }
                    case 24: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Checks run in a fixed order and the first match wins, so a device
                        // reporting both the television and watch features is reported as "tv".
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                            break;
                        }
                        // The automotive feature is only checked on API 23+, and the embedded
                        // feature below only on API 26+; on older devices those branches are
                        // skipped.
                        if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                            break;
                        }
                        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                            break;
                        }
                        // A plain phone or tablet matches none of the feature checks and reports
                        // "".
                        version = "";
                        break;
                    }
                    default: {
                        // Any other platform kind reports the installing package's name; a null
                        // installer, for example a sideloaded app, yields "".
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            // Spaces and slashes become underscores, for example "a b/c" becomes
                            // "a_b_c".
                            version = installerPackageName.replace(' ', '_').replace('/', '_');
                            break;
                        }
                        version = "";
                        break;
                    }
                }
                // The library name comes from first and the derived string from the branch above.
                return new LibraryVersion(libraryName, version);
            default:
                String sectionName = (String) owner;
                Component tracedComponent = (Component) captured;
                try {
                    // Opens a trace section named by first before delegating to the wrapped
                    // component's own factory.
                    Trace.beginSection(sectionName);
                    return tracedComponent.getFactory().create(container);
                } finally {
                    // Runs in finally so the section is closed even when the wrapped factory
                    // throws; otherwise begin and end calls would be left unbalanced.
                    Trace.endSection();
                }
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object captured = this.second;
        Object owner = this.first;
        // Starts at 1 and is cleared only in kind 6 when the emitted string is non-empty.
        int emptyFlag = 1;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) owner;
                RaceModelNew raceModelNew = (RaceModelNew) captured;
                Boolean started = (Boolean) value;
                int mainMode = MainActivity.defaultMode;
                // Throws a NullPointerException naming the parameter if a captured value is null.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(raceModelNew, "$raceData1");
                // A null or false emission does nothing; only true leads on.
                if (started != null && started.booleanValue()) {
                    // Starts the main screen, then the race screen carrying the captured race, and
                    // finishes this activity. The race screen is started last, so it sits on top
                    // of the main screen.
                    mainActivity.startActivity(new Intent(mainActivity, AppMainActivity.class));
                    Intent raceIntent = new Intent(mainActivity, RaceActivity.class).putExtra("raceData", raceModelNew);
                    int raceMode = RaceActivity.defaultMode;
                    mainActivity.startActivity(raceIntent);
                    mainActivity.finish();
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) owner;
                String clubId = (String) captured;
                Boolean joined = (Boolean) value;
                int mainMode2 = MainActivity.defaultMode;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                Intrinsics.checkNotNullParameter(clubId, "$id");
                // On true, opens the club screen with the captured club id under "clubID" and
                // finishes this activity.
                if (joined != null && joined.booleanValue()) {
                    Intent intent = new Intent(mainActivity2, ClubActivity.class);
                    intent.putExtra("clubID", clubId);
                    mainActivity2.startActivity(intent);
                    mainActivity2.finish();
                    return;
                }
                return;
            case 2:
                AlertDialog alertDialog = (AlertDialog) owner;
                JoinClubMapFragment joinClubMapFragment = (JoinClubMapFragment) captured;
                Boolean done = (Boolean) value;
                int joinDefaultId = JoinClubMapFragment.defaultId;
                Intrinsics.checkNotNullParameter(alertDialog, "$alDialog");
                Intrinsics.checkNotNullParameter(joinClubMapFragment, "this$0");
                // Unlike kinds 0 and 1, a null emission here throws instead of being ignored.
                Intrinsics.checkNotNullExpressionValue(done, "it");
                if (done.booleanValue()) {
                    alertDialog.dismiss();
                    // Dismisses the dialog first, then pops the fragment's navigation back stack.
                    androidx.navigation.fragment.NavHostFragment.findNavController(joinClubMapFragment).popBackStack();
                    return;
                }
                return;
            case 3:
                MainHomePageFragment mainHomePageFragment = (MainHomePageFragment) owner;
                AlertDialog.Builder builder = (AlertDialog.Builder) captured;
                String linkStatus = (String) value;
                int homeState = MainHomePageFragment.defaultState;
                Intrinsics.checkNotNullParameter(mainHomePageFragment, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$alDialog");
                // A null status is ignored.
                if (linkStatus != null) {
                    // The value "nok" clears the stored opened link by putting nulls. Any other
                    // non-null string shows the dialog instead.
                    if (Intrinsics.areEqual(linkStatus, "nok")) {
                        new SPreference(mainHomePageFragment.requireContext()).putOpenedLink(null, null);
                        return;
                    } else {
                        // Builds a fresh dialog from the builder each time a non-"nok" value
                        // arrives, so repeated emissions show repeated dialogs.
                        builder.create().show();
                        return;
                    }
                }
                return;
            case 4:
                RaceMain raceMain = (RaceMain) owner;
                String uid = (String) captured;
                ArrayList racers = (ArrayList) value;
                Intrinsics.checkNotNullParameter(raceMain, "this$0");
                Intrinsics.checkNotNullParameter(uid, "$uid");
                // A null list does nothing. An empty list has no matches, so the removal goes
                // ahead.
                if (racers != null) {
                    ArrayList matches = new ArrayList();
                    // Collects every racer whose uid equals the captured uid. For example, with
                    // uids ["a","b"] and "b" captured, one racer matches.
                    for (Object racer : racers) {
                        if (Intrinsics.areEqual(((RacerModel) racer).getUid(), uid)) {
                            matches.add(racer);
                        }
                    }
                    // The removal is allowed only when no racer in the list has this uid; any
                    // match shows the refusal message instead.
                    if (matches.isEmpty()) {
                        app.race2.RaceViewModel raceInfoViewModel = raceMain.viewModel;
                        if (raceInfoViewModel != null) {
                            raceInfoViewModel.removeParticipant(uid);
                            return;
                        } else {
                            // Reached only if the view model was never assigned; this throws, so
                            // the null is never thrown.
                            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                            throw null;
                        }
                    }
                    raceMain.showMessage("User has already taken a TAG photo. Kickout not allowed");
                    return;
                }
                return;
            case 5:
                RaceWelnoLixFragment raceWelnoLixFragment = (RaceWelnoLixFragment) owner;
                String uid2 = (String) captured;
                ArrayList racers2 = (ArrayList) value;
                Intrinsics.checkNotNullParameter(raceWelnoLixFragment, "this$0");
                Intrinsics.checkNotNullParameter(uid2, "$uid");
                if (racers2 != null) {
                    ArrayList matches2 = new ArrayList();
                    for (Object racer2 : racers2) {
                        if (Intrinsics.areEqual(((RacerModel) racer2).getUid(), uid2)) {
                            matches2.add(racer2);
                        }
                    }
                    // Same guard as kind 4 but for this fragment: any matching racer blocks the
                    // removal and shows a dialog instead.
                    if (!matches2.isEmpty()) {
                        SharedUtils.showMessageDialog(raceWelnoLixFragment, "User has already taken a TAG photo. Kickout not allowed");
                        return;
                    }
                    int partiState = RaceWelnoLixFragment.defaultState;
                    raceWelnoLixFragment.getViewModel().removeParticipant(uid2);
                    return;
                }
                return;
            case 6:
                String deviceId = (String) owner;
                RaceActivity raceActivity = (RaceActivity) captured;
                String result = (String) value;
                int raceMode2 = RaceActivity.defaultMode;
                Intrinsics.checkNotNullParameter(deviceId, "$deviceID");
                Intrinsics.checkNotNullParameter(raceActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "it");
                // For example, "abc" has length 3, which clears the flag and continues; "" keeps
                // the flag at 1 and returns.
                if (result.length() != 0) {
                    emptyFlag = 0;
                }
                if (emptyFlag == 0) {
                    RaceViewModel raceViewModel = raceActivity.viewModel;
                    if (raceViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Object supervisorName = raceViewModel.supervisorNameLive.getValue();
                    // Throws if the supervisor name LiveData has no value yet.
                    Intrinsics.checkNotNull(supervisorName);
                    // Registration is launched only when the captured device id differs from the
                    // supervisor name; an equal value ends here silently.
                    if (!Intrinsics.areEqual(deviceId, supervisorName)) {
                        Intent registerIntent = new Intent(raceActivity, RaceRegisterActivity.class);
                        RaceViewModel raceViewModel2 = raceActivity.viewModel;
                        if (raceViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The current race must already be loaded; a null value throws at the
                        // check below.
                        Object race = raceViewModel2.raceLiveData.getValue();
                        Intrinsics.checkNotNull(race);
                        registerIntent.putExtra("raceid", ((RaceModelNew) race).getId());
                        RaceViewModel raceViewModel3 = raceActivity.viewModel;
                        if (raceViewModel3 != null) {
                            registerIntent.putExtra("user", raceViewModel3.userId);
                            registerIntent.putExtra("deviceID", deviceId);
                            // Request code 1121 lets the activity recognise this registration's
                            // result in its result callback.
                            raceActivity.startActivityForResult(registerIntent, 1121);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    return;
                }
                return;
            case 7:
                JalnoRexFragment jalnoRexFragment = (JalnoRexFragment) owner;
                String uid3 = (String) captured;
                List results = (List) value;
                Intrinsics.checkNotNullParameter(jalnoRexFragment, "this$0");
                Intrinsics.checkNotNullParameter(uid3, "$uid");
                // Matches against each result's user uid rather than a racer uid; a null list does
                // nothing.
                if (results != null) {
                    ArrayList matches3 = new ArrayList();
                    for (Object resultItem : results) {
                        if (Intrinsics.areEqual(((ResultModel) resultItem).getUser().getUid(), uid3)) {
                            matches3.add(resultItem);
                        }
                    }
                    if (!matches3.isEmpty()) {
                        SharedUtils.showMessageDialog(jalnoRexFragment, "User has already taken a TAG photo. Kickout not allowed");
                        return;
                    }
                    int detailState = JalnoRexFragment.defaultState;
                    // Runs only when no result belongs to this uid; the call is removeParti, not
                    // removeParticipant.
                    jalnoRexFragment.getViewModel().removeParti(uid3);
                    return;
                }
                return;
            default:
                // This is the same logic as kind 7 for the RaceWelnoLixFragment in the races
                // package, not the raceinfoUI one.
                com.dranolix.racemanager.races.welnoLix.RaceWelnoLixFragment raceWelnoLixFragment2 = (com.dranolix.racemanager.races.welnoLix.RaceWelnoLixFragment) owner;
                String uid4 = (String) captured;
                List results2 = (List) value;
                Intrinsics.checkNotNullParameter(raceWelnoLixFragment2, "this$0");
                Intrinsics.checkNotNullParameter(uid4, "$uid");
                // Null list is ignored; an empty list lets the removal proceed.
                if (results2 != null) {
                    ArrayList matches4 = new ArrayList();
                    for (Object resultItem2 : results2) {
                        if (Intrinsics.areEqual(((ResultModel) resultItem2).getUser().getUid(), uid4)) {
                            matches4.add(resultItem2);
                        }
                    }
                    // Any result already held by this uid blocks the removal.
                    if (!matches4.isEmpty()) {
                        SharedUtils.showMessageDialog(raceWelnoLixFragment2, "User has already taken a TAG photo. Kickout not allowed");
                        return;
                    }
                    int partiState2 = com.dranolix.racemanager.races.welnoLix.RaceWelnoLixFragment.defaultState;
                    raceWelnoLixFragment2.getViewModel().removeParti(uid4);
                    return;
                }
                return;
        }
    }

    @Override // components.CheckedChangeListener
    public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        // Holds the first bird whose id matches, and is used only by the default branch.
        Object found = null;
        switch (this.kind) {
            case 4:
                CategoryColorViewHolder categoryColorViewHolder = (CategoryColorViewHolder) this.first;
                RaceModelNew raceModelNew = (RaceModelNew) this.second;
                int defaultValue = CategoryColorViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(categoryColorViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(raceModelNew, "$raceModel");
                Intrinsics.checkNotNullParameter(chipGroup, "group");
                ProfileBindingBase profileBindingBase = categoryColorViewHolder.binding;
                // Looks the id up in the binding's own chip group rather than in the group passed
                // to this method.
                View checkedView = profileBindingBase.catAddChipGroupApproval1.findViewById(checkedId);
                if (checkedView != null) {
                    // The checked chip's tag, as a string, decides the colour applied to the
                    // binding for this race. If no view is found, nothing changes.
                    CategoryColorViewHolder.applyCategoryColor(profileBindingBase, raceModelNew, ((Chip) checkedView).getTag().toString());
                    return;
                }
                return;
            case 5:
                ResultOthers resultOthers = (ResultOthers) this.first;
                RacerModel racerModel = (RacerModel) this.second;
                int defaultFlag = ResultOthers.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(resultOthers, "this$0");
                Intrinsics.checkNotNullParameter(racerModel, "$data");
                Intrinsics.checkNotNullParameter(chipGroup, "group");
                // If no view has the checked id, the selection is reset below.
                View checkedView2 = chipGroup.findViewById(checkedId);
                if (checkedView2 != null) {
                    // The chip's tag is stored as the selected bird id before the search, so it
                    // stays set when a bird is found.
                    resultOthers.selectedBirdId = ((Chip) checkedView2).getTag().toString();
                    ResultOthersArgs resultOthersArgs = resultOthers.fragmentArgs;
                    if (resultOthersArgs != null) {
                        BirdInfoModelRace[] birds = resultOthersArgs.birdList;
                        // Throws if the args carry no bird list.
                        Intrinsics.checkNotNull(birds);
                        int length = birds.length;
                        Object matchedBird = null;
                        int index = 0;
                        // Linear search for the first bird whose id equals the selected id. For
                        // example, with ids ["b1","b2"] and tag "b2", the match is found at index
                        // 1.
                        while (true) {
                            if (index < length) {
                                Object candidate = birds[index];
                                if (Intrinsics.areEqual(((BirdInfoModelRace) candidate).getId(), resultOthers.selectedBirdId)) {
                                    matchedBird = candidate;
                                    break;
                                }
                                index++;
                            } else {
                                break;
                            }
                        }
                        // A match is shown using the racer's ir and or values with true as the
                        // last flag.
                        if (((BirdInfoModelRace) matchedBird) != null) {
                            resultOthers.populateBird((BirdInfoModelRace) matchedBird, racerModel.getIr(), racerModel.getOr(), true);
                            return;
                        }
                        // No bird has the tag's id, so the selection, bird and action visibility
                        // are reset the same way as when no chip is found.
                        resultOthers.selectedBirdId = "";
                        resultOthers.bird = new BirdInfoModelRace();
                        resultOthers.setActionVisibility(false);
                        return;
                    }
                    // Reached when the fragment args were never assigned; this throws.
                    Intrinsics.throwUninitializedPropertyAccessException("args");
                    throw null;
                }
                // No checked view: clears the selected id, replaces the bird with an empty model
                // and hides the actions.
                resultOthers.selectedBirdId = "";
                resultOthers.bird = new BirdInfoModelRace();
                resultOthers.setActionVisibility(false);
                return;
            default:
                ResultDetailFragment resultDetailFragment = (ResultDetailFragment) this.first;
                ResultModel resultModel = (ResultModel) this.second;
                Intrinsics.checkNotNullParameter(resultDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(resultModel, "$data");
                Intrinsics.checkNotNullParameter(chipGroup, "group");
                View checkedView3 = chipGroup.findViewById(checkedId);
                if (checkedView3 != null) {
                    resultDetailFragment.setChipBirdId(((Chip) checkedView3).getTag().toString());
                    // Throws at the check below if the fragment holds no bird list.
                    List birdList = resultDetailFragment.getBirdList();
                    Intrinsics.checkNotNull(birdList);
                    // Iterates in list order and stops at the first id match, leaving found null
                    // if none matches.
                    Iterator iterator = birdList.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (Intrinsics.areEqual(((BirdInfoModelRace) next).getId(), resultDetailFragment.getChipBirdId())) {
                                found = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    BirdInfoModelRace birdInfoModelRace = (BirdInfoModelRace) found;
                    if (birdInfoModelRace != null) {
                        // Unlike kind 5, the ir and or values come from the result nested in the
                        // ResultModel.
                        resultDetailFragment.populateBird(birdInfoModelRace, resultModel.getResult().getIr(), resultModel.getResult().getOr(), true);
                        return;
                    }
                    // Same reset as when no chip is found, so the fragment never keeps a stale
                    // bird after a failed lookup.
                    resultDetailFragment.setChipBirdId("");
                    resultDetailFragment.setBird(new BirdInfoModelRace());
                    resultDetailFragment.setActionVisibility(false);
                    return;
                }
                resultDetailFragment.setChipBirdId("");
                resultDetailFragment.setBird(new BirdInfoModelRace());
                resultDetailFragment.setActionVisibility(false);
                return;
        }
    }
}
