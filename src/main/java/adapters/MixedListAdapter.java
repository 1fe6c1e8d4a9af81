package adapters;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.PointsModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import java.util.List;

import app.databinding.AbstractTwoTextBinding;
import app.databinding.SelectableUserItemBinding;
import app.parcel3.a2_2;
import app.parcel3.b1_2;
import selection.UserSelectionViewHolder;

/**
 * One adapter for three list kinds. viewType is fixed per adapter and picks both the element type
 * and the row layout for every row.
 */
public final class MixedListAdapter extends b1_2 {
    public final List items;
    public final int viewType;

    public MixedListAdapter(int viewType, List dataSet) {
        this.viewType = viewType;
        // The cases store the list the same way. Values other than 0, 1 and 2 are accepted here,
        // and d and e then bind them as racer rows.
        switch (this.viewType) {
            case 0:
            default:
                ce.s_2.j(dataSet, "dataSet");
                items = dataSet;
                break;

            case 1:
                ce.s_2.j(dataSet, "dataSet");
                items = dataSet;
                break;
            case 2:
                ce.s_2.j(dataSet, "dataSet");
                items = dataSet;
                break;
        }
    }

    @Override
    public void d(a2_2 viewHolder, int position) {
        // List elements must match viewType: CatModel for 0, PointsModel for 1, RacerModelSmall
        // otherwise. A mismatch fails with ClassCastException.
        switch (viewType) {
            case 0:
                    CatModel item = (CatModel) items.get(position);
                    AbstractTwoTextBinding binding = ((ItemViewHolder) viewHolder).binding;
                    // An empty name shows "OPEN Category"; a null name throws NullPointerException
                    // at length().
                    binding.nameText.setText(item.getName().length() > 0 ?
                            item.getName() :
                            "OPEN Category");

                    binding.numberText.setText(item.getIdRef());

                break;
            case 1:
                PointsModel item1 = (PointsModel) items.get(position);

                    // The holder is PointsViewHolder, the type created by e for case 1, not
                    // PointsViewHolder2.
                    PointsViewHolder pointsHolder = (PointsViewHolder) viewHolder;
                    pointsHolder.position.setText(String.valueOf(item1.getPosition()));
                    pointsHolder.userName.setText(item1.getUsername());
                    pointsHolder.phone.setText(item1.getPhno());
                    Glide.with(pointsHolder.userImage)
                            .load(item1.getProfileimage())
                            .into(pointsHolder.userImage);
                    pointsHolder.totalPoints.setText(String.valueOf(item1.getPoint()));
                break;

            default:
                RacerModelSmall item2 = (RacerModelSmall) items.get(position);
                SelectableUserItemBinding binding2 = ((UserSelectionViewHolder) viewHolder).binding;
                    binding2.userName.setText(item2.getUsername());
                    ((RequestBuilder) Glide.with(binding2.userImage)
                            .load(item2.getProfileimage())
                            .b()).into(binding2.userImage);
                    // The checkbox is always hidden, so the selection layout serves here as a
                    // plain display row.
                    binding2.checkBox.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int a() {
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public a2_2 e(RecyclerView parent, int viewtype) {
        // The switch reads the field viewType and ignores the viewtype argument, so all rows of
        // one adapter share a layout.
        switch (viewType) {
            case 0:
                ce.s_2.j(parent, "parent");
                // Create a new view, which defines the UI of the list item

                return new ItemViewHolder((AbstractTwoTextBinding) androidx.databinding.e_2.q0(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_cat_list, parent,
                        false, null));

            case 1:
                ce.s_2.j(parent, "viewGroup");
                // Create a new view, which defines the UI of the list item


                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_points, parent, false);
                // This case inflates the layout directly, because PointsViewHolder takes a View
                // rather than a binding.
                return new PointsViewHolder(v);

            default:
                // Create a new view, which defines the UI of the list item

                return new UserSelectionViewHolder((SelectableUserItemBinding) androidx.databinding.e_2.q0(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.user_in_race_selection, parent,
                        false, null));
        }
    }
}
