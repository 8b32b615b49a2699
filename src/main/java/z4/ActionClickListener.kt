package z4

import android.content.Intent
import android.view.View
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantHealthActivity
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantHealthCaptureActivity

/** Buttons of the plant result screen, by [index]: 0 back, 1 retake (secondary), 2 done (primary). */
class ActionClickListener(private val activity: PlantHealthActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0, 2 -> activity.finish()
            1 -> retake(activity)
        }
    }
}

/** Back to the capture screen (the one below, else a new one) to take the photos again. */
internal fun retake(activity: PlantHealthActivity) {
    activity.startActivity(
        Intent(activity, PlantHealthCaptureActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    )
    activity.finish()
}
