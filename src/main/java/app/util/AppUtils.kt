/*
 * Static helpers, reached from Java through JvmStatic and JvmField, for several unrelated jobs.
 * They run Room work inside a transaction and turn content and document URIs into file paths,
 * copying the content to the cache directory when no path can be found. They also parse gRPC
 * service-config maps into load-balancing configs and status-code sets, then choose the first
 * policy that has a registered provider. The rest are a lazily built SharedCache singleton,
 * collection-to-array copies that cope with a size that changes during iteration, and fixed byte
 * tags. The gRPC helpers chain together: parseLoadBalancingPolicies yields single-key maps, which
 * wrapLoadBalancingConfigs wraps and pickAvailableService then resolves against a registry.
 */
package app.util

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.fragment.app.ConversionException
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import files.FileUtils
import io.grpc.LoadBalancer
import io.grpc.LoadBalancerProvider
import io.grpc.LoadBalancerRegistry
import io.grpc.NameResolver
import io.grpc.Status
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.Collections
import java.util.EnumSet
import java.util.Locale
import java.util.concurrent.Callable
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import m3.CacheSource
import threading.ThreadChecks
import v3.InstanceHolder
import v3.SharedCache
import validation.ArgumentChecks
import y5.Marker

/**
 * Subclasses supply createProvider; all the shared state and helpers live in the companion object.
 */
abstract class AppUtils {
    abstract fun createProvider(utils: FileUtils): LoadBalancer

    companion object {
        @JvmField
        val lock: Marker = Marker(1)

        @JvmField
        var transactionDepth: Int = 0

        /**
         * Volatile because getInstance reads it outside the lock; a thread that sees a non-null
         * value also sees a fully built instance.
         */
        @JvmField
        @Volatile
        var sharedCache: SharedCache? = null

        @JvmField
        @Volatile
        var cacheInstance: InstanceHolder? = null

        /**
         * Uses PrimaryRecorder unless its loadError is set, in which case FallbackRecorder is
         * used.
         */
        @JvmStatic
        fun createLogger(): Recorder =
            if (PrimaryRecorder.loadError == null) PrimaryRecorder() else FallbackRecorder(0)

        @JvmStatic
        fun decrementDepth() {
            // At zero this is a no-op, so unbalanced calls cannot drive the depth negative.
            if (transactionDepth > 0) transactionDepth--
        }

        @JvmStatic
        suspend fun performInTransaction(
            db: RoomDatabase,
            callable: Callable<*>
        ): Any? =
            if (db.isOpen && db.inTransaction()) {
                // Already inside a transaction held by this thread's open database, so the
                // callable runs in place and joins that transaction.
                callable.call()
            } else {
                // Otherwise the call must not come from the main thread; the current coroutine's
                // TransactionElement, if any, is passed to the check.
                ThreadChecks.assertNotMainThread(coroutineContext[TransactionElement])
                val backingFieldMap = db.backingFieldMap
                // The dispatcher is built once from the transaction executor and cached in the
                // database's backing map under this key, so later calls reuse it.
                var dispatcher: Any? = backingFieldMap["TransactionDispatcher"]
                if (dispatcher == null) {
                    val created = db.transactionExecutor.asCoroutineDispatcher()
                    dispatcher = created
                    backingFieldMap["TransactionDispatcher"] = created
                }
                // Suspends the caller until the callable finishes on the transaction dispatcher
                // and returns its result.
                withContext(dispatcher as CoroutineDispatcher) { callable.call() }
            }

        @JvmStatic
        fun getDataColumn(
            context: Context?,
            uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            // Reads the single "_data" column of the first matching row, or returns null when the
            // cursor is null or empty.
            var cursor: Cursor? = null
            val column = "_data"
            val columns: Array<String> = arrayOf(column)
            val value: String?
            try {
                // A null context or uri makes the !! asserts throw NullPointerException inside the
                // try, so the catch below turns it into a null result.
                cursor = context!!.contentResolver
                    .query(uri!!, columns, selection, selectionArgs, null)
                value = if (cursor == null || !cursor.moveToFirst()) {
                    null
                } else {
                    // A result without a "_data" column makes getColumnIndexOrThrow throw
                    // IllegalArgumentException, which is also caught and gives null.
                    cursor.getString(cursor.getColumnIndexOrThrow(column))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                cursor?.close()
                return null
            } catch (t: Throwable) {
                // Errors and other non-Exception throwables still close the cursor but propagate.
                cursor?.close()
                throw t
            }
            cursor?.close()
            return value
        }

        /**
         * Tries known document providers first, then content and file schemes, and finally copies
         * the content into the cache directory when no path was found.
         */
        @JvmStatic
        fun getFilePath(
            context: Context,
            uri: Uri
        ): String? {
            var filePath: String? = null
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val documentId = DocumentsContract.getDocumentId(uri)
                    // Trailing empty pieces are dropped: "primary:DCIM/a.jpg" gives ["primary",
                    // "DCIM/a.jpg"] and the path external-storage + "/DCIM/a.jpg", while
                    // "primary:" gives ["primary"] and the storage root with a slash.
                    val split = documentId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if ("primary".equals(split[0], ignoreCase = true)) {
                        filePath = if (split.size > 1) {
                            Environment.getExternalStorageDirectory()
                                .toString() + "/" + split[1]
                        } else {
                            Environment.getExternalStorageDirectory().toString() + "/"
                        }
                    } else {
                        // A volume other than primary, such as "1234-ABCD:Pictures/x.jpg", becomes
                        // "storage/1234-ABCD/Pictures/x.jpg"; if that does not exist, the path
                        // "/storage/sdcard/Pictures/x.jpg" is used without a check.
                        filePath = "storage/" + documentId.replace(":", "/")
                        if (!File(filePath).exists()) {
                            filePath = "/storage/sdcard/" + split[1]
                        }
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    // Downloads: the display name is tried first as a file in the public Download
                    // folder, and is returned only if that file exists.
                    var name: String? = null
                    var cursor: Cursor? = null
                    try {
                        val projection = arrayOf("_display_name")
                        cursor = context.contentResolver.query(uri, projection, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                        }
                    } catch (t: Throwable) {
                        cursor?.close()
                        throw t
                    }
                    cursor?.close()
                    if (name != null) {
                        val downloadPath = Environment.getExternalStorageDirectory()
                            .toString() + "/Download/" + name
                        if (File(downloadPath).exists()) {
                            return downloadPath
                        }
                    }
                    val id = DocumentsContract.getDocumentId(uri)
                    // "msf:42" and "42" both give row id 42; an id that is not numeric makes
                    // Long.valueOf throw NumberFormatException out of this method.
                    val rowId = if (id.contains(":")) id.split(":")[1] else id
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(rowId)
                    )
                    filePath = getDataColumn(context, contentUri, null, null)
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // The type prefix picks the MediaStore collection; any other prefix leaves
                    // contentUri null, getDataColumn then returns null, and the cache copy below
                    // takes over.
                    val type = split[0]
                    var contentUri: Uri?
                    contentUri = null
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    val columnIndex = "_id=?"
                    // For "image:57" this queries the Images collection with _id = 57.
                    val strArr2: Array<String> = arrayOf(split[1])
                    filePath = getDataColumn(context, contentUri, columnIndex, strArr2)
                }
            } else {
                val scheme = uri.scheme!!
                if ("content".equals(scheme, ignoreCase = true)) {
                    // Photos content URIs return their last path segment as is; other content URIs
                    // are looked up through "_data".
                    filePath = if ("com.google.android.apps.photos.content" == uri.authority) {
                        uri.lastPathSegment
                    } else {
                        getDataColumn(context, uri, null, null)
                    }
                } else {
                    // Schemes other than content and file leave filePath null; a URI with no
                    // scheme makes the !! assert throw.
                    val fileScheme = uri.scheme!!
                    if ("file".equals(fileScheme, ignoreCase = true)) {
                        filePath = uri.path
                    }
                }
            }
            if (filePath == null) {
                // Fall back to copying the content into the cache directory
                var inputStream: InputStream? = null
                // Both streams are tracked so that every exit path below can close whatever was
                // opened.
                var fos: FileOutputStream? = null
                var file: File? = null
                var copied = false
                try {
                    val fileName = FileUtils.getName(uri)
                    inputStream = context.contentResolver.openInputStream(uri)
                    file = FileUtils.createCacheFile(context.cacheDir, fileName)
                    if (file != null) {
                        val out = FileOutputStream(file)
                        fos = out
                        if (inputStream != null) {
                            inputStream.copyTo(out)
                            copied = true
                        }
                    }
                } catch (ignored: IOException) {
                    try {
                        inputStream?.close()
                    } catch (closeError: IOException) {
                    }
                    try {
                        fos?.close()
                    } catch (closeError: IOException) {
                    }
                    return null
                } catch (t: Throwable) {
                    try {
                        inputStream?.close()
                    } catch (closeError: IOException) {
                    }
                    try {
                        fos?.close()
                    } catch (closeError: IOException) {
                    }
                    throw t
                }
                try {
                    inputStream?.close()
                } catch (ignored: IOException) {
                }
                if (file == null) {
                    return null
                }
                try {
                    // fos is set whenever file is non-null, so after the null check it holds the
                    // open stream; a failed close gives null rather than a path to a possibly
                    // incomplete file.
                    fos!!.close()
                } catch (ignored: IOException) {
                    return null
                }
                // A null input stream leaves copied false, so the empty cache file is not
                // returned.
                return if (copied) file.path else null
            }
            return filePath
        }

        @JvmStatic
        fun wrapLoadBalancingConfigs(rawLoadBalancingPolicyConfigList: List<Map<String, *>>?): List<LoadBalancingConfig>? {
            // Null input passes through as null instead of an empty list.
            if (rawLoadBalancingPolicyConfigList == null) {
                return null
            }
            val list = ArrayList<LoadBalancingConfig>()
            for (rawConfig in rawLoadBalancingPolicyConfigList) {
                // Each entry must have exactly one key, the policy name: {"round_robin": {}} is
                // accepted, while an empty map or a map with two keys throws with the count in the
                // message.
                if (rawConfig.size != 1) {
                    throw RuntimeException(
                        ("There are " + rawConfig.size + " fields in a LoadBalancingConfig object. Exactly one" +
                                " is expected. Config=" + rawConfig)
                    )
                }
                val policyName = rawConfig.entries.iterator().next().key
                list.add(
                    LoadBalancingConfig(
                        policyName, ServiceConfigParser.getNested(policyName, rawConfig)
                    )
                )
            }
            // The returned list is read-only.
            return Collections.unmodifiableList(list)
        }

        @JvmStatic
        fun pickAvailableService(
            loadBalancingPolicyConfigs: List<LoadBalancingConfig>,
            lbRegistry: LoadBalancerRegistry
        ): NameResolver.ConfigOrError {
            // Names with no registered provider are collected for both the log message and the
            // final error.
            val policiesTried = ArrayList<String>()
            // Order decides: with ["grpclb", "round_robin"] and only round_robin registered,
            // grpclb is skipped and logged, and round_robin's parsed config is wrapped in a
            // ConfiguredPicker.
            for (policy in loadBalancingPolicyConfigs) {
                val policyName: String = policy.policyName
                val policyProvider: LoadBalancerProvider? = lbRegistry.getProvider(policyName)
                if (policyProvider == null) {
                    policiesTried.add(policyName)
                    continue
                }
                if (!policiesTried.isEmpty()) {
                    Logger.getLogger(AppUtils::class.java.name)
                        .log(Level.FINEST, "{0} specified by Service Config are not available", policiesTried)
                }
                val parsed: NameResolver.ConfigOrError =
                    policyProvider.parseLoadBalancingPolicyConfig(policy.rawConfigValue)
                // A parse error from the first available provider is returned as is; later
                // policies are not tried.
                if (parsed.error != null) {
                    return parsed
                }
                return NameResolver.ConfigOrError.fromConfig(ConfiguredPicker(policyProvider, parsed.config))
            }
            // Reached when no provider exists; an empty input list gives "None of [] specified by
            // Service Config are available."
            val status: Status =
                Status.UNKNOWN.withDescription("None of " + policiesTried + " specified by Service Config are available.")
            return NameResolver.ConfigOrError.fromError(status)
        }

        @JvmStatic
        fun getInstance(context: Context): SharedCache {
            // Built from the application context, so the instance kept in the static field does
            // not hold the caller's context.
            val applicationContext = context.applicationContext
            var instance: SharedCache? = sharedCache
            if (instance == null) {
                // Double-checked locking: the field is read again under the lock, so threads that
                // all saw null create only one instance.
                synchronized(SharedCache::class.java) {
                    instance = sharedCache
                    if (instance == null) {
                        instance = SharedCache(CacheSource(applicationContext, 0), 0)
                        sharedCache = instance
                    }
                }
            }
            return instance!!
        }

        /**
         * Shared result for empty collections; callers must not write into it or expect a new
         * array.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOf()

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            // The reported size is only a first guess; the loop below copes with the iterator
            // yielding more or fewer elements.
            val size = collection.size
            var objects: Array<Any?> = EMPTY_ARRAY
            if (size != 0) {
                val it: Iterator<*> = collection.iterator()
                // A non-zero size with an empty iterator still returns EMPTY_ARRAY.
                if (it.hasNext()) {
                    objects = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        val i2 = i + 1
                        objects[i] = it.next()
                        if (i2 >= objects.size) {
                            if (!it.hasNext()) {
                                return objects
                            }
                            // Grows by about half: (i2 * 3 + 1) >>> 1, so a full array of 4 grows
                            // to 6; if that overflows to no more than i2, the length is capped at
                            // Int.MAX_VALUE - 2, and an array already that large throws
                            // OutOfMemoryError.
                            var newLen = i2 * 3 + 1 ushr 1
                            if (newLen <= i2) {
                                newLen = Int.MAX_VALUE - 2
                                if (i2 >= Int.MAX_VALUE - 2) {
                                    throw OutOfMemoryError()
                                }
                            }
                            objects = Arrays.copyOf(objects, newLen)
                        } else if (!it.hasNext()) {
                            // Fewer elements than reported are trimmed: size 4 with 2 elements
                            // returns an array of length 2.
                            objects = Arrays.copyOf(objects, i2)
                            return objects
                        }
                        i = i2
                    }
                }
            }
            return objects
        }

        /**
         * Fills a when it is large enough and otherwise allocates a new array with a's component
         * type, growing and trimming as toObjectArray does.
         */
        @JvmStatic
        fun toTypedArray(
            collection: Collection<*>,
            a: Array<Any?>
        ): Array<Any?> {
            val size = collection.size
            var i = 0
            if (size == 0) {
                // An empty collection writes null into a[0], when a has room, to mark the end, and
                // returns a.
                if (a.size > 0) {
                    a[0] = null
                }
            } else {
                val it: Iterator<*> = collection.iterator()
                if (it.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var newArr: Array<Any?> = if (size <= a.size) {
                        a
                    } else {
                        java.lang.reflect.Array.newInstance(a.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val i2 = i + 1
                        newArr[i] = it.next()
                        if (i2 >= newArr.size) {
                            if (!it.hasNext()) {
                                return newArr
                            }
                            var newLen = i2 * 3 + 1 ushr 1
                            if (newLen <= i2) {
                                newLen = Int.MAX_VALUE - 2
                                if (i2 >= Int.MAX_VALUE - 2) {
                                    throw OutOfMemoryError()
                                }
                            }
                            newArr = Arrays.copyOf(newArr, newLen)
                        } else if (!it.hasNext()) {
                            // When a was filled with room to spare, a null right after the last
                            // element marks the end: a of length 5 with 3 elements gets a[3] =
                            // null; a filled exactly is returned without a marker.
                            if (newArr === a) {
                                a[i2] = null
                                return a
                            }
                            // A freshly allocated or grown array is trimmed to the number of
                            // elements actually read.
                            return Arrays.copyOf(newArr, i2)
                        }
                        i = i2
                    }
                }
                if (a.size > 0) {
                    a[0] = null
                }
            }
            return a
        }

        @JvmStatic
        fun parseStatusCodes(kind: String, serviceMethodConfig: Map<String, *>): Set<Status.Code>? {
            // A missing key gives null, not an empty set.
            val list = ServiceConfigParser.getList(kind, serviceMethodConfig) ?: return null

            val codeSet: MutableSet<Status.Code> = EnumSet.noneOf(Status.Code::class.java)
            for (value in list) {
                val code: Status.Code
                // Numbers must be integral and match a real code: 14.0 maps to UNAVAILABLE, 14.5
                // fails as not integral, and 99.0 fails as not valid because fromCodeValue falls
                // back to UNKNOWN, whose value is not 99.
                if (value is Double) {
                    val intValue = value.toInt()
                    ArgumentChecks.checkArgument(
                        value,
                        "Status code %s is not integral",
                        intValue.toDouble() == value
                    )
                    code = Status.fromCodeValue(intValue).code
                    ArgumentChecks.checkArgument(
                        value,
                        "Status code %s is not valid",
                        code.value() == value.toInt()
                    )
                } else {
                    // Values that are neither numbers nor strings, such as true, throw
                    // ConversionException naming their type.
                    if (value !is String) {
                        throw ConversionException(
                            "Can not convert status code " +
                                    value +
                                    " to Status.Code, because its type is " + value!!.javaClass.toString(),
                            6
                        )
                    }
                    try {
                        // Names must match the enum constant exactly, so "UNAVAILABLE" is accepted
                        // and "unavailable" throws ConversionException.
                        code = Status.Code.valueOf(value)
                    } catch (iae: IllegalArgumentException) {
                        throw ConversionException(6, "Status code " + value + " is not valid", iae)
                    }
                }
                codeSet.add(code)
            }

            // The EnumSet drops duplicates, so [14.0, "UNAVAILABLE"] yields one code; the set
            // returned is read-only.
            return Collections.unmodifiableSet(codeSet)
        }

        @JvmStatic
        fun parseLoadBalancingPolicies(
            serviceMethodConfig: Map<String, *>
        ): List<Any?> {
            val policies: MutableList<Any?> = ArrayList()
            // An explicit loadBalancingConfig list takes precedence and is validated before use.
            if (serviceMethodConfig.containsKey("loadBalancingConfig")) {
                val rawLbConfigs = ServiceConfigParser.getList("loadBalancingConfig", serviceMethodConfig)
                if (rawLbConfigs != null) {
                    ServiceConfigParser.validate(rawLbConfigs)
                }
                policies.addAll(rawLbConfigs!!)
            }

            // With no configs from that list, the older loadBalancingPolicy string is used:
            // "ROUND_ROBIN" becomes {"round_robin": {}}, the single-key shape that
            // wrapLoadBalancingConfigs expects.
            if (policies.isEmpty()) {
                val policy = ServiceConfigParser.getString("loadBalancingPolicy", serviceMethodConfig)
                if (policy != null) {
                    policies.add(
                        Collections.singletonMap(
                            policy.lowercase(
                                Locale.ROOT
                            ), Collections.emptyMap<String, Any>()
                        )
                    )
                }
            }
            // Returns a read-only list, empty when neither key gives a policy.
            return Collections.unmodifiableList(policies)
        }

        /**
         * Seven fixed four-byte arrays, each ending in a zero byte; tagFive and tagSix hold the
         * same bytes.
         */
        @JvmField
        val tagOne: ByteArray = byteArrayOf(48, 49, 53, 0)
        @JvmField
        val tagTwo: ByteArray = byteArrayOf(48, 49, 48, 0)
        @JvmField
        val tagThree: ByteArray = byteArrayOf(48, 48, 57, 0)
        @JvmField
        val tagFour: ByteArray = byteArrayOf(48, 48, 53, 0)
        @JvmField
        val tagFive: ByteArray = byteArrayOf(48, 48, 49, 0)
        @JvmField
        val tagSix: ByteArray = byteArrayOf(48, 48, 49, 0)
        @JvmField
        val tagSeven: ByteArray = byteArrayOf(48, 48, 50, 0)
    }
}
