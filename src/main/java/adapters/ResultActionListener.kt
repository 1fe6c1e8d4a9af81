/*
 * Handles the click actions on one pending result row, choosing the behaviour from the mode given
 * at construction: editing bird count and delay, opening the bird details dialog, adding an inner
 * tag chip, or approving the result. Each instance is tied to one ResultModel and its
 * CategoryColorViewHolder. It reaches the hosting fragment and its race view model through the
 * FendaVelFragmentHolder. Bird count and delay live in the row's own views and are read back
 * through FendaVelFragment.readBirdCounts. Inner tags live as chips in the row, so the count
 * dialog and the tag chips must be filled in before approval uses them. Approval then writes one
 * or more results under the race's Result node.
 */
package adapters

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.google.android.material.chip.Chip
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.ResultModel
import com.dranolix.racemanager.races.approval.FendaVelFragment
import race.approval.FendaVelFragmentHolder
import app.core.SharedUtils
import app.ui.listeners.DispatchingClickListener
import dialogs.BirdCountDialogClickListener
import app.ui.birds.BirdDetailsDialogFragment
import app.databinding.NumberPickerBase

/**
 * One instance is created per clickable view of a bound row, differing only in mode; a mode other
 * than the four companion constants makes a click do nothing.
 */
class ResultActionListener(
    val clickListener: FendaVelFragmentHolder,
    val item: ResultModel,
    val holder: CategoryColorViewHolder,
    val mode: Int
) :
    View.OnClickListener {
    /**
     * The clicked view is ignored; everything comes from the stored item, holder and fragment
     * holder.
     */
    override fun onClick(p0: View?) {
        val itemBinding = holder.binding
        val batchFragment = clickListener.fragment
        val viewModel = batchFragment.raceViewModel

        when (mode) {
            EDIT_BIRD_COUNT -> {
                val binding = DataBindingUtil.inflate<NumberPickerBase>(
                    batchFragment.layoutInflater,
                    R.layout.dialog_number_picker,
                    null,
                    false)

                // Count and delay are read from the row binding, so the dialog opens with the
                // values the row currently shows.
                val (initialBirdCount, initialDelay) = FendaVelFragment.readBirdCounts(itemBinding)

                // The range is set before the value, so an initial count from 1 to 10 is accepted
                // as is.
                binding.picker.minValue = 1

                binding.picker.maxValue = 10

                binding.picker.value = initialBirdCount
                binding.input.setText(initialDelay.toString())

                val alertDialog = AlertDialog.Builder(batchFragment.requireContext())

                alertDialog.setView(binding.root)

                // show() both builds and displays the dialog and returns it, so the start button's
                // listener receives the live dialog along with both bindings.
                val dialog = alertDialog.show()

                binding.startRace.setOnClickListener(
                    BirdCountDialogClickListener(
                        binding,
                        itemBinding,
                        dialog,
                        11
                    )
                )
            }

            EDIT_BIRD_TAG -> {
                val accessModel = item.result

                val birdDetailsDialog = BirdDetailsDialogFragment()

                val bundle = Bundle()

                // The result is passed as a Parcelable under this key, and the dialog is shown on
                // the activity's fragment manager.
                bundle.putParcelable("FINAL_RESULT_MODEL", accessModel)

                birdDetailsDialog.arguments = bundle

                birdDetailsDialog.show(
                    batchFragment.requireActivity().supportFragmentManager,
                    "dialog"
                )
            }

            ADD_TAG -> {
                val inputText = itemBinding.innerTagMan.text

                // Empty input sets an error on the field and stops without adding a chip.
                if (inputText.isNullOrEmpty()) {
                    itemBinding.innerTagMan.error = "Can't be empty"

                    return
                }

                val innerTag = itemBinding.innerTagMan.text.toString()

                val existingTags = mutableListOf<String>()

                val chipGroup = itemBinding.innerTagManChipGroup

                // Gathers the texts of the chips already in the group; each child is cast to Chip,
                // so the group must hold only chips.
                for (child in chipGroup.children) {
                    val chip = child as Chip

                    val text = chip.text.toString()

                    existingTags.add(text)
                }

                // Duplicates are found by exact, case-sensitive text match against the chips in
                // this row only.
                if (existingTags.contains(innerTag)) {
                    itemBinding.innerTagMan.error = "Already same ring number found below"

                    return
                }

                // accepted == 2 marks a result whose tag has been accepted
                val approvedTags = viewModel.acceptedResults.filter {
                    it.ir == innerTag
                }.filter { it.accepted == 2 }

                // If another result already has this tag accepted, the first match is passed to
                // the approval dialog, with the flag true when that bird finished later than this
                // row's result.
                if (approvedTags.isNotEmpty()) {
                    itemBinding.innerTagMan.error = "Already Tag Accepted"

                    val existingBird = approvedTags[0]

                    batchFragment.showApprovalDialog(existingBird, existingBird.timefinished > item.result.timefinished)

                    return
                }

                // The input is cleared only after every check passes, so rejected text stays in
                // the field for editing.
                itemBinding.innerTagMan.setText("")

                val inflater = LayoutInflater.from(chipGroup.context)

                val chip = inflater.inflate(R.layout.race_cat_chip, chipGroup, false) as Chip

                chip.text = innerTag

                // The tag mirrors the text, so the chip can be identified by either.
                chip.tag = innerTag

                chip.setOnCloseIconClickListener(DispatchingClickListener(22, itemBinding, batchFragment))

                chipGroup.addView(chip)

                // Runs after the chip is in the group, so the update sees the new chip.
                FendaVelFragment.updateBirdCountView(itemBinding)
            }

            APPROVE -> {
                val shakeAnimation =
                    AnimationUtils.loadAnimation(batchFragment.requireContext(), R.anim.shake)

                val innerTags = mutableListOf<String>()

                val (birdCount, delay) = FendaVelFragment.readBirdCounts(itemBinding)

                // Tag checks run only when the smartApprovalInnerTag preference is on; otherwise
                // innerTags stays empty and no inner tag is written.
                val shouldCheckTags = batchFragment.sPreference.smartApprovalInnerTag

                if (shouldCheckTags) {
                    if (itemBinding.innerTagManChipGroup.childCount == 0) {
                        if (itemBinding.innerTagMan.text.isNullOrEmpty()) {
                            itemBinding.innerTagMan.error = "Can't be empty"

                            SharedUtils.showMessageDialog(
                                batchFragment,
                                "Enter Inner tag number for approval"
                            )

                            return
                        } else {
                            // Text was typed but never added as a chip, so the add button shakes
                            // and approval stops until the tag is added.
                            itemBinding.innerTagManAdd.startAnimation(shakeAnimation)

                            return
                        }
                    } else {
                        // Fewer chips than birds blocks approval; more chips are allowed, and only
                        // the first birdCount tags are used.
                        if (itemBinding.innerTagManChipGroup.childCount < birdCount) {
                            SharedUtils.showMessageDialog(
                                batchFragment,
                                "You have selected $birdCount birds but only entered inner tag for ${itemBinding.innerTagManChipGroup.childCount} numbers"
                            )

                            return
                        }

                        itemBinding.innerTagManChipGroup.children
                            .toList().forEach { view ->
                                val chip = view as Chip
                                val text = chip.text.toString()

                                innerTags.add(text)
                            }
                    }
                }

                // The category is the checked chip's tag when the group has chips and one is
                // checked with a non-null tag; otherwise it is catLiveData's idRef, which must
                // then be non-null. For example, no chip checked in a three-category race falls
                // back to catLiveData's idRef.
                val selectedCat = if (itemBinding.catAddChipGroupApproval1.childCount > 0) {
                    val group = itemBinding.catAddChipGroupApproval1

                    val childChip = group.findViewById<Chip>(group.checkedChipId)

                    if (childChip != null) {
                        val childChipTag = childChip.tag

                        childChipTag?.toString() ?: viewModel.catLiveData.value!!.idRef
                    } else {
                        viewModel.catLiveData.value!!.idRef
                    }
                } else {
                    viewModel.catLiveData.value!!.idRef
                }

                val timeFinished = item.result.timefinished

                // The selected key must exist in the race's cat map, or the !! throws.
                val catModel = viewModel.raceLiveData.value!!.cat[selectedCat]!!

                // isActiveAt decides whether this finish time still counts for the category and
                // user; if not, approval stops with a message and nothing is written.
                if (!viewModel.isActiveAt(timeFinished, catModel, item.user)) {
                    SharedUtils.showMessageDialog(
                        batchFragment,
                        "You can't accept tag with this category, Time passed"
                    )

                    return
                }

                // interval is delay times 1000 and is added to timefinished for each extra bird,
                // while delay itself is added to the total time.
                val interval = 1000 * delay

                val loftLatitude = item.user.loftlocationlat

                val loftLongitude = item.user.loftlocationlon

                val libLatitude = viewModel.raceLiveData.value!!.libLat

                val libLongitude = viewModel.raceLiveData.value!!.libLon

                val distance =
                    viewModel.distanceMeters(loftLatitude, loftLongitude, libLatitude, libLongitude)

                val category = viewModel.raceLiveData.value!!.cat[selectedCat]!!

                // Without a start time for the category the click ends silently, before any result
                // is written.
                val raceStartTime = category.raceStartTime ?: return

                val ingoingAdder = viewModel.getFlyingMinutesBetween(
                    raceStartTime, item.result
                        .timefinished, null
                )

                // added is the getFlyingMinutesBetween result divided by 1000 with integer
                // division and becomes the first bird's total time.
                val added = ingoingAdder / 1000

                val firstFinished = item.result.timefinished

                // The first bird updates the existing result, every further bird is pushed
                // as a copy that arrives one delay later than the previous one.
                for (i in 1..birdCount) {
                    // With added 3600, delay 5 and three birds, total times are 3600, 3605 and
                    // 3610, and finish times are firstFinished, firstFinished + 5000 and
                    // firstFinished + 10000.
                    val totalDuration = added + (i - 1) * delay

                    // When added is 0 the velocity is 0.0; otherwise it is distance divided by
                    // this bird's total time.
                    val calculatedVelocity = if (added == 0L) 0.0 else distance / totalDuration

                    val modifiableResult = item.result

                    modifiableResult.totaltime = totalDuration

                    modifiableResult.distance = distance

                    modifiableResult.velocity = calculatedVelocity

                    modifiableResult.accepted = 2

                    modifiableResult.cat = selectedCat

                    modifiableResult.timefinished = firstFinished + (i - 1) * interval

                    // Bird i takes the i-th collected tag when there is one; otherwise ir keeps
                    // its current value.
                    if (innerTags.size >= i) {
                        modifiableResult.ir = innerTags[i - 1]
                    }

                    // Extra birds are flagged as copied, and their birdID and or are emptied.
                    if (i > 1) {
                        modifiableResult.copied = true

                        modifiableResult.birdID = ""

                        modifiableResult.or = ""
                    }

                    val databaseReference = viewModel.raceRef

                    // The first bird overwrites the existing entry under its idRef; each later
                    // bird gets a new push key, which is stored in idRef before the write.
                    if (i == 1) {
                        databaseReference.child("Result")
                            .child(item.result.idRef).setValue(modifiableResult)
                    } else {
                        val key = databaseReference.child("Result").push()

                        modifiableResult.idRef = key.key!!

                        key.setValue(modifiableResult)
                    }
                }
            }
        }
    }

    /**
     * Mode values the adapter passes in when it builds each listener.
     */
    companion object {
        const val APPROVE = 0

        const val EDIT_BIRD_COUNT = 1

        const val EDIT_BIRD_TAG = 2

        const val ADD_TAG = 3
    }
}
