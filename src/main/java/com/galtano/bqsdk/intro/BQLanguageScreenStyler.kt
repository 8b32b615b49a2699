/*
 * Applies an appearance to the language screen. It resolves the palette once, then tints the root,
 * title and save button, sets the status-bar icon contrast, themes the native ad area and sizes
 * the ad slot. Last, it passes the appearance to the list adapter, which only happens if a
 * LanguageItemAdapter is already attached.
 */
package com.galtano.bqsdk.intro

import android.app.Activity
import android.graphics.Color
import android.os.Build

import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams

import com.galtano.bqsdk.adapter.LanguageItemAdapter
import com.galtano.bqsdk.databinding.ActivityLanguageBinding

object BQLanguageScreenStyler {
    @JvmStatic
    fun apply(
        binding: ActivityLanguageBinding,
        appearance: BQIntroAppearance,
    ) {
        val colors = appearance.resolve(binding.root.context)
        binding.root.setBackgroundColor(colors.background)

        (binding.root.context as? Activity)?.let { activity ->
            val window = activity.window
            // This is reached only when the root's context is itself an Activity; a wrapped
            // context skips the status-bar step. Light schemes get dark status-bar icons.
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.isAppearanceLightStatusBars = !appearance.isDark(activity)
        }
        binding.tvTitle.setTextColor(colors.title)
        binding.btnSave.setCardBackgroundColor(colors.accent)
        binding.btnSave.radius =
            if (appearance.style == BQIntroAppearance.Style.ROUNDED) {
                // 18dp converted to pixels, for example 36f at density 2.0.
                18f * binding.root.resources.displayMetrics.density
            } else {
                0f
            }

        val dark = appearance.isDark(binding.root.context)
        binding.nativeAdsView.setBackgroundColor(if (dark) colors.background else Color.WHITE)
        // In dark mode the divider takes the NIGHT ad theme's outline rather than the palette
        // outline.
        binding.nativeTopDivider.setBackgroundColor(if (dark) BQNativeAdTheme.NIGHT.outline else colors.outline)
        val theme = if (dark) BQNativeAdTheme.NIGHT else null
        BQNativeAdTheme.attach(theme, binding.nativeAdsView, binding.adViewContainer)

        // Ad slot: 300dp, but at most half the screen height minus an 8dp inset
        val density = binding.root.resources.displayMetrics.density
        // Adding 0.5f before toInt rounds positive values to the nearest pixel.
        val inset = (8f * density + 0.5f).toInt()
        val desiredAdHeight = (300f * density + 0.5f).toInt()
        val maxAdHeight = binding.root.resources.displayMetrics.heightPixels / 2 - inset
        // Example at density 2.0 with heightPixels 1000: inset 16, desired 600, max 484, so the
        // slot is 484. The floor of 0 matters only when half the screen is smaller than the inset.
        val adHeight = desiredAdHeight.coerceAtMost(maxAdHeight).coerceAtLeast(0)

        binding.nativeAdsView.updateLayoutParams {
            // The outer view is 3dp taller than the inner container, for example 484 + 6 = 490
            // pixels at density 2.0.
            height = adHeight + (3f * density + 0.5f).toInt()
        }
        binding.adViewContainer.updateLayoutParams {
            height = adHeight
        }
        (binding.rcvLanguages.adapter as? LanguageItemAdapter)?.setAppearance(appearance)
    }
}
