// Stand-in for the image-compression library whose ImageSource (app.image.ImageSource) R8 kept in the app: the
// request every compression of the app builds (the photo stamp, the profile and club pictures, the report's club logo).
package imagerequest

import android.content.Context
import android.graphics.Bitmap
import imagesource.ImageSource
import java.io.File

/**
 * One image to compress: where it comes from, where the result goes (null: a new file in the cache
 * folder), its format and quality and the longest side the result may have. Run it with
 * imagecompression.automatic.
 */
class ImageRequest(val context: Context, val source: ImageSource, var destination: File?) {
    var quality: Int = 80
    var maxSide: Int = 1280
    var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
}
