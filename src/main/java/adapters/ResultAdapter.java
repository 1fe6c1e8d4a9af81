/*
 * Binds race results into cards in a RecyclerView, with ListAdapter and ItemDiffCallback(1)
 * working out list changes when set submits a new list. Each card shows the user's image and name,
 * velocity, total time, distance and points, plus an optional bird icon. When the result carries a
 * race model, the card also shows its club and category. Taps and long taps go to clickListener
 * through listeners built fresh on each bind, and highlightRef picks out one card by its result
 * reference.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import androidx.core.view.ViewCompat;

import androidx.recyclerview.widget.ListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.ClickDispatcher;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.FinalResultModelNew;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.ResultModel;

import app.core.Dialers;

import app.databinding.BaseRaceResultBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;



public final class ResultAdapter extends ListAdapter {
    public final Context context;
    public final ResultClickCallbacks clickListener;
    /**
     * Null leaves every card's background untouched; otherwise the matching result's card turns
     * lime and all others white.
     */
    public final String highlightRef;
    /**
     * Digits passed to Dialers.formatDecimal for the velocity text.
     */
    public final int precision;
    public final boolean showBird;

    public ResultAdapter(ResultClickCallbacks resultClickCallbacks, boolean showBird, int precision, String highlightRef, Context context) {
        super(new ItemDiffCallback(1));
        Intrinsics.checkNotNullParameter(resultClickCallbacks, "clickListener");
        this.clickListener = resultClickCallbacks;
        this.showBird = showBird;
        this.precision = precision;
        this.highlightRef = highlightRef;
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int hasBird;
        String str;
        ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
        ResultModel resultModel = (ResultModel) getItem(position);
        Intrinsics.checkNotNullExpressionValue(resultModel, "item");
        ResultClickCallbacks resultClickCallbacks = this.clickListener;
        Intrinsics.checkNotNullParameter(resultClickCallbacks, "clickListener");
        Intrinsics.checkNotNullParameter(this.context, "cc");
        BaseRaceResultBinding baseRaceResultBinding = resultViewHolder.binding;
        CardView cardView = baseRaceResultBinding.cardBorder;
        CircleImageView circleImageView = baseRaceResultBinding.raceIcon;
        StringBuilder sb2 = new StringBuilder("Result-");
        sb2.append(resultModel.getResult().getIdRef());
        String sb3 = sb2.toString();
        // Gives each card a transition name unique to its result reference, for example Result-abc
        // for idRef abc, for shared-element transitions.
        ViewCompat.setTransitionName(cardView, sb3);
        // Image-loading errors are reported to Crashlytics rather than breaking the bind, so the
        // rest of the card still fills in.
        try {
            ((RequestBuilder) Glide.with(circleImageView).load(resultModel.getUser().getProfileimage()).centerCrop()).into(circleImageView);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        String username = resultModel.getUser().getUsername();
        TextView textView = baseRaceResultBinding.raceName;
        textView.setText(username);
        String velocity = Dialers.formatDecimal(resultModel.getResult().getVelocity(), this.precision, 8);
        TextView textView2 = baseRaceResultBinding.clubName;
        textView2.setText(velocity);
        FinalResultModelNew result = resultModel.getResult();
        // totaltime is split as seconds: 3725 gives 1 hour, 2 minutes and 5 seconds, shown as
        // 01H:02M:05S.
        long hours = result.getTotaltime() / 3600;
        long minutes = (result.getTotaltime() % 3600) / 60;
        String time = String.format("%02dH:%02dM:%02dS", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(result.getTotaltime() % 60));
        baseRaceResultBinding.month.setText(time);
        TextView textView3 = baseRaceResultBinding.status;
        StringBuilder sb4 = new StringBuilder();
        // Distance is divided by 1000, printed with three decimals in the default locale, then
        // suffixed with Kms.
        String format = String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(resultModel.getResult().getDistance() / 1000)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        sb4.append(format);
        sb4.append(" Kms");
        textView3.setText(sb4.toString());
        baseRaceResultBinding.locationName.setText(String.valueOf(resultModel.getPoint()));
        String birdID = resultModel.getResult().getBirdID();
        // The bird icon needs both a non-empty birdID and showBird; if either is missing, the icon
        // is hidden.
        if (birdID != null && birdID.length() != 0) {
            hasBird = 1;
        } else {
            hasBird = 0;
        }
        if (hasBird != 0 && this.showBird) {
            baseRaceResultBinding.calendarImage.setVisibility(View.VISIBLE);
        } else {
            baseRaceResultBinding.calendarImage.setVisibility(View.GONE);
        }
        // New listeners on each bind capture this result and holder, so a recycled card never
        // reports an earlier item.
        baseRaceResultBinding.line.setOnClickListener(new ClickDispatcher(resultClickCallbacks, resultModel, resultViewHolder, 4));
        baseRaceResultBinding.line.setOnLongClickListener(new ResultLongClickListener(resultClickCallbacks, resultModel, resultViewHolder));
        String str2 = this.highlightRef;
        if (str2 != null) {
            int color;
            if (Intrinsics.areEqual(str2, resultModel.getResult().getIdRef())) {
                color = ContextCompat.getColor(this.context, R.color.lime);
            } else {
                color = ContextCompat.getColor(this.context, R.color.white);
            }
            baseRaceResultBinding.cardBorder.setCardBackgroundColor(color);
        }
        RaceModelNew raceModel = resultModel.getRaceModel();
        TextView textView4 = baseRaceResultBinding.day;
        TextView textView5 = baseRaceResultBinding.date;
        if (raceModel != null) {
            RaceModelNew raceModel2 = resultModel.getRaceModel();
            Intrinsics.checkNotNull(raceModel2);
            textView4.setText(raceModel2.getClubName());
            textView4.setVisibility(View.VISIBLE);
            RaceModelNew raceModel3 = resultModel.getRaceModel();
            Intrinsics.checkNotNull(raceModel3);
            // Category text shows only for races flagged fedRaceOverallOnly. A single category
            // reads OPEN; otherwise the card shows the name of the category at the result's cat
            // index, or null if that entry is null.
            if (raceModel3.getFedRaceOverallOnly()) {
                RaceModelNew raceModel4 = resultModel.getRaceModel();
                Intrinsics.checkNotNull(raceModel4);
                if (raceModel4.getCat().size() == 1) {
                    str = "OPEN";
                } else {
                    RaceModelNew raceModel5 = resultModel.getRaceModel();
                    Intrinsics.checkNotNull(raceModel5);
                    CatModel catModel = (CatModel) raceModel5.getCat().get(resultModel.getResult().getCat());
                    if (catModel != null) {
                        str = catModel.getName();
                    } else {
                        str = null;
                    }
                }
                textView5.setText(str);
                textView5.setVisibility(View.VISIBLE);
                return;
            }
            textView5.setVisibility(View.GONE);
            return;
        }
        // Without a race model, neither the club line nor the category line is shown.
        textView4.setVisibility(View.GONE);
        textView5.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // static reads that only trigger class initialisation
        int holderType = ResultViewHolder.VIEW_TYPE;
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        BaseRaceResultBinding binding = (BaseRaceResultBinding) DataBindingUtil.inflate(from, R.layout.item_race_result,
                recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
        return new ResultViewHolder(binding);
    }

    /** Shows the given results in place of the current list (diffed by the ListAdapter). */
    public final void set(java.util.List list) {
        submitList(list);
    }
}
