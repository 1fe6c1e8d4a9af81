/*
 * Row view holder that inflates the result item layout and caches its four child views for
 * binding. Inflation uses parent for layout parameters without attaching to it, as RecyclerView
 * requires. The sequenceListListener argument is null-checked but not kept.
 */
package app.race.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;

public final class ResultViewHolder extends RecyclerView.ViewHolder {

    public final ImageView photo;
    public final TextView statusText;
    public final ImageView statusIcon;
    public final TextView detailText;

    public ResultViewHolder(LayoutInflater inflater, ViewGroup parent,
                            ResultFragmentHolder sequenceListListener) {
        // Inflation happens in the super call, before the parameter checks below, so a null parent
        // fails during inflation first.
        super(inflater.inflate(R.layout.fragment_sequence_list_dialog_item, parent, false));

        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(sequenceListListener, "sequenceListListener");

        final View view = itemView;

        // Each lookup throws through checkNotNullExpressionValue if its id is absent from the
        // inflated layout.
        final View image = view.findViewById(R.id.imageView_seq_item);
        Intrinsics.checkNotNullExpressionValue(image, "itemView.findViewById(R.id.imageView_seq_item)");
        this.photo = (ImageView) image;

        // The view with id checkBox2 is cast to ImageView, so in this layout it must be an
        // ImageView or a subclass.
        final View icon = view.findViewById(R.id.checkBox2);
        Intrinsics.checkNotNullExpressionValue(icon, "itemView.findViewById(R.id.checkBox2)");
        this.statusIcon = (ImageView) icon;

        // The view with id original_image serves as the status TextView that the adapter fills
        // with ACCEPTED, PENDING or REJECTED.
        final View status = view.findViewById(R.id.original_image);
        Intrinsics.checkNotNullExpressionValue(status, "itemView.findViewById(R.id.original_image)");
        this.statusText = (TextView) status;

        // image_detail receives the date, time and velocity text on bind.
        final View detail = view.findViewById(R.id.image_detail);
        Intrinsics.checkNotNullExpressionValue(detail, "itemView.findViewById(R.id.image_detail)");
        this.detailText = (TextView) detail;
    }
}
