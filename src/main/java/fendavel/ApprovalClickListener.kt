/*
 * Serves three row actions chosen by the kind code: 0 opens the options popup, 1 adds the typed
 * inner tag as a chip, and any other value asks for confirmation before rejecting. RequestAdapter
 * binds each instance to one row's holder and item. Adding a chip checks the row's existing chips
 * and the view model's final results for the same user, so a tag already accepted for that user is
 * refused. Rejection goes to ConfirmApprovalListener once the dialog's Yes is pressed.
 */
package fendavel

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.children
import app.ui.listeners.DispatchingClickListener
import com.google.android.material.chip.Chip
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.FinalResultModel
import com.dranolix.racemanager.datamodel.PendingRequestData
import dialogs.DialogButtons

class ApprovalClickListener(
    listeners: ApprovalHolder,
    holder: PendingRequestViewHolder,
    item: PendingRequestData,
    kind: Int
) : View.OnClickListener {
    /**
     * Shorthand for the options-menu action, kind 0.
     */
    constructor(holder: PendingRequestViewHolder, listeners: ApprovalHolder, item: PendingRequestData) : this(
        listeners,
        holder,
        item,
        0
    )
    val kind = kind
    val holder = holder
    val listeners = listeners
    val item = item

    override fun onClick(view: View) {
        when (kind) {
            // 0: options menu, 1: add inner tag chip, else: reject dialog
            0 -> {
                val binding = holder.binding
                // Count and time are read from the hints when the menu opens, so the menu listener
                // gets the values current at this tap, not at bind time.
                val count = binding.noOfTags.hint.toString().toInt()
                val time2Seconds = binding.timeTaken.hint.toString().toDouble()
                val optionsButton = binding.optionsMore
                val popupMenu = PopupMenu(
                    listeners.fendaVel.requireContext(),
                    optionsButton
                )

                popupMenu.getMenuInflater().inflate(R.menu.raceapprovaloptionmenu, popupMenu.menu)
                popupMenu.show()
                popupMenu.setOnMenuItemClickListener(MenuItemClickListener(listeners, count, time2Seconds, binding, item.index, listeners.fendaVel, item.uid, item.finishedTime))
            }
            1 -> {
                val binding = holder.binding

                val innerTagInput = binding.innerTagInput
                // Empty input falls through to the error at the end of this branch.
                if (!innerTagInput.getText().isNullOrEmpty()) {
                    val string = innerTagInput.getText().toString()
                    val ringList = ArrayList<String>()
                    val chipGroup = binding.innerTagManChipGroup
                    for (chip in chipGroup.children) {
                        ringList += (chip as Chip).getText().toString()
                    }

                    // Exact text match against the chips already in the group, so "07" and "7"
                    // count as different tags.
                    if (ringList.contains(string)) {
                        innerTagInput.setError("Already same ring number found below")
                    } else {
                        var allowAdd = true
                        val finalResultModelHashMap = listeners.fendaVel.viewModelMain.finalResultsByUser[item.uid]
                        // Without any loaded results for this user the tag is refused.
                        if (finalResultModelHashMap.isNullOrEmpty()) {
                            innerTagInput.setError("Error Try Again")
                            allowAdd = false
                        } else {
                            // Works on a mutable copy of the entries rather than on the view
                            // model's map itself.
                            val resultsCopy = finalResultModelHashMap.entries.associate {
                                it.toPair()
                            }.toMutableMap()

                            val filteredMap = mutableMapOf<String, FinalResultModel>()

                            for (key in resultsCopy.keys) {
                                val result = resultsCopy.get(key)
                                // Keeps results that carry the same inner tag and are already
                                // accepted; a result with the tag that is not accepted does not
                                // block the add.
                                if (result?.ir == string && result.accepted) {
                                    filteredMap.put(key, result)
                                }
                            }

                            if (filteredMap.isNotEmpty()) {
                                innerTagInput.setError("Already Tag Accepted")
                                filteredMap.toList()[0].let {
                                    val tagname = it.component2().timefinished
                                    val tim = item.finishedTime
                                    allowAdd = false
                                }
                            }
                        }
                        // On success the input is cleared, so a second tap cannot add the same
                        // text again.
                        if (allowAdd) {
                            innerTagInput.setText("")

                            val inflater = LayoutInflater.from(chipGroup.context)
                            val chip = inflater.inflate(R.layout.race_cat_chip, chipGroup, false) as Chip
                            chip.text = string
                            // The chip's tag is set to its text, giving the close-icon handler a
                            // value to identify the chip by.
                            chip.tag = string

                            chip.setOnCloseIconClickListener(
                                DispatchingClickListener(
                                    21,
                                    binding,
                                    listeners
                                )
                            )
                            chipGroup.addView(chip)
                            ApprovalHolder.updateNosBirdLabel(binding)
                        }
                    }
                } else {
                    innerTagInput.setError("Can't be empty")
                }
            }
            else -> {
                val index = item.index
                val uid = item.uid
                val finishedTime = item.finishedTime
                val profileStatus = item.profileStatus
                // The dialog uses the hosting activity as its context, and the item's values are
                // captured at this tap for the confirm listener.
                val builder = AlertDialog.Builder(
                    listeners.fendaVel.requireActivity()
                )
                    .setTitle("REJECT???")
                    .setMessage("Would you like to Reject the photo?")
                DialogButtons.addNegative(
                    15, builder.setPositiveButton(
                        "Yes", ConfirmApprovalListener(
                            listeners.fendaVel, uid,
                            index, finishedTime, profileStatus
                        )
                    ), "No"
                )
            }
        }
    }
}
