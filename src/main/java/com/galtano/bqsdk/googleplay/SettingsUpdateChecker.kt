/*
 * Asks Google Play whether an app update is available, reports through the listener whether one
 * can be started, and shows a dialog or toast only when the user asked for the check. A check runs
 * through check, then handleCheckResult, which picks an update type and either finishes an already
 * downloaded update, opens the dialog or shows a toast. The dialog's update button calls
 * startUpdate, which starts the Play flow through updateLauncher; the caller must pass that
 * launcher's results to onResult. Install progress arrives through installListener, registered at
 * construction, and drives showProgress and showError on the dialog's views. close unregisters the
 * listener, and after it check, onResult and install callbacks return at once.
 */
package com.galtano.bqsdk.googleplay

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.galtano.bqsdk.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import org.json.JSONObject

/**
 * Update checker for the settings screen, backed by the Play In-App Updates API.
 */
internal class SettingsUpdateChecker(
    private val activity: Activity,
    private val updateLauncher: ActivityResultLauncher<IntentSenderRequest>,
    private val onAvailabilityChanged: AvailabilityListener
) {
    /**
     * Gets true only when an update is available and a usable update type was found; gets false
     * while a downloaded update is being completed and after an install finishes.
     */
    fun interface AvailabilityListener {
        fun onAvailabilityChanged(available: Boolean)
    }

    private val manager = AppUpdateManagerFactory.create(activity)
    /**
     * The dialog and view fields below are set in showInfoDialog and set back to null when the
     * dialog is dismissed, so the null-tolerant calls in showProgress and showError change nothing
     * while no dialog is open.
     */
    private var dialog: AlertDialog? = null
    private var progressGroup: View? = null
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private var errorText: TextView? = null
    private var updateButton: MaterialButton? = null
    private var laterButton: TextView? = null
    /**
     * True while a query started by check is outstanding, so a second query is never run alongside
     * it.
     */
    private var checking = false
    /**
     * Remembers that a user-initiated check arrived during a running query. For example,
     * check(false) starts a query, check(true) comes in, and the first result is then handled with
     * showUi true.
     */
    private var pendingUserInitiated = false
    private var closed = false

    private val installListener = InstallStateUpdatedListener { state ->
        onInstallStateChanged(state)
    }

    /**
     * The listener stays registered for this object's whole life; only close removes it.
     */
    init {
        manager.registerListener(installListener)
    }

    /**
     * Returns false when the connectivity service or the active network is missing. Only the
     * INTERNET capability is tested, not whether the network actually reaches the internet.
     */
    private fun hasInternet(): Boolean {
        val cm = activity.getSystemService(Activity.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun check(userInitiated: Boolean) {
        if (closed) return
        if (checking) {
            // OR-ing keeps a pending user request even when a later background check arrives.
            pendingUserInitiated = pendingUserInitiated || userInitiated
            return
        }
        checking = true
        manager.appUpdateInfo
            .addOnSuccessListener { info -> handleCheckResult(userInitiated, info) }
            .addOnFailureListener { e -> handleCheckFailure(userInitiated, e) }
    }

    private fun handleCheckResult(userInitiated: Boolean, info: AppUpdateInfo) {
        checking = false
        val showUi = userInitiated || pendingUserInitiated
        pendingUserInitiated = false
        // The flags are reset before this early return, so a later check is not blocked by a stale
        // checking value.
        if (closed || activity.isFinishing || activity.isDestroyed) return

        // An update was already downloaded: finish installing it instead of offering a new one
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            onAvailabilityChanged.onAvailabilityChanged(false)
            manager.completeUpdate().addOnFailureListener { e -> handleCheckError(showUi, e) }
            return
        }

        val updateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
            info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        // An in-progress developer-triggered update is resumed as IMMEDIATE when that type is
        // allowed. Otherwise FLEXIBLE is preferred over IMMEDIATE, so UPDATE_AVAILABLE with both
        // types allowed gives FLEXIBLE.
        val updateType = when {
            info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> AppUpdateType.IMMEDIATE
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> AppUpdateType.FLEXIBLE
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> AppUpdateType.IMMEDIATE
            else -> null
        }
        val actionAvailable = updateAvailable && updateType != null
        onAvailabilityChanged.onAvailabilityChanged(actionAvailable)

        // Background checks stop here after notifying the listener.
        if (!showUi) return
        if (updateAvailable && updateType != null) {
            showInfoDialog(info, updateType)
        } else {
            Toast.makeText(activity, R.string.bgsdk_update_latest, Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleCheckFailure(userInitiated: Boolean, e: Exception) {
        checking = false
        val showUi = userInitiated || pendingUserInitiated
        pendingUserInitiated = false
        if (closed || !showUi || activity.isFinishing || activity.isDestroyed) return
        Toast.makeText(activity, R.string.bgsdk_update_check_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Handles a failed completeUpdate started from a check result; the error appears only inside
     * an open dialog.
     */
    private fun handleCheckError(userInitiated: Boolean, e: Exception) {
        if (!closed && userInitiated) showError(R.string.bgsdk_update_install_error)
    }

    private fun showInfoDialog(info: AppUpdateInfo, updateType: Int) {
        // A second dialog is not built while one is showing, so the view fields stay bound to the
        // visible dialog.
        if (dialog?.isShowing == true) return
        val view = activity.layoutInflater.inflate(R.layout.bgsdk_dialog_settings_update, null)
        // Keys in the remote config JSON override the texts; missing or blank keys fall back to
        // string resources.
        val cfg = readUiConfig()

        view.findViewById<TextView>(R.id.bgsdkUpdateTitle).text =
            cfg.optString("dialog_title").takeIf { it.isNotBlank() }
                ?: activity.getString(R.string.bgsdk_update_available)
        view.findViewById<TextView>(R.id.bgsdkUpdateMessage).text =
            cfg.optString("dialog_message").takeIf { it.isNotBlank() }
                ?: activity.getString(R.string.bgsdk_update_message)
        val versionName = cfg.optString("update_version_name").takeIf { it.isNotBlank() }
            ?: activity.getString(R.string.bgsdk_update_version_code, info.availableVersionCode())
        val downloadSize = cfg.optString("update_download_size").takeIf { it.isNotBlank() }
        // With a download size the line reads like "2.1.0  •  12 MB"; without one it holds only
        // the version.
        view.findViewById<TextView>(R.id.bgsdkUpdateVersion).text =
            if (downloadSize != null) "$versionName  •  $downloadSize" else versionName

        progressGroup = view.findViewById(R.id.bgsdkUpdateProgressGroup)
        progressBar = view.findViewById(R.id.bgsdkUpdateProgress)
        progressText = view.findViewById(R.id.bgsdkUpdateProgressText)
        errorText = view.findViewById(R.id.bgsdkUpdateError)
        updateButton = view.findViewById(R.id.bgsdkUpdateNow)
        laterButton = view.findViewById(R.id.bgsdkUpdateLater)

        val alert = MaterialAlertDialogBuilder(activity)
            .setView(view)
            .create()
        // Clearing the references here ends any later progress or error updates for this dialog.
        alert.setOnDismissListener {
            dialog = null
            progressGroup = null
            progressBar = null
            progressText = null
            errorText = null
            updateButton = null
            laterButton = null
        }
        updateButton?.setOnClickListener { startUpdate(updateType) }
        laterButton?.setOnClickListener { alert.dismiss() }
        alert.show()
        // Makes the window background transparent and sets the width to the screen width minus
        // 32dp; for example, 1080 px at density 2.625 gives 1080 - 84 = 996 px.
        alert.window?.setBackgroundDrawable(ColorDrawable(0))
        alert.window?.setLayout(
            activity.resources.displayMetrics.widthPixels -
                (32 * activity.resources.displayMetrics.density).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog = alert
    }

    /**
     * Malformed or empty config makes the constructor throw, and the empty object returned then
     * makes every optString give "" so the defaults are used.
     */
    private fun readUiConfig(): JSONObject {
        return try {
            JSONObject(FirebaseRemoteConfig.getInstance().getString("bq_app_update_config"))
        } catch (ignored: Exception) {
            JSONObject()
        }
    }

    /**
     * Update info is fetched again because availability or allowed types may have changed since
     * the dialog opened.
     */
    private fun startUpdate(updateType: Int) {
        if (!hasInternet()) {
            showError(R.string.bgsdk_legal_offline)
            return
        }
        progressGroup?.visibility = View.VISIBLE
        progressBar?.isIndeterminate = true
        updateButton?.isEnabled = false
        errorText?.visibility = View.GONE
        manager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (closed || activity.isFinishing || activity.isDestroyed) return@addOnSuccessListener
                val currentType = when {
                    (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                        info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) &&
                        info.isUpdateTypeAllowed(updateType) -> updateType
                    else -> null
                }
                if (currentType == null) {
                    showError(R.string.bgsdk_update_no_longer_available)
                    // A quiet recheck refreshes the listener's availability state without showing
                    // a toast.
                    check(false)
                    return@addOnSuccessListener
                }
                try {
                    val options = AppUpdateOptions.newBuilder(currentType).build()
                    // A false result means the Play flow was not started.
                    if (!manager.startUpdateFlowForResult(info, updateLauncher, options)) {
                        showError(R.string.bgsdk_update_install_error)
                    }
                } catch (e: Exception) {
                    showError(R.string.bgsdk_update_install_error)
                }
            }
            .addOnFailureListener {
                if (!closed && !activity.isFinishing && !activity.isDestroyed) {
                    showError(R.string.bgsdk_update_check_error)
                }
            }
    }

    /**
     * RESULT_OK is left to the install listener; any other result counts as a cancel and triggers
     * a quiet recheck.
     */
    fun onResult(result: ActivityResult) {
        if (closed || result.resultCode == Activity.RESULT_OK) return
        showError(R.string.bgsdk_update_canceled)
        check(false)
    }

    /**
     * Can be called more than once. Dismissing the dialog runs its dismiss listener, which clears
     * the view fields.
     */
    fun close() {
        if (closed) return
        closed = true
        manager.unregisterListener(installListener)
        dialog?.dismiss()
    }

    private fun onInstallStateChanged(state: InstallState) {
        if (closed) return
        when (state.installStatus()) {
            InstallStatus.PENDING -> showProgress(null)
            InstallStatus.DOWNLOADING -> {
                val total = state.totalBytesToDownload()
                // The percentage is computed in Long, so large byte counts do not overflow. For
                // example, 30 MiB of 120 MiB gives 25. An unknown or zero total shows an
                // indeterminate bar instead.
                showProgress(if (total > 0) (state.bytesDownloaded() * 100L / total).toInt() else null)
            }
            InstallStatus.INSTALLING -> progressText?.setText(R.string.bgsdk_update_installing)
            InstallStatus.DOWNLOADED -> {
                showProgress(100)
                progressText?.setText(R.string.bgsdk_update_installing)
                // Once the download finishes, Play is asked to install the update.
                manager.completeUpdate().addOnFailureListener { e -> handleInstallError(e) }
            }
            InstallStatus.INSTALLED -> {
                onAvailabilityChanged.onAvailabilityChanged(false)
                dialog?.dismiss()
            }
            // showError turns the update button back on, so the user can try again.
            InstallStatus.FAILED, InstallStatus.CANCELED -> showError(R.string.bgsdk_update_install_error)
        }
    }

    private fun handleInstallError(e: Exception) {
        if (!closed) showError(R.string.bgsdk_update_install_error)
    }

    /**
     * Locks the dialog while a download runs: it cannot be cancelled, Later is hidden and Update
     * is disabled.
     */
    private fun showProgress(percent: Int?) {
        dialog?.setCancelable(false)
        progressGroup?.visibility = View.VISIBLE
        progressBar?.isIndeterminate = percent == null
        // Values above 100 are clamped to 100.
        if (percent != null) progressBar?.progress = percent.coerceAtMost(100)
        progressText?.text = if (percent == null) {
            activity.getString(R.string.bgsdk_update_downloading)
        } else {
            activity.getString(R.string.bgsdk_update_download_progress, percent)
        }
        errorText?.visibility = View.GONE
        updateButton?.isEnabled = false
        laterButton?.visibility = View.GONE
    }

    /**
     * Undoes the lock set by showProgress and shows the message in the dialog's error text.
     */
    private fun showError(messageRes: Int) {
        dialog?.setCancelable(true)
        progressGroup?.visibility = View.GONE
        errorText?.setText(messageRes)
        errorText?.visibility = View.VISIBLE
        updateButton?.isEnabled = true
        laterButton?.visibility = View.VISIBLE
    }
}
