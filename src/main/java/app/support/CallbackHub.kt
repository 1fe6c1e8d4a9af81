package app.support

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.f4_2
import androidx.cardview.widget.CardView
import androidx.lifecycle.SavedStateHandle
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.room.y_2
import assets.AssetModuleService
import assets.AssetModuleServiceProxy
import assets.AssetModuleServiceStub
import assets.BinderConverter
import bitmaps.BitmapAllocator
import camera.SurfaceConfig
import camera.SurfaceSizeListener
import checker.CapturedType
import checker.CheckerState
import checker.ConstructorEquality
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.Registrar
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.dranolix.racemanager.datamodel.RacerModel
import com.dranolix.racemanager.datamodel.ResultModel
import common.SummaryProvider
import common.TypeSupport
import components.ComponentFactory
import connection.ConnectionAllocation
import decoding.DecodeOptions
import decoding.ResultTranscoder
import descriptors.ClassDescription
import descriptors.TypeParameter
import deserialization.FlexibleTypeFactory
import dispatch.IndexedCallback
import encoding.CharsetTable
import graph.NeighborProvider
import http.ConnectionRegistry
import http.ProgressListener
import http.ServerAddress
import http.ServerRoute
import imaging.BitmapRecycler
import app.core.IndexMapper
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import javatypes.JavaFlexibleType
import jvmproto.JvmProtoExtensions
import loading.CallbackLoader
import loading.Loader
import loading.LoaderFactory
import loading.LoaderRegistry
import navargs.ArgType
import navargs.ExpectedArgType
import network.ConnectionResponse
import org.xmlpull.v1.XmlPullParserException
import play.RequestApi
import profile.DiagnosticsCallback
import proto.TypeProto
import racers.RacerListener
import requests.RequestParams
import resolution.ResolutionHelper
import resources.DecodedResource
import results.ResultListener
import rpc.AsciiMarshaller
import status.RequestStatus
import sync.LockHandle
import taskresult.ResultHolder
import tasks.PendingTask
import taskutil.TaskFactory
import types.BoundedFlexibleType
import types.ErrorTypes
import types.NotNullWrapperType
import types.NullabilityChecker
import types.PlainType
import types.ResolvedType
import types.SupertypesPolicy
import types.TypeConstructorHandle
import types.TypeStateCallback
import types.TypeUtilities
import types.UnwrappedType
import typing.TypeConversions
import users.UserAddedListener
import users.UserRemovedListener

class CallbackHub() : SurfaceSizeListener, BitmapRecycler, BitmapAllocator, LoaderFactory, SummaryProvider,
    BinderConverter, LockHandle, FlexibleTypeFactory, ResultTranscoder, AsciiMarshaller, Continuation<Any?, Any?>,
    ProgressListener, TypeStateCallback, NeighborProvider, UserAddedListener, UserRemovedListener, RequestApi,
    RacerListener, ResultListener, IndexMapper, DiagnosticsCallback, ComponentFactory, ConstructorEquality {

    /**
     * The class has no instance fields, so these named instances differ only in identity.
     */
    companion object {
        @JvmField
        var cachedInstance: CallbackHub? = null

        @JvmField
        var defaultInstance: CallbackHub? = null

        @JvmField
        val BITMAPS = CallbackHub()

        @JvmField
        val MARSHALLER = CallbackHub()

        @JvmField
        val DIAGNOSTICS = CallbackHub()

        @JvmField
        val TYPE_EQUALITY = CallbackHub()

        @JvmField
        val FLEXIBLE_TYPES = CallbackHub()

        @JvmField
        val ASSET_BINDER = CallbackHub()

        @JvmField
        val COMPONENTS = CallbackHub()

        @JvmField
        val SUMMARY = CallbackHub()

        @JvmField
        val TASK_CONTINUATION = CallbackHub()

        @JvmField
        val NO_OP_LOCK = CallbackHub()

        // Upper-case hexadecimal digits used for percent escapes.
        @JvmField
        val HEX_DIGITS = byteArrayOf(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70)

        @JvmField
        val LISTENERS = CallbackHub()

        @JvmField
        val REQUESTS = CallbackHub()

        @JvmField
        val NEIGHBORS = CallbackHub()

        @JvmField
        val RESOLUTION_HELPER = ResolutionHelper()

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkArgType(
            value: TypedValue,
            argType: ArgType?,
            expectedType: ExpectedArgType,
            argTypeName: String?,
            foundType: String?
        ): ArgType {
            // This is an identity comparison: any non-null type other than the expected instance
            // is rejected, and a null type falls back to the expected one.
            if (argType != null && argType !== expectedType) {
                throw XmlPullParserException("Type is $argTypeName but found $foundType: ${value.data}")
            }
            return argType ?: expectedType
        }

        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // The default state only seeds a new handle when nothing was restored.
            if (restoredState == null) {
                val handle: SavedStateHandle
                if (defaultState == null) {
                    handle = SavedStateHandle()
                } else {
                    val map = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        map[key] = defaultState.get(key)
                    }
                    handle = SavedStateHandle(map)
                }
                return handle
            }
            // A restored state must carry parallel "keys" and "values" lists of the same size, and
            // each key is cast to String. The linked map keeps their order.
            val keys = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values = restoredState.getParcelableArrayList<Parcelable>("values")
            if (!(keys != null && values != null && keys.size == values.size)) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            val map = LinkedHashMap<String, Any?>()
            val size = keys.size
            for (i in 0 until size) {
                map[keys[i] as String] = values[i]
            }
            return SavedStateHandle(map)
        }

        @JvmStatic
        fun <T> databaseBuilder(context: Context, klass: Class<T>, name: String?): y_2<T> {
            // Blank names, including whitespace-only ones, are rejected as well as null and empty
            // ones.
            if (name.isNullOrBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            return y_2(context, klass, name)
        }

        // Moves the allocation onto an eligible multiplexed connection and returns the socket to close.
        @JvmStatic
        fun deduplicate(registry: ConnectionRegistry, address: ServerAddress, allocation: ConnectionAllocation): Socket? {
            // The first eligible multiplexed connection other than the current one wins. Null
            // means nothing was moved.
            for (connection in registry.connections) {
                if (!connection.isEligible(address, null) || connection.multiplexedConnection == null ||
                    connection === allocation.activeConnection()
                ) {
                    continue
                }
                // The move is only done for an allocation that has no codec and is the single
                // allocation on its connection; anything else throws.
                if (allocation.codec != null || allocation.currentConnection.allocations.size != 1) {
                    throw IllegalStateException()
                }
                // The reference is read before deallocate runs and is then appended to the chosen
                // connection.
                val reference = allocation.currentConnection.allocations[0]
                val socket = allocation.deallocate(true, false, false)
                allocation.currentConnection = connection
                connection.allocations.add(reference)
                return socket
            }
            return null
        }

        // True when the value is wrapped in one pair of parentheses and its trimmed inner text equals the other.
        @JvmStatic
        fun equalsIgnoringParentheses(current: String, other: String?): Boolean {
            if (current == other) {
                return true
            }
            var wrapped = false
            if (current.length != 0) {
                var index = 0
                var depth = 0
                var position = 0
                // index and position always hold the same value. The loop stops early when the
                // first char isn't '(' or when the outer pair closes before the last char. So
                // "(a)(b)" is not treated as wrapped, while "( x )" matches "x".
                while (true) {
                    if (index >= current.length) {
                        wrapped = depth == 0
                        break
                    }
                    val c = current[index]
                    val next = position + 1
                    if (position == 0 && c != '(') {
                        break
                    }
                    if (c == '(') {
                        depth++
                    } else if (c == ')') {
                        depth--
                        if (depth == 0 && position != current.length - 1) {
                            break
                        }
                    }
                    index++
                    position = next
                }
            }
            if (wrapped) {
                // Only one layer is stripped, so "((x))" is compared as "(x)".
                val inner = current.substring(1, current.length - 1)
                return inner.trim() == other
            }
            return false
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): ConnectionResponse {
            // connect() runs here, so network failures surface as IOException from this call,
            // before a response object exists. The connection is instrumented for Firebase
            // Performance Monitoring.
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return ConnectionResponse(connection)
        }

        @JvmStatic
        fun acquireMatching(
            registry: ConnectionRegistry,
            address: ServerAddress,
            allocation: ConnectionAllocation,
            route: ServerRoute?
        ) {
            // The first eligible connection is acquired. When none matches, the allocation is left
            // untouched.
            for (connection in registry.connections) {
                if (connection.isEligible(address, route)) {
                    allocation.acquire(connection, true)
                    break
                }
            }
        }

        @JvmStatic
        fun makeNotNullType(type: UnwrappedType, useCorrectedNullability: Boolean): NotNullWrapperType? {
            val result: NotNullWrapperType?
            if (type is NotNullWrapperType) {
                result = type
            } else {
                type.typeConstructor()
                val isTypeParameter = type.typeConstructor().descriptor() is TypeParameter
                var makesSense = false
                // Only type parameters and captured types can get the wrapper; every other type
                // yields null.
                if (isTypeParameter || type is CapturedType) {
                    // With corrected nullability, a type parameter qualifies only when it is
                    // nullable. Otherwise the type qualifies when the nullability check fails.
                    if (useCorrectedNullability && type.typeConstructor().descriptor() is TypeParameter) {
                        makesSense = TypeUtilities.isNullable(type)
                    } else {
                        val refiner = TypeSupport.DEFAULT_REFINER
                        makesSense = !NullabilityChecker.check(
                            CheckerState(false, true, refiner = refiner),
                            TypeConversions.toSimpleType(type),
                            SupertypesPolicy.DEFAULT
                        )
                    }
                }
                if (makesSense) {
                    if (type is BoundedFlexibleType) {
                        // The comparison's result is not used.
                        type.lowerBound.typeConstructor() == type.upperBound.typeConstructor()
                    }
                    result = NotNullWrapperType(TypeConversions.toSimpleType(type), useCorrectedNullability)
                } else {
                    result = null
                }
            }
            return result
        }

        @JvmStatic
        fun throwNotNullArgument(index: Int): Nothing {
            val args = arrayOfNulls<Any>(3)
            if (index != 1) {
                args[0] = "a"
            } else {
                args[0] = "b"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil\$1"
            args[2] = "equals"
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }
    }

    /**
     * The secondary constructors ignore their arguments.
     */
    constructor(value: Int) : this()

    constructor(value: Any?) : this()

    constructor(values: IntArray?, animator: ValueAnimator?) : this()

    constructor(value: Int, first: Boolean, second: Boolean) : this()

    fun add(activity: Activity) {}

    override fun createComponent(container: f4_2): Any? {
        return Registrar.`_lambda$getComponents$0$Registrar`(container)
    }

    // Percent-encodes '%' and every byte outside the printable ASCII range.
    override fun toAscii(value: Serializable): ByteArray {
        var bytes = (value as String).toByteArray(CharsetTable.textCharset)
        var i = 0
        while (i < bytes.size) {
            val b = bytes[i].toInt()
            // Bytes are signed, so any byte at or above 0x80 is negative and goes to the escape
            // branch. Only 32 to 125, other than 37, pass unchanged.
            if (b >= 32 && b < 126 && b != 37) {
                i++
                continue
            }
            // Each escaped byte takes three slots, so this is the worst case for the rest of the
            // array. With 10 bytes and the first escape at index 4, it is 4 + 6 * 3 = 22 bytes,
            // trimmed to the used length below.
            val escaped = ByteArray((bytes.size - i) * 3 + i)
            if (i != 0) {
                System.arraycopy(bytes, 0, escaped, 0, i)
            }
            var j = i
            while (i < bytes.size) {
                val b1 = bytes[i].toInt()
                if (b1 < 32 || b1 >= 126 || b1 == 37) {
                    escaped[j] = 37
                    // The mask after the arithmetic shift keeps only the high nibble, even for
                    // negative bytes, so 0xE9 (-23) gives index 14 and then 9.
                    escaped[j + 1] = HEX_DIGITS[b1 shr 4 and 0xf]
                    escaped[j + 2] = HEX_DIGITS[b1 and 0xf]
                    j += 3
                } else {
                    escaped[j] = b1.toByte()
                    j++
                }
                i++
            }
            bytes = Arrays.copyOf(escaped, j)
            break
        }
        return bytes
    }

    // Decodes percent escapes; invalid escapes are kept as they are.
    override fun fromAscii(bytes: ByteArray): Any {
        var i = 0
        while (i < bytes.size) {
            val b = bytes[i].toInt()
            // A 37 with fewer than two bytes after it cannot start an escape, so it counts as
            // plain here and is copied as it is below.
            if (b >= 32 && b < 126 && (b != 37 || i + 2 >= bytes.size)) {
                i++
                continue
            }
            // Decoding never makes the output longer than the input, so the input size is enough.
            val buffer = ByteBuffer.allocate(bytes.size)
            var j = 0
            while (j < bytes.size) {
                if (bytes[j].toInt() == 37 && j + 2 < bytes.size) {
                    try {
                        buffer.put(Integer.parseInt(String(bytes, j + 1, 2, CharsetTable.hexCharset), 16).toByte())
                        j += 3
                        continue
                    } catch (e: NumberFormatException) {
                        // Not a valid escape; the byte is copied as it is.
                    }
                }
                buffer.put(bytes[j])
                j++
            }
            return String(buffer.array(), 0, buffer.position(), CharsetTable.textCharset)
        }
        // Every byte here is in 32 to 125, so the hibyte-zero String constructor maps each byte to
        // the char of the same value.
        return java.lang.String(bytes, 0).toString()
    }

    fun getFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    fun getKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    fun getMetrics(): Array<SparseIntArray>? {
        return null
    }

    fun isSupported(): Boolean = false

    fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo?): InputConnection? {
        return connection
    }

    fun remove(activity: Activity): Array<SparseIntArray>? {
        return null
    }

    fun stop(): Array<SparseIntArray>? {
        return null
    }

    fun setAllCaps(enabled: Boolean) {}

    fun setEnabled(enabled: Boolean) {}

    fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    override fun onSurfaceSize(size: Size, config: SurfaceConfig) {}

    override fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        // After recycle the bitmap must not be drawn or read again.
        bitmap.recycle()
    }

    override fun map(value: Int): Int {
        return value
    }

    override fun onUserAdded(uid: String, username: String) {}

    override fun onRacerSelected(model: RacerModel) {}

    override fun transcode(resource: DecodedResource, options: DecodeOptions): DecodedResource {
        return resource
    }

    override fun build(registry: LoaderRegistry): Loader {
        return CallbackLoader(IndexedCallback(this, 14), 0)
    }

    override fun onUserRemoved(uid: String, username: String) {}

    override fun requestDetails(params: RequestParams): PendingTask<*> {
        return TaskFactory.completed(RequestStatus(false))
    }

    override fun asInterface(binder: IBinder?): Any? {
        // Reading the stub's field makes sure its class is initialized.
        val stubId = AssetModuleServiceStub.STUB_ID
        val service: AssetModuleService?
        if (binder == null) {
            service = null
        } else {
            val local = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService")
            service = if (local is AssetModuleService) local else AssetModuleServiceProxy(binder)
        }
        return service
    }

    override fun createFlexibleType(
        proto: TypeProto,
        flexibleId: String,
        lowerBound: PlainType,
        upperBound: PlainType
    ): ResolvedType {
        // Any id other than the platform type id produces an error type instead of throwing.
        if (flexibleId != "kotlin.jvm.PlatformType") {
            return ErrorTypes.create("Error java flexible type with id: $flexibleId. ($lowerBound..$upperBound)")
        }
        // The JVM type extension marks a Java flexible type; without it a plain flexible type is
        // built.
        if (proto.hasExtension(JvmProtoExtensions.typeExtension)) {
            return JavaFlexibleType(lowerBound, upperBound)
        }
        return TypeSupport.flexibleType(lowerBound, upperBound)
    }

    override fun onResultSelected(model: ResultModel, view: CardView) {}

    override fun lock() {}

    override fun getNeighbors(item: Any?): Iterable<*> {
        // The item must be a ClassDescription, and its neighbours are its type constructor's
        // supertypes.
        return (item as ClassDescription).typeConstructor().supertypes() as Iterable<*>
    }

    override fun updateDigest(algorithmId: ByteArray, keyKey: Any?, digest: MessageDigest) {
        // no-op
    }

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun onResultLongPressed(model: ResultModel, view: CardView) {}

    override fun requestUpdate(value: Float): PendingTask<*> {
        return TaskFactory.completed(null)
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        // The preference must be an EditTextPreference. Null or empty text shows the not-set
        // string.
        return if (TextUtils.isEmpty(editTextPreference.text)) {
            editTextPreference.context.getString(com.dranolix.racemanager.R.string.not_set)
        } else {
            editTextPreference.text
        }
    }

    override fun onProgress(progress: Int) {}

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun then(task: Task<Any?>): Any? {
        // The task's result must be a ResultHolder, and the holder's value is what the
        // continuation passes on.
        return (task.result as ResultHolder).value
    }

    override fun onStateChanged(state: Int) {}

    override fun unlock() {}

    override fun logResultCode(i: Int, message: Any?) {
        val resultString = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6 to 8 are failures and are logged as errors, so message must then be a Throwable
        // or null. Codes not listed above, such as 9, log an empty string.
        when (i) {
            6, 7, 8 -> {
                Log.e("ProfileInstaller", resultString, message as Throwable?)
            }
            else -> Log.d("ProfileInstaller", resultString)
        }
    }

    override fun requestItems(start: Int, count: Int, items: ArrayList<*>): PendingTask<*> {
        return TaskFactory.completed(Collections.emptyList<Any>())
    }

    override fun onCleared() {}

    override fun areEqual(first: TypeConstructorHandle?, second: TypeConstructorHandle?): Boolean {
        // The index picks the parameter name in the message: 0 for the first, 1 for the second.
        if (first == null) throwNotNullArgument(0)
        if (second == null) throwNotNullArgument(1)
        return first == second
    }
}
