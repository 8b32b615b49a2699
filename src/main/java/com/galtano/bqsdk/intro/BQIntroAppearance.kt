/*
 * Turns a mode choice and an optional accent color into a concrete palette. isDark settles light
 * or dark from the explicit mode or, under AUTO, from the night bits of the current configuration.
 * resolve calls isDark and picks one of two fixed color sets, with both sets sharing the same
 * accent. The style is carried along for callers but is not read in this file.
 */
package com.galtano.bqsdk.intro

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue

import androidx.annotation.ColorInt

data class BQIntroAppearance(
    val mode: Mode = Mode.AUTO,
    val style: Style = Style.ROUNDED,
    @ColorInt val accentOverride: Int? = null,
) {
    enum class Mode { AUTO, LIGHT, DARK }
    enum class Style { ROUNDED, FLAT }

    /**
     * onAccent keeps its white default, because resolve never passes it in either branch.
     */
    data class Colors(
        @ColorInt val background: Int,
        @ColorInt val surface: Int,
        @ColorInt val hero: Int,
        @ColorInt val title: Int,
        @ColorInt val body: Int,
        @ColorInt val outline: Int,
        @ColorInt val accent: Int,
        @ColorInt val onAccent: Int = Color.WHITE,
    )

    fun isDark(context: Context): Boolean =
        when (mode) {
            Mode.DARK  -> true
            Mode.LIGHT -> false
            /**
             * Masking with UI_MODE_NIGHT_MASK compares only the night bits, so NIGHT_NO and
             * NIGHT_UNDEFINED both count as light.
             */
            Mode.AUTO  -> (context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

    fun resolve(context: Context): Colors {
        // Falls back to the theme's primary color, then to a fixed blue
        val accent = accentOverride ?: TypedValue()
            .let { tv ->
                if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, tv, true))
                    // With resolveRefs true the attribute is followed to its final value, and
                    // tv.data is then used directly as the color.
                    tv.data
                else Color.rgb(1, 138, 215)
            }

        val dark = isDark(context)
        // Only the background, surface, text and outline colors differ between the branches; the
        // accent is identical in both.
        return if (dark) Colors(
            background = Color.rgb(14, 21, 32),
            surface    = Color.rgb(23, 37, 54),
            hero       = Color.rgb(9, 29, 51),
            title      = Color.WHITE,
            body       = Color.rgb(178, 195, 214),
            outline    = Color.rgb(57, 79, 101),
            accent     = accent,
        ) else Colors(
            background = Color.WHITE,
            surface    = Color.rgb(247, 250, 252),
            hero       = Color.rgb(18, 51, 83),
            title      = Color.rgb(18, 51, 83),
            body       = Color.rgb(97, 115, 137),
            outline    = Color.rgb(214, 227, 237),
            accent     = accent,
        )
    }
}
