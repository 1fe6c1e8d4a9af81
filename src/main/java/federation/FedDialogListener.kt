package federation

import android.content.DialogInterface
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.support2.FirebaseDatabaseHolder
import com.dranolix.racemanager.races.federation.federationRaces.FederationRacesListFragment
import dialogs.showMessageDialog

/**
 * Dialog buttons of the federation race list. Kind 0 ("Yes" to leaving): clears this race's
 * Info/federationID and fedRaceOverallOnly. Kind 1 ("Yes" to open results only): turns the
 * only-open filter on and checks its menu item.
 */
class FedDialogListener(private val fragment: FederationRacesListFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val race = fragment.raceViewModel().raceLiveData.value ?: return
                FirebaseDatabaseHolder.database.getReference("Races").child(race.id).child("Info")
                    .updateChildren(mapOf<String, Any?>("federationID" to "", "fedRaceOverallOnly" to false))
                showMessageDialog(fragment, "Left the federation")
            }
            else -> {
                fragment.viewModel.setOnlyOpen(true)
                fragment.checkedItem.isChecked = true
            }
        }
    }

    private fun FederationRacesListFragment.raceViewModel(): rf.RaceViewModel =
        ViewModelProvider(requireActivity()).get(rf.RaceViewModel::class.java)
}
