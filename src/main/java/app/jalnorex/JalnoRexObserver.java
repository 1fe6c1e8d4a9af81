/*
 * Pushes LiveData updates from the race view model into the race detail fragment's bound views,
 * with the integer kind deciding which stream an instance observes. Kind 0 takes each race model,
 * fills the text fields, sets visibility by the admin and supervisor flags, and builds a fresh
 * racer list adapter before refreshing. Kind 1 takes the category model and shows its name and
 * liberation time. Any other kind just refreshes the fragment. Every view access re-reads the
 * fragment's binding and throws if it is not set, so these observers must only fire while the view
 * binding exists.
 */
package app.jalnorex;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.TimeOffsets;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.races.detailView.JalnoRexFragment;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import adapters.MultiActionLongClickListener;
import adapters.RacerListAdapter;

import app.databinding.RaceOptionsBindingBase;

public final class JalnoRexObserver implements Observer {
    /**
     * 0 observes the race, 1 the category, and any other value a map whose contents are ignored.
     */
    public final int kind;

    public final JalnoRexFragment fragment;

    public JalnoRexObserver(JalnoRexFragment jalnoRexFragment, int i) {
        this.kind = i;
        this.fragment = jalnoRexFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Stays 0.0 for the racer list unless the category's stop model qualifies.
        double ratio = 0.0d;
        JalnoRexFragment jalnoRexFragment = this.fragment;
        switch (this.kind) {
            case 0:
                RaceModelNew raceModelNew = (RaceModelNew) obj;
                Intrinsics.checkNotNullParameter(jalnoRexFragment, "this$0");
                boolean hasSupervisor = false;
                // Only stop models of type 3 carry a ratio for the racer list
                if (!(jalnoRexFragment.getRaceViewModel().catLiveData.getValue().getStopModel() == null || jalnoRexFragment.getRaceViewModel().catLiveData.getValue().getStopModel().getType() != 3)) {
                    ratio = jalnoRexFragment.getRaceViewModel().catLiveData.getValue().getStopModel().getRatio();
                }
                Intrinsics.checkNotNull(raceModelNew);
                RaceOptionsBindingBase raceOptionsBindingBase = jalnoRexFragment.binding;
                String str;
                // A missing binding throws an UninitializedPropertyAccessException naming the
                // binding property, instead of failing later with a NullPointerException. The same
                // check is repeated before each later view access.
                if (raceOptionsBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                raceOptionsBindingBase.raceName.setText(raceModelNew.getName());
                RaceOptionsBindingBase raceOptionsBindingBase2 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                raceOptionsBindingBase2.raceLocation.setText(raceModelNew.getLocationName());
                RaceOptionsBindingBase raceOptionsBindingBase3 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                raceOptionsBindingBase3.clubName.setText(raceModelNew.getClubName());
                RaceOptionsBindingBase raceOptionsBindingBase4 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Points text precedence: a non-empty race point table gives "Customized".
                // Otherwise a non-empty category table also gives "Customized". Otherwise the
                // numeric points are shown, or "Points not set" when they are null. For example,
                // an empty race table with a two-entry category table shows "Customized".
                Collection pointTable = (Collection) raceModelNew.getPointTable();
                String points;
                if (pointTable == null || pointTable.isEmpty()) {
                    Collection catPointTable = (Collection) jalnoRexFragment.getRaceViewModel().catLiveData.getValue().getPointTable();
                    if (catPointTable == null || catPointTable.isEmpty()) {
                        if (raceModelNew.getPoints() != null) {
                            points = String.valueOf(raceModelNew.getPoints());
                        } else {
                            points = "Points not set";
                        }
                    } else {
                        points = "Customized";
                    }
                } else {
                    points = "Customized";
                }
                raceOptionsBindingBase4.racePoint.setText(points);
                RaceOptionsBindingBase raceOptionsBindingBase5 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With hideDfl set, the distance is shown as "NA". Otherwise, a dfl of 1500 is
                // shown as "1500 meters".
                if (jalnoRexFragment.getRaceViewModel().hideDfl) {
                    str = "NA";
                } else {
                    str = new StringBuilder().append(raceModelNew.getDfl()).append(" meters").toString();
                }
                raceOptionsBindingBase5.dfl.setText(str);
                RaceOptionsBindingBase raceOptionsBindingBase6 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                raceOptionsBindingBase6.libDate.setText(TimeOffsets.format("Asia/Kolkata", new SimpleDateFormat("dd-MMM-yyyy"), raceModelNew.getRaceDate(), "formater.format(calender.timeInMillis)"));
                RaceOptionsBindingBase raceOptionsBindingBase7 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                raceOptionsBindingBase7.singleDevice.setText(raceModelNew.getSingleDevice() ? "Yes" : "No");
                RaceOptionsBindingBase raceOptionsBindingBase8 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                raceOptionsBindingBase8.admins.setText(raceModelNew.getCreatedByName());
                RaceOptionsBindingBase raceOptionsBindingBase9 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // An empty supervisor name counts as no supervisor and shows "Not Selected". The
                // name itself must be non-null for length() to work.
                if (raceModelNew.getSupervisorName().length() > 0) {
                    hasSupervisor = true;
                }
                raceOptionsBindingBase9.conveyor.setText(hasSupervisor ? raceModelNew.getSupervisorName() : "Not Selected");
                RaceOptionsBindingBase raceOptionsBindingBase10 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 and 0 are View.GONE and View.VISIBLE. The edit button shows only to admins
                // while the status is below 3, which matches the click listener's refusal at
                // status 3 and above.
                raceOptionsBindingBase10.editParticipants.setVisibility((raceModelNew.getStatus() >= 3 || !jalnoRexFragment.getRaceViewModel().isAdmin) ? 8 : 0);
                RaceOptionsBindingBase raceOptionsBindingBase11 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The race id and its label are shown only to admins.
                raceOptionsBindingBase11.raceId.setVisibility(jalnoRexFragment.getRaceViewModel().isAdmin ? 0 : 8);
                RaceOptionsBindingBase raceOptionsBindingBase12 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                raceOptionsBindingBase12.raceIdText.setVisibility(jalnoRexFragment.getRaceViewModel().isAdmin ? 0 : 8);
                RaceOptionsBindingBase raceOptionsBindingBase13 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                raceOptionsBindingBase13.raceId.setText(raceModelNew.getId());
                RaceOptionsBindingBase raceOptionsBindingBase14 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Long-pressing the race id is handled by MultiActionLongClickListener kind 6 with
                // this race.
                raceOptionsBindingBase14.raceId.setOnLongClickListener(new MultiActionLongClickListener(jalnoRexFragment, raceModelNew, 6));
                // A new adapter is built on every race change. It takes the action handler, the
                // admin flag, the race's admin list, the race itself and the stop-model ratio.
                RacerActionHandler resultOthersItemListener = jalnoRexFragment.getRacerActionHandler();
                boolean value = jalnoRexFragment.getRaceViewModel().isAdmin;
                // The admin list and race are read again from the LiveData rather than taken from
                // the delivered value. checkNotNull throws if the LiveData has been cleared in the
                // meantime.
                Object value2 = jalnoRexFragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(value2);
                List<String> admins = ((RaceModelNew) value2).getAdmins();
                Object value3 = jalnoRexFragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(value3);
                RacerListAdapter racerListAdapter = new RacerListAdapter(resultOthersItemListener, value, admins, (RaceModelNew) value3, ratio);
                // The adapter is stored on the fragment before it is attached to the RecyclerView,
                // so refresh() can reach the new adapter.
                jalnoRexFragment.setAdaptor(racerListAdapter);
                RaceOptionsBindingBase raceOptionsBindingBase15 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                raceOptionsBindingBase15.partiRecycleView.setAdapter(racerListAdapter);
                jalnoRexFragment.refresh();
                RaceOptionsBindingBase raceOptionsBindingBase16 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The participants card is hidden only for a supervisor who is not an admin while
                // hideDfl is false. For example, a supervisor with hideDfl set still sees it.
                raceOptionsBindingBase16.raceParticipantsCard.setVisibility((jalnoRexFragment.getRaceViewModel().isSupervisor && !jalnoRexFragment.getRaceViewModel().isAdmin && !jalnoRexFragment.getRaceViewModel().hideDfl) ? 8 : 0);
                return;
            case 1:
                CatModel catModel = (CatModel) obj;
                Intrinsics.checkNotNullParameter(jalnoRexFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(catModel, "it");
                RaceOptionsBindingBase raceOptionsBindingBase17 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // An empty category name is shown as "OPEN".
                String name = catModel.getName().length() > 0 ? catModel.getName() : "OPEN";
                raceOptionsBindingBase17.raceCategory.setText(name);
                RaceOptionsBindingBase raceOptionsBindingBase18 = jalnoRexFragment.binding;
                if (raceOptionsBindingBase18 != null) {
                    // Status 1 shows "Race Not started". Any other status formats the start time
                    // as hours, minutes and seconds, and longValue throws if the start time is
                    // null.
                    raceOptionsBindingBase18.libTime.setText(catModel.getStatus() == 1 ? "Race Not started" : TimeOffsets.format("Asia/Kolkata", new SimpleDateFormat("HH:mm:ss"), catModel.getRaceStartTime().longValue(), "formater.format(calender.timeInMillis)"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // The map value is not read; any change simply triggers a refresh of the fragment.
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(jalnoRexFragment, "this$0");
                jalnoRexFragment.refresh();
                return;
        }
    }
}
