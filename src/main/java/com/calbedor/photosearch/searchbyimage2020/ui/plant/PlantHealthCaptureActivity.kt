/*
 * Collects two plant photos, one of a sick part and one of the whole plant, each in its own slot
 * card filled from the camera or the gallery, and starts a health check through HealthViewModel.
 * onCreate resolves every required view in turn and throws with the ID of the first missing one,
 * then wires the click listeners and observes healthState. The slot index, the pending camera file
 * path and the opened flag are saved and restored across recreation. The result callbacks are
 * given this activity. The photo guide is launched on first creation unless its "dont_show_again"
 * preference is set.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.plant

import access.ExternalLaunch
import access.FeatureGate
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.fragment.app.z0_2
import bindings.ActionClickListener
import camera.CameraViewModel
import com.galtano.bqsdk.admob.v2.AdsManager
import com.calbedor.photosearch.searchbyimage2020.R
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import databinding.SlotBinding
import dialogs.AppDialog
import guard.Guard
import plantmodel.CaptureResultCallback
import plantmodel.GuideResultCallback
import plantmodel.HealthStateHandler
import plantmodel.HealthViewModel
import plantmodel.RetakeClickListener
import plantmodel.ScreenClickListener
import plantmodel.SlotClickListener
import views.ViewFinder
import java.io.File

@AndroidEntryPoint
class PlantHealthCaptureActivity : Hilt_PlantHealthCaptureActivity() {
    /**
     * Holds the resolved views as loosely typed fields, so each use casts back to the concrete
     * view type.
     */
    lateinit var binding: ActionClickListener
    val healthViewModel: HealthViewModel by viewModels()
    val cameraViewModel: CameraViewModel by viewModels()
    /**
     * Created with the activity and released in onDestroy.
     */
    val guard = Guard(1)
    /**
     * Restored from saved state under "slot", falling back to DEFAULT_SLOT (0) on first creation.
     */
    var slot = DEFAULT_SLOT
    /**
     * Absolute path of the temp file handed to the capture launcher. It is saved under
     * "camera_path", so it is still known if the activity is recreated while the camera app is in
     * front.
     */
    var cameraPath: String? = null
    var opened = false
    var pending = false
    var dialog: AppDialog? = null

    /**
     * All launchers are registered as field initializers, because registerForActivityResult must
     * be called before the activity reaches STARTED.
     */
    val guideLauncher = registerForActivityResult(z0_2(6), GuideResultCallback(0))
    val cameraLauncher = registerForActivityResult(z0_2(6), CaptureResultCallback(this, 0))
    val galleryLauncher = registerForActivityResult(z0_2(1), CaptureResultCallback(this, 1))
    val captureLauncher = registerForActivityResult(z0_2(8), CaptureResultCallback(this, 2))
    val permissionLauncher = registerForActivityResult(z0_2(5), CaptureResultCallback(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_plant_health_capture, null, false)
        // id always holds the last looked-up ID, so the exception at the end names exactly the
        // view that was missing.
        var id = R.id.back
        val back = ViewFinder.findView(id, view) as ImageButton?
        if (back != null) {
            id = R.id.checkHealth
            val checkHealth = ViewFinder.findView(id, view) as TextView?
            if (checkHealth != null) {
                id = R.id.error
                val error = ViewFinder.findView(id, view) as TextView?
                if (error != null) {
                    id = R.id.guide
                    val guide = ViewFinder.findView(id, view) as TextView?
                    if (guide != null) {
                        id = R.id.progress
                        val progress = ViewFinder.findView(id, view) as TextView?
                        if (progress != null) {
                            id = R.id.sickSlot
                            val sickView = ViewFinder.findView(id, view)
                            if (sickView != null) {
                                val sickSlot = SlotBinding.bind(sickView)
                                id = R.id.wholeSlot
                                val wholeView = ViewFinder.findView(id, view)
                                if (wholeView != null) {
                                    val wholeSlot = SlotBinding.bind(wholeView)
                                    val root = view as LinearLayout
                                    binding = ActionClickListener(
                                        root,
                                        back,
                                        checkHealth,
                                        error,
                                        guide,
                                        progress,
                                        sickSlot,
                                        wholeSlot,
                                    )
                                    // The inflated LinearLayout itself becomes the content view.
                                    // It was inflated without a parent, so it gets no layout
                                    // params from one.
                                    setContentView(root)

                                    // On first creation savedInstanceState is null, so the three
                                    // fields fall back to 0, null and false.
                                    slot = savedInstanceState?.getInt("slot") ?: DEFAULT_SLOT
                                    cameraPath = savedInstanceState?.getString("camera_path")
                                    opened = savedInstanceState?.getBoolean("opened") ?: false
                                    (binding.back as ImageButton).setOnClickListener(ScreenClickListener(this, 0))
                                    (binding.guide as TextView).setOnClickListener(ScreenClickListener(this, 1))
                                    // Index 0 is the sick-part slot and uses the red colour
                                    // scheme. Index 1 is the whole-plant slot and uses green.
                                    bindSlot(binding.sickSlot as SlotBinding, 0, R.string.r10_sick_part, R.string.r10_sick_body, R.drawable.ic_v2_health)
                                    bindSlot(binding.wholeSlot as SlotBinding, 1, R.string.r10_whole_plant, R.string.r10_whole_body, R.drawable.ic_v2_leaf)
                                    (binding.checkHealth as TextView).setOnClickListener(ScreenClickListener(this, 2))
                                    // Bound to this activity's lifecycle, so the handler only gets
                                    // updates while the activity is at least started.
                                    healthViewModel.healthState.observe(this, HealthStateHandler(this, 1))
                                    // Only on first creation, so rotation does not relaunch the
                                    // guide. The key is shared with PlantPhotoGuideActivity, and
                                    // the false default here shows the guide until the preference
                                    // is stored as true.
                                    if (savedInstanceState == null && !getSharedPreferences("plant_photo_guide", MODE_PRIVATE).getBoolean("dont_show_again", false)) {
                                        guideLauncher.launch(Intent(this, PlantPhotoGuideActivity::class.java))
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        guard.release()
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val state = healthViewModel.healthState.value
        // Checked on every resume, so a check that is awaiting starts once the activity is back in
        // front. It needs a non-null state, awaitingCheck and FeatureGate allowing "health_check".
        if (state != null && state.awaitingCheck && FeatureGate(this).isAllowed("health_check")) {
            healthViewModel.startCheck(cameraViewModel)
        }
    }

    /**
     * Keys must match those read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("slot", slot)
        outState.putString("camera_path", cameraPath)
        outState.putBoolean("opened", opened)
        super.onSaveInstanceState(outState)
    }

    /**
     * Fills one slot card. index picks the colours: 0 gives a red icon with the selected fill and
     * accent border, and any other value gives green with the sage tint.
     */
    fun bindSlot(
        binding: SlotBinding,
        index: Int,
        title: Int,
        body: Int,
        icon: Int,
    ) {
        binding.title.setText(title)
        binding.body.setText(body)
        binding.icon.setImageResource(icon)
        binding.photo.contentDescription = getString(title)
        // Each action's description is prefixed with the slot title, so screen readers can tell
        // the two slots' identical buttons apart.
        binding.takePhoto.contentDescription = "${getString(title)}: ${getString(R.string.r10_take_photo)}"
        binding.gallery.contentDescription = "${getString(title)}: ${getString(R.string.gallery)}"
        binding.retake.contentDescription = "${getString(title)}: ${getString(R.string.r10_retake)}"
        binding.icon.imageTintList = ColorStateList.valueOf(getColor(if (index == 0) R.color.v2_red else R.color.v2_green))
        val bg = GradientDrawable().apply {
            // 16dp truncated to whole pixels: at density 2.75 it gives 44px.
            cornerRadius = (resources.displayMetrics.density * 16).toInt().toFloat()
            setColor(getColor(if (index == 0) R.color.v2_selected else R.color.v2_tile_sage_tint))
            // The width is 1dp truncated, so a density below 1 gives 0px. The dash of 8 and gap of
            // 6 are raw pixels, not scaled by density.
            setStroke(
                (1 * resources.displayMetrics.density).toInt(),
                getColor(if (index == 0) R.color.v2_border_accent else R.color.v2_green),
                8f,
                6f,
            )
        }
        binding.container.background = bg
        // The same listener class serves both buttons, told apart by the third argument: 0 for
        // takePhoto, 1 for gallery.
        binding.takePhoto.setOnClickListener(SlotClickListener(this, index, 0))
        binding.gallery.setOnClickListener(SlotClickListener(this, index, 1))
        binding.retake.setOnClickListener(RetakeClickListener(this, index, title, binding))
    }

    fun pickImage() {
        try {
            // Open-app ads are switched off before the picker opens, and nothing in this method
            // turns them back on.
            AdsManager.getInstance().setShouldShowOpenAds(false)
            galleryLauncher.launch("image/*")
        } catch (ignored: ActivityNotFoundException) {
            Toast.makeText(this, R.string.msg_no_image_picker_app, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A null file means the slot is empty and shows its placeholder.
     */
    fun bindSlotImage(
        binding: SlotBinding,
        file: String?,
        index: Int,
    ) {
        binding.placeholder.visibility = if (file == null) View.VISIBLE else View.GONE
        binding.photo.visibility = if (file == null) View.GONE else View.VISIBLE
        // Retake is visible exactly when a photo is shown.
        binding.retake.visibility = binding.photo.visibility
        // An empty slot shows its 1-based number, so index 0 shows "1" and index 1 shows "2".
        binding.badge.text = if (file == null) (index + 1).toString() else "\u00e2\u0153\u201c"
        binding.badge.setBackgroundResource(if (file == null) R.drawable.bg_v2_reward_circle else R.drawable.bg_v2_badge_new)
        binding.card.setStrokeColor(getColor(if (file == null) R.color.v2_border else R.color.v2_green))
        if (file != null) {
            // Only loads when a file is given. For null, the photo view is just hidden and keeps
            // any earlier image.
            Glide.with(this).load(File(file)).centerCrop().into(binding.photo)
        }
    }

    fun launchCamera() {
        try {
            // Creates a uniquely named "health_*.jpg" file in cacheDir. An IOException here falls
            // into the catch below.
            val file = File.createTempFile("health_", ".jpg", cacheDir)
            // Stored before launching, so the result callback and saved state can find the file.
            cameraPath = file.absolutePath
            ExternalLaunch.prepare(this)
            // The authority "$packageName.provider" must match a FileProvider declared for this
            // app. Otherwise getUriForFile throws IllegalArgumentException, which ends in the
            // toast.
            captureLauncher.launch(
                FileProvider.getUriForFile(this, "$packageName.provider", file),
            )
        } catch (e: Exception) {
            Toast.makeText(this, R.string.unable_to_read_image, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val DEFAULT_SLOT = 0
    }
}
