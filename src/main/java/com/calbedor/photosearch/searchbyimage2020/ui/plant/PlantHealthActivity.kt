/*
 * Shows the result of a plant-health diagnosis. It reads a DiagnosisResult as JSON from saved
 * state or the intent, normalizes its status and loads the photos with Glide. It then builds the
 * result views into binding.content according to that status. The chosen follow-up answers live in
 * the answers map, which is saved with the result JSON in onSaveInstanceState and read back in
 * onCreate, so a recreated screen shows the same selected chips. renderResult clears the content
 * and the photo boxes before building, so it can run again without duplicating views;
 * addHypothesisRow, addActionButton and applySafetyChip are the helpers it uses.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.plant

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import io.reactivex.disposables.CompositeDisposable
import com.galtano.bqsdk.activity.IndexedClickListener
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.data.plantq.DiagnosisResult
import com.calbedor.photosearch.searchbyimage2020.data.plantq.Hypothesis
import com.calbedor.photosearch.searchbyimage2020.data.plantq.PlantHealthRequests
import com.calbedor.photosearch.searchbyimage2020.data.plantq.PlantQService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.NumberFormat
import javax.inject.Inject
import jh.ActionCallback
import s4.UrlNormalizer
import uc.ResultBinding
import z4.ActionClickListener
import z4.AnswerChipListener
import z4.CallbackClickListener
import z4.PlantResultAction
import z4.PlantViews

/**
 * Result screen of a plant-health diagnosis.
 */
@AndroidEntryPoint
class PlantHealthActivity : Hilt_PlantHealthActivity() {

  @Inject lateinit var plantQService: PlantQService

  companion object {
    /**
     * Used as the zero resource id for the empty compound-drawable slots, as the lower bound for
     * repeatDays, and as the first argument to CallbackClickListener.
     */
    const val DEFAULT_VALUE = 0
  }

  lateinit var binding: ResultBinding
  /**
   * Set only after a successful parse in onCreate, so the finish() path leaves it uninitialized,
   * which is why onSaveInstanceState checks isInitialized.
   */
  lateinit var current: DiagnosisResult
  var botanicalName: String? = null
  /**
   * A blank value makes the main photo load from the local image file instead of a URL.
   */
  var uploadedUrl: String = ""
  /**
   * Maps a question's key to the value of its selected option; renderResult compares against it to
   * mark chips as checked.
   */
  val answers = HashMap<String, String>()
  val subscriptions = CompositeDisposable()
  var isResultLoaded = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Saved state comes before the intent extra so a recreated screen keeps its current result. A
    // missing string or malformed JSON both end up as null, and the screen then closes.
    val result = runCatching {
      Gson().fromJson(
        savedInstanceState?.getString("result")
          ?: intent.getStringExtra("plant_result_json"),
        DiagnosisResult::class.java,
      )
    }.getOrNull()
    if (result == null) {
      finish()
      return
    }
    // renderResult's when only matches the literal statuses "diagnosed", "healthy", "not_a_plant"
    // and "unusable". Any other status renders just the follow-up questions and the disclaimer.
    current = result.copy(status = PlantHealthRequests.canonicalStatus(result))
    // Entries whose value is not a String are skipped when the answers map is rebuilt.
    savedInstanceState?.getBundle("answers")?.let { bundle ->
      bundle.keySet().forEach { key ->
        bundle.getString(key)?.let { value -> answers[key] = value }
      }
    }
    botanicalName = intent.getStringExtra("botanical")
    uploadedUrl = UrlNormalizer.normalizeUrl(
      intent.getStringExtra("plant_uploaded_url")
    )
    binding = ResultBinding.inflate(layoutInflater)
    setContentView(binding.root)

    val imagePath = intent.getStringExtra("image_file_path")
    // Prefer the uploaded URL; fall back to the local file.
    val source: Any? = uploadedUrl.ifBlank { imagePath?.let { File(it) } }
    Glide.with(this)
      .`as`(Drawable::class.java)
      .load(source)
      .dontTransform()
      .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
      .apply {
        // The local file is added as an error fallback only when a URL is being loaded. When the
        // URL is blank, the source already is that file.
        imagePath?.takeIf { uploadedUrl.isNotBlank() }?.let { localPath ->
          error(Glide.with(this@PlantHealthActivity).`as`(Drawable::class.java).load(File(localPath)).dontTransform())
        }
      }
      .into(binding.photo)
    // Unlike the main photo, this one prefers the local path and uses the URL only when no path
    // extra is present.
    Glide.with(this)
      .`as`(Drawable::class.java)
      .load(
        intent.getStringExtra("whole_path")
          ?.let { java.io.File(it) }
          ?: intent.getStringExtra("whole_url")
      )
      .centerCrop()
      .into(binding.wholePhoto)
    binding.backButton.setOnClickListener(ActionClickListener(this, 0))
    binding.shareButton.setOnClickListener(IndexedClickListener(14, this, imagePath))
    binding.secondaryButton.setOnClickListener(ActionClickListener(this, 1))
    binding.primaryButton.setOnClickListener(ActionClickListener(this, 2))
    renderResult(current)
  }

  override fun onDestroy() {
    subscriptions.clear()
    super.onDestroy()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // The answers bundle is written every time, even when empty, and onCreate reads it back under
    // the same "answers" key.
    if (this::current.isInitialized) {
      outState.putString("result", Gson().toJson(current))
    }
    val answersBundle = Bundle()
    answers.forEach { (key, value) -> answersBundle.putString(key, value) }
    outState.putBundle("answers", answersBundle)
    super.onSaveInstanceState(outState)
  }

  fun renderResult(result: DiagnosisResult) {
    val content = binding.content
    content.removeAllViews()
    // Boxes are reset first so that statuses other than "diagnosed" show no overlay left over from
    // an earlier render.
    binding.photo.boxes = emptyList()
    when (result.status) {
      "diagnosed" -> {
        PlantViews.addTitle(content, getString(R.string.plant_problem), 20f, R.color.v2_title, true)
        PlantViews.addBody(
          content,
          result.plantContext ?: botanicalName,
          13f, R.color.v2_secondary,
        )
        // Highlight every problem area on the photo.
        binding.photo.boxes = result.hypotheses.orEmpty().mapNotNull { it.boundingBox }
        // With no hypotheses this returns from renderResult itself, not just this branch, so the
        // follow-up questions and the disclaimer are skipped as well.
        val firstHypothesis = result.hypotheses.orEmpty().firstOrNull() ?: return
        addHypothesisRow(content, firstHypothesis, elevated = true)
        if (!firstHypothesis.treatments.isNullOrEmpty()) {
          PlantViews.addHeader(content, getString(R.string.plant_treatments))
        }
        // Treatments are numbered from one: index 0 with name "Neem oil" gives the title "1. Neem
        // oil".
        firstHypothesis.treatments.orEmpty().forEachIndexed { index, treatment ->
          val row = PlantViews.addRow(content, elevated = false)
          PlantViews.addTitle(
            row, "${index + 1}. ${treatment.name.orEmpty()}", 15f, R.color.v2_title, true
          ).apply {
            // A zero resource id leaves the top, end and bottom drawable slots empty, so only the
            // start icon shows.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
              if (treatment.kind == "chemical") R.drawable.ic_v2_flask else R.drawable.ic_v2_leaf,
              DEFAULT_VALUE,
              DEFAULT_VALUE,
              DEFAULT_VALUE,
            )
            compoundDrawablePadding = PlantViews.dp(this@PlantHealthActivity, 10)
          }
          treatment.steps.orEmpty().forEach { step ->
            PlantViews.addBody(
              row, "• $step", 13f, R.color.v2_secondary
            )
          }
          val chips = PlantViews.chipGroupOf(row)
          val safety = treatment.safety
          applySafetyChip(chips, this, safety?.pets, R.string.plant_pet_safe, R.string.plant_pet_unsafe)
          applySafetyChip(chips, this, safety?.edible, R.string.plant_edible_safe, R.string.plant_edible_unsafe)
          applySafetyChip(chips, this, safety?.indoorUse, R.string.plant_indoor, R.string.plant_outdoor_only)
          // The value is truncated by toInt before the check, so 0.5 adds no chip while 7 adds a
          // repeat chip showing 7.
          treatment.repeatDays?.takeIf { it.toInt() > DEFAULT_VALUE }?.let {
            PlantViews.addChip(chips, getString(R.string.plant_repeat, it.toInt()), R.color.v2_amber)
          }
          treatment.whenNotToUse.orEmpty().forEach { warning ->
            PlantViews.addBody(row, warning, 11f, R.color.v2_muted)
          }
        }
        // The "other" header appears only when there are hypotheses after the first, and drop(1)
        // lists exactly those.
        if (result.hypotheses.orEmpty().size > 1) {
          PlantViews.addHeader(content, getString(R.string.plant_other))
        }
        result.hypotheses.orEmpty().drop(1).forEach {
          addHypothesisRow(content, it, elevated = false)
        }
      }

      "healthy" -> {
        val row = PlantViews.addRow(content, elevated = false)
        PlantViews.addIcon(row, R.drawable.ic_v2_leaf, elevated = true)
        PlantViews.addTitle(row, getString(R.string.plant_healthy), 20f, R.color.v2_green, true)
          .gravity = Gravity.CENTER
        PlantViews.addBody(
          row, getString(R.string.plant_healthy_body)
        ).gravity = Gravity.CENTER
        addActionButton(row, R.string.plant_done, PlantResultAction(this, 0))
      }

      "not_a_plant", "unusable" -> {
        val row = PlantViews.addRow(content, elevated = false)
        PlantViews.addIcon(row, R.drawable.ic_v2_camera, elevated = false)
        PlantViews.addTitle(
          row,
          getString(if (result.status == "not_a_plant") R.string.plant_not_plant else R.string.plant_unclear),
          20f,
          R.color.v2_title,
          true,
        ).gravity = Gravity.CENTER
        // The server's reason for a new photo is shown when it is non-blank; otherwise the stock
        // retake text is used.
        PlantViews.addBody(
          row,
          result.askForPhoto?.why?.takeIf(String::isNotBlank)
            ?: getString(R.string.plant_retake_body),
        ).gravity = Gravity.CENTER
        addActionButton(row, R.string.plant_retake, PlantResultAction(this, 1))
      }
    }
    // A question needs a key or an id to be shown, and key wins when both are set; its header
    // prefers question over text.
    result.followUpQuestions.orEmpty().forEach { question ->
      val key = question.key ?: question.id ?: return@forEach
      PlantViews.addHeader(content, question.question ?: question.text)
      val options = PlantViews.chipGroupOf(content)
      question.options.orEmpty().forEach { token ->
        val option = runCatching {
          when {
            token.isJsonPrimitive -> {
              Pair(token.asString, token.asString)
            }

            else -> token.asJsonObject.let { json ->
              val value = (json["value"] ?: json["id"])?.asString ?: return@forEach
              Pair(
                value,
                (json["label"] ?: json["text"] ?: json["name"])?.asString ?: value,
              )
            }
          }
        }.getOrNull() ?: return@forEach
        // The chip starts checked when the saved answer for this key equals the option's value.
        PlantViews.addChip(
          options,
          option.second,
          R.color.v2_orange,
          answers[key] == option.first,
          AnswerChipListener(this@PlantHealthActivity, key, option),
        )
      }
    }
    // The disclaimer always closes the content unless the diagnosed branch returned early.
    PlantViews.addBody(
      content, getString(R.string.plant_health_disclaimer), 11f, R.color.v2_muted
    )
  }

  fun addHypothesisRow(
    parent: LinearLayout,
    hypothesis: Hypothesis,
    elevated: Boolean,
  ) {
    val row = PlantViews.addRow(parent, elevated)
    // A null, NaN or infinite confidence becomes 0.0 and other values are clamped to 0..1. For
    // example, 0.873 shows as a percent in the current locale (87% in English) and sets the
    // progress bar to 87.
    val confidence = hypothesis.confidence?.takeIf { it.isFinite() }?.coerceIn(0.0, 1.0) ?: 0.0
    PlantViews.addTitle(
      row,
      listOf(hypothesis.displayName ?: hypothesis.name, NumberFormat.getPercentInstance().format(confidence)).joinToString("   "),
      size = if (elevated) 22f else 16f,
      colorRes = R.color.v2_title,
      bold = true,
    )
    // Kind and severity chips appear only on the elevated, top hypothesis row.
    if (elevated) {
      val chips = PlantViews.chipGroupOf(row)
      hypothesis.kind?.let { PlantViews.addChip(chips, it, R.color.v2_muted) }
      hypothesis.severity?.let { PlantViews.addChip(chips, it, R.color.v2_amber) }
    }
    val indicator = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
    indicator.max = 100
    indicator.progress = (confidence * 100).toInt()
    indicator.progressTintList = ColorStateList.valueOf(
      getColor(if (elevated) R.color.v2_orange else R.color.v2_muted)
    )
    row.addView(
      indicator,
      LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        PlantViews.dp(this, 8),
      ).apply { bottomMargin = PlantViews.dp(this@PlantHealthActivity, 8) }
    )
    // Elevated rows get an evidence heading and every evidence item as a bullet; other rows show
    // only the first item, without a bullet.
    if (elevated) {
      PlantViews.addTitle(
        row,
        getString(R.string.plant_evidence),
        size = 13f,
        colorRes = R.color.v2_body,
        bold = true,
      )
    }
    (hypothesis.evidence ?: emptyList())
      .let { if (elevated) it else it.take(1) }
      .forEach { item ->
        PlantViews.addBody(
          row,
          if (elevated) "• $item" else item,
          size = 13f,
        )
      }
  }

  fun addActionButton(
    parent: LinearLayout,
    text: Int,
    onClick: ActionCallback,
  ) {
    // The height is 48dp in pixels, so a density of 2.0 gives 96.
    parent.addView(
      TextView(this).apply {
        setText(text)
        textSize = 15f
        setTextColor(getColor(R.color.v2_white))
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_v2_gradient)
        isFocusable = true
        // Clicks go through CallbackClickListener, which receives DEFAULT_VALUE and the given
        // callback.
        setOnClickListener(
          CallbackClickListener(
            DEFAULT_VALUE,
            onClick,
          )
        )
      },
      LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        (48 * resources.displayMetrics.density).toInt(),
      ),
    )
  }
}

/**
 * Adds a chip only when value is exactly "safe" (green, safeLabel) or "unsafe" (red, unsafeLabel);
 * null or any other value adds nothing. For indoor use, "safe" shows the indoor label and "unsafe"
 * the outdoor-only label.
 */
private fun applySafetyChip(
  parent: ChipGroup,
  activity: PlantHealthActivity,
  value: String?,
  safeLabel: Int,
  unsafeLabel: Int,
) {
  if (value != "safe" && value != "unsafe") {
    return
  }
  PlantViews.addChip(
    parent,
    activity.getString(if (value == "safe") safeLabel else unsafeLabel),
    if (value == "safe") R.color.v2_green else R.color.v2_red,
  )
}
