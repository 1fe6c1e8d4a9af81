// Stand-in for the image-compression library whose ImageSource (app.image.ImageSource) R8 kept in the app: its
// automatic compression of an ImageRequest, as every compression of the app runs it.
package imagecompression

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import imagerequest.ImageRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** What an ImageRequest produced: the resized bitmap, the file it was written to, and its format and quality. */
class CompressedImage(private val file: File, val bitmap: Bitmap, @JvmField val format: Bitmap.CompressFormat, @JvmField val quality: Int) {
    fun toFile(): File = file
    /** Same as toFile (the club screen's name for it). */
    fun resultFile(): File = file
}

/**
 * Compresses the request's image with sizes chosen automatically: configure may adjust the request
 * first; a file is decoded at the largest power-of-two reduction that keeps its longest side at
 * least maxSide, the image is scaled down exactly when still larger, and written in the request's
 * format and quality. Throws IOException when the source cannot be decoded or the result cannot be written.
 */
fun ImageRequest.automatic(configure: ImageRequest.() -> Unit): CompressedImage {
    configure()
    val decoded = when (val image = source.source) {
        is Bitmap -> image
        else -> decodeFile(image as File, maxSide)
    }
    val longest = maxOf(decoded.width, decoded.height)
    val bitmap = if (longest > maxSide) {
        val scale = maxSide.toFloat() / longest
        Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1),
            (decoded.height * scale).toInt().coerceAtLeast(1), true)
    } else decoded
    val target = destination ?: File(context.cacheDir, "compressed_" + System.currentTimeMillis() + ".jpg")
    target.parentFile?.mkdirs()
    val quality = quality.coerceIn(0, 100)
    FileOutputStream(target).use { out ->
        if (!bitmap.compress(format, quality, out)) {
            throw IOException("Cannot write " + target.absolutePath)
        }
    }
    return CompressedImage(target, bitmap, format, quality)
}

private fun decodeFile(sourceFile: File, maxSide: Int): Bitmap {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(sourceFile.absolutePath, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
        throw IOException("Cannot decode image " + sourceFile.absolutePath)
    }
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
        sample *= 2
    }
    return BitmapFactory.decodeFile(sourceFile.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
        ?: throw IOException("Cannot decode image " + sourceFile.absolutePath)
}
