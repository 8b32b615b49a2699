/*
 * Shows the image named by the intent and runs a plant identification scan on it through
 * ScanViewModel. onCreate resolves each required view, throwing with the ID of the first missing
 * one, and copies them into an IdentifyBinding. It then finishes at once unless "image_file_path"
 * names an existing file. The retry, web search and cancel buttons, the scanState observer and a
 * task posted on the photo card all share one ScanViewModel and one CameraViewModel. The scan
 * starts as onCreate's last step. scanAnimator is paused in onStop, resumed in onStart only while
 * the steps list is visible, and cancelled in onDestroy.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.plant

import actions.CloseClickListener
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import camera.CameraViewModel
import com.galtano.bqsdk.activity.ClickAction
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.ui.ClickHandler
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import databinding.IdentifyBinding
import dialogs.AppDialog
import identify.ResultObserver
import plantmodel.ScanViewModel
import tasks.LayoutTask
import views.ViewFinder
import java.io.File

@AndroidEntryPoint
class PlantIdentifyActivity : Hilt_PlantIdentifyActivity() {
    /**
     * Assigned before the image path is checked, so it is set even when onCreate finishes early.
     */
    lateinit var binding: IdentifyBinding
    /**
     * Null until assigned outside this class, so every use here is null-safe.
     */
    var scanAnimator: ObjectAnimator? = null
    var animationPending = false
    var dialog: AppDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_plant_identify, null, false)
        // Tracks the last looked-up ID so the final exception names the missing view.
        var id = R.id.cancel
        val cancel = ViewFinder.findView(id, view) as Button?
        if (cancel != null) {
            id = R.id.error
            val error = ViewFinder.findView(id, view) as TextView?
            if (error != null) {
                id = R.id.matching
                val matching = ViewFinder.findView(id, view) as TextView?
                if (matching != null) {
                    id = R.id.photo
                    val photo = ViewFinder.findView(id, view) as ImageView?
                    if (photo != null) {
                        id = R.id.photoCard
                        val photoCard = ViewFinder.findView(id, view) as FrameLayout?
                        if (photoCard != null) {
                            id = R.id.preparing
                            val preparing = ViewFinder.findView(id, view) as TextView?
                            if (preparing != null) {
                                id = R.id.retry
                                val retry = ViewFinder.findView(id, view) as Button?
                                if (retry != null) {
                                    id = R.id.scanLine
                                    val scanLine = ViewFinder.findView(id, view)
                                    if (scanLine != null) {
                                        id = R.id.searchWeb
                                        val searchWeb = ViewFinder.findView(id, view) as Button?
                                        if (searchWeb != null) {
                                            id = R.id.stateActions
                                            // stateActions is only required to exist; it is not
                                            // kept in the binding.
                                            if ((ViewFinder.findView(id, view) as LinearLayout?) != null) {
                                                id = R.id.steps
                                                val steps = ViewFinder.findView(id, view) as LinearLayout?
                                                if (steps != null) {
                                                    id = R.id.title
                                                    val title = ViewFinder.findView(id, view) as TextView?
                                                    if (title != null) {
                                                        id = R.id.uploading
                                                        val uploading = ViewFinder.findView(id, view) as TextView?
                                                        if (uploading != null) {
                                                            val root = view as LinearLayout
                                                            // Built empty and then filled field by field, so
                                                            // every field is set before binding is published.
                                                            val bound = IdentifyBinding(0)
                                                            bound.cancelButton = cancel
                                                            bound.error = error
                                                            bound.matching = matching
                                                            bound.photo = photo
                                                            bound.photoCard = photoCard
                                                            bound.preparing = preparing
                                                            bound.retryButton = retry
                                                            bound.scanLine = scanLine
                                                            bound.searchWebButton = searchWeb
                                                            bound.steps = steps
                                                            bound.title = title
                                                            bound.uploading = uploading
                                                            binding = bound
                                                            setContentView(root)

                                                            val path = intent.getStringExtra("image_file_path")
                                                            // Finishes when the extra is missing, or when the
                                                            // path is not a regular file (for example, deleted
                                                            // or a directory). This returns before any view
                                                            // model or listener is created.
                                                            if (path == null || !File(path).isFile) {
                                                                finish()
                                                                return
                                                            }
                                                            // On screens shorter than 700dp, the photo card is
                                                            // fixed at 210dp: at density 3.0 that is 630px.
                                                            if (resources.configuration.screenHeightDp < 700) {
                                                                (binding.photoCard as FrameLayout).layoutParams.height = (resources.displayMetrics.density * 210).toInt()
                                                            }
                                                            Glide.with(this).load(File(path)).centerCrop().into(binding.photo as ImageView)

                                                            // Both view models are scoped to this activity, so
                                                            // they outlive configuration changes. The same
                                                            // instances go to every listener and observer below.
                                                            val scanViewModel = ViewModelProvider(this)[ScanViewModel::class.java]
                                                            val cameraViewModel = ViewModelProvider(this)[CameraViewModel::class.java]

                                                            (binding.cancelButton as Button).setOnClickListener(CloseClickListener(this, 5))
                                                            (binding.retryButton as Button).setOnClickListener(
                                                                ClickHandler(scanViewModel, cameraViewModel, path, 1),
                                                            )
                                                            (binding.searchWebButton as Button).setOnClickListener(
                                                                ClickAction(15, this, scanViewModel),
                                                            )
                                                            scanViewModel.scanState.observe(
                                                                this,
                                                                ResultObserver(this, scanViewModel, path, cameraViewModel),
                                                            )

                                                            (binding.photoCard as FrameLayout).post(LayoutTask(7, this, scanViewModel))
                                                            scanViewModel.start(cameraViewModel, path, false)
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        dialog?.dismiss()
        // Cancelled so the scan animation stops once the activity is gone.
        scanAnimator?.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The animation is resumed only while the steps list is visible.
        if ((binding.steps as LinearLayout).visibility == View.VISIBLE) {
            scanAnimator?.resume()
        }
    }

    override fun onStop() {
        // Paused before super, so the animation never runs while the activity is stopped.
        scanAnimator?.pause()
        super.onStop()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
