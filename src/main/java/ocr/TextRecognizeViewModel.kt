/*
 * Decodes a photo file on the io scheduler, finds its text lines and publishes them through items,
 * with processing and state reporting progress. toggle flips one line's selection, and
 * getSourceText joins the selected lines. Translation reads the source and target languages from
 * the SavedStateHandle and asks the server with a system instruction naming both languages, then
 * the text. It publishes a "translating" result first, then the translation or a failure message.
 * Both background jobs go into one CompositeDisposable that onCleared clears.
 */
package ocr

import android.app.Application
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.data.plantq.PlantQService
import com.calbedor.photosearch.searchbyimage2020.data.plantq.TranslationMessage
import com.calbedor.photosearch.searchbyimage2020.data.plantq.TranslationRequest
import d5.TextLine
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.Locale

/**
 * Reads the text lines of a photo (TextLineFinder) and translates the selected text through
 * PlantQService.translate. Choosing a language switches to translation: "source_override" then
 * holds the chosen source language (null for auto) and "target_language" the target.
 */
class TextRecognizeViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    /**
     * One Retrofit service per view model, aimed at the base URL from resources, with Gson
     * decoding the response body.
     */
    private val service: PlantQService = Retrofit.Builder()
        .baseUrl(application.getString(R.string.plant_server_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PlantQService::class.java)
    private val disposables = CompositeDisposable()

    var started = false
    val processing = MutableLiveData(false)
    private val _items = MutableLiveData<List<TextLine>>()
    val items: LiveData<List<TextLine>> = _items
    val state = MutableLiveData<OcrState>()
    private val _result = MutableLiveData<OcrResult>()
    val result: LiveData<OcrResult> = _result

    /**
     * processing turns true at once; decoding and line finding run on the io scheduler, and the
     * outcome is set on the main thread.
     */
    fun recognize(path: String) {
        processing.value = true
        disposables.add(
            Single.fromCallable {
                // decodeFile returns null for a missing or unreadable file, so that case fails
                // with an IOException and ends in the retry state.
                TextLineFinder.find(BitmapFactory.decodeFile(path) ?: throw IOException("Not an image: $path"))
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { lines ->
                        processing.value = false
                        // Replaces the whole list, so selections from an earlier recognition are
                        // dropped.
                        _items.value = lines
                        // Title 0 means no step in progress, and no retry is offered.
                        state.value = OcrState(0)
                    },
                    {
                        processing.value = false
                        // Any failure, decoding or line finding, offers a retry together with the
                        // unreadable-image message.
                        state.value = OcrState(0, showRetry = true, detailRes = R.string.unable_to_read_image)
                    },
                )
        )
    }

    /** Selects or deselects the line at [index]. */
    fun toggle(index: Int) {
        // Builds a new list so observers receive a new value. With three lines and index 1, only
        // the second flips; an index outside the list changes nothing.
        _items.value = _items.value.orEmpty().mapIndexed { i, line -> if (i == index) line.copy(selected = !line.selected) else line }
    }

    /**
     * Tests whether the key is present, not whether it holds a value, so a null source stored for
     * "auto" still counts.
     */
    fun isSourceOverride(): Boolean = savedStateHandle.contains(KEY_SOURCE)

    /** The text of the selected lines, one per line. */
    fun getSourceText(): String =
        _items.value.orEmpty().filter { it.selected }.joinToString("\n") { it.text }

    /**
     * Stored target, else the device language if it is in languages, else "en": a device in "fr"
     * gives "fr", one in "it" gives "en".
     */
    fun getTargetLanguage(): String =
        savedStateHandle.get<String>(KEY_TARGET)
            ?: Locale.getDefault().language.takeIf { it in languages } ?: "en"

    /**
     * "en" while nothing is stored under the OCR key.
     */
    fun getOcrLanguage(): String = savedStateHandle.get<String>(KEY_OCR) ?: "en"

    /**
     * [which] is the picked row: for the source it counts the "auto" row first (row 0 = auto).
     * Any choice turns translation on and translates again.
     */
    fun onLanguageSelected(isSource: Boolean, codes: List<String>, which: Int) {
        // Source rows are shifted by the "auto" row: which 0 gives getOrNull(-1), that is null
        // (auto), and which 3 gives codes[2].
        if (isSource) {
            savedStateHandle[KEY_SOURCE] = codes.getOrNull(which - 1)
        } else {
            // Target rows have no "auto" row, so which indexes codes directly; a row past the end
            // throws.
            savedStateHandle[KEY_TARGET] = codes[which]
            // Stores auto as the source when none was chosen, which makes isSourceOverride true
            // from then on.
            if (!isSourceOverride()) savedStateHandle[KEY_SOURCE] = null
        }
        // Every choice translates again at once with the new pair.
        translate()
    }

    fun translate() {
        // Null means the server is asked to detect the language.
        val source = savedStateHandle.get<String>(KEY_SOURCE)
        val target = getTargetLanguage()
        val text = getSourceText()
        // The placeholder carries the source so the screen can show it while waiting.
        _result.value = OcrResult(titleRes = R.string.v2_translating, sourceLanguage = source)
        disposables.add(
            Single.fromCallable {
                // Language tags become English names, e.g. "ja" gives "Japanese"; with no source
                // the prompt says "the detected language".
                val from = source?.let { Locale.forLanguageTag(it).getDisplayLanguage(Locale.ENGLISH) } ?: "the detected language"
                val request = TranslationRequest(
                    listOf(
                        TranslationMessage(
                            "system",
                            "Translate the user's text from " + from + " to " +
                                Locale.forLanguageTag(target).getDisplayLanguage(Locale.ENGLISH) +
                                ". Answer with the translation only."
                        ),
                        TranslationMessage("user", text),
                    )
                )
                // A blocking call is fine here because the callable runs on the io scheduler. A
                // missing body turns into an IOException, and so into the failure result.
                val response = service.translate(request).execute()
                (response.body() ?: throw IOException("Translation answered " + response.code())).translation()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _result.value = OcrResult(text = it, sourceLanguage = source) },
                    { _result.value = OcrResult(messageRes = R.string.v2_translation_failed, sourceLanguage = source) },
                )
        )
    }

    /**
     * Disposing pending jobs keeps their callbacks from setting LiveData after the model is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        private const val KEY_SOURCE = "source_override"
        private const val KEY_TARGET = "target_language"
        private const val KEY_OCR = "ocr_language"
        /**
         * The languages a device default may become the target from.
         */
        val languages = listOf("en", "zh", "ja", "ko", "hi", "es", "fr", "de", "pt", "ru", "ar", "vi")
    }
}
