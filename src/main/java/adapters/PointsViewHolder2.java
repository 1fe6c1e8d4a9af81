package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.racemanager.R;

import app.parcel3.a2_2;

/**
 * Holds the views of a points row. The layout must contain all six ids with these view types.
 */
public final class PointsViewHolder2 extends a2_2 {
    public final ImageView userImage;
    public final TextView userName;
    public final TextView phone;
    public final TextView position;
    public final TextView totalPoints;
    public final ConstraintLayout completeLayout;

    public PointsViewHolder2(View view) {
        super(view);
        // Each view is looked up and cast once, when the holder is built. A view of the wrong type
        // fails here with ClassCastException rather than during binding.
        View findViewById = view.findViewById(R.id.user_name_points);
        ce.s_2.i(findViewById, "view.findViewById(R.id.user_name_points)");
        userName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.points_position);
        ce.s_2.i(findViewById2, "view.findViewById(R.id.points_position)");
        position = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.phno_points);
        ce.s_2.i(findViewById3, "view.findViewById(R.id.phno_points)");
        phone = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.user_image_points);
        ce.s_2.i(findViewById4, "view.findViewById(R.id.user_image_points)");
        userImage = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.total_points);
        ce.s_2.i(findViewById5, "view.findViewById(R.id.total_points)");
        totalPoints = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.complete_layout);
        ce.s_2.i(findViewById6, "view.findViewById(R.id.complete_layout)");
        completeLayout = (ConstraintLayout) findViewById6;
    }


}
