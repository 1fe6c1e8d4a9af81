/*
 * Applies LiveData updates to the MainHome screen, and the type fixed at construction decides how
 * each value is read. Type 0 takes a UserModel and fills the header: greeting, username, phone,
 * key status icon, profile image and refresh countdown. Type 1 takes a map of races, turns off the
 * loading flag and submits the map's values to the race list adapter. Any other type takes a
 * Boolean and shows or hides the profile layout. A null user, a user with an empty uid and an
 * empty map all leave the views unchanged.
 */
package app.home;

import android.view.View;
import android.os.SystemClock;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dranolix.racemanager.R;

import java.util.Calendar;
import java.util.TimeZone;

import app.race.RaceListAdapter;
import app.race.RaceViewModel;
import app.dispatch2.TimeOffsets;

public final class MainHomeObserver implements androidx.lifecycle.Observer {

    public final int type;
    public final com.dranolix.racemanager.mainUI.home.MainHome home;

    public MainHomeObserver(com.dranolix.racemanager.mainUI.home.MainHome mainHome, int i) {
        this.type = i;
        this.home = mainHome;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean visible;
        java.util.Map map;
        boolean keyActive;
        com.dranolix.racemanager.datamodel.UserModel userModel;
        Boolean shown;
        int i = this.type;
        Long countdown = null;
        com.dranolix.racemanager.mainUI.home.MainHome mainHome = this.home;
        switch (i) {
            case 0:
                userModel = (com.dranolix.racemanager.datamodel.UserModel) obj;
                int userFlag = com.dranolix.racemanager.mainUI.home.MainHome.NO_FLAG;
                // Goes on only for a non-null user with a non-empty uid. Otherwise the observer
                // returns without touching any view.
                if ((userModel == null ? false : userModel.getUid().length() > 0) && userModel != null) {
                    StringBuilder sb = new StringBuilder();
                    int hour;
                    String str;
                    sb.append("Hi, ");
                    android.content.Context context = mainHome.requireContext();
                    String id = TimeZone.getDefault().getID();
                    // The clock used here is SystemClock.elapsedRealtime plus the offset from
                    // TimeOffsets.getOffset. It is read as epoch milliseconds in the device's
                    // default time zone.
                    long currentServerTimeSecondsSync = TimeOffsets.getOffset(context);
                    long elapsedRealtime = SystemClock.elapsedRealtime() + currentServerTimeSecondsSync;
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(elapsedRealtime);
                    instance.setTimeZone(TimeZone.getTimeZone(id));
                    // greeting is chosen from the hour of the synced clock
                    hour = instance.get(11);
                    // Hours 0 to 11 give Morning, 12 to 15 Afternoon, 16 to 20 Evening and 21 to
                    // 23 Night. For example, hour 16 gives Good Evening, and hour 15 still gives
                    // Good Afternoon. The last else only catches values outside 0 to 23.
                    if (0 <= hour && hour < 12) {
                        str = "Good Morning";
                    } else if (12 <= hour && hour < 16) {
                        str = "Good Afternoon";
                    } else if (16 <= hour && hour < 21) {
                        str = "Good Evening";
                    } else if (21 <= hour && hour < 24) {
                        str = "Good Night";
                    } else {
                        str = "Good Morning";
                    }
                    // The text reads like "Hi, Good Evening", because the greeting is appended
                    // right after "Hi, ".
                    sb.append(str);
                    mainHome.getBinding().updateSelected.setText(sb.toString());
                    mainHome.getBinding().detailSub.setText(userModel.getUsername());
                    mainHome.getBinding().detailText.setText(userModel.getPhno());
                    long currentServerTimeSecondsSync2 = TimeOffsets.getOffset(mainHome.requireContext());
                    long elapsedRealtime2 = SystemClock.elapsedRealtime() + currentServerTimeSecondsSync2;
                    Long keyOut = userModel.getKeyOut();
                    // The key counts as active while the adjusted clock is before keyOut. For
                    // example, with keyOut 5000, a clock of 4999 is active and 5000 is inactive. A
                    // null keyOut throws on unboxing.
                    keyActive = elapsedRealtime2 < keyOut.longValue();
                    if (keyActive) {
                        mainHome.getBinding().trashImage.setImageResource(R.drawable.mainui_user_active);
                    } else {
                        mainHome.getBinding().trashImage.setImageResource(R.drawable.mainui_user_inactive);
                    }
                    // A failed image load is recorded to Crashlytics instead of escaping, and the
                    // countdown step below still runs.
                    try {
                        com.bumptech.glide.Glide.with(mainHome).load(userModel.getImageurl()).placeholder(R.drawable.dummy_propic).into(mainHome.getBinding().profileImage);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    RaceViewModel raceViewModel = mainHome.viewModelMain;
                    // A countdown is read from preferences only when the refreshing value is
                    // non-null and true and sync status is set. In every other case
                    // updateCountdown receives null.
                    if (raceViewModel.getRefreshingLiveData().getValue() != null && new com.dranolix.racemanager.datamodel.SPreference(mainHome.requireActivity()).SyncStatus()) {
                        RaceViewModel raceViewModel2 = mainHome.viewModelMain;
                        Object refreshing = raceViewModel2.getRefreshingLiveData().getValue();
                        if (((Boolean) refreshing).booleanValue() && new com.dranolix.racemanager.datamodel.SPreference(mainHome.requireActivity()).SyncStatus()) {
                            countdown = new com.dranolix.racemanager.datamodel.SPreference(mainHome.requireActivity()).getTD();
                        }
                    }
                    mainHome.updateCountdown(countdown);
                    return;
                }
                return;
            case 1:
                map = (java.util.Map) obj;
                int listFlag = com.dranolix.racemanager.mainUI.home.MainHome.NO_FLAG;
                // An empty map leaves the loading flag and the shown list as they were.
                if (!map.isEmpty()) {
                    RaceViewModel raceViewModel3 = mainHome.viewModelMain;
                    raceViewModel3.getLoadingLiveData().setValue(Boolean.FALSE);
                    // Values are copied in the map's iteration order, so the list order follows
                    // whatever order the map keeps. A new list is built on every change.
                    java.util.ArrayList arrayList = new java.util.ArrayList();
                    java.util.Iterator it = map.values().iterator();
                    while (it.hasNext()) {
                        arrayList.add(it.next());
                    }
                    RaceListAdapter raceAdapter = mainHome.adaptor;
                    raceAdapter.submitList(arrayList);
                    return;
                }
                return;
            default:
                // The value is unboxed, so a null throws. true gives VISIBLE, false gives GONE.
                shown = (Boolean) obj;
                int visibilityFlag = com.dranolix.racemanager.mainUI.home.MainHome.NO_FLAG;
                visible = shown.booleanValue();
                if (visible) {
                    mainHome.getBinding().profileLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    mainHome.getBinding().profileLayout.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
