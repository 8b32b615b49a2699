package com.galtano.bqsdk.intro

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.galtano.bqsdk.R
import com.google.android.material.card.MaterialCardView

/**
 * Recolors a native ad's near-white cards, grey placeholder blocks and badges
 * to match a card palette, traversing the ad view's subtree (and, via [attach],
 * any views added to it later).
 */
object BQNativeAdTheme {

    /** Card colors for a native ad. */
    data class Palette(
        val card: Int,
        val title: Int,
        val body: Int,
        val outline: Int,
        val placeholder: Int,
        val badgeBackground: Int,
        val badgeText: Int
    )

    /** Recolor matching views under [root] as a one-off. */
    @JvmStatic
    fun apply(root: View, palette: Palette) {
        /**
         * Badge and CTA ids are matched before the type checks, so a badge that is also a
         * MaterialCardView or TextView skips the generic recolor.
         */
        when (root.id) {
            R.id.ad_call_to_action -> return // the CTA and its children are left untouched.
            R.id.ad_label, R.id.ad_advertiser_badge -> {
                (root as? TextView)?.setTextColor(palette.badgeText)
                root.backgroundTintList = ColorStateList.valueOf(palette.badgeBackground)
                // Returning here also skips the text-color step below, which would replace
                // badgeText with body, and leaves the badge's children unvisited.
                return
            }
            else -> when (root) {
                is MaterialCardView -> {
                    // recolor() returns null for colors that are neither near-white nor grey, so
                    // those card fills stay as they are.
                    recolor(root.cardBackgroundColor.defaultColor, palette)?.let {
                        root.setCardBackgroundColor(it)
                    }
                    // Colored outlines are kept; only near-white or grey strokes switch to the
                    // palette outline.
                    root.strokeColorStateList?.defaultColor?.let { stroke ->
                        if (isNearWhite(stroke) || isGrey(stroke)) {
                            root.setStrokeColor(ColorStateList.valueOf(palette.outline))
                        }
                    }
                }
                is ImageView -> Unit // leave image backgrounds untouched.
                else -> when (val bg = root.background) {
                    is ColorDrawable -> recolor(bg.color, palette)?.let { root.setBackgroundColor(it) }
                    is GradientDrawable -> bg.color?.let { color -> // no fill color - nothing to recolor.
                        recolor(color.defaultColor, palette)?.let { fill ->
                            (bg.mutate() as GradientDrawable).apply {
                                // mutate() above gives this view its own drawable state, so other
                                // views sharing the same constant state keep their fill.
                                setColor(fill)
                                // This is 1dp rounded to whole pixels: at density 2.75, 1 × 2.75 +
                                // 0.5 = 3.25, giving 3 px.
                                val stroke = (1f * root.resources.displayMetrics.density + 0.5f).toInt()
                                setStroke(stroke, palette.outline)
                            }
                        }
                    }
                }
            }
        }

        /**
         * This runs for every TextView that did not return early, even when its background was
         * left alone; the headline gets title and all others get body.
         */
        if (root is TextView) {
            val textColor = if (root.id == R.id.ad_headline) palette.title else palette.body
            root.setTextColor(textColor)
        }

        if (root is ViewGroup) {
            for (i in 0 until root.childCount) apply(root.getChildAt(i), palette)
        }
    }

    /**
     * Attach to one or more native-ad containers: recolors views present at attach time,
     * then keeps recoloring any views added later. All containers share one palette
     * (re-attaching replaces it); a null palette removes the listener.
     */
    @JvmStatic
    fun attach(palette: Palette?, vararg containers: ViewGroup) {
        for (root in containers) {
            if (palette == null) {
                // Views that were already recolored keep their colors; only views added later stop
                // being themed.
                root.setOnHierarchyChangeListener(null)
                continue
            }
            for (i in 0 until root.childCount) apply(root.getChildAt(i), palette)
            // Only direct children are reported; apply() recurses into each added child.
            root.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                // A ViewGroup holds a single hierarchy listener, so this replaces any listener the
                // container already had.
                override fun onChildViewAdded(parent: View, child: View) = apply(child, palette)

                override fun onChildViewRemoved(parent: View, child: View) = Unit
            })
        }
    }

    /** True for grey (low-saturation, mid-light) solids. */
    private fun isGrey(color: Int): Boolean {
        // A fully transparent color is never grey, whatever its RGB channels.
        if (Color.alpha(color) == 0) return false
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(color, hsl)
        // For example, 0xFFCCCCCC has saturation 0 and lightness 0.8, so it counts as grey.
        return hsl[1] < 0.12f && hsl[2] in 0.45f..0.9f
    }

    private fun isNearWhite(color: Int): Boolean =
        Color.alpha(color) > 0 && ColorUtils.calculateLuminance(color) > 0.8

    private fun recolor(color: Int, palette: Palette): Int? = when {
        Color.alpha(color) == 0 -> null
        // Near-white is tested first, so a color passing both checks becomes card. For example,
        // 0xFFEEEEEE (luminance ≈ 0.85) maps to card, while 0xFFCCCCCC (≈ 0.60) falls through to
        // the grey test.
        isNearWhite(color) -> palette.card
        isGrey(color) -> palette.placeholder
        else -> null
    }

    /** Dark card palette. */
    @JvmField
    val NIGHT = Palette(
        card = 0xFF1C2D48.toInt(),
        title = 0xFFF5F9FF.toInt(),
        body = 0xFFAFC0D4.toInt(),
        outline = 0xFF344963.toInt(),
        placeholder = 0xFF2A3F5C.toInt(),
        badgeBackground = 0xFF58451F.toInt(),
        badgeText = 0xFFFFD779.toInt()
    )
}
