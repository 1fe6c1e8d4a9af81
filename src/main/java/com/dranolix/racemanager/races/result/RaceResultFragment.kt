/*
 * Shows a race's accepted results for the selected category, with the first three shown in
 * separate views above a list of the rest. onActivityCreated starts listening for results,
 * registers RaceResultObserver instances (codes 0 to 3) on the result list, the category, the
 * status list and the search query, and builds the adapter and the toolbar menu. updateResults
 * filters, ranks and numbers the results and publishes them to resultViewModel.statusLiveData.
 * bindResults reads that list and the search query, fills the top-three views, submits the
 * remaining rows to the adapter and scrolls once to the result the fragment was opened with.
 * onResume hides the activity's action bar, and onStop shows it again only after one of the
 * navigation methods has set navigating.
 */
package com.dranolix.racemanager.races.result

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.clicks.SwitchClickListener
import app.core.Dialers
import app.databinding.RaceActivityBaseBinding
import app.navargs.ArgsOwnerProvider
import app.navigation.AppBarOffsetListener
import app.navigation.RaceResultFragmentArgs
import app.navigation.RaceResultObserver
import app.navigation.RaceResultToDetailAction
import app.navigation.RaceResultViewModel
import app.navigation.ResultCardListener
import app.navigation.ResultLayoutClickListener
import app.navigation.ResultLayoutLongClickListener
import app.navigation.SearchCloseListener
import app.club.ui.SearchQueryListener
import app.race.ui.FragmentEventHandler
import rf.RaceViewModel
import app.jalnorex.JalnoRexDialogClickListener
import app.ui.handlers.FragmentPreDrawListener
import adapters.ChainedComparator
import adapters.ResultAdapter
import club.dortara.CreationExtrasGetter
import club.dortara.ViewModelFactoryProvider
import club.dortara.ViewModelStoreGetter
import com.bumptech.glide.Glide
import com.dranolix.racemanager.datamodel.ResultModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref.IntRef as BirdEntry
import holders.FactoryHolder
import initializers.OwnerLazyInitializer
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import androidx.navigation.fragment.FragmentNavigatorExtras as NavigatorExtras
import androidx.navigation.fragment.NavHostFragment as NavHost
import races.birds.SortComparator
import androidx.core.view.ViewCompat as ViewCompatTags
import viewmodels.ParcelWriter

class RaceResultFragment : Fragment() {
    lateinit var binding: RaceActivityBaseBinding
    // Set by the toolbar menu (app.race.ui.FragmentEventHandler) before it opens the federation result.
    var openedFedResult = false

    /**
     * Created on first access through ParcelWriter.createViewModelLazy, from producers that all
     * reference this fragment.
     */
    val raceViewModel: RaceViewModel by ParcelWriter.createViewModelLazy(
        this,
        RaceViewModel::class,
        ArgsOwnerProvider(21, this),
        FactoryHolder(this, 5),
        ArgsOwnerProvider(22, this)
    )

    /**
     * The view model store comes from the lazily resolved owner, with no creation extras and this
     * fragment's default factory. Any other consumer that uses the same owner's store therefore
     * receives the same RaceResultViewModel instance.
     */
    private val resultViewModel: RaceResultViewModel by run {
        // The store owner is resolved lazily and shared by the store, extras and factory producers
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerLazyInitializer(ArgsOwnerProvider(23, this), 11))
        ParcelWriter.createViewModelLazy(
            this,
            RaceResultViewModel::class,
            { ownerLazy.value.viewModelStore },
            { null },
            { defaultViewModelProviderFactory }
        )
    }


    /**
     * A null or empty value means no search filter; bindResults reads the current value each time
     * it runs.
     */
    private val searchQuery = MutableLiveData<String>()
    // app.club.ui.SearchQueryListener (Java) publishes the query through this.
    fun getSearchQuery(): MutableLiveData<String> = searchQuery
    /**
     * Set to true by the two navigation methods, reset when the view is created, and read in
     * onStop to decide whether to show the action bar again.
     */
    private var navigating: Boolean = false
    // 1: the top three are shown apart from the list; 2: opened at a given result
    @JvmField var displayMode = 1

    /**
     * Assigned in onActivityCreated; bindResults calls submitList on it, so binding before that
     * point throws UninitializedPropertyAccessException.
     */
    private lateinit var adaptor: ResultAdapter


    private val resultClickListener = ResultCardListener(this)

    companion object{
        const val DEFAULT_FLAG = 0

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = RaceActivityBaseBinding.inflate(inflater, container, false)
        binding.toolbar.setNavigationOnClickListener(SwitchClickListener(
            this,
            22
        ))
        // Cleared when the view is recreated, for example on return from the back stack, so a
        // later onStop shows the action bar only after a new navigation.
        navigating = false
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set to true while the screen is active; onStop sets it back to false.
        raceViewModel.loadingState.value = true
        // args is null when the fragment has no arguments, which also leaves resultModel null.
        val args = arguments?.let { RaceResultFragmentArgs.fromBundle(it) }
        resultViewModel.resultModel = args?.resultModel

        // A result passed in the arguments switches to mode 2 and collapses the app bar.
        if (resultViewModel.resultModel!=null){
            displayMode = 2
            binding.appbar.setExpanded(false)
        }

        // Admins listen to every bird in the race, while other users listen only to their own.
        if (raceViewModel.isAdmin) {
            raceViewModel.listenBirds()
        } else {
            raceViewModel.listenUserBirds()
        }

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, not when the fragment is.
        raceViewModel.resultListLive.observe(viewLifecycleOwner, RaceResultObserver(this, 0))
        raceViewModel.catLiveData.observe(viewLifecycleOwner, RaceResultObserver(this, 1))
        resultViewModel.statusLiveData.observe(viewLifecycleOwner, RaceResultObserver(this, 2))
        searchQuery.observe(viewLifecycleOwner, RaceResultObserver(this, 3))

        // raceLiveData must already hold the race here, or the !! throws. The velocity unit is
        // fixed when the adapter is created, and the opened result's idRef is passed to the
        // adapter and may be null.
        adaptor = ResultAdapter(
            resultClickListener,
            raceViewModel.isAdmin,
            raceViewModel.raceLiveData.value!!.velocityUnit,
            resultViewModel.resultModel?.result?.idRef,
            requireContext()
        )
        binding.recycleView.adapter = adaptor
        // The enter transition is held until startPostponedEnterTransition is called. The pre-draw
        // listener on the list is registered right after this line.
        postponeEnterTransition()
        binding.recycleView.viewTreeObserver.addOnPreDrawListener(FragmentPreDrawListener(4 , this))

        binding.appbar.addOnOffsetChangedListener(AppBarOffsetListener(this))

        binding.toolbar.inflateMenu(com.dranolix.racemanager.R.menu.race_result_menu_new)
        binding.toolbar.setOnMenuItemClickListener(FragmentEventHandler(2, this))
        val searchItem: MenuItem = binding.toolbar.menu.findItem(com.dranolix.racemanager.R.id.option_search_result)
        val searchView: SearchView = searchItem.actionView as SearchView

        // The search view is iconified by default but opened straight away.
        searchView.isIconifiedByDefault = true
        searchView.isIconified = false

        searchView.queryHint = "Search Name"

        val searchCloseListener = SearchCloseListener(this)

        searchView.setOnCloseListener(searchCloseListener)

        val federationID = raceViewModel.raceLiveData.value!!.federationID

        // With no federation id, the federation-result option is hidden and the search item is
        // always shown as a collapsible action view.
        if (federationID.isNullOrEmpty()){
            binding.toolbar.menu.findItem(com.dranolix.racemanager.R.id.option_fed_result).isVisible=false
            searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW or MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        searchView.setOnQueryTextListener(SearchQueryListener(4 , this))
    }

    override fun onResume() {
        super.onResume()

        try{
            // A failure here is recorded to Crashlytics; the line after it skips a missing
            // action bar.
            val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
            actionBar!!.setShowHideAnimationEnabled(false)
        }catch(e :Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        (activity as AppCompatActivity?)!!.supportActionBar?.hide()
    }

    override fun onStop() {
        super.onStop()
        raceViewModel.loadingState.value = false

        // The action bar is shown before the next destination appears. The !! calls throw if the
        // activity is gone or has no action bar.
        if (navigating){
            (activity as AppCompatActivity?)!!.supportActionBar!!.show()
        }

    }


    /**
     * A null list publishes an empty list. Otherwise the method keeps results with accepted == 2
     * in the current category, sorts them with the chained comparator and numbers them from 1 in
     * sorted order.
     */
    fun updateResults(resultModels: List<ResultModel>?){
        if (resultModels==null){
            resultViewModel.statusLiveData.value = emptyList<ResultModel>()
            return
        }
        val finalList = resultModels.filter {
            // catLiveData.value is read, and !!-checked, only when there is at least one result to
            // test, so an empty input never touches it.
            it.result.accepted == 2 && it.result.cat == raceViewModel.catLiveData.value!!.idRef
        }.sortedWith(
            ChainedComparator(
                SortComparator(7), 8
            )
        )

        // For example, three filtered results receive points 1, 2 and 3. The ResultModel objects
        // are changed in place, so any other holder of them sees the new points.
        for ((index, value) in finalList.withIndex()) {
            value.point = index+1
        }
        resultViewModel.statusLiveData.value = finalList

    }

    fun openPictureWithTransition(resultModel: ResultModel, v: View){
        navigating = true
        // The view must carry a transition name, or the !! throws. The same name is used both for
        // the shared element and as the navigation argument.
        val extras = NavigatorExtras(Pair(v, ViewCompatTags.getTransitionName(v)!!))
        val navController = NavHost.findNavController(this)
        navController.navigate(RaceResultToDetailAction(resultModel, ViewCompatTags.getTransitionName(v)!!), extras)

    }
    fun navigateToOverallPoints(){
        navigating = true
        val navController = NavHost.findNavController(this)
        navController.navigate(ActionDirections(com.dranolix.racemanager.R.id.action_raceResultFragment_to_raceOverallPointsFragment))
    }

    fun showResultOptions(resultModel: ResultModel, view: View){

        // Only admins get the dialog, and never while the race status is 4.
        if (!raceViewModel.isAdmin || raceViewModel.raceLiveData.value!!.status == 4){
            return
        }

        var alertDialog: AlertDialog? = null
        val builder = AlertDialog.Builder(requireContext())
        val options = arrayOf("View Picture", "Reject Result", "Reapprove Result")
        val list:MutableList<String> = ArrayList()
        // i counts the category-move entries, and tempMap maps each entry's position, as a string,
        // to its category key. The fixed options therefore start at position i.element. For
        // example, if two other categories A and B fit, the list is "Change to A", "Change to B",
        // "View Picture" and so on, tempMap is {"0": A's key, "1": B's key}, and i.element is 2.
        val i = BirdEntry()
        val tempMap: MutableMap<String?, Any?> = mutableMapOf()

        // Offer a move to every other category the finishing time fits
        if (raceViewModel.raceLiveData.value!!.cat.size>1){
            for ((key, value) in raceViewModel.raceLiveData.value!!.cat) {
                // isActiveAt is checked against the result's finishing time and the candidate
                // category, with null as the third argument.
                if (key != resultModel.result.cat && raceViewModel.isActiveAt(resultModel.result.timefinished,value,null)){
                    list.add("Change to ${value.name}")
                    tempMap[i.element.toString()] = key
                    i.element++
                }
            }
        }
        list.addAll(options)

        builder.setTitle("What to do with ${resultModel.user.username}?")
            .setItems(list.toTypedArray<CharSequence>(), JalnoRexDialogClickListener(i, tempMap, this, resultModel, view, 2))
        alertDialog = builder.create()
        alertDialog.show()


    }

    // State 1 binds the results; state 2 also hides the content layout first
    fun handleLoadState(state: Int){
        // Any state other than 0, 1 or 2 does nothing.
        when (state){
            0-> throw NullPointerException()
            1-> bindResults()
            2-> {
                binding.contentLayout.visibility = View.INVISIBLE
                bindResults()
            }
        }
    }

    fun bindResults(){

        // A null status list is treated as empty.
        val resultList  = (resultViewModel.statusLiveData.value as List<ResultModel>? ?: emptyList())

        var displayList: List<ResultModel> = resultList

        // Mode 2 keeps the content layout hidden; mode 1 shows it.
        if(displayMode == 2){
            binding.contentLayout.visibility = View.INVISIBLE
        }else{
            binding.contentLayout.visibility = View.VISIBLE
        }

        val velocityUnit = raceViewModel.raceLiveData.value!!.velocityUnit




        // With no results, the top-three block is hidden, the app bar collapses without animation
        // and the "no race" text is shown.
        if (resultList.isEmpty()){
            binding.resultTopThree.topThreeLayout.visibility = View.INVISIBLE
            binding.appbar.setExpanded(false , false)
            binding.noRaceText.visibility = View.VISIBLE
        }else{
            binding.resultTopThree.topThreeLayout.visibility = View.VISIBLE
            binding.noRaceText.visibility = View.GONE


            // Results 0 to 2 fill the first, second and third views. Each view gets the transition
            // name "Result-<idRef>", which openPictureWithTransition reads back from the clicked
            // view.
            binding.resultTopThree.firstLayout.visibility = View.VISIBLE
            binding.resultTopThree.firstVelocity.text = Dialers.formatVelocity(resultList[0].result.velocity, velocityUnit, true,true)
            Glide.with(this).load(resultList[0].user.profileimage).into(binding.resultTopThree.firstImage)
            binding.resultTopThree.firstName.text = resultList[0].user.username
            binding.resultTopThree.firstLayout.setOnClickListener(ResultLayoutClickListener(this, resultList,0))
            binding.resultTopThree.firstLayout.setOnLongClickListener(ResultLayoutLongClickListener(this, resultList,0))
            ViewCompatTags.setTransitionName(binding.resultTopThree.firstLayout, "Result-${resultList[0].result.idRef}")
            // When a place is missing, its view becomes INVISIBLE rather than GONE, so the layout
            // keeps its space.
            if (resultList.size >= 2){
                binding.resultTopThree.secondLayout.visibility = View.VISIBLE
                binding.resultTopThree.secondVelocity.text = Dialers.formatVelocity(resultList[1].result.velocity, velocityUnit, true,true)
                Glide.with(this).load(resultList[1].user.profileimage).into(binding.resultTopThree.secondImage)
                binding.resultTopThree.secondName.text = resultList[1].user.username
                binding.resultTopThree.secondLayout.setOnClickListener(ResultLayoutClickListener(this, resultList,1))
                binding.resultTopThree.secondLayout.setOnLongClickListener(ResultLayoutLongClickListener(this, resultList,1))
                ViewCompatTags.setTransitionName(binding.resultTopThree.secondLayout, "Result-${resultList[1].result.idRef}")
            }else{
                binding.resultTopThree.secondLayout.visibility = View.INVISIBLE
            }
            if (resultList.size >= 3){
                binding.resultTopThree.thirdLayout.visibility = View.VISIBLE
                binding.resultTopThree.thirdVelocity.text = Dialers.formatVelocity(resultList[2].result.velocity, velocityUnit, true,true)
                Glide.with(this).load(resultList[2].user.profileimage).into(binding.resultTopThree.thirdImage)
                binding.resultTopThree.thirdName.text = resultList[2].user.username
                binding.resultTopThree.thirdLayout.setOnClickListener(ResultLayoutClickListener(this, resultList,2))
                binding.resultTopThree.thirdLayout.setOnLongClickListener(ResultLayoutLongClickListener(this, resultList,2))
                ViewCompatTags.setTransitionName(binding.resultTopThree.thirdLayout, "Result-${resultList[2].result.idRef}")
            }else{
                binding.resultTopThree.thirdLayout.visibility = View.INVISIBLE
            }
        }
        val searchFilterName = searchQuery.value

        if (!searchFilterName.isNullOrEmpty()){
            // Clearing resultModel cancels the pending scroll to the opened result at the end of
            // this method.
            resultViewModel.resultModel = null
            if(displayMode == 1){
                binding.appbar.setExpanded(false , false)
            }

            // A row matches when the username contains the query, ignoring case, or when ir or or
            // equals the query exactly.
            displayList = (displayList.filter {
                it.user.username.contains(searchFilterName,true) ||
                        it.result.ir == searchFilterName ||
                        it.result.or == searchFilterName
            })
        }

        // The top three are already shown above the list
        if(displayMode == 1 && searchFilterName.isNullOrEmpty()){
            // In mode 1 with no search, the first three rows are dropped because they are shown
            // above. For example, five results leave rows 4 and 5 in the list, and three or fewer
            // leave it empty.
            if (displayList.size > 3) {
                displayList = displayList.subList(3, displayList.size)
            }else {
                displayList = emptyList()
            }
        }

        adaptor.submitList(displayList)

        // Scroll once to the result the fragment was opened with
        if (!resultViewModel.isLoaded && resultViewModel.resultModel != null){

            // The search uses the same displayList that was just submitted to the adapter.
            // Clearing resultModel and setting isLoaded afterwards makes this scroll happen only
            // once.
            val index = displayList.indexOfFirst {
                it.result.idRef == resultViewModel.resultModel!!.result.idRef
            }
            binding.recycleView.scrollToPosition(index)
            resultViewModel.resultModel = null
            resultViewModel.isLoaded = true
        }
    }


}
