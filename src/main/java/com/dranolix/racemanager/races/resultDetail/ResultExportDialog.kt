package com.dranolix.racemanager.races.resultDetail

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Export-and-share dialog of the result detail screen: shares the screen's title as text through
 * the system share sheet.
 */
class ResultExportDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Export & Share")
            .setMessage("Share this result?")
            .setPositiveButton("Share") { _, _ ->
                val text = activity?.title?.toString() ?: ""
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), "Share"))
            }
            .setNegativeButton("Cancel", null)
            .create()
}
