package plantmodel

import android.content.Context
import android.os.Build
import camera.CameraViewModel
import com.calbedor.photosearch.searchbyimage2020.data.entity.Resource
import com.galtano.bqsdk.share.SharePreferenceManager
import compress.ImageCompressTask
import compress.ImageCompressTaskListener
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import repository.ImageSearchRepository
import java.io.File

/** Scales the photo at [path] down to a JPEG for upload (ImageCompressTask); continues on the io scheduler. */
internal fun preparePhoto(context: Context, path: String): Single<File> =
    Single.create<File> { emitter ->
        ImageCompressTask(context, path, object : ImageCompressTaskListener {
            override fun onCompressed(compressed: List<File>) {
                emitter.onSuccess(compressed[0])
            }

            override fun onError(error: Throwable) {
                emitter.tryOnError(error)
            }
        }).run()
    }.observeOn(Schedulers.io())

/** Uploads [file] to the image server and remembers the answer for [path] in [camera]. */
internal fun uploadPhoto(repository: ImageSearchRepository, camera: CameraViewModel, path: String, file: File): Single<Resource> =
    repository.uploadImage(MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType())))
        .doOnSuccess { camera.uploads[path] = it }

/** The upload of [path]: the earlier one if this file was uploaded already, else prepared and uploaded now. */
internal fun uploadedPhoto(context: Context, repository: ImageSearchRepository, camera: CameraViewModel, path: String): Single<Resource> =
    camera.uploads[path]?.let { Single.just(it) }
        ?: preparePhoto(context, path).flatMap { uploadPhoto(repository, camera, path, it) }

/** Who asks the plant server: user id and device id of the SDK's preferences, device model, app version. */
internal class ClientInfo(context: Context) {
    val userId: String? = SharePreferenceManager.getInstance(context).userId
    val deviceId: String? = SharePreferenceManager.getInstance(context).fid
    val deviceModel: String = Build.MODEL ?: ""
    val appVersion: String = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull() ?: ""
}
