/*
 * Lists a race's birds for one category, with a radio group to switch categories when the race has
 * more than one. Admins pick a racer in an autocomplete field backed by a map from "username,
 * phone" to racer id, and the list comes from the race view model's per-racer bird map; other
 * users see their own birds from infoLiveData. Every path writes to birdsViewModel.liveState,
 * whose observer rebuilds the adapter and sets the empty-state text. racerId and radioIdsByCat are
 * the state shared by the category listener, the search watcher, the two filters and the back
 * handler, while menu and item actions go to callback objects built with this fragment.
 */
package com.dranolix.racemanager.races.birds

import adapters.RaceListAdapter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import races.birds.RaceBirdsViewModel
import races.birds.RaceBirdsMenuCallback

import club.dortara.RaceActionCallbacks
import app.clicks.SwitchClickListener

import com.dranolix.racemanager.datamodel.BirdInfoModelRace

import app.databinding.AbstractRaceBirdsBinding

import rf.RaceViewModel

import recycler.RaceAdapterFilter

class RaceBirdsPageFragment : Fragment() {
    lateinit var binding: AbstractRaceBirdsBinding
    val raceViewModel: RaceViewModel by activityViewModels()
    val birdsViewModel: RaceBirdsViewModel by viewModels()
    lateinit var adaptor: RaceListAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The race must already be loaded; with a single category the selector is hidden and
        // catLiveData is left as it is.
        if (raceViewModel.raceLiveData.value!!.cat.size == 1) {
            binding.catLayout.visibility = View.GONE
        } else {
            binding.catLayout.visibility = View.VISIBLE
            raceViewModel.raceLiveData.value!!.cat.forEach {
                val radioButton =
                    RadioButton(requireContext()).apply {
                        // The button whose category equals the current catLiveData value starts
                        // checked.
                        val checked = raceViewModel.catLiveData.value!! == it.value
                        id = View.generateViewId()
                        text = it.value.name
                        // The hint carries the category's idRef, which is also the key in
                        // radioIdsByCat.
                        hint = it.value.idRef
                        isChecked = checked
                    }
                binding.catRadioGroup.addView(
                    radioButton
                )
                // Maps each idRef to its generated view id, so the change listener can map back
                // and the back handler can check the first category.
                radioIdsByCat[it.value.idRef] = radioButton.id
            }
        }
        binding.catRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val idRef = radioIdsByCat.entries.find { it.value == checkedId }?.key
            raceViewModel.raceLiveData.value!!.cat.values.find {
                it.idRef == idRef
            }?.let {
                raceViewModel.catLiveData.value = it
            }
        }
        if (raceViewModel.isAdmin) {
            raceViewModel.listenBirds()
        } else {
            raceViewModel.listenUserBirds()
        }
        val birds = ArrayList<BirdInfoModelRace>()
        // Starts empty; the first liveState emission replaces this adapter.
        adaptor = RaceListAdapter(actionCallback, birds)
        postponeEnterTransition()
        // Start the postponed transition once the list is about to be drawn
        binding.birdsList.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself, so the postponed transition starts only on the
                // first pre-draw; returning true lets that draw go ahead.
                binding.birdsList.viewTreeObserver.removeOnPreDrawListener(this)
                startPostponedEnterTransition()
                return true
            }
        })
        binding.birdsList.adapter = adaptor
        binding.birdsList.addItemDecoration(RaceAdapterFilter(requireContext()))
        if (raceViewModel.isAdmin) {
            binding.userSearchLayout.visibility = View.VISIBLE
            // The dropdown adapter is set only if racers are already loaded when this runs.
            raceViewModel.racersLiveData.value?.let {
                it.forEach {
                    // Username "ab" with phno "123" gives the key "ab, 123"; a repeated key keeps
                    // the later racer's id.
                    birdsViewModel.cache["${it.value.username}, ${it.value.phno}"] = it.key
                }
                val adp = ArrayAdapter(
                    requireContext(), android.R.layout.simple_dropdown_item_1line,
                    birdsViewModel.cache.keys.toList()
                )
                binding.userSearch.onFocusChangeListener =
                    View.OnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            // Shows every cached entry as soon as the field gets focus, even
                            // before anything is typed.
                            binding.userSearch.showDropDown()
                        }
                    }
                binding.userSearch.setAdapter(adp)
            }
            binding.userSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val str = s.toString().trim()
                    // Nothing happens unless the trimmed text exactly matches a cache key, so
                    // partial input leaves the list unchanged.
                    if (s?.isNotEmpty() == true && birdsViewModel.cache.containsKey(str)) {
                        val id = birdsViewModel.cache[str]
                        // The chosen racer is the one birds are added for, even before any is basketed.
                        if (id != null) racerId = id
                        // A racer with no entry in birdsLiveData gets a "No birds" toast and an
                        // empty list.
                        if (id != null && raceViewModel.birdsLiveData.value?.containsKey(id) == true) {
                            racerId = id
                            filterBirdsForRacer()
                        } else {
                            Toast.makeText(context, "No birds", Toast.LENGTH_SHORT).show()
                            birdsViewModel.liveState.value = emptyList()
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // Every bird map update and every category change filters again for the current
            // racerId.
            raceViewModel.birdsLiveData.observe(viewLifecycleOwner) {
                if (raceViewModel.birdsLiveData.value != null) {
                    filterBirdsForRacer()
                }
            }
            raceViewModel.catLiveData.observe(viewLifecycleOwner) {
                if (raceViewModel.birdsLiveData.value != null) {
                    filterBirdsForRacer()
                }
            }
        } else {
            binding.userSearchLayout.visibility = View.GONE
            raceViewModel.listenUserBirds()
            // Non-admins always view their own birds, keyed by their uid.
            racerId = raceViewModel.userId
            // While raceViewModel.isFirstLoad is true, non-admins do not see the add button.
            if (raceViewModel.isFirstLoad) {
                binding.addBirdButton.visibility = View.GONE
            }
            raceViewModel.infoLiveData.observe(viewLifecycleOwner) {
                if (raceViewModel.infoLiveData.value != null) {
                    // The user's own birds in infoLiveData are filtered by the current category.
                    filterBirdsByCat(raceViewModel.infoLiveData.value)
                }
            }
            raceViewModel.catLiveData.observe(viewLifecycleOwner) {
                if (raceViewModel.infoLiveData.value != null) {
                    filterBirdsByCat(raceViewModel.infoLiveData.value)
                }
            }
        }
        birdsViewModel.liveState.observe(viewLifecycleOwner) {
            binding.noBirdsText.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Each emission builds a new adapter from a copy of the list, attaches it and also
            // submits the list to it; a null value is shown as an empty list.
            adaptor = RaceListAdapter(actionCallback, ArrayList(it.orEmpty()))
            binding.birdsList.adapter = adaptor
            adaptor.submitList(it.orEmpty())
        }
        // Birds are added from the racer's own list (BirdsActivity "Select Birds").
        binding.addBirdButton.setOnClickListener(SwitchClickListener(this, 15))
        // A race whose status is 4 hides the add button for every user, overriding the visibility
        // set above.
        if (raceViewModel.raceLiveData.value!!.status == 4) {
            binding.addBirdButton.visibility = View.GONE
        }
    }

    val radioIdBase = 1001

    /**
     * The racer whose birds are listed: set from the search field for admins and to userId for
     * other users.
     */
    var racerId: String = ""
    /**
     * LinkedHashMap keeps categories in the order they were added, so firstOrNull in the back
     * handler checks the first category shown.
     */
    val radioIdsByCat = LinkedHashMap<String, Int>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractRaceBirdsBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // For an admin with search text, back clears the text, checks the first
                    // category (which updates catLiveData through the change listener) and empties
                    // the list; any other back press finishes the whole activity.
                    if (raceViewModel.isAdmin && !binding.userSearch.text.isNullOrEmpty()) {
                        binding.userSearch.setText("")
                        radioIdsByCat.values.firstOrNull()?.let { binding.catRadioGroup.check(it) }
                        birdsViewModel.liveState.value = emptyList()
                    } else {
                        requireActivity().finish()
                    }
                }
            }
        )

    }

    /**
     * A null list gives a null liveState, which the observer shows as empty; catLiveData must be
     * set, or the non-null assertion throws.
     */
    fun filterBirdsByCat(birds: List<BirdInfoModelRace>?) {
        birdsViewModel.liveState.value = birds?.filter {
            it.cat == raceViewModel.catLiveData.value!!.idRef
        }
    }

    fun filterBirdsForRacer() {
        // Both the bird map and the current category must be loaded; a racer with birds gets those
        // of the current category, sorted by ringno.
        if (raceViewModel.birdsLiveData.value!!.containsKey(racerId)) {
            birdsViewModel.liveState.value =
                raceViewModel.birdsLiveData.value!![racerId]?.filter {
                    it.cat == raceViewModel.catLiveData.value!!.idRef
                }?.sortedBy { it.ringno }
            // Also set by the liveState observer, so both agree on the empty-state text.
            binding.noBirdsText.visibility =
                if (birdsViewModel.liveState.value.isNullOrEmpty()) View.VISIBLE else View.GONE
        } else {
            // A racer missing from the map gets an empty list.
            birdsViewModel.liveState.value = emptyList()
        }
    }

    /**
     * Built at construction, so it already exists when onActivityCreated and the liveState
     * observer pass it to each new adapter.
     */
    val actionCallback = RaceActionCallbacks(1, this)
    val menuCallback = RaceBirdsMenuCallback(this)

    /**
     * Menu creation and item handling both go to menuCallback, which is built with this fragment.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = menuCallback.onCreateMenu(menu, inflater)

    override fun onOptionsItemSelected(item: MenuItem): Boolean = menuCallback.onMenuItemSelected(item)
    companion object {
        // Read as a static by app.race.RadioCheckListener.
        const val DEFAULT_INT = 0
    }
}
