package com.dranolix.racemanager.mainUI.profile

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.dispatch2.TimeOffsets
import app.support2.FirebaseDatabaseHolder
import com.dranolix.racemanager.R

/**
 * Licence page (nav licenseFragment2), reached from the profile behind Passwords/LicensePass and
 * from a club's info page (args clubName, clubID). It writes a licence key
 * License/<key> = {clubid, date, count}, which the club's licence management redeems: date is the
 * server time the licence runs to, count the number of members it covers.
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
        val clubIdInput = view.findViewById<EditText>(R.id.mainui_license_club_id)!!
        val countInput = view.findViewById<EditText>(R.id.mainui_license_count)!!
        val daysInput = view.findViewById<EditText>(R.id.mainui_license_days)!!
        val keyText = view.findViewById<TextView>(R.id.mainui_license_key)!!
        view.findViewById<TextView>(R.id.mainui_license_club_name)!!.text = arguments?.getString("clubName") ?: ""
        arguments?.getString("clubID")?.let { clubIdInput.setText(it) }

        view.findViewById<Button>(R.id.mainui_license_create)!!.setOnClickListener {
            val clubId = clubIdInput.text.toString().trim()
            val count = countInput.text.toString().toIntOrNull()
            val days = daysInput.text.toString().toLongOrNull()
            if (clubId.isEmpty() || count == null || count <= 0 || days == null || days <= 0) {
                Toast.makeText(requireContext(), "Enter club id, count and days", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Licence dates are server times, like the keyOut times they are compared with.
            val now = TimeOffsets.getOffset(requireContext()) + SystemClock.elapsedRealtime()
            val ref = FirebaseDatabaseHolder.database.getReference("License").push()
            val key = ref.key ?: return@setOnClickListener
            ref.setValue(mapOf("clubid" to clubId, "date" to now + days * 86400000L, "count" to count))
                .addOnSuccessListener { if (view.isAttachedToWindow || isAdded) keyText.text = key }
                .addOnFailureListener { Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show() }
        }
    }
}
