/*
 * Applies LiveData updates to the dashboard fragment, choosing the handling by the type fixed at
 * construction and writing into the fragment's DashboardBindingBase. Type 0 takes a UserModel and
 * sets the profile image, the active or inactive status icon and the refresh countdown. Type 1
 * takes a Boolean that switches between the empty-state view with its Lottie animation and the
 * race list. Any other type takes a map of races, turns loading off and submits the map's values
 * through the adapter's differ. A null user or an empty map leaves the views untouched.
 */
package app.home;

import android.view.View;
import android.os.SystemClock;

import com.airbnb.lottie.LottieAnimationView;

import adapters.RaceListAdapter2;
import app.databinding.DashboardBindingBase;
import com.dranolix.racemanager.R;
import app.dispatch2.TimeOffsets;

public final class MainHomePageObserver implements androidx.lifecycle.Observer {

    public final int type;
    public final com.dranolix.racemanager.mainUI.home.MainHomePageFragment fragment;

    public MainHomePageObserver(com.dranolix.racemanager.mainUI.home.MainHomePageFragment mainHomePageFragment, int i) {
        this.type = i;
        this.fragment = mainHomePageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean active;
        int i = this.type;
        Long countdown = null;
        com.dranolix.racemanager.mainUI.home.MainHomePageFragment mainHomePageFragment = this.fragment;
        switch (i) {
            case 0:
                com.dranolix.racemanager.datamodel.UserModel userModel = (com.dranolix.racemanager.datamodel.UserModel) obj;
                int userState = com.dranolix.racemanager.mainUI.home.MainHomePageFragment.defaultState;
                if (userModel != null) {
                    // Loads the user's image URL straight into the profile image view, with no
                    // placeholder set.
                    com.bumptech.glide.Glide.with(mainHomePageFragment).load(userModel.getImageurl()).into(mainHomePageFragment.binding.profileImage);
                    long currentServerTimeSecondsSync = TimeOffsets.getOffset(mainHomePageFragment.requireContext());
                    // The status clock is elapsedRealtime plus the stored offset, compared with
                    // keyOut. For example, with keyOut 5000, an adjusted clock of 4999 shows the
                    // active icon and 5000 shows the inactive one. A null keyOut throws on
                    // unboxing.
                    long elapsedRealtime = SystemClock.elapsedRealtime() + currentServerTimeSecondsSync;
                    Long keyOut = userModel.getKeyOut();
                    active = elapsedRealtime < keyOut.longValue();
                    if (active) {
                        DashboardBindingBase statusBinding = mainHomePageFragment.binding;
                        statusBinding.userStatus.setImageResource(R.drawable.mainui_user_active);
                    } else {
                        DashboardBindingBase statusBinding = mainHomePageFragment.binding;
                        statusBinding.userStatus.setImageResource(R.drawable.mainui_user_inactive);
                    }
                    // The countdown comes from preferences only if the refreshing value is
                    // non-null and true and sync status is set. Otherwise updateCountdown receives
                    // null, and it is still called either way.
                    if (mainHomePageFragment.getHomeViewModel().getRefreshingLiveData().getValue() != null && new com.dranolix.racemanager.datamodel.SPreference(mainHomePageFragment.requireActivity()).SyncStatus()) {
                        Object refreshing = mainHomePageFragment.getHomeViewModel().getRefreshingLiveData().getValue();
                        if (((Boolean) refreshing).booleanValue() && new com.dranolix.racemanager.datamodel.SPreference(mainHomePageFragment.requireActivity()).SyncStatus()) {
                            countdown = new com.dranolix.racemanager.datamodel.SPreference(mainHomePageFragment.requireActivity()).getTD();
                        }
                    }
                    mainHomePageFragment.updateCountdown(countdown);
                    return;
                }
                return;
            case 1:
                Boolean shown = (Boolean) obj;
                int visibilityState = com.dranolix.racemanager.mainUI.home.MainHomePageFragment.defaultState;
                // A null value throws here on unboxing.
                active = shown.booleanValue();
                // true shows the empty view and hides the list with INVISIBLE, so the list
                // keeps its layout space.
                if (active) {
                    DashboardBindingBase dashboardBindingBase = mainHomePageFragment.binding;
                    dashboardBindingBase.noActivity.setVisibility(View.VISIBLE);
                    DashboardBindingBase dashboardBindingBase2 = mainHomePageFragment.binding;
                    dashboardBindingBase2.raceListRecycle.setVisibility(View.INVISIBLE);
                    DashboardBindingBase dashboardBindingBase3 = mainHomePageFragment.binding;
                    // The animation is started on every true value, even if the empty view was
                    // already showing.
                    dashboardBindingBase3.noActivityAnimation.playAnimation();
                    return;
                }
                // false gives the empty view GONE and shows the list again.
                DashboardBindingBase dashboardBindingBase4 = mainHomePageFragment.binding;
                dashboardBindingBase4.noActivity.setVisibility(View.GONE);
                DashboardBindingBase dashboardBindingBase5 = mainHomePageFragment.binding;
                dashboardBindingBase5.raceListRecycle.setVisibility(View.VISIBLE);
                DashboardBindingBase dashboardBindingBase6 = mainHomePageFragment.binding;
                // stop the empty-state animation and drop its pending tasks
                LottieAnimationView animationView = dashboardBindingBase6.noActivityAnimation;
                animationView.cancelAnimation();
                return;
            default:
                java.util.Map map = (java.util.Map) obj;
                int listState = com.dranolix.racemanager.mainUI.home.MainHomePageFragment.defaultState;
                // Empty maps are skipped, so loading stays as it was and the previous list stays
                // on screen.
                if (!map.isEmpty()) {
                    mainHomePageFragment.getHomeViewModel().getLoadingLiveData().setValue(Boolean.FALSE);
                    java.util.ArrayList arrayList = new java.util.ArrayList();
                    java.util.Iterator it = map.values().iterator();
                    while (it.hasNext()) {
                        arrayList.add(it.next());
                    }
                    RaceListAdapter2 raceListAdapter2 = mainHomePageFragment.adapter;
                    // Submits through the adapter's differ field, not through a method on the
                    // adapter. A new list is handed over on each change.
                    raceListAdapter2.differ.submitList(arrayList);
                    return;
                }
                return;
        }
    }
}
