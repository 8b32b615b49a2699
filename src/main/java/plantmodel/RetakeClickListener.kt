package plantmodel

import android.view.View
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantHealthCaptureActivity
import databinding.SlotBinding

/** Empties slot [index] so that its photo can be taken again, and says which slot was emptied ([titleRes]). */
class RetakeClickListener(
    private val activity: PlantHealthCaptureActivity,
    private val index: Int,
    private val titleRes: Int,
    private val binding: SlotBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.cameraViewModel.photos[index] = null
        activity.bindSlotImage(binding, null, index)
        binding.root.announceForAccessibility(activity.getString(titleRes))
    }
}
