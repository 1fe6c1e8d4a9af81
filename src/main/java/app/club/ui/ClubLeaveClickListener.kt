package app.club.ui

import android.content.DialogInterface
import com.dranolix.racemanager.club.ClubInfoFragment

/**
 * "Yes" of ClubInfoFragment's leave-club confirmation (kind 0): the user is removed from the
 * club's participants and club index (ClubViewModel.removeUser) and the club screen closes.
 */
class ClubLeaveClickListener(private val fragment: ClubInfoFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = fragment.getViewModel()
        viewModel.removeUser(viewModel.currentUserId)
        dialog.dismiss()
        fragment.requireActivity().finish()
    }
}
