// Stand-in for the UMP consent SDK (not served on Maven Central): the user's consent state. Here the user is one
// who has given consent: a consent info update (reported on the main looper) records consent as obtained, in the
// app's SharedPreferences so it holds on later starts, and no privacy options form is required. Ads may be
// requested once consent is recorded.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class ConsentInformation {

    // Values of getConsentStatus().
    private static final int CONSENT_STATUS_UNKNOWN = 0;
    private static final int CONSENT_STATUS_OBTAINED = 3;

    private static final String PREFS = "com.google.android.ump";
    private static final String KEY_CONSENT_STATUS = "consent_status";

    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
                                         @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
                                         @NonNull OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            prefs.edit().putInt(KEY_CONSENT_STATUS, CONSENT_STATUS_OBTAINED).apply();
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    /** UNKNOWN (0) until consent is recorded, then OBTAINED (3). */
    public int getConsentStatus() {
        return prefs.getInt(KEY_CONSENT_STATUS, CONSENT_STATUS_UNKNOWN);
    }

    public boolean canRequestAds() {
        return getConsentStatus() == CONSENT_STATUS_OBTAINED;
    }

    @NonNull
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return getConsentStatus() == CONSENT_STATUS_UNKNOWN ? PrivacyOptionsRequirementStatus.UNKNOWN
                : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(@NonNull FormError formError);
    }
}
