/*
 * Shows a before-and-after comparison of an image file whose path comes in the intent, and lets
 * the user pick sharpen or restore and a scale of 1, 2 or 4 before calling the view model to
 * enhance it. Three view-model LiveData observers and the local isSaving flag all feed updateUi,
 * which redraws every control from their current values. The save button runs EnhanceTask off the
 * main thread and sets isSaving on and off around that work. The search button posts an action to
 * the shared view model, whose observer opens EditPhotoActivity, and a RESULT_OK from that screen
 * closes this one.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.enhance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.ui.EditPhotoActivity
import dagger.hilt.android.AndroidEntryPoint
import f5.SharedViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import m4.ActivityEnhanceBinding
import r4.EnhanceTask
import u4.ImagePreviewDialog
import v4.EnhanceViewModel
import java.io.File

@AndroidEntryPoint
class EnhanceActivity : Hilt_EnhanceActivity() {
    private val viewModel: EnhanceViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by viewModels()
    private lateinit var binding: ActivityEnhanceBinding
    private val disposables = CompositeDisposable()
    private var isSaving = false // true while the output file is being saved
    private var dialog: ImagePreviewDialog? = null
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnhanceBinding.inflate(layoutInflater, null, false).also {
            setContentView(it.root)
        }
        val path = intent.getStringExtra("image_file_path")
        // With no path, or a path that is not a regular file, there is nothing to compare, so the
        // activity closes before any listener or observer is attached.
        if (path == null || !File(path).isFile) {
            finish()
            return
        }
        // On a first launch savedInstanceState is null, so the divider starts at 0.5; after
        // recreation it takes the fraction stored by onSaveInstanceState.
        binding.comparison.fraction = savedInstanceState?.getFloat("divider", 0.5f) ?: 0.5f
        binding.btnBack.setOnClickListener { finish() }
        binding.btnExpand.setOnClickListener {
            // The dialog is kept in a field so onDestroy can dismiss it.
            dialog = ImagePreviewDialog(this, path).also { it.show() }
        }
        binding.btnSharpen.setOnClickListener { viewModel.selectRestore(false) }
        binding.btnRestore.setOnClickListener { viewModel.selectRestore(true) }
        // Each chip is paired with its factor, so tapping scale4 calls selectScale(4).
        listOf(
            binding.scale1 to 1,
            binding.scale2 to 2,
            binding.scale4 to 4
        ).forEach { (view, value) ->
            view.setOnClickListener { viewModel.selectScale(value) }
        }
        binding.btnEnhance.setOnClickListener { viewModel.enhance() }
        binding.btnSave.setOnClickListener { startEnhance() }
        binding.btnSearchPhoto.setOnClickListener {
            // Does nothing until the view model has produced an output file.
            val outputFile = viewModel.imageFile ?: return@setOnClickListener
            sharedViewModel.actionLiveData.setValue(
                PhotoAction(PhotoAction.ActionType.SEARCH, outputFile.path)
            )
        }
        // A search action opens the photo search on the file, as the home screen hands on a photo;
        // one already handled before a recreation is not opened again.
        val handled = sharedViewModel.actionLiveData.value
        sharedViewModel.actionLiveData.observe(this) { action ->
            if (action === handled) return@observe
            resultLauncher.launch(
                Intent(this, EditPhotoActivity::class.java).putExtra("photo_uri", Uri.fromFile(File(action.path)).toString())
            )
        }
        // Each observer redraws the whole screen, so the order in which the three sources emit
        // does not matter.
        viewModel.hasPreview.observe(this) { updateUi() }
        viewModel.result.observe(this) { updateUi() }
        viewModel.state.observe(this) { updateUi() }
        // A view model that already holds an image path has survived recreation, so starting again
        // would repeat its work.
        if (viewModel.imagePath == null) {
            viewModel.start(path)
        }
    }

    private fun updateUi() {
        // Nothing is drawn until the state has a first value.
        val state = viewModel.state.value ?: return
        val failed = state.failed
        // The overlay shows while the phase is not 0 or a save is running, and it also locks the
        // controls below.
        var isCurrentlyVisible = state.phase != 0 || isSaving
        val sourceFile = viewModel.imageFile
        val photoSelected = viewModel.result.value != null && sourceFile != null && sourceFile.isFile
        binding.loading.visibility = if (isCurrentlyVisible) View.VISIBLE else View.GONE
        // The saving text wins over every phase text. Phases 1 and 3 have their own labels, and
        // any other busy phase shows the restoring or working text, depending on the mode.
        binding.loadingText.setText(
            when {
                isSaving -> R.string.v2_enhance_saving
                state.phase == 1 -> R.string.v2_enhance_uploading
                state.phase == 3 -> R.string.v2_enhance_downloading
                viewModel.isRestoring() -> R.string.v2_enhance_restoring
                else -> R.string.v2_enhance_working
            }
        )
        binding.error.visibility = if (failed) View.VISIBLE else View.GONE
        binding.btnEnhance.setText(if (failed) R.string.retry else R.string.v2_enhance)
        // Once a result exists and its file is on disk, the result actions take the place of the
        // enhance button.
        binding.btnEnhance.visibility  = if (photoSelected) View.GONE else View.VISIBLE
        binding.resultActions.visibility = if (photoSelected) View.VISIBLE else View.GONE
        // Enhancing needs a loaded preview and no work in progress.
        binding.btnEnhance.isEnabled = !isCurrentlyVisible && viewModel.hasPreview.value != null
        binding.btnSave.isEnabled = !isCurrentlyVisible
        binding.btnSearchPhoto.isEnabled = !isCurrentlyVisible

        // The scale row is hidden in restore mode.
        binding.scaleRow.visibility = if (!viewModel.isRestoring()) View.VISIBLE else View.GONE
        binding.comparison.isEnabled = !isCurrentlyVisible
        binding.comparison.before = viewModel.hasPreview.value
        binding.comparison.after = viewModel.result.value
        setChipSelected(binding.btnSharpen, !viewModel.isRestoring())
        setChipSelected(binding.btnRestore, viewModel.isRestoring())
        listOf(binding.btnSharpen, binding.btnRestore, binding.scale1, binding.scale2, binding.scale4)
            .forEach { it.isEnabled = !isCurrentlyVisible && viewModel.hasPreview.value != null }
        listOf(binding.scale1 to 1, binding.scale2 to 2, binding.scale4 to 4)
            .forEach { (view, scale) ->
                val selected = viewModel.selectedScale() == scale
                view.setBackgroundResource(
                    if (selected) R.drawable.bg_v2_chip_selected else R.drawable.bg_v2_card
                )
                setChipSelected(view, selected)
            }
    }

    private fun setChipSelected(view: TextView, selected: Boolean) {
        view.isSelected  = selected
        // Selection is shown both through the selected state and through an orange or secondary
        // text colour.
        view.setTextColor(getColor(if (selected) R.color.v2_orange else R.color.v2_secondary))
    }

    private fun startEnhance() {
        // Needs an existing output file, and a second tap during a save returns here.
        val file = viewModel.imageFile?.takeIf { it.isFile } ?: return
        if (isSaving) return
        trackEvent(16)
        isSaving = true
        updateUi()
        // The task runs on the IO scheduler and reports back on the main thread. Success and
        // failure both clear isSaving and redraw, and failure also shows a toast. The subscription
        // goes into disposables so it can be dropped in onDestroy.
        Single.fromCallable(EnhanceTask(applicationContext, file, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    isSaving = false
                    updateUi()
                },
                onError = {
                    isSaving = false
                    updateUi()
                    Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show()
                },
            )
            .also(disposables::add)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat("divider", binding.comparison.fraction)
    }

    override fun onDestroy() {
        // Dismissing the dialog and clearing subscriptions keeps neither from outliving the
        // activity or touching its views.
        dialog?.dismiss()
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
