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
// Imports of the library roles removed below dropped (removed text: library-code/).
import androidx.cardview.widget.CardView
import androidx.lifecycle.SavedStateHandle
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.dranolix.racemanager.datamodel.RacerModel
import com.dranolix.racemanager.datamodel.ResultModel
import androidx.preference.Preference.SummaryProvider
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
import org.xmlpull.v1.XmlPullParserException
import app.race.main.RacerActionListener
import adapters.ResultClickCallbacks

// Library roles (CameraX, Glide, Play asset delivery, Kotlin reflection, gRPC, OkHttp, Perf, profileinstaller, firebase-iid) removed: no app code selects them; app uses RacerActionListener/ResultClickCallbacks.
class CallbackHub() : SummaryProvider<Preference>, IndexMapper, RacerActionListener, ResultClickCallbacks {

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

        // RESOLUTION_HELPER (library ResolutionHelper) removed: library code, text in library-code/.

        // checkArgType (Navigation NavInflater internals) removed: library code, text in library-code/.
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

        // databaseBuilder (Room internals, package-private Builder) removed: library code, text in library-code/.
        // deduplicate (OkHttp connection-pool internals) removed: library code, text in library-code/.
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

        // openGetConnection (Firebase Performance) removed: library code, text in library-code/.
        // acquireMatching (OkHttp internals) removed: library code, text in library-code/.
        // makeNotNullType (Kotlin reflection internals) removed: library code, text in library-code/.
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

    // createComponent (firebase-iid) and toAscii/fromAscii (gRPC AsciiMarshaller) removed: library code, text in library-code/.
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

    // onSurfaceSize (CameraX) and obtainBitmap/recycleBitmap (bitmap pool) removed: library code, text in library-code/.
    override fun mapIndex(value: Int): Int {
        return value
    }

    override fun promoteRacer(uid: String, username: String) {}

    override fun showRacer(model: RacerModel) {}

    // transcode/build (Glide transcoder, model loader factory) removed: library code, text in library-code/.
    override fun demoteRacer(uid: String, username: String) {}

    // requestDetails (Play), asInterface (Play asset delivery), createFlexibleType (Kotlin reflection) removed: library code, text in library-code/.
    override fun onResultClick(model: ResultModel, view: CardView) {}

    // lock, getNeighbors, updateDigest, createBitmap (library roles) removed: library code, text in library-code/.
    override fun onResultLongClick(model: ResultModel, view: CardView) {}

    // requestUpdate (Play request API) removed: library code, text in library-code/.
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

    // onProgress, onProfileCompressed, then, onStateChanged (library roles) removed: library code, text in library-code/.
    // unlock, logResultCode (profileinstaller), requestItems, onCleared, areEqual (Kotlin reflection) removed: library code, text in library-code/.
}
