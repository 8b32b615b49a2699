/*
 * Groups the color ints that the showcase screen reads by role, from background and text through
 * buttons to the ad slot and its divider. The night palette takes its ad divider from the
 * native-ad night palette's outline, so that divider matches the ad card outlines. The light
 * palette instead routes its single brand argument into several roles.
 */
package com.galtano.bqsdk.intro

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Showcase-screen palette. [NIGHT] is the fixed dark palette; [light] builds
 * a light palette around a brand color.
 */
data class BQShowcasePalette(
    @param:ColorInt val background: Int,
    @param:ColorInt val brand: Int,
    @param:ColorInt val skip: Int,
    @param:ColorInt val done: Int,
    @param:ColorInt val current: Int,
    @param:ColorInt val todo: Int,
    @param:ColorInt val hero: Int,
    @param:ColorInt val heroEmphasis: Int,
    @param:ColorInt val eyebrow: Int,
    @param:ColorInt val title: Int,
    @param:ColorInt val body: Int,
    @param:ColorInt val muted: Int,
    @param:ColorInt val button: Int,
    @param:ColorInt val secondary: Int,
    @param:ColorInt val adSlot: Int,
    @param:ColorInt val adDivider: Int,
) {
    companion object {
        /**
         * Building NIGHT reads BQNativeAdTheme.NIGHT, so that object is initialized first.
         */
        @JvmField
        val NIGHT = BQShowcasePalette(
            background = 0xFF0D1729.toInt(),
            brand = 0xFF79C7FF.toInt(),
            skip = 0xFFAFC0D4.toInt(),
            done = 0xFF49729D.toInt(),
            current = 0xFF37AAFF.toInt(),
            todo = 0xFF2D4664.toInt(),
            hero = 0xFF172D4A.toInt(),
            heroEmphasis = 0xFF19355F.toInt(),
            eyebrow = 0xFF79C7FF.toInt(),
            title = 0xFFF5F8FF.toInt(),
            body = 0xFFAFC0D4.toInt(),
            muted = 0xFFAFC0D4.toInt(),
            button = 0xFF1688E6.toInt(),
            secondary = 0xFF79C7FF.toInt(),
            adSlot = 0xFF0D1729.toInt(),
            adDivider = BQNativeAdTheme.NIGHT.outline,
        )

        /**
         * Brand fills brand, current, eyebrow, button and secondary as given, without any check;
         * every other role is fixed, so two calls with the same brand return equal palettes.
         */
        @JvmStatic
        fun light(@ColorInt brand: Int): BQShowcasePalette = BQShowcasePalette(
            background = 0xFFFFFFFF.toInt(),
            brand = brand,
            skip = 0xFF66758C.toInt(),
            done = 0xFF9BCEF2.toInt(),
            current = brand,
            todo = 0xFFDCE8F3.toInt(),
            hero = 0xFFEEF7FF.toInt(),
            heroEmphasis = 0xFF142B53.toInt(),
            eyebrow = brand,
            title = 0xFF17263E.toInt(),
            body = 0xFF65758F.toInt(),
            muted = 0xFF8290A4.toInt(),
            button = brand,
            secondary = brand,
            adSlot = 0xFFFFFFFF.toInt(),
            adDivider = 0xFFD9E4F0.toInt(),
        )
    }
}
