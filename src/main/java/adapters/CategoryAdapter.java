/*
 * Backs a RecyclerView of categories in one of two layouts chosen by kind. Kind 0 shows each
 * category's name and colour swatch with set-colour and delete buttons. Any other value shows the
 * name, the stop-time status and set/delete-time buttons. onCreateViewHolder and onBindViewHolder
 * switch on the same kind, so the holder cast in binding matches the holder type created. Button
 * taps are wrapped in listeners that carry this adapter and the row's CatModel and call back
 * through stopTimeListener.
 */
package adapters;

import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceStopTimeModel;

import app.databinding.CatalogItemBindingBase;
import app.databinding.ColorItemBinding;

import club.dortara.RaceActionCallbacks;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class CategoryAdapter extends RecyclerView.Adapter {
    public final boolean hideActions;
    /**
     * Stored as passed in and read directly by getItemCount and onBindViewHolder, so its size must
     * stay in step with any change notifications.
     */
    public final List items;
    public final int kind;
    /**
     * Action buttons appear only when showActions is true and hideActions is false; either flag
     * alone suppresses them.
     */
    public final boolean showActions;
    /**
     * Receives edit, delete and time actions from the row listeners; the constructor fills it from
     * the RaceActionCallbacks argument, which must not be null.
     */
    public final CatItemListener stopTimeListener;

    public CategoryAdapter(List list, RaceActionCallbacks raceActionCallbacks, boolean hideActions, boolean showActions, int kind) {
        this.kind = kind;
        // Both branches store the same fields; kind only changes which layout is created and how
        // rows are bound.
        if (kind != 1) {
            Intrinsics.checkNotNullParameter(raceActionCallbacks, "stopTimeCatClickListener");
            this.items = list;
            this.stopTimeListener = raceActionCallbacks;
            this.hideActions = hideActions;
            this.showActions = showActions;
            return;
        }
        Intrinsics.checkNotNullParameter(raceActionCallbacks, "stopTimeCatClickListener");
        this.items = list;
        this.stopTimeListener = raceActionCallbacks;
        this.hideActions = hideActions;
        this.showActions = showActions;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Becomes 1 when the name has no characters, and the row then keeps the OPEN Category
        // label instead of the name.
        int emptyName = 0;
        // 8 is View.GONE; it drops to 0 (View.VISIBLE) only when the row has something to delete,
        // and that value sets the delete button's visibility.
        int i12 = 8;
        String str2 = "OPEN Category";
        int kind = this.kind;
        boolean hideActions = this.hideActions;
        boolean showActions = this.showActions;
        List<CatModel> list = this.items;
        switch (kind) {
            case 0:
                TagColorViewHolder tagColorViewHolder = (TagColorViewHolder) holder;
                CatModel catModel = list.get(position);
                ColorItemBinding colorItemBinding = tagColorViewHolder.binding;
                TextView textView = colorItemBinding.catName;
                if (catModel.getName().length() <= 0) {
                    emptyName = 1;
                }
                if (emptyName == 0) {
                    str2 = catModel.getName();
                }
                textView.setText(str2);
                String color = catModel.getColor();
                // A missing or empty colour hides the swatch; otherwise Color.parseColor needs a
                // form such as #RRGGBB and throws IllegalArgumentException on text it cannot read.
                if (color == null || color.length() == 0) {
                    colorItemBinding.colorCard.setVisibility(View.GONE);
                } else {
                    colorItemBinding.colorCard.setVisibility(View.VISIBLE);
                    colorItemBinding.colorCard.setBackgroundColor(Color.parseColor(catModel.getColor()));
                }
                View setColorButton = colorItemBinding.setColorButton;
                View deleteButton = colorItemBinding.deleteButton;
                // With actions off, both buttons are hidden and binding stops here.
                if (!showActions || hideActions) {
                    setColorButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                    return;
                }
                setColorButton.setVisibility(View.VISIBLE);
                String color2 = catModel.getColor();
                // Delete shows only if a colour is set: for example, "#FF0000" gives 0 and a
                // visible delete button, while null keeps 8 and hides it.
                if (!(color2 == null || color2.length() == 0)) {
                    i12 = 0;
                }
                deleteButton.setVisibility(i12);
                // New listeners are made on each bind so they capture this row's CatModel; kind 0
                // edits and kind 1 confirms deletion.
                setColorButton.setOnClickListener(new CatClickListener(this, catModel, 0));
                deleteButton.setOnClickListener(new CatClickListener(this, catModel, 1));
                return;
            default:
                LiberationTimeViewHolder2 liberationTimeViewHolder2 = (LiberationTimeViewHolder2) holder;
                CatModel catModel2 = list.get(position);
                CatalogItemBindingBase catalogItemBindingBase = liberationTimeViewHolder2.binding;
                TextView textView4 = catalogItemBindingBase.catName;
                if (catModel2.getName().length() <= 0) {
                    emptyName = 1;
                }
                if (emptyName == 0) {
                    str2 = catModel2.getName();
                }
                textView4.setText(str2);
                Button setTimeButton = catalogItemBindingBase.setTime;
                // With no stop model there is no time to describe, so the detail line is hidden
                // and the button offers to set one.
                if (catModel2.getStopModel() == null) {
                    catalogItemBindingBase.libDate.setText("Stop Time Not Set");
                    setTimeButton.setText("Set Time");
                    catalogItemBindingBase.libTimeTime.setVisibility(View.GONE);
                } else {
                    catalogItemBindingBase.libDate.setText("Stop Time Set");
                    setTimeButton.setText("Change Time");
                    catalogItemBindingBase.libTimeTime.setVisibility(View.VISIBLE);
                    RaceStopTimeModel stopModel = catModel2.getStopModel();
                    Intrinsics.checkNotNull(stopModel);
                    // Type 2 reads as flying time, 3 as loft distance, and every other value as
                    // actual time.
                    int type = stopModel.getType();
                    if (type == 2) {
                        catalogItemBindingBase.libTimeTime.setText("Stopped by Flying Time");
                    } else if (type != 3) {
                        catalogItemBindingBase.libTimeTime.setText("Stopped by actual time");
                    } else {
                        catalogItemBindingBase.libTimeTime.setText("Stopped by Loft Distance");
                    }
                }
                View deleteTimeButton = catalogItemBindingBase.delTime;
                if (showActions && !hideActions) {
                    setTimeButton.setVisibility(View.VISIBLE);
                    // Like the delete-colour button, the delete-time button shows only when there
                    // is a stop model to remove.
                    if (catModel2.getStopModel() != null) {
                        i12 = 0;
                    }
                    deleteTimeButton.setVisibility(i12);
                    // CatItemClickListener gets kind 0 for the set-time button and 1 for the
                    // delete-time button.
                    setTimeButton.setOnClickListener(new CatItemClickListener(this, catModel2, 0));
                    deleteTimeButton.setOnClickListener(new CatItemClickListener(this, catModel2, 1));
                    return;
                }
                setTimeButton.setVisibility(View.GONE);
                deleteTimeButton.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must match the switch in onBindViewHolder: kind 0 yields a TagColorViewHolder, every
        // other kind a LiberationTimeViewHolder2, and binding casts the holder to that type.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                // static reads that only trigger class initialisation
                ColorItemBinding q02 = (ColorItemBinding) DataBindingUtil.inflate(from,
                        R.layout.item_tag_color_cat, parent, false);
                Intrinsics.checkNotNullExpressionValue(q02, "inflate(\n            Lay\u2026          false\n        )");
                return new TagColorViewHolder(q02);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater from2 = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because RecyclerView adds the row view to itself later.
                CatalogItemBindingBase q03 = (CatalogItemBindingBase) DataBindingUtil.inflate(from2,
                        R.layout.item_liberation_time_cat, parent, false);
                Intrinsics.checkNotNullExpressionValue(q03, "inflate(\n            Lay\u2026          false\n        )");
                return new LiberationTimeViewHolder2(q03);
            }
        }
    }
}
