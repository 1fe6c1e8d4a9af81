package compress

import android.content.Context
import java.io.File

/**
 * A compression request for one image file (the app's copy of the image-compressor call
 * Compressor.compress(context, file) { quality(q) }): the source file and the JPEG quality.
 */
class ImageCompression private constructor(val context: Context, val source: File) {
    var quality: Int = 80

    companion object {
        @JvmStatic
        fun prepare(context: Context, source: File): ImageCompression = ImageCompression(context, source)
    }
}
