/*
 * Handles long presses by branching on a kind given at construction, casting the untyped target
 * and the Parcelable item to the pair that kind expects; a mismatched pair throws
 * ClassCastException. Kinds 0 and 5 and the fallback act at once: they dial the participant, show
 * a pending requester's location or copy a race id. Kinds 1 through 4 build AlertDialogs whose
 * item or button listeners receive the host fragment and the model. Kind 1 dispatches a second
 * time, on the callbacks' own kind, to find which screen hosts the list. Its race dialogs, like
 * those of kind 3, appear only for users the code treats as admins.
 */
package adapters

import app.support2.AllowedPhoneNumbers
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import app.home.MainHomeDialogListener
import app.home.MainHomeHolder
import app.home.RaceActionListener
import app.navargs.RaceHomeRef
import app.race.ui2.FinalResultsAdapter
import app.club.ui.ClubHistoryClickListener
import app.club.ui.DialogClickHandler
import app.listeners.DialogDismissListener
import club.dortara.RaceActionCallbacks
import com.dranolix.racemanager.club.ClubHistoryFragment
import com.dranolix.racemanager.club.raceList.RaceListForPointsFragment
import com.dranolix.racemanager.datamodel.FinalResultModel
import com.dranolix.racemanager.datamodel.PendingRequestData
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.ResultModel
import com.dranolix.racemanager.mainUI.history.MainHistory
import com.dranolix.racemanager.mainUI.home.MainHomePageFragment
import com.dranolix.racemanager.races.detailView.JalnoRexFragment
import app.work.StringFormatter
import app.core.Dialers
import history.HistoryDialogListener
import fendavel.NosBirdLabelUpdater
import racelist.RaceDialogClickListener

// Long-click listener shared by several race lists; every kind consumes the click.
class MultiActionLongClickListener(
    val target: Any,
    val item: Parcelable,
    val kind: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (kind) {
            0 -> {
                // Acts on the participant's phone number.
                val ref = target as RaceHomeRef
                val model = item as ResultModel
                // The participant's phno goes to Dialers.dial together with the hosting fragment's
                // context.
                Dialers.dial(ref.fragment.requireContext(), model.user.phno)
                return true
            }
            1 -> {
                // Admin-only race options dialog; the screen decides the options.
                val listener = target as RaceClickListener
                val rmn = item as RaceModelNew
                // The same target must also implement RaceActionCallbacks, which supplies the
                // inner kind and the hosting fragment.
                val callbacks = listener as RaceActionCallbacks
                val innerKind = callbacks.kind
                val host = callbacks.fragment
                // Inner kinds other than 4, 1, 5 and 0 show nothing, yet the long press is still
                // consumed at the return below.
                when (innerKind) {
                    4 -> {
                        val history = host as MainHistory
                        // Only users in the race's admins list get the dialog; for anyone else the
                        // long press does nothing visible.
                        if (rmn.admins.contains(history.viewModel.userId)) {
                            val builder = AlertDialog.Builder(history.requireContext())
                            // setItems reports the tapped position, so this order is what maps 0
                            // to Open Race and 1 to Delete Race for the listener.
                            val collection = listOf("Open Race", "Delete Race")
                            AllowedPhoneNumbers.checkCurrentUserAllowed()
                            builder.setTitle("What to do with " + rmn.name)
                                .setItems(collection.toTypedArray(),
                                    HistoryDialogListener(history, rmn, 0))
                            builder.create().show()
                        }
                    }
                    1 -> {
                        val fragment = host as RaceListForPointsFragment
                        // On this screen admin status comes from the race view model's isAdmin
                        // LiveData instead of the race's admins list. checkNotNull throws
                        // IllegalStateException if that LiveData holds no value yet.
                        val o = fragment.getRaceViewModel().isAdmin.value
                        checkNotNull(o)
                        if ((o as Boolean)) {
                            val builder = AlertDialog.Builder(fragment.requireContext())
                            val collection = listOf("Open Race", "Remove Race")
                            builder.setTitle("What to do with " + rmn.name)
                                .setItems(collection.toTypedArray(),
                                    RaceDialogClickListener(fragment, rmn, 0))
                            builder.create().show()
                        }
                    }
                    5 -> {
                        val fragment = host as MainHomePageFragment
                        if (rmn.admins.contains(fragment.homeViewModel.userId)) {
                            val builder = AlertDialog.Builder(fragment.requireContext())
                            val collection = listOf("Open Race", "Delete Race")
                            AllowedPhoneNumbers.checkCurrentUserAllowed()
                            builder.setTitle("What to do with " + rmn.name)
                                .setItems(collection.toTypedArray(),
                                    MainHomeDialogListener(fragment, rmn, 0))
                            builder.create().show()
                        }
                    }
                    0 -> {
                        val admins = rmn.admins
                        val fragment = host as ClubHistoryFragment
                        if (admins.contains(fragment.getViewModel().currentUserId)) {
                            val builder = AlertDialog.Builder(fragment.requireContext())
                            // Club history offers a third option, so Delete Race sits at position
                            // 2 here instead of 1.
                            val collection = listOf("Open Race", "Add Participants", "Delete Race")
                            AllowedPhoneNumbers.checkCurrentUserAllowed()
                            builder.setTitle("What to do with " + rmn.name)
                                .setItems(collection.toTypedArray(),
                                    ClubHistoryClickListener(fragment, rmn, 0))
                            builder.create().show()
                        }
                    }
                }
                return true
            }
            2 -> {
                // Re-approve dialog while the race is not in status 4.
                val adapter = target as ResultAdapter2
                val model = item as ResultModel
                val fragment = adapter.clickListener.fragment
                // checkNotNull throws IllegalStateException when the race LiveData is still empty.
                val o = fragment.viewModel.raceLiveData.value
                checkNotNull(o)
                // Once the race status is 4 no dialog appears, though the long press is still
                // consumed.
                if ((o as RaceModelNew).status != 4) {
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    builder.setTitle("Do you want to re approve this result?")
                        .setMessage("Selecting Yes will take this result to pending request.")
                        .setPositiveButton("Yes", DialogClickHandler(22, fragment, model))
                        .setNegativeButton("No", DialogDismissListener(4))
                    builder.create().show()
                }
                return true
            }
            3 -> {
                // Admin-only open/delete race dialog.
                val holder = target as MainHomeHolder
                val rmn = item as RaceModelNew
                val admins = rmn.admins
                val home = holder.home
                val viewModel = home.viewModelMain
                // This admin check compares the home view model's userId against the race's
                // admins.
                if (admins.contains(viewModel.userId)) {
                    val builder = AlertDialog.Builder(home.requireContext())
                    val collection = listOf("Open Race", "Delete Race")
                    // Unlike inner kinds 4, 5 and 0 of kind 1, this path does not call
                    // AllowedPhoneNumbers.checkCurrentUserAllowed before building the dialog.
                    builder.setTitle("What to do with " + rmn.name)
                        .setItems(collection.toTypedArray(),
                            RaceActionListener(home, rmn, 0))
                    builder.create().show()
                }
                return true
            }
            4 -> {
                // Re-approve dialog for a final result.
                val adapter = target as FinalResultsAdapter
                val model = item as FinalResultModel
                val fragment = adapter.sequenceListener.fragment
                // Unlike kind 2, no race status gates this dialog. The builder, code 10 and the No
                // label are handed to StringFormatter.showWithNegativeButton instead of being
                // shown here directly.
                StringFormatter.showWithNegativeButton(
                    10,
                    AlertDialog.Builder(fragment.requireContext()).setTitle("Do you want to re approve this result?")
                        .setMessage("Selecting Yes will take this result to pending request.")
                        .setPositiveButton("Yes", DialogClickHandler(9, fragment, model)),
                    "No"
                )
                return true
            }
            5 -> {
                // Shows the requester's location.
                val listeners = target as NosBirdLabelUpdater
                val data = item as PendingRequestData
                val lat = data.locationlat
                val lon = data.locationlon
                val name = data.name
                val fendaVel = listeners.approval
                // The target's approval object handles the display; latitude, longitude and name
                // pass through unchanged.
                fendaVel.showLocation(lat, lon, name)
                return true
            }
            else -> {
                // Copies the race id to the clipboard.
                val fragment = target as JalnoRexFragment
                val rmn = item as RaceModelNew
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE, which is why the cast to
                // ClipboardManager holds.
                val systemService = fragment.requireActivity().getSystemService("clipboard")
                val clipboardManager = systemService as ClipboardManager
                // The clip carries the race id as plain text under the label raceData and replaces
                // whatever the clipboard held.
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText("raceData", rmn.id))
                Toast.makeText(fragment.requireContext(), "Text copied", Toast.LENGTH_SHORT).show()
                return true
            }
        }
    }
}
