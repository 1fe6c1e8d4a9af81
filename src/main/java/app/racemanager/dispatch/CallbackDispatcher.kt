package app.racemanager.dispatch

import adapters.ClubPartiAdapter
import adapters.FlyingTimeAdapter
import adapters.LiberationCatAdapter
import adapters.OverAllResultAdapter
import adapters.PointsAdapter
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.location.Location
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.preference.SwitchPreference
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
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
import java.util.concurrent.RejectedExecutionException
import kotlin.math.abs
import app.dispatch.k0_2
import oc.t0_2
import app.dispatch2.h1_2
import app.dispatch2.m2_2
import race.DeviceListener
import race.RaceMainViewModel
import results.FinalResultAdapter
import results.FinalResultFragment
import settings.RecordTag
import sync.DataSync
import x.a1_2
import x.j0_2
import x.m0_2
import x.q0_2

/**
 * One callback object serves many unrelated call sites. The interface method that gets called
 * picks the family, and kind picks the branch inside it. target must be exactly the type that
 * branch casts to, or a ClassCastException is thrown. In apply_2, get and then, kind is used as a
 * value instead of a branch selector.
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : vh.b_2<Any?>, Continuation<Any?, Any?>, yb.p_2<Any?>, yb.n_2<Any?, Any?>,
    Observer<Any?>, b0.a_2<Any?, Any?>, y.h0_2 {

    /**
     * Every branch returns nothing, so its effect shows only through changes made on target.
     */
    override fun a(o: Any?) {
        when (kind) {
            0 -> {
                val inAppMessaging = target as ec.u_2
                val triggered = o as sc.m_2
                val display = inAppMessaging.c
                // With no display set, the triggered message is dropped without a log.
                if (display != null) {
                    val message = triggered.a
                    val triggeringEvent = triggered.b
                    val factory = inAppMessaging.a
                    display.displayMessage(
                        message,
                        k2.a_2(
                            factory.a, factory.b, factory.c, factory.d,
                            factory.e, factory.f, factory.g, factory.h,
                            message, triggeringEvent
                        )
                    )
                }
                return
            }
            1 -> {
                (target as TaskCompletionSource<Any?>).setResult(o)
                return
            }
            2 -> {
                val manager = target as oc.b_2
                val response = o as ie.j_2
                // A set, so an event name used by several conditions is passed on once.
                val events = HashSet<String>()
                for (content in response.F()) {
                    for (condition in (content as he.d_2).I() as Iterable<ec.k_2>) {
                        // Conditions whose event name is null or empty are skipped.
                        if (!TextUtils.isEmpty(condition.C().D())) {
                            events.add(condition.C().D())
                        }
                    }
                }
                // This only logs a warning. The whole set, whatever its size, is still passed on
                // below.
                if (events.size > 50) {
                    ol.z_2.s("Too many contextual triggers defined - limiting to 50")
                }
                ol.z_2.r("Updating contextual triggers for the following analytics events: $events")
                manager.c.a(events)
                return
            }
            3 -> {
                val manager = target as t0_2
                val response = o as ie.j_2
                // Once a test campaign has been seen, manager.b stays true and later responses are
                // not inspected at all.
                if (!manager.b) {
                    val storage = manager.a
                    // Because of the short-circuit, the counter only advances while manager.c is
                    // true. On the fifth such response the fresh-install flag is cleared and
                    // counting stops.
                    if (manager.c && ++manager.d >= 5) {
                        manager.c = false
                        storage.b("fresh_install", false)
                    }
                    for (content in response.F()) {
                        // The first campaign whose F() is true marks the device, and the rest of
                        // the response is not checked.
                        if ((content as he.d_2).F()) {
                            manager.b = true
                            storage.b("test_device", true)
                            ol.z_2.s("Setting this device as a test device")
                            return
                        }
                    }
                }
                return
            }
            else -> {
                val campaign = target as he.d_2
                val impressed = o as Boolean?
                // payload case: 1 = campaign, 2 = experiment
                if (campaign.G() == 1) {
                    ol.z_2.s(String.format("Already impressed campaign %s ? : %s", campaign.J().E(), impressed))
                } else if (campaign.G() == 2) {
                    ol.z_2.s(String.format("Already impressed experiment %s ? : %s", campaign.E().E(), impressed))
                }
                return
            }
        }
    }

    /**
     * kind is passed to m together with the blob in column 0, so the cursor must already be
     * positioned on a row.
     */
    override fun apply_2(o: Any?): Any? {
        val serializer = target as androidx.appcompat.widget.s_2
        val cursor = o as Cursor
        val blob = cursor.getBlob(0)
        return serializer.m(kind, blob)
    }

    /**
     * Here kind is the batch id. The steps run in order: find the batch, fail if there is none,
     * change the mutation queue, then recompute and return the documents for the batch's keys.
     */
    override fun get(): Any? {
        val localStore = target as tb.k_2
        val mutationQueue = localStore.c
        val batchId = kind
        val toReject = mutationQueue.d(batchId)
        // Throws with the given message when no batch exists for this id, before anything is
        // changed.
        uh.c_2.X(toReject != null, "Attempt to reject nonexistent batch!")
        localStore.c.j(toReject)
        localStore.c.a()
        localStore.d.l(batchId)
        val localDocuments = localStore.f
        // The keys come from the batch object fetched at the start, so they are still available
        // after the queue calls above.
        val keys = toReject.b()
        localDocuments.g(localDocuments.a.s(keys))
        return localStore.f.b(toReject.b())
    }

    /**
     * Here kind holds the value of disp.o captured when the request started. The comparison and
     * the result both run under disp's lock, so disp.o cannot change between them.
     */
    override fun then(task: Task<Any?>): Any? {
        val disp = target as qb.e_2
        val kind = kind
        synchronized(disp) {
            // A different disp.o means the token changed while the request was running. The result
            // is discarded and disp.r() is returned in its place.
            return if (kind != disp.o) {
                ie.l_2.h(
                    "FirebaseAuthCredentialsProvider",
                    "getToken aborted due to token change"
                )
                disp.r()
            } else {
                if (task.isSuccessful) {
                    // On success only the a field of the result is forwarded.
                    Tasks.forResult((task.result as na.o_2).a)
                } else {
                    // A failed task becomes a failed Task carrying the same exception.
                    Tasks.forException<Any?>(task.exception!!)
                }
            }
        }
    }

    override fun apply(it: Any?): n9.l_2<Any?> {
        val task = target
        when (kind) {
            0 -> {
                val disp = task as r.m0_2
                val taskRegenerate = it as Boolean
                val regenerateFuture: n9.l_2<Any?>
                // Only a true input schedules a new r.o0_2 with timeout disp.f. False yields
                // km.r_2.G(null) without scheduling anything.
                if (taskRegenerate) {
                    val timeout = disp.f
                    val checker = r.i_2(disp, 2)
                    val taskRegenerateNext =
                        r.o0_2(timeout, checker)
                    disp.c.b(taskRegenerateNext)
                    regenerateFuture = taskRegenerateNext.b
                } else {
                    regenerateFuture = km.r_2.G(null)
                }
                return regenerateFuture
            }
            1 -> {
                val disp = task as x.u_2
                it as Void?
                return disp.j
            }
            else -> {
                val disp = task as h1_2
                it as Void?
                return (disp.e as f0.k_2).g()
            }
        }

    }

    /**
     * Observer for many LiveData sources, where kind tells which screen or view model target is.
     * In the branches that use !!, a null value throws.
     */
    override fun onChanged(newValue: Any?) {
        var newValue = newValue
        val target = target
        when (kind) {
            0 -> {
                val disp = target as r.a0_2
                disp.k(newValue)
                return
            }

            1 -> {
                val disp = target as e5.i_2
                newValue = newValue as y4.h_2?

                if (newValue!!.a == 2) {
                    // Only state a == 2 clears the text; other states leave it as it is.
                    disp.T0.setText("")
                }
                return
            }

            2 -> {
                val disp = target as ConnectingActivity
                newValue = newValue as Int?

                disp.progressText.text = "$newValue %"
                // The text above is set first, so a null value shows "null %" before this !!
                // throws.
                disp.progressDialog.progress = newValue!!
                return
            }

            3 -> {
                val disp = target as MainActivity
                newValue = newValue as String?


                if (!newValue.isNullOrEmpty()) {
                    // Null, empty and any value other than CLUB, RACE or MAIN are ignored.
                    when (newValue) {
                        "CLUB" -> {
                            // CLUB and RACE run the same steps. They differ only in the first
                            // argument to ad.r_2: 1 with the club id, 0 with the race data.
                            val club = disp.viewModel.clubID
                            val sp = SPreference(disp)
                            // Sync status is marked false before the sync is started.
                            sp.updateSyncStatus(false)
                            // Needs a signed-in FirebaseAuth user. With none, the !! throws and no
                            // sync is started.
                            ol.y0_2(28).w(
                                1,
                                disp,
                                FirebaseAuth.getInstance().f?.let { (it as k0_2).b.a }!!
                            )
                            val kid = disp.getSharedPreferences(
                                "RaceManagerSP",
                                Context.MODE_PRIVATE
                            )
                            val sharedPreferences = DataSync(kid, false)
                            sharedPreferences.start(
                                disp,
                                ad.r_2(1, disp, club)
                            )
                        }

                        "RACE" -> {
                            val user = disp.viewModel.user!!
                            val uid = user.uid
                            disp.viewModel.raceID
                            val raceData = disp.viewModel.raceData
                            val sp = SPreference(disp)
                            sp.updateSyncStatus(false)
                            ol.y0_2(28).w(
                                1,
                                disp,
                                FirebaseAuth.getInstance().f?.let { (it as k0_2).b.a }!!
                            )
                            val kid = disp.getSharedPreferences(
                                "RaceManagerSP",
                                Context.MODE_PRIVATE
                            )
                            val sharedPreferences = DataSync(kid, false)
                            sharedPreferences.start(
                                disp,
                                ad.r_2(
                                    0,
                                    disp,
                                    raceData
                                )
                            )
                        }

                        "MAIN" -> {
                            val intent = Intent(disp, AppMainActivity::class.java)
                            intent.putExtra("userData", disp.viewModel.user)
                            // Clearing the task removes MainActivity from the back stack, so back
                            // does not return to it.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            FireMessageService()
                            // The token is registered before the new activity is started.
                            FireMessageService.registerToken()
                            disp.startActivity(intent)
                        }
                    }
                }
                return
            }

            4 -> {
                val disp = target as BirdsHome
                // Equal sizes below mean no filter is applied, so the filtered list follows the
                // new data. The check compares the old lists, so it must run before birdsList is
                // replaced.
                val xc = newValue as List<*>?
                if (disp.filteredList.size == disp.birdsList.size) {
                    disp.filteredList = xc!!.toMutableList()
                } else {
                    val view = disp.searchView
                    // With a filter active, the filtered list is replaced only when the search
                    // view is collapsed. Otherwise the current filtered results stay shown.
                    if (view != null && view.isIconified) {
                        disp.filteredList = xc!!.toMutableList()
                    }
                }
                disp.birdsList = xc!!.toMutableList()
                // The adapter gets a copy, so later changes to filteredList do not reach it
                // directly.
                disp.adaptor.h(disp.filteredList.toMutableList())

                if (disp.birdsList.isEmpty()) {
                    disp.binding.emptyText.visibility = View.VISIBLE
                } else {
                    disp.binding.emptyText.visibility = View.GONE
                }
                return
            }

            5 -> {
                val disp = target as BirdsAdd

                // Null is ignored. True means the save worked; false means the ring number already
                // exists.
                if (newValue as Boolean? != null) {
                    if (newValue as Boolean) {
                        // "update" anywhere in the button text, in any case, gives "Updated";
                        // otherwise the toast says "Added".
                        val action = if ((disp.binding.saveButton.text as String).lowercase(Locale.getDefault()).contains("update")) {
                            "Updated"
                        } else {
                            "Added"
                        }
                        Toast.makeText(disp.j0(), "Birds $action", Toast.LENGTH_SHORT)
                            .show()
                        z.o_2.n(disp).p()
                    } else {
                        disp.showMessage("Ring No. already present in your List", false)
                    }
                }
                return
            }
            6 -> {
                val disp = target as ClubActivity
                newValue = newValue as String?
                if (newValue != null)
                    // Each label calls H0 and then F0 with a title, and some titles differ from
                    // the label: "Approval" gives "Loft", "Main" gives "Club", "MAP" gives "Join
                    // Club". "Create" only calls Z(). Unknown labels do nothing.
                    when (newValue) {
                        "Approval" -> {
                            disp.D()!!.H0()
                            disp.D()!!.F0("Loft")
                        }
                        "License" -> {
                            disp.D()!!.H0()
                            disp.D()!!.F0("License")
                        }
                        "Main" -> {
                            disp.D()!!.H0()
                            disp.D()!!.F0("Club")
                        }
                        "Race List" -> {
                            disp.D()!!.H0()
                            disp.D()!!.F0("Race List")
                        }
                        "MAP" -> {
                            disp.D()!!.H0()
                            disp.D()!!.F0("Join Club")
                        }
                        "Select Race" -> {
                            disp.D()!!.H0()
                            disp.D()!!.F0("Select Race")
                        }
                        "Create" -> {
                            disp.D()!!.Z()
                        }
                        "OverAll Result" -> {
                            disp.D()!!.H0()
                            disp.D()!!.F0("OverAll Result")
                        }
                        "Year List" -> {
                            disp.D()!!.H0()
                            disp.D()!!.F0("Year List")
                        }
                        "History" -> {
                            disp.D()!!.H0()
                            disp.D()!!.F0("History")
                        }
                    }
                return
            }
            7 -> {
                val disp = target as ClubApprovalFragment
                val pendingRequestDataArrayList =
                    newValue as ArrayList<PendingRequestData>
                // Items are copied into a new list before being handed to the adapter.
                val requests = ArrayList<PendingRequestData>()
                // On an empty list the adapter is not updated; only the visibility changes.
                if (pendingRequestDataArrayList.isEmpty()) {
                    disp.binding.emptyView.visibility = View.VISIBLE
                    disp.binding.requestList.visibility = View.GONE
                } else {
                    disp.binding.emptyView.visibility = View.GONE

                    disp.binding.requestList.visibility = View.VISIBLE
                    for (i in pendingRequestDataArrayList) {
                        requests.add(i)
                    }
                    disp.adaptor.h(requests)
                }
                return
            }
            8 -> {
                val disp = target as ClubHistoryFragment
                val map = newValue as Map<*, *>
                val data = ArrayList<Any?>()
                // Values are taken in the map's own iteration order.
                for (iterator in map.entries) {
                    data.add(iterator.value)
                }
                disp.adapter.differ.b(data)
                // e0(0) is called only when there is at least one item.
                if (data.isNotEmpty())
                    disp.binding.recyclerView.e0(0)
                return
            }
            9 -> {
                val disp = target as ClubLicenseManagment
                val isProcced = newValue as Boolean
                if (isProcced) {
                    val total = disp.viewModelMain.participants.size
                    // A null inactive list counts as zero. For example, 40 participants with 6
                    // inactive shows "Total Active User - 34".
                    val inactive = disp.viewModelMain.inactiveList.value as ArrayList<*>?
                    val active = total - (inactive?.size ?: 0)
                    disp.binding.activeUserCount.text = "Total Active User - $active"
                }
                return
            }
            10 -> {
                val disp = target as ClubWelnoLixFragment
                val clInfo = newValue as ClubInfoModel

                // Throws when isAdminData has no value yet.
                val isAdmin = disp.viewModel.isAdminData.value!! as Boolean

                val cl = disp.viewModel.inDevList
                // A new adapter is built on every update, so the current isAdmin and inDevList are
                // picked up each time.
                val adaptor = ClubPartiAdapter(parent = disp.itemClickListener, isAdmin = isAdmin, isInDev = cl)
                disp.adaptor = adaptor
                disp.binding.recyclerView.adapter = adaptor

                // The list is sorted first, then only accepted profiles are kept.
                val welnoLix = disp.viewModel.participants.values.toList()
                    .sortedWith(t0.h_2(11))
                    .filter {
                        (it as RacerModelSmall).profileaccepted
                    }
                disp.acceptedList = welnoLix
                // searchView is lateinit, so it is checked before use. When a query is typed, the
                // filter is reapplied and the full list is not shown.
                if (disp::searchView.isInitialized && !disp.searchView.query.isNullOrEmpty()) {
                    disp.filterList(disp.searchView.query.toString())
                    return
                }
                disp.adaptor.differ.b(welnoLix)
                return
            }
            11 -> {
                val disp = target as JoinClubMapFragment
                newValue as Array<Double>?
                disp.setLoading(false)
                return
            }
            12 -> {
                val disp = target as ClubOverAllResultFragment
                val result = newValue as Map<*, *>?

                val points = disp.itemListener

                // A null result means loading. An empty adapter is set so that no earlier rows
                // stay visible.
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
                    // Rows come from viewModel.partiResults, not from the observed map, and that
                    // value must be non-null once result is non-null.
                    val partiResult = (disp.viewModel.partiResults.value!! as Map<*, *>).values
                        .sortedWith(t0.h_2(12)) as List<PartiWiseResultModel>
                    // positions follow the sorted order, starting at 1
                    partiResult.forEachIndexed { index, _ ->
                        partiResult[index].position = index + 1
                    }
                    disp.binding.recyclerView.adapter =
                        OverAllResultAdapter(raceResult = points, points = partiResult)
                    // An empty result map replaces the table set just above with an empty one and
                    // shows a message.
                    if (result.isEmpty()) {
                        disp.binding.statusText.visibility = View.VISIBLE
                        disp.binding.statusText.text = "No Race/Result Available"
                        disp.binding.recyclerView.adapter =
                            OverAllResultAdapter(raceResult = points, points = emptyList<PartiWiseResultModel>())
                    }
                }
                return
            }
            13 -> {
                val disp = target as SelectRaceForPointsFragment
                val restoreR = newValue as Map<*, *>
                val r = ArrayList<Any?>()
                for (iterator in restoreR.entries) {
                    r.add(iterator.value)
                }

                disp.adapter.differ.b(r)
                if (r.isNotEmpty())
                    disp.binding.recyclerView.e0(0)
                return
            }
            14 -> {
                val disp = target as YearResultSettingsFragment
                newValue = newValue as ClubInfoModel
                disp.livePref.M(newValue.getFederationLive())
                return
            }
            15 -> {
                val disp = target as AppMainActivity
                newValue = newValue as Boolean?
                if (newValue != null && newValue)
                    // Null and false are ignored; only true reloads.
                    disp.viewModel.reload()
                return
            }
            16 -> {
                val disp = target as MainHistory

                newValue = newValue as Map<*, *>?
                if (newValue.isNullOrEmpty()) {
                    // Null or empty shows the empty text and leaves the adapter with its previous
                    // items.
                    disp.binding.emptyText.visibility = View.VISIBLE
                    return
                }
                disp.binding.emptyText.visibility = View.GONE

                val r = ArrayList<RaceModelNew?>()
                for (iterator in newValue.values) {
                    r.add(iterator as RaceModelNew?)
                }
                disp.adapter.differ.b(r)
                return
            }
            17 -> {
                val disp = target as MainProfile
                newValue = newValue as UserModel?
                newValue!!

                // A failed image load is recorded and not rethrown, so the name and phone fields
                // are still filled.
                try {
                    Glide.with(disp)
                        .load(newValue.getImageurl())
                        .into(disp.binding.profileImage)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                disp.binding.userName.text = newValue.getUsername()
                disp.binding.phoneNumber.text = newValue.getPhno()
                disp.binding.nameTitle.text = newValue.getUsername()

                return
            }
            18 -> {
                val disp = target as FlyingTimeDialog
                newValue = newValue as Int?

                disp.binding.dayText.text = "Day-${disp.day.value}"

                // The day shown and edited is always read from disp.day. Once the race has
                // started, day 0 cannot be edited; before that, every day can.
                if (disp.viewModel.raceModel.value!!.racestarted)
                    disp.binding.startTime.isEnabled = disp.day.value != 0
                else
                    disp.binding.startTime.isEnabled = true

                if (disp.viewModel.raceModel.value!!.racestarted) {
                    val formater = SimpleDateFormat("dd-MMM-yyyy,EEE")
                    val calender = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"))
                    // Days are offset in whole 24-hour steps, so day 2 adds 172,800,000 ms. The
                    // day product is Int arithmetic done before it is added to the Long. It stays
                    // in range up to day 24 (2,073,600,000 ms).
                    calender.timeInMillis =
                        disp.viewModel.raceModel.value!!.racestarttime + disp.day.value!! * 24 * 60 * 60 * 1000
                    disp.binding.dateText.text = formater.format(calender.timeInMillis)
                } else {
                    val formater = SimpleDateFormat("dd-MMM-yyyy,EEE")
                    val calender = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"))
                    calender.timeInMillis =
                        disp.viewModel.raceModel.value!!.racedate + disp.day.value!! * 24 * 60 * 60 * 1000
                    disp.binding.dateText.text = formater.format(calender.timeInMillis)
                }

                // A missing day is filled from the previous day, or from day 1 when the previous
                // day is missing too, so day 1 must exist then. copy() keeps edits to the new day
                // from changing the source day.
                if (!disp.flyingTimes.containsKey(disp.day.value!!)) {
                    if (disp.flyingTimes.containsKey(disp.day.value!! - 1)) {
                        disp.flyingTimes[disp.day.value!!] = disp.flyingTimes[disp.day.value!! - 1]!!.copy()
                        Toast.makeText(disp.j0(), "Added Day", Toast.LENGTH_SHORT).show()
                    } else {
                        disp.flyingTimes[disp.day.value!!] = disp.flyingTimes[1]!!.copy()
                    }
                }
                disp.binding.startTime.text =
                    FlyingTimeDialog.formatTime(disp.flyingTimes[disp.day.value!!]!!.start)
                disp.binding.endTime.text =
                    FlyingTimeDialog.formatTime(disp.flyingTimes[disp.day.value!!]!!.end)

                // Day 0 shows the race start as minutes of the day, so 07:30 gives 450. GMT+5:30
                // is the same offset as Asia/Kolkata used above.
                if (disp.day.value == 0) {
                    val calender = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
                    calender.timeInMillis = disp.viewModel.raceModel.value!!.racestarttime
                    var time = calender[Calendar.HOUR_OF_DAY] * 60 + calender[Calendar.MINUTE]
                    // Before the race starts, day 0 shows its own stored start, or 0 when none is
                    // stored.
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
            19 -> {
                val disp = target as FinalResultFragment
                newValue = newValue as Boolean?

                disp.binding.progressBar.visibility = View.GONE

                if (disp.results.isEmpty())
                    disp.binding.emptyText.visibility = View.VISIBLE
                else {
                    disp.binding.emptyText.visibility = View.GONE
                    // The progress bar above is hidden whatever the value. Results are sorted with
                    // t0.h_2(23), and a new adapter is built on every update.
                    val sorted = disp.results.sortedWith(t0.h_2(23)) as List<FinalResultModel>
                    disp.binding.recyclerView.adapter =
                        FinalResultAdapter(disp, sorted.toTypedArray(), disp.resultListener, disp.isAdmin)
                }

                return
            }
            20 -> {
                val disp = target as PdfResultGenerationFragment
                newValue = newValue as Map<*, *>?

                if (newValue == null)
                    // A null map leaves the count as it was.
                    return

                val binding = disp.binding
                var size = 0
                // Counts the entries one level below each item: groups of 3 and 4 give 7.
                for (i in disp.viewModelMain.birdsListAllSnapshot.c()) {
                    for (j in (i as sa.c_2).c()) {
                        size++
                    }
                }
                binding.birdsCount.text = size.toString()
                return
            }

            21 -> {
                val disp = target as RaceWelnoLixFragment
                newValue = newValue as Map<*, *>
                val sorted = newValue.values.sortedWith(t0.h_2(24))
                val accepted = sorted.filter {
                    (it as RacerModel).profileaccepted
                }
                // participants and the adapter both receive the full sorted list, including
                // profiles not yet accepted.
                disp.participants = sorted
                disp.adaptor.differ.b(sorted)
                return
            }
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
            23 -> {
                val disp = target as RaceMainViewModel
                newValue = newValue as RacePartiDatabase?
                if (newValue == null) {
                    // With no cached participant list, version partiVer is loaded.
                    disp.loadParticipants(disp.raceData.value!!.partiVer)
                } else {
                    disp.welnoLix.value = newValue.getWelnoLix()
                    disp.onWelnoLixLoaded()
                    // Membership is decided by the uid key in the participant map.
                    if ((disp.welnoLix.value!! as Map<*, *>).containsKey(disp.uid)) {
                        disp.notParticipant = false
                        disp.racer =
                            (disp.welnoLix.value!! as Map<*, *>)[disp.uid] as RacerModelSmall?
                        if (disp.distance == null) {
                            // Distance is computed once, and only when a location is already
                            // known. Later updates keep the first value.
                            if (disp.location.value != null) {
                                disp.distance = disp.calculateDistance(
                                    disp.racer!!.loftlocationlat,
                                    disp.racer!!.loftlocationlon,
                                    (disp.location.value as Location).latitude,
                                    (disp.location.value as Location).longitude
                                )
                            }
                        }
                        disp.racerLoaded.value = true
                    } else {
                        disp.notParticipant = true
                        disp.racer = null
                    }
                    // A cached list whose revision differs from partiVer is shown first and then
                    // reloaded.
                    if (newValue.getRev() != disp.raceData.value!!.partiVer) {
                        disp.loadParticipants(disp.raceData.value!!.partiVer)
                    }

                    // The device listener is attached only in single-device clubs, only for
                    // participants, only while status is below 3, and only once, since deviceRef
                    // guards it.
                    if (disp.clubInfo.getSingleDevice() && !disp.notParticipant) {
                        if (disp.raceData.value!!.status < 3 && disp.deviceRef == null) {
                            val ref = disp.database
                                .t("Devices")
                                .t(disp.uid)
                            disp.deviceRef = ref
                            val listener = DeviceListener(disp, 0)
                            ref.c(listener)
                            disp.deviceListener = listener
                        }
                    }
                }
                return
            }
            24 -> {
                val disp = target as AddFederationRaceFragment
                // States 0 and 1 mean in progress, and the progress bar shows only in state 1. 2
                // opens the race and 3 reports an invalid id.
                newValue = newValue as Int?

                disp.binding.progressBar.visibility = if (newValue == 1) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                if (newValue == 0 || newValue == 1) {
                    //processing
                } else {
                    if (newValue == 2) {
                        //open race
                        if (disp.viewModel.fetchedRace == null) {
                            SharedUtils.showMessageDialog(disp, "Id Invalid")
                        } else {
                            // A race with status above 2 cannot be opened, only its results.
                            if (disp.viewModel.fetchedRace!!.status > 2) {
                                SharedUtils.showMessageDialog(
                                    disp,
                                    "Input Race already started.\nOnly open results possible"
                                )
                            } else if (disp.viewModel.fetchedRace!!.cat.size != disp.viewModelLazy.value.raceData.value!!.cat.size) {
                                // A category count mismatch shows the dialog and still opens the
                                // race.
                                SharedUtils.showMessageDialog(
                                    disp,
                                    "Input Race has ${disp.viewModel.fetchedRace!!.cat.size} category but your race has ${disp.viewModelLazy.value.raceData.value!!.cat.size} category\n" +
                                            "only open race is possible"
                                )
                                z.o_2.n(disp).m(
                                    OpenFederationRaceAction(
                                        disp.viewModel.fetchedRace!!
                                    )
                                )
                            } else {
                                z.o_2.n(disp).m(
                                    OpenFederationRaceAction(
                                        disp.viewModel.fetchedRace!!
                                    )
                                )
                            }
                        }
                    } else if (newValue == 3) {
                        //invalid message set
                        SharedUtils.showMessageDialog(disp, "Id Invalid")
                    }
                    // Every handled state (2, 3 or any other) is reset to 0, so a result is acted
                    // on once.
                    disp.viewModel.state.value = 0
                }
                return
            }
            25 -> {
                val disp = target as FederationRacesListFragment
                newValue = newValue as List<*>?
                if (newValue != null) {
                    // Null leaves the list and status views untouched.
                    disp.binding.progressBar.visibility = View.GONE
                    disp.binding.statusText.visibility = View.GONE
                    disp.adapter.differ.b(newValue)

                    if (newValue.isEmpty()) {
                        disp.binding.statusText.visibility = View.VISIBLE
                        disp.binding.statusText.text = "No Race Available"
                    }
                }

                if (disp.viewModel.isAdmin) {
                    val item = disp.overallOnlyItem
                    // The admin menu item follows the first race's overall-only flag. It is left
                    // unchanged for a null or empty list.
                    if (item != null && !newValue.isNullOrEmpty()) {
                        item.isChecked = (newValue.first() as RaceModelNew).fedRaceOverallOnly
                    }
                }

                return
            }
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
                    // The saved position is applied once and then cleared, so later updates do not
                    // reapply it.
                    if (position != null) {
                        disp.binding.recyclerView.e0(position)
                        disp.scrollPosition = null
                    }
                }
                return
            }
            27 -> {
                val disp = target as LiberationFragment
                newValue = newValue as RaceModelNew

                disp.binding.libLat.setText(newValue.libLat.toString())
                disp.binding.libLon.setText(newValue.libLon.toString())


                disp.binding.catList.adapter = LiberationCatAdapter(
                    catDetails = newValue.cat.values.toList(),
                    viewModel = disp.catListener,
                    actualTime = r.w_2.c(disp.j0()) + SystemClock.elapsedRealtime(),
                    isAdmin = disp.viewModel.isAdmin
                )
                return

            }
            28 -> {
                val disp = target as RaceLoftImageFragment
                newValue as Boolean?
                val racer = disp.viewModelLazy.value.racer
                // With no racer, placeholder values and an empty image are shown.
                if (racer == null) {
                    disp.binding.loftLat.text = "NA"
                    disp.binding.loftLon.text = "NA"
                    disp.binding.loftImage.setImageResource(0)
                    disp.binding.loftStatus.text = "No Loft Available"
                    disp.binding.loftStatus.setTextColor(
                        ContextCompat.getColor(
                            disp.j0(),
                            R.color.red_400
                        )
                    )
                    disp.binding.loftButton.setOnClickListener(e5.b_2(disp, 19))
                } else {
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
                            disp.j0(),
                            if (racer.profileaccepted) {
                                R.color.green
                            } else {
                                R.color.red_400
                            }
                        )
                    )
                    disp.binding.loftButton.setOnClickListener(c5.i_2(24, disp, racer))
                }
                return
            }
            else -> {
                val disp = target as BriviNiaFragment
                newValue = newValue as RaceModelNew?

                disp.dfl = disp.L0.g.M("race_dfl")!!
                // Each preference is looked up by key, and !! throws if the key is not on this
                // screen. setupPreferences runs only after all of them are assigned.
                disp.tagColor = disp.L0.g.M("race_tag_color")!!
                disp.stopTime = disp.L0.g.M("race_stop_time")!!
                disp.point = disp.L0.g.M("race_point")!!
                disp.velocityUnit = disp.L0.g.M("velocity_unit")!!
                disp.stopPref = disp.L0.g.M("race_stop")!!
                disp.unPublishPref = disp.L0.g.M("race_un_publish")!!
                disp.notification = disp.L0.g.M("race_notification")!!
                disp.fedRace = disp.L0.g.M("race_fed")!!

                disp.globalVisible = disp.L0.g.M("race_global")!! as SwitchPreference
                disp.setupPreferences()

                disp.dfl.J("${disp.viewModel.raceData.value!!.dfl} Meters")
                // Any point table, on the race or on its category, shows "Customized" even when
                // points is set. Only with no tables and no points does it show "Points not set".
                disp.point.J(
                    if (disp.viewModel.raceData.value!!.points == null && disp.viewModel.raceData.value!!.pointTable.isNullOrEmpty() && disp.viewModel.catData.value!!.pointTable == null) {
                        "Points not set"
                    } else {
                        if (!disp.viewModel.raceData.value!!.pointTable.isNullOrEmpty() || disp.viewModel.catData.value!!.pointTable != null) {
                            "Customized"
                        } else {
                            disp.viewModel.raceData.value!!.points.toString()
                        }
                    }

                )
                disp.velocityUnit.J(
                    when (disp.viewModel.raceData.value!!.velocityUnit) {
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

                com.dranolix.racemanager.R = RecordTag(disp, 0)

                // Stop is offered only to admins, and only while status is 2.
                disp.stopPref.isVisible = disp.viewModel.isAdmin && disp.viewModel.raceData.value!!.status == 2
                if (disp.viewModel.raceData.value!!.status == 4 && disp.viewModel.isAdmin) {

                    val actualTime = r.w_2.c(disp.j0()) + SystemClock.elapsedRealtime()

                    // un-publishing stays possible for 13 days around the race date
                    disp.unPublishPref.isVisible =
                        abs(disp.viewModel.raceData.value!!.raceDate - actualTime) < 1123200000L
                } else {
                    disp.unPublishPref.isVisible = false
                }

                // The global switch is locked for everyone once status is 4, and non-admins can
                // never edit it.
                disp.globalVisible.isEnabled = disp.viewModel.isAdmin && disp.viewModel.raceData.value!!.status != 4
                disp.globalVisible.M(disp.viewModel.raceData.value!!.globalVisible)


                com.dranolix.racemanager.R = RecordTag(disp, 2)
                com.dranolix.racemanager.R = RecordTag(disp, 3)

                if (disp.viewModel.isAdmin) {
                    // Only admins get the change listener on the global switch.
                    disp.globalVisible.e = RecordTag(disp, 4)
                    com.dranolix.racemanager.R = RecordTag(disp, 5)
                    com.dranolix.racemanager.R = RecordTag(disp, 6)
                    com.dranolix.racemanager.R = RecordTag(disp, 7)
                    com.dranolix.racemanager.R = RecordTag(disp, 8)
                    com.dranolix.racemanager.R = RecordTag(disp, 9)
                    com.dranolix.racemanager.R = RecordTag(disp, 10)
                    com.dranolix.racemanager.R = RecordTag(disp, 1)
                }
                return
            }
        }
    }

    override fun b(reader: y.i0_2) {
        when (kind) {
            0 -> {
                val disp = target as m2_2
                val image = reader.e()

                // A null image is skipped.
                if (image != null) {
                    disp.a.add(image)
                }
            }

            1 -> {
                val disp = target as x.y_2
                val statsContainer = reader.k()
                try {
                    disp.d.execute(
                        r.g_2(
                            9,
                            disp,
                            statsContainer
                        )
                    )
                } catch (e: RejectedExecutionException) {
                    // When the executor rejects the task, the stats container is closed here,
                    // since no task will run with it.
                    ce.s_2.y(
                        "CaptureProcessorPipeline",
                        "The executor for post-processing might have been shutting down or terminated!"
                    )
                    statsContainer.close()
                }
            }

            2 -> {
                val disp = target as l0.i_2
                val EMPTY_IMAGE_PROXY = j0_2.E
                try {
                    val image = reader.e()
                    if (image != null) {
                        // When disp.a(image) returns false the image is closed here; otherwise it
                        // is left open.
                        if (!disp.a(image)) {
                            image.close()
                        }
                    } else {
                        // A null image is reported through disp.b like an acquisition failure.
                        disp.b(IllegalStateException("Unable to acquire image"))
                    }
                } catch (e: IllegalStateException) {
                    disp.b(e)
                }
            }

            3 -> {
                val disp: q0_2 = target as q0_2
                synchronized(disp.a) {
                    // Once d is set, no further images are taken from the reader.
                    if (disp.d) {
                        return
                    }
                    var image: m0_2? = null
                    var count = 0
                    // Takes at most reader.j() images. continue jumps to the while check, where
                    // image is null, so a null or failed acquisition ends the loop.
                    do {
                        try {
                            image = reader.k()
                            if (image == null) {
                                continue
                            }
                        } catch (e: IllegalStateException) {
                            val tag = ce.s_2.W("MetadataImageReader")
                            if (ce.s_2.I(3, tag)) {
                                Log.d(
                                    tag,
                                    "Failed to acquire next image.",
                                    e
                                )
                            }
                            image = null
                            continue
                        }
                        // Only successful acquisitions count toward the limit.
                        count++
                        val tagBundleKey = image.u().c()
                        disp.U.put(tagBundleKey, image)
                        disp.m()
                    } while (image != null && count < reader.j())
                }
            }

            else -> {
                val disp = target as a1_2
                // disp.h runs while holding disp.k.
                synchronized(disp.k) {
                    disp.h(reader)
                }
            }
        }
    }

}
