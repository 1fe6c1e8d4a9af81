/*
 * Builds a read-only list dialog of one racer's result entries. create packs the race, user, name,
 * admin flag and velocity unit into the fragment arguments, and onCreateDialog reads them back.
 * onCreateDialog then shows a placeholder row and runs a one-time query filtered on the racer's
 * uid. The listener swaps the placeholder for one rowText line per entry, written into the adapter
 * that the dialog shows.
 */
package racemain

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import app.support2.FirebaseDatabaseHolder
import com.dranolix.racemanager.datamodel.FinalResultModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * One racer's entries in a legacy race (RaceMain.showJoinDialog, after the race has started):
 * read once from Races/<raceID>/Result by uid, each row showing the arrival time (GMT+5:30),
 * the accepted state and the velocity in the race's unit (1 m/min, 2 km/h, 3 m/s; the stored
 * velocity is m/s). editable marks an admin on an unpublished race: the title says so.
 */
class JoinRacerDialog : DialogFragment() {

    private lateinit var adapter: ArrayAdapter<String>
    private var listener: ValueEventListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val raceID = args.getString(ARG_RACE_ID, "")
        val user = args.getString(ARG_USER, "")
        val userName = args.getString(ARG_USER_NAME, "")
        val editable = args.getBoolean(ARG_EDITABLE)
        // When the unit is absent it defaults to 1, which rowText's else branch formats as metres
        // per minute.
        val velocityUnit = args.getInt(ARG_VELOCITY_UNIT, 1)
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, ArrayList<String>())
        // This placeholder stays until the read completes; both callbacks clear it first, so it
        // never sits beside real rows.
        adapter.add("Loading...")
        val query = FirebaseDatabaseHolder.database.getReference("Races/$raceID/Result")
            .orderByChild("uid").equalTo(user)
        val resultListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The read can finish after the dialog is gone, so the adapter is only touched
                // while the fragment is still added.
                if (!isAdded) return
                adapter.clear()
                for (child in snapshot.children) {
                    // Children that don't map to FinalResultModel are skipped rather than shown as
                    // blank rows.
                    val result = child.getValue(FinalResultModel::class.java) ?: continue
                    adapter.add(rowText(result, velocityUnit))
                }
                // An empty query result, or one where every child was skipped, still leaves one
                // visible row.
                if (adapter.count == 0) adapter.add("No entries")
            }

            override fun onCancelled(error: DatabaseError) {
                if (!isAdded) return
                adapter.clear()
                adapter.add("Could not load entries")
            }
        }
        listener = resultListener
        // This reads once, so entries that change while the dialog is open are not shown until it
        // is opened again.
        query.addListenerForSingleValueEvent(resultListener)
        return AlertDialog.Builder(requireActivity())
            .setTitle(if (editable) "$userName (admin)" else userName)
            .setAdapter(adapter, null)
            .setPositiveButton("Ok", null)
            .create()
    }

    companion object {
        const val ARG_RACE_ID = "raceID"
        const val ARG_USER = "user"
        const val ARG_USER_NAME = "userName"
        const val ARG_EDITABLE = "editable"
        const val ARG_VELOCITY_UNIT = "velocityUnit"

        @JvmStatic
        fun create(raceID: String, user: String, userName: String, editable: Boolean, velocityUnit: Int): JoinRacerDialog {
            val dialog = JoinRacerDialog()
            dialog.arguments = Bundle().apply {
                putString(ARG_RACE_ID, raceID)
                putString(ARG_USER, user)
                putString(ARG_USER_NAME, userName)
                putBoolean(ARG_EDITABLE, editable)
                putInt(ARG_VELOCITY_UNIT, velocityUnit)
            }
            return dialog
        }

        /** The legacy participants list's name for create (raceinfoUI RaceWelnoLixFragment). */
        @JvmStatic
        fun newInstance(raceID: String, user: String, userName: String, editable: Boolean, velocityUnit: Int): JoinRacerDialog =
            create(raceID, user, userName, editable, velocityUnit)

        @JvmStatic
        fun rowText(result: FinalResultModel, velocityUnit: Int): String {
            val format = SimpleDateFormat("dd/MM HH:mm:ss", Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("GMT+5:30")
            // A finish time of zero or less shows "-" instead of a 1970 date.
            val time = if (result.timefinished > 0) format.format(Date(result.timefinished)) else "-"
            val state = if (result.accepted) "Accepted" else "Pending"
            // Pending entries and NaN or infinite velocities give a two-part row, such as "-
            // Pending".
            if (!result.accepted || result.velocity.isNaN() || result.velocity.isInfinite()) {
                return "$time  $state"
            }
            // The stored velocity is in m/s; for 10 m/s, unit 2 gives "36.000 Kmph", unit 3 gives
            // "10.000 mts/sec", and any other unit gives "600.000 Mts/Min".
            val velocity = when (velocityUnit) {
                2 -> String.format(Locale.ENGLISH, "%.3f Kmph", result.velocity * 3.6)
                3 -> String.format(Locale.ENGLISH, "%.3f mts/sec", result.velocity)
                else -> String.format(Locale.ENGLISH, "%.3f Mts/Min", result.velocity * 60)
            }
            return "$time  $state  $velocity"
        }
    }
}
