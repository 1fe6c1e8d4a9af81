/*
 * Builds and saves a PDF of race results from a form. The form is prefilled from the shared
 * MainViewModel, the club's Info node in the Firebase database and the "RaceManagerSP" shared
 * preferences. The generate button checks the text fields, stores the numeric choices and passes
 * the view model's result lists, the form values and the picked logo to Statics().getPdf. The
 * returned bytes wait in reportBytes until the user picks a destination, and onActivityResult then
 * writes them out. Request code 1000 handles the logo pick and 1001 the save, and onCreateView
 * must have set binding and pref before onActivityCreated runs.
 */
package com.dranolix.racemanager.raceinfoUI.main.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.race.ui2.PdfResultClickListener
import com.bumptech.glide.Glide
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import com.dranolix.racemanager.datamodel.ClubInfoModel
import com.dranolix.racemanager.datamodel.RaceModel
import app.databinding.ProfileFormBaseBinding as FragmentPdfResultGenerationBinding
import imagecompression.automatic
import imagerequest.ImageRequest
import imagesource.ImageSource
import org.apache.commons.lang3.StringUtils
import preferences.AppPreferences
import utils.FirebaseHolder
import utils.PathResolver
import utils.observeValue
import viewmodels.MainViewModel
import java.io.File
import java.util.Locale

class PdfResultGenerationFragment : Fragment() {
    /**
     * Holds the stored "clubPic" URL when one exists, else the club's Info icon; Glide shows it in
     * the logo view, but the PDF uses pickedImageUri instead.
     */
    private var clubIconUrl: String? = null
    /** The club logo's URL under the name app.database.SwitchedValueListener (kind 7) sets and reads. */
    var logoUrl: String?
        get() = clubIconUrl
        set(value) { clubIconUrl = value }
    private var counter = 0
    lateinit var binding: FragmentPdfResultGenerationBinding
    lateinit var viewModelMain: MainViewModel
    lateinit var raceData: RaceModel
    lateinit var pref: AppPreferences
    /**
     * Set only by a successful 1000 result; while it is null, generate stops with "Please select a
     * logo for center", even if a logo is already displayed from clubIconUrl.
     */
    private var pickedImageUri: Uri? = null
    private var alertDialog: AlertDialog? = null
    /**
     * Bytes of the most recent successful generation, kept between the generate click and the 1001
     * result; each new generation replaces them.
     */
    private var reportBytes: ByteArray? = null
    /**
     * Kept so onDestroyView can detach the same listener from the same Clubs/<clubID>/Info path.
     */
    private var clubInfoListener: ValueEventListener? = null
    var database = FirebaseHolder.database
    var storage = FirebaseStorage.getInstance()

    /**
     * Maps display label to stored code; the preference keeps the code and onActivityCreated maps
     * it back, e.g. stored "mins" shows "Minutes with 2 decimal points".
     */
    val timeUnitOptions = mapOf(

        "Minutes with 2 decimal points" to "mins",
        "Hours:Minutes:Seconds" to "hrs"

    )


    private var lastRaceName = ""
    private var lastClubId = ""
    private var lastLocation = ""
    private var lastTitle = ""
    private var defaultPoints = 10
    /**
     * Overwritten from the form on each generate click; 10 here matches the fallback used when the
     * points field is empty.
     */
    private var points = 10
    private var velocityDecimal = 4
    private var clubType = ""
    private var unusedText = ""
    private var displayLocation = ""
    /**
     * Mirrors the check box and the "ringYear" preference, which defaults to true when nothing has
     * been stored.
     */
    private var ringYear = true
    private var timeTakenUnit = "hrs"

    // app.race.ui2.PopupMenuItemListener (kind 0): the time-unit labels and their codes, and the code picked,
    // kept as timeTakenUnit and saved for the next report.
    @JvmField val unitMap: Map<String, String> = timeUnitOptions
    /**
     * The setter writes the code to preferences at once with apply(), so it needs an attached
     * fragment, because requireContext() throws otherwise.
     */
    var selectedUnit: String
        get() = timeTakenUnit
        set(value) {
            timeTakenUnit = value
            requireContext().getSharedPreferences("RaceManagerSP", Context.MODE_PRIVATE).edit()
                .putString("timeTakenUnit", timeTakenUnit).apply()
        }

    companion object {
        /** Read (and discarded) by app.race.ui2.PopupMenuItemListener. */
        const val NO_FLAGS = 0
    }

    /**
     * On API 23 and up the picker opens only when both CAMERA and WRITE_EXTERNAL_STORAGE are
     * granted, otherwise both are requested; below 23 there are no runtime permissions, so it
     * opens directly.
     */
    private fun pickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    android.Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                // Request code 1000 routes the chosen image to the logo branch of
                // onActivityResult; the permission request reuses the same number.
                startActivityForResult(Intent.createChooser(intent, "pick an image"), 1000)
            } else {
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 1000
                )
            }
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(Intent.createChooser(intent, "pick an image"), 1000)
        }
    }

    // Adds up the view's position within each parent until the scroll view is reached
    private fun accumulateOffset(
        scrollView: ViewGroup,
        viewToShow: ViewParent,
        currentView: View,
        currentOffset: Point
    ) {
        // scrollView must be an ancestor of the view; otherwise the climb reaches a parent that is
        // not a ViewGroup and this cast throws.
        val currentViewParent = viewToShow as ViewGroup
        currentOffset.x += currentView.left
        currentOffset.y += currentView.top

        // The check comes after adding, so the child sitting directly in the scroll view adds its
        // offset. Example: a field at top 40 inside a layout at top 300 gives y = 340.
        if (currentViewParent == scrollView)
            return

        accumulateOffset(scrollView, currentViewParent.parent, currentViewParent, currentOffset)
    }

    private fun showMessage(message: String) {
        // Has no buttons; it closes through the default cancel behaviour, by back or a tap
        // outside.
        val errorDialog = AlertDialog.Builder(requireContext())
            .setMessage(message)
            .create()
        errorDialog.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // viewModelMain is assigned only when an activity is attached, and race.value!! below
            // throws if the view model has no race yet.
            viewModelMain = ViewModelProvider(it).get(MainViewModel::class.java)
        }
        database = FirebaseHolder.database
        storage = FirebaseStorage.getInstance()

        raceData = viewModelMain.race.value!!
        // Read once here and captured by the listener, so a stored picture overrides the club icon
        // in both branches.
        var clubPic =
            requireContext().getSharedPreferences("RaceManagerSP", Context.MODE_PRIVATE).getString("clubPic", "")


        if (raceData.clubID.isNotEmpty()) {
            // Clubs with an ID take their name and icon from the database; others get clubType
            // "open" and the name from raceData.club.
            this.clubType = raceData.clubID
            // addValueEventListener stays attached while the view exists, so every later change to
            // the club info rewrites the name and logo. A missing Info node makes snapshot.getValue
            // return null and the !! throw.
            clubInfoListener = object :
                ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    val model = snapshot.getValue(ClubInfoModel::class.java)!!
                    binding.clubNameEditText.setText(model.fullname)
                    clubIconUrl = if (clubPic.isNullOrEmpty()) model.icon else clubPic
                    Glide.with(requireActivity()).load(clubIconUrl).into(binding.clubLogoImageView)

                }

            }.also { database.child("Clubs/${raceData.clubID}/Info").addValueEventListener(it) }
        } else {
            this.clubType = "open"
            binding.clubNameEditText.setText(raceData.club)
            if (!clubPic.isNullOrEmpty()) {
                clubIconUrl = clubPic
                Glide.with(requireActivity()).load(clubIconUrl).into(binding.clubLogoImageView)

            }
        }

        ringYear = requireContext().getSharedPreferences("RaceManagerSP", Context.MODE_PRIVATE)
            .getBoolean("ringYear", true)

        binding.ringYearCheckBox.isChecked = ringYear

        timeTakenUnit = requireContext().getSharedPreferences("RaceManagerSP", Context.MODE_PRIVATE)
            .getString("timeTakenUnit", "hrs")!!
        // Finds the label for the stored code; an unknown code finds nothing and shows
        // "Hours:Minutes:Seconds", while timeTakenUnit keeps the unknown code.
        val selectedKey =
            timeUnitOptions.filterValues { it == timeTakenUnit } // Filter by matching value
                .keys.takeIf { it.isNotEmpty() } // Check if the result is not empty
                ?: mapOf("Hours:Minutes:Seconds" to "hrs").keys // Use default map's keys if no match

        binding.timeUnitText.setText(selectedKey.first())


        binding.raceNameEditText.setText(raceData.name)
        var title = viewModelMain.title.value!!
        // A non-empty title is shown uppercased in the default locale; an empty one shows "OPEN".
        if (title.isNotEmpty()) binding.titleEditText.setText(
            viewModelMain.title.value!!.uppercase(Locale.getDefault())
        ) else binding.titleEditText.setText("OPEN")
        binding.locationEditText.setText(raceData.displaylocation)

        // Each change to displayLocation overwrites the location field, replacing anything the
        // user typed.
        viewModelMain.displayLocation.observeValue(viewLifecycleOwner) {
            binding.locationEditText.setText(viewModelMain.displayLocation.value)
        }

        // The same pair runs again in the click handler just before getPdf reads raceResults,
        // participants and the other lists.
        viewModelMain.refresh()
        viewModelMain.load()
        // The fields are prefilled from pref.prefs with fallbacks of 4, 15 and 10 when a key is
        // missing.
        binding.velocityDecimalEditText.setText(pref.prefs.getInt("velocityDecimal", 4).toString())
        binding.resultCountEditText.setText(pref.prefs.getInt("resultCount", 15).toString())
        binding.pointsEditText.setText(pref.prefs.getInt("points", 10).toString())

        binding.generateButton.setOnClickListener {


            // Checks run in order (race name, location, then title); only the first empty field is
            // scrolled to and reported.
            if (binding.raceNameEditText.text.toString().isEmpty()) {
                scrollToView(binding.raceNameEditText)
                showMessage("Please enter the Title")
            } else if (binding.locationEditText.text.toString().isEmpty()) {
                scrollToView(binding.locationEditText)
                showMessage("Please enter the Location")
            } else if (binding.titleEditText.text.toString().isEmpty()) {
                scrollToView(binding.titleEditText)
                showMessage("Please enter the Name")
            } else {

                // An empty field means 15, and non-numeric text makes toInt() throw. The count is
                // stored only when above 1, so entering 0 uses 0 for this report but keeps the
                // earlier stored value.
                val result_count = if (binding.resultCountEditText.text.toString()
                        .isNotEmpty()
                ) binding.resultCountEditText.text.toString().toInt() else 15
                if (result_count > 1) requireContext().getSharedPreferences("RaceManagerSP", Context.MODE_PRIVATE)
                    .edit().putInt("resultCount", result_count).apply()

                points =
                    if (binding.pointsEditText.text.toString().isNotEmpty()) binding.pointsEditText.text.toString()
                        .toInt() else 10
                // Points and velocityDecimal are stored only when positive, though a zero or
                // negative value still goes into this report.
                if (points > 0) requireContext().getSharedPreferences("RaceManagerSP", Context.MODE_PRIVATE)
                    .edit().putInt("points", points).apply()

                velocityDecimal = if (binding.velocityDecimalEditText.text.toString()
                        .isNotEmpty()
                ) binding.velocityDecimalEditText.text.toString().toInt() else 4
                if (velocityDecimal > 0) requireContext().getSharedPreferences("RaceManagerSP", Context.MODE_PRIVATE)
                    .edit().putInt("velocityDecimal", velocityDecimal).apply()
                viewModelMain.refresh()
                viewModelMain.load()
                pickedImageUri?.let {
                    val reportData =
                        Statics().getPdf(
                            viewModelMain.raceResults!!,
                            viewModelMain.participants,
                            viewModelMain.uniquePositions,
                            viewModelMain.participantsDisplay,
                            result_count, points,


                            velocityDecimal, viewModelMain.race.value, binding.raceNameEditText.text.toString(),
                            binding.titleEditText.text.toString(),
                            binding.timeUnitText.text.toString(),
                            binding.locationEditText.text.toString(),
                            binding.ringYearCheckBox.isChecked,
                            it, requireContext().filesDir
                        )

                    // getPdf signals failure with null, and then no save dialog opens.
                    if (reportData == null) {
                        showMessage("Failed at some point, check logs for exact error")
                        return@setOnClickListener
                    } else {
                        // ACTION_CREATE_DOCUMENT exists only from API 19 (KITKAT).
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            reportBytes = reportData.pdf
                            lastTitle = binding.titleEditText.text.toString()
                            lastRaceName = binding.raceNameEditText.text.toString()
                            // Spaces become underscores and dots are removed. Example: title "Club
                            // Cup." and race "Race 1" give "Club_Cup-Race_1.pdf".
                            val name = "${
                                lastTitle.replace(" ", "_").replace(".", "")
                            }-${
                                lastRaceName.replace(" ", "_").replace(".", "")
                            }.pdf"

                            // Keeps only the text after the last slash, so a slash typed into the
                            // title or race name does not reach the suggested name; the name is
                            // then cut to 256 characters.
                            val fileName =
                                name?.split("/")?.last() ?: reportData.title ?: "Doc.pdf"

                            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                            intent.addCategory(Intent.CATEGORY_OPENABLE)
                            intent.type = "application/pdf"
                            intent.putExtra(
                                Intent.EXTRA_TITLE,
                                StringUtils.truncate(fileName, 256)
                            )
                            // Request code 1001 routes the chosen document URI to the write branch
                            // of onActivityResult.
                            startActivityForResult(intent, 1001)
                        } else {
                            showMessage("Api version not supported")
                        }
                    }

                } ?: showMessage("Please select a logo for center")
            }
        }








        binding.clubLogoImageView.setOnClickListener { pickImage() }


        binding.ringYearLayout.setOnClickListener {
            // The row toggles the box, and the new state is stored at once rather than at
            // generation.
            ringYear = !binding.ringYearCheckBox.isChecked
            binding.ringYearCheckBox.isChecked = ringYear
            requireContext().getSharedPreferences("RaceManagerSP", Context.MODE_PRIVATE)
                .edit().putBoolean("ringYear", ringYear).apply()
        }
        // Any kind above 2 opens the unit menu; PopupMenuItemListener 0 keeps the choice.
        binding.timeUnitText.setOnClickListener(PdfResultClickListener(this, 3))

    }

    /**
     * Scrolls so the field's accumulated top lands at the top of the view, over 250 ms. The
     * horizontal delta, 0 - scrollX, returns to x = 0.
     */
    private fun scrollToView(editTextInputLayout: View) {
        val scrollView = binding.resultScrollView
        var offset = Point()
        accumulateOffset(scrollView, editTextInputLayout.parent, editTextInputLayout, offset)
        scrollView.smoothScrollBy(
            0 - (scrollView.scrollX),
            offset.y - (scrollView.scrollY),
            250
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks or saves return no OK result, so the previous logo and report stay as
        // they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1000) {
                try {
                    val sourceUri = data.data
                    // Resolves the content URI to a file path, and a null path throws.
                    // ImageRequest then compresses that file with quality set to 60 before
                    // automatic() runs.
                    val jpgpath =
                        PathResolver().getPath(requireContext(), sourceUri!!)
                    val imageRequest = ImageRequest(
                        requireContext(),
                        ImageSource(
                            File(
                                jpgpath!!
                            )
                        ),
                        null
                    )
                    imageRequest.quality = 60
                    val compressedImage = imageRequest.automatic { }

                    // Stays unchanged if any earlier step throws, because the catch below only
                    // shows a toast.
                    pickedImageUri = Uri.fromFile(compressedImage.toFile())
                    val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                        activity?.contentResolver,
                        pickedImageUri
                    )
                    binding.clubLogoImageView.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    Toast.makeText(requireActivity(), e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            } else if (requestCode == 1001) {
                data.data?.also { documentUri ->
                    if (reportBytes == null) {
                        showMessage("Report is empty")
                        return
                    }
                    val inputStream = requireActivity().contentResolver.openOutputStream(
                        documentUri
                    )

                    if (inputStream != null) {

                        // The stream is closed right after the write; the bytes stay in
                        // reportBytes, so a later save without a new generation writes the same
                        // report.
                        inputStream.write(reportBytes)
                        inputStream.close()
                        val message = "What to do with it?"

                        // Not cancelable, so the dialog ends only through Open, Share or Dismiss.
                        AlertDialog.Builder(requireActivity())
                            .setTitle("Report Generated")
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Open") { _, _ ->
                                val viewIntent = Intent(Intent.ACTION_VIEW)
                                viewIntent.setDataAndType(documentUri, "application/pdf")
                                // Lets the viewer app read the document URI, which this app
                                // received from the document picker.
                                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                startActivity(viewIntent)
                            }
                            .setNeutralButton("Share") { _, _ ->
                                val shareIntent = Intent(Intent.ACTION_SEND)
                                shareIntent.type = "application/pdf"
                                shareIntent.putExtra(Intent.EXTRA_STREAM, documentUri)
                                // Grants the chosen share target read access to the same document
                                // URI.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                startActivity(Intent.createChooser(shareIntent, null))
                            }
                            .setNegativeButton("Dismiss") { dialog, _ ->
                                dialog.dismiss()
                            }
                            .create()
                            .show()

                    } else {
                        showMessage("Output filename selected is not correct")

                    }

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sets binding and pref before onActivityCreated, which uses both and fails on an
        // uninitialised lateinit otherwise.
        binding = FragmentPdfResultGenerationBinding.inflate(inflater, container, false)
        pref = AppPreferences(requireContext())
        return binding.root
    }

    override fun onDestroyView() {
        // The listener exists only for clubs with an ID, so for open clubs or a failed setup the
        // let body does not run.
        clubInfoListener?.let { database.child("Clubs/${raceData.clubID}/Info").removeEventListener(it) }
        clubInfoListener = null
        super.onDestroyView()
    }
}
