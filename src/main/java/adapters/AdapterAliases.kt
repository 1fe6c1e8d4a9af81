package adapters

import app.liberation.LiberationHolder
import club.dortara.RaceActionCallbacks
import club.norrito.ClubResultFragmentHolder

// Other names the app's files use for adapters of this package (R8 merged each pair into one class).
// Positional callers get a typealias; callers that pass named arguments get a constructor-style
// factory, because Kotlin does not allow named arguments on the Java constructors.

/** PrideVanFragment: TagPhotoAdapter(items, clickListener, clickable, decimals). */
typealias TagPhotoAdapter = ResultAdapter2

/** CallbackDispatcher kind 22: PointsAdapter(1, list). */
typealias PointsAdapter = MixedListAdapter

/** CallbackDispatcher kind 10: the club participants list. */
fun ClubPartiAdapter(parent: RaceActionCallbacks, isAdmin: Boolean, isInDev: ArrayList<*>?): AdminListAdapter =
    AdminListAdapter(parent, isAdmin, isInDev)

/** CallbackDispatcher kind 12: participant-wise results (MultiAdapter type 3). */
fun OverAllResultAdapter(points: List<*>, raceResult: ClubResultFragmentHolder): MultiAdapter =
    MultiAdapter(points, raceResult)

/** CallbackDispatcher (liberation): the category list with liberation times. */
fun LiberationCatAdapter(catDetails: List<*>, viewModel: LiberationHolder, actualTime: Long, isAdmin: Boolean): LiberationTimeCatAdapter =
    LiberationTimeCatAdapter(catDetails, viewModel, actualTime, isAdmin)
