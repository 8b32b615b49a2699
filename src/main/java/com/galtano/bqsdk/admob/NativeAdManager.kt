/*
 * Loads Google Mobile Ads native ads, keeps one cached ad per ad unit in a process-wide map, and
 * binds a cached or newly loaded ad into a NativeAdView. Every load entry point sends an AdLoader
 * request and then resets or creates the unit's NativeAdInfo entry to a loading state. The loader
 * callbacks later store the ad, clear the loading flag, stamp impressions and log revenue or
 * failures to Firebase. The TTL and policy checks read that same entry to decide whether a caller
 * reuses the cached ad or triggers a new load. showAd picks or reuses a layout, binds the ad's
 * assets, and sizes the media view through the ConstraintLayout ratio helpers at the end of the
 * object.
 */
package com.galtano.bqsdk.admob

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galtano.bqsdk.BSDKInitialize
import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.R
import com.galtano.bqsdk.admob.v2.AdsManager
import com.galtano.bqsdk.databinding.BgsdkNativeShimmerLayoutBinding
import com.galtano.bqsdk.databinding.BgsdkNativeSmallShimmerLayoutBinding
import com.galtano.bqsdk.databinding.BgsdkNativeSmartFullMidBinding
import com.galtano.bqsdk.databinding.BgsdkNativeSmartLargeBinding
import com.galtano.bqsdk.databinding.BgsdkNativeSmartNomediaBinding
import com.galtano.bqsdk.databinding.BgsdkNativeSmartSmallBinding
import com.galtano.bqsdk.databinding.BgsdkNativeSmartTallBinding
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.galtano.bqsdk.membership.MemberShipResponse
import com.galtano.bqsdk.membership.NativeStyle
import com.galtano.bqsdk.membership.SplashFlowResponse
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import kotlin.math.abs
import kotlin.math.min

object NativeAdManager {

    /**
     * Shared cache of per-unit load state, keyed by the unit id after the debug/dev substitution.
     * Every getter and check applies the same substitution before reading it, so callers always
     * pass their real id.
     */
    val nativeAdInfoHashMap: MutableMap<String, NativeAdInfo> = HashMap()
    /**
     * Replaces the caller's unit id whenever isCheckEnv is true, so in that build every unit reads
     * and writes one shared cache entry.
     */
    private const val DEMO_NATIVE_AD_UNIT = "ca-app-pub-3940256099942544/2247696110"
    private const val DEMO_NATIVE_VIDEO_AD_UNIT = "ca-app-pub-3940256099942544/1044960115"

    private const val TAG = "BQAdsManager:NativeAdManager"

    /**
     * Tolerance for snapping a media aspect ratio (width / height) to a known shape. 1.05 is 0.05
     * from 1 and becomes RATIO_SQUARE, 0.6 is 0.0375 from 0.5625 and becomes RATIO_9_16, and 1.2
     * is left as it is.
     */
    private const val RATIO_EPS = 0.06f

    private const val RATIO_SQUARE = 1f
    private const val RATIO_9_16 = 9f / 16f
    /**
     * Not a snap target. showAd uses it only as the aspect for BIG and MID styles when the ad has
     * media content but no usable ratio.
     */
    private const val RATIO_16_9 = 16f / 9f

    /**
     * True only when the build type is "debug" and the flavor is "dev". Each lookup and load in
     * this object checks it again rather than caching the result.
     */
    val isCheckEnv: Boolean
        get() = (BSDKInitialize.buildType == "debug"
                && BSDKInitialize.flavor == "dev")

    /**
     * Clears the shimmer placeholder, then runs the banner callback if one was given. With a null
     * callback it only clears the shimmer.
     */
    private fun fallbackToBanner(shimmer: ViewGroup?, showBanner: (() -> Unit)?) {
        cancelShimmer(shimmer)
        showBanner?.invoke()
    }


    /**
     * Shimmer Logic
     */
    private fun inflateShimmer(container: ViewGroup, style: NativeStyle) {
        // Replaces anything already in the container with a placeholder. SMALL and SMALL2 get the
        // compact shimmer and every other style gets the full one. Visibility is set back to
        // VISIBLE because cancelShimmer leaves the container GONE.
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)

        when (style) {
            NativeStyle.SMALL,
            NativeStyle.SMALL2 -> {
                val shimmer = BgsdkNativeSmallShimmerLayoutBinding.inflate(inflater, container, false)
                container.addView(shimmer.root)
            }

            else -> {
                val shimmer = BgsdkNativeShimmerLayoutBinding.inflate(inflater, container, false)
                container.addView(shimmer.root)
            }
        }

        container.visibility = View.VISIBLE
    }

    private fun showShimmer(shimmerContainer: ViewGroup?) {
        shimmerContainer?.visibility = View.VISIBLE
    }

    private fun hideShimmer(shimmerContainer: ViewGroup?) {
        shimmerContainer?.removeAllViews()
        shimmerContainer?.visibility = View.GONE
    }

    /**
     * Preload with a no-op listener. The loaded ad only lands in nativeAdInfoHashMap, where getAd
     * or the can* checks pick it up later.
     */
    @JvmStatic
    fun loadAd(context: Context, adUnitId: String) {
        loadAd(context, adUnitId, object : NativeAdLoadListener {})
    }

    /**
     * Requests one native ad with ad choices at placement 1 and muted video. The result reaches
     * the caller through nativeAdLoadListener, and the cache entry is updated at the end of this
     * method.
     */
    fun loadAd(context: Context, adUnitId: String, nativeAdLoadListener: NativeAdLoadListener
    ) {
        val unitId = if (isCheckEnv) DEMO_NATIVE_AD_UNIT else adUnitId
        Log.d(TAG, "unitId: $unitId")

        val builder = AdLoader.Builder(context, unitId)
        // Runs when the SDK delivers an ad. The ad is cached only if an entry exists for unitId.
        // The listener is still called when no entry exists, so a caller can show an ad the cache
        // does not hold.
        builder.forNativeAd { nativeAd: NativeAd ->
            nativeAdInfoHashMap[unitId]?.apply {
                isLoading = false
                this.nativeAd = nativeAd
            }

            nativeAdLoadListener.onAdLoaded(nativeAd)
            // Registered after the listener returns. Each paid event logs valueMicros with the
            // mediation adapter class name and the A/B test extras, any of which may be null when
            // the response info lacks them.
            nativeAd.onPaidEventListener = OnPaidEventListener { adValue ->
                val loadedAdapterResponseInfo = nativeAd.responseInfo
                val adSourceName = loadedAdapterResponseInfo?.mediationAdapterClassName
                val abTestName =
                    loadedAdapterResponseInfo?.responseExtras?.getString("mediation_ab_test_name")
                val abTestVariant =
                    loadedAdapterResponseInfo?.responseExtras?.getString("mediation_ab_test_variant")
                FirebaseUtils.getInstance().logAdRevenueAdmobMediation(
                    "native",
                    adValue.valueMicros,
                    unitId,
                    adSourceName,
                    AdsManager.getInstance().screenActive,
                    abTestName,
                    abTestVariant
                )
            }
        }


        // Set ads choices placement to the top right corner.
        val videoOptions =
            VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions)
            .setAdChoicesPlacement(1)
            .build()
        builder.withNativeAdOptions(adOptions)


        // The loader-level listener tracks failures and impressions. Success is already handled by
        // forNativeAd above, so onAdLoaded here only logs.
        builder.withAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // Callback when the ad has finished loading.
                Log.d(TAG, "Native Ads loaded: $adUnitId")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(TAG, "loadError: " + loadAdError.message)
                // A failure replaces the entry with a fresh NativeAdInfo that is not loading. Any
                // earlier reference is dropped, and canShowAd and getAd report nothing cached for
                // this unit.
                val newNativeInfo = NativeAdInfo()
                newNativeInfo.isLoading = false
                nativeAdInfoHashMap[unitId] = newNativeInfo
                FirebaseUtils.getInstance().logAdLoads(
                    unitId, "native", "fail_to_load", loadAdError.message,
                    loadAdError.code.toString(), AdsManager.getInstance().screenActive
                )
                nativeAdLoadListener.onAdFailedToLoad(loadAdError)
            }


            // The impression flag and timestamp set here are what canShowAdWithMinTime,
            // shouldReloadAfter and canLoadAd measure elapsed time from.
            override fun onAdImpression() {
                val nativeAdInfo = nativeAdInfoHashMap[unitId]
                if (nativeAdInfo != null) {
                    nativeAdInfo.isAdImpressionRecorded = true
                    nativeAdInfo.adImpressionTime = System.currentTimeMillis()
                }
            }
        })
        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
        // The request is sent before the entry is reset. Loader callbacks arrive later, so the
        // entry exists by the time forNativeAd looks it up.
        val nativeAdInfo = nativeAdInfoHashMap[unitId]
        if (nativeAdInfo != null) {
            nativeAdInfo.isLoading = true
            // The previous ad is destroyed and dropped as soon as the new request is sent, so
            // getAd returns null until the new ad arrives. Clearing the flag and stamping the time
            // makes TTL checks treat the entry as unimpressed.
            nativeAdInfo.nativeAd?.destroy()
            nativeAdInfo.nativeAd = null
            nativeAdInfo.adImpressionTime = System.currentTimeMillis()
            nativeAdInfo.isAdImpressionRecorded = false
        } else {
            // First load for this unit: the entry starts as loading with no ad.
            val newNativeInfo = NativeAdInfo()
            newNativeInfo.isLoading = true
            nativeAdInfoHashMap[unitId] = newNativeInfo
        }
    }

    /**
     * Shows the cached ad when it is still within a fixed 60 s window, otherwise loads a new one
     * and shows it on arrival. Failures are not handled, so on a failed load the container keeps
     * whatever it already showed.
     */
    fun loadAndShowAd(
        context: Context,
        type: NativeStyle,
        adUnitId: String,
        unifiedNativeAdView: ViewGroup,
        containerView: ViewGroup,
    ) {
        val minTtlSec = 60L // TTL tối thiểu giữa các lần gọi
        // With a 60 s TTL, an ad never impressed is reused whatever its age. An ad impressed 30 s
        // ago is reused, and one impressed 90 s ago forces a new load.
        if (canShowAdWithMinTime(adUnitId, minTtlSec)) {
            val ad = getAd(adUnitId)
            showAd(ad, type, unifiedNativeAdView, containerView)
        } else {
            loadAd(context, adUnitId, object : NativeAdLoadListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    showAd(nativeAd, type, unifiedNativeAdView, containerView)
                }
            })
        }
    }

    @JvmStatic
    fun loadAndShowAd(
        context: Context,
        type: NativeStyle,
        adUnitId: String,
        unifiedNativeAdView: ViewGroup,
        containerView: ViewGroup,
        ttl: Long
    ) {
        // TTL tối thiểu giữa các lần gọi
        val minTtlSec = if (ttl <= 5L) 5L else ttl
        // Same flow as the 60 s overload with a caller-supplied TTL floored at 5 s. ttl 0 or 3
        // becomes 5, and ttl 30 stays 30.
        if (canShowAdWithMinTime(adUnitId, minTtlSec)) {
            val ad = getAd(adUnitId)
            showAd(ad, type, unifiedNativeAdView, containerView)
        } else {
            loadAd(context, adUnitId, object : NativeAdLoadListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    Log.d(TAG, "loadedAd")
                    showAd(nativeAd, type, unifiedNativeAdView, containerView)
                }
            })
        }
    }

    /**
     * Like loadAndShowAd, but the caller's listener gets the new ad before it is shown and also
     * receives load failures. When the cached ad is reused, neither callback fires.
     */
    fun loadAndShowAdListener(
        context: Context,
        type: NativeStyle,
        adUnitId: String,
        unifiedNativeAdView: ViewGroup,
        containerView: ViewGroup,
        loadCallBack: NativeAdLoadListener
    ) {
        val minTtlSec = 60L // TTL tối thiểu giữa các lần gọi
        if (canShowAdWithMinTime(adUnitId, minTtlSec)) {
            val ad = getAd(adUnitId)
            showAd(ad, type, unifiedNativeAdView, containerView)
        } else {
            loadAd(context, adUnitId, object : NativeAdLoadListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    loadCallBack.onAdLoaded(nativeAd)
                    showAd(nativeAd, type, unifiedNativeAdView, containerView)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loadCallBack.onAdFailedToLoad(loadAdError)
                }
            })
        }
    }

    /**
     * Same reuse-or-load flow with the TTL floored at 45 s: ttl 30 becomes 45, and ttl 120 stays
     * 120.
     */
    @JvmStatic
    fun loadAndShowAdShimmer(
        context: Context,
        adUnitId: String,
        type: NativeStyle,
        unifiedNativeAdView: ViewGroup,
        containerView: ViewGroup,
        shimmer: ViewGroup,
        ttl: Long
    ) {
        // TTL tối thiểu giữa các lần gọi
        val minTtlSec = if (ttl <= 45L) 45L else ttl
        if (canShowAdWithMinTime(adUnitId, minTtlSec)) {
            val ad = getAd(adUnitId)
            showAd(ad, type, unifiedNativeAdView, containerView)
        } else {
            loadAd(context, adUnitId, object : NativeAdLoadListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    Log.d(TAG, "loadedAd")
                    showAd(nativeAd, type, unifiedNativeAdView, containerView)
                }
            })
        }
    }

    /**
     * How loadAndShowAdAdsChoiceV2 decides to replace a cached ad. TTL_REUSE_WITHIN reloads when
     * canShowAdWithMinTime fails. COOLDOWN_RELOAD_AFTER reloads when shouldReloadAfter says the
     * impression is old enough.
     */
    enum class NativeReloadPolicy {
        TTL_REUSE_WITHIN,
        COOLDOWN_RELOAD_AFTER
    }

    /**
     * Reuse-or-load with a custom AdChoices corner and the smart layout flags passed through to
     * showAd. adChoicesPlacement only matters when a new load is made. A reused ad keeps the
     * placement it was loaded with.
     */
    @JvmStatic
    fun loadAndShowAdAdsChoice(
        context: Context,
        adUnitId: String,
        type: NativeStyle,
        unifiedNativeAdView: ViewGroup,
        containerView: ViewGroup,
        ttl: Long,
        adChoicesPlacement: Int,
        isSmartLayout: Boolean,
        isSmartHigh: Boolean = false

    ) {
        // TTL tối thiểu giữa các lần gọi
        val minTtlSec = if (ttl > 5L) ttl else 5L

        // Kiểm tra cache TTL
        if (canShowAdWithMinTime(adUnitId, minTtlSec)) {
            // Có cache trong TTL -> dùng lại, không reload
            val cachedAd = getAd(adUnitId)
            showAd(
                cachedAd,
                type,
                unifiedNativeAdView,
                containerView,
                isSmartLayout,
                isSmartHigh
            )
        } else {
            // Hết TTL hoặc chưa có -> load & show
            loadAdAdChoice(context, adUnitId, object : NativeAdLoadListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    Log.d(TAG, "loadedAd")
                    showAd(
                        nativeAd,
                        type,
                        unifiedNativeAdView,
                        containerView,
                        isSmartLayout,
                        isSmartHigh
                    )
                }

            }, adChoicesPlacement = adChoicesPlacement)
        }
    }


    /**
     * Three paths. With nothing cached, a shimmer shows until the load succeeds or fails. With a
     * cached ad, the policy decides between showing it at once and loading a replacement.
     */
    @JvmStatic
    fun loadAndShowAdAdsChoiceV2(
        context: Context,
        adUnitId: String,
        type: NativeStyle,
        unifiedNativeAdView: ViewGroup,
        containerView: ViewGroup,
        ttl: Long,
        adChoicesPlacement: Int,
        isSmartLayout: Boolean,
        shimmerContainer: ViewGroup?,
        policy: NativeReloadPolicy,
        isSmartHigh: Boolean = false
    ) {

        // The TTL is floored at 5 s the same way as in loadAndShowAdAdsChoice.
        val minTtlSec = if (ttl > 5L) ttl else 5L

        // getAd returns the cached ad even if it was impressed long ago, so this only tests
        // presence. Freshness is left to the policy check.
        val cachedVar = getAd(adUnitId)

        if (cachedVar == null) {
            shimmerContainer?.let { inflateShimmer(it, type) }
            loadAdAdChoice(
                context,
                adUnitId,
                object : NativeAdLoadListener {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        cancelShimmer(shimmerContainer)
                    }

                    override fun onAdLoaded(nativeAd: NativeAd) {
                        cancelShimmer(shimmerContainer)
                        showAd(
                            nativeAd,
                            type,
                            unifiedNativeAdView,
                            containerView,
                            isSmartLayout,
                            isSmartHigh
                        )
                    }
                },
                adChoicesPlacement
            )
            // The shimmer and load are handled entirely in the listener above, so the cached-ad
            // logic below must not run.
            return
        }
        // The cached ad is shown unless the policy asks for a reload. In that case a new ad is
        // loaded and bound to the same views.
        cancelShimmer(shimmerContainer)
        val shouldReload = shouldReloadByPolicy(
            policy,
            adUnitId,
            minTtlSec
        )
        if (!shouldReload) {
            showAd(
                cachedVar,
                type,
                unifiedNativeAdView,
                containerView,
                isSmartLayout,
                isSmartHigh
            )
            return
        }

        // Reload path: nothing is shown until the new ad arrives, and loadAdAdChoice destroys the
        // cached ad when it sends the request. A failed load is not handled, so the views stay as
        // they were.
        loadAdAdChoice(
            context,
            adUnitId,
            object : NativeAdLoadListener {
                override fun onAdLoaded(nativeAd: NativeAd) {
                    showAd(
                        nativeAd,
                        type,
                        unifiedNativeAdView,
                        containerView,
                        isSmartLayout,
                        isSmartHigh
                    )
                }
            },
            adChoicesPlacement
        )
    }

    /**
     * Returns true when a new ad should replace the cache. ttl is in seconds, and both branches
     * convert it to milliseconds.
     */
    private fun shouldReloadByPolicy(
        policy: NativeReloadPolicy,
        adUnitId: String,
        ttl: Long
    ): Boolean =
        when (policy) {
            // Reloads when there is no cached ad, or when the cached ad was impressed ttl or more
            // seconds ago. An ad not yet impressed is always reused.
            NativeReloadPolicy.TTL_REUSE_WITHIN ->
                !canReuseCacheWithin(adUnitId, ttl)

            NativeReloadPolicy.COOLDOWN_RELOAD_AFTER ->
                shouldReloadAfter(adUnitId, ttl)
        }

    /**
     * Empties and hides the placeholder. A null container is ignored, so callers without a shimmer
     * can pass null.
     */
    private fun cancelShimmer(shimmerContainer: ViewGroup?) {
        shimmerContainer?.apply {
            removeAllViews()
            visibility = View.GONE
        }
    }

    private fun canReuseCacheWithin(adUnitId: String, ttl: Long): Boolean =
        canShowAdWithMinTime(adUnitId, ttl)


    /**
     * ttl 60 gives ttlMs 60000. An ad impressed 59 s ago keeps the cache (false), and one
     * impressed 60 s or more ago reloads. A missing entry or missing ad reloads, while an ad never
     * impressed is kept until it is seen.
     */
    private fun shouldReloadAfter(adUnitId: String, ttl: Long): Boolean {
        val ttlMs = ttl * 1000
        val adUnitIdChecked = if (isCheckEnv) DEMO_NATIVE_AD_UNIT else adUnitId
        val native = nativeAdInfoHashMap[adUnitIdChecked] ?: return true
        if (native.nativeAd == null) return true
        if (!native.isAdImpressionRecorded) return false
        val diff = System.currentTimeMillis() - native.adImpressionTime
        return diff >= ttlMs
    }


    /**
     * Same load and cache bookkeeping as loadAd. The difference is that the AdChoices corner comes
     * from the caller.
     */
    @JvmStatic
    fun loadAdAdChoice(
        context: Context,
        adUnitId: String,
        nativeAdLoadListener: NativeAdLoadListener,
        adChoicesPlacement: Int
    ) {
        val unitId = if (isCheckEnv) DEMO_NATIVE_AD_UNIT else adUnitId
        Log.d(TAG, "Load native unitId: $unitId")

        val builder = AdLoader.Builder(context, unitId)

        builder.forNativeAd { nativeAd: NativeAd ->
            nativeAdInfoHashMap[unitId]?.apply {
                isLoading = false
                this.nativeAd = nativeAd
            }

            nativeAdLoadListener.onAdLoaded(nativeAd)

            nativeAd.onPaidEventListener = OnPaidEventListener { adValue ->
                val info = nativeAd.responseInfo
                val adSourceName = info?.mediationAdapterClassName
                val abTestName = info?.responseExtras?.getString("mediation_ab_test_name")
                val abTestVariant = info?.responseExtras?.getString("mediation_ab_test_variant")

                FirebaseUtils.getInstance().logAdRevenueAdmobMediation(
                    "native",
                    adValue.valueMicros,
                    unitId,
                    adSourceName,
                    AdsManager.getInstance().screenActive,
                    abTestName,
                    abTestVariant
                )
            }
        }

        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        // adChoicesPlacement is handed to the SDK unchanged, so it should be one of the
        // NativeAdOptions ADCHOICES_ constants.
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(adChoicesPlacement)
            .build()

        builder.withNativeAdOptions(adOptions)

        builder.withAdListener(object : AdListener() {
            override fun onAdLoaded() {
                Log.d(TAG, "Native Ad loaded successfully for unitId: $unitId")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(TAG, "loadError: ${loadAdError.message}")

                // As in loadAd, a failure swaps in a fresh non-loading entry without an ad before
                // notifying the listener.
                nativeAdInfoHashMap[unitId] = NativeAdInfo().apply {
                    isLoading = false
                }

                FirebaseUtils.getInstance().logAdLoads(
                    unitId,
                    "native",
                    "fail_to_load",
                    loadAdError.message,
                    loadAdError.code.toString(),
                    AdsManager.getInstance().screenActive
                )

                nativeAdLoadListener.onAdFailedToLoad(loadAdError)
            }

            override fun onAdImpression() {
                nativeAdInfoHashMap[unitId]?.apply {
                    isAdImpressionRecorded = true
                    adImpressionTime = System.currentTimeMillis()
                }
            }
        })

        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())

        // apply returns its non-null receiver, so the run block executes only when no entry
        // exists. An existing entry has its old ad destroyed and its impression state reset, and a
        // missing one is created as loading.
        nativeAdInfoHashMap[unitId]?.apply {
            isLoading = true
            nativeAd?.destroy()
            nativeAd = null
            adImpressionTime = System.currentTimeMillis()
            isAdImpressionRecorded = false
        } ?: run {
            nativeAdInfoHashMap[unitId] = NativeAdInfo().apply {
                isLoading = true
            }
        }
    }

    /**
     * Picks a layout from the media ratio. null means no media, ratios within RATIO_EPS of 1 or
     * 9:16 get the square or tall layouts, and any other ratio gets the large layout, or the
     * full-mid one when isSmartHigh is set. Inflated with attachToRoot false, so the caller must
     * add the returned view itself.
     */
    @JvmStatic
    fun inflateSmartNativeView(
        isSmartHigh: Boolean = false,
        context: Context,
        parent: ViewGroup?,
        ratio: Float?
    ): NativeAdView {
        val inflater = LayoutInflater.from(context)
        Log.d("TAG", "Smart High $isSmartHigh")

        val snapped = when {
            ratio == null -> null
            abs(ratio - RATIO_SQUARE) <= RATIO_EPS -> RATIO_SQUARE
            abs(ratio - RATIO_9_16) <= RATIO_EPS -> RATIO_9_16
            else -> ratio
        }
        Log.d(TAG, "snapped $snapped")

        if (snapped == null) {
            Log.d(TAG, "No media")
            return BgsdkNativeSmartNomediaBinding.inflate(inflater, parent, false).root
        }
        // Exact float equality is reliable here because snapping assigns the constant itself, not
        // a nearby computed value.
        if (snapped == RATIO_SQUARE) {
            Log.d(TAG, "RATIO_SQUARE")
            return BgsdkNativeSmartSmallBinding.inflate(inflater, parent, false).root
        }
        if (snapped == RATIO_9_16) {
            Log.d(TAG, "9:16")
            return BgsdkNativeSmartTallBinding.inflate(inflater, parent, false).root
        }

        // Any unsnapped ratio lands here, for example 1.91 or 0.75, not only 16:9.
        Log.d(TAG, "16:9")
        Log.d(TAG, "Show other case")
        if (isSmartHigh) {
            val binding = BgsdkNativeSmartFullMidBinding.inflate(inflater, parent, false)
            // adMedia is nullable in the binding, so the aspect and height cap are applied only
            // when this layout variant has a media view.
            binding.adMedia?.let { media ->
                val maxH = media.resources.getDimensionPixelSize(R.dimen.ad_media_max_height_large)
                setMediaAspectExact(media, snapped, maxH)
            }
            return binding.root
        }
        val binding = BgsdkNativeSmartLargeBinding.inflate(inflater, parent, false)
        binding.adMedia?.let { media ->
            val maxH = media.resources.getDimensionPixelSize(R.dimen.ad_media_max_height_large)
            setMediaAspectExact(media, snapped, maxH)
        }
        return binding.root
    }

    /**
     * Binds nativeAdRaw into either a freshly inflated smart layout or the caller's
     * unifiedNativeAdView, then places it in containerView. Every asset is bound only if its view
     * id exists in the chosen layout, so layouts may omit any asset.
     */
    @JvmStatic
    fun showAd(
        nativeAdRaw: NativeAd?,
        type: NativeStyle,
        unifiedNativeAdView: ViewGroup,
        containerView: ViewGroup,
        smartLayout: Boolean = false,
        isBigNativeFullModal: Boolean = false
    ) {

        // A null ad returns before touching any view, leaving containerView unchanged.
        val nativeAd = nativeAdRaw ?: run {
            Log.d(TAG, "showAd: nativeAd = null -> skip")
            return
        }
        // -----------------------------
        // 1) Lấy media meta & ratio
        // -----------------------------
        val mediaContent = nativeAd.mediaContent
        val hasMedia = mediaContent != null || nativeAd.images.isNotEmpty()

        // Uses the media content ratio when it is positive. Otherwise images count as 1:1, and
        // with neither the ratio is null. Example: no media content and two images give ratio 1,
        // which snaps to the square layout.
        val ratio = mediaContent?.aspectRatio.takeIf { it != null && it > 0f }
        ?: if (nativeAd.images.isNotEmpty()) 1f else null

        val snapped = when {
            ratio == null -> null
            abs(ratio - RATIO_SQUARE) <= RATIO_EPS -> RATIO_SQUARE
            abs(ratio - RATIO_9_16) <= RATIO_EPS -> RATIO_9_16
            else -> ratio
        }

        // -------------------------------------------------
        // 2) Chọn NativeAdView đích để bind:
        //    - smartLayout=true  -> inflate view theo ratio (NativeAdView root)
        //    - smartLayout=false -> dùng unifiedNativeAdView
        // -------------------------------------------------
        val adView: NativeAdView = if (smartLayout) {
            // The smart layout replaces whatever containerView held before binding begins, so step
            // 7 must not add it a second time.
            Log.d(TAG, "showAd: SmartLayout=YES, ratio=$snapped, hasMedia=$hasMedia")
            val context = containerView.context
            inflateSmartNativeView(isBigNativeFullModal, context, containerView, snapped)
            .also { v ->
                containerView.removeAllViews()
                containerView.addView(v)
            }
        } else {
            Log.d(TAG, "showAd: SmartLayout=NO, reuse unifiedNativeAdView")
            // Precondition: unifiedNativeAdView must really be a NativeAdView, because this cast
            // throws otherwise.
            unifiedNativeAdView as NativeAdView
        }

        // -----------------------------
        // 3) Bind media & giới hạn chiều cao media (BIG/MID)
        // -----------------------------
        val mediaView: MediaView? = adView.findViewById(R.id.ad_media)
        // Registering the media view lets the SDK render video or the main image into it. When the
        // ad has no media content the view is hidden instead.
        if (mediaView != null) {
            adView.mediaView = mediaView

            if (mediaContent != null) {
                mediaView.visibility = View.VISIBLE
                mediaView.setMediaContent(mediaContent)

                // Only BIG and MID styles get an exact aspect and a height cap from
                // setMediaAspectExact. Other styles keep the layout's own sizing.
                if (type == NativeStyle.BIG || type == NativeStyle.MID) {
                    val maxH = mediaView.resources.getDimensionPixelSize(R.dimen.ad_media_max_height_large)
                    val aspectUsed = snapped ?: RATIO_16_9 // fallback an toan
                    setMediaAspectExact(mediaView, aspectUsed, maxH)
                }

                Log.d(TAG, "showAd: media set, aspect=${mediaContent.aspectRatio}")
            } else {
                // Không có media -> ẩn MediaView
                mediaView.visibility = View.GONE
                Log.d(TAG, "showAd: no media")
            }
        }

        // -----------------------------
        // 4) Text & Assets chung (không phụ thuộc layout cũ/smart)
        // -----------------------------

        // Headline
        adView.findViewById<TextView>(R.id.ad_headline)?.let { tv ->
            adView.headlineView = tv
            // Each asset view is registered on the NativeAdView so the SDK knows which view shows
            // which asset. A missing asset is shown as an empty string rather than hiding the
            // view.
            tv.text = nativeAd.headline.orEmpty()
            Log.d(TAG, "showAd: headline='${tv.text}'")
        }

        // Body
        adView.findViewById<TextView>(R.id.ad_body)?.let { tv ->
            adView.bodyView = tv
            tv.text = nativeAd.body.orEmpty()
            Log.d(TAG, "showAd: body='${tv.text}'")
        }

        // CTA
        adView.findViewById<TextView>(R.id.ad_call_to_action)?.let { tv ->
            adView.callToActionView = tv
            tv.text = nativeAd.callToAction.orEmpty()
            Log.d(TAG, "showAd: cta='${tv.text}'")
        }

        // Icon (MaterialCardView + ImageView)
        val iconCard: MaterialCardView? = adView.findViewById(R.id.ad_app_icon_card)

        // The card only frames the icon. Its visibility follows whether the ad has an icon
        // drawable, and the ImageView below does the actual binding.
        if (iconCard != null) {
            nativeAd.icon?.drawable?.let {
                iconCard.visibility = View.VISIBLE
                Log.d(TAG, "showAd: icon card loaded OK")
            } ?: run {
                iconCard.visibility = View.GONE
                Log.d(TAG, "showAd: no icon")
            }
        }

        // Icon (ImageView)
        adView.findViewById<ImageView>(R.id.ad_app_icon)?.let { img ->
            adView.iconView = img
            // With no icon drawable the ImageView is hidden, but it stays registered as iconView.
            nativeAd.icon?.drawable?.let { drawable ->
                img.visibility = View.VISIBLE
                img.setImageDrawable(drawable)
                Log.d(TAG, "showAd: icon loaded OK")
            } ?: run {
                img.visibility = View.GONE
                Log.d(TAG, "showAd: no icon")
            }
        }

        // Advertiser / Price / Store / Stars

        val adStar = nativeAd.starRating
        val adStore = nativeAd.store
        val adCouldHidePrice = (adStore == null || adStore.isBlank())
                && (nativeAd.price ?: "").isBlank()

        // Ad Advertiser
        adView.findViewById<TextView>(R.id.ad_advertiser)?.let { tv ->
            tv.text = nativeAd.advertiser.orEmpty()
            // Advertiser and price are hidden when null or blank. They are set as plain text and
            // not registered on the NativeAdView.
            tv.visibility = if (nativeAd.advertiser.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        //Ad Prices
        adView.findViewById<TextView>(R.id.ad_price)?.let { tv ->
            tv.text = nativeAd.price.orEmpty()
            tv.visibility = if (nativeAd.price.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // Ad Stars
        adView.findViewById<RatingBar>(R.id.ad_stars)?.let { bar ->
            nativeAd.starRating?.let {
                // The rating is clamped to the bar's 0–5 range: 5.3 shows as 5, and a missing
                // rating hides the bar.
                bar.rating = it.toFloat().coerceIn(0f, 5f)
                bar.visibility = View.VISIBLE
            } ?: run {
                bar.visibility = View.GONE
            }
        }


        // -----------------------------
        // 5) Bind nativeAd vào adView
        // -----------------------------
        adView.setNativeAd(nativeAd)
        Log.d(TAG, "showAd: nativeAd attached to NativeAdView")

        // -----------------------------
        // 6) Video callbacks (nếu có)
        // -----------------------------
        mediaContent?.videoController?.let { ctrl ->
            if (mediaContent.hasVideoContent()) {
                // Callbacks are set only for video content and only log the playback events.
                // Image-only media skips this.
                ctrl.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoPlay() { Log.d(TAG, "showAd: video PLAY") }
                    override fun onVideoPause() { Log.d(TAG, "showAd: video PAUSE") }
                    override fun onVideoEnd() { Log.d(TAG, "showAd: video END") }
                    override fun onVideoMute(isMuted: Boolean) { Log.d(TAG, "showAd: video MUTE=$isMuted") }
                    override fun onVideoStart() { Log.d(TAG, "showAd: video START") }
                })
            }
        }

        // -----------------------------
        // 7) Không dùng smartLayout -> gắn adView vào container
        // -----------------------------
        if (!smartLayout) {
            // Non-smart path: containerView's children are replaced by the bound view.
            // unifiedNativeAdView must not already belong to a different parent, because addView
            // rejects a view that has one.
            containerView.removeAllViews()
            containerView.addView(adView)
        }
    }

    /**
     * Returns the ad of the first entry whose impression is not recorded, in HashMap iteration
     * order, which is undefined. Returns null when every entry has been impressed. Because it
     * stops at the first unimpressed entry, it can also return null when that entry is still
     * loading.
     */
    @JvmStatic
    fun traNativeOnLoadNotShow(): NativeAd? {
        for ((_, value) in nativeAdInfoHashMap) {
            if (!value.isAdImpressionRecorded) {
                return value.nativeAd
            }
        }
        return null
    }

    /**
     * No entry allows a load, and a load in progress blocks one. An impressed entry allows a load
     * once the elapsed milliseconds exceed ttl, which is compared as given. An entry never
     * impressed, including one left by a failed load, returns false.
     */
    fun canLoadAd(adUnitId: String, ttl: Long): Boolean {
        val unitId = if (isCheckEnv) DEMO_NATIVE_AD_UNIT else adUnitId

        val nativeAdInfo = nativeAdInfoHashMap[unitId] ?: return true
        if (nativeAdInfo.isLoading) return false
        if (nativeAdInfo.isAdImpressionRecorded) {
            val diff = System.currentTimeMillis() - nativeAdInfo.adImpressionTime
            return diff > ttl
        }
        return false
    }

    /**
     * Kiểm tra có thể show ad hay không (có cache trong TTL)
     * @param adUnitId Mã quảng cáo
     * @param ttl Thời gian cho phép sử dụng cache (TTL, càng lớn càng ít reload)
     */
    fun canShowAdWithMinTime(
        adUnitId: String,
        ttl: Long
    ): Boolean {
        // ttl is in seconds. With ttl 60, an ad impressed 30 s ago returns true and one impressed
        // 90 s ago returns false. An ad never impressed returns true at any age, and a missing
        // entry or missing ad returns false.
        val ttlMs = ttl * 1000
        val unitId = if (isCheckEnv) DEMO_NATIVE_AD_UNIT else adUnitId

        // Kiểm tra điều kiện TTL & có ad chưa impress hay chưa
        return nativeAdInfoHashMap[unitId]?.let {
            it.nativeAd != null && (!it.isAdImpressionRecorded ||
                    (System.currentTimeMillis() - it.adImpressionTime) < ttlMs)
        } ?: false
    }

    /**
     * True only for an ad that is cached and has not yet recorded an impression, so each ad passes
     * this check until its first impression.
     */
    fun canShowAdOneTime(
        adUnitId: String
    ): Boolean {
        val unitId = if (isCheckEnv) DEMO_NATIVE_AD_UNIT else adUnitId
        return nativeAdInfoHashMap[unitId]?.let {
            it.nativeAd != null && !it.isAdImpressionRecorded
        } ?: false
    }

    /**
     * Tests presence only. An ad impressed long ago still counts.
     */
    fun canShowAd(
        adUnitId: String,
    ): Boolean {

        val unitId = if (isCheckEnv) DEMO_NATIVE_AD_UNIT else adUnitId

        return nativeAdInfoHashMap[unitId]?.let {
            it.nativeAd != null
        } ?: false
    }


    /**
     * May return an ad that was already impressed, or null while a new load for this unit is in
     * flight, because the load clears the entry's ad.
     */
    fun getAd(adUnitId: String): NativeAd? {
        val unitId = if (isCheckEnv) DEMO_NATIVE_AD_UNIT else adUnitId
        return nativeAdInfoHashMap[unitId]?.nativeAd
    }

    fun getNativeAvailable(
        adUnitId: String,
    ): Boolean {
        // The id gets the same debug/dev substitution as the cache. The result is true only when
        // loading has finished and an ad is cached.
        val unitId = if (isCheckEnv) DEMO_NATIVE_AD_UNIT else adUnitId
        Log.d(TAG, "Native av ${nativeAdInfoHashMap[unitId]}")
        nativeAdInfoHashMap[unitId]?.let {
            Log.d(TAG, "Native loading : ${it.isLoading}")
        }
        return nativeAdInfoHashMap[unitId]?.let { !it.isLoading && it.nativeAd != null } ?: false
    }

    /**
     * Returns the live cache entry itself, so changes made by the caller change what every check
     * in this object sees.
     */
    fun getCacheNativeInfo(adUnitId: String): NativeAdInfo? {

        val unitId = if (isCheckEnv) DEMO_NATIVE_AD_UNIT else adUnitId
        return nativeAdInfoHashMap[unitId]

    }

    /**
     * Kept as a second name for getAd with identical behavior.
     */
    fun getCachedNative(adUnitId: String): NativeAd? {
        return getAd(adUnitId)
    }

    /**
     * Returns false for VIP members and once the daily limit is exceeded. Otherwise it returns
     * true only if fullNativeCase is non-zero and the full-native unit has a finished, cached ad.
     */
    fun checkFullNativeAvailable(): Boolean {
        if (!BSDKInstance.instance.prefManager.isVipMember) {
            val splashFollow: SplashFlowResponse = MemberShipResponse.getInstance().splashFollow
            val fullNativeCase = splashFollow.fullNativeCase
            val fullNativeAdsId = splashFollow.fullNativeAdsId
            Log.d(
                TAG, "Check full native case $fullNativeCase " +
                        "av ${getNativeAvailable(fullNativeAdsId)}"
            )
            // The comparison is strictly greater. With a limit of 3, a count of 3 still passes and
            // a count of 4 blocks.
            val fullNativeLimitByDay =
                AdsManager.getInstance().fullNativeShow > splashFollow.fullNativeAdsLimitByDay
            if (fullNativeLimitByDay) return false
            if (splashFollow.fullNativeCase != 0) {
                val defaultAvailable = getNativeAvailable(
                    splashFollow.fullNativeAdsId
                )
                return defaultAvailable
            } else return false
        } else return false
    }

    enum class MediaCategory { ULTRAWIDE, WIDE, STANDARD, SQUARE, TALL, NOMEDIA }

    /**
     * Buckets a ratio (width / height) with inclusive lower bounds: 2.0 gives ULTRAWIDE, 1.91
     * WIDE, 1.33 STANDARD, 1.0 SQUARE and 0.5625 TALL. No media, a null ratio or a non-positive
     * ratio gives NOMEDIA.
     */
    fun classifyMedia(ratio: Float?, hasMedia: Boolean): MediaCategory {
        Log.d("SmartNativeAd", "Ratio   " + ratio + " Ratio " + hasMedia)
        if (!hasMedia || ratio == null || ratio <= 0f) return MediaCategory.NOMEDIA
        return when {
            ratio >= 2.0f -> MediaCategory.ULTRAWIDE        // 2:1, 2.2:1, 2.5:1...
            ratio >= 1.5f -> MediaCategory.WIDE             // 1.91:1, 16:9...
            ratio >= 1.15f -> MediaCategory.STANDARD        // ~1.15:1 to <1.5:1 (4:3, ~1.2:1)
            ratio >= 0.85f -> MediaCategory.SQUARE          // 1:1
            else -> MediaCategory.TALL                     // 9:16, 3:4...
        }
    }

    /**
     * Maps each category to one LayoutSpec. The height caps are in dp and converted by
     * applyLayoutSpec. NOMEDIA gets only the base layout with no sizing.
     */
    fun decideLayout(cat: MediaCategory): LayoutSpec =
        when (cat) {
            MediaCategory.ULTRAWIDE -> {
                Log.d("SmartNativeAd", "ULTRAWIDE")
                LayoutSpec(BaseLayout.VERTICAL_TOP_MEDIA, mediaMaxHeightDp = 180f)
            }

            MediaCategory.WIDE -> {
                Log.d("SmartNativeAd", "WIDE")
                LayoutSpec(BaseLayout.WIDE, mediaMaxHeightDp = 200f, forceAspect = 1.7777778f)
            }

            MediaCategory.STANDARD -> {
                Log.d("SmartNativeAd", "STANDARD")
                LayoutSpec(BaseLayout.VERTICAL_TOP_MEDIA, mediaMaxHeightDp = 240f)
            }

            MediaCategory.SQUARE -> {
                Log.d("SmartNativeAd", "SQUARE")
                LayoutSpec(BaseLayout.SQUARE, mediaWeight = 0.42f, forceAspect = 1f)
            }

            MediaCategory.TALL -> {
                Log.d("SmartNativeAd", "TALL")
                LayoutSpec(BaseLayout.HORIZONTAL_LEFT_MEDIA, mediaWeight = 0.36f, forceAspect = 9f /16f)
            }

            MediaCategory.NOMEDIA -> {
                Log.d("SmartNativeAd", "NOMEDIA")
                LayoutSpec(BaseLayout.VERTICAL_TOP_MEDIA)
            }
        }

    /**
     * Derives the ratio like showAd but without snapping, so a 1.05 ratio here falls into SQUARE
     * only because it is at least 0.85, not through RATIO_EPS.
     */
    fun decideLayoutForNative(ad: NativeAd): LayoutSpec {
        val mc = ad.mediaContent
        // hasMedia = có media content hoặc có ảnh
        val hasMedia = mc != null || ad.images.isNotEmpty()
        // fallback: có ảnh thì coi như 1:1
        val ratio = mc?.aspectRatio?.takeIf { it > 0f }
            ?: if (ad.images.isNotEmpty()) 1f else null
        val cat = classifyMedia(ratio, hasMedia)
        return decideLayout(cat)
    }

    // -------------------------------
    // Utilities
    // -------------------------------
    fun dpToPx(dp: Float, view: View): Int =
        (dp * view.resources.displayMetrics.density).toInt()

    /**
     * Sizing instructions for the media view. mediaMaxHeightDp caps the height, mediaWeight
     * becomes a LinearLayout weight, and forceAspect fixes width / height. Any null field is
     * skipped by applyLayoutSpec.
     */
    data class LayoutSpec(
        val base: BaseLayout,
        val mediaMaxHeightDp: Float? = null,
        val mediaWeight: Float? = null,
        val forceAspect: Float? = null
    )

    enum class BaseLayout {
        VERTICAL_TOP_MEDIA,
        SQUARE,
        WIDE,
        HORIZONTAL_LEFT_MEDIA
    }

    /**
     * Parse "1080x1920" -> Pair(1080, 1920). Trả về null nếu trống/sai định dạng.
     */
    fun parseResString(res: String): Pair<Int, Int>? {
        // Case and spaces are ignored: " 1080 X 1920 " gives (1080, 1920). "1080x" splits into
        // "1080" and "" and returns null, and "1x2x3" has three parts and returns null.
        val parts = res.trim().lowercase().split("x")
        if (parts.size != 2) return null
        val w = parts[0].trim().toIntOrNull()
        val h = parts[1].trim().toIntOrNull()
        return if (w != null && h != null) Pair(w, h) else null
    }

    /**
     * Works only for children of a ConstraintLayout. Any other layout params return without
     * changes. The height cap depends on the screen resolution stored in prefManager.
     */
    private fun setMediaAspectExact(view: View, aspect: Float, safeScreenCapPx: Int? = null) {
        val lp = view.layoutParams as? ConstraintLayout.LayoutParams ?: return

        // bắt buộc dùng MATCH_CONSTRAINT cho width/height để dimensionRatio có tác dụng
        lp.width = 0
        // Both sizes are set to 0 (MATCH_CONSTRAINT) so that dimensionRatio decides the size, for
        // example "W,1.7777778:1" for a 16:9 aspect.
        lp.height = 0

        // Giữ nguyên tỉ lệ (W,aspect:1).
        lp.dimensionRatio = "W,$aspect:1"

        Log.d(TAG, "Screen Res ${BSDKInstance.getInstance().prefManager.screenRes}")
        val maxScreenRes =
            parseResString(BSDKInstance.getInstance().prefManager.screenRes)
                ?: run {
                    Log.e(TAG, "error format res string")
                    // When the stored resolution does not parse, the ratio is still applied but no
                    // height cap is set.
                    view.layoutParams = lp
                    return
                }
        Log.d(TAG, "Width=${maxScreenRes.first}, Height=${maxScreenRes.second}")
        if (safeScreenCapPx != null && safeScreenCapPx > 0) {
            // Integer division picks the cap. With a 1920 px tall screen and a 500 px cap, 1920 /
            // 600 = 3 > 2, so the cap stays 500. With 1600 px, 1600 / 600 = 2, so the cap becomes
            // 450.
            val height = maxScreenRes.second / (safeScreenCapPx + 100)
            if (height > 2) {
                Log.d(TAG, "< 1/2 screen")
                lp.matchConstraintMaxHeight = safeScreenCapPx
            } else {
                lp.matchConstraintMaxHeight = safeScreenCapPx - 50
            }

        }

        view.layoutParams = lp
    }

    /**
     * Applies a LayoutSpec to the ad_media view and does nothing if the layout has none. Height
     * and aspect changes are posted to run after layout, while the weight is set immediately.
     */
    fun applyLayoutSpec(nativeAdView: NativeAdView, spec: LayoutSpec) {
        val mediaView = nativeAdView.findViewById<MediaView?>(R.id.ad_media) ?: return
        // dpToPx truncates: 180 dp at density 2.75 gives 495 px.
        val capPx = spec.mediaMaxHeightDp?.let { dpToPx(it, mediaView) }

        spec.forceAspect?.let { applyForceAspect(mediaView, it, capPx) }
            ?: capPx?.let { cap ->
                mediaView.post {
                    val lp = mediaView.layoutParams
                    // MATCH_PARENT and WRAP_CONTENT are negative constants, so any non-fixed
                    // height, or a fixed one above the cap, is replaced by the cap.
                    if (lp.height <= 0 || lp.height > cap) {
                        lp.height = cap
                        mediaView.layoutParams = lp
                    }
                }
            }

        // Applied only when the media view sits in a LinearLayout. Under any other parent the
        // weight is ignored.
        spec.mediaWeight?.let { bias ->
            (mediaView.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.weight = bias
                mediaView.layoutParams = it
            }
        }
    }

    /**
     * Everything runs in a post so the view has a measured width. Under ConstraintLayout the ratio
     * is set first and the height is capped in a second post once that ratio has taken effect.
     */
    private fun applyForceAspect(view: View, ratio: Float, capPx: Int?) {
        view.post {
            val lp = view.layoutParams

            when (lp) {
                is ConstraintLayout.LayoutParams -> {
                    // Bắt buộc rộng/cao = 0 khi dùng dimensionRatio
                    if (lp.width <= 0) lp.width = 0
                    // Only non-fixed sizes become MATCH_CONSTRAINT. A width or height already set
                    // in pixels is kept and constrains the ratio.
                    if (lp.height <= 0) lp.height = 0
                    lp.dimensionRatio = "w,$ratio:1"
                    view.layoutParams = lp

                    if (capPx != null && capPx > 0) {
                        view.post {
                            // Falls back to measuredWidth when the view has not been laid out yet.
                            // With both zero, no height is set.
                            val w = view.width.takeIf { it > 0 } ?: view.measuredWidth
                            if (w > 0) {
                                // Example: width 1000 px and ratio 1.7777778 give 562 px, which a
                                // 495 px cap lowers to 495.
                                val desiredH = (w / ratio).toInt()
                                val finalH = min(desiredH, capPx)
                                val lp2 = view.layoutParams
                                lp2.height = finalH
                                view.layoutParams = lp2
                            }
                        }
                    }
                }

                else -> {
                    val w = view.width.takeIf { it > 0 } ?: view.measuredWidth
                    if (w > 0) {
                        val desiredH = (w / ratio).toInt()
                        val finalH = if (capPx != null && capPx > 0) min(desiredH, capPx) else desiredH
                        lp.height = finalH
                        view.layoutParams = lp
                    }
                }
            }
        }

    }

    /**
     * Both callbacks default to no-ops, so callers override only what they need. onAdLoaded runs
     * before the paid-event listener is attached to the ad.
     */
    interface NativeAdLoadListener {
        fun onAdFailedToLoad(loadAdError: LoadAdError) {}

        fun onAdLoaded(nativeAd: NativeAd) {}
    }
}
