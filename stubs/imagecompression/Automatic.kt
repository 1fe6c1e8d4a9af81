// Stand-in for the image-compression library whose ImageSource (app.image.ImageSource) R8 kept in the app: its
// automatic compression of an ImageRequest, as the older PDF report screen calls it for the club logo.
package imagecompression

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import imagerequest.ImageRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** The JPEG an ImageRequest produced. */
class CompressedImage(private val file: File) {
    fun toFile(): File = file
}

/**
 * Compresses the request's image with sizes chosen automatically: configure may adjust the request
 * first, the image is decoded at the largest power-of-two reduction that keeps its longest side
 * at least maxSide (scaled down exactly when still larger) and written as a JPEG at quality.
 * Throws IOException when the source cannot be decoded or the result cannot be written.
 */
fun ImageRequest.automatic(configure: ImageRequest.() -> Unit): CompressedImage {
    configure()
    // The report screen passes a file (ImageSource kind 1).
    val sourceFile = source.source as File
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(sourceFile.absolutePath, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
        throw IOException("Cannot decode image " + sourceFile.absolutePath)
    }
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
        sample *= 2
    }
    val decoded = BitmapFactory.decodeFile(sourceFile.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
        ?: throw IOException("Cannot decode image " + sourceFile.absolutePath)
    val longest = maxOf(decoded.width, decoded.height)
    val bitmap = if (longest > maxSide) {
        val scale = maxSide.toFloat() / longest
        Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1),
            (decoded.height * scale).toInt().coerceAtLeast(1), true)
    } else decoded
    val target = destination ?: File(context.cacheDir, "compressed_" + System.currentTimeMillis() + ".jpg")
    target.parentFile?.mkdirs()
    FileOutputStream(target).use { out ->
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality.coerceIn(0, 100), out)) {
            throw IOException("Cannot write " + target.absolutePath)
        }
    }
    return CompressedImage(target)
}
