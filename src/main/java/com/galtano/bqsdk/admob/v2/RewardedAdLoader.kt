/*
 * Keeps one rewarded ad cycling through load, show and reload, and keeps the view model's ready
 * flag in step: the flag falls when a new load starts, rises when an ad arrives, and falls again
 * when a shown ad closes or fails to show. Callers run loadAd first; showAd on an empty loader
 * reports onAdFailedToLoad and starts a background load. Closing a shown ad clears it and starts
 * the next load.
 */
package com.galtano.bqsdk.admob.v2

import android.app.Activity
import android.app.Application
import android.util.Log
import com.galtano.bqsdk.BSDKInitialize
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.galtano.bqsdk.membership.MemberShipResponse
import com.galtano.bqsdk.viewmodel.AppViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Holds at most one loaded rewarded ad (unit "reward_ads_id" of the splash config). The view model
 * hears whether an ad is ready (isLoadReward) and how many rewards were earned in this process
 * (countReward).
 */
class RewardedAdLoader(private val application: Application, private val appViewModel: AppViewModel) {

    companion object {
        private const val TAG = "BQAdsManager:RewardedAdLoader"
        private const val DEMO_REWARDED_AD_UNIT = "ca-app-pub-3940256099942544/5224354917"
    }

    private var rewardedAd: RewardedAd? = null
    private var isLoading = false
    /**
     * Rewards earned since this loader was created; only the reward callback in showAd raises it,
     * by one per reward, and each new total goes to the view model.
     */
    private var countReward = 0

    private fun adUnitId(): String {
        // Debug builds of the dev flavor use the fixed demo unit; otherwise a missing splash
        // config or unit id gives an empty key.
        if (BSDKInitialize.buildType == "debug" && BSDKInitialize.flavor == "dev") return DEMO_REWARDED_AD_UNIT
        return MemberShipResponse.getInstance().splashFollow?.rewardAdsUnitId ?: ""
    }

    fun getRewardAds(): RewardedAd? = rewardedAd

    fun getIsLoading(): Boolean = isLoading

    fun loadAd(adCallback: AdCallback) {
        if (rewardedAd != null) {
            adCallback.onAdLoaded()
            return
        }
        // While a load runs, a second caller returns here, and its callback hears nothing of that
        // load's result.
        if (isLoading) return
        isLoading = true
        // The view model shows not-ready for the whole load; on failure it stays false until a
        // later load succeeds.
        appViewModel.changeLoadReward(false)
        val key = adUnitId()
        Log.d(TAG, "Load reward ads key $key")
        RewardedAd.load(application, key, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                isLoading = false
                rewardedAd = ad
                // Each paid event logs revenue in micros with the unit key, mediation adapter,
                // active screen and the mediation A/B test extras.
                ad.setOnPaidEventListener { adValue ->
                    val info = ad.responseInfo
                    FirebaseUtils.getInstance().logAdRevenueAdmobMediation("rewarded", adValue.valueMicros, key,
                        info.mediationAdapterClassName, AdsManager.getInstance().screenActive,
                        info.responseExtras.getString("mediation_ab_test_name"),
                        info.responseExtras.getString("mediation_ab_test_variant"))
                }
                appViewModel.changeLoadReward(true)
                adCallback.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                FirebaseUtils.getInstance().logAdLoads(key, "reward_ads", "fail_to_load", loadAdError.message,
                    loadAdError.code.toString(), AdsManager.getInstance().screenActive)
                adCallback.onAdFailedToLoad(loadAdError.message)
            }
        })
    }

    /**
     * Without a loaded ad the caller gets onAdFailedToLoad and a load starts. After the ad
     * closes, the next one is loaded.
     */
    fun showAd(activity: Activity, adCallback: AdCallback) {
        val ad = rewardedAd
        if (ad == null) {
            adCallback.onAdFailedToLoad("Rewarded ad is not ready yet")
            preload()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                adCallback.onAdShowedFullScreenContent()
            }

            override fun onAdDismissedFullScreenContent() {
                // Cleared before preload because loadAd returns at once while an ad is held;
                // without this the closed ad would be reported as loaded and no new one requested.
                rewardedAd = null
                appViewModel.changeLoadReward(false)
                adCallback.onAdDismissedFullScreenContent()
                preload()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // No load starts on this path; the next loadAd or showAd call starts one.
                rewardedAd = null
                appViewModel.changeLoadReward(false)
                adCallback.onAdFailedToShowFullScreenContent(adError.message)
            }
        }
        // The reward callback runs once per earned reward; the new count reaches the view model
        // before the caller hears onUserEarnedReward.
        ad.show(activity) { rewardItem ->
            Log.d(TAG, "Reward earned: ${rewardItem.amount} ${rewardItem.type}")
            countReward += 1
            appViewModel.changeCountReward(countReward)
            adCallback.onUserEarnedReward()
        }
    }

    private fun preload() {
        loadAd(object : AdCallback {
            override fun onAdLoaded() {}
            override fun onAdFailedToLoad(error: String) { Log.d(TAG, "Reward reload failed: $error") }
            override fun onAdShowedFullScreenContent() {}
            override fun onAdDismissedFullScreenContent() {}
            override fun onAdFailedToShowFullScreenContent(error: String) {}
            override fun onUserEarnedReward() {}
        })
    }
}
