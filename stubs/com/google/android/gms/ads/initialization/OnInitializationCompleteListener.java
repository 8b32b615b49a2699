// Stand-in for Google Mobile Ads (not served on Maven Central): called when MobileAds.initialize is done.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(@NonNull InitializationStatus initializationStatus);
}
