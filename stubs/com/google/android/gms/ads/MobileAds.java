// Stand-in for Google Mobile Ads (not served on Maven Central): SDK start-up. There is nothing to start for the
// placeholder ads, so initialize reports, on the main looper, one ready adapter (AdMob's).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(@NonNull Context context, @NonNull OnInitializationCompleteListener listener) {
        AdapterStatus ready = () -> "Ready (placeholder ads)";
        Map<String, AdapterStatus> statusMap = Collections.singletonMap(AdMobAdapter.class.getName(), ready);
        InitializationStatus status = () -> statusMap;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
