/*
 * Lists clubs with a search filter. onCreateView inflates the binding, and onActivityCreated then
 * creates the MultiAdapter and registers JoinClubObserver on the view model's loading state and on
 * searchQuery. The options menu's SearchView reports typed text through SearchQueryListener.
 * filterClubs turns the view model's clubInfos into the filtered, sorted list that the adapter
 * displays.
 */
package com.dranolix.racemanager.mainUI.club

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.dranolix.racemanager.R
import app.databinding.ClubListBaseBinding
import club.dortara.ClubsViewModel
import club.dortara.RaceActionCallbacks as ClubItemClickListener
import club.dortara.JoinClubObserver
import club.dortara.SearchQueryListener
import app.compare.ClubComparator
import adapters.MultiAdapter
import androidx.recyclerview.widget.AsyncListDiffer
import com.dranolix.racemanager.datamodel.ClubInfoModel

class JoinClubFragment : Fragment() {

    lateinit var binding:ClubListBaseBinding
    private lateinit var adaptor: MultiAdapter
    /**
     * viewModels() scopes this model to the fragment, so its club data is not shared with the
     * activity.
     */
    private val viewModel: ClubsViewModel by viewModels()
    /**
     * Holds the current search text. It is observed in onActivityCreated and read by filterClubs.
     */
    val searchQuery= MutableLiveData<String>()
    private val clubClickListener = ClubItemClickListener(0, this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is created here because binding only exists after onCreateView.
        adaptor = MultiAdapter(clubClickListener)
        binding.clubRecycleView.adapter = adaptor
        viewModel.loading.observe(viewLifecycleOwner, JoinClubObserver(this, 0))
        searchQuery.observe(viewLifecycleOwner,JoinClubObserver(this, 1))
        setHasOptionsMenu(true)
    }


    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.join_club_option_menu,menu)

        val searchItem = menu.findItem(R.id.search)
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(SearchQueryListener(searchItem,searchView,this,0))
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment

        binding = ClubListBaseBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Keeps only ClubInfoModel values and, for a non-empty query, those whose name or fullname
     * contains it ignoring case. A null or empty query keeps every club. The result is sorted with
     * ClubComparator and diffed by the adapter's AsyncListDiffer.
     */
    fun filterClubs(){
        var clubs = viewModel.clubInfos.values.filterIsInstance<ClubInfoModel>()

        if(!searchQuery.value.isNullOrEmpty()){
            clubs=clubs.filter { clubInfoModel ->  clubInfoModel.name.contains(searchQuery.value!!, true)
                    || clubInfoModel.fullname.contains(searchQuery.value!!,true)
            }
        }
        (adaptor.secondary as AsyncListDiffer<Any>).submitList(clubs.sortedWith(ClubComparator(18)))
    }

}
