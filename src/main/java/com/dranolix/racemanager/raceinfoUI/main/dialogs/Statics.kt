/*
 * getPdf first turns every printable result into a row of eight strings, and only then lays the
 * rows out page by page. Each page repeats the coloured header row, and only the first page
 * carries the logo and the race heading. fit trims every cell to its column width. The finished
 * document is written to memory, saved under folder/reports and returned with its file name. The
 * PdfDocument is closed in the finally block whether building succeeds or fails.
 */
package com.dranolix.racemanager.raceinfoUI.main.dialogs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.util.Log
import com.dranolix.racemanager.datamodel.BirdInfoModelRace
import com.dranolix.racemanager.datamodel.RaceModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RacerModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Builds the legacy race result report (PdfResultGenerationFragment) as a PDF with Android's
 * PdfDocument: the logo, club, report title, race name, location and liberation time on top,
 * then one row per result (position, name, ring, arrival, distance, time taken, velocity, points)
 * over as many A4 pages as needed.
 */
class Statics {

    /** A generated report: the PDF's bytes and the file name it was saved under in folder. */
    class PdfReport(val pdf: ByteArray, val title: String?)

    /**
     * raceResults are the accepted results, fastest first, and uniquePositions their positions
     * (equal velocities share one). Rows are printed while the position is at most resultCount;
     * position p earns points - p + 1 points (never below 0). participants gives each uid's racer
     * and participantsDisplay each result key's bird (ring number, year shown when ringYear).
     * timeUnit is the unit label ("Minutes with 2 decimal points" or "Hours:Minutes:Seconds").
     * Returns null, after logging the cause, when the document cannot be built.
     */
    fun getPdf(
        raceResults: List<RacerModel>,
        participants: Map<String, RacerModel>,
        uniquePositions: List<Int>,
        participantsDisplay: Map<String, BirdInfoModelRace>,
        resultCount: Int,
        points: Int,
        velocityDecimal: Int,
        race: RaceModel?,
        raceName: String,
        title: String,
        timeUnit: String,
        location: String,
        ringYear: Boolean,
        logo: Uri,
        folder: File
    ): PdfReport? {
        /**
         * Closed in the finally block below, on both the normal return and the null return.
         */
        val document = PdfDocument()
        try {
            // The uri's path is decoded as a file path. When it is missing or unreadable, the
            // bitmap is null and the logo is simply left out.
            val logoBitmap: Bitmap? = logo.path?.let { BitmapFactory.decodeFile(it) }
            // Liberation and arrival times are printed in this fixed zone whatever the device's
            // own zone is.
            val zone = TimeZone.getTimeZone("GMT+5:30")
            val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).apply { timeZone = zone }
            val arrivalFormat = SimpleDateFormat("dd/MM HH:mm:ss", Locale.getDefault()).apply { timeZone = zone }
            // Only "mins" or a label starting with "Minutes" selects minutes. Any other label,
            // such as "Hours:Minutes:Seconds", prints h:m:s.
            val inMinutes = timeUnit == "mins" || timeUnit.startsWith("Minutes")
            // Limits the velocity decimals to 0 through 8, so 12 prints 8 decimals and -1 prints
            // none.
            val decimals = velocityDecimal.coerceIn(0, 8)
            // The m/s case uses factor 1.0, so result.velocity is in metres per second. For
            // example, 20 m/s prints as 72 km/h, 20 m/s or 1200 m/min.
            val (velocityFactor, velocityLabel) = when (race?.velocityUnit) {
                RaceModelNew.VELOCITY_KMPH -> 3.6 to "Velocity (km/h)"
                RaceModelNew.VELOCITY_MPS -> 1.0 to "Velocity (m/s)"
                else -> 60.0 to "Velocity (m/min)"
            }

            // An A4 page in PDF points, with a 30-point margin on every side.
            val pageWidth = 595
            val pageHeight = 842
            val margin = 30f
            val headers = listOf("Pos", "Name", "Ring No", "Arrival", "Distance (km)",
                if (inMinutes) "Time (min)" else "Time (h:m:s)", velocityLabel, "Points")
            // Each width is a share of the table width, one per header, and the shares add up to
            // 1.
            val widths = floatArrayOf(0.06f, 0.22f, 0.14f, 0.13f, 0.11f, 0.12f, 0.14f, 0.08f)

            val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = 18f; typeface = Typeface.DEFAULT_BOLD; textAlign = Paint.Align.CENTER; color = Color.BLACK
            }
            val subPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = 11f; textAlign = Paint.Align.CENTER; color = Color.DKGRAY
            }
            val headPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = 8.5f; typeface = Typeface.DEFAULT_BOLD; color = Color.WHITE
            }
            val cellPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 8.5f; color = Color.BLACK }
            val fillPaint = Paint().apply { style = Paint.Style.FILL }
            val linePaint = Paint().apply { color = Color.LTGRAY; strokeWidth = 0.5f }

            val rows = ArrayList<List<String>>()
            for ((i, result) in raceResults.withIndex()) {
                // A result with no entry in uniquePositions falls back to its rank, index + 1.
                val position = uniquePositions.getOrElse(i) { i + 1 }
                // Positions never drop down the list, so the first one over the limit ends it.
                // With resultCount 10 and positions ...,10,10,11, both 10s print and the list
                // stops at 11.
                if (position > resultCount) break
                val racer = participants[result.uid]
                // An empty or unknown participant name falls back to the name stored on the result
                // itself.
                val name = racer?.username?.takeIf { it.isNotEmpty() } ?: result.username
                val bird = participantsDisplay[result.index]
                // Without a bird entry, the result's birdID is printed. With ringYear on and a
                // year above 0, the ring prints as "ringno/year".
                val ring = when {
                    bird == null -> result.birdID
                    ringYear && bird.year > 0 -> bird.ringno + "/" + bird.year
                    else -> bird.ringno
                }
                // Seconds taken, for example 3725. That prints as "62.08" in minutes or "1:02:05"
                // in h:m:s.
                val seconds = result.totaltime
                val time = if (inMinutes) String.format(Locale.getDefault(), "%.2f", seconds / 60.0)
                else String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60)
                rows.add(listOf(
                    position.toString(),
                    name,
                    ring,
                    if (result.timefinished > 0) arrivalFormat.format(Date(result.timefinished)) else "-",
                    String.format(Locale.getDefault(), "%.3f", result.distance / 1000.0),
                    time,
                    String.format(Locale.getDefault(), "%." + decimals + "f", result.velocity * velocityFactor),
                    maxOf(points - position + 1, 0).toString()
                ))
            }

            // With margins of 30, the table is 535 points wide.
            val tableWidth = pageWidth - 2 * margin
            val rowHeight = 16f
            var pageNumber = 0
            var rowIndex = 0
            // A do-while, so even an empty result list produces one page, which then carries "No
            // results".
            do {
                pageNumber++
                val page = document.startPage(PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create())
                val canvas: Canvas = page.canvas
                var y = margin
                // The logo, club, title, race, location and liberation lines appear only on the
                // first page.
                if (pageNumber == 1) {
                    if (logoBitmap != null) {
                        val size = 64f
                        canvas.drawBitmap(logoBitmap, null,
                            RectF(pageWidth / 2f - size / 2, y, pageWidth / 2f + size / 2, y + size), null)
                        y += size + 8
                    }
                    // drawText places text on its baseline, so y moves down before each line is
                    // drawn.
                    y += 18
                    race?.club?.takeIf { it.isNotEmpty() }?.let {
                        canvas.drawText(it, pageWidth / 2f, y, titlePaint); y += 20
                    }
                    canvas.drawText(title, pageWidth / 2f, y, titlePaint); y += 18
                    canvas.drawText(raceName, pageWidth / 2f, y, subPaint); y += 15
                    canvas.drawText(location, pageWidth / 2f, y, subPaint); y += 15
                    if (race != null && race.racestarttime > 0) {
                        canvas.drawText("Liberation: " + dateFormat.format(Date(race.racestarttime)), pageWidth / 2f, y, subPaint)
                        y += 15
                    }
                    y += 10
                }
                // Header row on every page.
                fillPaint.color = Color.rgb(40, 70, 120)
                canvas.drawRect(margin, y, margin + tableWidth, y + rowHeight, fillPaint)
                var x = margin
                for ((c, header) in headers.withIndex()) {
                    // Each cell keeps 2 points of padding on both sides, hence the width minus 4,
                    // and sits 5 points above the row's bottom edge.
                    canvas.drawText(fit(header, headPaint, widths[c] * tableWidth - 4), x + 2, y + rowHeight - 5, headPaint)
                    x += widths[c] * tableWidth
                }
                y += rowHeight
                // A row is placed only if it ends at or above 842 - 30 - 14 = 798. That leaves
                // room for the page number drawn at 812.
                while (rowIndex < rows.size && y + rowHeight <= pageHeight - margin - 14) {
                    val row = rows[rowIndex]
                    // Shading follows the overall row index, so the stripes continue across page
                    // breaks.
                    if (rowIndex % 2 == 1) {
                        fillPaint.color = Color.rgb(238, 242, 248)
                        canvas.drawRect(margin, y, margin + tableWidth, y + rowHeight, fillPaint)
                    }
                    x = margin
                    for ((c, cell) in row.withIndex()) {
                        canvas.drawText(fit(cell, cellPaint, widths[c] * tableWidth - 4), x + 2, y + rowHeight - 5, cellPaint)
                        x += widths[c] * tableWidth
                    }
                    y += rowHeight
                    canvas.drawLine(margin, y, margin + tableWidth, y, linePaint)
                    rowIndex++
                }
                if (rows.isEmpty()) {
                    canvas.drawText("No results", pageWidth / 2f, y + 20, subPaint)
                }
                canvas.drawText("Page $pageNumber", pageWidth / 2f, pageHeight - margin, subPaint)
                document.finishPage(page)
            } while (rowIndex < rows.size)

            val bytes = ByteArrayOutputStream().use { out ->
                document.writeTo(out)
                out.toByteArray()
            }
            // Each run of other characters becomes one "_". For example, "Final Result" with "Race
            // 1" gives "Final_Result-Race_1.pdf".
            val fileName = (title + "-" + raceName).replace(Regex("[^A-Za-z0-9_-]+"), "_") + ".pdf"
            // A failed save is only logged, and the PDF bytes are still returned to the caller.
            try {
                val reports = File(folder, "reports")
                reports.mkdirs()
                File(reports, fileName).writeBytes(bytes)
            } catch (e: Exception) {
                Log.e(TAG, "Report not kept in " + folder, e)
            }
            return PdfReport(bytes, fileName)
        } catch (e: Exception) {
            Log.e(TAG, "PDF generation failed", e)
            return null
        } finally {
            document.close()
        }
    }

    // Cuts text to the width of its column, ending with "…" when shortened.
    private fun fit(text: String, paint: Paint, width: Float): String {
        // Drops characters from the end until the shortened text plus "…" fits the width. If
        // nothing fits, only "…" remains.
        if (paint.measureText(text) <= width) return text
        var end = text.length
        while (end > 0 && paint.measureText(text, 0, end) + paint.measureText("…") > width) end--
        return text.substring(0, end) + "…"
    }

    companion object {
        private const val TAG = "Statics"
    }
}
