// Stand-in for the image-compression library whose ImageSource (app.image.ImageSource) R8 kept in the app: the
// request the older PDF report screen builds for its club logo.
package imagerequest

import android.content.Context
import imagesource.ImageSource
import java.io.File

/**
 * One image to compress: where it comes from, where the JPEG goes (null: a new file in the cache
 * folder), the JPEG quality and the longest side the result may have. Run it with
 * imagecompression.automatic.
 */
class ImageRequest(val context: Context, val source: ImageSource, var destination: File?) {
    var quality: Int = 80
    var maxSide: Int = 1280
}
