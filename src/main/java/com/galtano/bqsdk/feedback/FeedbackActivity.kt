/*
 * Collects a feedback report made of category tags, a description, up to two images and an
 * optional name and email, sends it through FeedbackViewModel, and closes itself after a short
 * success dialog. onCreate sets up the screen and prefills it from a crash-text extra. Submit
 * captures the tags and description into fields, then opens an information dialog whose Send or
 * Skip button either uploads the images first or submits straight away. The selectedImages list is
 * shared by the picker, the remove buttons, the previews and the upload step. feedbackType and
 * feedbackDescription must be captured before either dialog button reads them.
 */
package com.galtano.bqsdk.feedback

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.galtano.bqsdk.R
import com.galtano.bqsdk.databinding.BgsdkActivityFeedbackBinding
import com.galtano.bqsdk.databinding.BgsdkDialogInformationBinding
import com.galtano.bqsdk.network.NetworkDataSetting
import com.galtano.bqsdk.share.SharePreferenceManager
import com.google.android.material.textfield.TextInputLayout

class FeedbackActivity : AppCompatActivity() {


    lateinit var binding: BgsdkActivityFeedbackBinding
    /**
     * Reassigned to a fresh binding each time the information dialog opens. The email and name
     * watchers read it, so it must not be touched before the first dialog is built.
     */
    lateinit var dialogBinding: BgsdkDialogInformationBinding
    private lateinit var feedbackViewModel: FeedbackViewModel
    private var informationDialog: AlertDialog? = null
    private var successDialog: AlertDialog? = null
    /**
     * Ordered list whose index 0 feeds the first preview and index 1 the second; the picker and
     * add button keep it at no more than maxImages entries.
     */
    private val selectedImages = mutableListOf<Uri>()
    private val maxImages = 2
    /**
     * Registered in a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires.
     */
    private val pickImages = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { uris: List<Uri>? ->
        uris?.let {
            // Only fills the free slots. For example, with one image held and three picked,
            // remaining is 1, so only the first picked URI is kept; with two held, take(0) adds
            // nothing. A null result leaves the list unchanged.
            val remaining = maxImages - selectedImages.size
            selectedImages.addAll(it.take(remaining))
            updateImageViews()
        }
    }


    /**
     * Captured when Submit is tapped and read later by the dialog buttons and the upload
     * callbacks.
     */
    private var feedbackType: String = ""
    private var feedbackDescription: String = ""
    private var feedbackImageUrl: List<String> = emptyList()
    private var feedbackFullname: String = ""
    private var feedbackEmail: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Draws under the system bars and hides the navigation bar; a swipe brings it back only
        // transiently.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        val bundle = intent.getStringExtra("bqqsk_crash_bug")
        feedbackViewModel = FeedbackViewModel(
            NetworkDataSetting.getInstance(this),
            contentResolver
        )
        binding = BgsdkActivityFeedbackBinding.inflate(layoutInflater)
        Log.d("FeedbackActivity", "onCreate: $bundle")
        // The text watcher is attached later, so setText here does not fire it; the button must
        // therefore be enabled by hand for prefilled crash text.
        if (!bundle.isNullOrEmpty()) {
            binding.crashes.isSelected = true
            binding.etFeedbackDesription.setText(bundle)
            binding.btnSubmit.isEnabled = true
        }

        setContentView(binding.root)


        setupClickListeners()

        // Submit Button Logic
        binding.etFeedbackDesription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A description of only whitespace counts as blank and keeps Submit disabled.
                binding.btnSubmit.isEnabled = !s.isNullOrBlank()
            }
            override fun afterTextChanged(s: Editable?) {}
        })


        binding.btnClose.setOnClickListener { finish() }
        binding.btnAddImage.setOnClickListener {
            if (selectedImages.size < maxImages) {
                val mime = "image/*"
                pickImages.launch(mime)
            }
        }
        // With two images, the second moves into slot 0 and slot 1 is dropped, so one image
        // remains and is shown in the first preview. With one image, the list is cleared.
        binding.removeImage1.setOnClickListener {
            if (selectedImages.size > 1) {
                selectedImages[0] = selectedImages[1]
                selectedImages.removeAt(1)
                binding.viewImage2.visibility = View.GONE
            } else {
                binding.viewImage1.visibility = View.GONE
                selectedImages.clear()
            }
            updateImageViews()
        }


        // Removes the second image only if it exists; the view is hidden either way, and
        // updateImageViews re-syncs both slots.
        binding.removeImage2.setOnClickListener {
            if (selectedImages.size > 1) {
                selectedImages.removeAt(1)
            }
            binding.viewImage2.visibility = View.GONE
            updateImageViews()
        }


        binding.btnSubmit.setOnClickListener {
            // Tags are joined in a fixed order, for example "Is not working, Others" when those
            // two are selected; with none selected the type is an empty string.
            feedbackType = getSelectedTags()
            feedbackDescription = binding.etFeedbackDesription.text.toString()
            showInformationDialog(selectedImages)
        }
    }

    private fun getSelectedTags(): String {
        val tags = mutableListOf<String>()
        if (binding.notwork.isSelected) tags.add("Is not working")
        if (binding.crashes.isSelected) tags.add("Crashes & Bugs")
        if (binding.respond.isSelected) tags.add("Is not respond")
        if (binding.others.isSelected) tags.add("Others")
        return tags.joinToString(", ") // Convert list to a comma-separated string
    }

    private fun isFieldNotEmpty(editable: Editable?): Boolean {
        return !editable.isNullOrEmpty()
    }
    private fun isValidEmail(email: CharSequence?): Boolean {
        // Null or empty input is rejected before matching, and the whole text must match
        // Patterns.EMAIL_ADDRESS, not just part of it.
        return !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
    private fun setStrokeColor(editText: TextInputLayout, colorRes: Int) {
        val color = ContextCompat.getColor(this, colorRes)
        editText.setBoxStrokeColor(color)
    }

    private fun addEmailValidationWatcher(editTextEmail: EditText) {
        val emailWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Send needs both a valid email and a non-empty name. Both are evaluated on each email
            // or name change.
            override fun afterTextChanged(s: Editable?) {
                val emailText = s.toString()

                // The name comes from the current dialogBinding, which is valid because this
                // watcher is attached only after showInformationDialog inflates that binding.
                val isNameValid = isFieldNotEmpty(dialogBinding.etName.text)
                val isFormValid = isValidEmail(emailText) && isNameValid

                // Enable/disable the Send button based on form validity
                dialogBinding.btnSend.isEnabled = isFormValid
                // The text color follows the enabled state. The border below turns to the error
                // color only for non-empty, invalid text, so an empty email field keeps the
                // primary color.
                dialogBinding.btnSend.setTextColor(
                    ContextCompat.getColor(
                        this@FeedbackActivity,
                        if (isFormValid) R.color.feedback_neutral_09 else R.color.feedback_neutral_03
                    )
                )

                // Update border color based on email validity
                setStrokeColor(
                    dialogBinding.edittxtEmail,
                    if (!isValidEmail(emailText) && emailText.isNotEmpty()) R.color.feedback_error_01
                    else R.color.feedback_primary_01
                )
            }
        }
        editTextEmail.addTextChangedListener(emailWatcher)
        dialogBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs the email logic with the current email text, so a name change re-checks the
                // form without the email being edited.
                emailWatcher.afterTextChanged(editTextEmail.text)
            }
        })
    }

    /**
     * Each tag toggles on its own, so any number of tags can be selected at once.
     */
    private fun setupClickListeners() {
        binding.notwork.setOnClickListener { toggleSelection(it as RelativeLayout) }
        binding.crashes.setOnClickListener { toggleSelection(it as RelativeLayout) }
        binding.respond.setOnClickListener { toggleSelection(it as RelativeLayout) }
        binding.others.setOnClickListener { toggleSelection(it as RelativeLayout) }
    }

    private fun toggleSelection(layout: RelativeLayout) {
        val isSelected = !layout.isSelected
        layout.isSelected = isSelected
    }

    /**
     * Receives the same list object as the selectedImages field. Any earlier dialog is dismissed,
     * and a new binding is inflated so that the watchers and listeners attach to fresh views.
     */
    private fun showInformationDialog(selectedImages: MutableList<Uri>) {

        informationDialog?.dismiss()
        dialogBinding = BgsdkDialogInformationBinding.inflate(layoutInflater)


        val builder = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
        val dialog = builder.create()
        // Set background for the window
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_feedback_rounded_button_dialog)

        informationDialog = dialog
        addEmailValidationWatcher(dialogBinding.etEmail)
        // Handle Send Button
        dialogBinding.btnSend.setOnClickListener {


            feedbackFullname = dialogBinding.etName.text.toString()
            feedbackEmail = dialogBinding.etEmail.text.toString()
            informationDialog?.dismiss()
            // With images, the success dialog is shown from the upload callbacks after every
            // upload reports back. Without images, it is shown right after setFeedback returns.
            if (selectedImages.isNotEmpty()) {
                uploadImagesAndSubmitFeedback(selectedImages, feedbackFullname, feedbackEmail)
            } else {
                // Submit without images
                feedbackViewModel.setFeedback(
                    feedbackFullname,
                    feedbackEmail,
                    feedbackType,
                    feedbackDescription,
                    emptyList(),
                    SharePreferenceManager.getInstance(this).appPackage,
                    SharePreferenceManager.getInstance(this).appVersion,
                    SharePreferenceManager.getInstance(this).appPackage,
                    SharePreferenceManager.getInstance(this).firebaseId
                )

                showSuccessDialog()
            }
        }

        // Skip submits with an empty name and email, whatever has been typed into the fields.
        dialogBinding.btnSkip.setOnClickListener {
            informationDialog?.dismiss()
            if (selectedImages.isNotEmpty()) {
                uploadImagesAndSubmitFeedback(selectedImages, "", "")
            } else {
                // Submit without images
                feedbackViewModel.setFeedback(
                    "",
                    "",
                    feedbackType,
                    feedbackDescription,
                    emptyList(),
                    SharePreferenceManager.getInstance(this).appPackage,
                    SharePreferenceManager.getInstance(this).appVersion,
                    SharePreferenceManager.getInstance(this).appPackage,
                    SharePreferenceManager.getInstance(this).firebaseId
                )

                showSuccessDialog()
            }

        }

        // Ensure dialog only shows if activity is not destroyed
        if (!isFinishing && !isDestroyed) {
            informationDialog?.show()
        }
    }

    /**
     * The dialog cannot be cancelled and closes itself along with the activity after 2000 ms. If
     * the activity is already finishing or destroyed, nothing is shown and no delayed finish is
     * scheduled.
     */
    private fun showSuccessDialog() {
        successDialog?.dismiss()
        val builder = AlertDialog.Builder(this)
            .setView(R.layout.bgsdk_dialog_feedback_successfully)
            .setCancelable(false)

        val dialog = builder.create()
        // Set background for the window
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_feedback_rounded_button_dialog)

        successDialog = dialog

        if (!isFinishing && !isDestroyed) {
            successDialog?.show()
            // The posted callback re-checks the activity state, because the user may have left the
            // screen during the delay.
            Handler(Looper.getMainLooper()).postDelayed({
                // Additional check before dismissing and finishing
                if (!isFinishing && !isDestroyed) {
                    successDialog?.dismiss()
                    finish()
                }
            }, 2000)
        }
    }

    private fun submitFeedbackWithUrls(fullname: String, email: String, imageUrls: List<String>) {
        feedbackViewModel.setFeedback(
            fullname,
            email,
            feedbackType,
            feedbackDescription,
            imageUrls,
            SharePreferenceManager.getInstance(this).appPackage,
            SharePreferenceManager.getInstance(this).appVersion,
            SharePreferenceManager.getInstance(this).appPackage,
            SharePreferenceManager.getInstance(this).firebaseId
        )
    }

    /**
     * Starts one upload per URI and counts the results. Feedback is submitted once, when successes
     * plus failures equal totalImages. For example, with two images, one success and one failure,
     * the second callback submits with one URL; if both fail, it submits with an empty list. URLs
     * are added in the order the uploads complete, and submission relies on each upload calling
     * back once.
     */
    private fun uploadImagesAndSubmitFeedback(selectedImages: MutableList<Uri>, fullname: String, email: String) {
        val imageUrls = mutableListOf<String>()
        val totalImages = selectedImages.size
        var successfulUploads = 0
        var failedUploads = 0

        // The empty case submits right away, because with no uploads no callback would ever reach
        // the total.
        if (totalImages == 0) {
            submitFeedbackWithUrls(fullname, email, emptyList())
            showSuccessDialog()
            return
        }

        selectedImages.forEach { imageUri ->
            feedbackViewModel.uploadFeedbackImage(
                uri = imageUri,
                onSuccess = { url ->
                    imageUrls.add(url)
                    successfulUploads++
                    // Check if all uploads are attempted (success or failure)
                    if (successfulUploads + failedUploads == totalImages) {
                        submitFeedbackWithUrls(fullname, email, imageUrls)
                        showSuccessDialog()
                    }
                },
                onError = { e ->
                    // Log the failed upload
                    Log.e("FeedbackActivity", "Image upload failed for $imageUri: ${e.message}")
                    failedUploads++
                    if (successfulUploads + failedUploads == totalImages) {
                        // Proceed with feedback submission even if some uploads failed
                        submitFeedbackWithUrls(fullname, email, imageUrls)
                        showSuccessDialog()
                    }
                }
            )
        }
    }


    /**
     * Visibility and previews come only from the list size. Passing null clears a preview, so a
     * removed image does not linger in its slot.
     */
    private fun updateImageViews() {
        // Show/hide image1 and bind preview
        binding.viewImage1.visibility = if (selectedImages.isNotEmpty()) View.VISIBLE else View.GONE
        if (selectedImages.isNotEmpty()) {
            binding.imagePreview1.setImageURI(selectedImages[0])
        } else {
            binding.imagePreview1.setImageURI(null)
        }

        // Show/hide image2 and bind preview
        binding.viewImage2.visibility = if (selectedImages.size > 1) View.VISIBLE else View.GONE
        if (selectedImages.size > 1) {
            binding.imagePreview2.setImageURI(selectedImages[1])
        } else {
            binding.imagePreview2.setImageURI(null)
        }

    }

    /**
     * Dismisses both dialogs and drops the references so that no dialog window outlives the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        informationDialog?.dismiss()
        informationDialog = null
        successDialog?.dismiss()
        successDialog = null
    }
}
