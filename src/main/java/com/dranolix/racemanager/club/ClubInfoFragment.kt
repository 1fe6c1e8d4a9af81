/*
 * Shows a club's main screen from the activity-scoped ClubViewModel. onCreateView inflates the
 * binding and turns on the options menu. onActivityCreated then builds the admin list adapter,
 * attaches ClubInfoObserver to the member list and the club data, and gives each button a
 * ClubInfoClickListener told apart by an integer. Pending image-capture state is snapshotted by
 * saveState into savedState, written under "raceMainState", and read back only when savedState is
 * null. onActivityResult compresses a picked image and uploads it to Firebase Storage as the club
 * icon, while the options menu shares the link, leaves the club, rebuilds a short dynamic link,
 * rewrites membership flags or prompts for a phone number.
 */
package com.dranolix.racemanager.club

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.SPreference

import scheduling.DynamicLinkBuilder

import app.wrapper.GpsReceiver

import app.support2.AllowedPhoneNumbers

import app.databinding.ClubBindingBase

import adapters.AdminListAdapter

import app.club.ui.ClubImageFiles as AppInterop

import app.club.ui.ClubViewModel
import app.club.ui.ClubInfoObserver
import app.club.ui.ClubInfoClickListener
import app.club.ui.ClubLeaveClickListener
import app.club.ui.DialogClickHandler
import app.club.ui.ClubResultListener as ShortLinkListener

import app.support2.FirebaseDatabaseHolder

import app.listeners.DialogDismissListener

import com.google.firebase.remoteconfig.FirebaseRemoteConfig as AppConfigHolder

import club.dortara.RaceActionCallbacks as AdminItemListener

import compress.ImageCompression
import compression.CompressionExecutor
import defaults.CompressionDefaults

import callbacks.UploadSuccessListener

import java.io.File
import java.util.UUID

class ClubInfoFragment : Fragment() {
    companion object {
        const val DEFAULT_CODE = 0
        const val ZERO_VALUE = 0
    }

    lateinit var binding: ClubBindingBase
    lateinit var adapter: AdminListAdapter

    /**
     * Created in onActivityCreated, which runs before onResume registers it; it is registered only
     * between onResume and onPause.
     */
    private lateinit var GPSbroadcastReceiver: GpsReceiver
    private var photoUri :Uri?=  null
    private var isUploadPending=false
    private var photoLat =0.0
    private var photoLon=0.0
    /**
     * Only the restore in onActivityCreated assigns this inside the class, and whether it is
     * non-null decides if saveState writes the capture fields at all.
     */
    private  var capturedImageUri: Uri?= null
    /**
     * Holds the snapshot taken in onDestroyView or onSaveInstanceState; while it is non-null
     * onActivityCreated skips reading savedInstanceState, and it is then cleared so the next save
     * builds a fresh bundle.
     */
    private var savedState: Bundle? = null
    /**
     * onActivityResult uploads only when this equals 101; it starts at 100 and is saved and
     * restored together with the capture uri.
     */
    var imageCaptureCode = 100
    /**
     * The getter is renamed on the JVM so that the explicit getViewModel() at the end of the class
     * does not clash with the property's generated getter; activityViewModels shares one
     * ClubViewModel with the host activity and its other fragments.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: ClubViewModel by activityViewModels()
    /**
     * This one instance goes to the admin list adapter and is also exposed as raceActionCallbacks.
     */
    private val adminListener = AdminItemListener(0, this)
    /** Listener ClubInfoObserver hands to the members list; location updates start once per view model. */
    @JvmField val raceActionCallbacks = adminListener
    @JvmField var locationRequested = false



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        GPSbroadcastReceiver = GpsReceiver(this, 7)


        viewModel.screenTitle.value = "Main"
        // The admin flag must already be set in the view model or the !! throws; it is read once,
        // so the adapter does not follow later changes to it.
        val isadmin = viewModel.isAdmin.value!!
        adapter = AdminListAdapter(adminListener,isadmin, viewModel.adminList)

        binding.mainClubRecycle.adapter = adapter


        // Both observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and re-added on each onActivityCreated.
        viewModel.memberList.observe(viewLifecycleOwner, ClubInfoObserver(this, 0))
        // For example, after process recreation savedState is null and the bundle holds a uri
        // string, so coordinates, code, uri and club data are restored, and clubData is pushed
        // before its observer is attached below.
        if (savedState == null) {
            // check if we have a Bundle saved from a previous
            // configuration change:
            val restoredData = savedInstanceState?.getBundle("raceMainState")

            if (restoredData != null) {

                // if the state is not null restore data

                val ls = restoredData.getString("capturedImageUri")
                // saveState writes a null uri string when nothing is pending, so the other keys
                // are read only when a uri is present.
                if (ls != null) {
                    photoLat = restoredData.getDouble("photoLat")
                    photoLon = restoredData.getDouble("photoLon")
                    imageCaptureCode =restoredData.getInt("IMAGE_CAPTURE_CODE")
                    capturedImageUri= Uri.parse(ls)
                    viewModel.clubData.value=restoredData.getParcelable("clubData")
                }
            }
        }
        savedState = null
        viewModel.clubData.observe(viewLifecycleOwner, ClubInfoObserver(this, 1))
        binding.showMoreParti.setOnClickListener(ClubInfoClickListener(this,2))
        val gpsAcc_limit =  AppConfigHolder.getInstance().getString("LocationAccuracy").toFloat()
        val phoneNUmAuth = AllowedPhoneNumbers.checkCurrentUserAllowed()
        // Only users passing AllowedPhoneNumbers see the create-licence button, though its click
        // listener is still attached below.
        binding.createLicense.visibility=if (phoneNUmAuth) View.VISIBLE else View.GONE
        binding.joinClub.setOnClickListener(ClubInfoClickListener(this,3))
        binding.iconEdit.setOnClickListener(ClubInfoClickListener(this,4))
        binding.viewRequest.setOnClickListener(ClubInfoClickListener(this,5))
        binding.viewLoft.setOnClickListener(ClubInfoClickListener(this,6))
        binding.viewHistory.setOnClickListener(ClubInfoClickListener(this,7))
        binding.viewYearResult.setOnClickListener(ClubInfoClickListener(this,8))
        binding.createRace.setOnClickListener(ClubInfoClickListener(this,9))
        binding.giveLicense.setOnClickListener(ClubInfoClickListener(this,0))
        binding.createLicense.setOnClickListener(ClubInfoClickListener(this,1))
    }
    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val sPreference = SPreference(requireActivity())
        val utcTime = sPreference.getTD()
        val currentDate = SystemClock.elapsedRealtime()
        var imageUri:Uri? =null
        var uid = String()
        // Any result other than -1 (Activity.RESULT_OK), including a cancel, shows the toast and
        // returns before the capture code is checked.
        if (resultCode != -1) {
            Toast.makeText(requireContext(), "Image Not Uploaded", Toast.LENGTH_SHORT).show()
            return
        }
        // 101 marks a picked image that has to be compressed and uploaded as the club icon
        if (imageCaptureCode == 101 && data != null) {
            photoUri = data.data
            // A uri with no resolvable file path shows the toast and stops.
            val p = AppInterop.getFilePath(requireContext(), photoUri!!)
            if (p == null) {
                Toast.makeText(requireContext(), "Image Not Uploaded", Toast.LENGTH_SHORT).show()
                return
            }

            // The picked file is compressed at quality 10, and photoUri is replaced by a file uri
            // of the result, so the compressed copy is what gets uploaded.
            val compressionRequest = ImageCompression.prepare(requireContext(), File(p))
            compressionRequest.quality = 10
            val compressedImageFile = CompressionExecutor.execute(compressionRequest, CompressionDefaults.DEFAULT).resultFile()

            photoUri = Uri.fromFile(compressedImageFile)
            val bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, photoUri)

            val clubData = viewModel.clubData
            val uploadUri = photoUri
            // a club without an icon gets a new file, otherwise the existing icon is overwritten
            val storageRef: StorageReference = if (clubData.value!!.icon.isEmpty()) {
                FirebaseStorage.getInstance().getReference("/images/ClubPic/" + UUID.randomUUID().toString())
            } else {
                FirebaseStorage.getInstance().getReferenceFromUrl(clubData.value!!.icon)
            }
            val uploadTask: UploadTask = storageRef.putFile(uploadUri!!)
            // The upload runs asynchronously; only success is handled, by UploadSuccessListener
            // with the storage reference and view model, and no failure listener is attached here.
            uploadTask.addOnSuccessListener(UploadSuccessListener(9, storageRef, viewModel))
        }

    }

    @SuppressLint("MissingSuperCall", "MissingSuperCall")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The inflated menu must contain all three ids, since findItem returns null for a missing
        // one and the setVisible calls would then throw.
        inflater.inflate(R.menu.cluboptionmenu, menu)
        val refreshmenu=menu.findItem(R.id.cluboptionRefresh)
        val recreateDynamicLink=menu.findItem(R.id.recreateDynamicLink)
        val add_parti_name=menu.findItem(R.id.add_parti_name)
        // These items show only for the allowed numbers.
        val allowed = AllowedPhoneNumbers.checkCurrentUserAllowed()
        refreshmenu.setVisible(allowed)
        recreateDynamicLink.setVisible(allowed)
        add_parti_name.setVisible(allowed)

    }
    @SuppressLint("MissingSuperCall")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root;
        // setHasOptionsMenu(true) is what makes the two menu callbacks run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_club_info,container,false)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The snapshot is kept so that a later onSaveInstanceState, after the view is gone, reuses
        // it instead of building another.
        savedState = saveState()
    }

    @SuppressLint("MissingSuperCall")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        // Sharing is skipped silently when no club is loaded; the chooser gets a null title.
        if (id == R.id.cluboptionshare) {
            if(viewModel.clubData.value!=null) {
                val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        viewModel.clubData.value!!.link
                    )
                }
                startActivity(Intent.createChooser(sharingIntent, null))
            }
        }else if (id == R.id.cluboptionleave) {
            // Only non-owners get the confirmation dialog; for an owner the item does nothing, and
            // an unset isOwner makes the !! throw.
            if(!viewModel.isOwner.value!!){
                val dialog: AlertDialog = AlertDialog.Builder(activity)
                    .setTitle("Confirmation Dialog")
                    .setMessage("Do you want to Quit this club?")
                    .setPositiveButton(
                        "Yes",
                        ClubLeaveClickListener(this,0)
                    )
                    .setNegativeButton( "No") { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }.create()
                dialog.show()
            }
        }else if (id == R.id.recreateDynamicLink) {
                val appConfig= AppConfigHolder.getInstance()
                val clubid =viewModel.clubId
                val product      =  FirebaseDatabaseHolder.database.getReference("/Clubs/"+ clubid)

                val icon = viewModel.clubData.value!!.icon

                val playStoreUrl = appConfig.getString("UpdateURL")
                val linkBuilder = Uri.Builder()
                    .scheme("https")
                    .authority("www.clubapp.example")
                    .appendPath("Data")
                    .appendQueryParameter("Type", "Groups")
                    .appendQueryParameter("id", clubid)
                val deep_link = linkBuilder.build()
                val dl = DynamicLinkBuilder(FirebaseDynamicLinks.getInstance())
                dl.parameters.putParcelable("link", deep_link)
                dl.applyDomainPrefix()
                // Open links with the Android Application.
                val parameters = Bundle().apply {
                    // The fallback link is URL that should be open on devices that do not support
                    // the Android App
                    // 10105 is the minimum version code for the app
                    putString("apn", "com.dranolix.racemanager")
                    putParcelable("afl", Uri.parse(playStoreUrl))
                    putInt("amv", 10105)
                }
                dl.parameters.putAll(parameters)

                val socials = Bundle().apply {
                    // The title, description and image url are used when dynamic links are shared
                    // on social platforms like Facebook, SMS, email, etc.
                    putString("st", viewModel.clubData.value!!.fullname)
                    putString("sd", "You are Welcomed to Join this club")
                    putParcelable("si", Uri.parse(icon))
                }
                dl.parameters.putAll(socials)

                // On success the short link is handed to ShortLinkListener; a failure shows
                // a toast.
                dl.buildShortLink()
                    .addOnSuccessListener(ShortLinkListener(viewModel, 0))
                    .addOnFailureListener {
                        // context is null-checked because the fragment may be detached by the time
                        // the task fails.
                        context?.let { ctx ->
                            Toast.makeText(ctx, "Link Not Created", Toast.LENGTH_SHORT).show()
                        }
                    }

        }
        else if (id == R.id.cluboptionRefresh) {


            val rootNode    = FirebaseDatabaseHolder.database
            val product      =  rootNode.getReference("UsersInClubs")

            // Each member gets UsersInClubs/<uid>/<clubId> set to true; with members u1 and u2 in
            // club c9 both u1/c9 and u2/c9 become true, and repeating the action writes the same
            // values again.
            for(uid in viewModel.members.keys) {
                product.child(uid).child(viewModel.clubId)
                    .setValue(true)
            }
        }
        else if (id == R.id.add_parti_name) {
            // Create an AlertDialog.Builder instance
            val builder = AlertDialog.Builder(requireContext())

            // Set the dialog title
            builder.setTitle("Enter phone number")

            // Create an EditText instance to get the user input
            val inputET = EditText(requireContext()).apply {
                // The EditText itself, not its current text, is passed to DialogClickHandler, so
                // what the user types after the dialog opens is available to it.
                inputType = InputType.TYPE_CLASS_NUMBER
                setText("+91")
            }

            // Add the EditText instance to the dialog builder
            builder.setView(inputET)

            // Set the dialog positive button click listener
            builder.setPositiveButton("OK",DialogClickHandler(0,inputET,this))

            // Set the dialog negative button click listener
            builder.setNegativeButton("Cancel", DialogDismissListener(4))

            // Create and display the dialog
            builder.show()
        }

        // false is returned even for handled items, so the selection also continues to the
        // activity and other fragments.
        return false
    }

    override fun onPause() {
        super.onPause()
        requireContext().unregisterReceiver(GPSbroadcastReceiver)
    }
    override fun onResume() {
        super.onResume()
        // The receiver listens for location-provider changes only while the fragment is resumed,
        // matching the unregister in onPause.
        requireContext().registerReceiver(GPSbroadcastReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
    }
    /**
     * A snapshot already made by onDestroyView is reused; otherwise one is built here, and it is
     * stored under "raceMainState" for onActivityCreated.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        // Save the state of all variables

        if (savedState == null)
            savedState = saveState()

        bundle.putBundle("raceMainState", savedState)
    }

    fun showMessage(message: String) {
    val dialog: AlertDialog = AlertDialog.Builder(requireActivity())
        .setMessage(message)
        .setNegativeButton("Ok", DialogDismissListener(5))
        .create()
    dialog.show()
}
    /**
     * With no capture uri the bundle holds only a null "capturedImageUri", which the restore
     * treats as nothing to do; otherwise coordinates, code, uri string and club data are written,
     * and an empty clubData makes the !! throw.
     */
    fun saveState(): Bundle? {

        val bundle =Bundle()

        // Save all member variables to the bundle

        if(capturedImageUri!=null) {
            bundle.putDouble("photoLat",photoLat)
            bundle.putDouble("photoLon",photoLon)
            bundle.putInt("IMAGE_CAPTURE_CODE",imageCaptureCode)
            bundle.putString("capturedImageUri", capturedImageUri.toString())
            bundle.putParcelable("clubData", viewModel.clubData.value!!)
        }
        else{
            bundle.putString("capturedImageUri",null)
        }
        return bundle
    }

    fun getViewModel(): ClubViewModel = viewModel
}
