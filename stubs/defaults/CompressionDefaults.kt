// Stand-in for the image-compression library whose ImageSource (app.image.ImageSource) R8 kept in the app: its
// output settings.
package defaults

import android.graphics.Bitmap

/** Output settings of a compression run; DEFAULT writes JPEG into the app's cache folder "compressor". */
class CompressionDefaults(val format: Bitmap.CompressFormat, val folderName: String) {
    companion object {
        @JvmField
        val DEFAULT = CompressionDefaults(Bitmap.CompressFormat.JPEG, "compressor")
    }
}
