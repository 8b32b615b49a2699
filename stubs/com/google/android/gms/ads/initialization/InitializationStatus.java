// Stand-in for Google Mobile Ads (not served on Maven Central): the start-up state of each adapter.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

import java.util.Map;

public interface InitializationStatus {

    /** Adapter class name to its status. */
    @NonNull
    Map<String, AdapterStatus> getAdapterStatusMap();
}
