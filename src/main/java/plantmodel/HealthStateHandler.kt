/*
 * Rebinds the capture screen on every health-state change: both slot images, progress, the check
 * button and the error text. When a diagnosis is present it counts one use and opens
 * PlantHealthActivity. The extras carry the result as JSON, both upload URLs, both local paths and
 * the botanical name. It then resets the view model, so the next state it sees holds no diagnosis
 * and the result screen is not opened twice.
 */
package plantmodel

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantHealthActivity
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantHealthCaptureActivity
import com.google.gson.Gson
import databinding.SlotBinding
import n4.FeatureGate

/**
 * Shows the health-check state on the capture screen ([index] 1): both slots from CameraViewModel,
 * the progress, the error, and once a diagnosis arrives it counts one use of "health_check" and
 * opens the result screen.
 */
class HealthStateHandler(private val activity: PlantHealthCaptureActivity, private val index: Int) : Observer<HealthState> {
    override fun onChanged(value: HealthState) {
        val binding = activity.binding
        // Slots are rebound from the view model's photos each time, so they match the stored paths
        // after the activity is recreated.
        activity.bindSlotImage(binding.sickSlot as SlotBinding, activity.cameraViewModel.photos[0], 0)
        activity.bindSlotImage(binding.wholeSlot as SlotBinding, activity.cameraViewModel.photos[1], 1)
        (binding.progress as TextView).visibility = if (value.checking) View.VISIBLE else View.GONE
        (binding.checkHealth as TextView).isEnabled = !value.checking
        val error = binding.error as TextView
        error.visibility = if (value.errorRes != 0) View.VISIBLE else View.GONE
        // 0 means no error resource, so text is only set for a real one.
        if (value.errorRes != 0) error.setText(value.errorRes)
        // Without a diagnosis, binding ends here.
        val diagnosis = value.diagnosis ?: return
        FeatureGate(activity).recordUse("health_check")
        activity.startActivity(
            Intent(activity, PlantHealthActivity::class.java)
                .putExtra("plant_result_json", Gson().toJson(diagnosis.result))
                .putExtra("plant_uploaded_url", value.sickUpload?.fileDownloadUri)
                .putExtra("image_file_path", activity.cameraViewModel.photos[0])
                .putExtra("whole_path", activity.cameraViewModel.photos[1])
                .putExtra("whole_url", value.wholeUpload?.fileDownloadUri)
                .putExtra("botanical", diagnosis.botanicalName)
        )
        // Clearing the diagnosis keeps a later delivery of this state from starting the result
        // screen again.
        activity.healthViewModel.reset()
    }
}
