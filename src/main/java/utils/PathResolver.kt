/*
 * Resolves a picked Uri to a readable file path, trying cheaper routes first. getPath returns the
 * first readable path it finds: a file Uri's own path, a primary external-storage document, or a
 * download or media document or content Uri looked up through dataColumn. When none of these
 * yields a path, copyToCache streams the content into the cache folder and returns the copy's
 * path.
 */
package utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns a picked image's Uri into a file path: file Uris give their path, media documents and
 * content Uris the MediaStore _data column when the provider still reports one. Anything else
 * (cloud documents, providers without _data) is copied into the cache folder and that copy's path
 * is returned. Null when nothing can be read.
 */
class PathResolver {

    fun getPath(context: Context, uri: Uri): String? {
        // A file Uri's path is returned as is, without checking that it can be read.
        if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    // For "primary:DCIM/a.jpg" this gives the external storage directory plus
                    // DCIM/a.jpg; other volumes fall through to the copy.
                    val parts = docId.split(":")
                    if (parts.size > 1 && "primary".equals(parts[0], ignoreCase = true)) {
                        @Suppress("DEPRECATION")
                        val path = File(android.os.Environment.getExternalStorageDirectory(), parts[1])
                        if (path.canRead()) return path.absolutePath
                    }
                }
                "com.android.providers.downloads.documents" -> {
                    // Non-numeric download ids skip the lookup and fall through to the copy.
                    docId.toLongOrNull()?.let { id ->
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), id
                        )
                        dataColumn(context, contentUri, null, null)?.let { return it }
                    }
                }
                "com.android.providers.media.documents" -> {
                    val parts = docId.split(":")
                    // For "image:42" this queries the images table with _id=42.
                    val contentUri = when (parts[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }
                    if (contentUri != null && parts.size > 1) {
                        dataColumn(context, contentUri, "_id=?", arrayOf(parts[1]))?.let { return it }
                    }
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            dataColumn(context, uri, null, null)?.let { return it }
        }
        // Reached whenever no earlier branch returned a readable path.
        return copyToCache(context, uri)
    }

    // The _data column when the provider reports a readable file there.
    private fun dataColumn(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? {
        return try {
            // A null cursor yields null; use closes the cursor on every path.
            context.contentResolver.query(uri, arrayOf("_data"), selection, args, null)?.use { cursor ->
                val index = cursor.getColumnIndex("_data")
                if (index >= 0 && cursor.moveToFirst()) {
                    // A stale _data path that can't be read gives null, so getPath falls back to
                    // copying.
                    cursor.getString(index)?.takeIf { File(it).canRead() }
                } else null
            }
        } catch (e: Exception) {
            // Any query failure, such as a refused permission, is treated as no path.
            null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        return try {
            // The timestamp name is used only when the provider reports no display name.
            var name = "picked_" + System.currentTimeMillis()
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) {
                    // File(it).name keeps only the last path segment, so the copy stays directly
                    // in cacheDir.
                    cursor.getString(index)?.let { name = File(it).name }
                }
            }
            // A later pick with the same display name overwrites the earlier copy.
            val target = File(context.cacheDir, name)
            // No stream means nothing can be read, so the result is null.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            target.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
