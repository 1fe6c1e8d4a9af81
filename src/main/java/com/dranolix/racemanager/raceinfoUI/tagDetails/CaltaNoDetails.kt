/*
 * Shows a tag-entry dialog whose inner and outer tag fields are pre-filled from navigation
 * arguments. When a bird list is passed, it adds one chip per bird, checks the chip for
 * args.selectedBird, and locks the outer tag field to that bird's `or` value. The current choice
 * lives in selectedRaceId, which selectedBirdID and selectBird read and write. The chip group and
 * submit button pass this dialog to DispatchCallback kind 27 and SwitchClickListener kind 14.
 */
package com.dranolix.racemanager.raceinfoUI.tagDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.clicks.SwitchClickListener
import app.databinding.TagInputBaseBinding
import app.ui.support.DispatchCallback
import caltano.CaltaNoDetailsArgs
import com.google.android.material.chip.Chip
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.BirdInfoModelRace

class CaltaNoDetails : DialogFragment() {
    lateinit var binding: TagInputBaseBinding
    lateinit var args : CaltaNoDetailsArgs
    private var selectedRaceId: String = ""
    /** The bird picked in the chip group (SwitchClickListener kind 14 reads it). */
    val selectedBirdID: String get() = selectedRaceId
    private var raceList: ArrayList<BirdInfoModelRace> = ArrayList()
    // For app.ui.support.DispatchCallback (kind 27, the bird chips).
    fun selectBird(id: String) { selectedRaceId = id }
    fun birdsOfRace(): List<BirdInfoModelRace> = raceList

    companion object {
        private const val defaultFlag = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_bird_tag_details, container, false)
        // The arguments!! throws if the dialog was shown without an arguments bundle, so it must
        // always be opened with CaltaNoDetailsArgs.
        args = CaltaNoDetailsArgs.fromBundle(arguments!!)
        if (!args.innerTag.isNullOrEmpty()) {
            binding.tagInput.setText(args.innerTag)
        }

        if (!args.outerTag.isNullOrEmpty()) {
            binding.tagNumberInput.setText(args.outerTag)
        }

        if (!args.birdList.isNullOrEmpty()) {
            binding.chipGroupDialog.visibility = View.VISIBLE
            binding.labelText.visibility = View.VISIBLE
            val inflater: LayoutInflater = LayoutInflater.from(binding.chipGroupDialog.context)
            // The preselection must be stored before the chips are mapped, because the mapping
            // compares each bird's id against selectedRaceId to decide whether to fill the outer
            // tag.
            if (!args.selectedBird.isNullOrEmpty()) {
                selectedRaceId = args.selectedBird!!
            }
            val children: List<Chip> = args.birdList!!.map { birdInfo ->
                val chip = inflater.inflate(R.layout.bird_chip, binding.chipGroupDialog, false) as Chip
                // The chip label is ring number and year joined by a slash, so ringno 512 and year
                // 7 give "512/7".
                chip.text = "${birdInfo.ringno}/${birdInfo.year}"
                // The tag holds the bird id so the chip can later be matched against
                // selectedRaceId.
                chip.tag = birdInfo.id
                //adding also OR for user knowledge.
                if (birdInfo.id == selectedRaceId) {
                    // A bird's non-empty `or` overrides any args.outerTag written above, and
                    // disabling the field keeps the user from editing it. An empty `or` leaves the
                    // field as it was and editable.
                    if (birdInfo.or.isNotEmpty()) {
                        binding.tagNumberInput.setText(birdInfo.or)
                        binding.tagNumberInput.isEnabled = false
                    }
                }
                chip
            }

            raceList = ArrayList(args.birdList!!.toList())
            children.forEach { chip ->
                binding.chipGroupDialog.addView(chip)
                // The chip is checked only after addView, because ChipGroup.check looks the id up
                // among the group's own children.
                if (chip.tag == selectedRaceId) {
                    binding.chipGroupDialog.check(chip.id)
                }
            }
            // The listener is attached after the preselecting check, so that initial check does
            // not reach DispatchCallback.
            binding.chipGroupDialog.setOnCheckedChangeListener(DispatchCallback(this, 27))

        } else {
            binding.chipGroupDialog.visibility = View.GONE
            binding.labelText.visibility = View.GONE
        }
        binding.submitButton.setOnClickListener(SwitchClickListener(this, 14))

        binding.tagNumberInput.requestFocus()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
