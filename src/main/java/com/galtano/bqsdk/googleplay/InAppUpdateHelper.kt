package com.galtano.bqsdk.googleplay

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.galtano.bqsdk.dialog.NewUpdateDialog
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdateHelper(private val context: Context) {
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    private var updateListener: InstallStateUpdatedListener? = null

    companion object {
        private const val TAG = "InAppUpdateHelper"
        private const val REQUEST_CODE_UPDATE = 100
    }

    /**
     * Check for updates and, if one is available, show a dialog that starts the specified update type
     * @param activity The calling activity
     * @param updateType The type of update to initiate (AppUpdateType.IMMEDIATE or AppUpdateType.FLEXIBLE)
     * @param updateLauncher The activity result launcher for handling the update flow result
     */
    fun checkForUpdate(
        activity: Activity,
        updateType: Int,
        updateLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // The dialog is shown only when an update is available and this updateType is allowed.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                Log.d(TAG, "Update available, starting update flow")
                // The update flow starts only from the dialog's callback, not directly here.
                val newUpdateDialog=NewUpdateDialog(context){
                    startUpdateFlow(activity, appUpdateInfo, updateType, updateLauncher)
                }
                newUpdateDialog.show()
            } else {
                Log.d(TAG, "No update available or update type not allowed")
            }
        }.addOnFailureListener { e ->
            Log.e(TAG, "Failed to check for update", e)
        }
    }

    /**
     * Start the update flow based on the specified update type
     */
    private fun startUpdateFlow(
        activity: Activity,
        appUpdateInfo: AppUpdateInfo,
        updateType: Int,
        updateLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        // Uses the same updateType that passed isUpdateTypeAllowed in checkForUpdate.
        val updateOptions = AppUpdateOptions.newBuilder(updateType).build()

        try {
            // The flow's result is delivered to updateLauncher, not to an onActivityResult request
            // code.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                updateLauncher, // Use the passed activity result launcher
                updateOptions
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e(TAG, "Failed to start update flow", e)
        }
    }

    /**
     * Complete a flexible update after it's been downloaded
     */
    fun completeUpdate() {
        // Meant for a flexible update that has reached DOWNLOADED.
        appUpdateManager.completeUpdate()
    }

    /**
     * Register an update state listener for flexible updates
     * @param onDownloadProgress Callback for download progress updates
     * @param onDownloadComplete Callback when update is downloaded
     */
    fun registerUpdateListener(
        onDownloadProgress: (Int) -> Unit,
        onDownloadComplete: () -> Unit
    ) {
        // Only DOWNLOADING and DOWNLOADED are handled; every other install status is ignored.
        val listener = InstallStateUpdatedListener { state ->
            when {
                state.installStatus() == InstallStatus.DOWNLOADING -> {
                    // Multiplies by 100 in Long before dividing so the percentage is not truncated
                    // to 0. For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                    val total = state.totalBytesToDownload()
                    val progress = if (total > 0) (state.bytesDownloaded() * 100 / total).toInt() else 0
                    onDownloadProgress(progress)
                }
                state.installStatus() == InstallStatus.DOWNLOADED -> {
                    onDownloadComplete()
                }
            }
        }

        // Only the most recent listener is kept. unregisterUpdateListener removes just that one.
        updateListener = listener
        appUpdateManager.registerListener(listener)
    }

    /**
     * Unregister the update state listener when it's no longer needed
     */
    fun unregisterUpdateListener() {
        // Does nothing if no listener is registered.
        updateListener?.let {
            appUpdateManager.unregisterListener(it)
        }
        updateListener = null
    }
}
