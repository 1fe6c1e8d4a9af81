package brivinia

import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dranolix.racemanager.R
import com.dranolix.racemanager.races.settings.BriviNiaFragment

/** NavController.navigate(actionId, args) for the settings screen's preference clicks. */
fun navigate(navController: NavController, actionId: Int, args: Bundle?) = navController.navigate(actionId, args)

/** OK of the allowed-distance dialog: stores the entered distance (BriviNiaFragment.DISTANCE_FLAG). */
class ItemLongClickListener(private val fragment: BriviNiaFragment, private val editText: EditText) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.applyEditedValue(editText, BriviNiaFragment.DISTANCE_FLAG)
    }
}

/** Cancel of the first-place points dialog: closes the dialog. */
class RankActionItemClickListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}

/**
 * Kind 0: the velocity unit list (1-based Info/velocityUnit: Mts/Min, Km/Hr, Mts/Sec), closing the
 * dialog. Kind 1: "Customize" opens the points table.
 */
class ItemClickListener(private val fragment: BriviNiaFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0) {
            fragment.raceViewModel.raceRef.child("Info").child("velocityUnit").setValue(which + 1)
            dialog?.dismiss()
        } else {
            NavHostFragment.findNavController(fragment).navigate(
                R.id.action_briviNiaFragment_to_pointsTableFragment,
                Bundle().apply { putBoolean("fromReport", false) }
            )
        }
    }
}
