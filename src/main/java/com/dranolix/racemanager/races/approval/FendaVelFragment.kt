/*
 * Shows a searchable list of race results for approval, filtered by the text typed into a menu
 * search view and sorted by the numeric value of each result's ir field. On activity creation the
 * fragment reads an optional selected result from its arguments, starts the race view model
 * listening for birds (all birds for admins, the user's own otherwise), and reloads the approval
 * view model's results whenever the race's result list changes. Both the results LiveData and the
 * search query LiveData lead into filterResults, which submits the list to the adapter and scrolls
 * once to the selected result. The companion helpers read and write a bird count and a delay kept
 * as hint text in a details dialog binding.
 */
package com.dranolix.racemanager.races.approval

import adapters.ResultListAdapter

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData

import race.approval.FendaVelFragmentHolder as ApprovalClickListener
import race.approval.FendaVelDialogListener
import race.approval.FendaVelFragmentArgs
import race.approval.FendaVelViewModel

import com.bumptech.glide.Glide
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.FinalResultModelNew
import com.dranolix.racemanager.datamodel.SPreference

import app.databinding.RecyclerBindingBase2 as FragmentRaceApprovalBinding
import app.databinding.PicItemBinding
import app.databinding.ProfileBindingBase

import rf.RaceViewModel

class FendaVelFragment : Fragment() {
    lateinit var binding: FragmentRaceApprovalBinding
    val approvalViewModel: FendaVelViewModel by viewModels()
    val raceViewModel: RaceViewModel by activityViewModels()
    lateinit var adaptor: ResultListAdapter
    lateinit var sPreference: SPreference
    /**
     * Holds the current search text; it stays null until the user types, and filterResults treats
     * null the same as an empty query.
     */
    val searchQuery = MutableLiveData<String>()
    val itemClickListener = ApprovalClickListener(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments, selectedResult becomes null and filterResults never scrolls.
        approvalViewModel.selectedResult = arguments?.let {
            FendaVelFragmentArgs.fromBundle(it)
        }?.resultModel
        val model = raceViewModel
        if (model.isAdmin) {
            model.listenBirds()
        } else {
            model.listenUserBirds()
        }
        // The emitted value itself is unused; each change only makes the approval view model
        // listen again for the current race id.
        raceViewModel.resultListLive.observe(viewLifecycleOwner) {
            approvalViewModel.listenResultList(raceViewModel.raceId)
        }
        // setupAdapter needs binding and sPreference from onCreateView and a loaded race value,
        // and it assigns adaptor, which filterResults writes to whenever the observers below fire.
        setupAdapter()
        approvalViewModel.results.observe(viewLifecycleOwner) {
            filterResults()
        }
        searchQuery.observe(viewLifecycleOwner) {
            filterResults()
        }
    }

    fun filterResults() {
        // Until results arrive nothing is submitted, so the list and the empty-state text keep
        // their previous state.
        val orig = approvalViewModel.results.value ?: return
        // The condition is true for both a null and an empty query, so either one keeps the full
        // list.
        val filtered = if (searchQuery.value?.isEmpty() != false) {
            orig
        } else {
            orig.filter {
                // The username match ignores case, but ir must equal the query exactly: query "12"
                // keeps username "ab12" and ir "12", but not ir "120".
                it.user.username.contains(searchQuery.value!!, true) || it.result.ir == searchQuery.value!!
            }
        }
        binding.titleText.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
        adaptor.submitList(
            filtered.sortedBy {
                // Non-numeric ir values map to null, and sortedBy puts nulls first: irs "10", "2",
                // "x" come out as "x", "2", "10".
                it.result.ir.toIntOrNull()
            }
        )
        // Scroll once to the result passed in the arguments
        if (!approvalViewModel.isFirstLoad) {
            // The scroll is only tried while isFirstLoad is false, a selected result exists and no
            // search text is set.
            if (approvalViewModel.selectedResult != null) {
                if (searchQuery.value?.isEmpty() != false) {
                    val index = filtered.indexOf(approvalViewModel.selectedResult)
                    // If the selected result is not in the list yet, both flags stay unchanged so
                    // a later emission can try again.
                    if ((index) >= 0) {
                        binding.recyclerView.scrollToPosition(index)
                        // Setting isFirstLoad and clearing selectedResult together stops every
                        // later filter pass from scrolling again.
                        approvalViewModel.isFirstLoad = true
                        approvalViewModel.selectedResult = null
                    }
                }
            }
        }
    }

    fun setupAdapter() {
        // The inner tag preference is passed as a value when the adapter is built, and the race
        // value must already be loaded or the non-null assertion throws.
        adaptor = ResultListAdapter(itemClickListener, requireContext(), raceViewModel.raceLiveData.value!!, sPreference.smartApprovalInnerTag)
        binding.recyclerView.adapter = adaptor
        filterResults()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRaceApprovalBinding.inflate(inflater, container, false)
        // Created here because onActivityCreated and onCreateOptionsMenu both read it later.
        sPreference = SPreference(requireContext())
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.tag_approval_menu, menu)
        // The check mark mirrors the stored inner tag preference.
        menu.findItem(R.id.option_inner_tag_man).isChecked = sPreference.smartApprovalInnerTag
        (menu.findItem(R.id.option_search_approval).actionView as SearchView).apply {
            setIconifiedByDefault(true)
            // Setting isIconified to false opens the search field as soon as the menu is built.
            isIconified = false
            queryHint = "Search Name"
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting is consumed with no other effect; filtering happens on every
                    // keystroke instead.
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Each change reruns filterResults through the searchQuery observer; clearing
                    // the text restores the full list.
                    searchQuery.value = newText
                    return false
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.option_inner_tag_man -> {
                // Both buttons use FendaVelDialogListener with the same menu item; only the third
                // argument, 0 or 1, differs between them.
                AlertDialog.Builder(requireContext())
                    .setMessage("Once you enable this option, approval can only be made if you type the inner tag no. of the result\nIf you type the inner tag no., app will automatically search for the duplicate result and will take the minimum time photo")
                    .setPositiveButton("Enable", FendaVelDialogListener(this, item, 0))
                    .setNegativeButton("Disable", FendaVelDialogListener(this, item, 1)).create()
                    .show()
            }

        }
        // Returns false for every item, including the one handled above.
        return false
    }

    /**
     * Shows the photo of a result whose tag number was already approved; admins get a working
     * reject button, while for others it is made INVISIBLE, so it still takes up its space in the
     * layout.
     */
    fun showApprovalDialog(frmn: FinalResultModelNew, isAdmin: Boolean) {
        val inflate = layoutInflater
        val bb = PicItemBinding.inflate(inflate)
        Glide.with(this).load(frmn.image).into(bb.image)
        if (isAdmin) {
            bb.nameText.text = "Already Tag Number - ${frmn.ir} approved with higher time"
        } else {
            bb.nameText.text = "Already Same Tag Number- ${frmn.ir} approved"
            bb.rejectButton.visibility = View.INVISIBLE
        }
        val dialog = AlertDialog.Builder(requireContext()).setView(bb.root).create()
        bb.rejectButton.setOnClickListener {
            // If the view is attached it is detached from its parent before approval; if not, this
            // step is skipped.
            bb.root.parent?.let {
                (it as ViewGroup).removeView(bb.root)
            }
            // Approves the given result automatically for the current race, then closes the
            // dialog.
            approvalViewModel.approveAuto(frmn, raceViewModel.raceId)
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        // Read (and discarded) as a static by race.approval.FendaVelDialogListener.
        const val DEFAULT_INT = 0

        /** Reads the bird count and the delay from the hints of the details dialog, 1 when missing. */
        @JvmStatic
        fun getBirdCountAndDelay(binding1: ProfileBindingBase): Pair<Int, Int> {
            // An empty or non-numeric hint falls back to 1; hints "3" and "5" give Pair(3, 5).
            val nos = binding1.birdCountText.hint.toString().toIntOrNull() ?: 1
            val delay = binding1.birdDetail.hint.toString().toIntOrNull() ?: 1
            return Pair(nos, delay)
        }

        /** Name used by adapters.ResultActionListener for getBirdCountAndDelay. */
        @JvmStatic
        fun readBirdCounts(binding1: ProfileBindingBase): Pair<Int, Int> = getBirdCountAndDelay(binding1)

        /** Name used by adapters.ResultActionListener for updateBirdDetail. */
        @JvmStatic
        fun updateBirdCountView(binding1: ProfileBindingBase) = updateBirdDetail(binding1)

        /** Shows the number of inner tags and the delay in the details dialog and keeps them in the hints. */
        @JvmStatic
        fun updateBirdDetail(binding1: ProfileBindingBase) {
            // An empty chip group still counts as one bird.
            val nos = binding1.innerTagChipGroup.childCount.coerceAtLeast(1)
            val view = binding1.birdDetail
            val delay = view.hint.toString().toIntOrNull() ?: 0
            // With 3 chips and delay hint "5" the text is "Nos Bird- 3; Delay-5 Sec"; with one
            // chip or none it is "Nos Bird- 1" and the delay is left out.
            view.text = if (nos == 1) "Nos Bird- $nos" else "Nos Bird- $nos; Delay-$delay Sec"
            binding1.birdCountText.hint = nos.toString()
            // The delay falls back to 0 here, not 1 as in getBirdCountAndDelay, and writing it
            // back turns a non-numeric hint into "0", which that method then reads as 0.
            view.hint = delay.toString()
        }
    }
}
