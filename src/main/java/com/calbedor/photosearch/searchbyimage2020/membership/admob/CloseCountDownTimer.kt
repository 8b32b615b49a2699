/*
 * Counts down five seconds in one-second ticks on the full-screen native ad layout, then hides the
 * countdown and shows and enables the close button.
 */
package com.calbedor.photosearch.searchbyimage2020.membership.admob

import android.os.CountDownTimer
import android.view.View
import com.galtano.bqsdk.databinding.BgsdkFragmentFullNativeAdBinding

internal class CloseCountDownTimer(val binding: BgsdkFragmentFullNativeAdBinding) :
    CountDownTimer(5000, 1000) {
    override fun onFinish() {
        binding.closeLayout.visibility = View.INVISIBLE
        binding.ivClose.visibility = View.VISIBLE
        binding.btnClose.setEnabled(true)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Adds 1 so the label never reaches 0 before `onFinish`; for example, 4,998 ms left shows
        // "5" and 998 ms shows "1".
        binding.tvClose.setText((millisUntilFinished / 1000 + 1).toString())
    }
}
