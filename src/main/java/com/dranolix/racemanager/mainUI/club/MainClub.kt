/*
 * Shows the clubs kept in the activity-scoped RaceViewModel, with a search box and buttons to join
 * or add a club. On the first creation with no clubs loaded, it attaches a value listener on the
 * user's UsersInClubs node. That view model is then remembered in a static WeakReference so the
 * listener is not attached twice. ClubObserver watches clubsLoaded and searchQuery, and
 * filterClubs pushes the matching clubs into the adapter's differ. The add button appears only for
 * users accepted by AllowedPhoneNumbers.
 */
package com.dranolix.racemanager.mainUI.club

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.dranolix.racemanager.R
import app.race.RaceViewModel
import app.race.RaceListener as RaceClickListener
import app.support2.AllowedPhoneNumbers
import app.support2.FirebaseDatabaseHolder
import club.dortara.RaceActionCallbacks as ClubItemClickListener
import club.dortara.ClubObserver
import club.dortara.ClubNavClickListener
import club.dortara.SearchQueryListener
import app.databinding.ClubsBinding
import adapters.MultiAdapter
import androidx.recyclerview.widget.AsyncListDiffer
import java.lang.ref.WeakReference

class MainClub : Fragment() {

    companion object {
        @JvmField
        var defaultValue = 0

        // View model that already has the database listener attached.
        private var listenedModel: WeakReference<RaceViewModel>? = null
    }

    private val clubsViewModel: RaceViewModel by activityViewModels()
    // The activity's view model under the name ClubObserver reads.
    @JvmField
    val viewModel: Lazy<RaceViewModel> = lazy { clubsViewModel }
    private lateinit var binding: ClubsBinding
    private lateinit var adaptor: MultiAdapter

    private val clubClickListener = ClubItemClickListener(1, this)

    val searchQuery= MutableLiveData<String>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        clubsViewModel.run {
            // The database listener is added only when no clubs are loaded yet and only once per
            // view model, so returning to this fragment does not add a second one. userLiveData
            // must already hold a user, or this throws.
            if (clubsById.isNullOrEmpty() && listenedModel?.get() !== this) {
                // addValueEventListener keeps firing on every change under this user's node, not
                // just once.
                FirebaseDatabaseHolder.database.getReference("UsersInClubs/" + userLiveData.value!!.uid).addValueEventListener(
                            RaceClickListener(
                                this, 4
                            )
                        )
                listenedModel = WeakReference(this)
            }
            // this@MainClub is passed because, inside run, this refers to the view model.
            clubsLoaded.observe(viewLifecycleOwner,ClubObserver(this@MainClub, 0))
            searchQuery.observe(viewLifecycleOwner,ClubObserver(this@MainClub, 1))
        }
        setHasOptionsMenu(true)
    }
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.join_club_option_menu,menu)

        val searchItem = menu.findItem(R.id.search)
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(SearchQueryListener(searchItem,searchView,this,1))

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.main_club_fragment, container, false)

        adaptor = MultiAdapter(clubClickListener)
        binding.mainClubRecycle.adapter = adaptor
        // Only the allowed numbers see the add button. Its click handler is set in onViewCreated.
        binding.addClubButton.visibility = if (AllowedPhoneNumbers.checkCurrentUserAllowed()) View.VISIBLE else View.GONE

        // Only the join button is wired here, while the add button is wired in onViewCreated.
        binding.joinClubButton.setOnClickListener(ClubNavClickListener(this, 1))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.addClubButton.setOnClickListener (ClubNavClickListener(this, 0))
    }

    fun getBinding() = binding

    /**
     * Uses clubsById values in the map's iteration order, with no sorting. A non-empty query keeps
     * clubs whose name or fullname contains it ignoring case.
     */
    fun filterClubs(){
        var clubs = clubsViewModel.clubsById.values.toList()

        if(!searchQuery.value.isNullOrEmpty()){
            clubs=clubs.filter { clubInfoModel ->  clubInfoModel.name.contains(searchQuery.value!!, true)
                    || clubInfoModel.fullname.contains(searchQuery.value!!,true)
            }
        }

        (adaptor.secondary as AsyncListDiffer<Any>).submitList(clubs)

    }

}
