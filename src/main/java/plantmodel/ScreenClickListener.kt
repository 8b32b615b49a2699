package plantmodel

import android.content.Intent
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantHealthCaptureActivity
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantPhotoGuideActivity
import com.calbedor.photosearch.searchbyimage2020.ui.product.PremiumActivity
import n4.FeatureGate
import u4.FeatureDialog

/**
 * Buttons of the capture screen, by [index]: 0 back, 1 the photo guide, 2 check health. The check
 * runs when FeatureGate allows "health_check"; otherwise it waits while the user is offered
 * premium or coins, and onResume starts it once the feature is unlocked.
 */
class ScreenClickListener(private val activity: PlantHealthCaptureActivity, private val index: Int) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (index) {
            0 -> activity.finish()
            1 -> activity.guideLauncher.launch(Intent(activity, PlantPhotoGuideActivity::class.java))
            2 -> {
                if (FeatureGate(activity).isAllowed("health_check")) {
                    activity.healthViewModel.startCheck(activity.cameraViewModel)
                    return
                }
                activity.healthViewModel.awaitCheck()
                activity.dialog = FeatureDialog(activity, "health_check") { action ->
                    when (action) {
                        FeatureDialog.Action.BUY_PREMIUM -> openPremium(PremiumActivity.TAB_ONE_TIME)
                        FeatureDialog.Action.BUY_COINS -> openPremium(PremiumActivity.TAB_COINS)
                        FeatureDialog.Action.CANCEL -> activity.healthViewModel.reset()
                    }
                }.apply { show() }
            }
        }
    }

    private fun openPremium(tab: Int) {
        activity.startActivity(
            Intent(activity, PremiumActivity::class.java)
                .putExtra(PremiumActivity.EXTRA_TAB, tab)
                .putExtra(PremiumActivity.EXTRA_FEATURE, "health_check")
        )
    }
}
