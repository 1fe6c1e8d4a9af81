// Stand-in for the image-compression library whose ImageSource (app.image.ImageSource) R8 kept in the app: the
// request for one picked file, as the club screen (and, as ImageCompressor, the registration page) prepares it.
package compress

import android.content.Context
import imagerequest.ImageRequest
import imagesource.ImageSource
import java.io.File

object ImageCompression {
    /** A request to compress [source]; the caller sets its quality. */
    @JvmStatic
    fun prepare(context: Context, source: File): ImageRequest = ImageRequest(context, ImageSource(source), null)
}
