package com.dranolix.racemanager.mainUI.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranolix.racemanager.R

/**
 * Licence page (nav licenseFragment2), reached from the profile behind Passwords/LicensePass and
 * from a club's info page (args clubName, clubID). It shows the club it was opened for; licence
 * keys (License/<key>) come from outside the app.
 */
class LicenseFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mainui_license, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.mainui_license_club_name)!!.text = arguments?.getString("clubName") ?: ""
    }
}
