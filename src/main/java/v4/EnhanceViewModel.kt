/*
 * Turns one local photo into an enhanced or restored copy in a single Rx chain. start records the
 * path and decodes a preview, and the select methods set restore mode and scale. enhance reads
 * both once, then runs upload, editing request and download on io threads, switching to the main
 * thread between stages to post the next phase. Success stores the file and bitmap and returns to
 * phase 0. An error at any stage posts failed with phase 0. onCleared disposes a chain that is
 * still running.
 */
package v4

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.data.photoq.EnhanceRequest
import com.calbedor.photosearch.searchbyimage2020.data.photoq.PhotoQService
import com.calbedor.photosearch.searchbyimage2020.data.photoq.RestoreRequest
import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import repository.ImageSearchRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException

/**
 * Enhance/restore of one photo: the photo is uploaded to the image server, the photo editor
 * (PhotoQService, base URL R.string.photoq_base_url) sharpens it by the chosen scale or restores
 * it, and the answer's image is downloaded to [imageFile] and shown as [result].
 * [state] phases: 0 idle, 1 uploading, 2 working, 3 downloading.
 */
class EnhanceViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * failed tells whether the last run ended in an error.
     */
    data class State(val failed: Boolean, val phase: Int)

    private val service: PhotoQService = Retrofit.Builder()
        .baseUrl(application.getString(R.string.photoq_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PhotoQService::class.java)
    private val disposables = CompositeDisposable()
    private var restore = false
    private var scale = 2

    var imagePath: String? = null
        private set
    /** The enhanced image once it has been downloaded. */
    var imageFile: File? = null
        private set

    private val _hasPreview = MutableLiveData<Bitmap>()
    val hasPreview: LiveData<Bitmap> = _hasPreview
    private val _result = MutableLiveData<Bitmap>()
    val result: LiveData<Bitmap> = _result
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    fun selectRestore(value: Boolean) {
        restore = value
        // Reposting the current value makes observers run again so the screen can refresh its mode
        // display. Before start has run, this posts null.
        _state.value = _state.value
    }

    fun selectScale(value: Int) {
        scale = value
        _state.value = _state.value
    }

    fun selectedScale(): Int = scale

    fun isRestoring(): Boolean = restore

    fun start(path: String) {
        imagePath = path
        _state.value = State(failed = false, phase = 0)
        // A file that cannot be decoded leaves the preview unset instead of posting null.
        BitmapFactory.decodeFile(path)?.let { _hasPreview.value = it }
    }

    fun enhance() {
        val path = imagePath ?: return
        val context = getApplication<Application>()
        // Copied now, so a different mode or scale chosen during a run applies only to the next
        // run.
        val restoring = restore
        val factor = scale
        _state.value = State(failed = false, phase = 1)
        disposables.add(
            Single.fromCallable {
                val source = File(path)
                val part = MultipartBody.Part.createFormData(
                    "file", source.name, source.asRequestBody("image/*".toMediaType())
                )
                // The upload runs inside this io-thread callable. A failed upload makes
                // blockingGet throw, and a null fileDownloadUri fails the Single because
                // fromCallable rejects null; either way the error handler runs.
                ImageSearchRepository(context).uploadImage(part).blockingGet().fileDownloadUri
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { _state.value = State(failed = false, phase = 2) }
                .observeOn(Schedulers.io())
                .map { url ->
                    val call = if (restoring) service.restore(RestoreRequest(url))
                    else service.enhance(EnhanceRequest(url, factor))
                    val response = call.execute()
                    val body = response.body()
                    // The reply must be a success with a body of the form {"data":{"url":...}}.
                    // Any other shape throws from the Gson accessors and likewise fails the run.
                    if (!response.isSuccessful || body == null) {
                        throw IOException("Photo editor answered " + response.code())
                    }
                    JsonParser.parseString(body.string()).asJsonObject
                        .getAsJsonObject("data").get("url").asString
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { _state.value = State(failed = false, phase = 3) }
                .observeOn(Schedulers.io())
                .map { url ->
                    val out = File(context.cacheDir, "enhanced_" + System.currentTimeMillis() + ".png")
                    // use closes the response even when the copy throws.
                    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                        val body = response.body
                        if (!response.isSuccessful || body == null) {
                            throw IOException("Download answered " + response.code)
                        }
                        out.outputStream().use { body.byteStream().copyTo(it) }
                    }
                    // Decoding the saved file both checks that it is an image and provides the
                    // bitmap for result.
                    out to (BitmapFactory.decodeFile(out.path) ?: throw IOException("Not an image"))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (file, bitmap) ->
                        imageFile = file
                        _result.value = bitmap
                        // Phase goes back to 0 with failed false, so observers tell success from
                        // error by failed alone.
                        _state.value = State(failed = false, phase = 0)
                    },
                    { _state.value = State(failed = true, phase = 0) },
                )
        )
    }

    override fun onCleared() {
        // Disposes the running chain so no callback writes LiveData after the model is cleared.
        disposables.clear()
    }
}
