package utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View

/**
 * Shares what a view shows (a points table, a result list) as an image through the system share
 * sheet: the view is drawn on white into a bitmap, which is stored in the media store.
 */
fun shareView(view: View, context: Context, title: String) {
    val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    view.draw(canvas)
    val path = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, title, null) ?: return
    val intent = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
    context.startActivity(Intent.createChooser(intent, title))
}

/** Receiver form of [shareView]. */
@JvmName("shareViewFrom")
fun View.shareView(context: Context, title: String) = shareView(this, context, title)
