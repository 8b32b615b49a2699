package com.galtano.bqsdk.admob

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Cache entry of NativeAdManager for one ad unit: the loaded ad, whether a load is running, and
 * when (and whether) the ad made its impression.
 */
class NativeAdInfo {
    var isLoading: Boolean = false
    var nativeAd: NativeAd? = null
    var isAdImpressionRecorded: Boolean = false
    var adImpressionTime: Long = 0
}
