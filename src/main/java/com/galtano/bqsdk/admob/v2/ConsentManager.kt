/*
 * Wraps the User Messaging Platform consent state so the SDK can tell whether ads may be requested
 * and can show the privacy options form. gatherConsent refreshes the consent information for an
 * activity and shows the consent form when the refresh leaves ads disallowed. It reports through
 * two callbacks: first onConsentFormCompleted, always with true, once the consent step has ended,
 * and then onConsentGathered with the current canRequestAds value. When the activity is null only
 * onConsentGathered(false) is called, and no request is made. A request error still ends in both
 * callbacks, so the caller is not left waiting.
 */
package com.galtano.bqsdk.admob.v2

import android.app.Activity
import android.content.Context
import android.util.Log
import com.galtano.bqsdk.firebase.FirebaseUtils
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * One ConsentInformation instance from the platform is kept, and every method here reads it.
 */
class ConsentManager(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /**
     * Delegates to the platform. gatherConsent reads it again after each step to decide what to
     * report.
     */
    fun canRequestAds(): Boolean {
        return consentInformation.canRequestAds()
    }

    fun gatherConsent(
        activity: Activity?,
        onConsentGathered: (Boolean) -> Unit,
        onConsentFormCompleted: (Boolean) -> Unit
    ) {
        // The timestamp id only tags the log lines of one call, so interleaved calls can be told
        // apart. Two calls in the same millisecond share the same id.
        val requestId = "consent_${System.currentTimeMillis()}"
        Log.d(TAG, "[$requestId] gatherConsent() called. activity=${activity?.javaClass?.simpleName}")

        if (activity == null) {
            Log.e(TAG, "[$requestId] Activity is null, cannot gather consent.")
            onConsentGathered(false)
            return
        }

        // Default parameters with no options set.
        val params = ConsentRequestParameters.Builder().build()

        // Log extra consent state (safe: may throw depending on SDK/init timing)
        runCatching {
            Log.d(
                TAG,
                "[$requestId] Pre-state: " +
                    "canRequestAds=${consentInformation.canRequestAds()} " +
                    "consentStatus=${consentInformation.consentStatus} " +
                    "privacyOptionsRequired=${consentInformation.privacyOptionsRequirementStatus}"
            )
        }.onFailure { t ->
            Log.e(TAG, "[$requestId] Failed to read consentInformation pre-state", t)
        }

        Log.d(TAG, "[$requestId] requestConsentInfoUpdate() -> start")

        // The first lambda runs on a successful update and the second on failure. Each path below
        // ends by calling onConsentGathered exactly once, after onConsentFormCompleted.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                Log.d(TAG, "[$requestId] requestConsentInfoUpdate() -> success callback")

                runCatching {
                    Log.d(
                        TAG,
                        "[$requestId] Post-update: " +
                            "canRequestAds=${consentInformation.canRequestAds()} " +
                            "consentStatus=${consentInformation.consentStatus} " +
                            "privacyOptionsRequired=${consentInformation.privacyOptionsRequirementStatus}"
                    )
                }.onFailure { t ->
                    Log.e(TAG, "[$requestId] Failed to read consentInformation post-state", t)
                }

                // Nếu canRequestAds() đã true thì UMP không cần form, và sẽ không có error -> onConsentFormCompleted gọi luôn.
                if (consentInformation.canRequestAds()) {
                    Log.d(TAG, "[$requestId] canRequestAds() == true -> no need to show consent form")
                    // Đến thời điểm này consent/UMP đã hoàn thành (không cần UI form)
                    onConsentFormCompleted(true)
                    // Both callbacks get true here without any form being loaded.
                    onConsentGathered(true)
                } else {
                    Log.d(
                        TAG,
                        "[$requestId] canRequestAds() == false -> loadAndShowConsentFormIfRequired()"
                    )

                    // The platform shows the form only when it decides one is required. It calls
                    // back after the form is dismissed, or after it fails to load or show.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                        Log.d(TAG, "[$requestId] loadAndShowConsentFormIfRequired() -> callback")

                        // Đã tới bước dialog đồng ý đã có phản hồi (load/show xong hoặc lỗi)
                        onConsentFormCompleted(true)

                        runCatching {
                            Log.d(
                                TAG,
                                "[$requestId] After form attempt: " +
                                    "canRequestAds=${consentInformation.canRequestAds()} " +
                                    "consentStatus=${consentInformation.consentStatus} " +
                                    "privacyOptionsRequired=${consentInformation.privacyOptionsRequirementStatus}"
                            )
                        }.onFailure { t ->
                            Log.e(TAG, "[$requestId] Failed to read consentInformation after form attempt", t)
                        }
                        // This event is logged on every form callback, whether or not formError is
                        // set.
                        FirebaseUtils.getInstance().logEvent("bqsdk_consent_form_error")
                        if (formError != null) {
                            Log.e(
                                TAG,
                                "[$requestId] Consent form error: " +
                                    "message='${formError.message}', " +
                                    "code=${formError.errorCode}"
                            )
                        } else {
                            Log.d(TAG, "[$requestId] Consent form loaded/shown successfully (no error returned)")
                        }

                        // The reported value is re-read after the form attempt, so it reflects
                        // whatever the form changed, if anything.
                        val result = canRequestAds()
                        Log.d(TAG, "[$requestId] onConsentGathered($result) (from canRequestAds())")
                        onConsentGathered(result)
                    }
                }
            },
            { formError ->
                Log.e(TAG, "[$requestId] requestConsentInfoUpdate() -> error callback")

                // Kể cả lỗi request, coi như bước dialog đã được "xử lý" (không để đứng mãi)
                onConsentFormCompleted(true)

                if (formError != null) {
                    Log.e(
                        TAG,
                        "[$requestId] Consent request error: " +
                            "message='${formError.message}', " +
                            "code=${formError.errorCode}"
                    )
                } else {
                    Log.e(TAG, "[$requestId] Consent request error: FormError is null (unexpected)")
                }

                runCatching {
                    Log.d(
                        TAG,
                        "[$requestId] After request error: " +
                            "canRequestAds=${consentInformation.canRequestAds()} " +
                            "consentStatus=${consentInformation.consentStatus} " +
                            "privacyOptionsRequired=${consentInformation.privacyOptionsRequirementStatus}"
                    )
                }.onFailure { t ->
                    Log.e(TAG, "[$requestId] Failed to read consentInformation after request error", t)
                }

                // A failed update can still return true here if the stored consent state already
                // allowed ads.
                val result = canRequestAds()
                Log.d(TAG, "[$requestId] onConsentGathered($result) (from canRequestAds())")
                onConsentGathered(result)
            }
        )
    }

    /**
     * True only when the platform reports the privacy options entry point as REQUIRED.
     * NOT_REQUIRED and UNKNOWN both give false.
     */
    fun isPrivacyOptionsRequired(): Boolean {
        return consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    /**
     * Opens the privacy options form on the given activity. The listener is called when the form
     * closes and receives any error.
     */
    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        private const val TAG = "BQConsentManager"
    }
}
