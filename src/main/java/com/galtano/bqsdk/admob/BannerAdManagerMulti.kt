/*
 * Manages AdMob banner AdViews for several containers at once: a preload cache keyed by ad unit
 * holds loaded banners, and a per-container map tracks the AdView currently live in each
 * container. loadAds only fills the cache. loadAndShowAd tries the cache first, then either
 * reloads the container's live AdView or replaces it with a new one, and uses per-container
 * attempt ids so callbacks from superseded loads are ignored. attach moves an AdView into a
 * container, but refuses to take it from another parent that is still attached to a window.
 * Lifecycle callbacks pause, resume and destroy the live views, and destroyAll clears every shared
 * map at once.
 */
package com.galtano.bqsdk.admob

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galtano.bqsdk.BSDKInitialize
import com.galtano.bqsdk.admob.v2.AdsManager
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.galtano.bqsdk.utils.AppInfoUtil
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import java.util.concurrent.atomic.AtomicInteger

/**
 * A singleton lifecycle observer, so it gets callbacks only from owners it is added to, and all
 * the maps below are shared by every screen that uses it.
 */
object BannerAdManagerMulti : DefaultLifecycleObserver {

    private const val TAG = "BQAdsManager:BannerMulti"
    /**
     * In the debug environment safeUnit swaps every requested id for this one, so all cache keys
     * collapse into a single entry.
     */
    private const val DEMO_BANNER_AD_UNIT = "ca-app-pub-3940256099942544/6300978111"
    /**
     * Cache capacity: putting a sixth distinct key evicts the entry used least recently, which
     * brings the size back to 5.
     */
    private const val MAX_CACHE = 5

    /**
     * hasShown lets the any-unshown fallbacks skip banners already handed out; cachedAtMs is read
     * only by dumpCacheState.
     */
    data class CachedBanner(
        val adView: AdView,
        var hasShown: Boolean = false,
        var cachedAtMs: Long = System.currentTimeMillis()
    )

    // Access-ordered LRU cache; evicted banners are destroyed only when not shown anywhere.
    private val preloadCache = object : LinkedHashMap<String, CachedBanner>(MAX_CACHE, 0.75f, true) {
        /**
         * LinkedHashMap calls this after each put. Because access order is on, plain gets also
         * count as use, so eldest is the entry least recently read or written.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, CachedBanner>?): Boolean {
            // Size is checked after the insert: with MAX_CACHE 5, a size of 6 triggers removal.
            val shouldRemove = size > MAX_CACHE
            if (shouldRemove) {
                val adView = eldest?.value?.adView
                if (adView != null) {
                    // The entry leaves the cache either way. An AdView that still has a parent, or
                    // is live in a container, is not destroyed, and after eviction only
                    // liveByContainer still refers to it.
                    val canDestroy = adView.parent == null &&
                            liveByContainer.values.none { it === adView }

                    if (canDestroy) {
                        runCatching { adView.destroy() }
                        Log.d(TAG, "LRU evict banner: ${eldest?.key}")
                    } else {
                        Log.w(TAG, "LRU evict SKIP destroy (still attached): ${eldest?.key}")
                    }
                }
            }
            return shouldRemove
        }
    }

    /**
     * Per-AdView counter keyed by identity hash. It supplies the seq numbers in the logs and is
     * emptied only by destroyAll.
     */
    private val refreshSeqMap = HashMap<Int, AtomicInteger>()
    /**
     * Maps a container's identity hash to the AdView last shown or loading there. Lifecycle
     * forwarding and destroyAll act only on these views.
     */
    private val liveByContainer = HashMap<Int, AdView>()
    /**
     * Ever-increasing attempt counter per container; currentAttemptByContainer holds the id most
     * recently issued to each container.
     */
    private val attemptCounterByContainer = HashMap<Int, AtomicInteger>()
    private val currentAttemptByContainer = HashMap<Int, Int>()

    /**
     * Only live views are resumed; a cached banner that was never shown in a container gets no
     * resume or pause.
     */
    override fun onResume(owner: LifecycleOwner) {
        liveByContainer.values.forEach { runCatching { it.resume() } }
    }

    override fun onPause(owner: LifecycleOwner) {
        liveByContainer.values.forEach { runCatching { it.pause() } }
    }

    /**
     * destroyAll also tears down banners and attempt state that belong to every other container.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        destroyAll()
    }

    fun dumpCacheState(logTag: String = TAG) {
        Log.d(logTag, "---- CACHE STATE size=${preloadCache.size} ----")
        preloadCache.forEach { (key, banner) ->
            Log.d(logTag, "key=$key hasShown=${banner.hasShown} attached=${banner.adView.parent != null} cachedAt=${banner.cachedAtMs}")
        }
    }

    /**
     * Preloads a banner into the cache without showing it. The cache holds an entry only after a
     * load succeeds, so two calls for the same unit made before the first load finishes create two
     * AdViews; the later onAdLoaded finds the earlier entry and destroys its own view.
     */
    fun loadAds(
        activity: Activity,
        adUnitId: String,
        isCollapsibleBanner: Boolean,
        isInLineBanner: Boolean,
        maxHeightInline: Int,
        useCache: Boolean = true,
        logTag: String = TAG
    ) {
        val key = safeUnit(adUnitId)
        // This lookup counts as an access and moves an existing entry to most recently used.
        if (useCache && preloadCache[key] != null) {
            val cachedBanner = preloadCache[key]
            Log.d(logTag, "Already cached: $key (hasShown=${cachedBanner?.hasShown})")
            return
        }
        val banner = AdView(activity).apply { this.adUnitId = key }
        val adRequest = buildAdRequest(isCollapsibleBanner)
        // No container exists yet, so inline sizing falls back to the window width.
        val adSize = if (isInLineBanner) {
            val (widthDp, maxH) = computeInlineSize(activity = activity, container = null, maxHeightInline)
            AdSize.getInlineAdaptiveBannerAdSize(widthDp, maxH)
        } else getAdSize(activity, banner)
        banner.setAdSize(adSize)
        banner.setOnPaidEventListener { adValue ->
            logRevenue(banner, key, if (isCollapsibleBanner) "collapsible" else "banner", adValue, logTag)
        }
        banner.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                val seq = nextSeq(banner)
                Log.w(logTag, "[BANNER_REFRESH] onAdFailedToLoad slot=preload unit=$key seq=$seq code=${loadAdError.code} msg=${loadAdError.message}")
                logLoadFail(key, loadAdError, logTag)
                // A failed preload is destroyed unless the cache or a container holds it; a new
                // preload is normally held by neither.
                if (preloadCache.values.none { it.adView === banner } && liveByContainer.values.none { it === banner }) banner.destroy()
            }

            override fun onAdLoaded() {
                val seq = nextSeq(banner)
                Log.d(logTag, "[BANNER_REFRESH] onAdLoaded slot=preload unit=$key seq=$seq size=${banner.adSize}")
                Log.d(logTag, "[BANNER_REFRESH] onAdLoaded slot=preload unit=$key seq=$seq ${responseSummary(banner.responseInfo)}")
                // When useCache is false, a successful load is destroyed straight away, so the
                // call only produces the load, its revenue listener and its logs.
                val existing = if (useCache) preloadCache[key] else null
                // Another preload for this key got there first, so this duplicate is dropped and
                // the cache keeps one AdView per key.
                if (existing != null && existing.adView !== banner) banner.destroy()
                else if (useCache) preloadCache[key] = CachedBanner(banner, hasShown = false)
                else banner.destroy()
            }
        }
        // Inline banners load without the collapsible extras, so for them isCollapsibleBanner
        // affects only the revenue type tag.
        banner.loadAd(if (isInLineBanner) AdRequest.Builder().build() else adRequest)
        Log.d(logTag, "Preloading: $key …")
    }

    /**
     * Order of attempts: the cached banner for this unit, then any unshown cached banner, then a
     * reload of the container's live AdView if it has the same unit, else a new AdView. When
     * cacheOnLoad is set, a successful new load is also stored in the cache, marked as shown.
     */
    fun loadAndShowAd(
        activity: Activity,
        container: ViewGroup,
        adUnitId: String,
        isCollapsible: Boolean,
        isInLine: Boolean,
        height: Int,
        subWidthPx: Int = 0,
        cacheOnLoad: Boolean = false,
        preferCacheFirst: Boolean = true,
        markAsShownWhenCache: Boolean = true,
        logTag: String = TAG,
        waitForLayout: Boolean = true,
        useAnyUnshownFallback: Boolean = true
    ) {
        val key = safeUnit(adUnitId)
        // Inline sizing reads the container's width, so an unmeasured container puts the whole
        // call off until the next global layout. The re-entry passes waitForLayout false so it
        // cannot wait twice; a still-zero width then falls back to the window width.
        if (isInLine && waitForLayout && (container.width == 0 || container.height == 0)) {
            Log.d(logTag, "Container not measured yet. Waiting… key=$key")
            container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the listener runs only once.
                    container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    loadAndShowAd(activity, container, adUnitId, isCollapsible, isInLine, height, subWidthPx, cacheOnLoad, preferCacheFirst, markAsShownWhenCache, logTag, false, useAnyUnshownFallback)
                }
            })
            return
        }
        val cKey = containerKey(container)
        // The attempt id is issued before the cache is tried, so an earlier load in this container
        // becomes stale even when the cache then serves this request.
        val attemptId = newAttempt(cKey)
        Log.d(logTag, "loadAndShowAd START key=$key container=$cKey attempt=$attemptId")

        if (preferCacheFirst) {
            // The any-unshown fallback is turned off here because useAnyUnshownFallback controls
            // it separately just below.
            if (showBannerPreload(container, key, enabled = true, allowFallbackAnyUnshown = false, markAsShown = markAsShownWhenCache, logTag = logTag)) {
                Log.d(logTag, "Displayed from cache key=$key attempt=$attemptId")
                return
            }
            if (useAnyUnshownFallback && showAnyUnshownFromCache(container, markAsShown = markAsShownWhenCache, logTag = logTag)) {
                Log.d(logTag, "Displayed from cache(any-unshown) key=$key attempt=$attemptId")
                return
            }
        }
        val reuse = liveByContainer[cKey]
        // Same unit in the same container: the existing AdView keeps its original listener and is
        // reloaded in place.
        if (reuse != null && reuse.adUnitId == key) {
            Log.d(logTag, "REFRESH reuse existing AdView unit=$key container=$cKey attempt=$attemptId")
            attach(container, reuse)
            val adRequest = buildAdRequest(isCollapsible)
            reuse.loadAd(if (isInLine) AdRequest.Builder().build() else adRequest)
            return
        }
        // Different unit: the old view is detached, destroyed and removed from the cache, so no
        // cache entry points at a destroyed AdView.
        if (reuse != null) {
            (reuse.parent as? ViewGroup)?.removeView(reuse)
            runCatching { reuse.destroy() }
            preloadCache.values.removeAll { it.adView === reuse }
            Log.d(logTag, "Destroyed previous live AdView for container=$cKey")
        }
        liveByContainer.remove(cKey)
        val adView = AdView(activity).apply { this.adUnitId = key }
        // Registered before loading, so the recursive call from onAdLoaded and any later call can
        // find it as this container's live view.
        liveByContainer[cKey] = adView
        val adRequest = buildAdRequest(isCollapsible)
        val adSize = if (isInLine) {
            val (widthDp, maxH) = computeInlineSize(activity = activity, container = container, height, subWidthPx)
            AdSize.getInlineAdaptiveBannerAdSize(widthDp, maxH)
        } else getAdSize(activity, adView)
        adView.setAdSize(adSize)
        // Sets the container's minimum height to the ad's pixel height before the load, so the
        // slot takes that space while the ad is still empty.
        runCatching { container.minimumHeight = adSize.getHeightInPixels(activity) }
        adView.setOnPaidEventListener { adValue ->
            logRevenue(adView, key, if (isCollapsible) "collapsible" else "banner", adValue, logTag)
        }
        // Captured by the listener. Once any load succeeds, later refresh failures keep the
        // container visible instead of hiding it.
        var hasLoadedOnce = false
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                if (!isCurrentAttempt(cKey, attemptId)) {
                    Log.w(logTag, "IGNORE onAdFailedToLoad (stale) unit=$key container=$cKey attempt=$attemptId current=${currentAttemptByContainer[cKey]}")
                    return
                }
                val seq = nextSeq(adView)
                Log.w(logTag, "[BANNER_REFRESH] onAdFailedToLoad slot=live unit=$key seq=$seq attempt=$attemptId code=${error.code} msg=${error.message}")
                logLoadFail(key, error, logTag)
                // The container usually already holds this AdView from the attach below, which
                // does not count as an existing child.
                val hasExisting = (0 until container.childCount).any { container.getChildAt(it) !== adView }
                // Only a failure before any success, in a container holding nothing but this
                // AdView, collapses it to GONE.
                if (!hasLoadedOnce && !hasExisting) {
                    container.removeAllViews()
                    container.visibility = View.GONE
                } else {
                    container.visibility = View.VISIBLE
                    Log.d(logTag, "Keep current banner on refresh-fail. unit=$key attempt=$attemptId")
                }
            }
            override fun onAdImpression() {
                // Reads the sequence number without advancing it; -1 means no load callback has
                // run yet for this AdView.
                val seq = refreshSeqMap[System.identityHashCode(adView)]?.get() ?: -1
                Log.d(logTag, "[BANNER_REFRESH] onAdImpression slot=live unit=$key seq=$seq attempt=$attemptId")
                Log.d(logTag, "[BANNER_REFRESH] onAdImpression slot=live unit=$key seq=$seq attempt=$attemptId ${responseSummary(adView.responseInfo)}")
                super.onAdImpression()
            }
            override fun onAdLoaded() {
                if (!isCurrentAttempt(cKey, attemptId)) {
                    Log.w(logTag, "IGNORE onAdLoaded (stale) unit=$key container=$cKey attempt=$attemptId current=${currentAttemptByContainer[cKey]}")
                    return
                }
                hasLoadedOnce = true
                val seq = nextSeq(adView)
                Log.d(logTag, "[BANNER_REFRESH] onAdLoaded slot=live unit=$key seq=$seq attempt=$attemptId size=${adView.adSize}")
                Log.d(logTag, "[BANNER_REFRESH] onAdLoaded slot=live unit=$key seq=$seq attempt=$attemptId ${responseSummary(adView.responseInfo)}")
                container.visibility = View.VISIBLE
                // attach refuses only when the AdView sits in another parent that is attached to a
                // window. The fallback builds a fresh AdView with every cache path off; its new
                // attempt id makes this view's later callbacks stale.
                if (!attach(container, adView)) {
                    Log.w(logTag, "[LIVE] attach refused (adView is live elsewhere) -> create NEW adView for this container")
                    // Removed first so the recursive call does not find this view as a same-unit
                    // reuse and reload it.
                    liveByContainer.remove(cKey)
                    loadAndShowAd(
                        activity = activity,
                        container = container,
                        adUnitId = adUnitId,
                        isCollapsible = isCollapsible,
                        isInLine = isInLine,
                        height = height,
                        subWidthPx = subWidthPx,
                        cacheOnLoad = false,
                        preferCacheFirst = false,
                        markAsShownWhenCache = true,
                        logTag = logTag,
                        waitForLayout = false,
                        useAnyUnshownFallback = false
                    )
                    return
                }
                // Stored as already shown, so the any-unshown fallbacks skip it; a lookup by its
                // exact unit key can still return it.
                if (cacheOnLoad) preloadCache[key] = CachedBanner(adView, hasShown = true)
            }
        }
        // Attached before loading so the view sits in the container while it loads; the attach in
        // onAdLoaded is then a no-op.
        attach(container, adView)
        adView.loadAd(if (isInLine) AdRequest.Builder().build() else adRequest)
        Log.d(logTag, "Live load start unit=$key container=$cKey attempt=$attemptId")
    }

    /**
     * Iterating entries does not count as access, so this picks the least recently used unshown
     * banner and leaves the LRU order unchanged.
     */
    fun showAnyUnshownFromCache(
        container: ViewGroup,
        markAsShown: Boolean = true,
        logTag: String = TAG
    ): Boolean {
        val entry = preloadCache.entries.firstOrNull { !it.value.hasShown }
        if (entry != null) {
            Log.d(logTag, "showAnyUnshownFromCache key=${entry.key}")
            val ok = attach(container, entry.value.adView)
            if (!ok) {
                Log.w(logTag, "showAnyUnshownFromCache: attach refused key=${entry.key}")
                return false
            }
            // Registering it as live means lifecycle events reach it and destroy(unit) will treat
            // it as in use; the cache entry itself stays in place.
            liveByContainer[containerKey(container)] = entry.value.adView
            if (markAsShown) entry.value.hasShown = true
            return true
        }
        return false
    }

    private fun logLoadFail(unitIdSafe: String, error: LoadAdError, tag: String) {
        FirebaseUtils.getInstance().logAdLoads(unitIdSafe, "banner", "fail_to_load", error.message, error.code.toString(), AdsManager.getInstance().screenActive)
        Log.d(tag, "Fail to load: unit=$unitIdSafe code=${error.code} msg=${error.message}")
    }

    private fun logRevenue(adView: AdView, unitIdSafe: String, typeTag: String, adValue: AdValue, tag: String) {
        val responseInfo = adView.responseInfo
        val mediation = responseInfo?.mediationAdapterClassName
        val ext = responseInfo?.responseExtras
        // The two A/B extras are read by key from the response extras and are null when absent or
        // when responseInfo is null.
        FirebaseUtils.getInstance().logAdRevenueAdmobMediation(typeTag, adValue.valueMicros, unitIdSafe, mediation, AdsManager.getInstance().screenActive, ext?.getString("mediation_ab_test_name"), ext?.getString("mediation_ab_test_variant"))
        Log.d(tag, "onPaidEvent: unit=$unitIdSafe type=$typeTag micros=${adValue.valueMicros} network=$mediation")
    }

    private fun responseSummary(info: ResponseInfo?): String {
        if (info == null) return "responseInfo=null"
        val mediation = info.mediationAdapterClassName
        val rid = info.responseId
        val loaded = info.loadedAdapterResponseInfo
        val loadedAdapter = loaded?.adapterClassName
        val latency = loaded?.latencyMillis
        val err = loaded?.adError
        return "responseId=$rid adapter=$mediation loadedAdapter=$loadedAdapter latencyMs=$latency error=$err"
    }

    /**
     * True only when both the build type and the flavor match.
     */
    private fun isDebugEnv(): Boolean = BSDKInitialize.buildType == "debug" && BSDKInitialize.flavor == "dev"
    /**
     * Every public entry point routes ids through here, so cache keys and AdView unit ids always
     * hold the same, possibly substituted, value.
     */
    private fun safeUnit(adUnitId: String): String = if (isDebugEnv()) DEMO_BANNER_AD_UNIT else adUnitId

    /**
     * Keyed by object identity rather than view id, so a recreated layout gets new slots even if
     * its ids match.
     */
    private fun containerKey(parent: ViewGroup): Int = System.identityHashCode(parent)

    // Each load per container gets a new attempt id so callbacks of older loads can be ignored.
    private fun newAttempt(containerKey: Int): Int {
        // The first call for a container returns 1, the next returns 2, and so on, until
        // destroyAll clears the counters.
        val counter = attemptCounterByContainer.getOrPut(containerKey) { AtomicInteger(0) }
        val v = counter.incrementAndGet()
        currentAttemptByContainer[containerKey] = v
        return v
    }

    private fun isCurrentAttempt(containerKey: Int, attemptId: Int): Boolean {
        // An unknown container, such as one seen after destroyAll, counts as stale, so its
        // callbacks are ignored.
        val current = currentAttemptByContainer[containerKey] ?: return false
        return current == attemptId
    }

    private fun buildAdRequest(isCollapsibleBanner: Boolean): AdRequest {
        return if (isCollapsibleBanner) {
            // A collapsible request adds the network extra "collapsible" = "bottom" through the
            // AdMob adapter; other banners send a plain request.
            val extras = Bundle().apply { putString("collapsible", "bottom") }
            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        } else {
            AdRequest.Builder().build()
        }
    }

    /**
     * Returns the inline width in dp and the maximum height. For example, with a screen height of
     * 800, a width of 1080 px, density 2.75, no subtraction and maxHeightInline 300: widthDp is
     * 392, the default height is 390 and the result is (392, 300); with maxHeightInline 0 it is
     * (392, 390).
     */
    private fun computeInlineSize(
        activity: Activity,
        container: ViewGroup?,
        maxHeightInline: Int,
        widthSub: Int = 0
    ): Pair<Int, Int> {
        val heightScreenDp = AppInfoUtil.getScreenHeightInDp(activity)
        // Uses the container's width when it has been measured, otherwise the current window
        // bounds on API 30 and up, or the display metrics below that.
        val widthPx = container?.width?.takeIf { it > 0 } ?: run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.windowManager.currentWindowMetrics.bounds.width()
            } else activity.resources.displayMetrics.widthPixels
        }
        val subPx = widthSub.coerceAtLeast(0)
        // Clamped to at least 1 px, so a subtraction larger than the width still gives a positive
        // size.
        val availableWidthPx = (widthPx - subPx).coerceAtLeast(1)
        val density = activity.resources.displayMetrics.density
        val widthDp = (availableWidthPx / density).toInt().coerceAtLeast(1)
        val defaultHeightInLine = (heightScreenDp / 2) - 10
        val finalHeight = if (maxHeightInline != 0) minOf(maxHeightInline, defaultHeightInLine) else defaultHeightInLine
        // The floor of 50 also covers a small or negative maxHeightInline: 30 becomes 50, and -5
        // wins minOf but then becomes 50.
        val maxH = finalHeight.coerceAtLeast(50)
        return widthDp to maxH
    }

    /**
     * An exact-key hit is used even when hasShown is already true, so the same cached AdView can
     * be attached again; only the fallback path filters on hasShown.
     */
    fun showBannerPreload(
        container: ViewGroup,
        adUnitId: String,
        enabled: Boolean = true,
        allowFallbackAnyUnshown: Boolean = true,
        markAsShown: Boolean = true,
        logTag: String = TAG
    ): Boolean {
        if (!enabled) return false
        val unitIdSafe = safeUnit(adUnitId)
        val hit = preloadCache[unitIdSafe]
        if (hit != null) {
            Log.d(logTag, "Show cached banner key=$unitIdSafe (hasShown=${hit.hasShown})")
            val ok = attach(container, hit.adView)
            if (!ok) {
                Log.w(logTag, "showBannerPreload: attach refused (adView live elsewhere) key=$unitIdSafe -> return false")
                return false
            }
            // Overwrites any earlier live AdView for this container in the map; attach has already
            // removed that earlier view from the container.
            liveByContainer[containerKey(container)] = hit.adView
            if (markAsShown) hit.hasShown = true
            return true
        }
        if (allowFallbackAnyUnshown) {
            val entry = preloadCache.entries.firstOrNull { !it.value.hasShown }
            if (entry != null) {
                Log.d(logTag, "Fallback show UNshown cached banner key=${entry.key}")
                if (!attach(container, entry.value.adView)) return false
                liveByContainer[containerKey(container)] = entry.value.adView
                if (markAsShown) entry.value.hasShown = true
                return true
            }
        }
        return false
    }

    // Moves the AdView into the container; refuses when it is still shown in another attached parent.
    private fun attach(container: ViewGroup, view: AdView): Boolean {
        val cKey = System.identityHashCode(container)
        val aKey = System.identityHashCode(view)
        val oldParentGroup = view.parent as? ViewGroup
        Log.d(TAG, "[ATTACH] start cKey=$cKey aKey=$aKey container=${describeView(container)} parent=${describeView(container.parent as? View)}")
        Log.d(TAG, "[ATTACH] adView=${describeView(view)} adParent=${describeView(oldParentGroup)} adUnit=${view.adUnitId} adSize=${runCatching { view.adSize }.getOrNull()}")
        // An unattached container returns true at once and re-posts attach every 50 ms until it is
        // attached; the retry's result reaches no caller.
        if (!isAttachedCompat(container)) {
            Log.w(TAG, "[ATTACH] container NOT attached -> delay attach 50ms cKey=$cKey")
            container.postDelayed({
                Log.d(TAG, "[ATTACH] retry after delay cKey=$cKey attached=${isAttachedCompat(container)}")
                attach(container, view)
            }, 50)
            return true
        }
        // Only a foreign parent that is still attached blocks the move; a detached old parent
        // gives the view up.
        if (oldParentGroup != null && oldParentGroup !== container && isAttachedCompat(oldParentGroup)) {
            Log.w(TAG, "[ATTACH] SKIP move live AdView (still attached to window) from=${describeView(oldParentGroup)} to=${describeView(container)} aKey=$aKey")
            return false
        }
        // Already in this container: nothing is re-added, and the container is only made visible
        // again.
        if (view.parent === container) {
            Log.d(TAG, "[ATTACH] already in container -> ensure visible")
            container.visibility = View.VISIBLE
            container.requestLayout()
            return true
        }
        val oldParent = oldParentGroup
        if (oldParent != null && oldParent !== container) {
            Log.d(TAG, "[ATTACH] remove from oldParent=${describeView(oldParent)}")
            runCatching { oldParent.removeView(view) }
                .onFailure { Log.e(TAG, "[ATTACH] removeView old parent FAILED: ${it.message}", it) }
        }
        // Removes every other child, including a previous AdView, so the banner replaces whatever
        // the container held.
        if (container.childCount > 0) {
            Log.d(TAG, "[ATTACH] container childCount=${container.childCount} -> removeAllViews children=${dumpChildren(container)}")
            runCatching { container.removeAllViews() }
                .onFailure { Log.e(TAG, "[ATTACH] removeAllViews FAILED: ${it.message}", it) }
        }
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        Log.d(TAG, "[ATTACH] addView to container cKey=$cKey aKey=$aKey")
        runCatching { container.addView(view, lp) }
            .onFailure { Log.e(TAG, "[ATTACH] addView FAILED: ${it.message}", it) }
        container.visibility = View.VISIBLE
        container.requestLayout()
        container.post {
            Log.d(TAG, "[ATTACH] post cKey=$cKey childCount=${container.childCount} container=${describeView(container)}")
            Log.d(TAG, "[ATTACH] post adView=${describeView(view)} parentNow=${describeView(view.parent as? View)}")
        }
        return true
    }

    private fun describeView(v: View?): String {
        if (v == null) return "null"
        // getResourceEntryName throws for views without a resource id, so runCatching turns that
        // into a missing id part.
        val id = runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
        val cls = v.javaClass.simpleName
        val hash = System.identityHashCode(v)
        return "$cls@$hash${if (!id.isNullOrBlank()) " id=$id" else ""} vis=${visName(v.visibility)} attached=${isAttachedCompat(v)} w=${v.width} h=${v.height}"
    }

    private fun dumpChildren(parent: ViewGroup): String {
        val sb = StringBuilder()
        sb.append("[")
        for (i in 0 until parent.childCount) {
            sb.append(describeChild(parent.getChildAt(i)))
            if (i != parent.childCount - 1) sb.append(", ")
        }
        sb.append("]")
        return sb.toString()
    }

    private fun describeChild(v: View?): String {
        if (v == null) return "null"
        val id = runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
        val cls = v.javaClass.simpleName
        val hash = System.identityHashCode(v)
        val idPart = if (!id.isNullOrBlank()) " id=$id" else ""
        return "$cls@$hash$idPart vis=${visName(v.visibility)} w=${v.width} h=${v.height}"
    }

    private fun visName(visibility: Int): String = when (visibility) {
        View.VISIBLE -> "VISIBLE"
        View.INVISIBLE -> "INVISIBLE"
        View.GONE -> "GONE"
        else -> visibility.toString()
    }

    private fun isAttachedCompat(v: View): Boolean {
        return v.isAttachedToWindow
    }

    /**
     * Sequence numbers start at 1 for each AdView, and each load callback that calls this advances
     * them.
     */
    private fun nextSeq(view: AdView): Int {
        val key = System.identityHashCode(view)
        val counter = refreshSeqMap.getOrPut(key) { AtomicInteger(0) }
        return counter.incrementAndGet()
    }

    /**
     * Removes the unit's cache entry, but destroys the AdView only when it has no parent and is
     * not live in any container; otherwise the view keeps running without a cache entry.
     */
    fun destroy(adUnitId: String) {
        val unitIdSafe = safeUnit(adUnitId)
        val cached = preloadCache.remove(unitIdSafe)
        if (cached != null) {
            val adView = cached.adView
            val isLive = (adView.parent != null) || liveByContainer.values.any { it === adView }
            if (!isLive) {
                runCatching { adView.destroy() }
            } else {
                Log.w(TAG, "Skip destroy cached still attached: $unitIdSafe")
            }
        }
    }

    fun destroyAll() {
        // Cached and live sets can share an AdView, so destroy may run twice on it; each call is
        // wrapped in runCatching.
        preloadCache.values.forEach { runCatching { it.adView.destroy() } }
        preloadCache.clear()
        liveByContainer.values.forEach { runCatching { it.destroy() } }
        liveByContainer.clear()
        // With the attempt maps cleared, isCurrentAttempt returns false, so callbacks from any
        // loads still pending are ignored.
        attemptCounterByContainer.clear()
        currentAttemptByContainer.clear()
        refreshSeqMap.clear()
        Log.d(TAG, "Destroyed ALL banners")
    }

    /**
     * Gives the anchored adaptive size for the view's width in dp, falling back to the display
     * width when the view is not laid out; for example, width 0 on a 1080 px display with density
     * 3 gives 360 dp.
     */
    fun getAdSize(activity: Activity, adContainerView: View): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainerView.width.toFloat()
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }
}
