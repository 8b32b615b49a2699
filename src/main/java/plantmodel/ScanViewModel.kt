/*
 * Runs one plant identification as a chain of states: PREPARING, then UPLOADING once the photo is
 * compressed, then MATCHING once it is uploaded, then DONE with the plant name or FAILED. An
 * upload already stored in CameraViewModel.uploads for the path skips compressing and uploading.
 * The identify call gets the client's ids, device model and app version plus the uploaded image's
 * address. Steps that run on background threads post their state; the final state is set on the
 * main thread.
 */
package plantmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import camera.CameraViewModel
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.data.entity.Resource
import com.calbedor.photosearch.searchbyimage2020.data.plantq.IdentifyImage
import com.calbedor.photosearch.searchbyimage2020.data.plantq.PlantQService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import repository.ImageSearchRepository
import java.io.IOException

/** One state of the identification: the step reached and, at the end, the plant's name or the error. */
data class ScanState(
    val step: Int,
    val plantName: String? = null,
    val errorRes: Int = 0,
    val upload: Resource? = null,
) {
    /**
     * Depends on the constants' order: 0 to 2 are running, DONE (3) and FAILED (4) are not.
     */
    val running: Boolean get() = step < DONE

    companion object {
        const val PREPARING = 0
        const val UPLOADING = 1
        const val MATCHING = 2
        const val DONE = 3
        const val FAILED = 4
    }
}

/**
 * Identifies the plant on a photo: prepares it, uploads it to the image server, then asks the plant
 * server (PlantQService.identify) with the uploaded image's address.
 */
class ScanViewModel(
    application: Application,
    private val service: PlantQService,
    private val repository: ImageSearchRepository,
) : AndroidViewModel(application) {
    private val state = MutableLiveData<ScanState>()
    val scanState: LiveData<ScanState> = state
    private val disposables = CompositeDisposable()

    /** Starts identifying [path]. A scan already started (e.g. before a rotation) goes on unless [restart]. */
    fun start(camera: CameraViewModel, path: String, restart: Boolean) {
        // Any earlier state, finished or failed too, blocks a new start unless restart is set.
        if (state.value != null && !restart) return
        // Cancels an earlier chain so its late callbacks cannot overwrite the new scan's state.
        disposables.clear()
        val context = getApplication<Application>()
        val client = ClientInfo(context)
        state.value = ScanState(ScanState.PREPARING)
        // A cached upload goes straight to MATCHING; otherwise the photo is compressed and
        // uploaded, and the upload is stored for later runs.
        val uploaded = camera.uploads[path]?.let { Single.just(it) }
            ?: preparePhoto(context, path)
                .doOnSuccess { state.postValue(ScanState(ScanState.UPLOADING)) }
                .flatMap { uploadPhoto(repository, camera, path, it) }
        // postValue is needed because these success hooks run off the main thread. On failure, the
        // state keeps the stored upload, which is null when the failure came before the upload
        // finished.
        disposables.add(
            uploaded
                .doOnSuccess { state.postValue(ScanState(ScanState.MATCHING, upload = it)) }
                .flatMap { upload ->
                    Single.fromCallable {
                        val response = service.identify(
                            client.userId, client.deviceId, client.deviceModel, client.appVersion,
                            listOf(IdentifyImage(upload.fileDownloadUri)),
                        ).execute()
                        // A missing body becomes an IOException, which ends in FAILED with the
                        // generic error.
                        val body = response.body() ?: throw IOException("Plant server answered " + response.code())
                        ScanState(ScanState.DONE, plantName = body.plantName(), upload = upload)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state.value = it },
                    { state.value = ScanState(ScanState.FAILED, errorRes = R.string.error_occurred, upload = camera.uploads[path]) },
                )
        )
    }

    /**
     * Disposing the chain stops its callbacks after the model is cleared.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
