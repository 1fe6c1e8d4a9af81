/*
 * Shows the races of the current race's federation in a list and handles an admin-only options
 * menu for sharing, leaving the federation and the open-results filter. onCreateView inflates the
 * binding first. onActivityCreated then reads the race held by the activity-scoped RaceViewModel,
 * builds a FederationRacesViewModel keyed on that race with DEFAULT_MODE, hands a RaceListAdapter2
 * to the recycler and observes racesLiveData. The menu actions read the same activity race again,
 * and checkedItem, set when the menu is inflated, carries the filter state that
 * onOptionsItemSelected switches.
 */
package com.dranolix.racemanager.races.federation.federationRaces

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import adapters.RaceListAdapter2
import app.clicks.SwitchClickListener
import com.dranolix.racemanager.R
import databinding.FragmentFederationRacesListBinding
import dialogs.showMessageDialog
import app.racemanager.dispatch.CallbackDispatcher
import federation.FedDialogListener
import federation.FedRaceFactory
import federation.FederationRacesViewModel
import club.dortara.RaceActionCallbacks
import rf.RaceViewModel
import app.support2.CharacterMapper
import app.support2.DialogButtonListener

class FederationRacesListFragment : Fragment() {
    /**
     * Scoped to the activity's ViewModelStore, so it returns the RaceViewModel shared with the
     * activity's other fragments; it is resolved lazily on the first getViewModel or
     * getRaceViewModel call.
     */
    private val viewModelDelegate = createViewModelLazy(RaceViewModel::class,{requireActivity().viewModelStore},{requireActivity().defaultViewModelProviderFactory})
    lateinit var viewModel: FederationRacesViewModel
    private val raceClickListener = RaceActionCallbacks(6,this)
    lateinit var binding: FragmentFederationRacesListBinding
    lateinit var adapter: RaceListAdapter2

    override fun onActivityCreated(savedInstanceState : Bundle?){
        super.onActivityCreated(savedInstanceState)
        // The activity's RaceViewModel must already hold a race; a null value throws here before
        // any view setup.
        val raceModel = getViewModel().raceLiveData.value!!
        // Scoped to this fragment, so the factory's race and mode only take effect on the first
        // call; later calls return the FederationRacesViewModel that already exists.
        viewModel = ViewModelProvider(this, FedRaceFactory(raceModel, DEFAULT_MODE)).get(FederationRacesViewModel::class.java)
        val animBlink = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
        adapter = RaceListAdapter2(raceClickListener,animBlink,requireContext(),false)
        binding.recycleView.adapter = adapter
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.racesLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this,25))
        // Hidden by default so that non-admins never see it; the admin branch below makes it
        // visible.
        binding.addButton.visibility = View.INVISIBLE
        binding.addButton.setOnClickListener(SwitchClickListener(this,16))
        // only admins get the options menu
        if(getViewModel().isAdmin){
            setHasOptionsMenu(true)
            // and the button that adds a race to the federation (the only way to its screen)
            binding.addButton.visibility = View.VISIBLE
        }
    }



    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.federation_race_list_menu,menu)
        // Kept for onOptionsItemSelected. The menu is only created for admins, so this is only
        // assigned for them.
        checkedItem = menu.findItem(R.id.only_open)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFederationRacesListBinding.inflate(inflater,container,false)
        return binding.root
    }





    /**
     * Each handled item returns early. Share, leave and both directions of the filter return
     * false, and only a failed category-size check returns true; unknown ids fall through to
     * false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id== R.id.share_fed){
            val raceModel = getViewModel().raceLiveData.value!!
            // The shared text is the race id passed through CharacterMapper.mapBackward.
            val code = CharacterMapper.mapBackward(raceModel.id)
            val whatsAppIntent = Intent(Intent.ACTION_SEND)
            whatsAppIntent.type = "text/plain"
            whatsAppIntent.setPackage("com.whatsapp")
            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, code)
            val intent = Intent(Intent.ACTION_SEND)
            intent.run {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, code)
            }
            // The chooser lets the user pick any app that accepts plain text.
            startActivity(Intent.createChooser(intent, "Share Via"))
            return false
        }
        if(id==R.id.leave_fed){
            val raceModel = getViewModel().raceLiveData.value!!
            // A status of 4 blocks leaving, with the published message.
            return if(raceModel.status==4){
                showMessageDialog(this,"Race published already.\nCan't modify")
                false
            }else{
                val raceModel2 = getViewModel().raceLiveData.value!!
                val fedId = raceModel2.federationID
                // A null federationID and an empty one both mean there is nothing to leave.
                if (fedId==null || fedId.isEmpty()){
                    showMessageDialog(this,"This race is not part of any federation")
                    return false
                }
                // Only "Yes", wired as the negative button, goes to FedDialogListener with code 0;
                // "No" goes to DialogButtonListener.
                AlertDialog.Builder(requireContext())
                    .setTitle("Alert")
                    .setMessage("Are you sure want to leave this federation?\nOnce left you can't undo it." )
                    .setPositiveButton("No",DialogButtonListener(21))
                    .setNegativeButton("Yes",FedDialogListener(this, 0))
                    .create()
                    .show()
                false
            }
        }
        if(id==R.id.only_open){
            // A checked item means the open-only filter is on, and selecting it tries to turn it
            // off. An unchecked item asks for confirmation first.
            return if(checkedItem.isChecked){
                // A missing or empty race list stops here with a message and leaves the filter on.
                if(viewModel.racesLiveData.value.isNullOrEmpty()){
                    showMessageDialog(this,"No race available")
                    return false
                }
                // Every race must have as many categories as the first one. For example, sizes 3,
                // 3, 4 stop at the third race, keep the filter on and return true.
                val sizeExpected = viewModel.racesLiveData.value!!.first().cat.size
                for(r in viewModel.racesLiveData.value!!){
                    if(r.cat.size!=sizeExpected){
                        // category size is not equal for each race
                        showMessageDialog(this,"Category size not equal for all the races")
                        return true
                    }
                }
                // The filter is turned off in the view model and the menu check is cleared only
                // after the check passes, which keeps the two in step.
                viewModel.setOnlyOpen(false)
                checkedItem.isChecked = false
                false
            }else{
                // The dialog is not cancelable, so the user must answer; "Yes" hands off to
                // FedDialogListener with code 1.
                AlertDialog.Builder(requireContext())
                    .setTitle("Confirm view only")
                    .setMessage("Do you want to show only the open results?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", FedDialogListener(this, 1))
                    .setNegativeButton("No",DialogButtonListener(22))
                    .create()
                    .show()
                false
            }

        }
        return false
    }
    /**
     * Private accessor for the same activity-scoped view model that getRaceViewModel exposes.
     */
    private fun getViewModel():RaceViewModel{
        return viewModelDelegate.value as RaceViewModel
    }
    /** The activity's race view model, for the Java click handlers (ClickDispatcher). */
    fun getRaceViewModel(): RaceViewModel = viewModelDelegate.value

    companion object{
        /**
         * Mode passed to FedRaceFactory together with the current race.
         */
        const val DEFAULT_MODE = 0
    }

    /**
     * Assigned in onCreateOptionsMenu; reading it before the menu exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkedItem: MenuItem
}
