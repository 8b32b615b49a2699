/*
 * One callback class serves four launchers, and index chooses how the untyped result is read.
 * Camera results use the file at activity.cameraPath, while a gallery pick is first copied into a
 * temp file in the cache directory. Every successful path ends in setPhoto, which stores the path
 * in CameraViewModel.photos under the activity's current slot and rebinds that slot's view.
 */
package plantmodel

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantHealthCaptureActivity
import databinding.SlotBinding
import java.io.File

/**
 * Results that fill a slot of the capture screen, by [index]: 0 a camera app started for a result
 * (ActivityResult), 1 the gallery (content Uri), 2 the camera's TakePicture into cameraPath
 * (Boolean), 3 the camera permission (Boolean: granted opens the camera).
 */
class CaptureResultCallback(private val activity: PlantHealthCaptureActivity, private val index: Int) :
    androidx.activity.result.ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (index) {
            0 -> if ((result as ActivityResult?)?.resultCode == Activity.RESULT_OK) takeCameraFile()
            1 -> (result as Uri?)?.let { copyPicked(it) }
            // When TakePicture fails, the file prepared at cameraPath is deleted.
            2 -> if (result == true) takeCameraFile() else activity.cameraPath?.let { File(it).delete() }
            3 -> if (result == true) {
                activity.launchCamera()
            } else {
                Toast.makeText(activity, R.string.permission_require, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun takeCameraFile() {
        val path = activity.cameraPath ?: return
        // File.length is 0 for an empty or missing file, so no photo is set in either case.
        if (File(path).length() > 0) setPhoto(path)
    }

    private fun copyPicked(uri: Uri) {
        try {
            val file = File.createTempFile("health_", ".jpg", activity.cacheDir)
            // A null stream makes !! throw; the catch turns that, like any copy error, into a
            // toast.
            activity.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            setPhoto(file.absolutePath)
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.unable_to_read_image, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setPhoto(path: String) {
        val slot = activity.slot
        activity.cameraViewModel.photos[slot] = path
        // Slot 0 is the sick-part view; any other slot is the whole-plant view.
        val binding = (if (slot == 0) activity.binding.sickSlot else activity.binding.wholeSlot) as SlotBinding
        activity.bindSlotImage(binding, path, slot)
    }
}
