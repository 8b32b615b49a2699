package com.calbedor.photosearch.searchbyimage2020.ui.product

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import androidx.core.view.WindowCompat
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.ui.SearchByImageActivity
import com.theartofdev.edmodo.cropper.CropImage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import n4.FeatureGate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import repository.ImageSearchRepository
import java.io.File
import java.io.IOException

// The product screen's own steps: crop, decode, haptics, premium and the product search.

private var edgeToEdgeSet = false

/** Draws behind the system bars when true (set before onCreate). */
var ProductPickActivity.edgeToEdge: Boolean
    get() = edgeToEdgeSet
    set(value) {
        edgeToEdgeSet = value
        WindowCompat.setDecorFitsSystemWindows(window, !value)
    }

/**
 * Opens the crop screen on [imageUri] (or the file [imagePath]); its result comes back to
 * onActivityResult under [requestCode] (the crop screen's 203). The crop screen of this build
 * offers a free crop only, so the ratio, frame, straighten and erase options are not passed on.
 */
@Suppress("UNUSED_PARAMETER")
fun ProductPickActivity.openCropActivity(
    imagePath: String?,
    aspectX: Int?, aspectY: Int?, fixedRatio: Boolean?,
    showFrame: Boolean,
    requestCode: Int, useStraighten: Boolean,
    imageUri: Uri?,
    useErase: Boolean,
) {
    CropImage.activity(imageUri ?: Uri.fromFile(File(requireNotNull(imagePath)))).start(this)
}

/** Decodes [uri] for searching, at most 2048 px on its longer side; throws when it can't. */
fun ProductPickActivity.decodeForSearch(uri: Uri): Bitmap {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 2048) sample *= 2
    val options = BitmapFactory.Options().apply { inSampleSize = sample }
    return contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        ?: throw IOException("Cannot decode $uri")
}

fun ProductPickActivity.freeSearchBitmap(bitmap: Bitmap) {
    bitmap.recycle()
}

fun ProductPickActivity.performHaptic(feedback: Int) {
    window.decorView.performHapticFeedback(feedback)
}

fun ProductPickActivity.openPremium(tab: Int) {
    startActivity(
        Intent(this, PremiumActivity::class.java)
            .putExtra(PremiumActivity.EXTRA_TAB, tab)
            .putExtra(PremiumActivity.EXTRA_FEATURE, "product")
    )
}

/**
 * Searches the [cropped] item like a photo search: uploads it to the image server, counts one use
 * of the product feature and opens the image search on the uploaded picture, with the
 * categories the search may be narrowed by.
 */
fun enqueueProductSearch(
    cropped: Bitmap,
    selectedIndex: Int,
    categoryNames: ArrayList<String>,
    gate: FeatureGate,
    activity: ProductPickActivity,
) {
    val file = File(activity.cacheDir, "product_" + (selectedIndex + 1) + "_" + System.currentTimeMillis() + ".jpg")
    file.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
    ImageSearchRepository(activity).uploadImage(part)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { resource ->
                activity.setLoading(false)
                if (activity.isDestroyed) return@subscribe
                gate.recordUse("product")
                activity.startActivity(
                    Intent(activity, SearchByImageActivity::class.java)
                        .putExtra(SearchByImageActivity::class.java.canonicalName, resource.fileDownloadUri)
                        .putExtra("position", 1)
                        .putExtra(SearchByImageActivity.FILE_NAME, resource.fileName)
                        .putStringArrayListExtra("product_categories", categoryNames)
                )
            },
            { error ->
                activity.setLoading(false)
                if (activity.isDestroyed) return@subscribe
                Toast.makeText(activity, error.message ?: activity.getString(R.string.upload_error_occurred), Toast.LENGTH_LONG).show()
            },
        )
}
