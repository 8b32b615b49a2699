/*
 * A test screen for native ad layouts. The user picks a layout label from the spinner, optionally
 * types an ad unit, and taps load. loadSelected turns that choice into a
 * MemberShipNativeAdsResponse config. showNativeAdsWithAdChoice resolves the style to a
 * NativeStyle, inflates the matching NativeAdView through getNativeAds, shows a shimmer
 * placeholder and hands everything to NativeAdManager. VIP members get the containers hidden
 * instead. When autoRefresh is positive, a Timer kept in timer and timerTask repeats the load, and
 * cancelNativeTimer clears any earlier one before a new one starts.
 */
package com.galtano.bqsdk.setting

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.galtano.bqsdk.admob.NativeAdManager
import com.galtano.bqsdk.databinding.BgsdkActivityNativeTestBinding
import com.galtano.bqsdk.databinding.BgsdkNativeSmallShimmerLayoutBinding
import com.galtano.bqsdk.databinding.BgsdkNativeSmartFullMidBinding
import com.galtano.bqsdk.databinding.BgsdkNativeSmartLargeBinding
import com.galtano.bqsdk.databinding.BgsdkNativeSmartNomediaBinding
import com.galtano.bqsdk.databinding.BgsdkNativeSmartSmallBinding
import com.galtano.bqsdk.databinding.BgsdkNativeSmartTallBinding
import com.galtano.bqsdk.databinding.NativeAdFullScreenBinding
import com.galtano.bqsdk.databinding.NativeAdLarge3Binding
import com.galtano.bqsdk.databinding.NativeAdLargeBinding
import com.galtano.bqsdk.databinding.NativeAdLargeStyle2Binding
import com.galtano.bqsdk.databinding.NativeAdMediumStyle2Binding
import com.galtano.bqsdk.databinding.NativeAdSmall2Binding
import com.galtano.bqsdk.databinding.NativeAdSmallBinding
import com.galtano.bqsdk.databinding.NativeAdmobAdBottomOnBoardBinding
import com.galtano.bqsdk.membership.MemberShipNativeAdsResponse
import com.galtano.bqsdk.membership.MemberShipResponse
import com.galtano.bqsdk.membership.NativeStyle
import com.galtano.bqsdk.share.SharePreferenceManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Timer
import java.util.TimerTask
import kotlin.collections.listOf
import kotlin.collections.map
import kotlin.math.max
import kotlin.ranges.coerceIn

class AdsNativeTestActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate and read by every other method, so none of them may run before onCreate
     * has set it.
     */
    private lateinit var binding: BgsdkActivityNativeTestBinding

    // Danh sách layout hiển thị trong spinner (nhãn -> style)
    private val layoutItems: List<Pair<String, String>> = listOf(
        "Smart (auto by ratio)"    to "smart",
        "Large v1"                 to "lag",
        "Large v2"                 to "lag_2",
        "Large v3"                 to "lag_3",
        "Medium Full"              to "mid",
        "Medium MediaView Square"  to "mid_2",
        "Medium MediaView 9x16"    to "mid_4",
        "Small v1"                 to "small",
        "Small v2"                 to "small_2",
        "Medium v3"                to "mid_3",
        "Full Screen"              to "full_screen",
        "No media"                 to "no_media"
    )
    // Timer cho auto refresh
    private var timer: Timer? = null
    /**
     * Held so that cancelNativeTimer can stop the task itself as well as its Timer.
     */
    private var timerTask: TimerTask? = null
    /**
     * Clears the task and the timer and nulls both fields. With nothing scheduled, both null-safe
     * calls do nothing, so callers can invoke it unconditionally.
     */
    private fun cancelNativeTimer() {
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer?.purge()
        timer = null
    }
    /**
     * Replaces whatever the group shows with the small shimmer layout for every style, since the
     * style argument is not read. The real ad view later fills the same container through
     * NativeAdManager.
     */
    private fun inflateShimmer(group: ViewGroup, style: NativeStyle) {
        group.removeAllViews()
        val blank = BgsdkNativeSmallShimmerLayoutBinding.inflate(layoutInflater)
        group.addView(blank.root)
    }

    /** "lag_3" -> 3 nếu có autoRefresh, 2 nếu không | còn lại = 1 */
    private fun resolveAdChoices(style: String, hasAutoRefresh: Boolean): Int {
        // Only "lag_3" varies. For example, ("lag_3", true) gives 3 and ("lag_3", false) gives 2,
        // while "smart" and any other style give 1.
        return when (style) {
            "lag_3" -> if (hasAutoRefresh) 3 else 2
            "smart" -> 1
            else    -> 1
        }
    }

    /** Load cái đang chọn (không dùng auto-show). */
    private fun loadSelected() {
        // The spinner's adapter lists layoutItems in order, so the position indexes straight into
        // it. coerceIn maps an out-of-range position, such as -1 with no selection, to the first
        // entry.
        val (label, value) = layoutItems[binding.spLayout.selectedItemPosition.coerceIn(0, layoutItems.lastIndex)]
        // A null or blank field falls back to TEST_NATIVE_UNIT.
        val adUnit = binding.etAdUnit.text?.toString()?.takeIf { it.isNotBlank() } ?: TEST_NATIVE_UNIT
        // When checked, the config style becomes "smart" regardless of the spinner value, though
        // the spinner label still appears in the status text.
        val asSmart = binding.swSmart.isChecked

        binding.tvStatus.text = "Status: Loading $label (smart=$asSmart)"
        Log.d("AdsNativeTest", "Loading style=$value smart=$asSmart adUnit=$adUnit")

        // Khi không cần cấu hình từ remote:
        MemberShipResponse.getInstance().getNativeType(value)
        // autoRefresh is set to 0 here, so the config built on this path always takes the
        // single-load branch in showNativeAdsWithAdChoice and never starts the timer.
        val config = MemberShipNativeAdsResponse().apply {
            isShow = true
            // đặt style cho đúng (smart -> "smart")
            this.style = if (asSmart) "smart" else value
            this.adUnitId = adUnit
            this.autoRefresh = 0L
            this.timeReload = 0L
        }

        // Only exceptions thrown synchronously while setting up the request reach this catch. The
        // status then shows the message instead of "Requested".
        try {
            showNativeAdsWithAdChoice(
                viewBinding = binding.adViewContainer,
                viewGroupContainer = binding.adViewContainer,
                cfg = config
            )
            binding.tvStatus.text = "Status: Requested $label"
        } catch (t: Throwable) {
            binding.tvStatus.text = "Status: Error ${t.message}"
            Log.e("AdsNativeTest", "Load error", t)
        }
    }

    /**
     * The first parameter is a ViewGroup rather than a binding, and loadSelected passes the same
     * container for both parameters.
     */
    fun showNativeAdsWithAdChoice(
        viewBinding: ViewGroup,
        viewGroupContainer: ViewGroup,
        cfg: MemberShipNativeAdsResponse
    ) {
        // For VIP members, any running refresh timer is stopped and both containers are collapsed
        // with GONE, so nothing is loaded or inflated.
        if (SharePreferenceManager.getInstance(this).isVipMember) {
            cancelNativeTimer()
            viewBinding.visibility = View.GONE
            viewGroupContainer.visibility = View.GONE
            return
        } else {
            // The same style string drives three things: the NativeStyle that picks the inflated
            // layout, the isSmart flag and the AdChoices placement.
            val nativeStyle = MemberShipResponse.getInstance().getNativeType(cfg.style)
            val adView = getNativeAds(nativeStyle)
            viewBinding.visibility = View.VISIBLE
            viewGroupContainer.visibility = View.VISIBLE
            // The placeholder goes in before the request so that the container is not empty while
            // the ad loads.
            inflateShimmer(viewBinding, nativeStyle)

            val adUnitId = cfg.adUnitId
            // A negative reload time is clamped, so -5 becomes a ttl of 0.
            val timeReload = max(0L, cfg.timeReload)
            // This is an exact string match, so any other style value, including "Smart", loads
            // with isSmartLayout false.
            val isSmart = "smart" == cfg.style

            val hasAutoRefresh = cfg.autoRefresh > 0
            // This placement is computed with the real refresh flag and is used only by the timer
            // branch.
            val numAdsChoice = resolveAdChoices(cfg.style, hasAutoRefresh)

            Log.d(
                "BQBaseActivity",
                "Native type=$nativeStyle style=${cfg.style} autoRefresh=${cfg.autoRefresh} " +
                        "timeReload=$timeReload adUnitId=$adUnitId smart=$isSmart"
            )

            // Both a positive autoRefresh and isShow are required. Otherwise the ad loads once
            // with no timer.
            if (cfg.autoRefresh > 0 && cfg.isShow) {
                var auto = cfg.autoRefresh
                if (auto <= 0L) auto = 60L
                // cancel cũ
                cancelNativeTimer()
                // Timer tasks run on a background thread, so the load is posted through
                // runOnUiThread because it touches views. Every tick reuses the same adView and
                // container.
                timer = Timer()
                val task = object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            NativeAdManager.loadAndShowAdAdsChoice(
                                context = applicationContext,
                                adUnitId = adUnitId,
                                type = nativeStyle,
                                unifiedNativeAdView = adView,
                                containerView = viewBinding,
                                ttl = timeReload,
                                adChoicesPlacement = numAdsChoice,
                                isSmartLayout = isSmart
                            )
                        }
                    }
                }
                // The task starts at once and then repeats every auto seconds. For example,
                // autoRefresh 30 gives a period of 30 * 1000 = 30000 ms.
                timerTask = task
                // chạy ngay, rồi lặp mỗi auto giây
                timer?.schedule(task, 0L, auto * 1000L)
            } else {
                // Without refresh, "lag_3" resolves to 2 here, and every other style resolves to
                // 1.
                val choice = resolveAdChoices(cfg.style, false)
                // The single load passes the activity as its context, while the timer path passes
                // applicationContext.
                NativeAdManager.loadAndShowAdAdsChoice(
                    context = this,
                    adUnitId = adUnitId,
                    type = nativeStyle,
                    unifiedNativeAdView = adView,
                    containerView = viewBinding,
                    ttl = timeReload,
                    adChoicesPlacement = choice,
                    isSmartLayout = isSmart
                )
            }
        }
    }
    /**
     * Each call inflates a fresh layout, so the caller receives a new view every time. Each listed
     * binding's root must be a NativeAdView for this assignment to type-check.
     */
    fun getNativeAds(styleNative: NativeStyle?): NativeAdView {
        val adView: NativeAdView
        when (styleNative) {
            NativeStyle.BIG -> {
                adView = BgsdkNativeSmartLargeBinding.inflate(layoutInflater).getRoot()
            }
            NativeStyle.BIG2 -> {
                adView = NativeAdLargeStyle2Binding.inflate(layoutInflater).getRoot()
            }
            NativeStyle.MID4 -> {
                adView = BgsdkNativeSmartTallBinding.inflate(layoutInflater).getRoot()
            }
            NativeStyle.NO_MEDIA -> {
                adView = BgsdkNativeSmartNomediaBinding.inflate(layoutInflater).getRoot()
            }
            NativeStyle.BIG3 -> {
                adView = NativeAdLarge3Binding.inflate(layoutInflater).getRoot()
            }
            NativeStyle.SMALL -> {
                adView = NativeAdSmallBinding.inflate(layoutInflater).getRoot()
            }
            NativeStyle.SMALL2 -> {
                adView = NativeAdSmall2Binding.inflate(layoutInflater).getRoot()
            }
            NativeStyle.MID -> {
                adView = BgsdkNativeSmartFullMidBinding.inflate(layoutInflater).getRoot()
            }
            NativeStyle.MID2 -> {
                adView = BgsdkNativeSmartSmallBinding.inflate(layoutInflater).getRoot()
            }
            NativeStyle.FULL_SCREEN -> {
                adView = NativeAdFullScreenBinding.inflate(layoutInflater).getRoot()
            }
            NativeStyle.ONBOARDING -> {
                adView = NativeAdmobAdBottomOnBoardBinding.inflate(layoutInflater).getRoot()
            }
            NativeStyle.SMART -> {
                adView = NativeAdMediumStyle2Binding.inflate(layoutInflater).getRoot()
            }
            else -> {
                // A null style, or any NativeStyle not listed above, falls back to the large
                // layout.
                adView = NativeAdLargeBinding.inflate(layoutInflater).getRoot()
            }
        }
        return adView
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The SDK is initialised before the layout exists. The completion callback is empty, so a
        // load can be requested before initialisation finishes.
        MobileAds.initialize(this) { }
        binding = BgsdkActivityNativeTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Together with setDecorFitsSystemWindows(false), this lets the content draw under the
        // system bars.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // The navigation bar stays hidden and reappears only briefly when the user swipes from the
        // edge.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.navigationBars())
            systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        // Spinner layouts
        binding.spLayout.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, layoutItems.map { it.first }
        )

        // Ad Unit để trống thì dùng TEST_NATIVE_UNIT
        binding.etAdUnit.setText("")

        // Buttons

        binding.btnLoad.setOnClickListener { loadSelected() }
    }

    companion object {
        /**
         * Used by loadSelected whenever the ad unit field is left blank.
         */
        private const val TEST_NATIVE_UNIT = "ca-app-pub-3940256099942544/2247696110"
    }
}
