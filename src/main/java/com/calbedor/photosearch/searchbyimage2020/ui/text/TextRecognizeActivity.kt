/*
 * Shows a photo whose path arrives in the "image_file_path" extra, runs text recognition on it
 * through TextRecognizeViewModel, and lets the user copy, search, share or translate the result.
 * onCreate wires buttons that either write to the view model's savedStateHandle or call recognize
 * and translate. Four LiveData observers send every change into updateUi, which recomputes each
 * view's visibility and text from the current values. The "source_override" entry, read through
 * isSourceOverride(), switches between plain-text and translate mode, and selectedText follows
 * that mode. Recognition starts once per view model, guarded by its started flag.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.text

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.z0_2
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.ui.SearchByTextActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityTextRecognizeBinding
import dialog.createDialogBuilder
import io.reactivex.disposables.CompositeDisposable
import language.languageDisplayName
import ocr.OcrResult
import ocr.OcrState
import ocr.TextRecognizeViewModel
import java.io.File
import java.util.Locale
import u4.ImagePreviewDialog

@AndroidEntryPoint
class TextRecognizeActivity : Hilt_TextRecognizeActivity() {

  private lateinit var binding : ActivityTextRecognizeBinding

  private var progressDialog : AppCompatDialog? = null

  /**
   * viewModels keeps one instance across configuration changes, which is what lets the started
   * flag below skip a second recognition after rotation.
   */
  private val viewModel by viewModels<TextRecognizeViewModel>()

  private val disposables = CompositeDisposable()

  private val photoPickerLauncher = registerForActivityResult(z0_2(1)) {
  }

  override fun onCreate(savedInstanceState : Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityTextRecognizeBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Asks for light status bar icons.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false

    // A missing extra, or a path that is not a regular file, ends the screen before any listener
    // or observer is set up.
    val imagePath = intent.getStringExtra("image_file_path") ?: return finish()

    if (!File(imagePath).isFile) {
      return finish()
    }

    binding.textPhoto.bitmap = android.graphics.BitmapFactory.decodeFile(imagePath)
    // Used by Retry and the script picker. It posts the reading state before calling recognize so
    // the loading row shows at once; first launch repeats the same two steps at the end of
    // onCreate.
    fun readPhoto() {
      viewModel.state.value = OcrState(R.string.v2_ocr_reading)
      viewModel.recognize(imagePath)
    }
    binding.apply {
      btnBack.setOnClickListener {
        onBackPressed()
      }
      btnAnotherPhoto.setOnClickListener {
        onBackPressed()
      }
      btnExpand.setOnClickListener {
        ImagePreviewDialog(this@TextRecognizeActivity, imagePath).show()
      }

      textPhoto.onToggle = {
        viewModel.toggle(it)
      }

      btnCopy.setOnClickListener {
        // Copies selectedText, so in translate mode the translation is copied rather than the
        // recognized text.
        getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(null, selectedText))
        Toast.makeText(this@TextRecognizeActivity, R.string.copied, Toast.LENGTH_SHORT).show()
      }

      btnRetry.setOnClickListener {
        readPhoto()
      }

      // SearchByTextActivity receives the text under its own canonical class name as the extra
      // key.
      btnSearch.setOnClickListener {
        startActivity(
          Intent(this@TextRecognizeActivity, SearchByTextActivity::class.java)
            .putExtra(SearchByTextActivity::class.java.canonicalName, selectedText)
        )
      }

      btnSource.setOnClickListener {
        showLanguagePicker(true)
      }

      btnTarget.setOnClickListener {
        showLanguagePicker(false)
      }

      btnText.setOnClickListener {
        // updateUi is called directly so the tabs redraw from isSourceOverride() right after the
        // entry is removed.
        viewModel.savedStateHandle.remove<String>("source_override")
        updateUi()
      }

      btnTranslate.setOnClickListener {
        // A null entry stands for the automatic source and is written only outside translate mode,
        // so a source language already chosen is kept.
        if (!viewModel.isSourceOverride())
          viewModel.savedStateHandle["source_override"] = null
        viewModel.translate()
      }

      btnShare.setOnClickListener {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, selectedText)
        startActivity(Intent.createChooser(send, getString(R.string.share)))
      }

      btnScript.setOnClickListener {
        // The five scripts that getScriptName names, by their OCR language code.
        val scripts = listOf("en", "zh", "ja", "ko", "hi")
        createDialogBuilder(this@TextRecognizeActivity).apply {
          // The current OCR language's position is preselected. Picking a row stores that code
          // under "ocr_language" and reruns recognition on the same photo.
          setSingleChoiceItems(
            scripts.map { getScriptName(it) }.toTypedArray<CharSequence>(),
            scripts.indexOf(viewModel.getOcrLanguage())
          ) { dialog, which ->
            dialog.dismiss()
            viewModel.savedStateHandle["ocr_language"] = scripts[which]
            readPhoto()
          }
          setNegativeButton(R.string.cancel, null)
        }.show()
      }

      btnRetryTranslation.setOnClickListener {
        viewModel.translate()
      }
    }

    // These are registered before the started check, so a recreated activity still redraws from
    // the view model's retained values.
    viewModel.processing.observe(this) {
      updateUi()
    }
    viewModel.items.observe(this) {
      updateUi()
    }
    viewModel.state.observe(this) {
      updateUi()
    }
    viewModel.result.observe(this) {
      updateUi()
    }

    // On recreation the view model already holds or is producing a result, so recognition is not
    // started again.
    if (viewModel.started)
      return
    viewModel.started = true

    viewModel.state.value = OcrState(R.string.v2_ocr_reading)

    viewModel.recognize(imagePath)
  }

  /**
   * In translate mode this is the translated text, or empty while no result exists. Otherwise it
   * is the view model's source text.
   */
  private val selectedText
    get() =
      if (viewModel.isSourceOverride()) viewModel.result.value?.text.orEmpty()
      else viewModel.getSourceText()

  private fun showLanguagePicker(isSource : Boolean) {
    val codes = TextRecognizeViewModel.languages
    val languages = buildList {
      if (isSource)
        add(getString(R.string.v2_auto_language))
      addAll(codes.map { getLocalizedLanguageName(it) })
    }
    val current =
      if (isSource) viewModel.savedStateHandle.get<String>("source_override") else viewModel.getTargetLanguage()
    val offset = if (isSource) 1 else 0
    // The source list has an extra automatic row in front, so codes shift by one. With codes [a,
    // b, c], a stored "b" selects row 2, and a null override gives indexOf -1 + 1 = 0, the
    // automatic row.
    val index = codes.indexOf(current) + offset
    createDialogBuilder(this).apply {
      setTitle(if (isSource) R.string.v2_source_language else R.string.v2_target_language)
      setSingleChoiceItems(languages.toTypedArray<CharSequence>(), index) { dialog, which ->
        dialog.dismiss()
        // which is the row index as shown, so for the source picker it is one greater than the
        // code's index in codes.
        viewModel.onLanguageSelected(isSource, codes, which)
      }
      setNegativeButton(R.string.cancel, null)
    }.show()
  }

  private fun getLocalizedLanguageName(code : String) : String =
    languageDisplayName(code, resources.configuration.locales[0])

  private fun updateUi() {
    // Nothing is drawn until a recognition state exists.
    val ocr = viewModel.state.value ?: return
    val error = ocr.showRetry
    val error2 = ocr.titleRes
    val progress = ocr.detailRes
    val translation = viewModel.result.value ?: OcrResult()
    val translationProgress = translation.titleRes
    val translationMessage = translation.messageRes
    val empty = viewModel.items.value.orEmpty().isEmpty()
    // Translate mode with a translation message (for example an error) replaces the action bar
    // with the retry-translation controls.
    val busy = viewModel.isSourceOverride() && translationMessage != null
    // Recognition finished without an error but found no text
    val nothingFound = error2 == 0 && progress == null && !error && empty

    // A non-zero titleRes means recognition is still running. For example, the reading state shows
    // the loading row and disables textPhoto and btnScript. A finished state with titleRes 0, no
    // detailRes, showRetry false and no items gives nothingFound, which shows the empty message
    // and "another photo" but hides Retry.
    binding.ocrLoading.visibility = if (error2 != 0) View.VISIBLE else View.GONE
    if (error2 != 0) {
      binding.ocrProgress.setText(error2)
    }
    binding.ocrMessage.visibility = if (progress != null || nothingFound) View.VISIBLE else View.GONE
    binding.ocrMessage.text = if (progress != null) {
      getString(progress)
    } else {
      getString(R.string.v2_ocr_empty)
    }
    binding.btnRetry.visibility = if (progress != null || error) View.VISIBLE else View.GONE
    binding.btnAnotherPhoto.visibility = if (nothingFound || progress != null) View.VISIBLE else View.GONE
    binding.content.visibility = if (!empty) View.VISIBLE else View.GONE
    // The action bar is shown only when there are recognized lines and no translation message is
    // pending.
    binding.actionBar.visibility = if (empty || busy) View.GONE else View.VISIBLE
    binding.errorActions.visibility =
      if (nothingFound || progress != null || error || busy) View.VISIBLE else View.GONE
    binding.textPhoto.isEnabled = error2 == 0
    binding.textPhoto.lines = viewModel.items.value.orEmpty()
    binding.btnScript.isEnabled = error2 == 0
    binding.btnScript.text =
      getString(R.string.v2_ocr_language_value, getScriptName(viewModel.getOcrLanguage()))
    binding.btnText.isSelected = !viewModel.isSourceOverride()
    binding.btnText.setTextColor(
      getColor(if (binding.btnText.isSelected) R.color.v2_orange else R.color.v2_secondary)
    )
    binding.btnTranslate.isSelected = viewModel.isSourceOverride()
    binding.btnTranslate.setTextColor(
      getColor(if (binding.btnTranslate.isSelected) R.color.v2_orange else R.color.v2_secondary)
    )
    binding.languages.visibility = if (viewModel.isSourceOverride()) View.VISIBLE else View.GONE
    // A null sourceLanguage in the result is shown as the automatic label.
    binding.btnSource.text =
      translation.sourceLanguage?.let { getLocalizedLanguageName(it) }
          ?: getString(R.string.v2_auto_language)
    binding.btnTarget.text = getLocalizedLanguageName(viewModel.getTargetLanguage())
    binding.btnSource.contentDescription =
      "${getString(R.string.v2_source_language)}: ${binding.btnSource.text}"
    binding.btnTarget.contentDescription =
      "${getString(R.string.v2_target_language)}: ${binding.btnTarget.text}"
    // Translation progress appears only in translate mode, even if a progress title remains from
    // an earlier translation.
    binding.translationProgress.visibility =
      if (viewModel.isSourceOverride() && translationProgress != 0) View.VISIBLE else View.GONE
    if (translationProgress != 0) {
      binding.translationProgressText.setText(translationProgress)
    }
    binding.btnRetryTranslation.visibility = if (busy) View.VISIBLE else View.GONE

    // Translate mode shows the message text when there is one, otherwise the translation. Text
    // mode shows the selected source text, or a prompt to select text when it is blank.
    val text = if (viewModel.isSourceOverride()) {
      if (translationMessage != null) {
        getString(translationMessage) ?: translation.text
      } else {
        translation.text
      }
    } else {
      viewModel.getSourceText().takeIf { it.isNotBlank() } ?: getString(R.string.v2_ocr_select_text)
    }
    binding.output.text = text

    // Copy, search and share are disabled and dimmed to 0.45 alpha whenever there is nothing to
    // act on.
    val disabled = selectedText.isBlank()
    listOf(binding.btnCopy, binding.btnSearch, binding.btnShare).forEach {
      it.isEnabled = !disabled
      it.alpha = if (disabled) 0.45f else 1f
    }
  }

  private fun getScriptName(code : String) : String {
    // getValue throws for any code outside these five, so getOcrLanguage() must return one of them
    // or updateUi fails.
    val script = mapOf("en" to "Latn", "zh" to "Hans", "ja" to "Jpan", "ko" to "Kore", "hi" to "Deva").getValue(code)
    // The undetermined language carries only the script, so the name comes out in the device
    // locale, for example "Latn" as "Latin" under English.
    return Locale.Builder().setLanguage("und").setScript(script).build()
        .getDisplayScript(resources.configuration.locales[0])
  }

  override fun onDestroy() {
    // The dialog is dismissed and subscriptions are cleared before the activity's own teardown.
    progressDialog?.dismiss()
    disposables.clear()
    super.onDestroy()
  }

  companion object {
    const val NO_FLAG = 0
  }
}
