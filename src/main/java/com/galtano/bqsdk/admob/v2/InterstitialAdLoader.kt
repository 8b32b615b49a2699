package com.galtano.bqsdk.admob.v2

import android.app.Activity
import android.app.Application
import android.util.Log
import com.galtano.bqsdk.BSDKInitialize
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.galtano.bqsdk.membership.MemberShipResponse
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Holds at most one loaded interstitial (unit "intern_ads_id" of the splash config) and the time
 * the last full-screen ad was shown. canShowInterstitialAd allows the next one once
 * "intern_ads_frequency_time" seconds have passed since then.
 */
class InterstitialAdLoader(private val application: Application) {

    companion object {
        private const val TAG = "BQAdsManager:InterstitialAdLoader"
        private const val DEMO_INTERSTITIAL_AD_UNIT = "ca-app-pub-3940256099942544/1033173712"
    }

    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false
    private var isShowing = false
    // Wall-clock ms of the last interstitial shown; 0 until one is shown or setTimeShowFullAds runs.
    private var timeShowFullAds: Long = 0
    val adCheckUp = AdCheckUp(application)

    private fun adUnitId(): String {
        if (BSDKInitialize.buildType == "debug" && BSDKInitialize.flavor == "dev") return DEMO_INTERSTITIAL_AD_UNIT
        return MemberShipResponse.getInstance().splashFollow?.internAdsUnitID ?: ""
    }

    fun getInternAds(): InterstitialAd? = interstitialAd

    fun isInterstitialAdAvailable(): Boolean = interstitialAd != null

    /** True while an interstitial is on screen. */
    fun isInternShow(): Boolean = isShowing

    fun setTimeShowFullAds(time: Long) {
        timeShowFullAds = time
    }

    /**
     * Example: frequency 30 s and the last ad shown 20 s ago gives false; 31 s ago gives true. A
     * missing splash config counts as no interval.
     */
    fun canShowInterstitialAd(): Boolean {
        val intervalSec = MemberShipResponse.getInstance().splashFollow?.internTimeFre ?: 0
        val sinceLastMs = System.currentTimeMillis() - timeShowFullAds
        Log.d(TAG, "canShowInterstitialAd: since last ${sinceLastMs / 1000}s, interval ${intervalSec}s")
        return sinceLastMs >= intervalSec * 1000L
    }

    fun loadAd(adCallback: AdCallback) {
        // A held ad is reported at once; a load already running is not started twice.
        if (interstitialAd != null) {
            adCallback.onAdLoaded()
            return
        }
        if (isLoading) return
        isLoading = true
        val key = adUnitId()
        Log.d(TAG, "Load intern ads key $key")
        InterstitialAd.load(application, key, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                isLoading = false
                interstitialAd = ad
                ad.setOnPaidEventListener { adValue ->
                    val info = ad.responseInfo
                    FirebaseUtils.getInstance().logAdRevenueAdmobMediation("interstitial", adValue.valueMicros, key,
                        info.mediationAdapterClassName, AdsManager.getInstance().screenActive,
                        info.responseExtras.getString("mediation_ab_test_name"),
                        info.responseExtras.getString("mediation_ab_test_variant"))
                }
                adCallback.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                FirebaseUtils.getInstance().logAdLoads(key, "intern_ads", "fail_to_load", loadAdError.message,
                    loadAdError.code.toString(), AdsManager.getInstance().screenActive)
                adCallback.onAdFailedToLoad(loadAdError.message)
            }
        })
    }

    /**
     * Without a loaded ad the caller gets onAdFailedToLoad and a load starts for the next time.
     * After the ad closes, the next one is loaded.
     */
    fun showAd(activity: Activity, adCallback: AdCallback) {
        val ad = interstitialAd
        if (ad == null) {
            adCallback.onAdFailedToLoad("Interstitial ad is not ready yet")
            if (adCheckUp.isNetworkAvailable()) preload()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isShowing = true
                timeShowFullAds = System.currentTimeMillis()
                adCallback.onAdShowedFullScreenContent()
            }

            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                isShowing = false
                timeShowFullAds = System.currentTimeMillis()
                adCallback.onAdDismissedFullScreenContent()
                if (adCheckUp.isNetworkAvailable()) preload()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                interstitialAd = null
                isShowing = false
                adCallback.onAdFailedToShowFullScreenContent(adError.message)
            }
        }
        ad.show(activity)
    }

    private fun preload() {
        loadAd(object : AdCallback {
            override fun onAdLoaded() {}
            override fun onAdFailedToLoad(error: String) { Log.d(TAG, "Intern reload failed: $error") }
            override fun onAdShowedFullScreenContent() {}
            override fun onAdDismissedFullScreenContent() {}
            override fun onAdFailedToShowFullScreenContent(error: String) {}
            override fun onUserEarnedReward() {}
        })
    }
}
