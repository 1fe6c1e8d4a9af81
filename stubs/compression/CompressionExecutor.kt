// Stand-in for the image-compression library whose ImageSource (app.image.ImageSource) R8 kept in the app: the run
// of a prepared request with output settings, as the club screen (and, as Helpers, the registration page) calls it.
package compression

import defaults.CompressionDefaults
import imagecompression.CompressedImage
import imagecompression.automatic
import imagerequest.ImageRequest
import java.io.File

object CompressionExecutor {
    /**
     * Compresses the request automatically in the settings' format into the cache folder the settings
     * name, under the source file's name. The original file is left as it is.
     */
    @JvmStatic
    fun execute(request: ImageRequest, defaults: CompressionDefaults): CompressedImage = request.automatic {
        format = defaults.format
        destination = File(File(context.cacheDir, defaults.folderName), (source.source as File).name)
    }

    /** Same as execute (the registration page's name for it). */
    @JvmStatic
    fun compress(request: ImageRequest, defaults: CompressionDefaults): CompressedImage = execute(request, defaults)
}
