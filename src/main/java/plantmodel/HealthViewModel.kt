package plantmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import camera.CameraViewModel
import com.calbedor.photosearch.searchbyimage2020.R
import com.calbedor.photosearch.searchbyimage2020.data.entity.Resource
import com.calbedor.photosearch.searchbyimage2020.data.plantq.HealthDiagnosis
import com.calbedor.photosearch.searchbyimage2020.data.plantq.PlantHealthRequests
import com.calbedor.photosearch.searchbyimage2020.data.plantq.PlantQService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import repository.ImageSearchRepository

/**
 * State of the health check: waiting for the feature to be unlocked, checking, failed ([errorRes]),
 * or done with a [diagnosis] of the uploaded sick-part photo ([sickUpload]) and whole plant ([wholeUpload]).
 */
data class HealthState(
    val awaitingCheck: Boolean = false,
    val checking: Boolean = false,
    val errorRes: Int = 0,
    val diagnosis: HealthDiagnosis? = null,
    val sickUpload: Resource? = null,
    val wholeUpload: Resource? = null,
)

/**
 * Runs the health check of the two photos in CameraViewModel: uploads both, then
 * PlantHealthRequests.diagnose (identify the whole plant, diagnose the sick part).
 */
class HealthViewModel(
    application: Application,
    private val service: PlantQService,
    private val repository: ImageSearchRepository,
) : AndroidViewModel(application) {
    private val state = MutableLiveData(HealthState())
    val healthState: LiveData<HealthState> = state
    private val disposables = CompositeDisposable()

    fun startCheck(camera: CameraViewModel) {
        val sick = camera.photos[0]
        val whole = camera.photos[1]
        if (sick == null || whole == null) {
            state.value = HealthState(errorRes = R.string.plant_add_both)
            return
        }
        if (state.value?.checking == true) return
        val context = getApplication<Application>()
        val client = ClientInfo(context)
        state.value = HealthState(checking = true)
        disposables.add(
            uploadedPhoto(context, repository, camera, sick)
                .flatMap { sickUpload ->
                    uploadedPhoto(context, repository, camera, whole).flatMap { wholeUpload ->
                        PlantHealthRequests.diagnose(
                            service, sickUpload.fileDownloadUri, wholeUpload.fileDownloadUri,
                            client.userId, client.deviceId, client.deviceModel, client.appVersion,
                        ).map { HealthState(diagnosis = it, sickUpload = sickUpload, wholeUpload = wholeUpload) }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state.value = it },
                    { state.value = HealthState(errorRes = R.string.plant_check_failed) },
                )
        )
    }

    /** The check waits for the feature to be unlocked; the screen starts it on its return. */
    fun awaitCheck() {
        state.value = HealthState(awaitingCheck = true)
    }

    /** Back to idle: the result was shown, or the wait for the unlock was given up. */
    fun reset() {
        state.value = HealthState()
    }

    override fun onCleared() {
        disposables.clear()
    }
}
