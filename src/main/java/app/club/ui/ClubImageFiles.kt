package app.club.ui

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * File access for images the club screens pick: [getFilePath] gives a readable file path for a
 * picked Uri (a file Uri as it is, a content Uri copied into the cache folder first).
 */
object ClubImageFiles {
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        val target = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target.absolutePath
    }
}
