/*
 * Lets the user pick club members for a race from the activity-scoped ClubViewModel.
 * onActivityCreated lists each member whose profile is accepted, marks each of them selected,
 * reads an optional race id from the arguments and gives OK and back to MemberListClickHandler.
 * When an activity started with request code 12 returns RESULT_OK, onActivityResult takes the race
 * id from its "clubId" extra and passes the selected ids to addRaceParticipants. The current user
 * is removed from that list unless the admin-participation preference is set, and the screen then
 * goes back.
 */
package com.dranolix.racemanager.club

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RacerModelSmall
import com.dranolix.racemanager.datamodel.SPreference

import java.util.ArrayList
import java.util.LinkedHashMap

import adapters.UserSelectionAdapter

import app.club.ui.ClubViewModel
import app.club.ui.MemberListClickHandler
import app.club.ui.MemberListHolder

import app.databinding.BaseUserSelectBinding

import navigation.ArgsParser

class ClubMemberListFragment : Fragment() {
    companion object {
        const val DEFAULT_CODE = 0
        const val DEFAULT_INT = 0
    }
    private lateinit var viewModelMain: ClubViewModel
    private lateinit var adaptor  : UserSelectionAdapter
    private lateinit var binding: BaseUserSelectBinding
    /**
     * onActivityResult acts only on results carrying this code, so whatever starts the activity
     * must use 12.
     */
    @JvmField val requestCode = 12
    /**
     * A LinkedHashMap keeps insertion order, so the participant list follows the order members
     * were listed in.
     */
    val selectedUsers= LinkedHashMap<String,Boolean>()
    /** The selection as MemberListClickHandler reads it, and the club view model once attached. */
    @JvmField val members = selectedUsers
    @JvmField var viewModel: ClubViewModel? = null
    @JvmField var raceId :String=""
    /**
     * Built with this when the fragment is constructed, before any view or view model exists.
     */
    private val memberListHolder = MemberListHolder(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            viewModelMain = ViewModelProvider(it).get(ClubViewModel::class.java)
        }
        viewModel = viewModelMain
        viewModelMain.screenTitle.value = "Create"
        adaptor= UserSelectionAdapter(memberListHolder)
        binding.userSelectRecyclerView.adapter = adaptor
        val items = ArrayList<RacerModelSmall>()
        // Every member value must be a RacerModelSmall or the cast throws; with three members of
        // whom one is not accepted, two rows are shown and two ids are marked true.
        viewModelMain.members.entries.forEach {
            val racer = it.value as RacerModelSmall
            if(racer.profileaccepted){
                items.add(racer)
                selectedUsers[racer.uid] = true
            }
        }
        adaptor.submitList(items)
        binding.okButton.setOnClickListener(
            MemberListClickHandler(this,0))


        arguments?.let {
            val clubMemberListArgs =  ArgsParser.clubMemberListArgs(it)
            clubMemberListArgs?.raceID?.let { r ->
                if(r!="null"){
                    raceId =r

                }
            }
        }

        binding.backPressedView.setOnClickListener(
            MemberListClickHandler(this,1))
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // data and its "clubId" extra must both be present or the !! throws; for a selection of a,
        // b and the current user with the preference off, addRaceParticipants receives a and b.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val raceId = data!!.getStringExtra("clubId")!!
            val selected = ArrayList<String>(selectedUsers.keys)
            val sPreference = SPreference(requireContext())
            val addforadmin =sPreference.getAdminParticipateInRace()
            if(!addforadmin){
                selected.remove(viewModelMain.currentUserId)
            }
            viewModelMain.addRaceParticipants(raceId,selected)
            requireActivity().onBackPressed()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_club_member_list,container,false)
        return binding.root
    }
}
