// Stand-in for the UMP consent SDK (not served on Maven Central): a consent form. No form is ever needed here, so
// only its dismissal listener is used.
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** formError is null when the form was dismissed (or not needed) without error. */
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
