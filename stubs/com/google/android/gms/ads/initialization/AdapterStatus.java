// Stand-in for Google Mobile Ads (not served on Maven Central): the start-up state of one adapter.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface AdapterStatus {

    @NonNull
    String getDescription();
}
