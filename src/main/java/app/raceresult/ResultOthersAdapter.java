/*
 * Binds race result rows to a RecyclerView list: each RacerModel item fills one inflated row
 * layout held by a ResultRowHolder, and ListAdapter diffs submitted lists through
 * ItemDiffCallback. Binding loads the profile picture with Glide, formats velocity, total time,
 * distance and position, shows the bird marker, and hands taps and long taps to the one shared
 * ResultListeners together with the row's item.
 */
package app.raceresult;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemDiffCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dranolix.racemanager.datamodel.RacerModel;

import app.databinding.ProfileBindingBase2;

import app.core.Dialers;

public final class ResultOthersAdapter extends ListAdapter {

    public final ResultListeners clickListener;
    /**
     * Gates the bird marker together with the item's bird id; false hides the marker on every row.
     */
    public final boolean showBirdId;
    /**
     * Passed on to Dialers.formatDecimal with each row's velocity.
     */
    public final int velocityDecimals;

    public ResultOthersAdapter(
            ResultListeners clickListener,
            boolean showBirdId,
            int velocityDecimals) {
        super(new ItemDiffCallback(14));
        this.clickListener = clickListener;
        this.showBirdId = showBirdId;
        this.velocityDecimals = velocityDecimals;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultRowHolder holder2 = (ResultRowHolder) holder;
        RacerModel item = (RacerModel) getItem(position);
        ResultListeners listener = this.clickListener;
        ProfileBindingBase2 binding = holder2.binding;
        // An image load that throws is only recorded to Crashlytics, so the text fields below are
        // still bound.
        try {
            ((RequestBuilder) Glide.with(binding.profileImage).load(item.getProfileimage()).centerCrop())
                    .into(binding.profileImage);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        binding.username.setText(item.getUsername());
        binding.velocity.setText(Dialers.formatDecimal(item.getVelocity(), velocityDecimals, 8));
        // Total time is treated as seconds and split into hours, minutes and seconds: 3725 gives
        // 1, 2 and 5, shown as 01H:02M:05S. Hours are not wrapped at 24.
        long hours = item.getTotaltime() / 3600;
        long minutes = item.getTotaltime() % 3600 / 60;
        long seconds = item.getTotaltime() % 60;
        binding.totalTime.setText(String.format("%02dH:%02dM:%02dS", hours, minutes, seconds));
        // Distance is divided by 1000, printed with three decimals in the default locale, then
        // given the Kms suffix.
        String distance = String.format("%.3f", Double.valueOf(item.getDistance() / 1000));
        binding.distance.setText(distance.concat(" Kms"));
        binding.position.setText(String.valueOf(item.getPosition()));
        // The bird marker is shown only for racers with a bird id, and only when enabled
        binding.birdIcon.setVisibility(
                item.getBirdID().length() > 0 && showBirdId ? View.VISIBLE : View.GONE);
        // Each bind creates new listeners that capture this row's item, so a recycled holder never
        // keeps the handlers of its previous item.
        binding.container.setOnClickListener(new ResultClickListener(listener, item, 3));
        binding.container.setOnLongClickListener(new ResultLongClickListener(listener, item, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ProfileBindingBase2 binding = ProfileBindingBase2.inflate(inflater, parent, false);
        return new ResultRowHolder(binding);
    }
}
