/*
 * Routes clicks from list rows and dialog buttons to per-screen actions, so one listener class
 * serves many call sites. Each instance holds three untyped references plus an integer kind.
 * onClick switches on kind and casts the references to the types that branch expects, so a
 * constructor call must pair the kind with matching objects or the cast throws ClassCastException.
 * Some branches switch again on the kind field of a RaceActionCallbacks listener to pick the
 * hosting fragment. Branches end in one of these ways: navigating, starting RaceActivity, toggling
 * a view-model selection, writing picked values into bindings and closing a dialog, or starting
 * Firebase Remote Config and Realtime Database requests whose results go to separate callback
 * objects.
 */
package app.ui.clicks;

import app.core.SharedUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import adapters.BirdItemViewHolder;
import adapters.CatItemViewHolder;
import adapters.MultiAdapter;
import adapters.PointsViewHolder2;
import adapters.RaceViewHolder;
import adapters.ResultItemClickListener;
import adapters.ResultViewHolder;
import adapters.ResultClickCallbacks;
import app.ui.handlers.FirebaseResultCallback;
import app.support2.FirebaseDatabaseHolder;
import app.databinding.AbstractChipsBinding;
import app.databinding.AbstractResultBinding;
import app.databinding.BaseEditDialogBinding;
import app.databinding.PasswordRowBindingBase;
import app.databinding.NumberPickerBase;
import app.databinding.NumberPickerBaseBinding;
import app.databinding.ProfileBindingBase;
import app.listeners2.ProviderFailureListener;
import club.dortara.RaceActionCallbacks;
import club.norrito.ClubResultFragmentHolder;
import club.norrito.ResultItemData;
import tasks.OnCompleteHandler;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.birds.add.BirdsAdd;
import com.dranolix.racemanager.club.ClubHistoryFragment;
import com.dranolix.racemanager.club.overAllResult.PartiWiseResultModel;
import com.dranolix.racemanager.club.raceList.RaceListForPointsFragment;
import com.dranolix.racemanager.club.selectRaceForPoints.SelectRaceForPointsFragment;
import com.dranolix.racemanager.datamodel.BirdInfoModelRace;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.FinalResultModel;
import com.dranolix.racemanager.datamodel.FinalResultModelNew;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.mainUI.CreateRace;
import com.dranolix.racemanager.mainUI.globalRace.MainGlobalRaceListFragment;
import com.dranolix.racemanager.mainUI.history.MainHistory;
import com.dranolix.racemanager.mainUI.home.MainHome;
import com.dranolix.racemanager.mainUI.home.MainHomePageFragment;
import com.dranolix.racemanager.raceinfoUI.birds.RaceBirds;
import com.dranolix.racemanager.raceinfoUI.request.FendaVel;
import com.dranolix.racemanager.races.RaceActivity;
import com.dranolix.racemanager.races.approval.FendaVelFragment;
import com.dranolix.racemanager.races.birds.RaceBirdsPageFragment;
import com.dranolix.racemanager.races.federation.federationRaces.FederationRacesListFragment;
import com.dranolix.racemanager.races.home.RaceHomeFragment;
import com.dranolix.racemanager.races.resultDetail.ResultDetailFragment;





import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;




import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

// Click listener that runs one of several handlers, chosen by kind.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * The three references have no fixed role; their meaning and type depend on kind. For kind 6,
     * for example, they are a picker binding, the BirdsAdd screen and the dialog to close.
     */
    public final Object listener;
    public final Object item;
    public final Object owner;
    public final int kind;

    /**
     * Stores the references without checks; nothing is cast until onClick runs, so a mismatched
     * kind and argument set only fails on the first click.
     */
    public ClickDispatcher(Object listener, Object item, Object owner, int kind) {
        this.listener = listener;
        this.item = item;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns on every path it takes, so no branch falls through into the next one.
        switch (kind) {
            // Kind 0 was R8-merged FirebaseUI code (sign-in method picker), selected only by that library.
            case 1: {
        // Kind 1 is a bird row in a race list; the bird id and the row's first text view are taken
        // before the host screen is chosen.
        BirdInfoModelRace race = (BirdInfoModelRace) item;
        BirdItemViewHolder holder = (BirdItemViewHolder) owner;
        String id = race.getId();
        TextView name = holder.binding.firstText;

        // The listener's own kind tells which fragment hosts the list: 0 means RaceBirds and any
        // other value means RaceBirdsPageFragment.
        int i2 = ((RaceActionCallbacks) listener).kind;
        Fragment fragment = ((RaceActionCallbacks) listener).fragment;
        switch (i2) {
            case 0: {
                    RaceBirds raceBirds = (RaceBirds) fragment;
            NavHostFragment.findNavController(raceBirds);
                    // Only reads the tag list; nothing more happens for this screen.
                    raceBirds.viewModelMain.getTagList().isEmpty();
                    return;
            }
            default: {
                RaceBirdsPageFragment raceBirdsPageFragment = (RaceBirdsPageFragment) fragment;
    
                    // The category list is passed only when the race has more than one category;
                    // with one or none, cats stays null and catList is stored as null.
                    List cats = ((RaceModelNew) raceBirdsPageFragment.getRaceViewModel().raceLiveData.getValue()).getCat().size() > 1 ? CollectionsKt.toList((Iterable) ((RaceModelNew) raceBirdsPageFragment.getRaceViewModel().raceLiveData.getValue()).getCat().values()) : null;
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
    
                    // The text view's transition name becomes the shared-element key;
                    // requireNonNull throws a NullPointerException if the row was never given a
                    // transition name.
                    String transitionName = ViewCompat.getTransitionName(name);
                    Objects.requireNonNull(transitionName);
                    linkedHashMap.put(name, transitionName);
                    FragmentNavigator.Extras navigatorExtras = new FragmentNavigator.Extras.Builder().addSharedElements(linkedHashMap).build();
                    NavController findNavController = NavHostFragment.findNavController(raceBirdsPageFragment);
                    String userID = raceBirdsPageFragment.getRacerId();
                    String raceID = ((RaceModelNew) raceBirdsPageFragment.getRaceViewModel().raceLiveData.getValue()).getId();
                    boolean imageLiveData = raceBirdsPageFragment.getRaceViewModel().liveDataChip;
                    // Status 4 counts as published here, the same value the race-selection branch
                    // below checks before it allows a race to be added.
                    boolean isPublished = ((RaceModelNew) raceBirdsPageFragment.getRaceViewModel().raceLiveData.getValue()).getStatus() == 4;
                    CatModel[] array = cats != null ? (CatModel[]) ((Collection) cats).toArray(new CatModel[0]) : null;
                    
                    Bundle bundle = new Bundle();
                    bundle.putString("birdID", id);
                    bundle.putString("uid", userID);
                    bundle.putString("raceID", raceID);
                    // The race view model's liveDataChip flag is what travels under the
                    // isAdminCalled key.
                    bundle.putBoolean("isAdminCalled", imageLiveData);
                    bundle.putBoolean("isPublished", isPublished);
                    bundle.putParcelableArray("catList", array);
                    // Navigates with the bundle and the shared-element extras so the tapped name
                    // animates into the destination; the null argument means no NavOptions are
                    // applied.
                    findNavController.navigate(R.id.action_raceBirdsPageFragment_to_birdsAdd2, bundle, null, navigatorExtras);
                            return;
            }
        }
            }
            case 2: {
        // Kind 2 is a category result row, and the row's image view is handed to openResultDetails
        // along with the result.
        app.navargs.RaceHomeRef resultClickCallbacks = (app.navargs.RaceHomeRef) listener;
        ResultModel resultModel = (ResultModel) item;
        CatItemViewHolder catItemViewHolder = (CatItemViewHolder) owner;
        ImageView imageView = catItemViewHolder.binding.imageView;
        // Any exception thrown while opening the details is caught and dropped, so a failed open
        // leaves the screen unchanged and shows no message.
        try {
            RaceHomeFragment.openResultDetails(resultClickCallbacks.fragment, resultModel, imageView);
        } catch (Exception unused) {
        }
                return;
            }
            case 3: {
        // Kind 3 is a race row reused on seven screens. The RaceActionCallbacks kind picks the
        // screen: 0 is ClubHistoryFragment, 5 is MainHomePageFragment, and any value outside 0 to
        // 5 means FederationRacesListFragment.
        RaceModelNew raceModelNew = (RaceModelNew) item;
        RaceViewHolder raceViewHolder = (RaceViewHolder) owner;
        AbstractResultBinding binding = raceViewHolder.binding;
        int i2 = ((RaceActionCallbacks) listener).kind;
        Fragment fragment = ((RaceActionCallbacks) listener).fragment;
        switch (i2) {
            case 0:
                ClubHistoryFragment.Companion.openRace((ClubHistoryFragment) fragment, raceModelNew);
                return;
            case 1:
                RaceListForPointsFragment.Companion.openRace((RaceListForPointsFragment) fragment, raceModelNew);
                return;
            case 2: {
                SelectRaceForPointsFragment selectRaceForPointsFragment = (SelectRaceForPointsFragment) fragment;
                // Toggles the race id in the selection: an already selected race is always
                // removed, while adding one is checked first.
                if (selectRaceForPointsFragment.viewModel.selectedItems.contains(raceModelNew.getId())) {
                    selectRaceForPointsFragment.viewModel.selectedItems.remove(raceModelNew.getId());
                    } else {
                    // A race that is not published (status other than 4) may be added only when
                    // the club's federationLive flag is set. Otherwise a dialog appears and the
                    // early return skips the border update, so the card keeps its look.
                    if (raceModelNew.getStatus() != 4) {
                        Object value = selectRaceForPointsFragment.getRaceViewModel().clubInfo.getValue();
                        if (!((ClubInfoModel) value).getFederationLive()) {
                            SharedUtils.showMessageDialog(selectRaceForPointsFragment, "This race is not published yet.\nOnly published race can be added");
                            return;
                        }
                    }
                        selectRaceForPointsFragment.viewModel.selectedItems.add(raceModelNew.getId());
                    }
                // Redraws the card border after either toggle so the row shows its new selected
                // state.
                SelectRaceForPointsFragment.Companion.updateCardBorder(selectRaceForPointsFragment, binding, raceModelNew);
                return;
            }
            case 3: {
                MainGlobalRaceListFragment mainGlobalRaceListFragment = (MainGlobalRaceListFragment) fragment;
                // A race with no admins is reported as corrupted and is not opened.
                if (raceModelNew.getAdmins().isEmpty()) {
            SharedUtils.showMessageDialog(mainGlobalRaceListFragment, "This Race Data is Missing. File corrupted");
            return;
                }
                        Intent intent = new Intent(mainGlobalRaceListFragment.requireActivity(), RaceActivity.class);
                        intent.putExtra("raceData", raceModelNew);
                        // onlyView is set only for the global list; the federation branch below
                        // starts the same activity without it.
                        intent.putExtra("onlyView", true);
            mainGlobalRaceListFragment.requireActivity().startActivity(intent);
            return;
            }
            case 4: {
                MainHistory mainHistory = (MainHistory) fragment;
                mainHistory.openRace(raceModelNew);
            return;
            }
            case 5: {
                MainHomePageFragment mainHomePageFragment = (MainHomePageFragment) fragment;
                mainHomePageFragment.openResult(raceModelNew);
            return;
            }
            default: {
                FederationRacesListFragment federationRacesListFragment = (FederationRacesListFragment) fragment;
                // Compares against the race already loaded in this screen's view model, so tapping
                // the current race shows a message instead of starting another RaceActivity.
                if(Objects.equals(raceModelNew.getId(), ((RaceModelNew) federationRacesListFragment.getRaceViewModel().raceLiveData.getValue()).getId())){
                        SharedUtils.showMessageDialog(federationRacesListFragment, "Same race is already opened");
                    } else {
                        // After the same-race check, the empty-admins check applies just as it
                        // does in the global list.
                        if(raceModelNew.getAdmins().isEmpty()){
                        SharedUtils.showMessageDialog(federationRacesListFragment, "This Race Data is Missing. File corrupted");
                    }
                    else {
                    Intent intent2 = new Intent(federationRacesListFragment.requireActivity(), RaceActivity.class);
                    intent2.putExtra("raceData", raceModelNew);
                    federationRacesListFragment.requireActivity().startActivity(intent2);
                    }
                return;
                }
            return;
            }
        }
            }
            case 4: {
        // Kind 4 forwards the result and its card view to the callback, which decides what the
        // click does.
        ResultClickCallbacks resultItemClickListener = (ResultClickCallbacks) listener;
        ResultModel resultModel2 = (ResultModel) item;
        ResultViewHolder resultViewHolder = (ResultViewHolder) owner;
        CardView cardView = resultViewHolder.binding.cardBorder;
        resultItemClickListener.onResultClick(resultModel2, cardView);
                return;
            }
            case 5: {
        final MultiAdapter pointsAdapter = (MultiAdapter) listener;
        final PartiWiseResultModel partiWiseResultModel = (PartiWiseResultModel) item;
        final PointsViewHolder2 pointsViewHolder2 = (PointsViewHolder2) owner;
        // Kind 5 takes the adapter's secondary object as the holder of the fragment whose
        // NavController performs the navigation.
        ClubResultFragmentHolder clubResultFragmentHolder = (ClubResultFragmentHolder) pointsAdapter.secondary;
        
        ConstraintLayout constraintLayout = pointsViewHolder2.completeLayout;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String transitionName = ViewCompat.getTransitionName(constraintLayout);
        Objects.requireNonNull(transitionName);
        linkedHashMap.put(constraintLayout, transitionName);
        FragmentNavigator.Extras navigatorExtras = new FragmentNavigator.Extras.Builder().addSharedElements(linkedHashMap).build();
        NavController findNavController = NavHostFragment.findNavController(clubResultFragmentHolder.fragment);
        // The same transition name is read again and passed inside ResultItemData, so the
        // destination receives the name the shared element was registered under.
        String transitionName2 = ViewCompat.getTransitionName(constraintLayout);
        Objects.requireNonNull(transitionName2);
        findNavController.navigate(new ResultItemData(partiWiseResultModel, transitionName2), navigatorExtras);
                return;
            }
            case 6: {
        NumberPickerBaseBinding _binding = (NumberPickerBaseBinding) listener;
        BirdsAdd add2 = (BirdsAdd) item;
        AlertDialog dialog = (AlertDialog) owner;
        // Kind 6 stores the picked year on the screen first, then fills the field from getYear().
        add2.setYear(_binding.numberPicker.getValue());
        add2.getBinding().textLayoutYear.setText(String.valueOf(add2.getYear()));
        dialog.dismiss();
                return;
            }
            case 7: {
        final CreateRace createRace = (CreateRace) listener;
        final String URLimage = (String) item;
        final String other = (String) owner;
        // Kind 7 ignores the click while the progress overlay is visible, so repeated taps cannot
        // start a second save.
        if (createRace.getBinding().progressOverlay.getVisibility() != View.VISIBLE) {
            // The checks run in order and stop at the first failure: name, then date, then entry
            // fee.
            if (createRace.getBinding().nameInput.getText().toString().length() == 0) {
            Toast.makeText(createRace, "Race Name Cann't be empty", Toast.LENGTH_LONG).show();
            } else if (createRace.getBinding().dateInput.getText().toString().length() == 0) {
            Toast.makeText(createRace, "Race Date not selected", Toast.LENGTH_LONG).show();
            } else if (createRace.getBinding().entryFeeInput.getText().toString().length() == 0) {
            // An empty entry fee is flagged and filled with 200, but nothing is submitted; the
            // user must tap again to go on with that default.
            createRace.getBinding().entryFeeInput.setError("Should not be empty,default value is 200");
            createRace.getBinding().entryFeeInput.setText("200");
        } else {
                // The description is trimmed of surrounding whitespace, so "  fast  " becomes
                // "fast", before it is handed to both result handlers.
                final String TextNew = StringsKt.trim((CharSequence) createRace.getBinding().descriptionInput.getText().toString()).toString();
                // The overlay is shown before any async work starts, so from this point the guard
                // above rejects further taps.
                createRace.getBinding().progressOverlay.setVisibility(View.VISIBLE);
        
                FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
                // A zero minimum fetch interval makes this fetch always reach the server.
                FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
                // continueWithTask starts the fetch only after the new settings are applied.
                // Completion goes to OnCompleteHandler and failure to ProviderFailureListener;
                // both are registered with the activity, so they are removed when it stops.
                instance.setConfigSettingsAsync(configSettings).continueWithTask(task -> instance.fetchAndActivate()).addOnCompleteListener(createRace, new OnCompleteHandler(instance, createRace, TextNew, other, URLimage, 1))
                        .addOnFailureListener(createRace, new ProviderFailureListener(createRace, TextNew, other, URLimage, 2));
            }
        }
                return;
            }
            case 8: {
        PasswordRowBindingBase passwordInput = (PasswordRowBindingBase) listener;
        CreateRace createRace2 = (CreateRace) item;
        AlertDialog alertDialog = (AlertDialog) owner;
        // Kind 8 reduces the typed text to letters and digits and upper-cases it, so " a-1 "
        // becomes "A1".
        String passwordText = passwordInput.passwordInput.getText().toString();
        StringBuilder sb = new StringBuilder();
        int length = passwordText.length();
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = passwordText.charAt(i2);
            if (Character.isLetterOrDigit(charAt)) {
            sb.append(charAt);
            }
        }
        String sb2 = sb.toString();
        // The emptiness check runs on the filtered text, so input made only of symbols or spaces
        // is rejected as empty.
        boolean z = sb2.length() > 0;
        TextView textView = passwordInput.passwordInput;
        if (z) {
            ArrayList<String> arrayList = createRace2.categories;
            String upperCase = sb2.toUpperCase();
            // Names are stored upper-case, so "a1" and "A1" count as the same entry and the second
            // one is refused.
            if (arrayList.contains(upperCase)) {
            textView.setError("Already name exits!!");
        } else {
            ArrayList<String> arrayList2 = createRace2.categories;
            String upperCase2 = sb2.toUpperCase();
            arrayList2.add(upperCase2);
            // The chip row is rebuilt after the add; the dialog closes only on success, so an
            // error message stays visible.
            createRace2.refreshCategoryChips(false);
            alertDialog.dismiss();
                }
                    } else {
            textView.setError("Can''t be empty");
        }
                return;
            }
            case 9: {
        BaseEditDialogBinding _binding2 = (BaseEditDialogBinding) listener;
        AlertDialog alertDialog2 = (AlertDialog) item;
        MainHome mainHome = (MainHome) owner;
        // Kind 9 requires the typed text to equal the AdminPass remote config value exactly. On a
        // match the dialog closes before the create-race screen opens; otherwise only a toast
        // appears and the dialog stays open.
        String string = FirebaseRemoteConfig.getInstance().getString("AdminPass");
        if (Objects.equals(string, _binding2.inputText.getText().toString())) {
            alertDialog2.dismiss();
            mainHome.openCreateRace();
        } else {
            Toast.makeText(mainHome.requireContext(), "Wrong Password", Toast.LENGTH_SHORT).show();
        }
                return;
            }
            case 10: {
        FendaVel fendaVel = (FendaVel) listener;
        String resID = (String) item;
        FinalResultModel data1 = (FinalResultModel) owner;
                // Kind 10 reads the Realtime Database .info/connected path once and passes
                // FirebaseResultCallback the screen, the result id and the result data.
                FirebaseDatabaseHolder.database.getReference(".info/connected").addListenerForSingleValueEvent(new FirebaseResultCallback(fendaVel, resID, data1, 1));
                return;
            }
            case 11: {
        NumberPickerBase lay = (NumberPickerBase) listener;
        final ProfileBindingBase binding1 = (ProfileBindingBase) item;
        AlertDialog alertDialog3 = (AlertDialog) owner;
        String str3 = "Nos Bird- ";

        final int value = lay.picker.getValue();
        // Kind 11 counts an empty or unparsable delay field as 0.
        Integer num = StringsKt.toIntOrNull(lay.input.getText().toString());
        final int intValue = num != null ? num.intValue() : 0;
        // One bird gives "Nos Bird- 1" with no delay; three birds with a delay input of 5 give
        // "Nos Bird- 3; Delay-5 Sec".
        if (value == 1) {
            str3 = str3 + value;
        } else {
            str3 = str3 + value + "; Delay-" + intValue + " Sec";
        }
        
        binding1.birdDetail.setText(str3);
        // The raw numbers are kept in hints, apart from the formatted text: phno's hint holds the
        // bird count and birdDetail's hint holds the delay.
        binding1.phno.setHint(String.valueOf(value));
        binding1.birdDetail.setHint(String.valueOf(intValue));
        alertDialog3.dismiss();
                return;
            }
            case 12: {
        FendaVelFragment fendaVelFragment = (FendaVelFragment) listener;
        final FinalResultModelNew finalResultModelNew = (FinalResultModelNew) item;
        AlertDialog alertDialog4 = (AlertDialog) owner;
                // Kind 12 hands the approval to the view model and closes the dialog without
                // waiting for a result.
                fendaVelFragment.getRaceViewModel().submitApproval(finalResultModelNew);
                alertDialog4.dismiss();
                return;
            }
            default: {
        // Any kind not listed above writes the picked number as text into the detail screen's
        // toolbar field and closes the dialog.
        NumberPickerBaseBinding _binding3 = (NumberPickerBaseBinding) listener;
        ResultDetailFragment resultDetailFragment = (ResultDetailFragment) item;
        AlertDialog alertDialog5 = (AlertDialog) owner;
        int value2 = _binding3.numberPicker.getValue();
        AbstractChipsBinding abstractChipsBinding = resultDetailFragment.binding;
        
        abstractChipsBinding.toolbarSection.textLayoutYear.setText(String.valueOf(value2));
        alertDialog5.dismiss();
                return ;
            }
        }
    }
}
