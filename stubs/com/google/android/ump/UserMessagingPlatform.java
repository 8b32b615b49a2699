// Stand-in for the UMP consent SDK (not served on Maven Central): entry point. Consent is obtained without any
// form (see ConsentInformation), so the form calls report, on the main looper, that no form was shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class UserMessagingPlatform {

    // FormError code for an operation that does not apply in the current state.
    private static final int ERROR_INVALID_OPERATION = 3;

    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    @NonNull
    public static synchronized ConsentInformation getConsentInformation(@NonNull Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation(context);
        }
        return consentInformation;
    }

    /** No consent form is required, so the listener gets no error at once. */
    public static void loadAndShowConsentFormIfRequired(
            @NonNull Activity activity, @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    /** Privacy options are never required, so there is no form to show and the listener gets an error. */
    public static void showPrivacyOptionsForm(
            @NonNull Activity activity, @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(
                new FormError(ERROR_INVALID_OPERATION, "Privacy options form is not required.")));
    }
}
