/*
 * Shows the plant photo guide, with example images and a "don't show again" checkbox backed by the
 * "plant_photo_guide" preferences that PlantHealthCaptureActivity reads. onCreate resolves each
 * required view, throwing with the ID of the first missing one, and builds a PhotoGuideBinding. It
 * sets the checkbox, styles the example images and wires the back and got-it buttons. The got-it
 * handler is given this activity, the preferences and the binding. onSaveInstanceState stores the
 * checkbox state.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.plant

import actions.CloseClickListener
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.ui.BaseActivity
import com.calbedor.photosearch.searchbyimage2020.ui.ClickHandler
import layouts.PhotoGuideBinding
import views.ViewFinder

class PlantPhotoGuideActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_plant_photo_guide, null, false)
        // Tracks the last looked-up ID for the exception message at the end.
        var id = R.id.back
        val back = ViewFinder.findView(id, view) as ImageButton?
        if (back != null) {
            id = R.id.blurry
            val blurry = ViewFinder.findView(id, view) as ImageView?
            if (blurry != null) {
                id = R.id.dark
                val dark = ViewFinder.findView(id, view) as ImageView?
                if (dark != null) {
                    id = R.id.dontShowAgain
                    val dontShowAgain = ViewFinder.findView(id, view) as CheckBox?
                    if (dontShowAgain != null) {
                        id = R.id.far
                        val far = ViewFinder.findView(id, view) as ImageView?
                        if (far != null) {
                            id = R.id.gotIt
                            val gotIt = ViewFinder.findView(id, view) as TextView?
                            if (gotIt != null) {
                                val root = view as LinearLayout
                                val binding = PhotoGuideBinding(root, back, blurry, dark, dontShowAgain, far, gotIt)
                                setContentView(root)
                                val prefs = getSharedPreferences("plant_photo_guide", MODE_PRIVATE)
                                // Saved state wins over the preference, so recreation keeps an
                                // unsaved toggle.
                                dontShowAgain.isChecked = if (savedInstanceState != null) {
                                    savedInstanceState.getBoolean("checked")
                                } else {
                                    // A default of true leaves the box ticked when nothing is
                                    // stored yet.
                                    prefs.getBoolean("dont_show_again", true)
                                }
                                // RenderEffect exists only from API 31. There the blur radius is
                                // 8dp (16px at density 2), and older versions show a pre-blurred
                                // drawable instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    val radius = (resources.displayMetrics.density * 8).toInt().toFloat()
                                    blurry.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP))
                                } else {
                                    blurry.setImageResource(R.drawable.plant_guide_blurred)
                                }
                                // Alpha 175 of 255 black is drawn over the image's own pixels
                                // only, since SRC_ATOP keeps transparent areas clear.
                                dark.setColorFilter(Color.argb(175, 0, 0, 0), PorterDuff.Mode.SRC_ATOP)
                                // These params replace any from the layout: 40x34dp centred, which
                                // is 80x68px at density 2. They are FrameLayout params, so they
                                // match a FrameLayout parent.
                                far.layoutParams = FrameLayout.LayoutParams(
                                    (resources.displayMetrics.density * 40).toInt(),
                                    (resources.displayMetrics.density * 34).toInt(),
                                    Gravity.CENTER,
                                )
                                back.setOnClickListener(CloseClickListener(this, 6))
                                gotIt.setOnClickListener(ClickHandler(this, prefs, binding, 2))
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The checkbox state is saved so the value restored in onCreate reflects the user's
        // current choice rather than the stored preference.
        outState.putBoolean("checked", findViewById<CheckBox>(R.id.dontShowAgain)!!.isChecked)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
