/*
 * Converts navigation argument Bundles into typed argument objects, resolves content and document
 * Uris to file-system paths, and adapts a Play services Task result for RPC use. The companion
 * functions are stateless: each reads only its parameters and Android services, so they can be
 * called in any order. getPath picks a branch by Uri kind and authority, and several branches
 * finish by calling getDataColumn to read the "_data" column. The class itself is also a
 * Continuation that passes a successful Task's Bundle through and turns a failed Task into an
 * IOException.
 */
package app.args

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import birds.BirdsAddArgs
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.dranolix.racemanager.datamodel.CatModel
import java.io.File
import java.io.IOException
import login.EnterNameArgs
import login.SelectProfileImageArgs

// library interfaces and their members (kotlin-reflect, protobuf, encoders, Lottie, measurement): library-code/app/args/AppInterop.kt.txt
class AppInterop() : Continuation<Bundle, Bundle?> {

    constructor(kind: Int) : this()

    @Throws(IOException::class)
    override fun then(task: Task<Bundle>): Bundle? {
        // A successful task returns its result unchanged, even when that result is null. A failed
        // task is logged under the "Rpc" tag only when debug logging is enabled, then rethrown as
        // an IOException whose message is "SERVICE_NOT_AVAILABLE" and whose cause is the task's
        // own exception.
        if (task.isSuccessful) {
            return task.result
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: ${task.exception}")
        }
        throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
    }

    /**
     * Each field below holds its own AppInterop instance. The class has no state, so every
     * instance behaves the same way as a continuation. Nothing here assigns instance, so it stays
     * null unless set from elsewhere.
     */
    companion object {
        @JvmField
        var instance: AppInterop? = null

        @JvmField
        val ERROR_REPORTER = AppInterop()

        @JvmField
        val NULL_LOOKUP = AppInterop()

        @JvmField
        val OPEN_HELPER_FACTORY = AppInterop()

        @JvmField
        val ENCODER_CONFIGURATOR = AppInterop()

        @JvmField
        val DECLARATION_FILTER = AppInterop()

        @JvmField
        val COLOR_PARSER = AppInterop()

        @JvmField
        val SUPERTYPE_NEIGHBORS = AppInterop()

        @JvmField
        val RESPONSE_CONTINUATION = AppInterop()

        @JvmField
        val FLAG_DEFAULT = AppInterop()

        @JvmField
        val ENUM_VERIFIER = AppInterop()

        @JvmField
        val DEFAULT = AppInterop()

        @JvmField
        val SHARED = AppInterop()

        // Throws the error for a null argument that was declared non-null
        @JvmStatic
        fun reportNullArgument(kind: Int): Nothing {
            val args = arrayOfNulls<Any>(3)
            // kind chooses the parameter name and the method name independently. Kind 1 reports
            // 'unresolvedSuperClasses' of reportIncompleteHierarchy. Kind 2 reports 'descriptor'
            // of reportCannotInferVisibility. Any other value, 0 for example, reports 'descriptor'
            // of reportIncompleteHierarchy.
            if (kind != 1) {
                args[0] = "descriptor"
            } else {
                args[0] = "unresolvedSuperClasses"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1"
            if (kind != 2) {
                args[2] = "reportIncompleteHierarchy"
            } else {
                args[2] = "reportCannotInferVisibility"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun birdsAddArgsFromBundle(bundle: Bundle): BirdsAddArgs {
            // The class loader is set before any get call so that the parcelable CatModel array
            // can be unmarshalled with the app's classes.
            bundle.setClassLoader(BirdsAddArgs::class.java.classLoader)
            // When the key is absent, birdID is the four-character string "null" and not a Kotlin
            // null. A key that is present but holds null still yields null.
            val birdID: String? = if (bundle.containsKey("birdID")) bundle.getString("birdID") else "null"
            if (!bundle.containsKey("uid")) {
                throw IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
            }
            val uid = bundle.getString("uid")
                ?: throw IllegalArgumentException("Argument \"uid\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("raceID")) {
                throw IllegalArgumentException("Required argument \"raceID\" is missing and does not have an android:defaultValue")
            }
            val raceID = bundle.getString("raceID")
                ?: throw IllegalArgumentException("Argument \"raceID\" is marked as non-null but was passed a null value.")
            // These flags are optional. A missing key gives false.
            val isAdminCalled = if (bundle.containsKey("isAdminCalled")) bundle.getBoolean("isAdminCalled") else false
            val isPublished = if (bundle.containsKey("isPublished")) bundle.getBoolean("isPublished") else false
            // catList is null when the key is absent or stores null. Each element is cast to
            // CatModel, so an element of any other type throws ClassCastException.
            val catList: Array<CatModel>? = if (bundle.containsKey("catList")) {
                bundle.getParcelableArray("catList")?.map { it as CatModel }?.toTypedArray()
            } else {
                null
            }
            return BirdsAddArgs(uid, raceID, birdID, isAdminCalled, isPublished, catList)
        }

        @JvmStatic
        fun enterNameArgsFromBundle(bundle: Bundle): EnterNameArgs {
            bundle.setClassLoader(EnterNameArgs::class.java.classLoader)
            if (!bundle.containsKey("uid")) {
                throw IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
            }
            // Only the presence of uid is checked here, so a present key holding null passes a
            // null uid on. phno, by contrast, must be non-null.
            val uid = bundle.getString("uid")
            if (!bundle.containsKey("phno")) {
                throw IllegalArgumentException("Required argument \"phno\" is missing and does not have an android:defaultValue")
            }
            val phno = bundle.getString("phno")
                ?: throw IllegalArgumentException("Argument \"phno\" is marked as non-null but was passed a null value.")
            return EnterNameArgs(uid, phno)
        }

        @JvmStatic
        fun selectProfileImageArgsFromBundle(bundle: Bundle): SelectProfileImageArgs {
            bundle.setClassLoader(SelectProfileImageArgs::class.java.classLoader)
            if (!bundle.containsKey("uid")) {
                throw IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
            }
            // As in enterNameArgsFromBundle, uid must be present but may be null, while phno and
            // name must be both present and non-null.
            val uid = bundle.getString("uid")
            if (!bundle.containsKey("phno")) {
                throw IllegalArgumentException("Required argument \"phno\" is missing and does not have an android:defaultValue")
            }
            val phno = bundle.getString("phno")
                ?: throw IllegalArgumentException("Argument \"phno\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("name")) {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val name = bundle.getString("name")
                ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
            return SelectProfileImageArgs(uid, phno, name)
        }

        @JvmStatic
        fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
            // Only the "_data" column is requested, and only the first matching row is read. An
            // empty result or a null cursor returns null. getColumnIndexOrThrow throws
            // IllegalArgumentException if the provider lacks the column. The finally block closes
            // the cursor on every exit path, including when an exception is thrown.
            val projection = arrayOf("_data")
            var cursor: Cursor? = null
            try {
                // A null uri throws NullPointerException here.
                cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                }
            } finally {
                cursor?.close()
            }
            return null
        }

        @JvmStatic
        fun getPath(context: Context, uri: Uri): String? {
            var path: String? = null
            // Document Uris are handled per authority: external storage, downloads and media. Any
            // other document authority leaves path null.
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Split "type:path", dropping trailing empty parts
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Only the primary volume is mapped. For example, "primary:DCIM/a.jpg" becomes
                    // the external storage directory plus "/DCIM/a.jpg". Ids for other volumes
                    // leave path null.
                    if ("primary".equals(split[0], ignoreCase = true)) {
                        path = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    var cursor: Cursor? = null
                    try {
                        // Only the display name is queried. The file is looked for directly
                        // under the public Download folder.
                        cursor = context.contentResolver.query(uri, arrayOf("_display_name"), null, null, null)
                        cursor!!.moveToNext()
                        val fileName = cursor.getString(0)
                        val candidate = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName
                        if (File(candidate).exists()) {
                            path = candidate
                        }
                    } finally {
                        cursor?.close()
                    }
                    // This fallback runs only when the Download folder lookup did not find an
                    // existing file.
                    if (TextUtils.isEmpty(path)) {
                        val id = DocumentsContract.getDocumentId(uri)
                        // "raw:" ids already carry a file path after the prefix. Any other id is
                        // looked up in the public downloads when it parses as a Long.
                        path = if (id.startsWith("raw:")) {
                            id.replaceFirst("raw:".toRegex(), "")
                        } else {
                            id.toLongOrNull()?.let {
                                getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it), null, null)
                            }
                        }
                    }
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Split "type:id", dropping trailing empty parts
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var contentUri: Uri? = null
                    // A media id such as "image:17" selects the Images table and is queried with
                    // "_id=?" and the argument "17". A type other than image, video or audio
                    // leaves contentUri null, so path stays null.
                    when (split[0]) {
                        "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    if (contentUri != null) {
                        path = getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                    }
                }
            } else if ("content".equals(uri.scheme!!, ignoreCase = true)) {
                path = if ("com.google.android.apps.photos.content" == uri.authority) {
                    uri.lastPathSegment
                } else {
                    getDataColumn(context, uri, null, null)
                }
            } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
                // File Uris already carry their path. Schemes other than content and file fall
                // through and return null.
                path = uri.path
            }
            return path
        }
    }
}
