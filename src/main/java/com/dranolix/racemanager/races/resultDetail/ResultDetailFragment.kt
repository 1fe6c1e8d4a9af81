/*
 * Shows one race result in detail: the entrant's photo, name, formatted velocity, total time,
 * distance and points, plus a bird card that can be linked to one of the entrant's birds in the
 * result's category. onCreateView reads the navigation arguments into resultModel, selectedBirdId
 * and transName, and onViewCreated applies the transition name. onActivityCreated then reads the
 * shared RaceViewModel to choose the bird list and compute isEditable, fills the header, and wires
 * up the chips, the bird lookup and the click handlers. Chip selection, the database listener and
 * the public wrappers all go through fillBird and setActionsVisible to populate and show the bird
 * fields.
 */
package com.dranolix.racemanager.races.resultDetail

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.chip.Chip
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.BirdInfoModelRace
import com.dranolix.racemanager.datamodel.ResultModel
import config.AppConfigHolder
import app.databinding.AbstractChipsBinding
import kotlin.properties.Delegates
import rf.RaceViewModel
import app.resultdetail.ResultDetailFragmentArgs
import resultdetail.ResultDetailFragmentDirections
import app.resultdetail.ResultDetailViewModel
import formatting.formatVelocity

class ResultDetailFragment : Fragment() {
    /**
     * Inflated in onCreateView; every other method reads views through it, so none may run before
     * that.
     */
    lateinit var binding: AbstractChipsBinding
    /**
     * Stays null when a non-admin opens someone else's result. Otherwise it is narrowed to the
     * result's category in onActivityCreated.
     */
    var userBirds: List<BirdInfoModelRace>? = null


    /**
     * Set from the navigation arguments in onCreateView, which runs before onActivityCreated reads
     * it.
     */
    lateinit var resultModel: ResultModel


    private val resultDetailViewModel by viewModels<ResultDetailViewModel>()
    /**
     * Holds the tag (bird id) of the checked chip. It starts as the result's birdID, or "" when
     * there is none.
     */
    private var selectedBirdId = ""
    /**
     * Replaced by fillBird only for a bird with a non-empty ring number, or directly through
     * setBird.
     */
    private var selectedBird: BirdInfoModelRace = BirdInfoModelRace()
    private lateinit var transName: String
    /**
     * Set to false wherever contentLayout is hidden.
     */
    private var showPlaceholder = true
    /**
     * A notNull delegate, so reading it before onActivityCreated assigns it throws
     * IllegalStateException. This also applies to tagPanelEnabled and setActionsVisible.
     */
    private var isEditable: Boolean by Delegates.notNull()


    val viewModel by activityViewModels<RaceViewModel>()

    // app.resultdetail.ResultDetailClickListener and ResultSnapshotListener (the bird card's listeners).
    val tagPanelEnabled: Boolean get() = isEditable
    val currentBird: BirdInfoModelRace get() = selectedBird
    /**
     * Shows the bird fields when the selected bird has a ring number; setActionsVisible also shows
     * them whenever the card is editable.
     */
    fun refreshTagPanel() = setActionsVisible(selectedBird.ringno.isNotEmpty())
    fun showBirdInfo(bird: BirdInfoModelRace?, ir: String, or: String, notify: Boolean) = fillBird(bird, ir, or, notify)

    // The bird chips' checked-change as app.config.ActionCallback's default kind reads and sets it.
    fun getChipBirdId(): String = selectedBirdId
    fun setChipBirdId(id: String) { selectedBirdId = id }
    fun getBirdList(): List<BirdInfoModelRace>? = userBirds
    fun setBird(bird: BirdInfoModelRace) { selectedBird = bird }
    fun populateBird(bird: BirdInfoModelRace?, inner: String, outer: String, setOuterInner: Boolean) =
        fillBird(bird, inner, outer, setOuterInner)
    fun setActionVisibility(show: Boolean) = setActionsVisible(show)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A non-admin gets their own bird list only when the result belongs to them. An admin
        // looks up the result owner's list in the birds map. Both read the LiveData's current
        // value once and do not observe it.
        userBirds =
            if (!viewModel.isAdmin) {
                if (resultModel.user.uid == viewModel.userId) viewModel.infoLiveData.value
                else null



            } else {



                viewModel.birdsLiveData.value?.get(resultModel.user.uid)



            }
        // Keeps only birds whose cat equals the result's cat; a null list stays null.
        userBirds = userBirds?.filter { it.cat==resultModel.result.cat }

        // Admins may edit until the race is closed; the owner only while no bird is assigned
        isEditable = (viewModel.isAdmin && viewModel.raceLiveData.value!!.status != 4) ||
                (viewModel.raceLiveData.value!!.status != 4 &&
                        (resultModel.result.birdID.isNullOrEmpty() && !viewModel.isAdmin &&
                                (resultModel.user.uid == viewModel.userId)))



        with(binding) {
            with(progressOverlaySection) {
                raceIcon.apply {
                    Glide.with(this)
                        .load(resultModel.user.profileimage)
                        .centerCrop()
                        .into(this)
                }
                raceName.text = resultModel.user.username
                clubName.text = resultModel.result.velocity.formatVelocity(
                    viewModel.raceLiveData.value!!.velocityUnit
                )
                // Splits total seconds into hours, minutes and seconds. For example, 3725 gives
                // 3725/3600 = 1, (3725 % 3600)/60 = 125/60 = 2 and 3725 % 60 = 5, which prints
                // "01H:02M:05S".
                month.text = String.format(
                    "%02dH:%02dM:%02dS",
                    resultModel.result.totaltime / 3600,
                    (resultModel.result.totaltime % 3600) / 60,
                    (resultModel.result.totaltime % 60)
                )
                // Converts metres to kilometres with three decimals; for example, 12345.0 shows
                // "12.345 Kms".
                locationName.text = "${String.format("%.3f", (resultModel.result.distance / 1000))} Kms"
                status.text = resultModel.point.toString()
                // The icon appears only when a bird is already linked and the card is editable.
                calendarImage.visibility =
                    if (resultModel.result.birdID.isNullOrEmpty() ||
                        !isEditable
                    ) View.GONE else View.VISIBLE
            }

            with(toolbarSection) {
                colorInput.isEnabled = isEditable
                ringNoInput.isEnabled = isEditable
                yearInput.isEnabled = isEditable
                saveButton.visibility = View.GONE

                genderGroup.isEnabled = isEditable
                maleRadio.isEnabled = isEditable
                femaleRadio.isEnabled = isEditable
                outerNoInput.isEnabled = isEditable
                innerNoInput.isEnabled = isEditable
                // Read-only cards lose the delete button. Editable ones recolour it and hide the
                // chip row here; the row is shown again below when there are birds to offer.
                if (!isEditable) {
                    deleteButton.visibility = View.GONE
                } else {
                    deleteButton.setBackgroundColor(Color.parseColor("#008046"))
                    chipScroll.visibility = View.GONE
                }
            }
            if (isEditable) {
                // Each "?"-separated piece of the BirdsColor config value becomes one dropdown
                // option for the colour field.
                val list =
                    AppConfigHolder.getInstance().getString("BirdsColor").split("?").toList()
                toolbarSection.colorInput.setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_dropdown_item_1line,
                        list
                    )
                )
                // Tapping the year field opens the same image-change dialog as the image button.
                toolbarSection.yearInput.setOnClickListener {
                    showUpdatePhotoDialog()
                }
                toolbarSection.deleteButton.setOnClickListener {

                    // context!! throws if the fragment is no longer attached when the button is
                    // tapped.
                    val dialogBuilder = AlertDialog.Builder(this@ResultDetailFragment.context!!)


                    dialogBuilder.setMessage("Do you want to Delete Result Do you want to proceed?")

                        .setPositiveButton("Proceed", null)

                        .setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, _ ->
                            dialog.cancel()
                        })


                    val alert = dialogBuilder.create()
                    alert.setTitle("Delete Result?")
                    alert.show()
                }
                // Chips, and the add button, appear only for an editable card with at least one
                // bird in the category.
                if (!userBirds.isNullOrEmpty()) {
                    chipScroll.visibility = View.VISIBLE
                    chipGroup.apply {
                        val inflater = LayoutInflater.from(this.context)


                        // Keeps the result's linked bird as the selection so that its chip is
                        // pre-checked below.
                        if (resultModel.result.birdID.isNullOrEmpty().not()) {
                            selectedBirdId = resultModel.result.birdID!!
                        }
                        // Builds one chip per bird, labelled "ringno/year" (for example
                        // "A12/2021") and tagged with the bird id. All chips are added, then the
                        // first one whose tag matches selectedBirdId is checked. This happens
                        // before the listener is attached, so the initial check does not call
                        // fillBird.
                        userBirds!!.map { race ->
                            (inflater.inflate(
                                R.layout.bird_chip,
                                this,
                                false
                            ) as Chip).apply {
                                text =
                                    "${race.ringno}/${race.year}"


                                tag = race.id
                            }
                        }.onEach { addView(it) }
                            .firstOrNull { it.tag == selectedBirdId }
                            ?.also { check(it.id) }
                        // Re-reads the id from the checked chip's tag, falling back to "" when no
                        // chip is found. The matching bird goes to fillBird with setOuterInner
                        // true, so the result's ring numbers fill any that the bird lacks.
                        setOnCheckedChangeListener { group, checkedId ->
                            selectedBirdId = group.findViewById<Chip>(checkedId)?.tag?.toString() ?: ""
                            fillBird(
                                userBirds!!.firstOrNull { it.id == selectedBirdId },
                                resultModel.result.ir,
                                resultModel.result.or,
                                true
                            )
                        }
                    }
                    binding.addButton.visibility = View.VISIBLE
                } else {
                    chipScroll.visibility = View.GONE
                }

            }
            // There are three cases. A linked bird is loaded from Birds/<uid>/<birdID>. A
            // read-only result with neither ring number hides the content. Anything else shows the
            // ring-number inputs prefilled from the result.
            if (resultModel.result.birdID.isNullOrEmpty()
                    .not()
            ) {
                // On error the callback returns without touching the view. Each delivered snapshot
                // is mapped to a bird and passed to fillBird, with isEditable deciding whether
                // empty ring numbers are filled from the result.
                if (isEditable) viewModel.raceRef
                    .child("Birds")
                    .child(resultModel.user.uid)
                    .child(resultModel.result.birdID!!)
                    .addListener { snapshot, error ->
                        error?.also {
                            return@addListener
                        }



                        fillBird(
                            snapshot.getValue(BirdInfoModelRace::class.java),
                            resultModel.result.ir,
                            resultModel.result.or,
                            isEditable
                        )
                    } else {
                    viewModel.raceRef
                        .child("Birds")
                        .child(resultModel.user.uid)
                        .child(resultModel.result.birdID!!)
                        .addListener { snapshot, error ->
                            error?.also {
                                return@addListener
                            }



                            fillBird(
                                snapshot.getValue(BirdInfoModelRace::class.java),
                                resultModel.result.ir,
                                resultModel.result.or,
                                isEditable
                            )
                        }
                }
            } else if (resultModel.result.or.isEmpty() && resultModel.result.ir.isEmpty() && !isEditable) {
                contentLayout.visibility = View.GONE
                showPlaceholder = false
            } else {
                // With show false the fields still appear when the card is editable, because
                // setActionsVisible ORs in isEditable.
                setActionsVisible(false)
                toolbarSection.outerNoLayout.visibility = View.VISIBLE
                toolbarSection.innerNoLayout.visibility = View.VISIBLE
                toolbarSection.outerNoInput.setText(resultModel.result.or)
                toolbarSection.innerNoInput.setText(resultModel.result.ir)
            }
            // Runs in every branch, so the result image and progress bar are handled whether or
            // not a bird is linked.
            loadResultImage()
            addButton.setOnClickListener { openExportAndShareScreen() }

            imageButton.setOnClickListener { showUpdatePhotoDialog() }

            // Supervisors open the image view screen and everyone else opens the image edit
            // screen; both receive resultModel.
            imageView.setOnClickListener {
                if (viewModel.isSupervisor) {
                    val args = ResultDetailFragmentDirections.actionResultDetailFragmentToResultImageFragment(
                        resultModel
                    )
                    findNavController().navigate(
                        args
                    )
                } else {
                    val args =
                        ResultDetailFragmentDirections.actionResultDetailFragmentToResultImageEditFragment(
                            resultModel
                        )
                    findNavController().navigate(
                        args
                    )
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            AbstractChipsBinding.inflate(inflater, container, false)




        // The arguments bundle is required; the !! throws when the fragment is opened without
        // arguments.
        arguments?.let { ResultDetailFragmentArgs.fromBundle(it) }!!.also {
            resultModel = it.result
            selectedBirdId = resultModel.result.birdID ?: ""
            transName = it.transName
        }
        // A move transition animates the shared card. It is matched by the transition name that
        // onViewCreated sets from transName.
        val animation =
            TransitionInflater.from(
                context
            ).inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = animation
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // A failure when disabling the action bar's hide animation is only recorded, and the bar
        // is hidden anyway. The activity must be an AppCompatActivity or the cast throws.
        try {
            (activity as AppCompatActivity?)!!.supportActionBar!!.setShowHideAnimationEnabled(false)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        (activity as AppCompatActivity?)!!.supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setTransitionName(binding.progressOverlaySection.cardBorder, transName)
    }

    private fun openExportAndShareScreen() {

        requireActivity().supportFragmentManager.also {
            // Removes the first fragment already tagged exportDialog before showing a new one
            // under the same tag.
            if (it.fragments.any { it.tag == "exportDialog" })
                it.beginTransaction()
                    .remove(it.fragments.first { it.tag == "exportDialog" }).commit()
        }

        ResultExportDialog().show(requireActivity().supportFragmentManager, "exportDialog")

    }

    /**
     * Supervisors skip loading and just hide the progress bar. For everyone else, both Glide
     * callbacks hide it and return false, so Glide still applies the image or failure to imageView
     * itself.
     */
    fun loadResultImage() {
        if (viewModel.isSupervisor) {
            binding.progressBar.visibility = View.GONE
        } else {
            Glide.with(this).load(resultModel.result.image).listener(object : RequestListener<Drawable> {



                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.visibility = View.GONE
                    return false
                }
            }).into(binding.imageView)
        }
    }

    /**
     * Computes one visibility and applies it to all four bird-field layouts. For example, show
     * false on an editable card still gives VISIBLE, and only a read-only card with show false
     * gives GONE.
     */
    private fun setActionsVisible(show: Boolean) {
        (if (show || isEditable) View.VISIBLE else View.GONE).also {
            with(binding.toolbarSection) {
                ringNoLayout.visibility = it
                yearLayout.visibility = it
                colorLayout.visibility = it



                rootLayout.visibility = it
            }
        }
    }


    /**
     * A non-null bird with an empty ring number is ignored entirely. A null bird opens blank
     * ring-number inputs on an editable card and hides the content on a read-only one.
     */
    private fun fillBird(
        bird: BirdInfoModelRace?,
        inner: String,
        outer: String,
        setOuterInner: Boolean
    ) {
        if (bird != null) {
            if (bird.ringno.isNotEmpty()) {
                selectedBird = bird
                setActionsVisible(true)
                with(binding.toolbarSection) {
                    ringNoInput.setText(bird.ringno)
                    yearInput.setText(bird.year.toString())
                    colorInput.setText(bird.color)
                    // Any sex value other than "M" checks the female button.
                    if (bird.sex == "M") maleRadio.isChecked = true else femaleRadio.isChecked = true
                    outerNoLayout.visibility = View.VISIBLE
                    innerNoLayout.visibility = View.VISIBLE
                    innerNoInput.setText(bird.ir)
                    outerNoInput.setText(bird.or)
                    // The bird's own ring numbers take priority, and the result's values only fill
                    // empty ones. For example, bird.ir "" and inner "77" gives "77", while bird.ir
                    // "12" stays "12".
                    if (setOuterInner) {
                        if (bird.ir.isEmpty() && inner.isNotEmpty()) {
                            innerNoInput.setText(inner)
                        }
                        if (bird.or.isEmpty() && outer.isNotEmpty()) {
                            outerNoInput.setText(outer)
                        }
                    }
                }
            }
        } else {
            if (isEditable) {
                setActionsVisible(false)
                binding.toolbarSection.outerNoInput.setText(outer)
                binding.toolbarSection.innerNoInput.setText(inner)
                binding.toolbarSection.outerNoLayout.visibility =
                    View.VISIBLE
                binding.toolbarSection.innerNoLayout.visibility =
                    View.VISIBLE
            } else {
                binding.contentLayout.visibility = View.GONE
                showPlaceholder = false
            }
        }
    }

    /**
     * Uses context!!, so it throws if called while the fragment is detached; Cancel simply
     * dismisses the dialog.
     */
    private fun showUpdatePhotoDialog() {


        // Positive goes to the result's image screen.
        val dialogBuilder = AlertDialog.Builder(this.context!!)


        dialogBuilder.setMessage("Do you want to change Result Image?")

            .setPositiveButton("Proceed", DialogInterface.OnClickListener { _, _ ->
                findNavController().navigate(
                    ResultDetailFragmentDirections
                        .actionResultDetailFragmentToResultImageEditFragment(resultModel)
                )
            })

            .setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, _ ->
                dialog.cancel()
            })


        val alert = dialogBuilder.create()
        alert.setTitle("Update Image?")
        alert.show()
    }

}
