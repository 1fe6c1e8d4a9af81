package com.dranolix.racemanager.raceinfoUI.request

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import app.ui.support.DispatchCallback
import compat.ColorCompat
import app.databinding.AbstractDetailBinding
import dialogs.DialogHelper
import app.ui.listeners.DispatchingClickListener
import navigation.NavHelper
import providers.ViewModelProviderWrapper
import app.dispatch2.TimeOffsets
import upload.UploadRetryClickListener
import app.race2.RaceViewModel
import views.ViewGroupUtils

import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.BirdInfoModelRace
import com.dranolix.racemanager.datamodel.FinalResultModel
import com.dranolix.racemanager.datamodel.RacerModel
import com.dranolix.racemanager.datamodel.SPreference

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat

import fendavel.ActionFendaVelToCaltaNoDetails
import fendavel.ApprovalNavClickListener
import fendavel.ApprovalObserver
import fendavel.CredentialHelper
import fendavel.ImageLoadListener
import fendavel.NosBirdLabelUpdater
import fendavel.RequestAdapter
import fendavel.SmartApprovalDialogListener

class FendaVel : Fragment() {
    var currentResult: FinalResultModel? = null
    val editModeLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    val nosBirdLabelUpdater: NosBirdLabelUpdater = NosBirdLabelUpdater(this)

    lateinit var adapter: RequestAdapter
    lateinit var viewModelMain: RaceViewModel
    lateinit var binding: AbstractDetailBinding
    lateinit var sPreference: SPreference


    /**
     * *****************************************
     * FUNCTION: showRacer(racerModel, index)
     * ****************************************
     */
    fun showRacer(racerModel: RacerModel, index: Int) {
        // The nameText hint doubles as the mode flag. "active" means racer mode. Any other value
        // shows a tag-image result, where an index of -1 picks the last result.
        if (binding.nameText.hint == "active") {
            binding.categoryLayout.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.submitButton.visibility = View.INVISIBLE

            val model = viewModelMain.pendingLiveData.value!!
            if (model.loftimage.isNotEmpty()) {
                binding.progressOne.visibility = View.VISIBLE
                Glide.with(this)
                    .load(racerModel.loftimage)
                    .listener(ImageLoadListener(this, 1))
                    .into(binding.avatarImage)
            }
            val loftLocationString =
                "Lat" + "-" + "${racerModel.loftlocationlat}" + ", " + "Lon" + "- ${racerModel.loftlocationlon}"
            binding.titleText.text = loftLocationString
            binding.titleText.setOnClickListener(
                DispatchingClickListener(
                    19,
                    this,
                    racerModel
                )
            )

            if (racerModel.profileaccepted) {
                binding.headerText.text = "APPROVED"
                binding.headerText.setTextColor(Color.parseColor("#00ff00"))
            } else {
                binding.headerText.text = "PENDING"
                binding.headerText.setTextColor(Color.parseColor("#ff0000"))
            }
        } else
            showFinalResult(index)
    }

    /**
     * *****************************************
     * OVERRIDE: onActivityCreated(savedInstanceState)
     * ****************************************
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val credentialHelper = ViewModelProviderWrapper(this).get(CredentialHelper::class.java)

        // use the activity as owner
        activity?.let {
            // onActivityCreated runs while attached, so this assignment happens. Without it, the
            // lateinit access below would throw.
            viewModelMain = ViewModelProviderWrapper(it).get(
                RaceViewModel::class.java
            )
        }

        viewModelMain.loadRacerData()
        viewModelMain.loadResultData()

        // An empty selected category means there is no category filter, so the chip group is left
        // untouched.
        val filterCat = viewModelMain.selectedCategory.value!!
        if (filterCat.isNotEmpty()) {
            val inflater = LayoutInflater.from(binding.catAddChipGroupApproval.context)
            // Removed all views from chipgroup
            binding.catAddChipGroupApproval.removeAllViews()
            // Each chip's tag is set to its title, because showFinalResult casts tag to String and
            // matches it against the result's category.
            for (tagTitle in viewModelMain.tagList) {
                val chip = inflater.inflate(R.layout.bird_chip, binding.catAddChipGroupApproval, false) as Chip
                chip.text = tagTitle.toString()
                chip.tag = tagTitle
                binding.catAddChipGroupApproval.addView(chip)
            }
            binding.catAddChipGroupApproval.setOnCheckedChangeListener(
                DispatchCallback(
                    this,
                    26
                )
            )
        }

        updateVisibility()

        viewModelMain.modeLocked.observe(
            viewLifecycleOwner, ApprovalObserver(
                this,
                3
            )
        )
        viewModelMain.pendingLiveData.observe(
            viewLifecycleOwner, ApprovalObserver(
                this,
                4
            )
        )
        viewModelMain.resultMapLiveData.observe(
            viewLifecycleOwner, ApprovalObserver(
                this,
                5
            )
        )

        binding.nameText.setOnClickListener(
            ApprovalNavClickListener(
                this,
                0
            )
        )
        binding.countText.setOnClickListener(
            ApprovalNavClickListener(
                this,
                1
            )
        )
        binding.backButton.setOnClickListener(
            ApprovalNavClickListener(
                this,
                2
            )
        )
        binding.menuButton.setOnClickListener(
            ApprovalNavClickListener(
                this,
                3
            )
        )
        binding.actionButton.setOnClickListener(
            ApprovalNavClickListener(
                this,
                4
            )
        )

        val isLicenseRequired = viewModelMain.licenseRequired.value!!
        // The adapter is only created when a license is required. Anything reading it otherwise
        // hits an uninitialized lateinit.
        if (isLicenseRequired) {
            val isInnerActive = sPreference.smartApprovalInnerTag
            adapter = RequestAdapter(
                nosBirdLabelUpdater, viewModelMain.selectedCategory.value!!,
                viewModelMain.tagTypeMap, viewModelMain.outerNumberShowMap,
                isInnerActive
            )

            binding.itemList.adapter = adapter
            viewModelMain.requestsLiveData.observe(
                viewLifecycleOwner, ApprovalObserver(
                    this,
                    2
                )
            )
        }

        setHasOptionsMenu(true)
        editModeLiveData.observe(
            viewLifecycleOwner, ApprovalObserver(
                this,
                0
            )
        )
    }

   override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.keyoptionmenu, menu)
        // Swap is offered only when a license is required and the mode is not locked. modeLocked
        // must be non-null in that case.
        if (viewModelMain.licenseRequired.value!!) {
            if (!viewModelMain.modeLocked.value!!) {
                menu.findItem(R.id.optionswap).isVisible = true
            }
        }
        if (!viewModelMain.licenseRequired.value!!) {
            menu.findItem(R.id.optionkey).isVisible = false
            menu.findItem(R.id.optionsmartview).isVisible = false
            menu.findItem(R.id.optionInnerTagMan).isVisible = false
        } else {
            val isRejectPresent = sPreference.smartReject

            val rejectItem: MenuItem = menu.findItem(R.id.optionsmartview)
            // The checked state mirrors the stored preference even though the item stays hidden.
            rejectItem.isChecked = isRejectPresent
            rejectItem.isVisible = false

            val isInnerIncluded = sPreference.smartApprovalInnerTag
            menu.findItem(R.id.optionInnerTagMan).isChecked = isInnerIncluded
        }
    }

    /**
     * *****************************************
     * OVERRIDE: onCreateView(inflater, group, bundle)
     * ****************************************
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.race_approval_fragment, group, false)
        sPreference = SPreference(requireContext())
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.optionsmartview -> {
                // The new state is stored before the item shows it, so both always agree.
                val newCheckState = !item.isChecked
                sPreference.putSmartReject(newCheckState)
                item.isChecked = newCheckState
            }

            R.id.optionInnerTagMan -> {
                val dialog = AlertDialog.Builder(requireContext()).
                setMessage("Once you enable this option, approval can only be made if you " +
                        "type the inner tag no. of the result\n" +
                        "If you type the inner tag no., app will automatically search for the " +
                        "duplicate result and will take the minimum time photo")
                    .setPositiveButton("Enable",
                        SmartApprovalDialogListener(this, item, 0))
                    .setNegativeButton("Disable",
                        SmartApprovalDialogListener(this, item, 1))
                    .create()
                dialog.show()
            }

            R.id.optionkey -> {
                val retry = viewModelMain.retryCount
                val lastUpdate = viewModelMain.lastUpdateTime

                val message = ("Available License - "
                        + retry
                        + "\nLicense Date - "
                        + TimeOffsets.formatDate(
                    "Asia/Kolkata",
                    SimpleDateFormat("dd-MMM-yyyy"),
                    lastUpdate,
                    "formater.format(calender.timeInMillis)"
                ))
                showMessage(message)
            }

            R.id.optionswap -> {
                // Clearing the result makes submitApproval do nothing until a result is shown
                // again. The view is refreshed before edit mode flips.
                currentResult = null  // reset current result
                refreshResultView()
                editModeLiveData.value = !editModeLiveData.value!!
            }

            R.id.optionshareapproval -> {
                // Capture screen content as a bitmap
                val view = binding.cons1
                // createBitmap throws if the view has not been laid out yet (width or height 0).
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val bgDrawable = view.background
                // The background is painted first and the view on top. With no background, white
                // is used so the image is not transparent.
                if (bgDrawable != null) {
                    bgDrawable.draw(canvas)
                } else {
                    canvas.drawColor(Color.WHITE)
                }
                view.draw(canvas)

                // Save bitmap to file
                val file = File(requireContext().getExternalFilesDir(null), "screenshot.png")
                val out = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()

                // Get the URI using FileProvider
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.dranolix.racemanager.fileprovider",
                    file)

                // Share the screenshot
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, "Check out my Screen")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.type = "image/png"
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, "Share"))
            }
        }
        // Returning false lets other handlers also process every item.
        return false
    }

    override fun onResume() {
        // The shared view model is told this screen is current before the base resume runs.
        viewModelMain.currentDestination.value = R.id.fendaVel1
        super.onResume()
    }

    /**
     * *****************************************
     * FUNCTION: showMessage(str)
     * ****************************************
     */
    fun showMessage(str: String) {
        DialogHelper.showWithButton(14, AlertDialog.Builder(requireActivity()).setMessage(str), "Ok")
    }

    /**
     * *****************************************
     * FUNCTION: refreshResultView()
     * ****************************************
     */
    fun refreshResultView() {
        val resultMap = viewModelMain.resultMapLiveData.value
        if (!resultMap.isNullOrEmpty()) {
            if (binding.countText.hint == "active")
                // dateText.hint holds the 0-based index last written by showFinalResult, so the
                // same result is shown again. This only happens in tag-image mode, and an empty
                // map falls back to racer mode.
                showFinalResult(binding.dateText.hint.toString().toInt())
        } else {
            if (binding.countText.hint == "active")
                enterRacerMode()
        }
    }

    /**
     * *****************************************
     * FUNCTION: submitApproval(racerID, resultKey, birdList)
     * ****************************************
     */
    fun submitApproval(
        racerID: String,
        resultKey: String?,
        birdList: List<BirdInfoModelRace>?
    ) {

        // Nothing happens until showFinalResult has set currentResult, and the swap option clears
        // it again.
        if (currentResult == null)
            return

        val ir = currentResult!!.ir
        val or = currentResult!!.or
        val birdID = currentResult!!.birdID
        var birdListCat: List<BirdInfoModelRace>? = birdList

        // Accepted results are never opened for editing.
        if (currentResult!!.accepted) {
            showMessage("After approval Not possible to edit bird details")
            return
        }

        // The result's own category wins. The selected category is used only when the result has
        // none, and otherwise cat stays empty.
        var cat = ""
        if (currentResult!!.cat.isEmpty()) {
            if (viewModelMain.selectedCategory.value!!.isNotEmpty()) {
                cat = viewModelMain.selectedCategory.value!!
            } else {
                cat = currentResult!!.cat
            }
        } else {
            cat = currentResult!!.cat
        }

        // The bird list is picked by case. A caller's resultKey always keeps the caller's
        // birdList. With a category filter, the birds are narrowed to cat, from the snapshot when
        // no license is needed, or per racer when one is. With no filter, a license means the
        // racer's birds from birdsLiveData.
        if (viewModelMain.selectedCategory.value!!.isNotEmpty()) {
            if (resultKey == null && viewModelMain.licenseRequired.value!!.not()) {
                val selectedCategory: String = cat
                val d = viewModelMain.birdsListSnapshot
                val filteredList = viewModelMain.filterBirdsByCategory(d, selectedCategory)
                birdListCat = filteredList
            } else if (resultKey == null && viewModelMain.licenseRequired.value!!) {
                val filteredList = viewModelMain.getBirdsForUser(racerID, cat)
                birdListCat = filteredList
            }
        } else {
            if (resultKey == null && viewModelMain.licenseRequired.value!!) {
                birdListCat = viewModelMain.birdsLiveData.value?.get(racerID)
            }
        }
        val navController = NavHelper.findController(this)
        val raceID = viewModelMain.raceLiveData.value!!.id
        // With no key passed, this uses the key of the result last shown, which showFinalResult
        // stores in the actionButton hint.
        val key = resultKey ?: binding.actionButton.hint.toString()
        val action = ActionFendaVelToCaltaNoDetails(
            raceID,
            key,
            birdListCat?.toTypedArray(),
            racerID,
            ir,
            or,
            birdID
        )
        navController.navigate(action)
    }

    /**
     * *****************************************
     * FUNCTION: openMap(raceLat, raceLon, label)
     * ****************************************
     */
    fun openMap(raceLat: Double, raceLon: Double, label: String) {

        // q=lat,lon(label) drops a labelled pin, and z=17 sets the zoom. The label is URI-encoded
        // so spaces and brackets survive.
        val gmmIntentUri = Uri.parse(
            "geo:" + raceLat + "," + raceLon
                    + "?q=" + Uri.encode("${raceLat},${raceLon}($label)")
                    + "&z=17"
        )
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Only Google Maps may handle this. If it is not installed, the exception is swallowed and
        // nothing opens.
        mapIntent.setPackage("com.google.android.apps.maps")
        try {
            this.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** Name used by adapters.MultiActionLongClickListener (kind 5) for openMap. */
    fun showLocation(lat: Double, lon: Double, label: String) = openMap(lat, lon, label)

    fun updateVisibility() {
        // The filter layout appears only in edit mode when a license is required. Every other case
        // shows the bottom layout.
        if (viewModelMain.licenseRequired.value!!) {
            if (editModeLiveData.value!!) {
                binding.filterLayout.visibility = View.VISIBLE
                binding.bottomLayout.visibility = View.GONE
                viewModelMain.approvalLiveData.removeObservers(viewLifecycleOwner)
                viewModelMain.approvalLiveData.observe(
                    viewLifecycleOwner, ApprovalObserver(
                        this,
                        1
                    )
                )
                return
            }
        }
        binding.filterLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.VISIBLE
    }

    fun enterTagImageMode() {
        // Entering is refused if already in tag-image mode, while the mode is locked, or when no
        // results exist yet.
        if (binding.countText.hint == "active")
            return

        if (viewModelMain.modeLocked.value == true)
            return

        val resultMap = viewModelMain.resultMapLiveData.value
        if (resultMap.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "No Tag Image Available Yet. Try Again", Toast.LENGTH_SHORT).show()
            return
        }

        binding.countText.hint = "active"
        binding.footerLayout.visibility = View.VISIBLE
        binding.dateText.visibility = View.VISIBLE

        binding.countText.setBackgroundResource(R.drawable.rounded_textview)
        binding.chipScroll.visibility = View.VISIBLE
        binding.titleText.visibility = View.INVISIBLE

        // Hide actionButton in Tag-image mode if race is already published
        if (viewModelMain.raceLiveData.value!!.racepublished)
            binding.actionButton.visibility = View.GONE

        // Clearing the nameText flag makes showRacer fall through to showFinalResult(-1), which is
        // the newest result.
        binding.nameText.hint = ""
        binding.nameText.setBackgroundResource(0)
        showRacer(racerModel = viewModelMain.pendingLiveData.value!!, index = -1)
    }

    fun enterRacerMode() {
        // Entering is refused if already in racer mode or while locked.
        if (binding.nameText.hint == "active")
            return

        if (viewModelMain.modeLocked.value == true)
            return

        binding.nameText.hint = "active"
        binding.footerLayout.visibility = View.GONE
        binding.dateText.visibility = View.GONE

        binding.nameText.setBackgroundResource(R.drawable.rounded_textview)
        binding.chipScroll.visibility = View.INVISIBLE
        binding.titleText.visibility = View.VISIBLE

        binding.countText.hint = ""
        binding.countText.setBackgroundResource(0)
        showRacer(racerModel = viewModelMain.pendingLiveData.value!!, index = -1)
    }

    /**
     * *****************************************
     * FUNCTION: showFinalResult(i)
     * ****************************************
     */
    fun showFinalResult(i: Int) {
        val resultMap = viewModelMain.resultMapLiveData.value!!
        var index = i
        // The index is clamped into range. With 5 results, an index of -1 or 7 becomes 4 and shows
        // "5/5". An empty map gives -1 and then 0, and toList()[0] would still throw, so callers
        // must only pass a non-empty map.
        if (index == -1 || (index > resultMap.values.size - 1))
            index = resultMap.values.size - 1
        if (index < 0)
            index = 0

        // Position follows the map's iteration order, and the same index selects both the key and
        // the model.
        val finalresultModel = resultMap.toList()[index].second
        val finalResultKey = resultMap.toList()[index].first
        binding.actionButton.hint = finalResultKey

        // Shown 1-based, for example "2/5", while the hint keeps the 0-based index that
        // refreshResultView reads back.
        binding.dateText.text = "${index + 1}" + "/" + "${resultMap.values.size}"
        binding.dateText.hint = index.toString()
        binding.progressOne.visibility = View.VISIBLE

        Glide.with(this)
            .load(finalresultModel.finalimage)
            .listener(ImageLoadListener(this, 0))
            .into(binding.avatarImage)
        binding.emptyText.visibility = View.VISIBLE

        binding.submitButton.visibility = View.INVISIBLE
        // An https: address means the image has already been uploaded. Anything else is still
        // local.
        if (finalresultModel.finalimage.startsWith("https:")) {
            binding.emptyText.text = "Upload Success"
            binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(2131231032, 0, 0, 0)
            val color = ColorCompat.getColor(requireContext(), R.color.green)
            binding.emptyText.setTextColor(color)
        } else {
            val timeWithOffset: Long = TimeOffsets.getOffset(requireContext())
            // An upload counts as failed only after more than 120000 ms (two minutes) since the
            // result finished, measured on the elapsedRealtime-plus-offset clock that timefinished
            // is compared against. For example, a clock of 1000000 and a timefinished of 850000
            // give 150000, which shows "Not Uploaded" and a retry button. At 60000 the text stays
            // "Uploading image...".
            if (SystemClock.elapsedRealtime() + timeWithOffset - finalresultModel.timefinished
                > 120000L
            ) {
                binding.emptyText.text = "Not Uploaded"
                val color = ColorCompat.getColor(requireContext(), R.color.red_500)
                binding.emptyText.setTextColor(color)
                binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(2131231031, 0, 0, 0)

                binding.submitButton.visibility = View.VISIBLE
                binding.submitButton.setOnClickListener(
                    UploadRetryClickListener(
                        this,
                        finalResultKey,
                        finalresultModel,
                        10
                    )
                )
            } else {
                binding.emptyText.text = "Uploading image..."
                binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        val loftLocationString =
            "Lat" + "-" + "${finalresultModel.finallocationlat}" + ", " + "Lon" + "- ${finalresultModel.finallocationlon}"
        binding.titleText.text = loftLocationString
        binding.titleText.setOnClickListener(DispatchingClickListener(20, this, finalresultModel))

        if (finalresultModel.accepted) {
            binding.headerText.text = "APPROVED"
            binding.headerText.setTextColor(Color.parseColor("#00ff00"))
        } else {
            binding.headerText.text = "PENDING"
            binding.headerText.setTextColor(Color.parseColor("#ff0000"))
        }
        // The tag line appears when either the inner or outer tag is non-empty.
        if (finalresultModel.ir.length > 0 || finalresultModel.or.length > 0) {
            binding.tagText.visibility = View.VISIBLE
            val text = "Outer Tag" + "- " + "${finalresultModel.or}" + "," + "Inner Tag" + "- ${finalresultModel.ir}"
            binding.tagText.text = text
        } else {
            binding.tagText.visibility = View.GONE
        }

        // From here, submitApproval acts on this result.
        currentResult = finalresultModel

        if (viewModelMain.selectedCategory.value!!.isNotEmpty()) {
            binding.categoryLayout.visibility = View.VISIBLE
            // Checks are cleared first, so at most the chip whose tag equals the result's category
            // ends up checked. If none matches, none is checked.
            binding.catAddChipGroupApproval.clearCheck()

            for (chip in ViewGroupUtils.getChildren(binding.catAddChipGroupApproval)) {
                // A chip is editable only while the race is unpublished, the result is not
                // accepted, and isRaceActive accepts its category for the finish time.
                chip.isEnabled =
                    viewModelMain.raceLiveData.value!!.racepublished.not()
                            && finalresultModel.accepted.not()
                            && viewModelMain.isRaceActive(
                        finalresultModel.timefinished,
                        chip.tag as String
                    )
                if (chip.tag == finalresultModel.cat)
                    binding.catAddChipGroupApproval.check(chip.id)
            }
        }
    }

    /*
     * The screen's actions under the names the listeners and observers of this screen
     * (the fendavel Java classes) call: the loft tab shows the racer, the finish tab the tag images, an
     * edit-mode change updates the layouts, a results change refreshes the result shown, and the
     * add-tag button opens the tag details.
     */
    fun showErrorMessage(message: String) = showMessage(message)
    fun loadPending() = enterRacerMode()

    fun loadAccepted() = enterTagImageMode()

    fun reloadRaces() = updateVisibility()

    fun refreshAdapter() = refreshResultView()

    fun updateResults(racerID: String, resultKey: String?, birdList: List<BirdInfoModelRace>?) =
        submitApproval(racerID, resultKey, birdList)
}
