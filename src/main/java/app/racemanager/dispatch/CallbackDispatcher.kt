/*
 * Implements a LiveData observer whose onChanged picks one branch from the integer kind fixed at
 * construction and applies the emitted value to one screen, activity or view model held in target.
 * Each branch casts target and the value to the types it expects, then updates views, adapters,
 * the action bar, preferences or view-model fields, and returns. The dispatcher keeps no state of
 * its own beyond target and kind. Every other piece of state it reads or writes lives on the
 * target. Kinds 2 to 28 have their own branches, and any other kind falls to the final branch,
 * which treats target as the race-settings preference fragment. Callers must pair each kind with
 * the matching target type and the matching LiveData value type.
 */
package app.racemanager.dispatch

import adapters.ClubPartiAdapter
import adapters.FlyingTimeAdapter
import adapters.LiberationCatAdapter
import adapters.OverAllResultAdapter
import adapters.PointsAdapter
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranolix.racemanager.ConnectingActivity
import com.dranolix.racemanager.MainActivity
import com.dranolix.racemanager.R
import com.dranolix.racemanager.birds.BirdsHome
import com.dranolix.racemanager.birds.add.BirdsAdd
import com.dranolix.racemanager.club.ClubActivity
import com.dranolix.racemanager.club.ClubApprovalFragment
import com.dranolix.racemanager.club.ClubHistoryFragment
import com.dranolix.racemanager.club.ClubLicenseManagment
import com.dranolix.racemanager.club.ClubWelnoLixFragment
import com.dranolix.racemanager.club.join.JoinClubMapFragment
import com.dranolix.racemanager.club.overAllResult.ClubOverAllResultFragment
import com.dranolix.racemanager.club.overAllResult.PartiWiseResultModel
import com.dranolix.racemanager.club.selectRaceForPoints.SelectRaceForPointsFragment
import com.dranolix.racemanager.club.yearResult.YearResultSettingsFragment
import com.dranolix.racemanager.datamodel.CatModel
import com.dranolix.racemanager.datamodel.ClubInfoModel
import com.dranolix.racemanager.datamodel.FinalResultModel
import com.dranolix.racemanager.datamodel.PendingRequestData
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RacePartiDatabase
import com.dranolix.racemanager.datamodel.RacerModel
import com.dranolix.racemanager.datamodel.RacerModelSmall
import com.dranolix.racemanager.datamodel.SPreference
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.dranolix.racemanager.mainUI.history.MainHistory
import com.dranolix.racemanager.mainUI.profile.MainProfile
import com.dranolix.racemanager.raceinfoUI.main.dialogs.FlyingTimeDialog
import com.dranolix.racemanager.raceinfoUI.main.dialogs.PdfResultGenerationFragment
import com.dranolix.racemanager.raceinfoUI.main.dialogs.birdsCount
import com.dranolix.racemanager.raceinfoUI.welnoLix.RaceWelnoLixFragment
import com.dranolix.racemanager.raceinfoUI.belneLin.BelneLinFragment
import com.dranolix.racemanager.races.federation.addFederationRace.AddFederationRaceFragment
import com.dranolix.racemanager.races.federation.federationRaces.FederationRacesListFragment
import com.dranolix.racemanager.races.flyingTime.FlyingTimeFragment
import com.dranolix.racemanager.races.liberation.LiberationFragment
import com.dranolix.racemanager.races.loft.RaceLoftImageFragment
import com.dranolix.racemanager.races.settings.BriviNiaFragment
import com.dranolix.racemanager.services.FireMessageService
import app.core.SharedUtils
import federation.OpenFederationRaceAction
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import app.config.ActionCallback
import app.dispatch2.TimeOffsets
import app.race.bridge.ProxyHub
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.database.DataSnapshot
import app.race.ui3.RaceDataListener
import rf.RaceViewModel
import app.race.ui2.FinalResultsAdapter
import app.race.ui2.RaceResultPhotosFragment
import brivinia.BriviNiaPreferenceListener
import support.RaceMainRefreshTask
import app.clicks.SwitchClickListener
import app.ui.listeners.DispatchingClickListener

/**
 * One observer serves many unrelated screens: kind tells which screen or view model target is,
 * and target must be exactly the type that branch casts to, or a ClassCastException is thrown.
 * (R8 had merged library callbacks into this class too: Firebase In-App Messaging, Firestore and
 * CameraX internals behind other interfaces. No app code selects those; the served libraries carry
 * their own copies, so only the app's Observer remains.)
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : Observer<Any?> {

    /**
     * Each branch ends with return, so no branch runs into another. The target cast comes first in
     * every branch, so a mismatched kind fails before any view is touched.
     */
    override fun onChanged(newValue: Any?) {
        // The parameter is copied into a var so that branches can reassign it with a narrowed cast
        // and then use the smart-cast value.
        var newValue = newValue
        val target = target
        when (kind) {
            // Progress update. The value is a percentage shown as text, so 42 becomes "42 %". The
            // same number drives the progress dialog. The value must be non-null, because the !!
            // below throws only after the text has already been set.
            2 -> {
                val disp = target as ConnectingActivity
                newValue = newValue as Int?

                disp.progressText.text = "$newValue %"
                disp.progressDialog.progress = newValue!!
                return
            }

            // Navigation label after loading. A null or empty value does nothing, and so does any
            // label other than CLUB, RACE or MAIN.
            3 -> {
                val disp = target as MainActivity
                newValue = newValue as String?


                if (!newValue.isNullOrEmpty()) {
                    when (newValue) {
                        "CLUB" -> {
                            // CLUB and RACE run the same steps. They differ only in the first
                            // argument to ActionCallback: 1 with the club id, 0 with the race data.
                            val club = disp.viewModel.lastId
                            // The sync flag is cleared and a timestamp document is saved for the
                            // signed-in user before the refresh starts. currentUser must be
                            // non-null here or the !! throws.
                            val sp = SPreference(disp)
                            sp.updateSyncStatus(false)
                            ProxyHub(28).saveTimestampDocument(
                                1,
                                disp,
                                FirebaseAuth.getInstance().currentUser?.uid!!
                            )
                            // The refresh task is built over the app's private "RaceManagerSP"
                            // preference file. The same false flag is passed in both the CLUB and
                            // RACE branches.
                            val kid = disp.getSharedPreferences(
                                "RaceManagerSP",
                                Context.MODE_PRIVATE
                            )
                            val sharedPreferences = RaceMainRefreshTask(kid, false)
                            sharedPreferences.start(
                                disp,
                                ActionCallback(1, disp, club)
                            )
                        }

                        "RACE" -> {
                            // viewModel.user must already be loaded, or the !! throws. Only the
                            // race data is passed on to the callback.
                            val user = disp.viewModel.user!!
                            val uid = user.uid
                            val raceData = disp.viewModel.race
                            val sp = SPreference(disp)
                            sp.updateSyncStatus(false)
                            ProxyHub(28).saveTimestampDocument(
                                1,
                                disp,
                                FirebaseAuth.getInstance().currentUser?.uid!!
                            )
                            val kid = disp.getSharedPreferences(
                                "RaceManagerSP",
                                Context.MODE_PRIVATE
                            )
                            val sharedPreferences = RaceMainRefreshTask(kid, false)
                            sharedPreferences.start(
                                disp,
                                ActionCallback(
                                    0,
                                    disp,
                                    raceData
                                )
                            )
                        }

                        "MAIN" -> {
                            // The user model travels as an intent extra. CLEAR_TASK together with
                            // NEW_TASK makes AppMainActivity the root of a fresh task, so Back
                            // does not return to this activity.
                            val intent = Intent(disp, AppMainActivity::class.java)
                            intent.putExtra("userData", disp.viewModel.user)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            // registerToken is called on the class itself, not on the instance
                            // created on the line before. It runs before the new activity starts.
                            FireMessageService()
                            FireMessageService.registerToken()
                            disp.startActivity(intent)
                        }
                    }
                }
                return
            }

            // Bird list update. When filteredList and birdsList have the same size, no filter is
            // treated as active and the new list replaces the filtered one. Otherwise the filtered
            // list is replaced only if the search view exists and is collapsed. Example: 10 birds,
            // 3 shown by an open search; a new list arrives, birdsList takes it, but the 3
            // filtered items stay on screen.
            4 -> {
                val disp = target as BirdsHome
                val xc = newValue as List<*>?
                if (disp.filteredList.size == disp.birdsList.size) {
                    disp.filteredList = xc!!.toMutableList()
                } else {
                    val view = disp.searchView
                    if (view != null && view.isIconified) {
                        disp.filteredList = xc!!.toMutableList()
                    }
                }
                disp.birdsList = xc!!.toMutableList() as List<com.dranolix.racemanager.datamodel.BirdInfoModel>
                // A fresh copy is submitted so the list differ receives a new instance and does
                // not skip the update as unchanged.
                disp.adaptor.submitList(disp.filteredList.toMutableList())

                // The empty message follows the full list, not the filtered one, so a search with
                // no matches does not show it.
                if (disp.birdsList.isEmpty()) {
                    disp.binding.emptyText.visibility = View.VISIBLE
                } else {
                    disp.binding.emptyText.visibility = View.GONE
                }
                return
            }

            // Save result. Null is ignored. True shows a toast and leaves the screen. False keeps
            // the screen open with the duplicate-ring message so the entry can be changed.
            5 -> {
                val disp = target as BirdsAdd

                if (newValue as Boolean? != null) {
                    if (newValue as Boolean) {
                        // The action word comes from the button label. A label containing "update"
                        // in any case, such as "Update", gives "Birds Updated"; any other label
                        // gives "Birds Added".
                        val action = if ((disp.binding.saveButton.text as String).lowercase(Locale.getDefault()).contains("update")) {
                            "Updated"
                        } else {
                            "Added"
                        }
                        Toast.makeText(disp.requireContext(), "Birds $action", Toast.LENGTH_SHORT)
                            .show()
                        NavHostFragment.findNavController(disp).popBackStack()
                    } else {
                        disp.showMessage("Ring No. already present in your List", false)
                    }
                }
                return
            }
            6 -> {
                // Every label except unknown ones dereferences supportActionBar with !!, so the
                // activity must have an action bar.
                val disp = target as ClubActivity
                newValue = newValue as String?
                if (newValue != null)
                    // Each label shows the action bar and sets a title, and some titles differ from
                    // the label: "Approval" gives "Loft", "Main" gives "Club", "MAP" gives "Join
                    // Club". "Create" only hides the action bar. Unknown labels do nothing.
                    when (newValue) {
                        "Approval" -> {
                            disp.supportActionBar!!.show()
                            disp.supportActionBar!!.title = "Loft"
                        }
                        "License" -> {
                            disp.supportActionBar!!.show()
                            disp.supportActionBar!!.title = "License"
                        }
                        "Main" -> {
                            disp.supportActionBar!!.show()
                            disp.supportActionBar!!.title = "Club"
                        }
                        "Race List" -> {
                            disp.supportActionBar!!.show()
                            disp.supportActionBar!!.title = "Race List"
                        }
                        "MAP" -> {
                            disp.supportActionBar!!.show()
                            disp.supportActionBar!!.title = "Join Club"
                        }
                        "Select Race" -> {
                            disp.supportActionBar!!.show()
                            disp.supportActionBar!!.title = "Select Race"
                        }
                        "Create" -> {
                            disp.supportActionBar!!.hide()
                        }
                        "OverAll Result" -> {
                            disp.supportActionBar!!.show()
                            disp.supportActionBar!!.title = "OverAll Result"
                        }
                        "Year List" -> {
                            disp.supportActionBar!!.show()
                            disp.supportActionBar!!.title = "Year List"
                        }
                        "History" -> {
                            disp.supportActionBar!!.show()
                            disp.supportActionBar!!.title = "History"
                        }
                    }
                return
            }
            // Pending join requests. A non-empty list is copied into a new ArrayList so the
            // adapter's differ gets a distinct instance. An empty list only swaps visibility and
            // submits nothing, so the adapter keeps its old items while hidden.
            7 -> {
                val disp = target as ClubApprovalFragment
                val pendingRequestDataArrayList =
                    newValue as ArrayList<PendingRequestData>
                val requests = ArrayList<PendingRequestData>()
                if (pendingRequestDataArrayList.isEmpty()) {
                    disp.binding.emptyView.visibility = View.VISIBLE
                    disp.binding.requestList.visibility = View.GONE
                } else {
                    disp.binding.emptyView.visibility = View.GONE

                    disp.binding.requestList.visibility = View.VISIBLE
                    for (i in pendingRequestDataArrayList) {
                        requests.add(i)
                    }
                    disp.adaptor.submitList(requests)
                }
                return
            }
            // Club history map. The values are listed in the map's own iteration order, with no
            // sorting here. After a non-empty update the list scrolls back to the first item.
            8 -> {
                val disp = target as ClubHistoryFragment
                val map = newValue as Map<*, *>
                val data = ArrayList<Any?>()
                for (iterator in map.entries) {
                    data.add(iterator.value)
                }
                disp.adapter.differ.submitList(data)
                if (data.isNotEmpty())
                    disp.binding.recyclerView.scrollToPosition(0)
                return
            }
            // True triggers a recount; false does nothing. Active users are participants minus the
            // inactive list. Example: 25 participants and 4 inactive give "Total Active User -
            // 21". A null inactive list counts as 0.
            9 -> {
                val disp = target as ClubLicenseManagment
                val isProcced = newValue as Boolean
                if (isProcced) {
                    val total = disp.viewModelMain.participants.size
                    val inactive = disp.viewModelMain.inactiveList.value as ArrayList<*>?
                    val active = total - (inactive?.size ?: 0)
                    disp.binding.activeUserCount.text = "Total Active User - $active"
                }
                return
            }
            // Club info change. The adapter is rebuilt with the current admin flag and inDevList
            // on every update. isAdminData must hold a non-null Boolean, or the !! or the cast
            // throws.
            10 -> {
                val disp = target as ClubWelnoLixFragment
                val clInfo = newValue as ClubInfoModel

                val isAdmin = disp.viewModel.isAdminData.value!! as Boolean

                val cl = disp.viewModel.inDevList
                val adaptor = ClubPartiAdapter(parent = disp.itemClickListener, isAdmin = isAdmin, isInDev = cl)
                disp.adaptor = adaptor
                disp.binding.recyclerView.adapter = adaptor

                // Participants are sorted by lowercased username using Locale.ROOT, so the order
                // does not depend on the device language. Then they are filtered to accepted
                // profiles. The result is stored on the fragment before any search filter is
                // applied.
                val welnoLix = disp.viewModel.participants.values.toList()
                    .sortedWith(compareBy { (it as RacerModelSmall).username.lowercase(Locale.ROOT) })
                    .filter {
                        (it as RacerModelSmall).profileaccepted
                    }
                disp.acceptedList = welnoLix
                // searchView is set once the menu is created, so it is checked before use. When a query is typed, the
                // filter is reapplied and the full list is not shown.
                val searchView = disp.searchView
                if (searchView != null && !searchView.query.isNullOrEmpty()) {
                    disp.filterList(searchView.query.toString())
                    return
                }
                disp.adaptor.differ.submitList(welnoLix)
                return
            }
            // Whatever coordinates arrive, including null, the only effect here is to end the
            // loading state.
            11 -> {
                val disp = target as JoinClubMapFragment
                newValue as Array<Double>?
                disp.setLoading(false)
                return
            }
            // Overall result. Null means still loading: status text and progress bar are shown,
            // the result layout is hidden, and an empty adapter is set. Otherwise the rows come
            // from viewModel.partiResults, not from the emitted map, and that value must be
            // non-null.
            12 -> {
                val disp = target as ClubOverAllResultFragment
                val result = newValue as Map<*, *>?

                val points = disp.itemListener

                if (result == null) {
                    disp.binding.statusText.visibility = View.VISIBLE
                    disp.binding.progressBar.visibility = View.VISIBLE
                    disp.binding.statusText.text = "Loading Pls wait"
                    disp.binding.resultLayout.visibility = View.GONE
                    disp.binding.recyclerView.adapter =
                        OverAllResultAdapter(points = emptyList<PartiWiseResultModel>(), raceResult = points)
                } else {
                    disp.binding.resultLayout.visibility = View.VISIBLE
                    disp.binding.progressBar.visibility = View.GONE
                    disp.binding.statusText.visibility = View.GONE
                    // Sorting is by points, highest first. sortedWith is stable, so ties keep
                    // their map order. Example: 30, 50 and 40 points get positions 3, 1 and 2.
                    // Positions are written into the model objects themselves.
                    val partiResult = (disp.viewModel.partiResults.value!! as Map<*, *>).values
                        .sortedWith(compareByDescending { (it as PartiWiseResultModel).points }) as List<PartiWiseResultModel>
                    // positions follow the sorted order, starting at 1
                    partiResult.forEachIndexed { index, _ ->
                        partiResult[index].position = index + 1
                    }
                    disp.binding.recyclerView.adapter =
                        OverAllResultAdapter(raceResult = points, points = partiResult)
                    // An empty result map overrides the adapter just built with an empty one and
                    // shows the "No Race/Result Available" message.
                    if (result.isEmpty()) {
                        disp.binding.statusText.visibility = View.VISIBLE
                        disp.binding.statusText.text = "No Race/Result Available"
                        disp.binding.recyclerView.adapter =
                            OverAllResultAdapter(raceResult = points, points = emptyList<PartiWiseResultModel>())
                    }
                }
                return
            }
            // Same flow as club history: the map values go to the differ in iteration order, then
            // the list scrolls to the top when it is non-empty.
            13 -> {
                val disp = target as SelectRaceForPointsFragment
                val restoreR = newValue as Map<*, *>
                val r = ArrayList<Any?>()
                for (iterator in restoreR.entries) {
                    r.add(iterator.value)
                }

                disp.adapter.differ.submitList(r)
                if (r.isNotEmpty())
                    disp.binding.recyclerView.scrollToPosition(0)
                return
            }
            // The live switch mirrors the club's federationLive flag. The value must be a non-null
            // ClubInfoModel.
            14 -> {
                val disp = target as YearResultSettingsFragment
                newValue = newValue as ClubInfoModel
                disp.livePref.isChecked = newValue.federationLive
                return
            }
            // Only true triggers a reload; false and null are ignored.
            15 -> {
                val disp = target as AppMainActivity
                newValue = newValue as Boolean?
                if (newValue != null && newValue)
                    disp.viewModel.reload()
                return
            }
            // A null or empty map shows the empty text and returns without submitting, so the
            // adapter keeps its previous rows. Otherwise the map values are cast to RaceModelNew
            // and submitted in iteration order.
            16 -> {
                val disp = target as MainHistory

                newValue = newValue as Map<*, *>?
                if (newValue.isNullOrEmpty()) {
                    disp.binding.emptyText.visibility = View.VISIBLE
                    return
                }
                disp.binding.emptyText.visibility = View.GONE

                val r = ArrayList<RaceModelNew?>()
                for (iterator in newValue.values) {
                    r.add(iterator as RaceModelNew?)
                }
                disp.adapter.differ.submitList(r)
                return
            }
            // Profile data. The value must be non-null. An exception thrown by Glide is reported
            // to Crashlytics, and the name and phone fields are still filled.
            17 -> {
                val disp = target as MainProfile
                newValue = newValue as UserModel?
                newValue!!

                try {
                    Glide.with(disp)
                        .load(newValue.imageurl)
                        .into(disp.binding.profileImage)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                disp.binding.userName.text = newValue.username
                disp.binding.phoneNumber.text = newValue.phno
                disp.binding.nameTitle.text = newValue.username

                return
            }
            // The emitted Int is not read further; the selected day comes from disp.day, which
            // must be non-null. raceModel must be loaded as well.
            18 -> {
                val disp = target as FlyingTimeDialog
                newValue = newValue as Int?

                disp.binding.dayText.text = "Day-${disp.day.value}"

                // After the race has started, day 0's start time is locked and other days stay
                // editable. Before the start, every day is editable.
                if (disp.viewModel.raceModel.value!!.racestarted)
                    disp.binding.startTime.isEnabled = disp.day.value != 0
                else
                    disp.binding.startTime.isEnabled = true

                // The base time is racestarttime once the race has started and racedate before
                // that. Each day adds one whole 24-hour step. The pattern gives the day, short
                // month name, year and weekday name.
                if (disp.viewModel.raceModel.value!!.racestarted) {
                    val formater = SimpleDateFormat("dd-MMM-yyyy,EEE")
                    val calender = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"))
                    // Days are offset in whole 24-hour steps, so day 2 adds 172,800,000 ms. The
                    // day product is Long arithmetic, so later days stay in range.
                    calender.timeInMillis =
                        disp.viewModel.raceModel.value!!.racestarttime + disp.day.value!! * 24L * 60 * 60 * 1000
                    disp.binding.dateText.text = formater.format(calender.timeInMillis)
                } else {
                    val formater = SimpleDateFormat("dd-MMM-yyyy,EEE")
                    val calender = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"))
                    calender.timeInMillis =
                        disp.viewModel.raceModel.value!!.racedate + disp.day.value!! * 24L * 60 * 60 * 1000
                    disp.binding.dateText.text = formater.format(calender.timeInMillis)
                }

                // A missing day entry is created by copying the previous day, or else day 1.
                // Example: days 1 and 2 exist and day 3 is picked, so day 2 is copied and "Added
                // Day" is shown. If day 5 is picked instead, day 1 is copied with no toast.
                if (!disp.flyingTimes.containsKey(disp.day.value!!)) {
                    if (disp.flyingTimes.containsKey(disp.day.value!! - 1)) {
                        disp.flyingTimes[disp.day.value!!] = disp.flyingTimes[disp.day.value!! - 1]!!.copy()
                        Toast.makeText(disp.requireContext(), "Added Day", Toast.LENGTH_SHORT).show()
                    } else {
                        disp.flyingTimes[disp.day.value!!] = disp.flyingTimes[1]!!.copy()
                    }
                }
                disp.binding.startTime.text =
                    FlyingTimeDialog.formatTime(disp.flyingTimes[disp.day.value!!]!!.start)
                disp.binding.endTime.text =
                    FlyingTimeDialog.formatTime(disp.flyingTimes[disp.day.value!!]!!.end)

                // Day 0 replaces the start text set above. For a started race it shows the real
                // start as minutes since midnight at GMT+5:30, so 07:45 becomes 465. Before the
                // start it shows day 0's saved start, or 0 when there is none.
                if (disp.day.value == 0) {
                    val calender = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
                    calender.timeInMillis = disp.viewModel.raceModel.value!!.racestarttime
                    var time = calender[Calendar.HOUR_OF_DAY] * 60 + calender[Calendar.MINUTE]
                    if (!disp.viewModel.raceModel.value!!.racestarted) {
                        if (!disp.flyingTimes.containsKey(0)) {
                            time = 0
                        } else {
                            time = disp.flyingTimes[0]!!.start
                        }
                    }
                    disp.binding.startTime.text =
                        FlyingTimeDialog.formatTime(time)
                }
                return
            }
            // The list comes from the fragment's resultList, not from the emitted Boolean.
            19 -> {
                val disp = target as RaceResultPhotosFragment
                newValue = newValue as Boolean?

                disp.binding.progressBar.visibility = View.GONE

                if (disp.resultList.isEmpty())
                    disp.binding.emptyText.visibility = View.VISIBLE
                else {
                    disp.binding.emptyText.visibility = View.GONE
                    // The progress bar above is hidden whatever the value. Results are sorted with
                    // descending velocity, and a new adapter is built on every update.
                    val sorted = disp.resultList.sortedWith(compareByDescending { (it as FinalResultModel).velocity }) as List<FinalResultModel>
                    disp.binding.listView.adapter =
                        FinalResultsAdapter(disp, sorted.toTypedArray(), disp.result1, disp.isAdmin)
                }

                return
            }
            // A null map returns without changes. Otherwise the grandchildren of
            // birdsListAllSnapshot are counted, one for each child of each child. Example: two
            // children holding 3 and 4 entries give 7.
            20 -> {
                val disp = target as PdfResultGenerationFragment
                newValue = newValue as Map<*, *>?

                if (newValue == null)
                    return

                val binding = disp.binding
                var size = 0
                for (i in disp.viewModelMain.birdsListAllSnapshot.children) {
                    for (j in (i as DataSnapshot).children) {
                        size++
                    }
                }
                binding.birdsCount.text = size.toString()
                return
            }

            // Racers are sorted by lowercased username with Locale.ROOT. The whole sorted list,
            // accepted and pending alike, becomes the participants and the adapter's rows.
            21 -> {
                val disp = target as RaceWelnoLixFragment
                newValue = newValue as Map<*, *>
                val sorted = newValue.values.sortedWith(compareBy { (it as RacerModel).username.lowercase(Locale.ROOT) })
                val accepted = sorted.filter {
                    (it as RacerModel).profileaccepted
                }
                disp.participants = sorted
                disp.adaptor.differ.submitList(sorted)
                return
            }
            // A new PointsAdapter is set even for an empty list, and the empty text is shown
            // alongside it.
            22 -> {
                val disp = target as BelneLinFragment
                newValue = newValue as List<*>
                if (newValue.isNotEmpty()) {
                    disp.binding.emptyText.visibility = View.GONE
                } else {
                    disp.binding.emptyText.visibility = View.VISIBLE
                }
                disp.binding.recyclerView.adapter = PointsAdapter(1, newValue)

                return
            }
            // Participant data for the race. Null asks for the version named in raceLiveData,
            // which must be loaded. Otherwise the racers map is published and results are
            // processed before the current user's racer entry is resolved.
            23 -> {
                val disp = target as RaceViewModel
                newValue = newValue as RacePartiDatabase?
                if (newValue == null) {
                    disp.fetchParti(disp.raceLiveData.value!!.partiVer)
                } else {
                    disp.racersLiveData.value = newValue.welnoLix
                    disp.processResults()
                    // Membership is decided by the user id being a key in the racers map.
                    // Non-members get currentRacer cleared and racerLoaded is not set.
                    if (disp.racersLiveData.value!!.containsKey(disp.userId)) {
                        disp.notParticipant = false
                        disp.currentRacer =
                            disp.racersLiveData.value!![disp.userId]
                        // Distance to the loft is computed only while pendingDistance is still
                        // null and a location is known. Without a location it stays null and is
                        // not retried in this branch.
                        if (disp.pendingDistance == null) {
                            if (disp.locationHelper.value != null) {
                                disp.pendingDistance = disp.distanceMeters(
                                    disp.currentRacer!!.loftlocationlat,
                                    disp.currentRacer!!.loftlocationlon,
                                    (disp.locationHelper.value as Location).latitude,
                                    (disp.locationHelper.value as Location).longitude
                                )
                            }
                        }
                        disp.racerLoaded.value = true
                    } else {
                        disp.notParticipant = true
                        disp.currentRacer = null
                    }
                    // A stale copy is shown first and then refreshed. Example: data for rev 3
                    // arrives while the race names partiVer 4, so rev 3 is displayed and version 4
                    // is fetched.
                    if (newValue.rev != disp.raceLiveData.value!!.partiVer) {
                        disp.fetchParti(disp.raceLiveData.value!!.partiVer)
                    }

                    // The device listener is attached only in single-device races, only for
                    // participants, only while status is below 3, and only once, since deviceIdRef
                    // guards it.
                    if (disp.raceLiveData.value!!.singleDevice && !disp.notParticipant) {
                        if (disp.raceLiveData.value!!.status < 3 && disp.deviceIdRef == null) {
                            // The reference and the listener are both kept on the view model. A
                            // non-null deviceIdRef is what stops a second listener from being
                            // attached on later updates.
                            val ref = disp.raceRef
                                .child("Devices")
                                .child(disp.userId)
                            disp.deviceIdRef = ref
                            val listener = RaceDataListener(disp, 0)
                            ref.addValueEventListener(listener)
                            disp.deviceIdListener = listener
                        }
                    }
                }
                return
            }
            // Lookup state. 1 shows the progress bar; every other value, including null, makes it
            // INVISIBLE, which keeps its layout space. 0 and 1 do nothing more.
            24 -> {
                val disp = target as AddFederationRaceFragment
                newValue = newValue as Int?

                disp.binding.progressBar.visibility = if (newValue == 1) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                // Every value other than 0 and 1, null included, ends by resetting the state to 0
                // after being handled.
                if (newValue == 0 || newValue == 1) {
                    //processing
                } else {
                    if (newValue == 2) {
                        //open race
                        if (disp.vm.fetchedRace == null) {
                            SharedUtils.showMessageDialog(disp, "Id Invalid")
                        } else {
                            // A fetched race with status above 2 is refused. A category count
                            // mismatch shows a warning and then still opens the race screen.
                            // Example: 3 categories fetched against 2 in the local race gives the
                            // message, then navigation. Equal counts navigate with no message.
                            if (disp.vm.fetchedRace!!.status > 2) {
                                SharedUtils.showMessageDialog(
                                    disp,
                                    "Input Race already started.\nOnly open results possible"
                                )
                            } else if (disp.vm.fetchedRace!!.cat.size != disp.viewModelLazy.value.raceData.value!!.cat.size) {
                                SharedUtils.showMessageDialog(
                                    disp,
                                    "Input Race has ${disp.vm.fetchedRace!!.cat.size} category but your race has ${disp.viewModelLazy.value.raceData.value!!.cat.size} category\n" +
                                            "only open race is possible"
                                )
                                NavHostFragment.findNavController(disp).navigate(
                                    OpenFederationRaceAction(
                                        disp.vm.fetchedRace!!
                                    )
                                )
                            } else {
                                NavHostFragment.findNavController(disp).navigate(
                                    OpenFederationRaceAction(
                                        disp.vm.fetchedRace!!
                                    )
                                )
                            }
                        }
                    } else if (newValue == 3) {
                        //invalid message set
                        SharedUtils.showMessageDialog(disp, "Id Invalid")
                    }
                    disp.vm.state.value = 0
                }
                return
            }
            // A null list leaves the progress bar and status as they were. An empty list shows "No
            // Race Available" after submitting it.
            25 -> {
                val disp = target as FederationRacesListFragment
                newValue = newValue as List<*>?
                if (newValue != null) {
                    disp.binding.progressBar.visibility = View.GONE
                    disp.binding.statusText.visibility = View.GONE
                    disp.adapter.differ.submitList(newValue)

                    if (newValue.isEmpty()) {
                        disp.binding.statusText.visibility = View.VISIBLE
                        disp.binding.statusText.text = "No Race Available"
                    }
                }

                // For admins the menu item mirrors the first race's fedRaceOverallOnly. The item
                // is null until the menu exists, so the check is skipped before then.
                if (disp.viewModel.isAdmin) {
                    val item = disp.overallOnlyItem
                    if (item != null && !newValue.isNullOrEmpty()) {
                        item.isChecked = (newValue.first() as RaceModelNew).fedRaceOverallOnly
                    }
                }

                return
            }
            // The adapter is rebuilt on each list. raceData and catData must both be loaded. A
            // saved scroll position is applied once and then cleared, so later updates do not jump
            // back.
            26 -> {
                val disp = target as FlyingTimeFragment
                newValue = newValue as List<*>?
                if (newValue != null) {
                    disp.binding.recyclerView.adapter = FlyingTimeAdapter(
                        newValue,
                        disp.flyingTimeListener,
                        disp.viewModel.raceData.value!! as RaceModelNew,
                        disp.viewModel.catData.value!! as CatModel,
                        disp.viewModel.isAdmin
                    )
                    val position = disp.scrollPosition
                    if (position != null) {
                        disp.binding.recyclerView.scrollToPosition(position)
                        disp.scrollPosition = null
                    }
                }
                return
            }
            // Liberation coordinates are written as text. The adapter gets the categories in the
            // order the map yields them.
            27 -> {
                val disp = target as LiberationFragment
                newValue = newValue as RaceModelNew

                disp.binding.libLat.setText(newValue.libLat.toString())
                disp.binding.libLon.setText(newValue.libLon.toString())


                // The time handed to the adapter is TimeOffsets.getOffset plus elapsedRealtime,
                // read once for this update.
                disp.binding.catList.adapter = LiberationCatAdapter(
                    catDetails = newValue.cat.values.toList(),
                    viewModel = disp.catListener,
                    actualTime = TimeOffsets.getOffset(disp.requireContext()) + SystemClock.elapsedRealtime(),
                    isAdmin = disp.viewModel.isAdmin
                )
                return

            }
            // The racer comes from the view model, not from the emitted value. With no racer, the
            // coordinates read "NA", the image is cleared with resource 0, and the button gets the
            // kind 19 click handler.
            28 -> {
                val disp = target as RaceLoftImageFragment
                newValue as Boolean?
                val racer = disp.viewModelLazy.value.racer
                if (racer == null) {
                    disp.binding.loftLat.text = "NA"
                    disp.binding.loftLon.text = "NA"
                    disp.binding.loftImage.setImageResource(0)
                    disp.binding.loftStatus.text = "No Loft Available"
                    disp.binding.loftStatus.setTextColor(
                        ContextCompat.getColor(
                            disp.requireContext(),
                            R.color.red_400
                        )
                    )
                    disp.binding.loftButton.setOnClickListener(SwitchClickListener(disp, 19))
                } else {
                    // With a racer, the status text and color follow profileaccepted. The button
                    // gets the kind 24 handler bound to this racer.
                    disp.binding.loftLat.text =
                        racer.loftlocationlat.toString()
                    disp.binding.loftLon.text =
                        racer.loftlocationlon.toString()
                    Glide.with(disp)
                        .load(racer.loftimage)
                        .into(disp.binding.loftImage)
                    disp.binding.loftStatus.text =
                        if (racer.profileaccepted) {
                            "APPROVED"
                        } else {
                            "PENDING"
                        }
                    disp.binding.loftStatus.setTextColor(
                        ContextCompat.getColor(
                            disp.requireContext(),
                            if (racer.profileaccepted) {
                                R.color.green
                            } else {
                                R.color.red_400
                            }
                        )
                    )
                    disp.binding.loftButton.setOnClickListener(DispatchingClickListener(24, disp, racer))
                }
                return
            }
            else -> {
                // Race settings screen. Each preference is looked up by key on every update. Every
                // key must exist in the screen, or the !! throws. setupPreferences runs only after
                // all these fields are assigned.
                val disp = target as BriviNiaFragment
                newValue = newValue as RaceModelNew?

                disp.dfl = disp.findPreference<Preference>("race_dfl")!!
                disp.tagColor = disp.findPreference<Preference>("race_tag_color")!!
                disp.stopTime = disp.findPreference<Preference>("race_stop_time")!!
                disp.point = disp.findPreference<Preference>("race_point")!!
                disp.velocityUnit = disp.findPreference<Preference>("velocity_unit")!!
                disp.stopPref = disp.findPreference<Preference>("race_stop")!!
                disp.unPublishPref = disp.findPreference<Preference>("race_un_publish")!!
                disp.notification = disp.findPreference<Preference>("race_notification")!!
                disp.fedRace = disp.findPreference<Preference>("race_fed")!!

                disp.globalVisible = disp.findPreference<Preference>("race_global")!! as SwitchPreference
                disp.setupPreferences()

                disp.dfl.summary = ("${disp.raceViewModel.raceLiveData.value!!.dfl} Meters")
                // Points summary. With no flat points and no race or category table, it reads
                // "Points not set". Any table makes it "Customized". Otherwise it shows the flat
                // value. Example: 100 points and no tables give "100"; 100 points plus a race
                // table give "Customized".
                disp.point.summary = (
                    if (disp.raceViewModel.raceLiveData.value!!.points == null && disp.raceViewModel.raceLiveData.value!!.pointTable.isNullOrEmpty() && disp.raceViewModel.catLiveData.value!!.pointTable == null) {
                        "Points not set"
                    } else {
                        if (!disp.raceViewModel.raceLiveData.value!!.pointTable.isNullOrEmpty() || disp.raceViewModel.catLiveData.value!!.pointTable != null) {
                            "Customized"
                        } else {
                            disp.raceViewModel.raceLiveData.value!!.points.toString()
                        }
                    }

                )
                // Unit codes 1, 2 and 3 map to the labels below. Any other code shows "Unknown".
                disp.velocityUnit.summary = (
                    when (disp.raceViewModel.raceLiveData.value!!.velocityUnit) {
                        1 -> {
                            "Mts/Min"
                        }
                        2 -> {
                            "Km/hr"
                        }
                        3 -> {
                            "Mts/Sec"
                        }
                        else -> {
                            "Unknown"
                        }
                    }
                )

                disp.tagColor.onPreferenceClickListener = BriviNiaPreferenceListener(disp, 0)

                // Stop is offered only to admins and only while status is 2. Un-publish needs
                // status 4 and an admin.
                disp.stopPref.isVisible = disp.raceViewModel.isAdmin && disp.raceViewModel.raceLiveData.value!!.status == 2
                if (disp.raceViewModel.raceLiveData.value!!.status == 4 && disp.raceViewModel.isAdmin) {

                    // The current time is compared with raceDate in both directions. The limit is
                    // 1,123,200,000 ms, which is 13 × 86,400,000. Example: 10 days apart is
                    // 864,000,000 and shows the option; 14 days is 1,209,600,000 and hides it.
                    val actualTime = TimeOffsets.getOffset(disp.requireContext()) + SystemClock.elapsedRealtime()

                    // un-publishing stays possible for 13 days around the race date
                    disp.unPublishPref.isVisible =
                        abs(disp.raceViewModel.raceLiveData.value!!.raceDate - actualTime) < 1123200000L
                } else {
                    disp.unPublishPref.isVisible = false
                }

                // The global switch can be changed only by admins before status 4. Its checked
                // state mirrors the race either way.
                disp.globalVisible.isEnabled = disp.raceViewModel.isAdmin && disp.raceViewModel.raceLiveData.value!!.status != 4
                disp.globalVisible.isChecked = disp.raceViewModel.raceLiveData.value!!.globalVisible


                // Tag color, federation race and points get click handlers for every user. For
                // admins, the points handler set here is replaced below.
                disp.fedRace.onPreferenceClickListener = BriviNiaPreferenceListener(disp, 2)
                disp.point.onPreferenceClickListener = BriviNiaPreferenceListener(disp, 3)

                // Admin-only handlers. The global switch gets a change listener rather than a
                // click listener. The points preference's handler 3 is replaced with 7, because
                // the later assignment wins.
                if (disp.raceViewModel.isAdmin) {
                    disp.globalVisible.onPreferenceChangeListener = BriviNiaPreferenceListener(disp, 4)
                    disp.notification.onPreferenceClickListener = BriviNiaPreferenceListener(disp, 5)
                    disp.dfl.onPreferenceClickListener = BriviNiaPreferenceListener(disp, 6)
                    disp.point.onPreferenceClickListener = BriviNiaPreferenceListener(disp, 7)
                    disp.stopTime.onPreferenceClickListener = BriviNiaPreferenceListener(disp, 8)
                    disp.velocityUnit.onPreferenceClickListener = BriviNiaPreferenceListener(disp, 9)
                    disp.stopPref.onPreferenceClickListener = BriviNiaPreferenceListener(disp, 10)
                    disp.unPublishPref.onPreferenceClickListener = BriviNiaPreferenceListener(disp, 1)
                }
                return
            }
        }
    }

}
