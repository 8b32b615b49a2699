/*
 * Sends ad load failures, show failures and paid-revenue events to FirebaseUtils. Each event is
 * tagged with AdsManager's current screenActive value, read at the moment of logging.
 */
package com.galtano.bqsdk.admob

import com.galtano.bqsdk.admob.v2.AdsManager
import com.galtano.bqsdk.firebase.FirebaseUtils

import common.AdValue
import common.LoadAdError
import common.LoadedAd
import common.ShowAdError

internal object GmaNextTracking {
    @JvmStatic
    fun logLoadFailed(adUnitId: String, format: String, error: LoadAdError) {
        // Load and show failures both go through logAdLoads and differ only by the status string.
        // The error's cause code is sent as text.
        FirebaseUtils.getInstance().logAdLoads(
            adUnitId,
            format,
            "fail_to_load",
            error.message,
            error.cause.code.toString(),
            AdsManager.getInstance().screenActive,
        )
    }

    @JvmStatic
    fun logShowFailed(adUnitId: String, format: String, error: ShowAdError) {
        FirebaseUtils.getInstance().logAdLoads(
            adUnitId,
            format,
            "fail_to_show",
            error.message,
            error.cause.code.toString(),
            AdsManager.getInstance().screenActive,
        )
    }

    @JvmStatic
    fun logPaid(adType: String, adUnitId: String, ad: LoadedAd, value: AdValue) {
        // responseInfo may be null; then the adapter class name and both A/B test values are
        // logged as null.
        val response = ad.responseInfo
        val extras = response?.extras
        FirebaseUtils.getInstance().logAdRevenueAdmobMediation(
            adType,
            value.valueMicros,
            adUnitId,
            response?.mediationAdapterClassName,
            AdsManager.getInstance().screenActive,
            extras?.getString("mediation_ab_test_name"),
            extras?.getString("mediation_ab_test_variant"),
        )
    }
}
