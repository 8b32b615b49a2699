package com.calbedor.photosearch.searchbyimage2020.ui

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.Toast
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calbedor.photosearch.searchbyimage2020.R

/**
 * Glide listener of the photo viewer: a photo that cannot be loaded is reported with a toast and
 * closes the viewer. A loaded photo is left to Glide to show.
 */
class PhotoLoadListener(private val activity: Activity) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Toast.makeText(activity, R.string.unable_to_read_image, Toast.LENGTH_LONG).show()
        activity.finish()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
