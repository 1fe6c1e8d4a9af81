/*
 * Renders one of three row kinds, chosen once by the constructor's mode. Mode 0 gives category
 * rows, mode 1 gives points rows, and mode 2 or any other value gives user rows. Each RecyclerView
 * callback switches on that stored mode rather than on a per-position view type. As a result,
 * every row of one adapter uses the same layout and holder class. List elements must be of the
 * matching model type (CatModel, PointsModel or RacerModelSmall), or the casts in onBindViewHolder
 * throw ClassCastException.
 */
package adapters;

import java.util.Objects;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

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

public final class MixedListAdapter extends RecyclerView.Adapter {
    public final List items;
    /**
     * Fixed for the adapter's life: 0 means categories, 1 means points, and anything else means
     * users.
     */
    public final int viewType;

    public MixedListAdapter(int viewType, List dataSet) {
        this.viewType = viewType;
        // Every branch rejects a null list and stores the given list itself, so the mode matters
        // only in the later callbacks.
        switch (this.viewType) {
            case 0:
            default:
                Objects.requireNonNull(dataSet, "dataSet");
                items = dataSet;
                break;

            case 1:
                Objects.requireNonNull(dataSet, "dataSet");
                items = dataSet;
                break;
            case 2:
                Objects.requireNonNull(dataSet, "dataSet");
                items = dataSet;
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0:
                    CatModel item = (CatModel) items.get(position);
                    AbstractTwoTextBinding binding = ((ItemViewHolder) viewHolder).binding;
                    // An empty category name is shown as OPEN Category instead of a blank label.
                    binding.nameText.setText(item.getName().length() > 0 ?
                            item.getName() :
                            "OPEN Category");

                    binding.numberText.setText(item.getIdRef());

                break;
            case 1:
                PointsModel item1 = (PointsModel) items.get(position);

                    PointsViewHolder pointsHolder = (PointsViewHolder) viewHolder;
                    // Numeric fields go through String.valueOf, so setText receives text rather
                    // than a number.
                    pointsHolder.positionView.setText(String.valueOf(item1.getPosition()));
                    pointsHolder.nameView.setText(item1.getUsername());
                    pointsHolder.phoneView.setText(item1.getPhno());
                    // Glide ties the request to this ImageView, so a later load into a recycled
                    // holder's view replaces the earlier one.
                    Glide.with(pointsHolder.imageView)
                            .load(item1.getProfileimage())
                            .into(pointsHolder.imageView);
                    pointsHolder.totalView.setText(String.valueOf(item1.getPoint()));
                break;

            default:
                RacerModelSmall item2 = (RacerModelSmall) items.get(position);
                SelectableUserItemBinding binding2 = ((UserSelectionViewHolder) viewHolder).binding;
                    // User images load center-cropped, unlike the points images above.
                    binding2.userName.setText(item2.getUsername());
                    ((RequestBuilder) Glide.with(binding2.userImage)
                            .load(item2.getProfileimage())
                            .centerCrop()).into(binding2.userImage);
                    // Rows in this adapter never show the selection checkbox from
                    // user_in_race_selection.
                    binding2.checkbox.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Every mode reports the full list size; the switch does not change the count.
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        // Branches on the stored mode, not on the viewtype argument. That argument stays 0 because
        // getItemViewType is not overridden here.
        switch (viewType) {
            case 0:
                Objects.requireNonNull(parent, "parent");
                // Create a new view, which defines the UI of the list item

                return new ItemViewHolder((AbstractTwoTextBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_cat_list, parent,
                        false));

            case 1:
                Objects.requireNonNull(parent, "viewGroup");
                // Create a new view, which defines the UI of the list item


                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_points, parent, false);
                return new PointsViewHolder(v);

            default:
                // Create a new view, which defines the UI of the list item

                return new UserSelectionViewHolder((SelectableUserItemBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.user_in_race_selection, parent,
                        false));
        }
    }
}
