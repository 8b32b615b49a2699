// Stand-in for Google Mobile Ads (not served on Maven Central): what one adapter did for a response.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdapterResponseInfo {

    private final String adapterClassName;
    private final long latencyMillis;

    AdapterResponseInfo(@NonNull String adapterClassName, long latencyMillis) {
        this.adapterClassName = adapterClassName;
        this.latencyMillis = latencyMillis;
    }

    @NonNull
    public String getAdapterClassName() {
        return adapterClassName;
    }

    public long getLatencyMillis() {
        return latencyMillis;
    }

    /** Null: the adapter filled the request. */
    @Nullable
    public AdError getAdError() {
        return null;
    }
}
