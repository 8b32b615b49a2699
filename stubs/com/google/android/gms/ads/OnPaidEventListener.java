// Stand-in for Google Mobile Ads (not served on Maven Central): called when an ad records a paid impression.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface OnPaidEventListener {
    void onPaidEvent(@NonNull AdValue adValue);
}
