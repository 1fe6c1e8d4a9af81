/*
 * Routes map clicks, LiveData updates, chip-group selections and toolbar menu clicks from several
 * screens into one listener class, which casts its host fragment by kind and then fills that
 * fragment's list adapter, edits its inputs or navigates. The private extensions above the class
 * give the handler uniform names (list, orInput, viewModel, firstChip and so on) for members that
 * the fragments and bindings declare under other names. The meaning of kind depends on the
 * callback: in onChanged 1 means StopTimeCatListFragment, but in onCheckedChanged 1 means
 * MyRequestFragment. A handler must therefore be registered only for callbacks whose host cast
 * matches, or the cast throws ClassCastException.
 */
package app.race.ui

import app.core.SharedUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.ResultModel
import com.dranolix.racemanager.races.liberation.conveyorPhoto.ConveyorPhotoFragment
import com.dranolix.racemanager.races.myRequest.MyRequestFragment
import com.dranolix.racemanager.races.result.RaceResultFragment
import com.dranolix.racemanager.races.stopRace.RaceStopFragment
import com.dranolix.racemanager.races.stopTime.StopTimeCatListFragment
import com.dranolix.racemanager.races.stopTime.StopTimeDialogNew
import com.dranolix.racemanager.races.tagColorSet.TagColorFragment
import com.dranolix.racemanager.races.prideVan.PrideVanFragment
import adapters.CategoryAdapter
import adapters.RaceControlAdapter
import adapters.ResultAdapter2
import app.ui.birds.BirdDetailsDialogFragment as BirdInfoFragment
import races.birds.SortComparator

// The bird dialog's outer-tag input (TagDialogBinding2 names it outerTagInput).
private val app.databinding.TagDialogBinding2.orInput get() = outerTagInput
// Recycler names the fragments' bindings give the list these branches fill.
private val app.databinding.RecyclerListBaseBinding.list get() = rcv
private val app.databinding.RaceRecycleBinding.list get() = recycleView
// TagColorFragment's category callbacks (RaceActionCallbacks kind 1).
private val TagColorFragment.catListener get() = actionCallbacks
// The activity's rf.RaceViewModel, as these screens' `by activityViewModels()` hold it.
private val MyRequestFragment.viewModel: rf.RaceViewModel
    get() = androidx.lifecycle.ViewModelProvider(requireActivity()).get(rf.RaceViewModel::class.java)
private val RaceResultFragment.viewModel get() = raceViewModel
// The race points menu opens the overall points table (RaceResultFragment's own navigation to it).
private fun RaceResultFragment.showPointsDialog() = navigateToOverallPoints()
// The stop-time dialog's stop type (1 time, 2 flying time, 3 ratio) and its redraw.
private var StopTimeDialogNew.selectedOption: Int
    get() = stopType
    set(value) { stopType = value }
private fun StopTimeDialogNew.updateSelection() = updateStopTypeViews()
// fragment_stop_time_dialog's stop-type chips (stop_actual, stop_flying, stop_individual) in AddSessionBindingBase.
private val app.databinding.AddSessionBindingBase.firstChip get() = chipThree
private val app.databinding.AddSessionBindingBase.secondChip get() = chipFour
private val app.databinding.AddSessionBindingBase.thirdChip get() = chipFive
// PrideVanFragment's photo click listener (its own field is private).
private val PrideVanFragment.resultListener get() = pridevan.TagPhotoClickListener(this)

// Listener shared by several fragments; 'kind' selects which host fragment
// handles the event.
class FragmentEventHandler(val kind: Int, val host: Fragment)
    : GoogleMap.OnMapClickListener,
    ChipGroup.OnCheckedChangeListener,
    Toolbar.OnMenuItemClickListener,
    Observer<Any?> {

    // Acts only while libPhoto is empty and errorLive holds a value. The coordinates it fills come
    // from that errorLive value, not from the clicked latLng, and true is passed as the second
    // argument of fillCoordinates.
    override fun onMapClick(latLng: LatLng) {
        val hostFragment = (host as ConveyorPhotoFragment)
        // raceLiveData must already hold a race here, or the !! throws NullPointerException.
        if (hostFragment.sharedViewModel.raceLiveData.value!!.libPhoto.length == 0) {
            if (hostFragment.sharedViewModel.errorLive.value != null) {
                hostFragment.fillCoordinates(
                    hostFragment.sharedViewModel.errorLive.value!!,
                    true
                )
            }
        }
    }

    // Rebuilds the host's list adapter on each emission. Kinds 0 to 2 expect a RaceModelNew and
    // any other kind expects a List<ResultModel>; a value of another type fails at the cast.
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                // RaceStopFragment
                val fragment = host as RaceStopFragment
                // The categories come from the cat map values of the view model's current race,
                // not from the emitted model, which is only cast here.
                val adapter = RaceControlAdapter(
                    (data as RaceModelNew).let {
                        fragment.viewModel.raceLiveData.value!!.cat.values.toList()
                    },
                    fragment.stopListener,
                    fragment.requireContext()
                )
                fragment.binding.list.adapter = adapter
            }
            1 -> {
                // StopTimeCatListFragment
                val fragment = host as StopTimeCatListFragment
                val races = (data as RaceModelNew).let {
                    it.cat.values.toList()
                }
                // A race status of 4 becomes CategoryAdapter's boolean flag. The last argument is
                // 1 here and 0 in the TagColorFragment branch.
                val adapter = CategoryAdapter(
                    races,
                    fragment.catListener,
                    data.status == 4,
                    fragment.viewModel.isAdmin,
                    1
                )
                fragment.binding.list.adapter = adapter
            }
            2 -> {
                // TagColorFragment
                val fragment = host as TagColorFragment
                val races = (data as RaceModelNew).let {
                    it.cat.values.toList()
                }
                val adapter = CategoryAdapter(
                    races,
                    fragment.catListener,
                    data.status == 4,
                    fragment.viewModel.isAdmin,
                    0
                )
                fragment.binding.list.adapter = adapter
            }
            else -> {
                // PrideVanFragment
                val fragment = host as PrideVanFragment
                @Suppress("UNCHECKED_CAST")
                val list = (data as List<ResultModel>).filterTo(ArrayList()) {
                    it.user.uid == fragment.args.uid
                }
                // With no match, only the error view is shown, and any adapter set earlier stays
                // in place.
                if (list.isEmpty()) {
                    fragment.binding.error.visibility = View.VISIBLE
                } else {
                    list.sortWith(SortComparator(8))
                    fragment.binding.error.visibility = View.GONE
                    val isAdmin = fragment.viewModel.isAdmin
                    // velocityUnit is read from the current race, so raceLiveData must be set
                    // before results arrive.
                    fragment.binding.list.adapter = ResultAdapter2(
                        list,
                        fragment.resultListener,
                        isAdmin,
                        fragment.viewModel.raceLiveData.value!!.velocityUnit
                    )
                }
            }
        }
    }

    // Chip group selection: kind 1 = MyRequestFragment, 3 = BirdInfoFragment, others = StopTimeDialogNew
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        when (kind) {
            1 -> { // MyRequestFragment
                val fragment = host as MyRequestFragment
                // Nothing happens until a result is selected in requestViewModel. Choosing the
                // chip whose tag already equals the result's cat makes no change call. Chip tags
                // must be Strings, since the tag is passed on as the new category.
                if (fragment.requestViewModel.selectedResult != null) {
                    val newChip = group.findViewById<Chip>(checkedId)
                    if (newChip != null) {
                        if (newChip.tag != fragment.requestViewModel.selectedResult!!.result.cat) {
                            fragment.viewModel
                                .changeResultCategory(
                                    fragment.requestViewModel.selectedResult!!.result,
                                    newChip.tag as String
                                )
                        }
                    }
                }
            }
            3 -> { // BirdInfoFragment
                (host as BirdInfoFragment).let { handler ->
                    val newChip = group.findViewById<Chip>(checkedId)
                    if (newChip != null) {
                        // The chip tag is matched against bird ids. For example, a chip tagged
                        // "b7" selects the bird whose id is "b7". If that bird's or value is
                        // non-empty, the input is filled with it and locked; if it is empty, the
                        // input is unlocked. If no bird matches, the input is left as it was.
                        val id = newChip.tag.toString()
                        val model = handler.birds.find { it.id == id }
                        model?.let {
                            if (model.or.length > 0) {
                                handler.binding.orInput.setText(model.or)
                                handler.binding.orInput.isEnabled = false
                            } else {
                                handler.binding.orInput.isEnabled = true
                            }
                        }
                    } else {
                        // When no chip with checkedId is found, the input is unlocked.
                        handler.binding.orInput.isEnabled = true
                    }
                }
            }
            else -> { // StopTimeDialogNew
                (host as StopTimeDialogNew).let { handler ->
                    when (checkedId) {
                        handler.binding.firstChip.id -> {
                            handler.selectedOption = 1
                        }
                        handler.binding.secondChip.id -> {
                            handler.selectedOption = 2
                        }
                        handler.binding.thirdChip.id -> {
                            handler.selectedOption = 3
                        }
                    }
                    handler.updateSelection()
                }
            }
        }
    }

    // Toolbar menu of RaceResultFragment
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = host as RaceResultFragment
        val itemId = item.itemId
        if (itemId == R.id.race_result_points) {
            // If points is set, the table opens unless points is 0: 5 opens it, while 0 falls
            // through to the toast. If points is null, a non-empty race pointTable or a non-null
            // category pointTable opens it instead. Every path that does not open it shows the
            // toast.
            if (fragment.viewModel.raceLiveData.value!!.points != null) {
                val points = fragment.viewModel.raceLiveData.value!!.points
                if (points == null || points != 0) {
                    fragment.showPointsDialog()
                    return true
                }
            } else {
                val pointTable = fragment.viewModel.raceLiveData.value!!.pointTable
                if (!pointTable.isNullOrEmpty()) {
                    fragment.showPointsDialog()
                    return true
                }
                // catLiveData must hold a value here, or the !! throws.
                if (fragment.viewModel.catLiveData.value!!.pointTable != null) {
                    fragment.showPointsDialog()
                    return true
                }
            }
            SharedUtils.showToast(fragment, "Race Point is not set.Kindly set the race point")
        } else if (itemId == R.id.option_search_result) {
            // Collapses the app bar at once, without animation.
            fragment.binding.appbar.setExpanded(false, false)
        } else if (itemId == R.id.option_fed_result) {
            // openedFedResult is already true by the time navigation to the fed result destination
            // starts.
            fragment.openedFedResult = true
            val navController = NavHostFragment.findNavController(fragment)
            navController.navigate(ActionOnlyNavDirections(R.id.action_raceResultFragment_to_fedResultFragment))
        }
        // Every path ends with true, so the toolbar treats any item as consumed, including ids not
        // handled here.
        return true
    }
}
