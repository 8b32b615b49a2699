// Stand-in for Google Mobile Ads (not served on Maven Central): facts about one loaded ad. Every placeholder ad is
// filled by the AdMob adapter (no mediation), with a fresh response id and the time its load took.
package com.google.android.gms.ads;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.UUID;

public final class ResponseInfo {

    private final String responseId = UUID.randomUUID().toString();
    private final Bundle responseExtras = new Bundle();
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    /** latencyMillis: the time from the load request to the loaded ad. */
    public ResponseInfo(long latencyMillis) {
        loadedAdapterResponseInfo = new AdapterResponseInfo(AdMobAdapter.class.getName(), latencyMillis);
    }

    @Nullable
    public String getResponseId() {
        return responseId;
    }

    @Nullable
    public String getMediationAdapterClassName() {
        return loadedAdapterResponseInfo.getAdapterClassName();
    }

    @NonNull
    public Bundle getResponseExtras() {
        return responseExtras;
    }

    @Nullable
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
