package com.dranolix.racemanager.raceinfoUI.result

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.config.ActionCallback
import app.database.SwitchedValueListener
import app.databinding.BaseBirdsAddBinding
import app.raceresult.ResultOthersArgs
import app.raceresult.ResultOthersClickListener
import app.support2.FirebaseDatabaseHolder
import adapters.LoadStateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as AppConfigHolder
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.BirdInfoModelRace
import navargs.ResultOthersArgsFactory
import com.dranolix.racemanager.birds.add.colorInput
import com.dranolix.racemanager.birds.add.ringNoInput
import com.dranolix.racemanager.birds.add.yearInput
import com.dranolix.racemanager.birds.add.saveButton
import com.dranolix.racemanager.birds.add.maleRadio
import com.dranolix.racemanager.birds.add.femaleRadio
import com.dranolix.racemanager.birds.add.outerNoInput
import com.dranolix.racemanager.birds.add.innerNoInput
import com.dranolix.racemanager.birds.add.deleteButton
import com.dranolix.racemanager.birds.add.outerNoLayout
import com.dranolix.racemanager.birds.add.innerNoLayout
import com.dranolix.racemanager.birds.add.ringNoLayout
import app.databinding.BirdFormBaseBinding

/**
 * Shows one racer's result image and a bird card for that racer. For admins, the card's inputs can
 * be edited and a bird can be picked from chips; for other viewers, everything is read-only.
 */
class ResultOthers : Fragment() {
    lateinit var binding: BaseBirdsAddBinding
    lateinit var args: ResultOthersArgs
    /**
     * Becomes false once the card's layout is hidden: when a non-admin racer has no bird and no
     * ring numbers, or when populateBird gets a null bird for a non-admin.
     */
    var shouldShowCard = true
    @JvmField
    var selectedBirdId = ""
    @JvmField
    var bird : BirdInfoModelRace = BirdInfoModelRace()
    /** The arguments, for the bird chip listener (ActionCallback 5). */
    @JvmField
    var fragmentArgs: ResultOthersArgs? = null
    /**
     * Set only on the non-admin path that reads the bird from the database. onDestroyView calls it
     * so the value listener does not outlive the view.
     */
    private var removeBirdListener: (() -> Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment hands binding.root back to the system
        // itself.
        binding = DataBindingUtil.inflate<BaseBirdsAddBinding>(
            inflater,
            R.layout.fragment_result_others,
            container, false
        )
        // Arguments are required: with no bundle, the !! throws NullPointerException.
        args =
            arguments?.let { ResultOthersArgsFactory.fromBundle(it) }!!
        fragmentArgs = args
        selectedBirdId = args.racerModel.birdID
        // editable mirrors isAdmin, so a non-admin gets every input disabled. The save button is
        // hidden for everyone.
        binding.includedBirdsAdd.apply {
            val editable = args.isAdmin
            colorInput.isEnabled = editable
            ringNoInput.isEnabled = editable
            yearInput.isEnabled = editable

            saveButton.visibility = View.GONE
            genderGroup.isEnabled = editable
            maleRadio.isEnabled = editable
            femaleRadio.isEnabled = editable
            outerNoInput.isEnabled = editable
            innerNoInput.isEnabled = editable
        }
        // For admins, the scroll view starts hidden and is shown again below only when there is a
        // non-empty birdList.
        if (!args.isAdmin)
            binding.includedBirdsAdd.deleteButton.visibility = View.GONE
        else{
            binding.includedBirdsAdd.deleteButton.setBackgroundColor(Color.parseColor("#008046"))
            binding.scrollView.visibility = View.GONE
        }

        val racerModel = args.racerModel

        if (args.isAdmin)
        {
            // The BirdsColor remote-config string is split on "?" into the dropdown entries. For
            // example, "Blue?Red" becomes ["Blue", "Red"].
            val birdsColorPref = AppConfigHolder.getInstance().getString("BirdsColor")
            val birdsCalorArr = birdsColorPref.split("?")
            val list : List<String> = birdsCalorArr.toList()
            val adapter = ArrayAdapter(requireContext(),
                android.R.layout.simple_dropdown_item_1line, list)
            binding.includedBirdsAdd.colorInput.setAdapter(adapter)

            binding.includedBirdsAdd.yearInput.setOnClickListener(ResultOthersClickListener(this,3))
            binding.includedBirdsAdd.deleteButton.setOnClickListener(ResultOthersClickListener(this,2))


            // isNullOrEmpty covers both a missing list and an empty list. Either one keeps the
            // chip area hidden.
            if (!args.birdList.isNullOrEmpty())
            {
                binding.scrollView.visibility = View.VISIBLE

                val chipGroup = binding.chipGroupDialog1
                val chipInflater = LayoutInflater.from(chipGroup.context)
                if (!racerModel.birdID.isNullOrEmpty())
                    selectedBirdId = racerModel.birdID
                // Builds one Chip per bird, labelled ringno/year. For example, ringno "1234" with
                // year 2020 gives "1234/2020". The tag keeps the bird id for matching.
                val chipIds = args.birdList!!.map {
                    val chip = chipInflater.inflate(R.layout.bird_chip,
                        chipGroup, false) as Chip
                    chip.text = it.ringno + "/" + it.year
                    chip.tag = it.id
                    chip
                }
                // check runs after addView so the group already contains the chip it is asked to
                // check.
                chipIds.forEach {
                    chipGroup.addView(it)
                    // Preselect the chip of the bird currently assigned to the racer
                    if (it.tag == selectedBirdId)
                        chipGroup.check(it.id)
                }
                // The listener is attached after the preselection, so that initial programmatic
                // check does not fire it.
                chipGroup.setOnCheckedChangeListener(ActionCallback(5,this,racerModel))
                binding.button2.visibility = View.VISIBLE
            } else {
                binding.scrollView.visibility = View.GONE
            }
        }

        // Three paths follow. A non-admin with a birdID reads the bird live from the database. An
        // admin looks the bird up in the passed birdList. A racer with no birdID shows only the
        // ring numbers, or hides the card.
        if (racerModel.birdID.isNotEmpty())
        {
            if (!args.isAdmin)
            {
                // The database path is Races/<raceid>/Birds/<uid>/<birdID>.
                val birdRef = FirebaseDatabaseHolder.database.getReference("Races/"+args.raceid+"/Birds/"+racerModel.uid+"/"+racerModel.birdID)
                // addValueEventListener returns the same listener it was given. It is captured
                // here so the exact instance can be removed later.
                val birdListener = birdRef.addValueEventListener(SwitchedValueListener(8,this,racerModel))
                removeBirdListener = { birdRef.removeEventListener(birdListener) }
            } else {
                // find yields null when the list is null or holds no bird with this id.
                // populateBird then takes its null branch and shows the racer's ir/or.
                val birdByID = args.birdList?.find { it.id == racerModel.birdID }
                populateBird(birdByID, racerModel.ir,racerModel.or,false)
            }

        } else {
            // A non-admin sees nothing when there is no bird and neither ring number is set.
            if (racerModel.or.isEmpty() && racerModel.ir.isEmpty() && !args.isAdmin) {
                binding.layout.visibility = View.GONE
                shouldShowCard = false
            } else {
                // Passing false hides the detail fields only for non-admins. Admins still see
                // them, with the racer's ring numbers filled in.
                setActionVisibility(false)
                binding.includedBirdsAdd.outerNoLayout.visibility = View.VISIBLE
                binding.includedBirdsAdd.innerNoLayout.visibility = View.VISIBLE
                binding.includedBirdsAdd.outerNoInput.setText(racerModel.or)
                binding.includedBirdsAdd.innerNoInput.setText(racerModel.ir)
            }
        }

        // The image loads on every path, even when the bird card was hidden.
        loadImage()
        binding.button2.setOnClickListener(ResultOthersClickListener(this,0))
        binding.imageButton.setOnClickListener(ResultOthersClickListener(this,1))

        return binding.root
    }

    /**
     * A non-null bird with an empty ringno changes nothing: neither bird nor any view is touched.
     * The fallbacks fill empty ir/or only when shouldNotify is true. The admin path passes false,
     * so an empty model value stays empty there.
     */
    fun populateBird(model: BirdInfoModelRace?,fallbackIR: String, fallbackOR: String, shouldNotify : Boolean)
    {
        if (model != null)
        {
            if (model.ringno.isNotEmpty()) {
                bird = model
                setActionVisibility(true)
                binding.includedBirdsAdd.apply {
                    ringNoInput.setText(model.ringno)
                    yearInput.setText(model.year.toString())
                    colorInput.setText(model.color)
                    // Any sex value other than "M", including an empty one, checks the female
                    // radio.
                    if (model.sex == "M") {
                        maleRadio.isChecked = true
                    } else {
                        femaleRadio.isChecked = true
                    }

                    outerNoLayout.visibility = View.VISIBLE
                    innerNoLayout.visibility = View.VISIBLE
                    innerNoInput.setText(model.ir)
                    outerNoInput.setText(model.or)
                    if (shouldNotify)
                    {
                        if (model.ir.isEmpty() && fallbackIR.isNotEmpty()) innerNoInput.setText(fallbackIR)
                        if (model.or.isEmpty() && fallbackOR.isNotEmpty()) outerNoInput.setText(fallbackOR)
                    }
                }
            }
        }else{
            // With no bird, an admin gets the editable detail fields plus the racer's ring
            // numbers, while a non-admin gets no card at all.
            if (args.isAdmin)
            {
                setActionVisibility(false)
                binding.includedBirdsAdd.outerNoInput.setText(fallbackOR)
                binding.includedBirdsAdd.innerNoInput.setText(fallbackIR)
                binding.includedBirdsAdd.outerNoLayout.visibility = View.VISIBLE
                binding.includedBirdsAdd.innerNoLayout.visibility = View.VISIBLE
            } else{
                binding.layout.visibility = View.GONE
                shouldShowCard = false
            }

        }
    }

    override fun onDestroyView() {
        // removeBirdListener is null on the admin paths and when no birdID exists, so nothing is
        // removed then. It is cleared afterwards so a later call cannot run it twice.
        removeBirdListener?.invoke()
        removeBirdListener = null
        super.onDestroyView()
    }

    fun loadImage() {
        // with(this) ties the request to the fragment's lifecycle. The listener is cast to a
        // Drawable RequestListener to match the request's type.
        Glide
            .with(this)
            .load(args.racerModel.finalimage)
            .listener(LoadStateListener(this,4) as com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>)
            .into(binding.image)
    }

    // The bird detail fields are always shown to admins, otherwise only when a bird is shown
    fun setActionVisibility(visibility : Boolean) {
        // Admins always get VISIBLE. For non-admins, true gives VISIBLE and false gives GONE.
        var visibilityIndex = View.VISIBLE
        if (!visibility && !args.isAdmin)
            visibilityIndex = View.GONE
        binding.includedBirdsAdd.apply {
            ringNoLayout.visibility = visibilityIndex
            yearLayout.visibility = visibilityIndex
            colorLayout.visibility = visibilityIndex
            rootLayout.visibility = visibilityIndex
        }
    }

    /** The bird read for a non-admin viewer (SwitchedValueListener 8). */
    fun showBirdResult(model: BirdInfoModelRace?, fallbackIR: String, fallbackOR: String, shouldNotify: Boolean) =
        populateBird(model, fallbackIR, fallbackOR, shouldNotify)

    /** Only admins may edit the bird card (ResultOthersClickListener 1). */
    val canEdit: Boolean get() = args.isAdmin

    /** Shows or hides the bird fields again for the bird on screen after the card is toggled. */
    fun updateViews() = setActionVisibility(bird.ringno.isNotEmpty())

    /**
     * Both constants are 0.
     */
    companion object {
        const val DEFAULT_FLAG = 0
        @JvmField val resultMode = 0
    }

}

// Views of the bird form (fragment_birds_add) this screen names but birds.add's aliases do not.
private val BirdFormBaseBinding.genderGroup get() = radioGroup
private val BirdFormBaseBinding.yearLayout get() = textLayoutYearBorder
private val BirdFormBaseBinding.colorLayout get() = textLayoutColorBorder
private val BirdFormBaseBinding.rootLayout get() = constraintLayout3
/** The bird chips of fragment_result_others. */
private val BaseBirdsAddBinding.chipGroupDialog1 get() = chipGroup
