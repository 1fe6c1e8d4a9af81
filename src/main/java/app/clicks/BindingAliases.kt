package app.clicks

import app.databinding.TagInputBaseBinding

/**
 * Names this package's click listeners use for views of other classes, mapped onto the fields
 * those classes have (the binding's fields follow the layout's view ids).
 */
/** Outer tag number ("or"). */
internal val TagInputBaseBinding.tagNumberInput get() = tagOuterEdittext
/** Inner tag number ("ir"). */
internal val TagInputBaseBinding.tagInput get() = tagInnerEdittext
/** Outer tag number ("or") of the result's tag dialog. */
internal val app.databinding.TagDialogBinding2.tagInput get() = outerTagInput
/** The signed-in user's id. */
internal val rf.RaceViewModel.uid: String get() = userId
/** The points-table adapter's holder of its fragment (kind 4). */
internal val adapters.PointTableAdapter.fragmentHolder get() = clickListener
/** The shown racer's birds (kind 15). */
internal val races.birds.RaceBirdsViewModel.birdsLiveData get() = liveState
/** kind 17: the activity's races view model and the federation list's names for its data. */
internal val com.dranolix.racemanager.races.federation.rearrange.AddFedRaceReArrangeFragment.raceViewModel: rf.RaceViewModel
    get() = androidx.lifecycle.ViewModelProvider(requireActivity()).get(rf.RaceViewModel::class.java)
internal val rearrange.AddFedRaceViewModel.categories get() = cats
internal val rearrange.AddFedRaceViewModel.fedRaceList get() = fedRaces
/** kind 15: the racer whose birds are shown. */
internal val com.dranolix.racemanager.races.birds.RaceBirdsPageFragment.selectedKey get() = racerId
/** kind 20: each category's points table, keyed by category id. */
@Suppress("UNCHECKED_CAST")
internal val app.pointstable.ui.PointsTableViewModel.categoryPoints get() = entries as Map<String, Any?>
