package plantmodel

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantHealthCaptureActivity

/**
 * Fills slot [slotIndex] (0 sick part, 1 whole plant) by [index]: 0 the camera (asking for the
 * camera permission first when it is not granted), 1 the gallery.
 */
class SlotClickListener(
    private val activity: PlantHealthCaptureActivity,
    private val slotIndex: Int,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.slot = slotIndex
        if (index == 1) {
            activity.pickImage()
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.launchCamera()
        } else {
            activity.permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
