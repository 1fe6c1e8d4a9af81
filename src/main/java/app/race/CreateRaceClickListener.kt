/*
 * Handles clicks on the CreateRace screen, with one listener instance per control and the
 * constructor's kind choosing which branch runs on each click. Some branches act directly on
 * activity.binding, and others hand work to activity methods or to dialogs whose buttons get their
 * own listeners. The follow-up work (the chosen date, the entered category, the single-device
 * confirmation) therefore happens in those listeners, not here.
 */
package app.race

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ClipData
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.databinding.DflBinding as DflInputBinding
import app.listeners.DialogDismissListener
import app.ui.clicks.ClickDispatcher
import birds.BirdsDialogClickListener
import com.dranolix.racemanager.R
import com.dranolix.racemanager.mainUI.CreateRace
import java.util.Calendar

// Click handler for CreateRace; kind selects the action:
// 0 copy race id, 1 pick date, 2 and 3 selection, 4 new category dialog, else single device option
internal class CreateRaceClickListener(private val activity: CreateRace, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // copy the race id to the clipboard
                val clipboard = activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                // The id text is trimmed so whitespace around it in the view is not copied; the
                // clip label is only metadata and is not part of the pasted text.
                val clipData = ClipData.newPlainText("no", activity.binding.raceId.text.trim())
                clipboard.setPrimaryClip(clipData)
                Toast.makeText(activity, "ID copied", Toast.LENGTH_SHORT).show()
            }
            1 -> {
                // DatePickerDialog with current date
                val datePickerDialog = DatePickerDialog(activity, activity, Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                // The activity itself is passed as the date-set callback, so the chosen date is
                // delivered to CreateRace rather than handled in this class; Calendar.MONTH is
                // zero-based, which matches what DatePickerDialog expects.
                datePickerDialog.show()
            }
            2 -> {
                // Kinds 2 and 3 map to the selection values 1 and 2 passed to the activity's
                // handleSelection.
                activity.handleSelection(1)
            }
            3 -> {
                activity.handleSelection(2)
            }
            4 -> {
                // dialog for entering a new category
                val binding = DataBindingUtil.inflate<DflInputBinding>(
                    activity.layoutInflater,
                    R.layout.dfl_input,
                    null as ViewGroup?,
                    true
                )
                // The input layout's password field is turned into a plain single-line text field,
                // so the category is typed unmasked.
                binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT)
                binding.passwordInput.setMaxEms(4)
                binding.passwordInput.setMaxLines(1)
                binding.descriptionText.setText("Enter New Catagory.\nEg.YB,OB,BR")
                binding.passwordInput.setHint("Category")
                binding.passwordInput.setText("")
                // show() builds the dialog, displays it and returns it, so the dispatcher below
                // receives the live dialog instance.
                val dialog = AlertDialog.Builder(activity).setView(binding.root).show()
                // ClickDispatcher gets the binding, the activity, the dialog and selector 8; what
                // the action button does with the entered text is decided there.
                binding.actionButton.setOnClickListener(ClickDispatcher(binding, activity, dialog, 8))
            }
            else -> {
                // invert checked state
                val newCheckedState = !activity.binding.singleDevice.isChecked()
                // Turning the option on only shows a warning and leaves the checkbox unchanged
                // here; the button labelled "Ok,Enable" hands the new state to
                // BirdsDialogClickListener.
                if (newCheckedState) {
                    // enabling needs confirmation
                    val alertDialog = AlertDialog.Builder(activity)
                        .setTitle("Warning!!")
                        .setMessage("If you enable this, Fanciers can't use multiple devices simultaneously.\nOnly enable this option for single days races\nApp don't recommend enabling this option")
                        .setNegativeButton("Ok,Enable", BirdsDialogClickListener(activity, newCheckedState))
                        .setPositiveButton("No", DialogDismissListener(16))
                        .create()
                    alertDialog.show()
                } else {
                    // Turning the option off needs no confirmation, so the check state and the
                    // unchecked drawable are set at once.
                    activity.binding.singleDevice.setChecked(newCheckedState)
                    activity.binding.singleDevice.setCheckMarkDrawable(R.drawable.single_device_unchecked)
                }
            }
        }
    }
}
