package z4

import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantHealthActivity
import jh.ActionCallback

/** The action button of a result state, by [index]: 0 done (healthy), 1 retake (not a plant, unusable). */
class PlantResultAction(private val activity: PlantHealthActivity, private val index: Int) : ActionCallback {
    override fun onAction() {
        when (index) {
            0 -> activity.finish()
            1 -> retake(activity)
        }
    }
}
