/*
 * RecyclerView adapter that shows a fixed array of final race results, one row per element. Each
 * row has a photo, a status label, and a date, time and optional velocity text. Rows are created
 * as ResultViewHolder from the parent's inflater and bound by position. The array is kept as
 * passed, so the count and contents follow it. A long-press action is attached only for admins and
 * only on rows whose ir is not "accepted".
 */
package app.race.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Dialers;
import app.dispatch2.TimeOffsets;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.FinalResultModel;

import java.text.SimpleDateFormat;

import adapters.MultiActionLongClickListener;

public final class FinalResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ResultFragmentHolder sequenceListener;

    public final RaceResultPhotosFragment fragment;

    public final boolean isAdmin;

    public final FinalResultModel[] results;

    /**
     * fragment supplies the velocity setting read while binding. Only data and the listener are
     * null-checked here.
     */
    public FinalResultsAdapter(RaceResultPhotosFragment fragment, FinalResultModel[] data,
                               ResultFragmentHolder sequenceListListener, boolean isAdmin) {
        super();

        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(sequenceListListener, "sequenceListListener");
        this.results = data;
        this.sequenceListener = sequenceListListener;
        this.isAdmin = isAdmin;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() { return this.results.length; }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FinalResultsAdapter adapter = this;
        final ResultViewHolder viewHolder = (ResultViewHolder) holder;
        final FinalResultModel current = adapter.results[position];

        final ImageView photo = viewHolder.photo;

        // The image is requested again on every bind, including when a recycled row is rebound.
        Glide.with(photo)
                .load(current.getFinalimage())
                .into(photo);

        // The status icon is hidden on every bind, so no row shows it.
        viewHolder.statusIcon.setVisibility(View.GONE);
        final String det;

        // Any ir other than exactly "accepted", including null, is labelled REJECTED. Accepted
        // rows show ACCEPTED or PENDING depending on getAccepted.
        if (!Intrinsics.areEqual(current.getIr(), "accepted")) {
            // Only admins get the long-press action, built from this adapter, the current model
            // and code 4.
            if (adapter.isAdmin)
                photo.setOnLongClickListener(new MultiActionLongClickListener(adapter, current, 4));
            det = "REJECTED";
        } else {
            // Accepted rows clear any long-press listener left from an earlier bind of a recycled
            // view.
            photo.setOnLongClickListener(null);
            final boolean b = current.getAccepted();
            det = b ? "ACCEPTED" : "PENDING";
        }

        final TextView statusText = viewHolder.statusText;
        statusText.setText(det);

        // Date and time both come from getTimefinished, formatted in the Asia/Kolkata zone. The
        // text takes the shape "Date:dd-MMM-yyyy\nTime:HH:mm:ss". The last argument is a label
        // string passed to formatField.
        final String date = TimeOffsets.formatField("Asia/Kolkata", new SimpleDateFormat("dd-MMM-yyyy"),
                current.getTimefinished(), "formater.format(calender.timeInMillis)");

        String timeString = "Date:" + date + "\nTime:" + (
                TimeOffsets.formatField("Asia/Kolkata", new SimpleDateFormat("HH:mm:ss"),
                        current.getTimefinished(), "formater.format(calender.timeInMillis)"));

        // A velocity of exactly 0.0 counts as absent and only a newline is added, so the text
        // keeps three lines. Otherwise the velocity is formatted with the fragment's velocity
        // setting and code 8.
        if (!(current.getVelocity() == 0.0)) timeString = timeString + "\nVelocity:" +
                Dialers.formatVelocity(current.getVelocity(), adapter.fragment.velocity, 8);
        else timeString = timeString + "\n";

        final TextView detailText = viewHolder.detailText;
        // The detail text is made visible on every bind, whatever its state in a recycled row.
        detailText.setVisibility(View.VISIBLE);

        detailText.setText(timeString);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final FinalResultsAdapter adapter = this;

        // viewType is ignored, so every row uses the same holder and layout.
        Intrinsics.checkNotNullParameter(parent, "parent");

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");

        return new ResultViewHolder(inflater, parent, adapter.sequenceListener);
    }
}
