/*
 * A single Firebase Realtime Database ValueEventListener serves several screens and view models,
 * and the integer tag chooses which one. onDataChange casts the held object to the type that
 * matches the tag, turns the snapshot into model objects, and then either drives the UI directly
 * (tags 0, 2 and 4) or assigns the result to a LiveData value or field. The tag and the object
 * must match, because a mismatch throws ClassCastException on the first callback. onCancelled
 * clears state only for tags 5 to 7 and ignores errors for every other tag.
 */
package app.listeners

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import racehome.RaceHomeViewModel
import app.databinding.BaseEditDialogBinding
import app.profile.ProfileDialogListener
import rearrange.AddFedRaceViewModel
import app.home.DismissDialogListener
import app.races.RaceListViewModel
import app.results.RaceStateViewModel
import racemanager.listeners.DispatchFailureListener
import app.ui.handlers.BirdsViewModel
import club.norrito.ClubOverAllResultViewModel
import com.google.android.material.chip.Chip
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.dranolix.racemanager.ConnectingActivity
import com.dranolix.racemanager.R
import com.dranolix.racemanager.birds.add.BirdsAdd
import com.dranolix.racemanager.club.overAllResult.PartiWiseResultModel
import com.dranolix.racemanager.club.overAllResult.ResultModelWithRaceDetails
import com.dranolix.racemanager.datamodel.BirdInfoModel
import com.dranolix.racemanager.datamodel.BirdInfoModelRace
import com.dranolix.racemanager.datamodel.ClubInfoModel
import com.dranolix.racemanager.datamodel.FinalResultModelNew
import com.dranolix.racemanager.datamodel.PackageRace
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RacerModelSmall
import com.dranolix.racemanager.datamodel.ResultModel
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.mainUI.profile.MainProfile
import resultreport.ResultReportViewModel

/**
 * `object` is the receiver that the tag's branch casts to, such as an activity, fragment or view
 * model. _tag selects the branch; any value not handled from 0 to 8 falls into the else branch,
 * which expects a ResultReportViewModel.
 */
class SnapshotListener(
    val `object`: Any,
    val _tag: Int
) : ValueEventListener {
    /**
     * Runs once for each value event delivered to this listener, and each run rebuilds the
     * target's data from the whole snapshot rather than merging it.
     */
    override fun onDataChange(snapshot: DataSnapshot) {
        when(_tag){
            // Tag 0 checks whether the signed-in user's record exists, then sends the user to a
            // notification target, a dynamic link, or the main screen.
            0 -> {
                (`object` as ConnectingActivity).apply {
                    // Progress only moves forward through 30, 35, 40, 50 and 60, so the splash
                    // progress reflects how far this branch got.
                    updateProgress(30) //connection success
                    val user = snapshot.getValue(UserModel::class.java)
                    // A missing record and a record with a blank uid are both treated as no user,
                    // and handleDynamicLink is the only follow-up in that case.
                    if (user ==null || user.uid.isEmpty()){
                        handleDynamicLink()
                    }else{
                        userData = user
                        updateProgress(35) //userData received
                        updateProgress(40) //user is not null
                        // Becomes true only when the extras name a known notification type and
                        // include its id. Otherwise the code falls through to the main-activity or
                        // dynamic-link path below.
                        var dataAvailable = false
                        intent.extras?.let { bundle ->
                            if (bundle.containsKey("fromNotification") && bundle["fromNotification"]!! =="Race") {
                                if (bundle.containsKey("raceID")) {
                                    val type = if(bundle.containsKey("notificationType")) bundle["notificationType"] as String else null
                                    handleRaceLink(bundle["raceID"] as String, type)
                                    dataAvailable = true
                                }
                            } else if (bundle.containsKey("fromNotification") && bundle["fromNotification"]=="Club") {
                                // A "Club" notification needs a clubID, while fromUID is optional
                                // and may be null.
                                if (bundle.containsKey("clubID")) {
                                    val clubID =bundle["clubID"] as String
                                    val fromUID = if(bundle.containsKey("fromUID"))bundle["fromUID"] as String else null
                                    handleClubLink(null,clubID,fromUID)
                                    dataAvailable = true
                                }
                            }
                        }
                        if (!dataAvailable){
                            updateProgress(50)
                            // No extras at all means a plain launch and opens the main activity.
                            // Extras that are not a recognised notification are treated as a
                            // possible dynamic link and resolved asynchronously.
                            if (intent.extras == null){
                                updateProgress(60)
                                openAppMainActivity()
                            }else{
                                // The success result goes to DeepLinkResultListener with tag 1 and
                                // a failure to DispatchFailureListener with tag 10. Both are tied
                                // to this activity's lifecycle by the first argument.
                                FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                                    .addOnSuccessListener(this, DeepLinkResultListener(this,1))
                                    .addOnFailureListener(this, DispatchFailureListener(this, 10))
                            }
                        }
                    }
                }
            }
            // Tag 1 reads a flat node whose children each hold a "ring/year" string keyed by bird
            // id.
            1 -> {
                val arr = mutableListOf<BirdInfoModel>()
                snapshot.children.forEach {
                    // Each value must be a String containing at least one "/" and a numeric second
                    // part. For example "AB12/2021" gives ringno AB12 and year 2021, parts after a
                    // second "/" are ignored, and anything else makes the split index or toInt
                    // throw.
                    val value = it.value as String
                    val separator = value.split("/")
                    arr.add(BirdInfoModel(
                        ringno = separator[0],
                        year = separator[1].toInt(),
                        id = it.key!!
                    ))
                }
                (`object` as BirdsViewModel).messageLiveData.value = arr
            }
            // Tag 2 fills the add-bird form for an existing bird. An empty raceId reads the plain
            // bird model; otherwise it reads the race bird model, which adds inner and outer
            // numbers and a category.
            2 -> {
                (`object` as BirdsAdd).apply {
                    if (raceId.isEmpty()){
                        val birdData = snapshot.getValue(BirdInfoModel::class.java)
                        // A null snapshot leaves the form as it was, still set up for adding.
                        if (birdData != null){
                            binding.ringNoInput.setText(birdData.ringno)
                            binding.yearInput.setText(birdData.year.toString())
                            // The screen's year field is kept in step with the loaded value, not
                            // only the text input.
                            year = birdData.year
                            binding.colorInput.setText(birdData.color)
                            // Any sex value other than "M", including an empty one, checks the
                            // female option.
                            if (birdData.sex == "M") binding.maleRadio.isChecked = true else binding.femaleRadio.isChecked = true
                            binding.deleteButton.text = "Update"
                        }
                    }else{
                        // The race path repeats the plain fields and then handles locking, inner
                        // and outer numbers, and categories.
                        val birdData = snapshot.getValue(BirdInfoModelRace::class.java)
                        if (birdData != null) {
                            binding.ringNoInput.setText(birdData.ringno)
                            binding.yearInput.setText(birdData.year.toString())
                            year = birdData.year
                            binding.colorInput.setText(birdData.color)
                            if (birdData.sex == "M") binding.maleRadio.isChecked =
                                true else binding.femaleRadio.isChecked = true

                            //existing bird, so the button updates it
                            binding.deleteButton.text = "Update"

                            //outer no. editable only when locked
                            binding.outerNoInput.isEnabled = locked

                            //inner and outer no. shown if an inner no. exists or the bird is locked
                            binding.innerNoInput.setText(birdData.ir)
                            // Showing the inner number also reveals the outer layout. The inner
                            // input is editable only while the bird is locked, which matches the
                            // outer input.
                            if (birdData.ir.isNotEmpty() || locked) {
                                binding.innerNoLayout.visibility = View.VISIBLE
                                binding.outerNoLayout.visibility = View.VISIBLE
                                binding.innerNoInput.isEnabled = locked
                            }

                            //if any outerNo. Then outer No. shown
                            if (birdData.or.isNotEmpty()) {
                                // An outer number alone reveals only the outer layout, so a bird
                                // with an outer number but no inner number and not locked shows
                                // just that field.
                                binding.outerNoLayout.visibility = View.VISIBLE
                                binding.outerNoInput.setText(birdData.or)
                            }

                            // Chips appear only when the navigation args carry a category list and
                            // the bird already has a category. A bird with no category therefore
                            // gets the chip area hidden even if categories exist.
                            if (nArgs.category!= null && birdData.cat.isNotEmpty()) {
                                //adding all category to chip
                                val categoryList = nArgs.category!!
                                val selectedCategory = birdData.cat
                                binding.scrollView.visibility = View.VISIBLE

                                //creating all chip  and adding into chipGroup
                                val chipGroup = binding.catAddChipGroupBird
                                val inflater = LayoutInflater.from(chipGroup.context)
                                // Clearing first keeps a repeated value event from adding a second
                                // set of chips.
                                chipGroup.removeAllViews()
                                categoryList.forEach {
                                    val chip = inflater.inflate(R.layout.bird_chip, chipGroup, false) as Chip
                                    chip.text = it.name
                                    // The chip tag stores the category idRef, which is what the
                                    // bird's cat field is compared against just below.
                                    chip.tag = it.idRef
                                    chipGroup.addView(chip)

                                    //select the bird's current category
                                    if (selectedCategory == it.idRef) {
                                        chipGroup.check(chip.id)
                                    }
                                }
                            }else{
                                binding.scrollView.visibility= View.GONE
                            }
                            // Keeps the last loaded race bird so later edits can be compared
                            // against or restored from it.
                            backupBirdRace = birdData
                        }
                    }
                }
            }
            // Tag 3 builds club-wide points. For each race it ranks accepted results within each
            // category by velocity, awards points from a table, and then sums points per
            // participant across races.
            3 -> {
                (`object` as ClubOverAllResultViewModel).apply {
                    val mainMap = mutableMapOf<String, PackageRace>()
                    snapshot.children.forEach {racesFromClub->
                        if (racesFromClub.hasChild("Info")) {
                            // Children without Info are skipped, but an Info that cannot be read
                            // as RaceModelNew throws. Only races with status 4 are scored unless
                            // withInfo is true.
                            val raceData = racesFromClub.child("Info").getValue(RaceModelNew::class.java)!!
                            if (raceData.status == 4 || withInfo) {
                                val partiMap = mutableMapOf<String, RacerModelSmall>()
                                racesFromClub.child("Parti").children.forEach { parti ->
                                    partiMap[parti.key!!] = parti.getValue(RacerModelSmall::class.java)!!
                                }

                                /*
                                Bird
                                 */
                                val birdsMap = mutableMapOf<String, BirdInfoModelRace>()
                                // Birds are nested two levels deep as Birds/<group>/Birds/<birdId>
                                // and are flattened into one map. A bird id repeated across groups
                                // keeps the last one read.
                                racesFromClub.child("Birds").children.forEach{ childrenList->
                                    childrenList.child("Birds").children.forEach{ birds->
                                        birdsMap[birds.key!!] = birds.getValue(BirdInfoModelRace::class.java)!!
                                    }
                                }
                                /*
                                RadarResult
                                 */
                                val resultMap = mutableMapOf<String, ResultModel>()//result
                                // Only results with accepted equal to 2 are ranked, and a child
                                // that reads as null is skipped.
                                val radarData = mutableListOf<FinalResultModelNew>()

                                racesFromClub.child("Result").children.forEach { childrenList ->
                                    val result = childrenList.getValue(FinalResultModelNew::class.java) ?: return@forEach
                                    if (result.accepted == 2) {
                                        radarData.add(result)
                                    }
                                }

                                // points are awarded per category by position
                                raceData.cat.forEach {
                                    // Filters the accepted results down to this category by
                                    // matching the result's cat against the category idRef.
                                    val newMutableList = mutableListOf<FinalResultModelNew>()
                                    radarData.forEach { radarResult ->
                                        if (radarResult.cat == it.value.idRef) {
                                            newMutableList.add(radarResult)
                                        }
                                    }
                                    // Sorted by velocity in descending order, so the fastest bird
                                    // gets position 1. Every ranked result needs a non-null
                                    // velocity.
                                    val sortedList = newMutableList.sortedWith { first, second ->
                                        second.velocity!!.compareTo(first.velocity!!)
                                    }
                                    // The race-wide table wins, then the category's own table,
                                    // then a table generated from points. For example, points 3
                                    // gives [3, 2, 1], and null or 0 points gives an empty table,
                                    // so no result in the category is scored.
                                    val pointTable = if (raceData.pointTable == null) {
                                        if (it.value.pointTable == null) {
                                            val pts = raceData.points ?: 0
                                            val arr = mutableListOf<Int>()
                                            for (i in pts downTo  1){
                                                arr.add(i)
                                            }
                                            arr
                                        } else {
                                            it.value.pointTable
                                        }
                                    } else {
                                        raceData.pointTable
                                    }
                                    // count indexes the point table and position is the 1-based
                                    // rank. Both restart at zero for each category.
                                    var count = 0
                                    var position = 0

                                    for (result in sortedList) {
                                        // Scoring stops once the table runs out. With table [3, 2,
                                        // 1] and five results, only the first three get positions
                                        // and points, and the other two keep whatever position
                                        // they were read with.
                                        if (pointTable!!.size - 1 < count) break
                                        position++
                                        result.position = position
                                        // A result whose uid is not among the race participants
                                        // still uses up a rank and a point slot but gets no entry.
                                        val parti = partiMap[result.uid]
                                        if (parti != null) {
                                            // An empty or null birdID attaches no bird. An id
                                            // missing from birdsMap also yields null.
                                            val bird = if (result.birdID.isNullOrEmpty())
                                                null
                                            else
                                                birdsMap[result.birdID]
                                            // Keyed by the result's idRef, so the same resultMap
                                            // gathers the scored results of every category in this
                                            // race.
                                            resultMap[result.idRef] = ResultModel(
                                                user = parti,
                                                result = result,
                                                point = pointTable[count],
                                                bird = bird
                                            )
                                        }
                                        count += 1
                                    }
                                    // Written once per category with the same race id and the
                                    // shared resultMap, so the last write holds every category. A
                                    // race with no categories is never added.
                                    mainMap[raceData.id] = PackageRace(
                                        race = raceData,
                                        parti = partiMap,
                                        result = resultMap,
                                        bird = birdsMap
                                    )
                                }
                            }
                        }
                    }
                    // Assigning value is synchronous, which is why the aggregation below can read
                    // the map straight back from pointsLive.
                    pointsLive.value = mainMap
                    // Per participant uid, the results from every race are gathered with their
                    // race and the points are summed. For example, 3 points in one race and 2 in
                    // another give a total of 5.
                    val mainList = mutableMapOf<String, PartiWiseResultModel>()
                    (pointsLive.value as Map<*, PackageRace>?)?.values?.forEach{
                        it.result.values.forEach { singleResult ->
                            if (mainList.containsKey(singleResult.user.uid)){
                                // An existing entry is rebuilt rather than changed in place: the
                                // previous result list is copied, the new result is appended, and
                                // the new point is added to the running total.
                                mainList[singleResult.user.uid] = PartiWiseResultModel(
                                    parti = singleResult.user,
                                    result = mainList[singleResult.user.uid]!!.result.toMutableList().apply {
                                        add(
                                            ResultModelWithRaceDetails(
                                            result = singleResult,
                                            it.race
                                        ))
                                    },
                                    points = mainList[singleResult.user.uid]!!.points + singleResult.point
                                )
                            }else{
                                mainList[singleResult.user.uid] = PartiWiseResultModel(
                                    parti = singleResult.user,
                                    result = listOf(ResultModelWithRaceDetails(
                                        result = singleResult,
                                        it.race
                                    )),
                                    points = singleResult.point
                                )
                            }
                        }
                    }
                    // Published after pointsLive, so observers of statusLive see totals that match
                    // the per-race map already set.
                    statusLive.value = mainList
                }
            }
            // Tag 4 reads a stored password string and asks for it in a dialog before entry. A
            // value that is not a String makes the cast throw.
            4 -> {
                (`object` as MainProfile).apply {
                    val passwordData = snapshot.value as String
                    //showing password input
                    val binding = DataBindingUtil.inflate(layoutInflater, R.layout.admin_password_layout, null, true) as BaseEditDialogBinding
                    binding.messageText.text = "Enter Password to enter"
                    val dialog = AlertDialog.Builder(requireContext())
                        .setView(binding.root)
                        .show()

                    // The stored value, the dialog binding, the dialog and this fragment go to
                    // ProfileDialogListener with tag 0, which handles the confirm tap.
                    binding.confirmButton.setOnClickListener(ProfileDialogListener(passwordData, binding, dialog, this, 0))
                    // Cancel is handled by DismissDialogListener with tag 1 on the same dialog.
                    binding.cancelButton.setOnClickListener(DismissDialogListener(dialog, 1))
                }
            }
            // Tag 5 collects the Info model of every race child in snapshot order. Children
            // without Info are skipped, but an unreadable Info throws.
            5 -> {
                val list = mutableListOf<RaceModelNew>()
                snapshot.children.forEach {  race->
                    if (race.hasChild("Info")){
                        val data = race.child("Info").getValue(RaceModelNew::class.java)!!
                        list.add(data)
                    }
                }
                (`object` as RaceListViewModel).racesLive.value = list
            }
            // Tag 6 runs the same collection as tag 5 but assigns it to a plain field rather than
            // LiveData, so nothing is notified of the change.
            6 -> {
                val list = mutableListOf<RaceModelNew>()
                snapshot.children.forEach {  race->
                    if (race.hasChild("Info")){
                        val data = race.child("Info").getValue(RaceModelNew::class.java)!!
                        list.add(data)
                    }
                }
                (`object` as AddFedRaceViewModel).fedRaces = list
            }
            // Tag 7 builds one flat list of accepted results across all races. Each entry carries
            // its race model, has zero points and no bird.
            7 -> {
                (`object` as RaceStateViewModel).apply {
                    val mainList = mutableListOf<ResultModel>()
                    snapshot.children.forEach {  racesFromClub->
                        if (racesFromClub.hasChild("Info")) {
                            val raceData = racesFromClub.child("Info")
                                .getValue(RaceModelNew::class.java)!!

                            val partiMap = mutableMapOf<String, RacerModelSmall>()
                            racesFromClub.child("Parti").children.forEach { parti ->
                                partiMap[parti.key!!] = parti.getValue(RacerModelSmall::class.java)!!
                            }

                            val birdsMap = mutableMapOf<String, BirdInfoModelRace>()
                            racesFromClub.child("Birds").children.forEach{ childrenList->
                                childrenList.child("Birds").children.forEach{ birds->
                                    birdsMap[birds.key!!] = birds.getValue(BirdInfoModelRace::class.java)!!
                                }
                            }

                            racesFromClub.child("Result").children.forEach { childrenList ->
                                val result = childrenList.getValue(FinalResultModelNew::class.java) ?: return@forEach
                                // A result is kept only when its uid is a known participant of the
                                // same race and accepted equals 2.
                                if (partiMap.containsKey(result.uid) && result.accepted == 2) {
                                    val parti = partiMap[result.uid]!!
                                    mainList.add(ResultModel(
                                        user = parti,
                                        result = result,
                                        point = 0,
                                        bird = null,
                                        raceModel = raceData
                                    ))
                                }
                            }
                        }
                    }
                    // Replaced as a whole, so a club with no qualifying results publishes an empty
                    // list.
                    resultsLive.value = mainList
                }
            }
            // Tag 8 passes the club info through unchanged, including null when the node is
            // missing.
            8 -> {
                val snap = snapshot.getValue(ClubInfoModel::class.java)
                (`object` as RaceHomeViewModel).clubInfo.value = snap
            }
            else -> {
                // Every other tag, such as 9 or a negative value, reads the club record and
                // publishes only its fullname. The record must exist, because a missing one fails
                // the non-null assertion.
                val clubData = snapshot.getValue(ClubInfoModel::class.java)!!
                (`object` as ResultReportViewModel).reportLiveData.value = clubData.fullname
            }
        }
    }

    /**
     * Only tags 5 to 7 publish empty lists on cancellation, so their observers get a final value.
     * Every other tag leaves its target's previous state as it was.
     */
    override fun onCancelled(error: DatabaseError) {
        when(_tag){
            5 -> {
                (`object` as RaceListViewModel).racesLive.value = listOf()
            }
            6 -> {
                (`object` as AddFedRaceViewModel).fedRaces = listOf()
            }
            7 -> {
                (`object` as RaceStateViewModel).resultsLive.value = listOf()
            }
        }
    }


}
