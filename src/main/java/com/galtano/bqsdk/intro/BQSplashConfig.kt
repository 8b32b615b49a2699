/*
 * Mutable settings holder for a splash screen: each property is a var with a default, so a caller
 * builds one and assigns only what it needs. Strings and colors default to null, and most resource
 * IDs to zero. trustLaurelRes is the exception, defaulting to a drawable packaged with the
 * library.
 */
package com.galtano.bqsdk.intro

import com.galtano.bqsdk.R

class BQSplashConfig {
    var appIconRes: Int = 0
    var appName: String? = null
    var tagline: String? = null
    var appearance: BQIntroAppearance = BQIntroAppearance()

    enum class Style {
        DEFAULT,
        FULL_BACKGROUND
    }

    enum class ProgressStyle {
        INDETERMINATE,
        PERCENTAGE
    }

    var style: Style = Style.DEFAULT
    var progressStyle: ProgressStyle = ProgressStyle.INDETERMINATE
    /**
     * Timings are in milliseconds, so 8000L is eight seconds and noAdProgressDurationMs, at 1600L,
     * is one fifth of that.
     */
    var progressDurationMs: Long = 8000L
    var noAdProgressDurationMs: Long = 1600L
    var loadingMessages: List<String> = emptyList()
    var loadingMessageIntervalMs: Long = 1800L
    var loopLoadingMessages: Boolean = true
    var trustStats: List<TrustStat> = emptyList()

    var showAppName: Boolean = true

    var backgroundColor: Int? = null
    var primaryColor: Int? = null
    var appNameColor: Int? = null
    var loadingMessageColor: Int? = null
    var progressTrackColor: Int? = null

    var backgroundFullRes: Int = 0
    var logoRes: Int = 0
    var logoLottieRes: Int = 0

    var brandLogoRes: Int = 0

    var logoForegroundRes: Int = 0
    var logoBackgroundRes: Int = 0

    var trustCaption: String? = null

    var brandCaption: String? = null

    var trustBadgeText: String? = null

    var trustBadgeContentColor: Int? = null

    var trustBadgeBackgroundColor: Int? = null

    var trustLaurelRes: Int = R.drawable.ic_bq_splash_laurel

    /**
     * Pairs two required, non-null, immutable strings.
     */
    class TrustStat(val value: String, val label: String)
}
