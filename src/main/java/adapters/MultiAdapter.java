/*
 * Adapts four club lists to a RecyclerView, chosen by the constructor called: club info cards,
 * club years, per-race points for one participant, and participant-wise results. The constructor
 * sets type and fills two untyped slots. Every adapter method switches on type to cast those slots
 * back, pick a layout and bind a row. Type 0 keeps its items in an AsyncListDiffer, so its
 * contents change through that differ, while the others read the list passed in at construction.
 * Row clicks go to dispatcher objects that receive this adapter or the stored listener.
 */
package adapters;

import java.util.Objects;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.core.view.ViewCompat;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dranolix.racemanager.club.overAllResult.PartiWiseResultModel;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.ResultModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import app.core.Dialers;
import app.databinding.BaseClubCardBinding;
import app.databinding.ClubYearBindingBase;
import app.databinding.InfoCardBindingBase;
import app.ui.clicks.ClickDispatcher;
import app.ui.listeners.DispatchingClickListener;
import app.work.StringFormatter;
import club.dortara.RaceActionCallbacks;
import club.zenvinex.ClubYearListFragmentHolder;
import club.norrito.ClubResultFragmentHolder;
import club.norrito.RaceWiseQuameZa;
import club.quameza.PartiFragmentRef;
import functions.Function1Adapter;
import kotlin.collections.CollectionsKt;

public final class MultiAdapter extends RecyclerView.Adapter {

    // 0: club info list, 1: club years, 2: race-wise participant points, 3: participant-wise results
    public final int type;
    /**
     * Type 0 stores the click callbacks here; types 1 to 3 store the item list.
     */
    public final Object primary;
    /**
     * Type 0 stores the AsyncListDiffer; types 1 to 3 store the click listener, which
     * YearClickListener casts back for type 1.
     */
    public final Object secondary;

    public MultiAdapter(RaceActionCallbacks renderer) {
        super();
        type = 0;
        Objects.requireNonNull(renderer, "clickListener");
        primary = renderer;
        // The differ compares rows with ItemDiffCallback type 0, which takes the default branch of
        // every typed helper.
        secondary = new AsyncListDiffer(this, RequestDiffCallbacks.DIFF_CALLBACK);
    }

    /**
     * Type 3 rows are PartiWiseResultModel items. The list is kept as given rather than copied, so
     * later changes to it show only after the adapter is notified.
     */
    public MultiAdapter(List items, ClubResultFragmentHolder clickListener) {
        super();
        type = 3;
        Objects.requireNonNull(clickListener, "clickListener");
        primary = items;
        secondary = clickListener;
    }

    /**
     * Type 2: primary is a list of RaceWiseQuameZa and secondary is the click listener.
     */
    public MultiAdapter(List items, PartiFragmentRef clickListener) {
        super();
        type = 2;
        Objects.requireNonNull(clickListener, "clickListener");
        primary = items;
        secondary = clickListener;
    }

    /**
     * Type 1 items are year numbers, each read through Number.intValue when bound.
     */
    public MultiAdapter(ArrayList items, ClubYearListFragmentHolder clubYearListClickListener) {
        super();
        type = 1;
        Objects.requireNonNull(clubYearListClickListener, "clubYearListClickListener");
        primary = items;
        secondary = clubYearListClickListener;
    }

    @Override
    public final int getItemCount() {
        // Type 0 counts the differ's current list because its items arrive through the differ; the
        // other types count the stored list.
        Object obj = primary;
        switch (type) {
            case 0:
                return ((AsyncListDiffer) secondary).getCurrentList().size();
            case 1:
                return ((List) obj).size();
            case 2:
                return ((List) obj).size();
            default:
                return ((List) obj).size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row of one adapter uses the layout its type selects, and each
        // holder class matches the cast done in onBindViewHolder.
        switch (type) {
            case 0:
                Objects.requireNonNull(parent, "parent");
                int v = RacerRowViewHolder.viewType;
                LayoutInflater clubInfoInflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because RecyclerView adds the row view itself.
                BaseClubCardBinding clubInfoBinding = (BaseClubCardBinding) DataBindingUtil.inflate(clubInfoInflater, com.dranolix.racemanager.R.layout.item_club_info, parent, false);
                Objects.requireNonNull(clubInfoBinding, "inflate(layoutInflater, parent, false)");
                return new RacerRowViewHolder(clubInfoBinding);
            case 1:
                Objects.requireNonNull(parent, "parent");
                LayoutInflater yearInflater = LayoutInflater.from(parent.getContext());
                ClubYearBindingBase yearBinding = (ClubYearBindingBase) DataBindingUtil.inflate(yearInflater, com.dranolix.racemanager.R.layout.item_club_year_list, parent, false);
                Objects.requireNonNull(yearBinding, "inflate(\n            Lay…          false\n        )");
                return new YearViewHolder(yearBinding);
            case 2:
                Objects.requireNonNull(parent, "parent");
                LayoutInflater pointsInflater = LayoutInflater.from(parent.getContext());
                InfoCardBindingBase pointsBinding = (InfoCardBindingBase) DataBindingUtil.inflate(pointsInflater, com.dranolix.racemanager.R.layout.item_parti_specific_points, parent, false);
                Objects.requireNonNull(pointsBinding, "inflate(\n            Lay…          false\n        )");
                return new ColorRowViewHolder(pointsBinding);
            default:
                Objects.requireNonNull(parent, "viewGroup");
                // Type 3 inflates a plain view rather than a binding and wraps it in
                // PointsViewHolder2.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(com.dranolix.racemanager.R.layout.item_result_points, parent, false);
                Objects.requireNonNull(inflate, "view");
                return new PointsViewHolder2(inflate);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object obj = primary;
        switch (type) {
            case 0:
                RacerRowViewHolder racerRowViewHolder = (RacerRowViewHolder) holder;
                ClubInfoModel clubInfoModel = (ClubInfoModel) ((AsyncListDiffer) secondary).getCurrentList().get(position);
                Objects.requireNonNull(clubInfoModel, "item");
                ClubItemListener itemLongClickListener = (ClubItemListener) obj;
                Objects.requireNonNull(itemLongClickListener, "clickListener");
                boolean hasIcon = true;
                // An empty icon string skips the Glide load, and a failed load is reported to
                // Crashlytics rather than breaking the bind.
                if (clubInfoModel.getIcon().length() <= 0) {
                    hasIcon = false;
                }
                BaseClubCardBinding baseClubCardBinding = racerRowViewHolder.binding;
                if (hasIcon) {
                    try {
                        Glide.with(baseClubCardBinding.clubIcon).load(clubInfoModel.getIcon()).into(baseClubCardBinding.clubIcon);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                baseClubCardBinding.clubNameShort.setText(clubInfoModel.getName());
                baseClubCardBinding.clubNameFull.setText(clubInfoModel.getFullname());
                // The card click passes this club model and the stored callbacks to a dispatcher
                // with code 4.
                baseClubCardBinding.cardView.setOnClickListener(new DispatchingClickListener(4, itemLongClickListener, clubInfoModel));
                return;
            case 1:
                YearViewHolder yearViewHolder = (YearViewHolder) holder;
                // A Long or an Integer item both become an int here, and that same int is shown
                // and handed to the click action.
                int intValue = ((Number) ((List) obj).get(position)).intValue();
                ClubYearBindingBase clubYearBindingBase = yearViewHolder.binding;
                clubYearBindingBase.clubYear.setText(String.valueOf(intValue));
                clubYearBindingBase.yearCard.setOnClickListener(new YearClickListener(this, intValue));
                return;
            case 2:
                ColorRowViewHolder colorRowViewHolder = (ColorRowViewHolder) holder;
                RaceWiseQuameZa raceWiseQuameZa = (RaceWiseQuameZa) ((List) obj).get(position);
                InfoCardBindingBase infoCardBindingBase = colorRowViewHolder.binding;
                infoCardBindingBase.detailText4.setText(raceWiseQuameZa.raceModel.getName());
                infoCardBindingBase.detailText3.setText(String.valueOf(raceWiseQuameZa.overallPoints));
                RaceModelNew raceModelNew = raceWiseQuameZa.raceModel;
                int velocityUnit = raceModelNew.getVelocityUnit();
                // Unit 1 gives m/min, 2 gives kmph, 3 gives m/sec and any other value an empty
                // unit. Example: unit 2 yields "Velocity(kmph)" and unit 0 yields "Velocity()".
                String velocityLabel = "Velocity(" + (velocityUnit != 1 ? velocityUnit != 2 ? velocityUnit != 3 ? "" : "m/sec" : "kmph" : "m/min") + ")";
                infoCardBindingBase.detailText6.setText(velocityLabel);
                // The race's results are copied into a new list sorted with a ChainedComparator,
                // and every column built below follows that order.
                List<ResultModel> sorted = CollectionsKt.sortedWith((Iterable) raceWiseQuameZa.result, new ChainedComparator(new Function1Adapter(8), 0));
                // Four newline-terminated columns are built in step, one line per result: str for
                // categories, str2 for velocities, str3 for points and str4 for positions. Line n
                // of each column therefore belongs to the same result.
                String str = "";
                String str2 = str;
                String str3 = str2;
                String str4 = str3;
                for (ResultModel resultModel : sorted) {
                    // One-digit positions get a leading space so they line up with two-digit ones.
                    // trim later removes the trailing newline and also the pad on the first line.
                    // Example: positions 3 and 12 build " 3\n12\n", which is shown as "3\n12".
                    if (resultModel.getResult().getPosition() > 9) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(str4);
                        sb.append(resultModel.getResult().getPosition());
                        sb.append("\n");
                        str4 = sb.toString();
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(str4);
                        sb2.append(" ");
                        sb2.append(resultModel.getResult().getPosition());
                        sb2.append("\n");
                        str4 = sb2.toString();
                    }
                    // Velocity text comes from Dialers.formatVelocity with the race's unit, the
                    // same unit the header label uses.
                    str2 = str2 + Dialers.formatVelocity(resultModel.getResult().getVelocity(), raceModelNew.getVelocityUnit(), false, true) + "\n";
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(str3);
                    sb3.append(resultModel.getPoint());
                    sb3.append("\n");
                    str3 = sb3.toString();
                    // When the category lookup returns null the line shows "-", so the columns
                    // stay aligned.
                    CatModel catModel = raceModelNew.getCat().get(resultModel.getResult().getCat());
                    str = str + (catModel != null ? catModel.getName() : "-") + "\n";
                }
                infoCardBindingBase.detailText1.setText(str3.trim());
                infoCardBindingBase.detailText5.setText(str2.trim());
                infoCardBindingBase.detailText2.setText(str4.trim());
                infoCardBindingBase.titleText.setText(str.trim());
                infoCardBindingBase.infoCard.setOnClickListener(new DispatchingClickListener(7, this, raceWiseQuameZa));
                return;
            default:
                PointsViewHolder2 pointsViewHolder2 = (PointsViewHolder2) holder;
                PartiWiseResultModel partiWiseResultModel = (PartiWiseResultModel) ((List) obj).get(position);
                pointsViewHolder2.totalPoints.setText(String.valueOf(partiWiseResultModel.getPoints()));
                pointsViewHolder2.userName.setText(partiWiseResultModel.getParti().getUsername());
                pointsViewHolder2.phone.setText(partiWiseResultModel.getParti().getPhno());
                Glide.with(pointsViewHolder2.userImage).load(partiWiseResultModel.getParti().getProfileimage()).into(pointsViewHolder2.userImage);
                pointsViewHolder2.position.setText(String.valueOf(partiWiseResultModel.getPosition()));
                // Shared-element transitions need a distinct transition name per row, so it is
                // built from "User-" and the participant uid; the click dispatcher below also
                // receives the holder.
                String transitionName = StringFormatter.join("User-", partiWiseResultModel.getParti().getUid());
                View view = pointsViewHolder2.completeLayout;
                ViewCompat.setTransitionName(view, transitionName);
                view.setOnClickListener(new ClickDispatcher(this, partiWiseResultModel, pointsViewHolder2, 5));
                return;
        }
    }
}
