package app.race.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ce.s_2;

import com.dranolix.racemanager.R;

import app.parcel3.a2_2;

/**
 * The field names differ from the layout ids: statusIcon comes from checkBox2 and statusText from
 * original_image. Each cast must match the widget type in the layout, or binding throws
 * ClassCastException.
 */
public final class ResultViewHolder extends a2_2 {

    public final ImageView photo;
    public final TextView statusText;
    public final ImageView statusIcon;
    public final TextView detailText;

    public ResultViewHolder(LayoutInflater inflater, RecyclerView parent,
                            ResultFragmentHolder sequenceListListener) {

        s_2.j(parent, "parent");
        s_2.j(sequenceListListener, "sequenceListListener");

        // attachToRoot is false because the RecyclerView attaches item views itself. parent still
        // supplies the layout params.
        final View view = inflater.inflate(R.layout.fragment_sequence_list_dialog_item, parent, false);
        super(view);

        final View image = view.findViewById(R.id.imageView_seq_item);
        s_2.i(image, "itemView.findViewById(R.id.imageView_seq_item)");
        this.photo = (ImageView) image;

        final View icon = view.findViewById(R.id.checkBox2);
        s_2.i(icon, "itemView.findViewById(R.id.checkBox2)");
        this.statusIcon = (ImageView) icon;

        final View status = view.findViewById(R.id.original_image);
        s_2.i(status, "itemView.findViewById(R.id.original_image)");
        this.statusText = (TextView) status;

        final View detail = view.findViewById(R.id.image_detail);
        s_2.i(detail, "itemView.findViewById(R.id.image_detail)");
        this.detailText = (TextView) detail;
    }
}
