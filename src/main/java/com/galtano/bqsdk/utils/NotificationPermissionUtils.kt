/*
 * Decides whether the app may post notifications and, if not, asks for them. The answer reaches
 * the caller's callback either at once or later through onRequestPermissionsResult.
 * requestNotificationPermission stores the callback in the shared pending field before asking.
 * onRequestPermissionsResult takes that callback and clears it, so a stored callback fires once.
 * The host activity must forward its permission results to onRequestPermissionsResult, and a
 * second request made before the answer replaces the first callback.
 */
package com.galtano.bqsdk.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Notification permission: check, request (Android 13+ asks at run time, older versions only
 * report whether notifications are on), deliver the answer, and open the app's system settings.
 */
class NotificationPermissionUtils {

    interface OnRequestPermissionResult {
        fun onDenied()
        fun onGranted()
    }

    companion object {
        /**
         * Tags the runtime request so that onRequestPermissionsResult can ignore results from the
         * host activity's other requests.
         */
        private const val REQUEST_CODE_NOTIFICATION = 1001

        // The request that waits for its answer in onRequestPermissionsResult.
        private var pending: OnRequestPermissionResult? = null

        @JvmStatic
        fun checkNotificationPermission(activity: Activity): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
                        PackageManager.PERMISSION_GRANTED
            } else {
                // Below API 33 there is no runtime notification permission, so the app-level
                // notification switch decides the result.
                NotificationManagerCompat.from(activity).areNotificationsEnabled()
            }
        }

        @JvmStatic
        fun requestNotificationPermission(activity: Activity, result: OnRequestPermissionResult) {
            if (checkNotificationPermission(activity)) {
                result.onGranted()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Reached only on API 33 and later when not granted; the callback waits here until
                // the system dialog answers.
                pending = result
                ActivityCompat.requestPermissions(
                    activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE_NOTIFICATION
                )
            } else {
                // Before API 33 the app cannot ask at run time, so notifications that are switched
                // off are reported as denied at once.
                result.onDenied()
            }
        }

        @JvmStatic
        fun onRequestPermissionsResult(
            activity: Activity,
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            if (requestCode != REQUEST_CODE_NOTIFICATION) return
            // With no stored callback, for example when a result arrives a second time after
            // pending was cleared, nothing is called.
            val result = pending ?: return
            pending = null
            // An empty grantResults, as when the request is cancelled, counts as denied, like an
            // explicit refusal.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                result.onGranted()
            } else {
                result.onDenied()
            }
        }

        @JvmStatic
        fun openAppNotificationSettings(activity: Activity) {
            // EXTRA_APP_PACKAGE tells the settings screen which app's notification page to open.
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            activity.startActivity(intent)
        }
    }
}
