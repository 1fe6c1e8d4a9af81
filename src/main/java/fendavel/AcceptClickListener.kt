/*
 * Handles the accept button of one pending-request row. It reads the bird count and elapsed time
 * that the row keeps in its view hints, and it requires one inner-tag chip per bird when smart
 * approval is on. It then either submits the acceptance through the main view model or, when the
 * image-status label is visible on a profile not yet approved, checks license state first and
 * hands the request to a KeyOutDeletionCallback. The user-name hint acts as a busy flag, and the
 * count holder is shared with the row's tag-count listener built in RequestAdapter.
 */
package fendavel

import android.os.SystemClock
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.children
import app.databinding.ProfileApprovalBindingBase
import com.google.android.material.chip.Chip
import com.dranolix.racemanager.datamodel.PendingRequestData
import kotlin.jvm.internal.Ref
import app.dispatch2.TimeOffsets
import app.race2.KeyOutDeletionCallback

/**
 * Built afresh on each bind, so binding, holder and item belong to the row as it was last bound.
 */
class AcceptClickListener(
    myNumberHolder: Ref.IntRef,
    binding: ProfileApprovalBindingBase,
    listeners: ApprovalHolder,
    holder: PendingRequestViewHolder,
    item: PendingRequestData,
    selectedCat: String
) : View.OnClickListener {
    val birdCounter = myNumberHolder
    val binding = binding
    val listeners = listeners
    val holder = holder
    val item = item
    val selectedCat = selectedCat

    override fun onClick(view: View) {

        // Stores a zero-based position: a hint of "3" leaves 2 in the shared holder, overwriting
        // the count the adapter put there.
        birdCounter.element = (binding.noOfTags.hint.toString().toInt() - 1)
        val finalTime = binding.timeTaken.hint.toString()
        // The hint holds seconds, possibly fractional: "1.5" becomes 1500 milliseconds.
        val timeinseconds = (finalTime.toDouble() * 1000).toLong()
        val position = birdCounter.element
        val category =
            PendingRequestViewHolder.resolveCategory(
                binding,
                item,
                selectedCat
            )

        val holderBinding = holder.binding
        val fendaVel = listeners.fendaVel
        val shake =
            AnimationUtils.loadAnimation(fendaVel.requireContext(), com.dranolix.racemanager.R.anim.shake)

        val chipGroup = holderBinding.innerTagManChipGroup
        // With smart inner tags on and a finished entry, position + 1 chips are needed before the
        // request can go on.
        if (fendaVel.sPreference.smartApprovalInnerTag && item.finishedTime > 0) {
            val addInnerTag = holderBinding.addInnerTag
            // With no chips at all, an empty input gets an error, while typed but unadded text
            // shakes the add button to prompt a tap on it.
            if (chipGroup.childCount == 0) {
                val innerTagInput = holderBinding.innerTagInput
                if (innerTagInput.getText().isNullOrEmpty()) {
                    innerTagInput.setError("Can't be empty")
                    fendaVel.showMessage("Enter Inner tag number for approval")
                    return
                } else {
                    addInnerTag.startAnimation(shake)
                    return
                }
            } else if (chipGroup.childCount < (position + 1)) {
                // When the row is exactly one chip short and text is still in the input, the
                // button shakes instead of showing the message, since adding that text would
                // complete the set; for example, 3 birds with 2 chips gives 2 - 3 = -1.
                if (chipGroup.childCount - (position + 1) == -1) {
                    if (!holderBinding.innerTagInput.getText().isNullOrEmpty()) {
                        addInnerTag.startAnimation(shake)
                        return
                    }
                }
                fendaVel.showMessage("You have selected ${position + 1} birds but only entered inner tag for ${chipGroup.childCount} numbers")
                return
            }
        }

        val nameView = holderBinding.userName

        // the hint marks a request that is already being processed
        if (nameView.hint != "OnProcess") {
            nameView.hint = "OnProcess"
            val progressBar = holderBinding.progressBar
            progressBar.show()
            // The device time offset plus elapsedRealtime gives the reference time compared
            // against the view model's lastUpdateTime below.
            val timeOffset = TimeOffsets.offset(fendaVel.requireContext())
            val elapsedtime = timeOffset + SystemClock.elapsedRealtime()
            // A visible status label means no image was uploaded or the request asks for a license
            // (see RequestAdapter); with an unapproved profile, that takes the license path.
            if (holderBinding.imageStatus.visibility == View.VISIBLE && !item.profileStatus) {
                val viewModel = fendaVel.viewModelMain
                if (viewModel.retryCount > 0) {
                    if (viewModel.lastUpdateTime < elapsedtime) {
                        fendaVel.showMessage("License has expired.\nContact Developer for getting license")
                        nameView.hint = ""
                        progressBar.hide()
                    } else {
                        val uid = item.uid
                        val index = item.index
                        val finishedTime = item.finishedTime
                        val profileStatus = item.profileStatus
                        // The read is asynchronous: the busy hint and progress bar are reset right
                        // after registering it, not when the callback runs. This path passes
                        // neither the category nor the inner-tag list.
                        viewModel.database.getReference("Users/" + uid + "/keyOut")
                            .addListenerForSingleValueEvent(
                                KeyOutDeletionCallback(
                                    viewModel,
                                    elapsedtime,
                                    uid,
                                    index,
                                    finishedTime,
                                    position,
                                    timeinseconds,
                                    profileStatus
                                )
                            )
                        nameView.hint = ""
                        progressBar.hide()
                    }
                } else {
                    fendaVel.showMessage("No License found to accept the User.\nContact Developer for getting license")
                    nameView.hint = ""
                    progressBar.hide()
                }
            } else {
                // Chip texts are gathered only when smart inner tags are on; otherwise an empty
                // list is sent.
                val stringList = ArrayList<String>()
                if (fendaVel.sPreference.smartApprovalInnerTag) {
                    for (chip in chipGroup.children) {
                        stringList += (chip as Chip).getText().toString()
                    }
                }
                fendaVel.viewModelMain.acceptResult(
                    item.uid,
                    item.index,
                    item.finishedTime,
                    position,
                    timeinseconds,
                    item.profileStatus,
                    category,
                    stringList.toList()
                )
                nameView.hint = ""
            }
        }
    }
}
