/*
 * Wraps the Play Integrity standard API. prepareTokenProvider asynchronously obtains a token
 * provider for a cloud project and caches it, and requestIntegrityToken uses that cached provider
 * to get a token bound to a caller-supplied request hash, returning results through callbacks.
 * Token requests fail at once until a preparation has succeeded, so callers must prepare first and
 * let that asynchronous step finish. The class also reads the app's installer package to tell
 * whether the app came from Google Play. getInstance creates one shared instance through
 * double-checked locking.
 */
package com.galtano.bqsdk.security

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest

/**
 * Prepares a Play Integrity standard token provider and requests integrity
 * tokens with it; also tells whether the app was installed from Google Play.
 */
class PlayIntegrityManager private constructor(context: Context) {

    private val appContext = context.applicationContext
    private val integrityManager: StandardIntegrityManager =
        IntegrityManagerFactory.createStandard(appContext)

    @Volatile
    private var tokenProvider: StandardIntegrityTokenProvider? = null

    /**
     * On Android R and later the installing package is used, falling back to the initiating one;
     * older versions use the deprecated call. Any exception, such as an unknown package name,
     * becomes null.
     */
    private fun getInstallerPackageName(): String? =
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val sourceInfo = appContext.packageManager
                    .getInstallSourceInfo(appContext.packageName)
                sourceInfo.installingPackageName ?: sourceInfo.initiatingPackageName
            } else {
                @Suppress("DEPRECATION")
                appContext.packageManager.getInstallerPackageName(appContext.packageName)
            }
        }.getOrNull()

    fun isInstalledFromGooglePlay(): Boolean {
        // An unknown installer, for example after an adb install or a failed lookup, counts as not
        // installed from Play.
        val installer = getInstallerPackageName() ?: return false
        return installer in GOOGLE_PLAY_INSTALLERS
    }

    fun prepareTokenProvider(cloudProjectNumber: Long) {
        // Project numbers of zero or below are ignored, and once a provider is cached later calls
        // do nothing; a failed prepare leaves it null, so a later call tries again.
        if (cloudProjectNumber <= 0L || tokenProvider != null) return

        val request = PrepareIntegrityTokenRequest.builder()
            .setCloudProjectNumber(cloudProjectNumber)
            .build()

        integrityManager.prepareIntegrityToken(request)
            .addOnSuccessListener { provider ->
                tokenProvider = provider
                Log.d(TAG, "Play Integrity token provider prepared")
            }
            .addOnFailureListener { error ->
                Log.w(TAG, "Play Integrity token provider prepare failed", error)
            }
    }

    fun requestIntegrityToken(
        requestHash: String,
        onSuccess: (String) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // The volatile field is read once into a local so the null check and the request use the
        // same provider.
        val provider = tokenProvider
        if (provider == null) {
            onFailure(IllegalStateException("Play Integrity token provider is not prepared"))
            return
        }

        val request = StandardIntegrityTokenRequest.builder()
            .setRequestHash(requestHash)
            .build()

        // Only the token string reaches onSuccess, and request failures go to onFailure unchanged.
        provider.request(request)
            .addOnSuccessListener { token -> onSuccess(token.token()) }
            .addOnFailureListener(onFailure)
    }

    companion object {
        private const val TAG = "PlayIntegrity"
        private val GOOGLE_PLAY_INSTALLERS = setOf(
            "com.android.vending",
            "com.google.android.feedback"
        )

        @Volatile
        private var instance: PlayIntegrityManager? = null

        @JvmStatic
        fun getInstance(context: Context): PlayIntegrityManager =
            instance ?: synchronized(this) {
                instance ?: PlayIntegrityManager(context).also { instance = it }
            }
    }
}
