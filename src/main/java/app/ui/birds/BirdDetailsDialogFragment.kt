/*
 * Bottom sheet that shows a final result's inner and outer tags and lets the user pick one of its
 * birds from a chip group. onActivityCreated reads the result from the arguments and fills the tag
 * fields. It picks birds of the same category, either from the admin map keyed by uid or from the
 * plain info list, and checks the chip of the result's bird. onCreateView must run first because
 * it sets the binding used there. The submit button goes to SwitchClickListener mode 23.
 */
package app.ui.birds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.clicks.SwitchClickListener
import app.databinding.TagDialogBinding2
import rf.RaceViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.BirdInfoModelRace
import com.dranolix.racemanager.datamodel.FinalResultModelNew

class BirdDetailsDialogFragment : BottomSheetDialogFragment() {

    lateinit var result: FinalResultModelNew
    val viewModel: RaceViewModel by lazy { ViewModelProvider(requireActivity()).get(RaceViewModel::class.java) }
    var birds = listOf<BirdInfoModelRace>()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // Callers must pass the result under FINAL_RESULT_MODEL; without arguments, result
            // stays unset and reading it below throws.
            result = it.getParcelable<FinalResultModelNew>("FINAL_RESULT_MODEL")!!
        }
        val ir = result.ir
        binding.innerTagInput.setText(ir)
        val or = result.or
        binding.outerTagInput.setText(or)
        // Both branches yield an empty list rather than null when the source data is missing or no
        // bird matches the category.
        birds = if (viewModel.isAdmin)
            viewModel.birdsLiveData.value?.get(result.uid)?.filter {
                it.cat == result.cat
            }.let {
                if (it.isNullOrEmpty()) listOf<BirdInfoModelRace>() else it
            }
        else viewModel.infoLiveData.value?.toList()?.filter {
            it.cat == result.cat
        }.let { if (it.isNullOrEmpty()) listOf<BirdInfoModelRace>() else it }

        val group = binding.chipGroup
        val inflater = LayoutInflater.from(group.context)
        val chips = birds.map { race ->
            (inflater.inflate(R.layout.bird_chip, group, false) as Chip)
                .apply {
                    text = "${race.ringno}/${race.year}"
                    tag = race.id

                    // A preselected bird with a known outer tag locks the outer tag input
                    if (race.id == result.birdID) if (race.or.length > 0) {
                        binding.outerTagInput.setText(race.or)
                        binding.outerTagInput.isEnabled = false
                    }
                }
        }
        // Each chip is added before it is checked, because check looks the chip up by id within
        // the group; comparing its tag with birdID selects the preselected bird.
        chips.forEach { chip: Chip ->
            group.addView(chip)
            if (chip.tag == result.birdID) {
                group.check(chip.id)
            }
        }

        group.setOnCheckedChangeListener h@{ group, checkedId ->
            val chip = group.findViewById<Chip>(checkedId)
            val id  = chip?.tag
        }

        binding.submitButton.setOnClickListener(SwitchClickListener(this, 23))
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TagDialogBinding2.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        const val defaultIndex = 0;
    }

    lateinit var binding: TagDialogBinding2
}
