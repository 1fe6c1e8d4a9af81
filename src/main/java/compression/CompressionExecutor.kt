package compression

import android.graphics.BitmapFactory
import compress.ImageCompression
import defaults.CompressionDefaults
import java.io.File
import java.io.FileOutputStream

/**
 * Runs an [ImageCompression] request: decodes the source image and writes it again with the
 * request's quality into the cache folder named by [CompressionDefaults]. The original file is
 * left as it is.
 */
class CompressionExecutor private constructor(private val result: File) {

    fun resultFile(): File = result

    companion object {
        @JvmStatic
        fun execute(request: ImageCompression, defaults: CompressionDefaults): CompressionExecutor {
            val folder = File(request.context.cacheDir, defaults.folderName)
            folder.mkdirs()
            val target = File(folder, request.source.name)
            val bitmap = BitmapFactory.decodeFile(request.source.absolutePath)
                ?: return CompressionExecutor(request.source)
            FileOutputStream(target).use { bitmap.compress(defaults.format, request.quality, it) }
            return CompressionExecutor(target)
        }
    }
}
