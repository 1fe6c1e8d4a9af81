package adapters;

import android.graphics.Color;
import android.view.View;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;

import app.parcel3.a2_2;

import app.databinding.ProfileBindingBase;

public final class CategoryColorViewHolder extends a2_2 {
    /**
     * 0 is View.VISIBLE.
     */
    public static final int DEFAULT_VALUE = 0;
    public final ProfileBindingBase binding;

    public CategoryColorViewHolder(ProfileBindingBase binding) {
        super(binding.r);
        this.binding = binding;
    }

    /**
     * key must exist in the race's category map. The label shows only when the category has a
     * colour that Color.parseColor accepts. An unparseable colour hides the label instead of
     * throwing.
     */
    public static final void applyCategoryColor(ProfileBindingBase binding, RaceModelNew resultModel, String key) {
        Object category = resultModel.getCat().get(key);
        ce.s_2.g(category);
        if (((CatModel)category).getColor() != null) {
            View textView = binding.colorApprovalText;
            textView.setVisibility(DEFAULT_VALUE);
            try {
                Object sameCategory = resultModel.getCat().get(key);

                ce.s_2.g(sameCategory);
                String color = ((CatModel)sameCategory).getColor();
                textView.setBackgroundColor(Color.parseColor(color));
            } catch (Exception e) {
                textView.setVisibility(8);
            }
        } else {
            binding.colorApprovalText.setVisibility(8);
        }
    }

}
