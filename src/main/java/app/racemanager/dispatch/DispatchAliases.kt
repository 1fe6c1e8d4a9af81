package app.racemanager.dispatch

import app.databinding.AbstractDetailBinding
import app.databinding.BirdFormBaseBinding
import app.databinding.BirdsHomeBaseBinding
import app.databinding.FlyingTimeBindingBase
import app.databinding.HistoryContentBinding
import app.databinding.NoRaceListBinding
import app.databinding.NoResultListBinding
import app.databinding.ProfileBaseBinding
import app.databinding.RaceInfoBinding2
import app.databinding.RaceListBindingBase
import com.dranolix.racemanager.birds.BirdsHome
import com.dranolix.racemanager.datamodel.BirdInfoModel
import com.dranolix.racemanager.raceinfoUI.main.dialogs.FlyingTimeDialog
import com.dranolix.racemanager.services.FireMessageService

/*
 * Names CallbackDispatcher's branches use for members of the screens they update, mapped onto
 * the members those screens have (binding fields follow the layouts' view ids).
 */

// kind 3: the messaging token is sent for the signed-in user.
internal fun FireMessageService.Companion.registerToken() = sendTokenToServer()

// kind 4 (BirdsHome)
internal var BirdsHome.filteredList: MutableList<Any?>
    @Suppress("UNCHECKED_CAST") get() = filteredBirdsList as MutableList<Any?>
    @Suppress("UNCHECKED_CAST") set(value) { filteredBirdsList = ArrayList(value as List<BirdInfoModel>) }
internal val BirdsHomeBaseBinding.emptyText get() = noBirdMessage

// kind 5 (BirdsAdd): the form's save button
internal val BirdFormBaseBinding.saveButton get() = birdSave

// kind 7 (ClubApprovalFragment)
internal val AbstractDetailBinding.emptyView get() = emptyText
internal val AbstractDetailBinding.requestList get() = itemList

// kinds 10, 12, 13, 22: list screens
internal val RaceInfoBinding2.recyclerView get() = raceInfoDetailedRecycle
internal val RaceListBindingBase.statusText get() = noRaceText
internal val RaceListBindingBase.recyclerView get() = pointsRecycle
// kind 12: the part shown once results exist (hidden while loading) is the points list itself
internal val RaceListBindingBase.resultLayout get() = pointsRecycle
internal val NoRaceListBinding.recyclerView get() = recycleView
internal val NoResultListBinding.emptyText get() = noResultForPoints
internal val NoResultListBinding.recyclerView get() = pointsRecycle

// kind 15 (AppMainActivity): reloading re-posts the user, so the home screen redraws.
internal fun app.race.RaceViewModel.reload() = resetUserState()

// kind 16 (MainHistory)
internal val HistoryContentBinding.emptyText get() = noHistory

// kind 17 (MainProfile): the profile binding's fields are named after other rows (see ProfileBinding3).
internal val ProfileBaseBinding.userName get() = ageText
internal val ProfileBaseBinding.phoneNumber get() = subtitleText
internal val ProfileBaseBinding.nameTitle get() = dateText

// kind 18 (FlyingTimeDialog): the shown day, the edited flying times and the race view model.
internal val FlyingTimeDialog.day get() = countdown
internal val FlyingTimeDialog.flyingTimes get() = flyingData
internal val FlyingTimeDialog.viewModel get() = viewModelMain
internal val app.race2.RaceViewModel.raceModel get() = raceLiveData
internal val FlyingTimeBindingBase.dayText get() = Day
internal val FlyingTimeBindingBase.dateText get() = Date
internal val FlyingTimeBindingBase.startTime get() = flyingTimeFrom
internal val FlyingTimeBindingBase.endTime get() = flyingTimeTo
internal val com.dranolix.racemanager.club.ClubApprovalFragment.adaptor get() = adapter

// else branch (BriviNiaFragment, kind 29): the fragment's ten preference fields under the roles the
// branch gives them (keys race_tag_color ... race_global).
internal var com.dranolix.racemanager.races.settings.BriviNiaFragment.tagColor
    get() = startPreference
    set(value) { startPreference = value }
internal var com.dranolix.racemanager.races.settings.BriviNiaFragment.stopTime
    get() = endPreference
    set(value) { endPreference = value }
internal var com.dranolix.racemanager.races.settings.BriviNiaFragment.velocityUnit
    get() = unitPreference
    set(value) { unitPreference = value }
internal var com.dranolix.racemanager.races.settings.BriviNiaFragment.stopPref
    get() = minPreference
    set(value) { minPreference = value }
internal var com.dranolix.racemanager.races.settings.BriviNiaFragment.unPublishPref
    get() = maxPreference
    set(value) { maxPreference = value }
internal var com.dranolix.racemanager.races.settings.BriviNiaFragment.fedRace
    get() = resetPreference
    set(value) { resetPreference = value }
internal var com.dranolix.racemanager.races.settings.BriviNiaFragment.globalVisible
    get() = notificationSwitch
    set(value) { notificationSwitch = value }
/** Runs once every preference is assigned: the notification row shows whether it is on. */
internal fun com.dranolix.racemanager.races.settings.BriviNiaFragment.setupPreferences() = updateNotificationSummary()

// kind 28 (RaceLoftImageFragment): the activity's races view model and the loft card's views.
internal val com.dranolix.racemanager.races.loft.RaceLoftImageFragment.viewModelLazy: Lazy<rf.RaceViewModel>
    get() = lazyOf(androidx.lifecycle.ViewModelProvider(requireActivity()).get(rf.RaceViewModel::class.java))
internal val rf.RaceViewModel.racer get() = currentRacer
internal val app.databinding.LoftLocationBindingBase.loftLat get() = lat
internal val app.databinding.LoftLocationBindingBase.loftLon get() = lon
internal val app.databinding.LoftLocationBindingBase.loftStatus get() = approvalStatus
internal val app.databinding.LoftLocationBindingBase.loftButton get() = viewInMap

// kind 5 (BirdsAdd): a message for the user (the flag is the original's "is success" colour hint).
internal fun com.dranolix.racemanager.birds.add.BirdsAdd.showMessage(message: String, success: Boolean) =
    app.core.SharedUtils.showMessageDialog(this, message)

// kind 21 (raceinfoUI RaceWelnoLixFragment): its sorted participants and their adapter.
internal var com.dranolix.racemanager.raceinfoUI.welnoLix.RaceWelnoLixFragment.participants: List<Any?>
    get() = racers
    @Suppress("UNCHECKED_CAST") set(value) { racers = value as List<com.dranolix.racemanager.datamodel.RacerModel> }
internal val com.dranolix.racemanager.raceinfoUI.welnoLix.RaceWelnoLixFragment.adaptor get() = adapter

// kind 12 (ClubOverAllResultFragment): per-participant totals (SnapshotListener kind 3 posts them).
internal val club.norrito.ClubOverAllResultViewModel.partiResults get() = statusLive

// kind 27 (LiberationFragment): liberation point and the categories' time list.
internal val app.databinding.AbstractTimeBinding.libLat get() = latitudeInput
internal val app.databinding.AbstractTimeBinding.libLon get() = longitudeInput
internal val app.databinding.AbstractTimeBinding.catList get() = timeList

// kind 26 (FlyingTimeFragment): its list, time picker listener and the races view model.
internal val app.databinding.RecycleViewBaseBinding.recyclerView get() = recycleView
internal val com.dranolix.racemanager.races.flyingTime.FlyingTimeFragment.flyingTimeListener get() = pickerListener
internal val com.dranolix.racemanager.races.flyingTime.FlyingTimeFragment.viewModel get() = sharedViewModel
internal val rf.RaceViewModel.raceData get() = raceLiveData
internal val rf.RaceViewModel.catData get() = catLiveData

// kinds 9 and 10 (club license and members screens): the club view model's members and flags.
internal val app.club.ui.ClubViewModel.participants get() = members
internal val app.club.ui.ClubViewModel.isAdminData get() = isAdmin
internal val app.club.ui.ClubViewModel.inDevList get() = currentSubFederation
internal val app.databinding.AbstractLicenseBinding.activeUserCount get() = totalUser

// kind 18 before the race starts: RaceModel keeps one race time, the scheduled start.
internal val com.dranolix.racemanager.datamodel.RaceModel.racedate get() = racestarttime

// kind 10 (ClubWelnoLixFragment): the member click handler and the accepted, sorted members.
internal val com.dranolix.racemanager.club.ClubWelnoLixFragment.itemClickListener get() = partiClickListener
internal var com.dranolix.racemanager.club.ClubWelnoLixFragment.acceptedList: List<Any?>
    get() = partis
    @Suppress("UNCHECKED_CAST") set(value) { partis = value as List<com.dranolix.racemanager.datamodel.RacerModelSmall> }

// kind 12 (ClubOverAllResultFragment): the row click handler.
internal val com.dranolix.racemanager.club.overAllResult.ClubOverAllResultFragment.itemListener get() = pointsClickListener

// kind 25 (FederationRacesListFragment): the "only open" menu item, null until the menu exists.
internal val com.dranolix.racemanager.races.federation.federationRaces.FederationRacesListFragment.overallOnlyItem: android.view.MenuItem?
    get() = try { checkedItem } catch (e: UninitializedPropertyAccessException) { null }

// kind 27 (LiberationFragment): the categories' liberation time picker.
internal val com.dranolix.racemanager.races.liberation.LiberationFragment.catListener get() = timePickerListener

// kind 24 (AddFederationRaceFragment): the activity's races view model (vm is the lookup's own).
internal val com.dranolix.racemanager.races.federation.addFederationRace.AddFederationRaceFragment.viewModelLazy: Lazy<rf.RaceViewModel>
    get() = lazyOf(viewModel)
