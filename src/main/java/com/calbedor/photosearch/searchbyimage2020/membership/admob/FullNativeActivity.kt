/*
 * Shows a full-screen native ad in an activity with the system bars hidden. `onCreate` inflates
 * the ad layout, disables the close button until the five-second countdown ends, and loads the ad
 * into the container. Closing asks `AdsManager` to load the next full native ad and then finishes.
 * The countdown timer is held in a field so `onDestroy` can cancel it before the activity goes
 * away.
 */
package com.calbedor.photosearch.searchbyimage2020.membership.admob

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.galtano.bqsdk.admob.NativeAdManager
import com.galtano.bqsdk.admob.v2.AdsManager
import com.galtano.bqsdk.databinding.BgsdkFragmentFullNativeAdBinding
import com.galtano.bqsdk.databinding.BgsdkNativeShimmerLayoutBinding
import com.galtano.bqsdk.databinding.NativeAdFullScreenBinding
import com.galtano.bqsdk.membership.MemberShipResponse
import com.galtano.bqsdk.membership.NativeStyle

class FullNativeActivity : AppCompatActivity() {
    /**
     * Holds the running countdown so `onDestroy` can cancel it; it is null before
     * `startTimerClose` and after destroy.
     */
    var mCountDownTimerClose: CountDownTimer? = null

    private fun startTimerClose(binding: BgsdkFragmentFullNativeAdBinding) {
        // Disabled here and enabled again only by the timer's `onFinish`, so the ad cannot be
        // closed during the countdown.
        binding.btnClose.setEnabled(false)
        mCountDownTimerClose = CloseCountDownTimer(binding).start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Lets the layout draw under the system bars; the flag below removes the window's layout
        // limits as well.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Both bar types are hidden; with swipe behaviour, a swipe brings them back only for a
        // short time.
        val windowInsetsController = WindowInsetsControllerCompat(window, getWindow().decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        val binding = BgsdkFragmentFullNativeAdBinding.inflate(getLayoutInflater())
        // Asks for the next full native ad before leaving, so one can be ready the next time this
        // screen is shown.
        binding.btnClose.setOnClickListener(View.OnClickListener { view: View? ->
            AdsManager.getInstance().loadFullNative()
            finish()
        })
        setContentView(binding.getRoot())
        startTimerClose(binding)
        showNativeAds(binding.adViewContainer)
        // Reports the show to `AdsManager` right after the ad load starts, without waiting for the
        // load to finish.
        AdsManager.getInstance().setFullNativeShow()
    }

    override fun onDestroy() {
        // Cancelling stops `onTick` and `onFinish` from touching this activity's views after it is
        // destroyed.
        mCountDownTimerClose?.cancel()
        mCountDownTimerClose = null
        super.onDestroy()
    }

    fun showNativeAds(viewBinding: ViewGroup) {
        val shimmerLayoutBinding = BgsdkNativeShimmerLayoutBinding.inflate(LayoutInflater.from(this))
        // A shimmer placeholder fills the container while the ad loads, and `loadAndShowAd` is
        // given that same container to place the ad layout in.
        viewBinding.removeAllViews()
        viewBinding.addView(shimmerLayoutBinding.getRoot())
        val adLayoutBinding = NativeAdFullScreenBinding.inflate(LayoutInflater.from(this))
        NativeAdManager.loadAndShowAd(
            this,
            NativeStyle.FULL_SCREEN,
            MemberShipResponse.getInstance().getSplashFollow().getFullNativeAdsId(),
            adLayoutBinding.getRoot(),
            viewBinding,
            0
        )
    }
}
