package app.club.ui

import android.content.DialogInterface
import androidx.navigation.fragment.NavHostFragment
import com.dranolix.racemanager.club.ClubLicenseManagment

/**
 * Dismissal of the "License Upgrading Success" dialog (kind 2): the licence screen closes and the
 * club home shows again.
 */
class LicenseDismissListener(private val fragment: ClubLicenseManagment, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        if (fragment.isAdded) NavHostFragment.findNavController(fragment).popBackStack()
    }
}
