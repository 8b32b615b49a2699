/*
 * Loads, caches and shows a single app open ad, and logs its revenue and load failures to
 * Firebase. loadAd fills appOpenAd and stamps loadTime, and isAdAvailable treats the cached ad as
 * usable only for four hours after that stamp. showAd shows a usable ad, or else starts a load
 * when the network is up. After a dismissal it clears the ad and loads the next one with the same
 * AdCallback. The isShowingAd flag is shared by the show callbacks to refuse a second show, and an
 * activity lifecycle listener keeps currentActivity pointed at the foreground activity.
 */
package com.galtano.bqsdk.admob.v2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galtano.bqsdk.BSDKInitialize
import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.galtano.bqsdk.membership.MemberShipResponse
import com.galtano.bqsdk.utils.LogUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * application serves both to register the activity listener and as the context passed to
 * AppOpenAd.load.
 */
class AppOpenAdLoader(private val application: Application) : LifecycleEventObserver {

    companion object {
        private const val TAG = "BQAdsManager:AppOpenAdLoader"
    }

    /**
     * Holds at most one loaded ad. It is null before the first load and after any dismissal or
     * show failure.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set only once the SDK reports the ad on screen, and cleared on dismissal or show failure.
     */
    private var isShowingAd = false
    private var currentActivity: Activity? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Wall-clock milliseconds of the last successful load. It stays 0 until then, which alone
     * would make the four-hour check fail.
     */
    private var loadTime: Long = 0
    /**
     * Read once from the membership response when the loader is built, and loadAd may overwrite it
     * for debug builds of the dev flavor.
     */
    var key = MemberShipResponse.getInstance().splashFollow.openAdsUnitId
    val adCheckUp = AdCheckUp(BSDKInitialize.application)

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            // Pausing, stopping or destroying any activity clears the reference, so it is non-null
            // only between a create, start or resume and the next pause.
            override fun onActivityPaused(activity: Activity) {
                currentActivity = null
            }

            override fun onActivityStopped(activity: Activity) {
                currentActivity = null
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                currentActivity = null
            }
        })
    }

    /**
     * Example: with numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 h 59 min ago passes
     * and one loaded exactly 4 h ago fails.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    fun loadAd(adCallback: AdCallback) {
        // A cached ad younger than four hours is reported straight away and no request is sent.
        if (isAdAvailable()) {
            adCallback.onAdLoaded()
            return
        }

        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d(TAG, "App open ad loaded.")
                appOpenAd = ad
                loadTime = Date().time
                // The listener reads appOpenAd at each paid event rather than the ad it was
                // attached to, and it logs the key as it stands at that moment.
                appOpenAd?.setOnPaidEventListener { adValue ->
                    Log.d(TAG, "onPaidEvent: ${adValue.valueMicros}")
                    val adapterClassName = appOpenAd?.responseInfo?.mediationAdapterClassName
                    val mediationABTestName: String? =appOpenAd?.responseInfo?.responseExtras?.getString("mediation_ab_test_name")
                    val mediationABTestVariant: String? =appOpenAd?.responseInfo?.responseExtras?.getString("mediation_ab_test_variant")
                    LogUtils.logVariablesInline(TAG,"key" to key,"screenName" to AdsManager.getInstance().screenActive,"adRev" to adValue.valueMicros,"adType" to "app_open_ad","adNetwork" to adapterClassName,"mediationAbTestName" to mediationABTestName,"mediationABTestVariant" to mediationABTestVariant)
                    FirebaseUtils.getInstance().logAdRevenueAdmobMediation("app_open_ad", adValue.valueMicros,key,adapterClassName, AdsManager.getInstance().screenActive,mediationABTestName,mediationABTestVariant)
                }
                // The counter goes up on every successful load, before the caller is told the ad
                // is ready.
                BSDKInstance.getInstance().prefManager.apply {
                    countShowOpenAds += 1
                }
                adCallback.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(TAG, "App open ad failed to load: ${loadAdError.message}")
                FirebaseUtils.getInstance().logAdLoads(key,"open_ads","fail_to_load",loadAdError.message,loadAdError.code.toString(),AdsManager.getInstance().screenActive)
                adCallback.onAdFailedToLoad(loadAdError.message)
            }
        }

        val request = AdRequest.Builder().build()
        // In debug builds of the dev flavor the key is replaced by a fixed unit id. The field
        // keeps that id, so later revenue and failure logs report it too.
        if (BSDKInitialize.buildType == "debug" && BSDKInitialize.flavor == "dev") {
            key = "ca-app-pub-3940256099942544/9257395921"
        }
        Log.d("BQAdsManager", "Load open ads key $key")
        AppOpenAd.load(application, key, request, loadCallback as AppOpenAd.AppOpenAdLoadCallback)
    }

    fun showAd(activity: Activity, adCallback: AdCallback) {
        // Without a usable ad nothing is shown. A load is started instead when the network is up,
        // and the caller only gets onAdLoaded later, so it must call showAd again to display the
        // ad.
        if (!isAdAvailable()) {
            Log.d(TAG, "App open ad is not ready yet.")
            if (adCheckUp.isNetworkAvailable()) {
                loadAd(adCallback)
            }else{
                adCallback.onAdFailedToLoad("On network not connect")
            }
            return
        }

        if (isShowingAd) {
            Log.d(TAG, "App open ad is already showing.")
            return
        }

        // The callback is set on each show, so events go to the AdCallback passed to that
        // particular call.
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "App open ad dismissed.")
                appOpenAd = null
                isShowingAd = false
                adCallback.onAdDismissedFullScreenContent()
                // The reload reuses the same AdCallback, so its onAdLoaded fires again once the
                // next ad arrives.
                loadAd(adCallback)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e(TAG, "App open ad failed to show: ${adError.message}")
                appOpenAd = null
                isShowingAd = false
                // Unlike dismissal, a show failure drops the ad without starting a new load.
                adCallback.onAdFailedToShowFullScreenContent(adError.message)
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "App open ad showed.")
                isShowingAd = true
                adCallback.onAdShowedFullScreenContent()
            }
        }
        appOpenAd?.show(activity)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }
}
