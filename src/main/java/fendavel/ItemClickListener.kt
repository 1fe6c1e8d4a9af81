package fendavel

import android.view.View
import app.databinding.ProfileApprovalBindingBase
import com.dranolix.racemanager.datamodel.BirdInfoModelRace
import com.dranolix.racemanager.datamodel.PendingRequestData
import kotlin.jvm.internal.Ref

/**
 * Clicks of a pending-request row (the decompiled RaceActionClickListener's two lambdas).
 * Tag count (first constructor): the shared counter takes the number of birds kept in the
 * noOfTags hint (the delay hint must parse as well).
 * Tag details (second constructor): the category checked on the row is written back to the
 * result when it changed, the racer's birds of that category (or, with no category filter, all
 * the racer's birds) are looked up, and the approval screen opens the tag details of this result.
 */
class ItemClickListener private constructor(
    val mode: Int,
    val counter: Ref.IntRef?,
    val binding: ProfileApprovalBindingBase,
    val listeners: ApprovalHolder,
    val holder: PendingRequestViewHolder,
    val item: PendingRequestData,
    val selectedCat: String?
) : View.OnClickListener {

    constructor(
        counter: Ref.IntRef,
        binding: ProfileApprovalBindingBase,
        listeners: ApprovalHolder,
        holder: PendingRequestViewHolder,
        item: PendingRequestData
    ) : this(0, counter, binding, listeners, holder, item, null)

    constructor(
        holder: PendingRequestViewHolder,
        binding: ProfileApprovalBindingBase,
        selectedCat: String,
        item: PendingRequestData,
        listeners: ApprovalHolder
    ) : this(1, null, binding, listeners, holder, item, selectedCat)

    override fun onClick(view: View) {
        if (mode == 0) {
            counter!!.element = binding.noOfTags.hint.toString().toInt()
            binding.timeTaken.hint.toString().toDouble()
            return
        }
        val currentCat = PendingRequestViewHolder.resolveCategory(binding, item, selectedCat!!)
        val fendaVel = listeners.fendaVel
        val viewModel = fendaVel.viewModelMain
        val birds: List<BirdInfoModelRace>?
        if (viewModel.selectedCategory.value!!.isNotEmpty()) {
            val category = if (currentCat.isNullOrEmpty()) viewModel.selectedCategory.value!! else currentCat
            // The category is written back only when it differs from the result's own.
            if (currentCat != null && currentCat != item.cat) {
                viewModel.updateResultCategory(item.index, currentCat)
            }
            birds = viewModel.getBirdsForUser(item.uid, category)
        } else {
            birds = viewModel.birdsLiveData.value?.get(item.uid)
        }
        fendaVel.currentResult = item.toFinalResult()
        fendaVel.submitApproval(item.uid, item.index, birds)
    }
}
