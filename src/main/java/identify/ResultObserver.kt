package identify

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import camera.CameraViewModel
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantIdentifyActivity
import plantmodel.ScanState
import plantmodel.ScanViewModel

/**
 * Shows the identification on its screen: while it runs, the steps (done ones green, the current
 * one orange) and the scan animation; at the end, the plant's name as the title or the error, with
 * retry after an error and "search the web" once the photo is uploaded.
 */
class ResultObserver(
    private val activity: PlantIdentifyActivity,
    private val scanViewModel: ScanViewModel,
    private val path: String,
    private val cameraViewModel: CameraViewModel,
) : Observer<ScanState> {
    override fun onChanged(value: ScanState) {
        val binding = activity.binding
        val steps = listOf(binding.preparing, binding.uploading, binding.matching).map { it as TextView }
        steps.forEachIndexed { i, step ->
            step.setTextColor(
                activity.getColor(
                    when {
                        i < value.step -> R.color.v2_green
                        i == value.step -> R.color.v2_orange
                        else -> R.color.v2_muted
                    }
                )
            )
        }
        (binding.steps as LinearLayout).visibility = if (value.running) View.VISIBLE else View.GONE
        (binding.scanLine as View).visibility = if (value.running) View.VISIBLE else View.GONE
        val title = binding.title as TextView
        when {
            value.running -> title.setText(R.string.plant_identify_title)
            value.step == ScanState.DONE && value.plantName != null -> title.text = value.plantName
            else -> title.setText(R.string.plant_no_match)
        }
        val error = binding.error as TextView
        error.visibility = if (value.errorRes != 0) View.VISIBLE else View.GONE
        if (value.errorRes != 0) error.setText(value.errorRes)
        (binding.retryButton as Button).visibility = if (value.step == ScanState.FAILED) View.VISIBLE else View.GONE
        (binding.searchWebButton as Button).visibility =
            if (!value.running && value.upload != null) View.VISIBLE else View.GONE
        val animator = activity.scanAnimator
        if (value.running) {
            if (animator != null && !animator.isStarted) animator.start()
        } else {
            animator?.cancel()
        }
    }
}
