package tasks

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import com.calbedor.photosearch.searchbyimage2020.ui.plant.PlantIdentifyActivity
import plantmodel.ScanViewModel

/**
 * Runs once the identify screen is laid out ([index] 7): makes the scan line sweep over the photo
 * card, up and down, and starts it while the scan runs.
 */
class LayoutTask(private val index: Int, private val activity: PlantIdentifyActivity, private val scanViewModel: ScanViewModel) :
    Runnable {
    override fun run() {
        if (activity.isDestroyed) return
        val card = activity.binding.photoCard as FrameLayout
        val line = activity.binding.scanLine as View
        val animator = ObjectAnimator.ofFloat(line, View.TRANSLATION_Y, 0f, (card.height - line.height).coerceAtLeast(0).toFloat())
        animator.duration = 1600
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        activity.scanAnimator = animator
        if (scanViewModel.scanState.value?.running != false) animator.start()
    }
}
