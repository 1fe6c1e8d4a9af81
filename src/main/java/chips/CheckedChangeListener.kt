package chips

import app.databinding.ProfileApprovalBindingBase
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import fendavel.PendingRequestViewHolder

/**
 * Category chips of a pending-request row (kind 13): when another category is checked, the row's
 * category colour line follows it; with no chip checked the colour line is hidden.
 */
class CheckedChangeListener(
    val binding: ProfileApprovalBindingBase,
    val holder: PendingRequestViewHolder,
    val colors: LinkedHashMap<String, Int>,
    val kind: Int
) : ChipGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val chip: Chip? = group.findViewById(checkedId)
        val category = chip?.text?.toString() ?: ""
        PendingRequestViewHolder.applyBackgroundColor(binding, colors, category)
    }
}
