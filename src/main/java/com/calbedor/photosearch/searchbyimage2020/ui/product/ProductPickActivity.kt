/*
 * Lets the user pick a region of an image for a product search. The image is decoded and scanned
 * for items on a background thread. The results appear on the photo view and as a row of chips,
 * and the chosen region is drawn as a small preview. A search crops that region from the decoded
 * bitmap and passes it to enqueueProductSearch. The fields sourceBitmap, items and selectedIndex
 * are shared by every step, and a selectedIndex of -1 means the whole photo. requestCounter makes
 * sure only the newest detection result is applied, both after a re-crop and after destroy.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.product

import a5.DetectedItem
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import com.calbedor.photosearch.searchbyimage2020.App
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityProductPickBinding
import dagger.hilt.android.AndroidEntryPoint
import f5.ProductViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import je.ResourceFactory
import java.io.File
import com.theartofdev.edmodo.cropper.CropImageView.CropResult
import n4.FeatureGate
import r4.ProductCategories
import r8.NativeAdProvider
import u4.FeatureDialog

@AndroidEntryPoint
class ProductPickActivity : Hilt_ProductPickActivity() {

    private lateinit var binding: ActivityProductPickBinding
    private val viewModel: ProductViewModel by viewModels()
    /**
     * Holds the detection and crop subscriptions so that onDestroy can dispose any that are still
     * pending.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created on first access, so the close call in onDestroy creates it if nothing used it
     * earlier.
     */
    private val lazyResource: ResourceFactory by lazy { ResourceFactory.create() }

    private lateinit var imageUri: Uri
    /**
     * sourceBitmap is the decoded image that every crop and preview is cut from; cropBitmap is the
     * preview shown now and is recycled when a new one replaces it.
     */
    private var sourceBitmap: Bitmap? = null
    private var cropBitmap: Bitmap? = null
    /**
     * While either loading or detecting is true, searchProducts returns without doing anything.
     */
    private var loading = false
    private var detecting = true
    /**
     * Each detectItems call takes the next value as its id, and its callbacks act only if that id
     * is still the latest.
     */
    private var requestCounter = 0
    /**
     * -1 selects the whole photo; any other value indexes into items.
     */
    private var selectedIndex = -1

    private var items: List<DetectedItem> = emptyList()
    private var itemNames = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        edgeToEdge = true
        super.onCreate(savedInstanceState)
        binding = ActivityProductPickBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        val rawPath = intent.getStringExtra(EXTRA_IMAGE_PATH)
        val savedUri = savedInstanceState?.getString(STATE_IMAGE_URI)
        if (savedUri == null && (rawPath == null || !File(rawPath).isFile)) {
            Toast.makeText(this, R.string.unable_to_read_image, Toast.LENGTH_LONG).show()
            finish()
            return
        }
        // When savedUri is null, the check above has already confirmed that rawPath names an
        // existing file.
        imageUri = savedUri?.toUri() ?: Uri.fromFile(File(requireNotNull(rawPath)))
        // Keeps the category names after the first four, and searchProducts copies this list for
        // each search.
        itemNames = ArrayList(
            ProductCategories.load(this).map { it.name }.drop(4),
        )

        binding.btnBack.setOnClickListener { finish() }
        binding.btnCrop.setOnClickListener { openCropWithErase() }
        binding.productPhoto.onSelect = { selectItem(it, announce = true) }
        binding.btnFindProducts.setOnClickListener { searchProducts() }
        // The restored index is null on a first launch, and that null is then treated as -1.
        detectItems(restoredIndex = savedInstanceState?.getInt(STATE_SELECTED_INDEX))
    }

    override fun onResume() {
        super.onResume()
        // Premium users get no ad, and the ad view is hidden whenever the provider returns null.
        val nativeAd = if (App.isPremium()) null else NativeAdProvider.get(9)
        binding.nativeAdsView.isVisible = nativeAd != null
        if (nativeAd != null) {
            nativeAd.setStyle("lag")
            showNativeAdsWithAdChoice(binding.adViewContainer, binding.nativeAdsView, nativeAd)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard is needed because onCreate can call finish before imageUri is assigned.
        if (::imageUri.isInitialized) outState.putString(STATE_IMAGE_URI, imageUri.toString())
        outState.putInt(STATE_SELECTED_INDEX, selectedIndex)
    }

    override fun onDestroy() {
        // Raising the counter makes any detection result that still arrives fail the id check.
        requestCounter++
        disposables.clear()
        lazyResource.close()
        super.onDestroy()
    }

    private fun openCropWithErase() {
        openCropActivity(
            imagePath = null,
            aspectX = null, aspectY = null, fixedRatio = null,
            showFrame = false,
            requestCode = REQUEST_CROP, useStraighten = false,
            imageUri = imageUri,
            useErase = true
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CROP) {
            val result = data?.getParcelableExtra<CropResult>(CROP_IMAGE_EXTRA_RESULT)
            if (resultCode == RESULT_OK && result != null) {
                // A crop replaces the image, so the old selection and the overlay boxes are
                // cleared before detection runs again on the new URI.
                imageUri = result.uri
                selectedIndex = -1
                binding.productPhoto.items = emptyList()
                detectItems(restoredIndex = -1)
            } else if (resultCode == RESULT_ERROR_LOADING) {
                Toast.makeText(this, R.string.unable_to_read_image, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun detectItems(restoredIndex: Int?) {
        detecting = true
        binding.btnFindProducts.isEnabled = false
        binding.btnCrop.isEnabled = false
        binding.itemCount.isVisible = true
        binding.itemCount.setText(R.string.v2_detecting_items)
        // For example, the first call gets id 1; if a crop result starts a second call with id 2,
        // the first call's result no longer matches and is dropped.
        val requestId = ++requestCounter
        disposables.add(
            Single.fromCallable {
                val bitmap = decodeForSearch(imageUri)
                // If detection fails, the list is empty and only the whole-photo chip is shown; a
                // decode failure instead goes to the error callback.
                val detected = try {
                    ItemDetector.detect(bitmap)
                } catch (_: Exception) {
                    emptyList()
                }
                bitmap to detected
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (bitmap, detected) ->
                        if (requestId != requestCounter) return@subscribe
                        // The old bitmap is freed only once a new one has arrived, so the view
                        // never shows a freed bitmap in between.
                        sourceBitmap?.let(::freeSearchBitmap)
                        sourceBitmap = bitmap
                        items = detected
                        showDetectedItems(restoredIndex ?: -1)
                    },
                    {
                        if (requestId != requestCounter) return@subscribe
                        // With no new bitmap, sourceBitmap is released and set to null, so
                        // selectItem returns early, no preview is drawn and no search can start.
                        Toast.makeText(this, R.string.unable_to_read_image, Toast.LENGTH_LONG).show()
                        sourceBitmap?.let(::freeSearchBitmap)
                        sourceBitmap = null
                        binding.cropPreview.setImageDrawable(null)
                        cropBitmap?.recycle()
                        cropBitmap = null
                        detecting = false
                        binding.btnFindProducts.isEnabled = true
                        binding.btnCrop.isEnabled = true
                        items = emptyList()
                        showDetectedItems(-1)
                    },
                ),
        )
    }

    private fun showDetectedItems(restoredIndex: Int) {
        detecting = false
        binding.productPhoto.bitmap = sourceBitmap
        binding.productPhoto.items = items
        binding.btnFindProducts.isEnabled = true
        binding.btnCrop.isEnabled = true

        binding.itemCount.isVisible = true
        binding.itemCount.text = resources.getQuantityString(
            R.plurals.v2_items_found, items.size, items.size,
        )

        // Build chips dynamically: one per detected item + "Whole photo".
        binding.itemChips.removeAllViews()
        // Chips 0 to items.size-1 match the items, and the last chip maps to -1; with two items,
        // the chips are 0, 1, and 2 for the whole photo.
        items.map { it.label }.plus(getString(R.string.v2_whole_photo)).forEachIndexed { i, name ->
            val chip = TextView(this).apply {
                text = name
                textSize = 13f
                gravity = Gravity.CENTER
                setPadding(dpToPx(12), dpToPx(8), dpToPx(12), dpToPx(8))
                minHeight = dpToPx(48)
                isClickable = true
                isFocusable = true
                setOnClickListener { selectItem(if (i == items.size) -1 else i, announce = true) }
            }
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply { marginEnd = dpToPx(8) }
            binding.itemChips.addView(chip, lp)
        }

        // A restored index that no longer fits, such as 3 after a crop that left 2 items, falls
        // back to the whole photo.
        val startIndex = if (restoredIndex in items.indices) restoredIndex else -1
        selectItem(startIndex, announce = false)
    }

    /**
     * Truncates the result: at a density of 2.75, 12 dp gives 33 px.
     */
    private fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private fun selectItem(index: Int, announce: Boolean) {
        // Without a decoded bitmap, the selection, the chips and the preview all stay unchanged.
        val bitmap = sourceBitmap ?: return
        selectedIndex = index
        binding.productPhoto.selectedIndex = index
        binding.selectedName.text = items.getOrNull(index)?.label ?: getString(R.string.v2_whole_photo)
        if (announce) performHaptic(36)
        for (i in 0 until binding.itemChips.childCount) {
            // Chip highlighting uses the chip mapping from showDetectedItems, so the whole-photo
            // chip sits at position items.size.
            val on = (if (index == -1) i == items.size else i == index)
            val chip = binding.itemChips.getChildAt(i) as TextView
            chip.isSelected = on
            chip.setBackgroundResource(if (on) R.drawable.bg_v2_chip_selected else R.drawable.bg_v2_card)
            chip.setTextColor(ContextCompat.getColor(this, if (on) R.color.v2_orange else R.color.v2_title))
        }
        // Uses the selectedIndex set above, so the box belongs to the item just selected.
        val box = computeCropRect(bitmap)
        // Scales the longest side down to 160 px and never enlarges: an 800x400 box gives a scale
        // of 0.2 and a 160x80 preview, while a 100x50 box stays at 1.0.
        val scale = minOf(1f, 160f / maxOf(box.width(), box.height()))
        val out = Bitmap.createBitmap(
            (box.width() * scale).toInt().coerceAtLeast(1),
            (box.height() * scale).toInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888,
        )
        Canvas(out).drawBitmap(bitmap, box, Rect(0, 0, out.width, out.height), Paint(Paint.FILTER_BITMAP_FLAG))
        binding.cropPreview.setImageBitmap(out)
        // The old preview is recycled only after the view has been given the new one.
        cropBitmap?.recycle()
        cropBitmap = out
    }

    /** Original-pixel crop rectangle for the currently selected item. */
    private fun computeCropRect(bitmap: Bitmap): Rect =
        items.getOrNull(selectedIndex)?.boundingBox?.let(::Rect)
            ?: Rect(0, 0, bitmap.width, bitmap.height)

    /** Generate crop directly from the full-res source bitmap + bounding box. */
    private fun searchProducts() {
        // Blocks a second search while one is loading, and blocks a search while detection is
        // still running.
        if (loading || detecting) return
        val activeBitmap = sourceBitmap ?: return
        // Takes a copy so that the search gets a fixed list of names.
        val categoryNames = ArrayList(itemNames)
        performHaptic(35)
        val gate = FeatureGate(this)
        // If the product feature is not allowed, a dialog offers premium or coins and no search
        // starts.
        if (!gate.isAllowed("product")) {
            FeatureDialog(this, "product") { action ->
                when (action) {
                    FeatureDialog.Action.BUY_PREMIUM -> openPremium(PremiumActivity.TAB_ONE_TIME)
                    FeatureDialog.Action.BUY_COINS -> openPremium(PremiumActivity.TAB_COINS)
                    else -> Unit
                }
            }.show()
            return
        }
        // Works out the rectangle on the main thread with the current selection, so a change of
        // selection during the crop does not affect this search.
        val cropRect = computeCropRect(activeBitmap)
        setLoading(true)
        disposables.add(
            Single.fromCallable {
                val src = activeBitmap
                // The rectangle is either a bounding box in source-bitmap pixels or the full
                // bitmap bounds.
                Bitmap.createBitmap(src, cropRect.left, cropRect.top, cropRect.width(), cropRect.height())
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { cropped ->
                        enqueueProductSearch(
                            cropped = cropped,
                            selectedIndex = selectedIndex,
                            categoryNames = categoryNames,
                            gate = gate,
                            activity = this,
                        )
                    },
                    { setLoading(false) },
                ),
        )
    }

    /**
     * Also disables the photo view, so the selection cannot change while a search is in progress.
     */
    fun setLoading(value: Boolean) {
        loading = value
        binding.btnFindProducts.isEnabled = !value
        binding.btnCrop.isEnabled = !value
        binding.productPhoto.isEnabled = !value
        if (value) {
            showPleaseDialog()
        } else {
            hidePleaseWaitDialog()
        }
    }

    companion object {
        private const val EXTRA_IMAGE_PATH = "image_file_path"
        private const val STATE_IMAGE_URI = "image_uri"
        private const val STATE_SELECTED_INDEX = "selected_index"
        private const val CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"
        /**
         * The crop activity is started with REQUEST_CROP, and RESULT_ERROR_LOADING is the result
         * code that makes onActivityResult show the unreadable-image message.
         */
        private const val REQUEST_CROP = 203
        private const val RESULT_ERROR_LOADING = 204
    }
}
