/*
 * Uploads the device's FCM push token to the SDK backend once per token value, keeping it as
 * pending in the "bq_sdk" preferences until the server accepts it. refreshCurrentToken first
 * retries any stored pending token, then asks Firebase for the current one. Both paths end in
 * report, which skips blank or already-reported tokens, avoids duplicate concurrent uploads
 * through an in-memory set, and posts with a lazily built Retrofit client. A successful response
 * marks the token as reported, while any failure leaves it pending for the next retry.
 */
package com.galtano.bqsdk.notification

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.galtano.bqsdk.BSDKInitialize
import com.galtano.bqsdk.R
import com.galtano.bqsdk.share.SharePreferenceManager
import com.galtano.bqsdk.utils.AppInfoUtil
import com.google.firebase.messaging.FirebaseMessaging
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

object FcmTokenReporter {

    private const val TAG = "FcmTokenReporter"
    private const val PENDING = "pending_bigq_fcm_token"
    private const val REPORTED = "reported_bigq_fcm_token"
    /**
     * Tokens whose upload has not finished; held only in memory, so it empties on process restart
     * while the pending preference survives.
     */
    private val inFlight = mutableSetOf<String>()
    /**
     * Built on first report, reading the base URL from BSDKInitialize.context, so that context
     * must be set before any upload.
     */
    private val api by lazy { createApi() }

    interface TokenApi {
        @POST("api/mobile/fcm-token")
        fun report(@Body request: TokenRequest): Call<Void>
    }

    /**
     * Gson serializes this as the POST body; report never overrides platform or group, so the
     * defaults are always sent.
     */
    data class TokenRequest(
        val packageName: String,
        val userId: String,
        val token: String,
        val platform: String = "android",
        val group: String = "all_topic"
    )

    /**
     * Reads the current FCM token and reports it.
     */
    @JvmStatic
    fun refreshCurrentToken(context: Context) {
        val appContext = context.applicationContext
        /**
         * Runs before the Firebase lookup so a token left by an earlier failed upload is resent
         * even if this lookup fails.
         */
        retryPending(appContext)

        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> report(appContext, token) }
            .addOnFailureListener { error ->
                Log.w(TAG, "Unable to retrieve current FCM token", error)
            }
    }

    /**
     * Saves the token as pending before uploading it; tokens that were already
     * reported or are currently being uploaded are skipped.
     */
    @JvmStatic
    @Synchronized
    fun report(context: Context, token: String?) {
        if (token.isNullOrBlank()) return

        val appContext = context.applicationContext
        val prefs = appContext.getSharedPreferences("bq_sdk", Context.MODE_PRIVATE)
        // Example: if "abc" was accepted earlier, a later report of "abc" stops here with no write
        // and no request.
        if (prefs.getString(REPORTED, null) == token) return
        // Written before the in-flight check, so the newest token is kept as pending even when
        // this call goes no further.
        prefs.edit().putString(PENDING, token).apply()

        // add returns false when this token is already uploading, so a second caller does not
        // start another request.
        if (!inFlight.add(token)) return

        val shareManager = SharePreferenceManager.getInstance(appContext)
        // Falls back to the device ID and saves it as the user ID, so later reports send the same
        // value.
        val userId = shareManager.userId.takeUnless { it.isNullOrBlank() }
            ?: AppInfoUtil.getDeviceId(appContext).also { shareManager.userId = it }

        api.report(
            TokenRequest(
                packageName = appContext.packageName,
                userId = userId,
                token = token
            )
        ).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // May run on another thread than report; locking on the class matches report's
                // static @Synchronized lock.
                synchronized(FcmTokenReporter::class.java) {
                    inFlight.remove(token)
                    if (response.isSuccessful) {
                        val editor = prefs.edit().putString(REPORTED, token)
                        // Pending is cleared only if it still holds this token: if B became
                        // pending while A was uploading, A's success keeps B for retry.
                        if (prefs.getString(PENDING, null) == token) {
                            editor.remove(PENDING)
                        }
                        editor.apply()
                    } else {
                        Log.w(TAG, "Orbit token report failed: HTTP ${response.code()}")
                    }
                }
            }

            // Nothing is marked as reported here, so the token stays pending and the next
            // retryPending call sends it again.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                synchronized(FcmTokenReporter::class.java) { inFlight.remove(token) }
                Log.w(TAG, "Orbit token report failed", t)
            }
        })
    }

    @JvmStatic
    fun retryPending(context: Context) {
        val appContext = context.applicationContext
        val pending = appContext
            .getSharedPreferences("bq_sdk", Context.MODE_PRIVATE)
            .getString(PENDING, null)
        // With nothing stored, pending is null and report returns at its blank check.
        report(appContext, pending)
    }

    private fun createApi(): TokenApi =
        Retrofit.Builder()
            .baseUrl(BSDKInitialize.context.getString(R.string.bq_network_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TokenApi::class.java)
}
