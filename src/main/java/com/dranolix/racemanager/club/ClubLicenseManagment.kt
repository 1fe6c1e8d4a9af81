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

/**
 * License screen for the club; its list and assign views start hidden.
 */
class ClubLicenseManagment : Fragment() {
    companion object {

        const val DEFAULT_CODE = 0
    }
    private lateinit var viewModelMain: ClubViewModel
    private lateinit var binding: AbstractLicenseBinding
    private var viewType = 0
    private val items = ArrayList<Any>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model comes from the activity, so this screen shares club state with the other
        // club fragments.
        activity?.let {
            viewModelMain = ViewModelProvider(it).get(ClubViewModel::class.java)
        }
        viewModelMain.screenTitle.value = "License"
        // The adapter starts empty; the licenses observer fills it.
        val adapter = MixedListAdapter(2, emptyList())

        binding.licenseRecycler.adapter = adapter
        viewModelMain.licenses.observe(viewLifecycleOwner, LicenseListObserver(this, 9))

        // The list, assign button, info text and title stay hidden until something calls this with
        // View.VISIBLE.
        setLicenseViewsVisibility(View.GONE)
        binding.addLicenseButton.setOnClickListener(LicenseClickHandler(this,0))
        binding.assignLicenseButton.setOnClickListener(LicenseClickHandler(this,1))

    }
    private var licenseName: String? = null
    private var licenseCount: Long? = null
    private var licenseId: Int? = null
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
     * Applies one visibility value (View.VISIBLE, INVISIBLE or GONE) to every license view at
     * once.
     */
    fun setLicenseViewsVisibility(visible:Int) {
        binding.licenseRecycler.visibility =  visible
        binding.assignLicenseButton.visibility =  visible
        binding.licenseInfoText.visibility =  visible
        binding.licenseInfoText.visibility =  visible
        binding.licenseTitle.visibility =  visible
    }

    fun showMessage(message: String) {
        val dialog: AlertDialog = AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setNegativeButton("Ok", DialogDismissListener(11))
            .create()
        dialog.show()
    }
}
