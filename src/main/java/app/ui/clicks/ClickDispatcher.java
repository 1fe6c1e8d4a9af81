package app.ui.clicks;

import app.core.SharedUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import adapters.BirdItemViewHolder;
import adapters.CatItemViewHolder;
import adapters.PointsAdapter;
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
import databinding.CategoryDialogBinding;
import app.databinding.NumberPickerBase;
import app.databinding.NumberPickerBaseBinding;
import app.databinding.ProfileBindingBase;
import app.listeners2.ProviderFailureListener;
import club.dortara.RaceActionCallbacks;
import club.norrito.ClubResultFragmentHolder;
import club.norrito.ResultItemData;
import tasks.OnCompleteHandler;
import tasks.TaskCallable;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.google.android.gms.tasks.Tasks;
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

import f2.g0_2;

import h1.o0_2;

import h2.e_2;

import j5.c_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import ml.k_2;
import ml.m_2;

import rd.b_2;

import t8.l_2;

import z.n_2;
import z.o_2;

// Click listener that runs one of several handlers, chosen by kind.
public final class ClickDispatcher implements View.OnClickListener {
    public final Object listener;
    public final Object item;
    public final Object owner;
    public final int kind;

    public ClickDispatcher(Object listener, Object item, Object owner, int kind) {
        this.listener = listener;
        this.item = item;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
        AuthMethodPickerActivity activity = (AuthMethodPickerActivity) listener;
        c_2 authState = (c_2) item;
        x4.c_2 authArgs = (x4.c_2) owner;
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getApplicationContext().getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            l_2.f(activity.findViewById(android.R.id.content), activity.getString(R.string.fui_no_internet), -1).g();
            return;
        }
        authState.j(activity.H().b, activity, authArgs.a);
                return;
            }
            case 1: {
        BirdInfoModelRace race = (BirdInfoModelRace) item;
        BirdItemViewHolder holder = (BirdItemViewHolder) owner;
        String id = race.getId();
        TextView name = holder.binding.birdsItemName;

        int i2 = ((RaceActionCallbacks) listener).kind;
        Fragment fragment = ((RaceActionCallbacks) listener).fragment;
        switch (i2) {
            case 0: {
                    RaceBirds raceBirds = (RaceBirds) fragment;
            o_2.n(raceBirds);
                    // Only reads the tag list; nothing more happens for this screen.
                    raceBirds.mainViewModel.tagList.isEmpty();
                    return;
            }
            default: {
                RaceBirdsPageFragment raceBirdsPageFragment = (RaceBirdsPageFragment) fragment;
    
                    List cats = ((RaceModelNew) raceBirdsPageFragment.getRaceViewModel().raceLiveData.d()).getCat().size() > 1 ? pi.o_2.z0((Iterable) ((RaceModelNew) raceBirdsPageFragment.getRaceViewModel().raceLiveData.d()).getCat().values()) : null;
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
    
                    String transitionName = o0_2.k(name);
                    Objects.requireNonNull(transitionName);
                    linkedHashMap.put(name, transitionName);
                    e_2 navigatorExtras = new e_2(linkedHashMap);
                    g0_2 findNavController = o_2.n(raceBirdsPageFragment);
                    String userID = raceBirdsPageFragment.selectedKey;
                    String raceID = ((RaceModelNew) raceBirdsPageFragment.getRaceViewModel().raceLiveData.d()).getId();
                    boolean imageLiveData = raceBirdsPageFragment.getRaceViewModel().liveDataChip;
                    boolean isPublished = ((RaceModelNew) raceBirdsPageFragment.getRaceViewModel().raceLiveData.d()).getStatus() == 4;
                    CatModel[] array = cats != null ? (CatModel[]) ((Collection) cats).toArray(new CatModel[0]) : null;
                    
                    Bundle bundle = new Bundle();
                    bundle.putString("birdID", id);
                    bundle.putString("uid", userID);
                    bundle.putString("raceID", raceID);
                    bundle.putBoolean("isAdminCalled", imageLiveData);
                    bundle.putBoolean("isPublished", isPublished);
                    bundle.putParcelableArray("catList", array);
                    findNavController.k(R.id.action_raceBirdsPageFragment_to_birdsAdd2, bundle, navigatorExtras);
                            return;
            }
        }
            }
            case 2: {
        ResultClickCallbacks resultClickCallbacks = (ResultClickCallbacks) listener;
        ResultModel resultModel = (ResultModel) item;
        CatItemViewHolder catItemViewHolder = (CatItemViewHolder) owner;
        ImageView imageView = catItemViewHolder.binding.image;
        try {
            RaceHomeFragment.showResultImage(resultClickCallbacks.fragment, resultModel, imageView);
        } catch (Exception unused) {
        }
                return;
            }
            case 3: {
        RaceModelNew raceModelNew = (RaceModelNew) item;
        RaceViewHolder raceViewHolder = (RaceViewHolder) owner;
        AbstractResultBinding binding = raceViewHolder.binding;
        int i2 = ((RaceActionCallbacks) listener).kind;
        Fragment fragment = ((RaceActionCallbacks) listener).fragment;
        switch (i2) {
            case 0:
                ClubHistoryFragment.onRaceClicked((ClubHistoryFragment) fragment, raceModelNew);
                return;
            case 1:
                RaceListForPointsFragment.onRaceClicked((RaceListForPointsFragment) fragment, raceModelNew);
                return;
            case 2: {
                SelectRaceForPointsFragment selectRaceForPointsFragment = (SelectRaceForPointsFragment) fragment;
                if (selectRaceForPointsFragment.viewModel.selectedItems.contains(raceModelNew.getId())) {
                    selectRaceForPointsFragment.viewModel.selectedItems.remove(raceModelNew.getId());
                    } else {
                    if (raceModelNew.getStatus() != 4) {
                        Object value = selectRaceForPointsFragment.getRaceViewModel().liveDataClubInfo.d();
                        if (!((ClubInfoModel) value).getFederationLive()) {
                            SharedUtils.showMessageDialog(selectRaceForPointsFragment, "This race is not published yet.\nOnly published race can be added");
                            return;
                        }
                    }
                        selectRaceForPointsFragment.viewModel.selectedItems.add(raceModelNew.getId());
                    }
                SelectRaceForPointsFragment.updateCardBorder(selectRaceForPointsFragment, binding, raceModelNew);
                return;
            }
            case 3: {
                MainGlobalRaceListFragment mainGlobalRaceListFragment = (MainGlobalRaceListFragment) fragment;
                if (raceModelNew.getAdmins().isEmpty()) {
            SharedUtils.showMessageDialog(mainGlobalRaceListFragment, "This Race Data is Missing. File corrupted");
            return;
                }
                        Intent intent = new Intent(mainGlobalRaceListFragment.h0(), RaceActivity.class);
                        intent.putExtra("raceData", raceModelNew);
                        intent.putExtra("onlyView", true);
            mainGlobalRaceListFragment.h0().startActivity(intent);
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
                if(Objects.equals(raceModelNew.getId(), ((RaceModelNew) federationRacesListFragment.getViewModel().raceLiveData.d()).getId())){
                        SharedUtils.showMessageDialog(federationRacesListFragment, "Same race is already opened");
                    } else {
                        if(raceModelNew.getAdmins().isEmpty()){
                        SharedUtils.showMessageDialog(federationRacesListFragment, "This Race Data is Missing. File corrupted");
                    }
                    else {
                    Intent intent2 = new Intent(federationRacesListFragment.h0(), RaceActivity.class);
                    intent2.putExtra("raceData", raceModelNew);
                    federationRacesListFragment.h0().startActivity(intent2);
                    }
                return;
                }
            return;
            }
        }
            }
            case 4: {
        ResultItemClickListener resultItemClickListener = (ResultItemClickListener) listener;
        ResultModel resultModel2 = (ResultModel) item;
        ResultViewHolder resultViewHolder = (ResultViewHolder) owner;
        CardView cardView = resultViewHolder.binding.cardLayout;
        resultItemClickListener.onResultClick(resultModel2, cardView);
                return;
            }
            case 5: {
        final PointsAdapter pointsAdapter = (PointsAdapter) listener;
        final PartiWiseResultModel partiWiseResultModel = (PartiWiseResultModel) item;
        final PointsViewHolder2 pointsViewHolder2 = (PointsViewHolder2) owner;
        ClubResultFragmentHolder clubResultFragmentHolder = (ClubResultFragmentHolder) pointsAdapter.holder;
        
        ConstraintLayout constraintLayout = pointsViewHolder2.completeLayout;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String transitionName = o0_2.k(constraintLayout);
        Objects.requireNonNull(transitionName);
        linkedHashMap.put(constraintLayout, transitionName);
        e_2 navigatorExtras = new e_2(linkedHashMap);
        g0_2 findNavController = o_2.n(clubResultFragmentHolder.fragment);
        String transitionName2 = o0_2.k(constraintLayout);
        Objects.requireNonNull(transitionName2);
        findNavController.n(new ResultItemData(partiWiseResultModel, transitionName2), navigatorExtras);
                return;
            }
            case 6: {
        NumberPickerBaseBinding _binding = (NumberPickerBaseBinding) listener;
        BirdsAdd add2 = (BirdsAdd) item;
        AlertDialog dialog = (AlertDialog) owner;
        add2.year = _binding.numberPicker.getValue();
        add2.getBinding().yearInput.setText(String.valueOf(add2.year));
        dialog.dismiss();
                return;
            }
            case 7: {
        final CreateRace createRace = (CreateRace) listener;
        final String URLimage = (String) item;
        final String other = (String) owner;
        if (createRace.getBinding().progressOverlay.getVisibility() != View.VISIBLE) {
            if (createRace.getBinding().nameInput.getText().toString().length() == 0) {
            Toast.makeText(createRace, "Race Name Cann't be empty", Toast.LENGTH_LONG).show();
            } else if (createRace.getBinding().dateInput.getText().toString().length() == 0) {
            Toast.makeText(createRace, "Race Date not selected", Toast.LENGTH_LONG).show();
            } else if (createRace.getBinding().entryFeeInput.getText().toString().length() == 0) {
            createRace.getBinding().entryFeeInput.setError("Should not be empty,default value is 200");
            createRace.getBinding().entryFeeInput.setText("200");
        } else {
                final String TextNew = m_2.R1(createRace.getBinding().descriptionInput.getText().toString()).toString();
                createRace.getBinding().progressOverlay.setVisibility(View.VISIBLE);
        
                b_2 instance = b_2.d();
                n_2 mutableLong = new n_2();
                mutableLong.a(0L);
                n_2 configSettings = new n_2(mutableLong, 0);
                TaskCallable taskCallable = new TaskCallable(5, instance, configSettings);
                Tasks.call(instance.c, taskCallable);
                instance.a().addOnCompleteListener(createRace, new OnCompleteHandler(instance, createRace, TextNew, other, URLimage, 1))
                        .addOnFailureListener(createRace, new ProviderFailureListener(createRace, TextNew, other, URLimage, 2));
            }
        }
                return;
            }
            case 8: {
        CategoryDialogBinding passwordInput = (CategoryDialogBinding) listener;
        CreateRace createRace2 = (CreateRace) item;
        AlertDialog alertDialog = (AlertDialog) owner;
        String passwordText = passwordInput.categoryInput.getText().toString();
        StringBuilder sb = new StringBuilder();
        int length = passwordText.length();
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = passwordText.charAt(i2);
            if (Character.isLetterOrDigit(charAt)) {
            sb.append(charAt);
            }
        }
        String sb2 = sb.toString();
        boolean z = sb2.length() > 0;
        TextView textView = passwordInput.categoryInput;
        if (z) {
            ArrayList<String> arrayList = createRace2.categories;
            String upperCase = sb2.toUpperCase();
            if (arrayList.contains(upperCase)) {
            textView.setError("Already name exits!!");
        } else {
            ArrayList<String> arrayList2 = createRace2.categories;
            String upperCase2 = sb2.toUpperCase();
            arrayList2.add(upperCase2);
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
        String string = b_2.d().f("AdminPass");
        if (m_2.p1(string, _binding2.inputText.getText().toString())) {
            alertDialog2.dismiss();
            mainHome.openCreateRace();
        } else {
            Toast.makeText(mainHome.j0(), "Wrong Password", Toast.LENGTH_SHORT).show();
        }
                return;
            }
            case 10: {
        FendaVel fendaVel = (FendaVel) listener;
        String resID = (String) item;
        FinalResultModel data1 = (FinalResultModel) owner;
                FirebaseDatabaseHolder.database.a(".info/connected").b(new FirebaseResultCallback(fendaVel, resID, data1, 1));
                return;
            }
            case 11: {
        NumberPickerBase lay = (NumberPickerBase) listener;
        final ProfileBindingBase binding1 = (ProfileBindingBase) item;
        AlertDialog alertDialog3 = (AlertDialog) owner;
        String str3 = "Nos Bird- ";

        final int value = lay.numberPicker.getValue();
        Integer num = k_2.l1(lay.input.getText().toString());
        final int intValue = num != null ? num.intValue() : 0;
        if (value == 1) {
            str3 = str3 + value;
        } else {
            str3 = str3 + value + "; Delay-" + intValue + " Sec";
        }
        
        binding1.birdDetailText.setText(str3);
        binding1.phoneText.setHint(String.valueOf(value));
        binding1.birdDetailText.setHint(String.valueOf(intValue));
        alertDialog3.dismiss();
                return;
            }
            case 12: {
        FendaVelFragment fendaVelFragment = (FendaVelFragment) listener;
        final FinalResultModelNew finalResultModelNew = (FinalResultModelNew) item;
        AlertDialog alertDialog4 = (AlertDialog) owner;
                fendaVelFragment.getRaceViewModel().submitApproval(finalResultModelNew);
                alertDialog4.dismiss();
                return;
            }
            default: {
        NumberPickerBaseBinding _binding3 = (NumberPickerBaseBinding) listener;
        ResultDetailFragment resultDetailFragment = (ResultDetailFragment) item;
        AlertDialog alertDialog5 = (AlertDialog) owner;
        int value2 = _binding3.numberPicker.getValue();
        AbstractChipsBinding abstractChipsBinding = resultDetailFragment.binding;
        
        abstractChipsBinding.toolbarSection.valueInput.setText(String.valueOf(value2));
        alertDialog5.dismiss();
                return ;
            }
        }
    }
}
