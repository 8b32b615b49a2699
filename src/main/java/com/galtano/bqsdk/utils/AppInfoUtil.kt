/*
 * Gathers device, app and attribution data at SDK start-up, persists it through
 * SharePreferenceManager and reports the result to an OnInitListener. storeAppInfo drives three
 * independent branches: it stores a device-derived user id synchronously, starts an asynchronous
 * Firebase installation id fetch, and chains the Firebase messaging token into an IO coroutine
 * that reads the advertising id and writes all values before signalling success. On first run it
 * also queries the install referrer and submits an AppInfoAtrr through NetworkDataSetting. The
 * branches' callbacks can finish in any order. The remaining functions are screen-metric and MD5
 * helpers.
 */
package com.galtano.bqsdk.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.galtano.bqsdk.BSDKInitialize
import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.interfaces.OnInitListener
import com.galtano.bqsdk.network.NetworkDataSetting
import com.galtano.bqsdk.network.response.AppInfoAtrr
import com.galtano.bqsdk.share.SharePreferenceManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

object AppInfoUtil {

    private const val TAG = "AppInfoUtil"

    /**
     * Reads the advertising id and the limit-ad-tracking flag in one call. The underlying lookup
     * blocks, so both callers run it inside a Dispatchers.IO coroutine. Any exception is logged
     * and yields (null, false), so callers never see a throw.
     */
    private suspend fun getGoogleAdsId(context: Context): Pair<String?, Boolean> {
        return try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val googleAdsId = adInfo.id
            val isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled
            Pair(googleAdsId, isLimitAdTrackingEnabled)
        } catch (e: Exception) {
            Log.e(TAG, "Error retrieving Google Ads ID", e)
            Pair(null, false)
        }
    }

    /**
     * Returns as soon as the listener is registered, and the id is stored later when the Task
     * completes. A failed task stores nothing and notifies no one.
     */
    private suspend fun storeFirebaseId(context: Context) {
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val fid = task.result
                storeFid(context,fid)
            }
        }
    }

    /**
     * Writes the Firebase installation id via setFid, kept apart from the messaging token that
     * storeInSharedPreferences writes via setFirebaseId.
     */
    private fun storeFid(context: Context,firebaseId: String) {
        Log.d(TAG, "Context: $context")
        Log.d(TAG, "Firebase Id: $firebaseId")
        // Store firebase id
        SharePreferenceManager.getInstance(context).setFid(firebaseId)
    }

    /**
     * Writes all five values in one pass. The token is logged only as null or hidden, while the
     * other values are logged as they are.
     */
    private fun storeInSharedPreferences(context: Context, packageName: String, versionName: String?, firebaseToken: String?, googleAdsId: String?, isLimitAdTrackingEnabled: Boolean) {
        Log.d(TAG, "Context: $context")
        Log.d(TAG, "Package Name: $packageName")
        Log.d(TAG, "Version Name: $versionName")
        Log.d(TAG, "Firebase Token: ${if (firebaseToken == null) "null" else "<hidden>"}")
        Log.d(TAG, "Google Ads ID: $googleAdsId")
        Log.d(TAG, "Is Limit Ad Tracking Enabled: $isLimitAdTrackingEnabled")
        // Store app version in SharedPreferences
        SharePreferenceManager.getInstance(context).setAppVersion(versionName)
        // Store app package in SharedPreferences
        SharePreferenceManager.getInstance(context).setAppPackage(packageName)
        // Store firebase token
        SharePreferenceManager.getInstance(context).setFirebaseId(firebaseToken)
        // Store Google Ads ID
        SharePreferenceManager.getInstance(context).setGoogleAdsId(googleAdsId)
        // Store limit Ad tracking
        SharePreferenceManager.getInstance(context).setIsLimitedAdsTracking(isLimitAdTrackingEnabled)
    }

    /**
     * Persists the id from getDeviceId as the user id, before any asynchronous branch of
     * storeAppInfo starts.
     */
    private fun storeUserId(context: Context,uuid: String) {
        Log.d(TAG, "Context: $context")
        Log.d(TAG, "Firebase Id: $uuid")
        // Store User id
        SharePreferenceManager.getInstance(context).setUserId(uuid)
    }

    /**
     * Hashes ANDROID_ID plus model and manufacturer into 32 hex characters. A missing or all-zero
     * ANDROID_ID, or a hashing failure, returns a new 36-character UUID on each call instead, so
     * the result is stable only on the hashed path.
     */
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ANDROID_ID
        )
        return if (androidId.isNullOrEmpty() || androidId == "0000000000000000") {
            generateRandomId()
        } else {
            // Model and manufacturer are appended, so the same ANDROID_ID on different hardware
            // hashes to a different id.
            val rawId = androidId + Build.MODEL + Build.MANUFACTURER
            try {
                val digest = MessageDigest.getInstance("MD5")
                // Each byte becomes two lowercase hex digits, and a negative byte is formatted
                // unsigned, so -1 gives "ff". The 16-byte MD5 digest therefore yields 32
                // characters.
                digest.digest(rawId.toByteArray()).joinToString("") { "%02x".format(it) }
            } catch (e: Exception) {
                generateRandomId()
            }
        }
    }

    private fun generateRandomId(): String = UUID.randomUUID().toString()


    // Function to get screen dimensions (width and height in pixels)
    fun getScreenSize(context: Context): Pair<Int, Int> {
        // Returns width and height in pixels on both branches. API 30+ reads the current window
        // bounds, and older versions fill DisplayMetrics from the default display.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30+ (Android 11+)
            val bounds = windowManager.currentWindowMetrics.bounds
            val width = bounds.width()
            val height = bounds.height()
            Pair(width, height)
        } else {
            // Older versions
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
    }

    /**
     * Divides pixels by density and truncates. For example, 2400 px at density 2.75 gives 872.7,
     * which is returned as 872.
     */
    fun getScreenHeightInDp(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val heightPixels = displayMetrics.heightPixels
        return (heightPixels / density).toInt()
    }

    /**
     * Uses the same truncating division. For example, 1080 px at density 2.75 gives 392.7, which
     * is returned as 392.
     */
    fun getScreenWidthInDp(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val widthPixels = displayMetrics.widthPixels
        return (widthPixels / density).toInt()
    }

    /**
     * Uses the same hex encoding as getDeviceId. Kotlin's toByteArray encodes the input as UTF-8
     * before hashing.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun md5(input: String): String {
        val digest = MessageDigest.getInstance("MD5")
        return digest.digest(input.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    /**
     * Success is reported only from the token branch, while error calls come from separate
     * branches. The listener can therefore receive more than one callback in a single run.
     */
    fun storeAppInfo(context: Context, onInitListener: OnInitListener) {

        // Save user id in local stroage.
        val uuId = getDeviceId(context)
        storeUserId(context, uuId)

        try {
            GlobalScope.launch(Dispatchers.IO) {
                storeFirebaseId(context)
            }
        }catch (e: Exception) {
            Log.e(TAG, "Error getting package info", e)
            onInitListener.onInitAppAttrError("Failed to get Firebase token.")
        }

        try {
            val packageName = context.packageName
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            // versionName may be null and is passed on and stored as null.
            val versionName = packageInfo.versionName

            // Get Firebase token first
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val firebaseToken = task.result
                    // Now fetch Google Ads ID and LAT value
                    GlobalScope.launch(Dispatchers.IO) {
                        val (googleAdsId, isLimitAdTrackingEnabled) = getGoogleAdsId(context)
                        // Store all values in SharedPreferences
                        storeInSharedPreferences(context, packageName, versionName, firebaseToken, googleAdsId, isLimitAdTrackingEnabled)
                        // Called on an IO thread after the preferences are written, so a listener
                        // that touches views must switch to the main thread.
                        onInitListener.onInitAppAttrSuccess()
                    }
                } else {
                    Log.e(TAG, "Failed to get Firebase token.")
                    // A failed token task skips the advertising id lookup and does not store the
                    // package, version, token or tracking flag.
                    onInitListener.onInitAppAttrError("Failed to get Firebase token.")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error getting package info", e)
            // Any failure reading package info is reported with the same message as a token
            // failure.
            onInitListener.onInitAppAttrError("Failed to get Firebase token.")
        }

        //push install data and screen size.
        try {
            // Install data is pushed only while isFirstRunApp returns true.
            if (BSDKInstance.getInstance().prefManager.isFirstRunApp()) {
                // Screen size is captured before connecting, so the resolution string can be built
                // inside the later callback.
                val screenSize = getScreenSize(context)
                val width = screenSize.first
                val height = screenSize.second
                // Log the values (optional)
                Log.d("ScreenSize", "Width=$width, Height=$height")

                // Initialize the client
                val referrerClient = InstallReferrerClient.newBuilder(context).build()
                referrerClient.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        // Response codes other than these three match no branch and are not
                        // logged. Every code still reaches endConnection after the when.
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                try {
                                    val response: ReferrerDetails = referrerClient.installReferrer
                                    val referrerUrl: String? = response.installReferrer
                                    val referrerClickTime: Long = response.referrerClickTimestampSeconds
                                    val appInstallTime: Long = response.installBeginTimestampSeconds

                                    // End connection
                                    referrerClient.endConnection()

                                    // Build app info with referral details and submit it
                                    val appInfo = AppInfoAtrr()
                                    appInfo.appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                                    // The referrer URL is saved to preferences before the report
                                    // is sent, whether or not submission later succeeds.
                                    BSDKInstance.getInstance().prefManager.appReferalUrl = referrerUrl
                                    appInfo.installReferral = referrerUrl
                                    appInfo.country = BSDKInstance.getInstance().prefManager.appSettingCountryCode
                                    appInfo.userId = BSDKInstance.getInstance().prefManager.userId
                                    appInfo.packageName = BSDKInitialize.context.packageName
                                    appInfo.deviceModel = ""
                                    // Produces a string such as "1080 x 2400", with spaces around
                                    // the x, and the same string is saved as the screen
                                    // resolution.
                                    appInfo.screenResolution = "${width} x ${height}"
                                    SharePreferenceManager.getInstance(context).setScreenRes(appInfo.screenResolution)
                                    appInfo.firebaseMsgToken = ""
                                    appInfo.firebaseRefreshToken = ""
                                    // Install data is sent only when the referrer lookup succeeds;
                                    // any other outcome submits nothing for this launch. The ads ID
                                    // is looked up here, off the main thread, as the token chain may
                                    // not have stored it yet.
                                    GlobalScope.launch(Dispatchers.IO) {
                                        appInfo.advertisingId = getGoogleAdsId(context).first
                                        // advertisingId is null here when the lookup failed, and
                                        // the report is still submitted.
                                        NetworkDataSetting.getInstance(context).submitAppInfo(appInfo)
                                    }

                                } catch (e: Exception) {
                                    // Any exception while reading the referrer details or building
                                    // the report is logged, and nothing is submitted for this
                                    // launch.
                                    Log.e("InstallReferral", "Error getting referral details: ${e.message}", e)
                                }
                            }
                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                                Log.w("InstallReferral", "Install Referrer API not supported")
                            }
                            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                                Log.w("InstallReferral", "Install Referrer API service unavailable")
                            }
                        }
                        referrerClient.endConnection()
                    }

                    override fun onInstallReferrerServiceDisconnected() {
                        // A disconnect is only logged and not retried, so no install report is
                        // sent for this launch.
                        Log.w("InstallReferral", "Install Referrer service disconnected")
                    }
                })
            }
        } catch (e: Exception) {
            // Covers the first-run check, the screen size read and the connection setup, but not
            // the referrer callback, which runs later.
            Log.e(TAG, "Don't push install data", e)
        }



    }

}
