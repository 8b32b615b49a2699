package u4

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView

/** Shows the picture at [path] full screen; a tap closes it. */
class ImagePreviewDialog(context: Context, path: String) :
    Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    init {
        setContentView(ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageBitmap(BitmapFactory.decodeFile(path))
            setOnClickListener { dismiss() }
        })
    }
}
