/*
 * Looks up the six child views of a points row once, when the holder is built, and keeps them in
 * final fields for later binding. Each lookup is checked with Objects.requireNonNull, so a layout
 * missing an id fails at construction with that id named in the message. Each cast assumes the
 * view has the matching widget class, or a ClassCastException follows.
 */
package adapters;

import java.util.Objects;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.racemanager.R;


public final class PointsViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView userImage;
    public final TextView userName;
    public final TextView phone;
    public final TextView position;
    public final TextView totalPoints;
    public final ConstraintLayout completeLayout;

    public PointsViewHolder2(View view) {
        super(view);
        // Lookups run in a fixed order, and the first missing id stops construction before any
        // later field is assigned.
        View findViewById = view.findViewById(R.id.user_name_points);
        Objects.requireNonNull(findViewById, "view.findViewById(R.id.user_name_points)");
        userName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.points_position);
        Objects.requireNonNull(findViewById2, "view.findViewById(R.id.points_position)");
        position = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.phno_points);
        Objects.requireNonNull(findViewById3, "view.findViewById(R.id.phno_points)");
        phone = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.user_image_points);
        Objects.requireNonNull(findViewById4, "view.findViewById(R.id.user_image_points)");
        userImage = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.total_points);
        Objects.requireNonNull(findViewById5, "view.findViewById(R.id.total_points)");
        totalPoints = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.complete_layout);
        Objects.requireNonNull(findViewById6, "view.findViewById(R.id.complete_layout)");
        completeLayout = (ConstraintLayout) findViewById6;
    }


}
