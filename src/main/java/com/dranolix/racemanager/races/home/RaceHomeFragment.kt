/*
 * Shows one race's result list, an optional distance card and the race clock, with a different
 * layout for supervisors and for racers. onCreateView inflates the binding first.
 * onActivityCreated then reads the race and category already held in the activity-scoped
 * RaceViewModel, and it builds the category radio buttons, the result adapter and the observers
 * and listeners that receive this fragment. updateRaceTimer clears mainHandler and posts
 * runnableRefresh again after a computed delay. onDestroyView clears those posts and detaches the
 * club-info database listener that is registered only for supervisors.
 */
package com.dranolix.racemanager.races.home

import adapters.RaceResultAdapter
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RaceHomeBase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.ResultModel
import com.dranolix.racemanager.datamodel.SPreference
import core.CredentialHelper
import app.support2.FirebaseDatabaseHolder
import app.ui.handlers.FragmentPreDrawListener
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min
import app.listeners.SnapshotListener
import rf.RaceViewModel
import app.navargs.RaceHomeClickListener
import app.navargs.RaceHomeObserver
import app.navargs.RaceHomeRef
import app.navargs.RaceHomeSearchCloseListener
import racehome.RaceHomeViewModel
import directions.ActionRaceHomeFragmentToRaceImageFullScreenFragment
import app.club.ui.SearchQueryListener
import app.race.RadioCheckListener
import app.core.SharedUtils
import app.ui.support.DeferredTaskRunnable
import app.ui.support.DispatchCallback
import app.dispatch2.TimeOffsets

class RaceHomeFragment : Fragment() {
    /**
     * Assigned in onCreateView, so every other member that touches the views must run after it.
     */
    lateinit var binding: RaceHomeBase
    /**
     * Loaded in onActivityCreated and attached in updateDistanceText while the pending distance
     * exceeds the race's dfl.
     */
    lateinit var animBlink: Animation

    /**
     * Created in onActivityCreated; updateResultList submits through adapter.differ, so results
     * must not arrive before then.
     */
    lateinit var adapter: RaceResultAdapter
    /**
     * While false, onPause also skips showing the action bar, and only onResume sets it back to
     * true.
     */
    @JvmField
    var shouldRestoreActionBar = true

    /**
     * Main-looper handler for timer refreshes; removeCallbacksAndMessages(null) wipes every
     * pending post, so each updateRaceTimer call leaves at most the one delay it posts itself.
     */
    val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())
    lateinit var runnableRefresh: Runnable


    /**
     * Fragment-scoped, so clubInfo and lastPosition outlive a recreated view but not the fragment.
     */
    val homeViewModel: RaceHomeViewModel by viewModels()
    /**
     * Maps a category idRef to its generated radio button id; it stays empty when the race has a
     * single category.
     */
    val radioButtonIds = mutableMapOf<String, Int>()

    val raceViewModel: RaceViewModel by activityViewModels()
    /**
     * When true, updateResultList jumps to the last item even if the user was not already at the
     * end.
     */
    var shouldScrollOnUpdate = false
    /**
     * Set only in supervisor mode; onDestroyView runs it and then nulls it, so the database
     * listener is removed once.
     */
    private var removeClubInfoListener: (() -> Unit)? = null
    @JvmField
    val searchQuery = MutableLiveData<String?>()
    val resultClickListener = RaceHomeRef(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        animBlink = AnimationUtils.loadAnimation(this.requireContext(), R.anim.blink)
        // Supervisors see the race name and location on the info card instead of the fast scroller
        // and camera, and they also get a live listener on the club's Info node.
        if (raceViewModel.isSupervisor) {

            binding.fastscroller.visibility = View.INVISIBLE
            binding.cameraButton.visibility = View.INVISIBLE
            binding.dflCard.visibility = View.VISIBLE
            // Path Clubs/<clubID>/Info; raceLiveData must already hold a race, or the !! throws
            // here and at every later read in this method.
            val clubInfoRef = FirebaseDatabaseHolder.database.reference.child("Clubs")
                .child(raceViewModel.raceLiveData.value!!.clubID).child("Info")
            val clubInfoListener = clubInfoRef
                .addValueEventListener(SnapshotListener(homeViewModel, 8))
            // The Firebase listener object returned by addValueEventListener is kept with its
            // reference, because removal needs that same pair.
            removeClubInfoListener = { clubInfoRef.removeEventListener(clubInfoListener) }

            homeViewModel.clubInfo.observe(viewLifecycleOwner, RaceHomeObserver(this, 7))
            binding.dflValue.text = raceViewModel.raceLiveData.value!!.name
            binding.dfl.text = raceViewModel.raceLiveData.value!!.locationName

        } else {
            binding.fastscroller.visibility = View.VISIBLE
            binding.cameraButton.visibility = View.VISIBLE
            binding.dflCard.visibility = View.GONE
        }
        // With one category no buttons are built, so the change listener set below has nothing to
        // react to.
        if (raceViewModel.raceLiveData.value!!.cat.size == 1) {
            binding.catRadioGroupView.visibility = View.GONE
        } else {
            binding.catRadioGroupView.visibility = View.VISIBLE
            for (cat in raceViewModel.raceLiveData.value!!.cat) {
                val rb = RadioButton(requireContext())
                var check = false
                // Only the button whose category equals the currently selected catLiveData value
                // starts checked.
                if (raceViewModel.catLiveData.value!! == cat.value) {
                    check = true
                }
                // Shorter category names get wider horizontal padding
                val value = if (cat.value.name.length <= 2) {
                    16
                } else if (cat.value.name.length <= 3)
                    12
                else if (cat.value.name.length <= 4)
                    8
                else 4
                // The id and the hint both link the button to its category: radioButtonIds maps
                // idRef to the generated id, and the hint holds idRef.
                rb.id = View.generateViewId()
                rb.text = cat.value.name
                rb.hint = cat.value.idRef
                rb.isChecked = check
                // setPadding takes pixels: a two-letter name gets 16 left and right, a four-letter
                // name 8, and five or more letters 4, always with 8 above and below.
                rb.setPadding(value, 8, value, 8)
                binding.catRadioGroup.addView(rb)
                radioButtonIds[cat.value.idRef] = rb.id
            }
        }

        binding.catRadioGroup.setOnCheckedChangeListener(RadioCheckListener(this, 5))

        // Must exist before updateRaceTimer runs, since that method posts it with postDelayed.
        runnableRefresh = DeferredTaskRunnable(this, 18)

        //For Data Source
        val userID = raceViewModel.userId

        //For Recyclerview
        adapter = RaceResultAdapter(
            userID,
            resultClickListener,
            requireContext(),
            raceViewModel.raceLiveData.value!!,
            raceViewModel.isAdmin
        )
        binding.recycle.adapter = adapter

        // Postpones the enter transition until the list is ready; a pre-draw listener is attached
        // to the list's view tree right after.
        postponeEnterTransition()
        binding.recycle.viewTreeObserver.addOnPreDrawListener(
            FragmentPreDrawListener(
                3,
                this
            )
        )

        // Observers use viewLifecycleOwner, so they stop with the view and are registered afresh
        // each time the view is recreated.
        raceViewModel.raceLiveData.observe(viewLifecycleOwner, RaceHomeObserver(this, 2))

        raceViewModel.resultListLive.observe(viewLifecycleOwner, RaceHomeObserver(this, 3))



        binding.startRace.setOnClickListener(RaceHomeClickListener(this, 3))
        raceViewModel.errorLive.observe(viewLifecycleOwner, RaceHomeObserver(this, 4))
        raceViewModel.adminFlagLive.observe(viewLifecycleOwner, RaceHomeObserver(this, 5))
        raceViewModel.catLiveData.observe(viewLifecycleOwner, RaceHomeObserver(this, 6))
        binding.raceHomeToolbar.setNavigationOnClickListener(RaceHomeClickListener(this, 4))

        binding.toolbarLayout.setOnClickListener(RaceHomeClickListener(this, 0))

        binding.cameraButton.setOnClickListener(RaceHomeClickListener(this, 1))

        raceViewModel.dialogLive.observe(viewLifecycleOwner, RaceHomeObserver(this, 0))

        searchQuery.observe(viewLifecycleOwner, RaceHomeObserver(this, 1))
        binding.viewResult.setOnClickListener(RaceHomeClickListener(this, 2))

        // Only non-supervisors get the toolbar menu with its search field.
        if (!raceViewModel.isSupervisor) {

            binding.raceHomeToolbar.inflateMenu(R.menu.race_home_page_menu)
            binding.raceHomeToolbar.setOnMenuItemClickListener(DispatchCallback(this, 29))
            val searchItem = binding.raceHomeToolbar.menu.findItem(R.id.option_search)
            val view = searchItem.actionView as SearchView
            view.setIconifiedByDefault(true)
            // setIconifiedByDefault(true) keeps the collapsed default, while isIconified = false
            // opens the field expanded right away.
            view.isIconified = false
            view.queryHint = "Search Name"
            view.setOnCloseListener(RaceHomeSearchCloseListener(this))
            view.setOnQueryTextListener(SearchQueryListener(3, this))

        }
    }

    /**
     * Runs before onActivityCreated, which relies on the binding inflated here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_race_home, container, false)
        SharedUtils.observePhotoUri(this, CredentialHelper(this, 3))
        return binding.root
    }

    /**
     * Clearing the handler stops a queued timer refresh from touching views after they are
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacksAndMessages(null)
        removeClubInfoListener?.invoke()
        removeClubInfoListener = null
    }

    override fun onResume() {
        // Hiding is skipped for one resume when shouldRestoreActionBar is false. The flag is reset
        // to true right after. A missing action bar is skipped by hide() too.
        if (shouldRestoreActionBar) {
            try {
                (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(
                    false
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            (activity as AppCompatActivity?)!!.supportActionBar?.hide()
        }
        shouldRestoreActionBar = true
        super.onResume()
    }

    /**
     * Mirrors onResume: while the flag is true it disables the up button and shows the action bar
     * again when leaving.
     */
    override fun onPause() {
        if (shouldRestoreActionBar) {
            try {
                (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(
                    false
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            (activity as AppCompatActivity?)!!.supportActionBar?.show()
        }
        super.onPause()
    }

    /**
     * A null list does nothing; for five items it scrolls to index 4, and an empty list gives
     * max(-1, 0) = 0.
     */
    fun scrollToPosition(list: List<ResultModel>?) {
        if (list != null) {
            val lastIndex = list.size
            val scrollTo = max(lastIndex - 1, 0)
            binding.recycle.scrollToPosition(scrollTo)
        }
    }

    fun openConveyorPhoto() {
        findNavController().navigate(
            ActionOnlyNavDirections(R.id.action_raceHomeFragment_to_conveyorPhotoFragment)
        )
    }

    // Names the app/navargs Java listeners (RaceHomeClickListener, RaceHomeObserver) use.
    fun getViewModel(): RaceViewModel = raceViewModel
    /**
     * Thin aliases that forward to openLiberation and openConveyorPhoto.
     */
    fun navigateToLiberation() = openLiberation()
    fun navigateToConveyorPhoto() = openConveyorPhoto()

    fun openLiberation() {
        findNavController().navigate(
            ActionOnlyNavDirections(R.id.action_raceHomeFragment_to_liberationFragment)
        )
    }

    /**
     * The card shows only for a non-supervisor with a current racer; the number comes from
     * pendingDistance, and location only decides between it and "Getting Location".
     */
    fun updateDistanceText(location: Location?) {
        if (raceViewModel.currentRacer != null && !raceViewModel.isSupervisor) {
            binding.dflCard.visibility = View.VISIBLE
            if (location != null && raceViewModel.pendingDistance != null) {
                binding.dfl.text = "Distance From Loft - "
                // toInt truncates, so 1234.9 shows as "1234 Mts".
                val text = "${raceViewModel.pendingDistance!!.toInt()} Mts"
                binding.dflValue.text = text

                if (raceViewModel.pendingDistance!! > raceViewModel.raceLiveData.value!!.dfl
                ) {
                    val bgColor = ContextCompat.getColor(requireContext(), R.color.red_600)
                    binding.dflValue.setTextColor(bgColor)
                    binding.dflValue.animation = animBlink
                } else {
                    val bgColor = ContextCompat.getColor(requireContext(), R.color.black)
                    binding.dflValue.setTextColor(bgColor)
                    binding.dflValue.animation = null
                }
            } else {
                binding.dfl.text = "Getting Location"
                binding.dflValue.text = ""
            }
        } else {
            binding.dflCard.visibility = View.GONE
            binding.dflValue.text = ""
        }
    }

    /**
     * Filters case-insensitively on username or result ir, but the scroll decision, lastPosition
     * and the empty-text check all use the unfiltered list.
     */
    fun updateResultList(list: List<ResultModel>?) {

        var filteredList = list
        val query = searchQuery.value
        if (!query.isNullOrEmpty()) {
            filteredList =
                list?.filter { it.user.username.contains(query, true) || it.result.ir.contains(query, true) }
        }
        adapter.differ.submitList(filteredList)

        val lm = binding.recycle.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
        // lastPosition is the last index from the previous call: after 10 results it is 9, so if
        // item 9 is the last visible one when 11 arrive, the list follows to index 10.
        if (lastVisibleItemPosition == homeViewModel.lastPosition) {
            scrollToPosition(list)
        } else if (shouldScrollOnUpdate) {
            scrollToPosition(list)

        }
        // A null list stores (1) - 1 = 0 and an empty list stores -1.
        homeViewModel.lastPosition = (list?.size ?: 1) - 1
        binding.noPhotoText.visibility =
            if (list.isNullOrEmpty() && !raceViewModel.isSupervisor) View.VISIBLE else View.GONE
    }

    /**
     * Clears pending refreshes first, then either shows a fixed state or updates the chronometers
     * and posts runnableRefresh for the next moment the display must change.
     */
    fun updateRaceTimer() {
        mainHandler.removeCallbacksAndMessages(null)
        val catModel = raceViewModel.catLiveData.value!!

        val raceModel = raceViewModel.raceLiveData.value!!
        // Status 4 disables the camera but still lets the clock below be shown.
        if (raceModel.status == 4)
            binding.cameraButton.isEnabled = false

        // Status 1 or a missing start time falls through to "Race Not Started Yet"; any status
        // above 2 shows "Race Completed" and posts no refresh.
        if (catModel.status != 1 && catModel.raceStartTime != null) {
            if (catModel.status > 2) {
                binding.timePassed.visibility = View.GONE
                binding.timeEnd.visibility = View.GONE
                binding.timeText.text = "Race Completed"
                return
            }

            val timeDifference = TimeOffsets.getTimeOffset(requireActivity())
            // Elapsed time since boot plus the stored offset; it is compared with raceStartTime,
            // which is also used as epoch millis, so this value serves as the corrected current
            // time.
            val randomSteelMan = SystemClock.elapsedRealtime() + timeDifference

            if (randomSteelMan < catModel.raceStartTime!!) {
                binding.timePassed.visibility = View.GONE
                binding.timeEnd.visibility = View.GONE
                val dtstart = catModel.raceStartTime!!
                val formater = SimpleDateFormat("HH:mm:ss")
                // The start time is always formatted in Asia/Kolkata, whatever the device zone is.
                formater.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
                val calender = Calendar.getInstance()
                calender.timeInMillis = dtstart
                val dtsstarts = formater.format(calender.timeInMillis)
                val time = "Race Starts on $dtsstarts"
                binding.timeText.text = time
                // Refresh again once the race start time is reached
                val nextTime = catModel.raceStartTime!! - randomSteelMan
                // For example, with the start 90,000 ms away, the refresh is posted 90 s later.
                mainHandler.postDelayed(runnableRefresh, nextTime)
                return
            }

            binding.timePassed.visibility = View.VISIBLE
            binding.timeText.text = "/"
            // Used in milliseconds as the chronometer's elapsed value: setting base = now -
            // totalTime makes timePassed show totalTime.
            val totalTime = raceViewModel.getFlyingMinutesBetween(catModel.raceStartTime, randomSteelMan, null)

            val flyingDay = raceViewModel.getRaceDay(randomSteelMan)
            val flyingTime = raceViewModel.getFlyingTimeAt(flyingDay, randomSteelMan)
            // The first value is compared with the window's start and end, which epochMillisOf
            // splits into hours and minutes with /60 and %60.
            val mainTime = flyingTime.first as Int
            val dayTime = flyingTime.second as com.dranolix.racemanager.datamodel.FlyingTimeDataModel?


            val diffMS: Boolean = if (raceViewModel.catLiveData.value!!.stopModel != null) {
                val mstotal=
                    raceViewModel.stopTimeOf() - raceViewModel.getFlyingMinutesBetween(
                        raceViewModel.catLiveData.value!!.raceStartTime,
                        randomSteelMan,
                        null
                    )
                mstotal<=0

            } else {
                false
            }
            // Only on day 0 can the clock still be at or before the start; later days never count
            // as before the start.
            val diffAS = if (flyingDay == 0) {
                raceViewModel.catLiveData.value!!.raceStartTime != null && randomSteelMan <= raceViewModel.catLiveData.value!!.raceStartTime!!
            } else {
                false
            }

            // True when the clock is outside today's flying window, stopped, or before the start
            val diffFL = mainTime < dayTime!!.start || mainTime >= dayTime.end || diffMS || diffAS

            val totalTime2 = SystemClock.elapsedRealtime() - totalTime

            binding.timePassed.base = totalTime2
            if (diffFL) {
                binding.timePassed.stop()
            } else {
                binding.timePassed.start()
            }
            // With a stop model, the elapsed display is capped at the stop time, and timeEnd shows
            // the stop time itself.
            if (catModel.stopModel != null) {
                val stopTimey = raceViewModel.stopTimeOf()
                if (totalTime > stopTimey) {
                    binding.timePassed.stop()
                    binding.timePassed.base = SystemClock.elapsedRealtime() - stopTimey
                }
                binding.timeEnd.base = (SystemClock.elapsedRealtime() - stopTimey)
                binding.timeEnd.visibility = View.VISIBLE
                binding.timeText.visibility = View.VISIBLE
            } else {
                binding.timeEnd.visibility = View.GONE
                binding.timeText.visibility = View.GONE
            }

            val currentDay = raceViewModel.getRaceDay(randomSteelMan)
            // The same +5:30 zone used for formatting feeds epochMillisOf, so window edges are
            // computed in that zone.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
            val currentFlyingTime = raceViewModel.getFlyingTimeAt(currentDay, randomSteelMan).second as com.dranolix.racemanager.datamodel.FlyingTimeDataModel?
            val finalTime =
                raceViewModel.epochMillisOf(
                    calendar,
                    raceViewModel.catLiveData.value!!.raceStartTime!!,
                    currentDay,
                    currentFlyingTime!!.end / 60,
                    currentFlyingTime.end % 60
                )
            // The flying time left before the stop, floored at 1 ms; without a stop model it
            // equals finalTime, which the check below uses to tell the cases apart.
            val stopDelay = if (raceViewModel.catLiveData.value!!.stopModel != null) {
                max(
                    raceViewModel.stopTimeOf() - raceViewModel.getFlyingMinutesBetween(
                        raceViewModel.catLiveData.value!!.raceStartTime,
                        randomSteelMan,
                        null
                    ),
                    1L
                )
            } else {
                finalTime
            }

            // While flying it waits for the window end or the stop, whichever is sooner; after the
            // stop it uses the fixed delay; otherwise it waits for the next window start.
            val nextTime =
                if (!diffFL)
                    min(finalTime - randomSteelMan, stopDelay)
                else if (stopDelay != finalTime && stopDelay == 1L)
                    10000000L
                else
                    (if (randomSteelMan > finalTime) {
                        // Already past today's end, so the delay runs to the start of the next
                        // day's window.
                        val nextDay = currentDay + 1
                        val nextTime =
                            raceViewModel.getFlyingTimeAt(
                                nextDay,
                                randomSteelMan
                            ).second as com.dranolix.racemanager.datamodel.FlyingTimeDataModel?
                        val dt =
                            raceViewModel.catLiveData.value!!.raceStartTime!!
                        val tempCal =
                            raceViewModel.epochMillisOf(
                                calendar,
                                dt,
                                nextDay,
                                nextTime!!.start / 60,
                                nextTime.start % 60
                            )
                        tempCal - randomSteelMan
                    } else {
                        // Still before today's window: for example, at 05:00 with a start of 06:00
                        // the refresh comes one hour later.
                        val dt = raceViewModel.catLiveData.value!!.raceStartTime!!

                        val tempCal =
                            raceViewModel.epochMillisOf(
                                calendar,
                                dt,
                                currentDay,
                                currentFlyingTime.start / 60,
                                currentFlyingTime.start % 60
                            )
                        tempCal - randomSteelMan
                    })

            mainHandler.postDelayed(runnableRefresh, nextTime)
            return
        }
        // Reached when the status is 1 or no start time is set; the camera stays disabled until a
        // later update.
        binding.timePassed.visibility = View.GONE
        binding.timeEnd.visibility = View.GONE
        binding.timeText.text = "Race Not Started Yet"
        binding.cameraButton.isEnabled = false
    }

    companion object {
        // Read as a static by app.race.RadioCheckListener.
        const val initialIndex = 0
        // Own results open the request page, other users' results open their profile with a shared element
        @JvmStatic
        fun openResultDetails(fragment: RaceHomeFragment, model: ResultModel, view: ImageView) {
            // Own results go to the request page with the model in the bundle; others open full
            // screen using the image's transition name.
            if (model.user.uid == fragment.raceViewModel.userId) {
                FragmentNavigatorExtras(Pair(view, "ProfileImageProfileFrag"))
                val bundle = Bundle()
                // The model goes under "resultModel" as Parcelable if ResultModel implements it,
                // else as Serializable; if it implements neither, the bundle stays empty.
                if (Parcelable::class.java.isAssignableFrom(ResultModel::class.java)) {
                    bundle.putParcelable("resultModel", model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultModel::class.java)) {
                    bundle.putSerializable("resultModel", model as Serializable)
                }
                fragment.findNavController().navigate(
                    R.id.action_raceHomeFragment_to_myRequestFragment,
                    bundle,
                    null
                )
            } else {
                // The image view must have a transition name set, or getTransitionName returns
                // null and the !! throws.
                val extras = FragmentNavigatorExtras(view to ViewCompat.getTransitionName(view)!!)
                fragment.findNavController().navigate(
                    ActionRaceHomeFragmentToRaceImageFullScreenFragment(model, ViewCompat.getTransitionName(view)!!, true),
                    extras
                )
            }
        }
    }
}
