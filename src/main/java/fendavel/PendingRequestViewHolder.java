/*
 * Holds the row binding for a pending approval request and offers static helpers used by the row's
 * click code and other callers. One helper works out the category a row should use from the
 * checked chip. Two overloads colour the category line from a string or an int colour map and hide
 * the line when no colour applies.
 */
package fendavel;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.dranolix.racemanager.datamodel.PendingRequestData;

import app.databinding.ProfileApprovalBindingBase;

import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;

public final class PendingRequestViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ProfileApprovalBindingBase binding;

    public PendingRequestViewHolder(ProfileApprovalBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // Helper: Resolve Category from the checked chip, null when no category is selected
    public static String resolveCategory(ProfileApprovalBindingBase binding, PendingRequestData data, String selectedCat) {
        // Returns null when selectedCat is empty. Otherwise it returns the checked chip's text, or
        // selectedCat itself when no chip is checked or the chip has no text. E.g. selectedCat "A"
        // with chip "B" checked gives "B". selectedCat must be non-null.
        String cat = null;
        if (selectedCat.length() > 0) {
            data.getCat();
            String name = null;
            Chip checkedChip = binding.imageActionGroupApproval1.findViewById(binding.imageActionGroupApproval1.getCheckedChipId());
            if (checkedChip != null) {
                CharSequence text = checkedChip.getText();
                if (text != null) name = text.toString();
            }
            cat = name != null ? name : selectedCat;
        }
        return cat;
    }

    // Helper: Color Background
    public static void applyBackgroundColor(ProfileApprovalBindingBase binding, Map<String, String> colorsMap, String key) {
        // A missing key or an empty string hides the line. A string that Color.parseColor cannot
        // read, such as "bluish", is caught and hides the line too.
        if (colorsMap.containsKey(key) && colorsMap.get(key).length() > 0) {
            View root = binding.imageApproval;
            root.setVisibility(View.VISIBLE);
            try {
                root.setBackgroundColor(Color.parseColor(colorsMap.get(key)));
            } catch (Exception e) {
                root.setVisibility(View.GONE);
            }
        } else {
            binding.imageApproval.setVisibility(View.GONE);
        }
    }

    // Colours given as ints (the approval screen's per-category colour map): shown on the category
    // colour line, hidden when the category has no colour.
    public static void applyBackgroundColor(ProfileApprovalBindingBase binding, java.util.LinkedHashMap<String, Integer> colorsMap, String key) {
        Integer color = colorsMap.get(key);
        // No parsing happens in this overload, so a stored int is applied as the colour exactly as
        // it is.
        if (color != null) {
            binding.imageApproval.setVisibility(View.VISIBLE);
            binding.imageApproval.setBackgroundColor(color);
        } else {
            binding.imageApproval.setVisibility(View.GONE);
        }
    }
}
