package com.galtano.bqsdk.admob

import android.app.Activity
import android.view.ViewGroup

/**
 * The banner entry point BQBaseActivity calls: preloads and shows through BannerAdManagerMulti's
 * cache (a preloaded banner of the same unit is shown first).
 */
class BannerAdManager private constructor() {

    companion object {
        private val INSTANCE = BannerAdManager()

        @JvmStatic
        fun getInstance(): BannerAdManager = INSTANCE
    }

    fun loadAds(activity: Activity, adUnitId: String, isCollapsible: Boolean, isInLine: Boolean, maxHeightInline: Int) {
        BannerAdManagerMulti.loadAds(activity, adUnitId, isCollapsible, isInLine, maxHeightInline)
    }

    /**
     * height is the inline banner's maximum height (0: half the screen), subWidthPx is taken off
     * the container's width. Without showLoading the container is cleared first, so nothing
     * shows until the banner arrives.
     */
    fun loadAndShowAd(
        activity: Activity,
        adUnitId: String,
        container: ViewGroup,
        isCollapsible: Boolean,
        isInLine: Boolean,
        height: Int,
        subWidthPx: Int,
        showLoading: Boolean
    ) {
        if (!showLoading) container.removeAllViews()
        BannerAdManagerMulti.loadAndShowAd(activity, container, adUnitId, isCollapsible, isInLine, height, subWidthPx)
    }
}
