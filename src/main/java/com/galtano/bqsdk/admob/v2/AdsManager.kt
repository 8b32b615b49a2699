/*
 * Runs consent gathering, Mobile Ads SDK start-up, ad preloading and the showing of app-open,
 * interstitial and rewarded ads for the whole process through one lazily created singleton. The
 * main path starts in gatherConsent: once the consent result allows requests,
 * ensureMobileAdsInitialized starts or joins SDK initialization and then runs preloadAds.
 * preloadAds starts native, app-open and interstitial loads and sets ready flags, which callers
 * read through openAdsPreload and internAdsPreload. In init the instance registers both as a
 * process lifecycle observer and as activity lifecycle callbacks. Through these it tracks the
 * current activity and the last non-ad screen, and on each process ON_START it may show an
 * app-open ad. Each load method uses the same gate: the network must be available and consent must
 * allow ad requests, otherwise the callback receives a failure at once.
 */
package com.galtano.bqsdk.admob.v2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.galtano.bqsdk.BSDKInitialize
import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.admob.NativeAdManager
import com.galtano.bqsdk.constants.BConstants
import com.galtano.bqsdk.firebase.DataEvents
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.galtano.bqsdk.membership.MemberShipResponse
import com.galtano.bqsdk.share.SharePreferenceManager
import com.galtano.bqsdk.utils.LogUtils
import com.galtano.bqsdk.viewmodel.AppViewModel
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements LifecycleEventObserver so that process-level ON_START reaches onStateChanged. The
 * constructor is private, so the only instance comes from getInstance.
 */
class AdsManager private constructor() : LifecycleEventObserver {
    /**
     * Created on first access. Because init passes it to RewardedAdLoader, it is in fact built
     * during construction, and appViewModel returns that same object.
     */
    private val internalViewModel: AppViewModel by lazy { AppViewModel() }

    /**
     * Public so callers can run the same network check that gates every load method here.
     */
    val adCheckUp: AdCheckUp
    private val appOpenAdLoader: AppOpenAdLoader
    private val interstitialAdLoader: InterstitialAdLoader
    private val rewardAdLoader: RewardedAdLoader
    /**
     * Set just before consentManager.gatherConsent is called and cleared in its onConsentGathered
     * callback, so repeated calls made during that window return without doing anything.
     */
    private var isConsentInProgress = false  // Tránh gọi gatherConsent nhiều lần
    private var isConsentGathered = false

    // Activity hiện tại
    private var currentActivity: Activity? = null

    // Callback invoked once MobileAds.initialize completes.
    private var onAdsSdkInitializedCallback: (() -> Unit)? = null
    private var hasPreloadedAfterConsent = false // đảm bảo preloadAds() chỉ chạy 1 lần sau khi consent.canRequestAds=true
    // Continuations waiting for MobileAds.initialize to complete; null when none is pending.
    private var pendingInitCallbacks: MutableList<() -> Unit>? = null
    /**
     * Read by canShowInterstitialAd only when remote config bq_fix_first_function is "true";
     * written only through setIsFirstFunction.
     */
    private var isFirstFunction = false
    // State flags
    val consentManager: ConsentManager
    /**
     * Start time, in milliseconds, of the current preload round; the two fields below hold elapsed
     * times measured from it.
     */
    private var timeStartAdsLoads: Long = 0
    private var timeOpenAdsAdsLoads: Long = 0
    private var timeInternAdsLoads: Long = 0
    private var internShow = false
    /**
     * Simple class name of the last resumed activity other than AdActivity. It starts as "", so
     * screenActive returns "" until the first activity resumes.
     */
    private var beforeActivity: String? = ""
    // Preload ready flags
    private var isOpenAdsPreload = false
    private var isInternAdsPreload = false
    /**
     * Set to true when initialization starts, not when it finishes; pendingInitCallbacks is what
     * shows that the SDK is still working.
     */
    private var isMobileAdsInitialized = false

    private var isConsentDone: Boolean = false
    /**
     * Holds the completed value from the last onConsentFormCompleted; it is reset to false at the
     * start of each new consent round.
     */
    private var isConsentHandle: Boolean = false
    // Lifecycle tracking
    private var isForeground = false

    /**
     * Suppresses the app-open ad for one foreground only. After setShouldShowOpenAds(false), the
     * next ON_START skips the ad and then sets this back to true.
     */
    private var isShouldOpenAdsShow = true
    /**
     * Fully qualified activity class names over which the app-open ad must not appear; compared
     * against currentActivity in isClassShowOpenAds.
     */
    private var classNames: List<String> = mutableListOf()

    /**
     * Maps an activity simple name to a display label that screenActive reports.
     */
    private var displayScreen: HashMap<String, String> = HashMap()
    /**
     * Number of activities currently resumed; it goes up in onActivityResumed and down in
     * onActivityPaused.
     */
    private var resumedActivities = 0

    private fun canRequestAds(): Boolean {
        return consentManager.canRequestAds()
    }

    /**
     * The flag is set before the completion callback runs. A caller arriving while initialization
     * is still pending is queued and gets onInitialized after the SDK reports done.
     */
    private fun ensureMobileAdsInitialized(application: Application, onInitialized: () -> Unit) {
        // Handles three states. If a pending list exists, initialization is running and the call
        // is queued. If the flag is set with no list, the SDK is done and onInitialized runs at
        // once. Otherwise initialization starts.
        val pending = pendingInitCallbacks
        if (pending != null) {
            Log.d(TAG, "MobileAds initialization pending")
            pending.add(onInitialized)
            return
        }
        // Two calls made before the SDK reports done both take the pending branch and then run in
        // arrival order inside the completion callback.
        if (isMobileAdsInitialized) {
            Log.d(TAG, "MobileAds already initialized")
            onInitialized()
            return
        }
        // Setting the flag before MobileAds.initialize means a second caller never starts a second
        // initialization, because it finds the pending list instead.
        isMobileAdsInitialized = true
        pendingInitCallbacks = mutableListOf(onInitialized)
        Log.d(TAG, "MobileAds.initialize() start")
        MobileAds.initialize(application) { initializationStatus ->
            Log.d(TAG, "MobileAds.initialize() done")
            val statusMap = initializationStatus.adapterStatusMap
            for (adapter in statusMap.entries) {
                Log.d(
                    TAG,
                    "Adapter name: ${adapter.key}, Description: ${adapter.value.description}"
                )
            }

            // The shared listener runs before the queued continuations, so listeners are
            // notified before preloading starts.
            onAdsSdkInitializedCallback?.invoke()
            // The list is copied and the field cleared before any continuation runs. A
            // continuation that calls this method again then sees the initialized flag and runs at
            // once, instead of being added to a list already being drained.
            val callbacks = pendingInitCallbacks.orEmpty()
            pendingInitCallbacks = null
            callbacks.forEach { it() }
        }
    }

    /**
     * Makes the same process-level check as isAppInForeground.
     */
    private fun isForeground(activity: Activity): Boolean {
        // Android Lifecycle chỉ track foreground của cả app (ProcessLifecycleOwner).
        return ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    companion object {
        private const val TAG = "BQAdsManager"
        @Volatile private var INSTANCE: AdsManager? = null
        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside synchronized stops two threads from each building one.
         */
        fun getInstance(): AdsManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AdsManager().also { INSTANCE = it }
            }
        }

    }

    /**
     * Read from preferences on every access, so changes made through setFullNativeShow or a
     * preload reset show up at once.
     */
    val fullNativeShow: Int
        get() = BSDKInstance.getInstance().prefManager.fullNativeShow

    /**
     * Raises the stored counter by one; each completed preload after consent writes it back to 0.
     */
    fun setFullNativeShow() {
        val getFullNativeShow = BSDKInstance.getInstance().prefManager.fullNativeShow+1
        BSDKInstance.getInstance().prefManager.setFullNativeShow(getFullNativeShow)
    }

    /**
     * Call order matters. The first call runs the consent flow, calls made while it is running are
     * ignored, and calls made after it finished may only start a preload that has not happened
     * yet.
     */
    fun gatherConsent(activity: Activity) {
        if (isConsentInProgress) {
            Log.d(TAG, "gatherConsent() skipped: consent in progress")
            return
        }
        // Covers the case where an earlier round ended without preloading, for example because
        // consent refused requests then, and canRequestAds now returns true.
        if (isConsentDone) {
            val canRequestAds = canRequestAds()
            Log.d(TAG, "gatherConsent() skipped: consent done. canRequestAds=$canRequestAds hasPreloaded=$hasPreloadedAfterConsent")
            // Nếu đã consent xong nhưng chưa preload -> preload nếu được.
            if (canRequestAds && !hasPreloadedAfterConsent) {
                ensureMobileAdsInitialized(BSDKInitialize.application) {
                    // Checked again inside the continuation because two such calls can both queue
                    // before initialization ends. The first one preloads and sets the flag, so the
                    // second returns.
                    if (hasPreloadedAfterConsent) return@ensureMobileAdsInitialized
                    preloadAds()
                    hasPreloadedAfterConsent = true
                    val prefManager = SharePreferenceManager.getInstance(BSDKInitialize.context)
                    prefManager.setFullNativeShow(0)
                }
            }
            return
        }
        // isConsentHandle stays false until onConsentFormCompleted reports a value for this round.
        isConsentInProgress = true
        isConsentHandle = false
        Log.d(TAG, "gatherConsent() start")
        // Don't initialize MobileAds until UMP says canRequestAds == true.
        consentManager.gatherConsent(activity, onConsentGathered = { canRequestAds ->
            Log.d(TAG, "onConsentGathered(canRequestAds=$canRequestAds)")
            isConsentInProgress = false
            isConsentDone = true
            if (!canRequestAds) {
                // Không request quảng cáo; mark preload flags true.
                isOpenAdsPreload = true
                isInternAdsPreload = true
                // Left false so that a later gatherConsent call can still preload through the
                // consent-done branch if canRequestAds later returns true.
                hasPreloadedAfterConsent = false

                FirebaseUtils.getInstance().logEvent("bqsdk_cannot_request_ads")
            } else {
                // Preloading waits for the SDK completion callback, and any listener set through
                // setOnAdsSdkInitializedCallback runs before it.
                ensureMobileAdsInitialized(BSDKInitialize.application) {
                    preloadAds()
                    hasPreloadedAfterConsent = true
                    val prefManager = SharePreferenceManager.getInstance(BSDKInitialize.context)
                    prefManager.setFullNativeShow(0)
                }
            }

        }, onConsentFormCompleted = {completed ->
            Log.d(TAG, "onConsentFormCompleted(completed=$completed)")
            isConsentHandle = completed
        })
    }

    /**
     * Unlike ensureMobileAdsInitialized, this launches MobileAds.initialize on an IO coroutine and
     * does not wait for it. The flag, the shared listener and the optional preload all run
     * straight after the launch, before the SDK reports completion.
     */
    private fun initializeMobileAdsSdk(application: Application, preload: Boolean) {
        timeStartAdsLoads = System.currentTimeMillis()
        if (!isMobileAdsInitialized) {
            CoroutineScope(Dispatchers.IO).launch {
                MobileAds.initialize(application) { initializationStatus ->
                    val statusMap = initializationStatus.adapterStatusMap
                    for (adapter in statusMap.entries) {
                        Log.d(
                            TAG,
                            "Adapter name: ${adapter.key}, Description: ${adapter.value.description}"
                        )
                    }
                }
            }
            isMobileAdsInitialized = true
            onAdsSdkInitializedCallback?.invoke()

            if (preload) {
                // Preload ads so they can be displayed instantly later.
                preloadAds()
                val prefManager = SharePreferenceManager.getInstance(BSDKInitialize.context)
                prefManager.setFullNativeShow(0)
            }
        }
    }

    /**
     * Starts every preload for one round: first-run native ads, the full native ad, then app-open
     * and interstitial ads. Each full-screen flag is reset to false only when a new load is
     * actually started.
     */
    private fun preloadAds() {
        Log.d(TAG, "Preload ads")
        timeStartAdsLoads = System.currentTimeMillis()
        // VIP users get no ads, so both ready flags are set to true at once and nothing is loaded.
        if (SharePreferenceManager.getInstance(BSDKInitialize.context).isVipMember) {
            Log.d(TAG, "VIP -> skip preload")
            isOpenAdsPreload = true
            isInternAdsPreload = true
            return
        }
        val response = MemberShipResponse.getInstance()
        val splashFollow = response.splashFollow
        val prefManager = SharePreferenceManager.getInstance(BSDKInitialize.context)
        val isFirstRunApp = prefManager.isFirstRunApp

        // Preload native ads on first run
        if (isFirstRunApp) {
            // The onboarding native ad is preloaded only on the first run, when onboarding is part
            // of the splash flow and remote config bq_load_native_onboarding is exactly "true".
            if (splashFollow.isShowOnboarding) {
                if (FirebaseUtils.getInstance()
                        .getString("bq_load_native_onboarding").equals("true")
                ) {
                    val nativeOnboarding =
                        MemberShipResponse.getInstance()
                            .getNativeAdsResponse(BConstants.NATIVE_CONFIG, "onboarding")
                    if (nativeOnboarding != null) {
                        Log.d(TAG, "Preload Native ads onboarding")
                        NativeAdManager.loadAd(
                            BSDKInitialize.context,
                            nativeOnboarding.adUnitId
                        )
                    }
                }
            }

            if (splashFollow.isShowLanguage) {
                val nativeLanguage =
                    MemberShipResponse.getInstance().getNativeAdsResponse(BConstants.NATIVE_CONFIG, "language")
                if (nativeLanguage != null) {
                    Log.d(TAG, "Preload Native ads language")
                    NativeAdManager.loadAd(
                        BSDKInitialize.context,
                        nativeLanguage.adUnitId
                    )
                }
            }
        }
        // A fullNativeCase of 0 turns the full native ad off; any other value loads
        // fullNativeAdsId.
        if(splashFollow.fullNativeCase!=0){
            Log.d(TAG, "Load full native key onboarding")
            val fullNativeAdKey = splashFollow.fullNativeAdsId
            NativeAdManager.loadAd(BSDKInitialize.context, fullNativeAdKey)
        }

        // Check if already available
        if (appOpenAdLoader.isAdAvailable()) {
            isOpenAdsPreload = true
            Log.d(TAG, "AppOpen already available -> isOpenAdsPreload=true")
        }
        
        if (interstitialAdLoader.isInterstitialAdAvailable()) {
            isInternAdsPreload = true
            Log.d(TAG, "Interstitial already available -> isInternAdsPreload=true")
        }

        // Preload app open if not available
        if (!appOpenAdLoader.isAdAvailable()) {
            // Reset before loading so that readers of openAdsPreload wait for this attempt;
            // loadAppOpenAd may call onAdFailedToLoad synchronously when there is no network or no
            // consent.
            isOpenAdsPreload = false
            loadAppOpenAd(object : AdCallback {
                override fun onAdLoaded() {
                    // Time measured from the start of this preload round; for example, a start at
                    // 10000 ms and a load at 12500 ms records 2500.
                    timeOpenAdsAdsLoads = System.currentTimeMillis() - timeStartAdsLoads
                    isOpenAdsPreload = true
                    Log.d(TAG, "App open ad preloaded successfully. time=$timeOpenAdsAdsLoads ms")

                }

                override fun onAdFailedToLoad(error: String) {
                    // A failure also marks the flag true, so it means the attempt ended and not
                    // that an ad is ready.
                    isOpenAdsPreload = true
                    Log.e(TAG, "App open ad preload failed: $error")
                }

                override fun onAdShowedFullScreenContent() {
                    // No-op
                }

                override fun onAdDismissedFullScreenContent() {
                    // No-op
                }

                override fun onAdFailedToShowFullScreenContent(error: String) {
                    // No-op
                }

                override fun onUserEarnedReward() {}
            })
        }

        // Preload interstitial if not available
        if (!interstitialAdLoader.isInterstitialAdAvailable()) {
            // Works the same way as the app-open step above, but for the interstitial and its own
            // timing field.
            isInternAdsPreload = false
            loadInternAds(object : AdCallback {
                override fun onAdLoaded() {
                    timeInternAdsLoads = System.currentTimeMillis() - timeStartAdsLoads
                    isInternAdsPreload = true
                    Log.d(TAG, "Intern ad preloaded successfully. time=$timeInternAdsLoads ms")
                }

                override fun onAdFailedToLoad(error: String) {
                    isInternAdsPreload = true
                    Log.e(TAG, "Intern ad preload failed: $error")
                }

                override fun onAdShowedFullScreenContent() {
                    // No-op
                }

                override fun onAdDismissedFullScreenContent() {
                    // No-op
                }

                override fun onAdFailedToShowFullScreenContent(error: String) {
                    // No-op
                }

                override fun onUserEarnedReward() {}
            })
        }
    }

    fun loadAppOpenAd(adCallback: AdCallback) {
        // The gate is shared with loadInternAds and loadRewardAd. Failing either check reports a
        // failure through the callback right away and sends no request.
        if (adCheckUp.isNetworkAvailable() && canRequestAds()) {
            appOpenAdLoader.loadAd(adCallback)
        } else {
            adCallback.onAdFailedToLoad("No network available or consent not granted")
        }
    }

    /**
     * Shows the ad 300 ms later on the main looper, but only when the process is in the foreground
     * at call time; in the background the callback gets a show failure at once.
     */
    fun showAppOpenAd(activity: Activity, adCallback: AdCallback) {
        Log.d(TAG, "Open Ads status activity"+isForeground(activity))
        if (isForeground(activity)) {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed(
                Runnable {
                    appOpenAdLoader.showAd(activity, adCallback)
                }, 300)
        } else {
            adCallback.onAdFailedToShowFullScreenContent("open ads show in background")
        }
    }

    fun loadInternAds(adCallback: AdCallback) {
        if (adCheckUp.isNetworkAvailable() && canRequestAds()) {
            interstitialAdLoader.loadAd(adCallback)
        } else {
            Log.d(TAG, "Load Intern Ads Error")
            adCallback.onAdFailedToLoad("No network available or consent not granted")
        }
    }

    fun showInterstitialAd(activity: Activity, adCallback: AdCallback) {
        interstitialAdLoader.showAd(activity, adCallback)
    }

    /**
     * Passes batchId to the interstitial loader unchanged.
     */
    fun setTimeShowFullAds(batchId: Long) {
        interstitialAdLoader.setTimeShowFullAds(batchId)
    }

    fun isInterstitialAvailable(): Boolean {
        return interstitialAdLoader.isInterstitialAdAvailable()
    }

    // Check if can show interstitial ad
    fun canShowInterstitialAd(): Boolean {
        if (FirebaseUtils.getInstance().getString("bq_fix_first_function").equals("true")) {
            Log.d("TAG", "First Function " + isFirstFunction)
            if (!isFirstFunction) {
                return false
            }
        }
        Log.d("TAG", "First Function No")
        return interstitialAdLoader.canShowInterstitialAd()
    }


    // Check if app open ad is available and ready to show
    fun isOpenAdAvailable(): Boolean {
        return appOpenAdLoader.isAdAvailable()
    }

    // Check reward ad load
    fun isRewardLoad(): Boolean {
        // True only when a rewarded ad object exists and no load is in progress.
        return rewardAdLoader.getRewardAds() != null && !rewardAdLoader.getIsLoading()
    }

    // Check interstitial ad load
    fun isInternLoad(): Boolean {
        return interstitialAdLoader.getInternAds() != null
    }

    // Check if app is currently in foreground
    fun isAppInForeground(): Boolean {
        return ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }
    
    /**
     * Returns false when no activity is current, for example between a pause and the next create.
     * It returns true for an empty exclusion list. Otherwise it returns true only when the current
     * class name is not in classNames; with ["a.Main"] and a.Main current, it returns false.
     */
    fun isClassShowOpenAds(): Boolean {
        if (currentActivity == null) return false
        if (classNames.isEmpty()) return true
        val flag = classNames.any { it == currentActivity?.javaClass?.name }
        return !flag
    }
    fun setClass(className: List<String>){
        classNames = className

    }

    fun setDisplayScreen(displayScreen: HashMap<String, String>){
        this.displayScreen = displayScreen
    }

    /**
     * Turns beforeActivity into a label. With displayScreen {"MainActivity": "home"},
     * "MainActivity" gives "home", "Other" gives "Other", and "" gives "".
     */
    val screenActive: String get() {
        var  activeScreen = ""
        if(!beforeActivity.equals("")){
            val screenName = displayScreen[beforeActivity]
            activeScreen = if (screenName!=null){
                screenName.toString()
            }else {
                beforeActivity.toString()
            }
        }
        return activeScreen
    }

    val appViewModel get() = internalViewModel


    /**
     * Reacts only to ON_START of the whole process, which is the app coming back to the
     * foreground.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {

            // App moved to foreground
            val isFullShow = interstitialAdLoader.isInternShow()
            // False when no activity is current or when its class name contains "FullNative", so
            // the app-open ad is not shown over such screens.
            val isNotFLPNative:Boolean = currentActivity?.javaClass?.name?.let { it.indexOf("FullNative") < 0 } ?: false
            
            LogUtils.logVariablesInline(
                TAG,
                "isFullShow" to isFullShow,
                "isVip" to BSDKInstance.getInstance().prefManager.isVipMember,
                "isClass" to isClassShowOpenAds()
            )
            
            // An app-open ad needs all of the following: no VIP status, no interstitial showing,
            // the screen check above, no one-shot suppression, and a current class outside
            // classNames.
            if (!BSDKInstance.getInstance().prefManager.isVipMember) {
                if(!isFullShow && isNotFLPNative && isShouldOpenAdsShow && isClassShowOpenAds()){
                    // Don't show if on splash screen
                    currentActivity?.let { activity ->
                        if(activity!=null && activity.javaClass.name.indexOf("Splash")<=0) {
                            showAppOpenAd(activity, object : AdCallback {
                                override fun onAdLoaded() {
                                    Log.d(TAG, "App open ad loaded")
                                }

                                override fun onAdFailedToLoad(error: String) {
                                    Log.e(TAG, "App open ad failed to load: $error")
                                }

                                override fun onAdShowedFullScreenContent() {
                                    Log.d(TAG, "App open ad showed")
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    Log.d(TAG, "App open ad dismissed")
                                }

                                override fun onAdFailedToShowFullScreenContent(error: String) {
                                    Log.e(TAG, "App open ad failed to show: $error")
                                    // A show failure is logged as an open_ads load event, together
                                    // with the label of the screen the user was on.
                                    FirebaseUtils.getInstance()
                                        .logAdLoads(
                                            MemberShipResponse.getInstance().getSplashFollow().openAdsUnitId,
                                            "open_ads",
                                            "fail_to_load",
                                            error,
                                            "0",
                                            screenActive
                                        )
                                }

                                override fun onUserEarnedReward() {
                                    Log.e(TAG, "App Open ..")
                                }
                            })
                        }
                    }
                }

            }
            // Always runs on ON_START, whatever the VIP state, so a suppression lasts for exactly
            // one foreground.
            if (!isShouldOpenAdsShow) {
                isShouldOpenAdsShow = true
            }
        }

    }

    fun setShouldShowOpenAds(value: Boolean) {
        isShouldOpenAdsShow = value
    }

    fun setIsFirstFunction(getIsFirstFunction: Boolean) {
        isFirstFunction = getIsFirstFunction
    }
    val openAdsPreload get() = isOpenAdsPreload
    val internAdsPreload get() = isInternAdsPreload
    fun getIsConsentForm(): Boolean = isConsentHandle
    /**
     * Returns true whatever value setIsFirstFunction stored.
     */
    fun getIsFirstFunction(): Boolean = true
    val appOpenAdsTimeLoads get() = timeOpenAdsAdsLoads
    val internAdsTimeLoads get() = timeInternAdsLoads

    /**
     * Uses the same network and consent gate as the other load methods.
     */
    fun loadRewardAd(adCallback: AdCallback) {
        if(adCheckUp.isNetworkAvailable() && canRequestAds() ) {
            rewardAdLoader.loadAd(adCallback)
        }
        else{
            adCallback.onAdFailedToLoad("No network available or consent not granted")
        }
    }

    /**
     * Loads the same full native ad as the matching step in preloadAds, and can be called outside
     * a preload round.
     */
    fun loadFullNative(){
        val response = MemberShipResponse.getInstance()
        val splashFollow = response.splashFollow
        if(splashFollow.fullNativeCase!=0){
            Log.d(TAG, "Load full native key onboarding")
            val fullNativeAdKey = splashFollow.fullNativeAdsId
            NativeAdManager.loadAd(BSDKInitialize.context, fullNativeAdKey)
        }
    }

    /**
     * Every end state (dismissed, failed to show, failed to load) leads to onNavigateToNextScreen,
     * so the caller continues the same way whether or not an ad appeared.
     */
    fun showInterstitialAd(activity: Activity, adCallback: FullScreenContentListener,showLoading :Boolean)
    {
        interstitialAdLoader.showAd(activity, object: AdCallback {
            override fun onAdDismissedFullScreenContent() {
                adCallback.onNavigateToNextScreen()
            }

            override fun onAdFailedToShowFullScreenContent(error: String) {
                adCallback.onNavigateToNextScreen()
            }

            override fun onAdShowedFullScreenContent() {}

            override fun onAdFailedToLoad(error: String) {
                adCallback.onNavigateToNextScreen()
            }

            override fun onAdLoaded() {}
            override fun onUserEarnedReward() {}
        })
    }

    /**
     * Maps the rewarded ad's outcomes onto the listener. A show failure is sent to
     * onNavigateToNextScreen and a load failure to onFailedToLoad.
     */
    fun showRewardAds(activity: Activity, adCallback: FullScreenContentListener) {
        rewardAdLoader.showAd(activity, object : AdCallback {
            override fun onAdLoaded() {
                // Ad loaded
            }

            override fun onAdFailedToLoad(error: String) {
                adCallback.onFailedToLoad()
            }

            // An impression event is logged when the ad appears on screen, separate from the
            // completed event logged when the reward is earned.
            override fun onAdShowedFullScreenContent() {
                FirebaseUtils.getInstance()
                    .logEventRewardedAds(
                        DataEvents.rewardScreen,
                        DataEvents.rewardType,
                        DataEvents.rewardButton,
                        DataEvents.RewardType.Impression.label
                    )
            }

            override fun onAdDismissedFullScreenContent() {
                adCallback.onAdDismissedFullScreenContent()
            }

            override fun onAdFailedToShowFullScreenContent(error: String) {
                adCallback.onNavigateToNextScreen()
            }

            override fun onUserEarnedReward() {
                FirebaseUtils.getInstance()
                    .logEventRewardedAds(
                        DataEvents.rewardScreen,
                        DataEvents.rewardType,
                        DataEvents.rewardButton,
                        DataEvents.RewardType.Completed.label
                    )
                // Called after the completed event is logged, so analytics records the reward
                // before the caller handles it.
                adCallback.onReward()
            }
        })
    }

    /**
     * Holds a single listener, and a new call replaces the previous one.
     * ensureMobileAdsInitialized calls it before any queued continuation.
     */
    fun setOnAdsSdkInitializedCallback(listener: () -> Unit) {
        onAdsSdkInitializedCallback = listener
    }

    /**
     * BSDKInitialize.application must already be set before the first getInstance call, because
     * every loader and the consent manager are built from it here.
     */
    init {
        adCheckUp = AdCheckUp(BSDKInitialize.application)
        appOpenAdLoader = AppOpenAdLoader(BSDKInitialize.application)
        interstitialAdLoader = InterstitialAdLoader(BSDKInitialize.application)
        rewardAdLoader = RewardedAdLoader(BSDKInitialize.application, internalViewModel)
        consentManager = ConsentManager(BSDKInitialize.application)
        // Registering during construction makes the singleton observe ON_START from its first use
        // onward.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        Log.d("BQAdsManager","Application init")
        // Activity Lifecycle Callbacks
        BSDKInitialize.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }

            // onActivityStarted has usually already set currentActivity to this activity, so this
            // normally records the resuming screen itself. When AdActivity resumes, the name keeps
            // the screen that came before it.
            override fun onActivityResumed(activity: Activity) {
                // Track beforeActivity when current activity changes and is NOT AdActivity
                if(currentActivity != null && !currentActivity?.javaClass?.simpleName.equals("AdActivity")) {
                    beforeActivity = currentActivity?.javaClass?.simpleName
                }
                // The first resume after the count reaches zero marks the app as in the
                // foreground.
                if (resumedActivities == 0) {
                    isForeground = true
                }
                resumedActivities++
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                // currentActivity is cleared on pause, so the app-open checks find no activity
                // until the next activity is created, started or resumed.
                resumedActivities--
                if (resumedActivities == 0) {
                    isForeground = false
                }
                currentActivity = null
            }

            // A stop clears currentActivity even when another activity is already resumed.
            override fun onActivityStopped(activity: Activity) {
                currentActivity = null
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            // Clearing on destroy keeps no reference to a finished activity.
            override fun onActivityDestroyed(activity: Activity) {
                currentActivity = null
            }
        })
    }
}
