/*
 * Row holder with a static helper that shows a category's colour swatch. The helper looks up the
 * category under the given key in getCat(), paints catColorApproval with its colour, and hides the
 * swatch when the colour is null or fails to parse.
 */
package adapters;

import java.util.Objects;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Color;
import android.view.View;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;


import app.databinding.ProfileBindingBase;

public final class CategoryColorViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final ProfileBindingBase binding;

    public CategoryColorViewHolder(ProfileBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static final void applyCategoryColor(ProfileBindingBase binding, RaceModelNew resultModel, String key) {
        // A key with no category makes requireNonNull throw a NullPointerException, so callers
        // must pass a key present in getCat().
        Object category = resultModel.getCat().get(key);
        Objects.requireNonNull(category);
        if (((CatModel)category).getColor() != null) {
            View textView = binding.catColorApproval;
            textView.setVisibility(DEFAULT_VALUE);
            try {
                Object sameCategory = resultModel.getCat().get(key);

                Objects.requireNonNull(sameCategory);
                String color = ((CatModel)sameCategory).getColor();
                textView.setBackgroundColor(Color.parseColor(color));
            } catch (Exception e) {
                textView.setVisibility(View.GONE);
            }
        } else {
            binding.catColorApproval.setVisibility(View.GONE);
        }
    }

}
