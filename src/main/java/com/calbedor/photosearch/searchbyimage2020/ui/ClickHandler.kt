package com.calbedor.photosearch.searchbyimage2020.ui

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import camera.CameraViewModel
import layouts.PhotoGuideBinding
import plantmodel.ScanViewModel

/**
 * Click handler of the plant screens, chosen by [index]:
 * 1 retries the identification (ScanViewModel, CameraViewModel, photo path);
 * 2 closes the photo guide, storing "dont_show_again" from its checkbox (Activity, preferences, binding).
 */
class ClickHandler(private val first: Any, private val second: Any, private val third: Any, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            1 -> (first as ScanViewModel).start(second as CameraViewModel, third as String, true)
            2 -> {
                val activity = first as Activity
                (second as SharedPreferences).edit()
                    .putBoolean("dont_show_again", (third as PhotoGuideBinding).dontShowAgain.isChecked)
                    .apply()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
