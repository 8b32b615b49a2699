package com.calbedor.photosearch.searchbyimage2020.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityPhotoViewerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import screen.ScreenMarker

/**
 * Full-screen photo viewer. The photo from the intent's source is shown in a zoomable view;
 * the screen closes right away when no source is given.
 *
 * Callers can attach an optional action button (label + intent); it is shown only when both
 * are provided and launches the given intent.
 */
class PhotoViewerActivity : BaseActivity(), ScreenMarker {

    companion object {
        /**
         * Zero is never a valid resource ID, so it marks "no label supplied".
         */
        const val DEFAULT_ACTION_LABEL = 0
    }

    private lateinit var binding: ActivityPhotoViewerBinding
    private var ready = true

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPhotoViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string, so it closes the screen just like a blank one.
        val photoSrc = intent.getStringExtra("photo_viewer_source").orEmpty()
        if (photoSrc.isBlank()) {
            finish()
            return
        }

        binding.btnClose.setOnClickListener { finish() }
        binding.photo.onSingleTap = { finish() }

        val actionLabelRes = intent.getIntExtra("photo_viewer_action_label", DEFAULT_ACTION_LABEL)
        // API 34 has the typed lookup; older releases use the untyped one, and the safe cast
        // leaves a non-Intent value as null.
        val actionIntent = if (Build.VERSION.SDK_INT >= 34) {
            intent.getParcelableExtra("photo_viewer_action_intent", Intent::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("photo_viewer_action_intent") as? Intent
        }
        // The button stays hidden unless both the label and the intent are present.
        if (actionLabelRes != DEFAULT_ACTION_LABEL && actionIntent != null) {
            binding.btnAction.setText(actionLabelRes)
            binding.btnAction.visibility = View.VISIBLE
            binding.btnAction.setOnClickListener { startActivity(actionIntent) }
        }

        // AT_MOST with a 2560 override decodes no larger than 2560 px per side, which bounds
        // bitmap memory for very large photos.
        Glide.with(this)
            .load(photoSrc)
            .downsample(DownsampleStrategy.AT_MOST)
            .override(2560, 2560)
            .placeholder(R.drawable.ic_v2_image)
            .listener(PhotoLoadListener(this))
            .into(binding.photo)
    }
}
