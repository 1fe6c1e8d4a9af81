/*
 * Runs the club licence screen on the activity's shared ClubViewModel. onActivityCreated sets the
 * title, installs an empty MixedListAdapter, attaches LicenseListObserver to the licences and
 * hides the detail views until a key is looked up. The final OK button first calls syncSelection
 * to copy the lookup fields, then runs LicenseClickHandler with kind 1. setContentVisibility
 * clears the synced flag, so each new lookup is copied once.
 */
package com.dranolix.racemanager.club

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.dranolix.racemanager.R

import app.club.ui.ClubViewModel
import app.club.ui.LicenseClickHandler

import app.databinding.AbstractLicenseBinding

import adapters.MixedListAdapter

import app.listeners.DialogDismissListener

import observers.LicenseListObserver

import java.util.ArrayList

class ClubLicenseManagment : Fragment() {
    companion object {

        const val DEFAULT_CODE = 0
        const val DEFAULT_INT = 0
    }
    lateinit var viewModelMain: ClubViewModel
    lateinit var binding: AbstractLicenseBinding
    private var viewType = 0
    private val items = ArrayList<Any>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the fragment has no activity, viewModelMain stays uninitialised and the next line
        // throws UninitializedPropertyAccessException.
        activity?.let {
            viewModelMain = ViewModelProvider(it).get(ClubViewModel::class.java)
        }
        viewModelMain.screenTitle.value = "License"
        // The list starts empty; the adapter is only a local here, so its contents change through
        // binding.licenseList.adapter.
        val adapter = MixedListAdapter(2, emptyList<Any>())

        binding.licenseList.adapter = adapter
        viewModelMain.licenses.observe(viewLifecycleOwner, LicenseListObserver(this, 9))

        setLicenseViewsVisibility(View.GONE)
        binding.licenseButton.setOnClickListener(LicenseClickHandler(this,0))
        // syncSelection must run first because the handler reads the copied fields; repeated taps
        // reuse the first copy until setContentVisibility resets it.
        binding.licenseFinalOk.setOnClickListener { syncSelection(); LicenseClickHandler(this,1).onClick(it) }

    }
    private var licenseName: String? = null
    @JvmField var licenseCount: Int? = null
    @JvmField var licenseId: String? = null
    @SuppressLint("MissingSuperCall")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_club_license_managment,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * The five detail views are always shown or hidden together.
     */
    fun setLicenseViewsVisibility(visible:Int) {
        binding.licenseList.visibility =  visible
        binding.licenseFinalOk.visibility =  visible
        binding.reqLicense.visibility =  visible
        binding.totalUser.visibility =  visible
        binding.upLicenseCount.visibility =  visible
    }

    fun showMessage(message: String) {
        val dialog: AlertDialog = AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setNegativeButton("Ok", DialogDismissListener(11))
            .create()
        dialog.show()
    }

    // State of the licence key being redeemed. SwitchedValueListener (kind 4) fills the first
    // group when a key is looked up; LicenseClickHandler (apply) reads the second group, which
    // syncSelection copies over just before it runs.
    @JvmField var availableLicenses: Int? = null
    @JvmField var licenseDate: Long? = null
    @JvmField val requiredBirds = ArrayList<Any>()
    @JvmField var requiredLicenses: Int = 0
    @JvmField var selectedLicense: Long? = null
    @JvmField var selectedKey: String? = null
    @JvmField var selectedUsers: List<Any> = emptyList()
    @JvmField var viewModel: ClubViewModel? = null
    private var synced = false

    /** Copies the looked-up key's values to the names the apply handler reads (once per lookup). */
    fun syncSelection() {
        if (synced) return
        synced = true
        // For example, with availableLicenses 5 and requiredLicenses 3, a sync leaves licenseCount
        // 5 and availableLicenses 3.
        licenseCount = availableLicenses
        // Because availableLicenses is overwritten here, a second sync after a reset with no new
        // lookup would copy the required count into licenseCount.
        availableLicenses = requiredLicenses
        selectedLicense = licenseDate
        selectedKey = licenseId
        // A copy is taken, so later changes to requiredBirds do not alter selectedUsers.
        selectedUsers = ArrayList(requiredBirds)
        viewModel = viewModelMain
    }

    /** Progress bar of the licence screen (View.VISIBLE / GONE). */
    fun setProgressVisibility(visible: Int) {
        binding.licenseProgress.visibility = visible
    }

    /** Shows or hides the looked-up key's details; a new lookup starts a new selection. */
    fun setContentVisibility(visible: Int) {
        synced = false
        setLicenseViewsVisibility(visible)
    }
}
