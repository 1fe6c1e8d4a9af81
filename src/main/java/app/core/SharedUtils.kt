/*
 * Gathers static helpers reached through the companion object: fragment UI actions (message
 * dialog, toast, keyboard hiding, observing a "PhotoUri" navigation result), tagged logging,
 * stream, zip and little-endian byte helpers, ASCII string helpers, and readers for Parcel fields
 * stored as a header int followed by a payload. The Parcel readers share one layout rule through
 * readFieldSize: a header's upper half gives the payload size, or 0xFFFF means an int holding the
 * size follows. Parsing an object needs this order: validateObjectHeader returns the end position,
 * each field header is handed to a read or skip helper with the parcel positioned just after it,
 * and checkEnd then compares the final position with that end.
 */
package app.core

import android.app.AlertDialog
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.support2.DialogButtonListener
import app.support2.ResultCallbackObserver
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException as ParcelParseException
import kotlin.coroutines.CoroutineContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater

/**
 * Static helpers the shrinker merged into one class. The app calls the fragment helpers (message
 * dialog, toast, keyboard, "PhotoUri" navigation result); the rest are library leftovers
 * (SafeParcelReader, in-app messaging logs, byte and string utilities). Members that only library
 * code of unbuilt libraries used, and that nothing in the tree calls (kotlin-reflect type
 * resolution, gRPC stream base, Realtime Database snapshot sizes, coroutine thread-context and
 * Duration helpers, perf logcat flag), were dropped with the gRPC stream superclass.
 */
abstract class SharedUtils {
	companion object {
		@JvmField
		var cachedLogcatEnabled: Boolean? = null
		
		@JvmField
		val defaultFlags: Int = 0
		
		private const val TAG = "FIAM.Display"
		
		/**
		 * True only when every bit of source is set in the event's source, so a composite source
		 * mask needs all of its class bits, not just one.
		 */
		@JvmStatic
		fun hasSourceFlag(event: MotionEvent, source: Int): Boolean = (event.source and source) == source
		
		/**
		 * Loops because a single read may return fewer bytes than asked; n of 0 returns an empty
		 * array at once, and a stream that ends early raises IllegalStateException through error
		 * rather than returning a short array.
		 */
		@JvmStatic
		@Throws(IOException::class)
		fun readFully(stream: InputStream, n: Int): ByteArray {
			val arr = ByteArray(n)
			var startPosition = 0
			while (true) {
				if (startPosition >= n) {
					return arr
				} else {
					val bytesRead = stream.read(arr, startPosition, n - startPosition)
					if (bytesRead >= 0) {
						startPosition += bytesRead
					} else {
						break
					}
				}
			}
			error("Not enough bytes to read: " + n)
		}
		
		@JvmStatic
		@Throws(IOException::class)
		fun deflate(bytes: ByteArray): ByteArray {
			// The Deflater is passed in explicitly, so closing the DeflaterOutputStream does not
			// end it; the finally block releases its native memory instead.
			val deflator = Deflater(Deflater.BEST_SPEED)
			val os = ByteArrayOutputStream()
			try {
				// use closes the stream, which finishes compression and flushes the last block
				// into os before toByteArray reads it.
				DeflaterOutputStream(os, deflator).use {
					it.write(bytes)
				}
			} finally {
				deflator.end()
			}
			
			return os.toByteArray()
		}
		
		@JvmStatic
		@Throws(IOException::class)
		fun inflateExact(stream: FileInputStream, expectedBytes: Int, buffSize: Int): ByteArray {
			val inflater = Inflater()
			try {
				val out = ByteArray(buffSize)
				val input = ByteArray(2048)
				var totalBytesRead = 0
				var totalBytesInflated = 0
				while (!inflater.finished() && !inflater.needsDictionary()) {
					// Reads are not capped at the remaining byte count, so the later equality
					// check passes only when the stream supplies exactly expectedBytes before the
					// loop stops; for example, 3000 expected with 4096 available gives reads of
					// 2048 and 2048, a total of 4096, and an error.
					if (totalBytesRead >= expectedBytes) break
					val bytesRead = stream.read(input)
					if (bytesRead < 0) {
						error("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $expectedBytes bytes")
					}
					inflater.setInput(input, 0, bytesRead)
					try {
						// Output goes at offset totalBytesInflated, so successive chunks append,
						// and buffSize bounds the total inflated size.
						val length = inflater.inflate(out, totalBytesInflated, buffSize - totalBytesInflated)
						totalBytesRead += bytesRead
						totalBytesInflated += length
					} catch (e: DataFormatException) {
						throw IllegalStateException(e.message)
					}
				}
				
				if (totalBytesRead != expectedBytes) {
					error(
						"Didn't read enough bytes during decompression. expected=$expectedBytes actual=$totalBytesRead",
					)
				}
				
				if (!inflater.finished()) {
					error("Inflater did not finish")
				}
				
				return out
			} finally {
				inflater.end()
			}
		}
		
		@JvmStatic
		@Throws(IOException::class)
		fun readLittleEndianShort(stream: InputStream): Int {
			return readLittleEndianLong(stream, 2).toInt()
		}
		
		@JvmStatic
		@Throws(IOException::class)
		fun readLittleEndianLong(stream: InputStream, byteCount: Int): Long {
			val bytes = readFully(stream, byteCount)
			var value = 0L
			for (i in 0 until byteCount) {
				value += (bytes[i].toLong() and 0xff) shl (8 * i)
			}
			return value
		}
		
		@JvmStatic
		@Throws(IOException::class)
		fun writeLittleEndianShort(stream: ByteArrayOutputStream, value: Int) {
			return writeLittleEndian(stream, value.toLong(), 2)
		}
		
		@JvmStatic
		@Throws(IOException::class)
		fun writeLittleEndian(stream: ByteArrayOutputStream, value: Long, byteCount: Int) {
			val bytes = ByteArray(byteCount)
			for (i in 0 until byteCount) {
				bytes[i] = ((value shr (8 * i)) and 0xff).toByte()
			}
			stream.write(bytes)
		}
		
		@JvmStatic
		fun readLittleEndianShortAt(offset: Int, bytes: ByteArray): Int {
			val low = bytes[offset].toInt() and 0xff
			return ((bytes[offset + 1].toInt() and 0xff) shl 8) or low
		}
		
		@JvmStatic
		fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()
		
		@JvmStatic
		fun mapCapacity(expectedSize: Int): Int {
			var capacity = expectedSize
			if (capacity >= 0) {
				capacity = when {
					capacity < 3 -> capacity + 1
					capacity < 1073741824 -> (capacity / 0.75f + 1.0f).toInt()
					else -> Int.MAX_VALUE
				}
			}
			return capacity
		}
		
		@JvmStatic
		fun clampToInt(value: Long): Int {
			if (value > 2147483647L) return Int.MAX_VALUE
			if (value < -2147483648L) return Int.MIN_VALUE
			return value.toInt()
		}
		
		@JvmStatic
		fun toLowerCaseAscii(text: String): String {
			val builder = StringBuilder(text.length)
			val length = text.length
			var index = 0
			while (index < length) {
				var ch = text[index]
				index++
				if (ch in 'A'..'Z') {
					ch = Character.toLowerCase(ch)
				}
				builder.append(ch)
			}
			return builder.toString()
		}
		
		@JvmStatic
		fun capitalizeAscii(text: String): String {
			val length = text.length
			if (length == 0) {
				return text
			}
			var result = text
			val first = text[0]
			if (first in 'a'..'z') {
				val upper = Character.toUpperCase(first)
				val rest = text.substring(1)
				result = upper.toString() + rest
			}
			return result
		}
		
		@JvmStatic
		fun isUpperCaseAt(index: Int, text: String): Boolean {
			// Throws StringIndexOutOfBoundsException when index is outside text; only ASCII
			// capitals count.
			val ch = text[index]
			return ch in 'A'..'Z'
		}
		
		@JvmStatic
		fun toSingletonMap(map: HashMap<*, *>): Map<*, *> {
			// Takes whichever entry the HashMap iterates first, so it suits one-entry maps; an
			// empty map throws NoSuchElementException, and the result is immutable.
			val entry = map.entries.iterator().next()
			return Collections.singletonMap(entry.key, entry.value)
		}
		
		@JvmStatic
		fun takesPriority(first: Int, second: Int): Boolean {
			var current = first
			if (current == 5) {
				if (second != 5) {
					return true
				}
				current = 5
			}
			if (current == 6 && second != 6 && second != 5) {
				return true
			}
			if (current == 4 && second != 4) {
				return true
			}
			if (current == 3 && (second == 2 || second == 7 || second == 1 || second == 8)) {
				return true
			}
			return current == 2 && (second == 1 || second == 8)
		}
		
		@JvmStatic
		fun isPrimaryState(state: Int): Boolean = state == 2 || state == 7 || state == 3
		
		@JvmStatic
		fun checkProvidesNotNull(value: Any?) {
			if (value == null) {
				throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
			}
		}
		
		@JvmStatic
		fun observePhotoUri(fragment: Fragment, callback: (Any?) -> Unit) {
			// SavedStateHandle.getLiveData("PhotoUri") of the current back-stack entry, observed for
			// the fragment's view; with no entry nothing is observed.
			val entry = NavHostFragment.findNavController(fragment).currentBackStackEntry
			if (entry != null) {
				val liveData = entry.savedStateHandle.getLiveData<Any?>("PhotoUri")
				liveData.observe(fragment.viewLifecycleOwner, ResultCallbackObserver(fragment, callback))
			}
		}
		
		@JvmStatic
		fun hideKeyboard(fragment: Fragment) {
			val view: View? = fragment.view
			if (view != null) {
				val context = fragment.context
				if (context != null) {
					val service = context.getSystemService("input_method")
					(service as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
				}
			}
		}
		
		@JvmStatic
		fun showMessageDialog(fragment: Fragment, str: String) {
			// requireContext throws IllegalStateException if the fragment is not attached, so this
			// must be called while it is.
			AlertDialog.Builder(fragment.requireContext()).setMessage(str)
				.setPositiveButton("Ok", DialogButtonListener(0)).create().show()
		}
		
		/**
		 * showMessage and showAlert show the same single-button dialog as showMessageDialog.
		 */
		@JvmStatic
		fun showMessage(fragment: Fragment, str: String) = showMessageDialog(fragment, str)
		
		@JvmStatic
		fun showAlert(fragment: Fragment, str: String) = showMessageDialog(fragment, str)
		
		@JvmStatic
		fun showToast(fragment: Fragment, str: String) {
			Toast.makeText(fragment.requireContext(), str, Toast.LENGTH_SHORT).show()
		}
		
		@JvmStatic
		fun plusContext(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context.plus(other)
		
		@JvmStatic
		fun mapOf(pair: Pair<*, *>): Map<*, *> = Collections.singletonMap(pair.first, pair.second)
		
		@JvmStatic
		fun singletonMapOfPair(pair: Pair<*, *>): Map<*, *> = mapOf(pair)
		
		@JvmStatic
		fun capitalize(text: String): String = capitalizeAscii(text)
		
		@JvmStatic
		fun logDebug(message: String) {
			// Debug and info lines appear only when the tag's log level is enabled, while logError
			// always writes.
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				Log.d(TAG, message)
			}
		}
		
		@JvmStatic
		fun logFloatValue(message: String, value: Float) {
			logDebug("$message: $value")
		}
		
		@JvmStatic
		fun logFloatPair(message: String, a: Float, b: Float) {
			logDebug("$message: ($a, $b)")
		}
		
		@JvmStatic
		fun logError(message: String) {
			Log.e(TAG, message)
		}
		
		@JvmStatic
		fun logInfo(message: String) {
			if (Log.isLoggable(TAG, Log.INFO)) {
				Log.i(TAG, message)
			}
		}
		
		@JvmStatic
		@Throws(IOException::class, NoSuchAlgorithmException::class)
		fun computeSha256(files: List<File>): String {
			val digest = MessageDigest.getInstance("SHA256")
			val buffer = ByteArray(8192)
			for (file in files) {
				// use closes each file even when a read throws, and the loop runs until read
				// returns -1.
				FileInputStream(file).use { fis ->
					var len: Int
					do {
						len = fis.read(buffer)
						if (len > 0) {
							digest.update(buffer, 0, len)
						}
					} while (len != -1)
				}
			}
			return Base64.encodeToString(digest.digest(), 11)
		}
		
		// The upper half of a field header holds its size, unless it is 0xFFFF and the size follows as an int.
		@JvmStatic
		fun readFieldSize(parcelHeader: Int, parcel: Parcel): Int {
			// Header 0x00040002 gives size 4; for header 0xFFFF0002 the mask leaves 0xFFFF0000,
			// which is -65536 as an Int, so the size is read from the next int and the position
			// advances by 4.
			if ((parcelHeader and 0xffff.inv()) != -65536) {
				return (parcelHeader shr 16) and 0xffff
			}
			return parcel.readInt()
		}
		
		@JvmStatic
		fun checkFieldSize(parcel: Parcel, size: Int, expectedSize: Int) {
			if (size != expectedSize) {
				val hex = Integer.toHexString(size)
				throw ParcelParseException("Expected size $expectedSize got $size (0x$hex)", parcel)
			}
		}
		
		@JvmStatic
		fun checkSize(parcel: Parcel, parcelHeader: Int, expectedSize: Int) {
			val size = readFieldSize(parcelHeader, parcel)
			if (size != expectedSize) {
				val hex = Integer.toHexString(size)
				throw ParcelParseException("Expected size $expectedSize got $size (0x$hex)", parcel)
			}
		}
		
		@JvmStatic
		fun skipParcelField(parcelHeader: Int, parcel: Parcel) {
			val size = readFieldSize(parcelHeader, parcel)
			// Since readFieldSize has already consumed any extended size int, the skip is measured
			// from the start of the payload.
			parcel.setDataPosition(parcel.dataPosition() + size)
		}
		
		@JvmStatic
		fun checkEnd(end: Int, parcel: Parcel) {
			// end comes from validateObjectHeader; any other final position, short or past the
			// object, raises the parse exception.
			if (parcel.dataPosition() != end) {
				throw ParcelParseException("Overread allowed size end=$end", parcel)
			}
		}
		
		// The low half of an object header carries the 0x4F45 marker.
		@JvmStatic
		fun validateObjectHeader(parcel: Parcel): Int {
			val header = parcel.readInt()
			// The size is read before the marker is checked, so an extended size int is consumed
			// even when the header turns out invalid.
			val size = readFieldSize(header, parcel)
			val start = parcel.dataPosition()
			if ((header and 0xffff) != 0x4f45) {
				throw ParcelParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
			}
			val end = size + start
			// end < start catches an addition that overflowed Int from a very large size; end >
			// dataSize rejects an object claiming more bytes than the parcel holds.
			if (end < start || end > parcel.dataSize()) {
				throw ParcelParseException("Size read is invalid start=$start end=$end", parcel)
			}
			return end
		}
		
		@JvmStatic
		fun readBoolean(parcelHeader: Int, parcel: Parcel): Boolean {
			// Booleans, like bytes, take a 4-byte int slot, and any non-zero int reads as true.
			checkSize(parcel, parcelHeader, 4)
			return parcel.readInt() != 0
		}
		
		@JvmStatic
		fun readNullableBoolean(parcelHeader: Int, parcel: Parcel): Boolean? {
			val size = readFieldSize(parcelHeader, parcel)
			// A size of 0 marks a null field and nothing past the header is read; any other size
			// must match the type's width exactly, here 4.
			if (size == 0) {
				return null
			}
			checkFieldSize(parcel, size, 4)
			return parcel.readInt() != 0
		}
		
		@JvmStatic
		fun readByte(parcelHeader: Int, parcel: Parcel): Byte {
			checkSize(parcel, parcelHeader, 4)
			return parcel.readInt().toByte()
		}
		
		@JvmStatic
		fun readInt(parcelHeader: Int, parcel: Parcel): Int {
			checkSize(parcel, parcelHeader, 4)
			return parcel.readInt()
		}
		
		@JvmStatic
		fun readNullableInteger(parcelHeader: Int, parcel: Parcel): Int? {
			val size = readFieldSize(parcelHeader, parcel)
			if (size == 0) {
				return null
			}
			checkFieldSize(parcel, size, 4)
			return parcel.readInt()
		}
		
		@JvmStatic
		fun readLong(parcelHeader: Int, parcel: Parcel): Long {
			checkSize(parcel, parcelHeader, 8)
			return parcel.readLong()
		}
		
		@JvmStatic
		fun readNullableLong(parcelHeader: Int, parcel: Parcel): Long? {
			val size = readFieldSize(parcelHeader, parcel)
			if (size == 0) {
				return null
			}
			checkFieldSize(parcel, size, 8)
			return parcel.readLong()
		}
		
		@JvmStatic
		fun readDouble(parcelHeader: Int, parcel: Parcel): Double {
			checkSize(parcel, parcelHeader, 8)
			return parcel.readDouble()
		}
		
		@JvmStatic
		fun readNullableDouble(parcelHeader: Int, parcel: Parcel): Double? {
			val size = readFieldSize(parcelHeader, parcel)
			if (size == 0) {
				return null
			}
			checkFieldSize(parcel, size, 8)
			return parcel.readDouble()
		}
		
		@JvmStatic
		fun readFloat(parcelHeader: Int, parcel: Parcel): Float {
			checkSize(parcel, parcelHeader, 4)
			return parcel.readFloat()
		}
		
		@JvmStatic
		fun readNullableFloat(parcelHeader: Int, parcel: Parcel): Float? {
			val size = readFieldSize(parcelHeader, parcel)
			if (size == 0) {
				return null
			}
			checkFieldSize(parcel, size, 4)
			return parcel.readFloat()
		}
		
		@JvmStatic
		fun readNullableIBinder(parcelHeader: Int, parcel: Parcel): IBinder? {
			val size = readFieldSize(parcelHeader, parcel)
			// Each nullable reader of a variable-length payload notes the payload start and then
			// sets the position to start plus size, so the declared size, not the bytes the inner
			// read consumed, decides where the next field begins.
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val binder = parcel.readStrongBinder()
			parcel.setDataPosition(originalPosition + size)
			return binder
		}
		
		@JvmStatic
		fun readNullableBigDecimal(parcelHeader: Int, parcel: Parcel): BigDecimal? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val value = parcel.createByteArray()
			val scale = parcel.readInt()
			parcel.setDataPosition(originalPosition + size)
			// value holds the unscaled integer as big-endian two's complement bytes: 0x04, 0xD2
			// with scale 2 gives 1234 × 10^-2 = 12.34.
			return BigDecimal(BigInteger(value), scale)
		}
		
		@JvmStatic
		fun readNullableBundle(parcelHeader: Int, parcel: Parcel): Bundle? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val bundle = parcel.readBundle()
			parcel.setDataPosition(originalPosition + size)
			return bundle
		}
		
		@JvmStatic
		fun readNullableByteArray(parcelHeader: Int, parcel: Parcel): ByteArray? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val array = parcel.createByteArray()
			parcel.setDataPosition(originalPosition + size)
			return array
		}
		
		@JvmStatic
		fun readNullableIntArray(parcelHeader: Int, parcel: Parcel): IntArray? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val array = parcel.createIntArray()
			parcel.setDataPosition(originalPosition + size)
			return array
		}
		
		@JvmStatic
		fun readNullableParcelable(parcel: Parcel, parcelHeader: Int, creator: Parcelable.Creator<*>): Parcelable? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			// The creator reads from the current position; the cast rejects a creator that returns
			// a non-Parcelable object.
			val parcelable = creator.createFromParcel(parcel) as Parcelable
			parcel.setDataPosition(originalPosition + size)
			return parcelable
		}
		
		@JvmStatic
		fun readNullableString(parcelHeader: Int, parcel: Parcel): String? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val value = parcel.readString()
			parcel.setDataPosition(originalPosition + size)
			return value
		}
		
		@JvmStatic
		fun readNullableStringArray(parcelHeader: Int, parcel: Parcel): Array<String>? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val array = parcel.createStringArray()
			parcel.setDataPosition(originalPosition + size)
			return array
		}
		
		@JvmStatic
		fun readNullableStringList(parcelHeader: Int, parcel: Parcel): ArrayList<String>? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val value = parcel.createStringArrayList()
			parcel.setDataPosition(originalPosition + size)
			return value
		}
		
		@JvmStatic
		fun readNullableTypedArray(parcel: Parcel, parcelHeader: Int, creator: Parcelable.Creator<*>): Array<out Any?>? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			// createTypedArray and createTypedArrayList read a length followed by one element per
			// entry through creator; the position reset that follows still trusts the field size.
			val array = parcel.createTypedArray(creator)
			parcel.setDataPosition(originalPosition + size)
			return array
		}
		
		@JvmStatic
		fun readNullableTypedList(parcel: Parcel, parcelHeader: Int, creator: Parcelable.Creator<*>): ArrayList<*>? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val typedArrayList = parcel.createTypedArrayList(creator)
			parcel.setDataPosition(originalPosition + size)
			return typedArrayList
		}
	}
}
