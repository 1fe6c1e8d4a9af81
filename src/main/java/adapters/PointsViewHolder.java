/*
 * Holds the name, rank, phone, image and total-points views of one points row, looked up once from
 * the row view so binding code does not search the hierarchy again. Each lookup must find its id
 * in the inflated layout. A missing id fails at construction with a NullPointerException naming
 * it, and a view of the wrong kind fails its cast.
 */
package adapters;

import java.util.Objects;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolix.racemanager.R;


public final class PointsViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;

    public final TextView nameView;

    public final TextView phoneView;

    public final TextView positionView;

    public final TextView totalView;

    public PointsViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.user_name_points);
        Objects.requireNonNull(findViewById, "view.findViewById(R.id.user_name_points)");
        this.nameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.points_position);
        Objects.requireNonNull(findViewById2, "view.findViewById(R.id.points_position)");
        this.positionView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.phno_points);
        Objects.requireNonNull(findViewById3, "view.findViewById(R.id.phno_points)");
        this.phoneView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.user_image_points);
        Objects.requireNonNull(findViewById4, "view.findViewById(R.id.user_image_points)");
        this.imageView = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.total_points);
        Objects.requireNonNull(findViewById5, "view.findViewById(R.id.total_points)");
        this.totalView = (TextView) findViewById5;
    }
}
