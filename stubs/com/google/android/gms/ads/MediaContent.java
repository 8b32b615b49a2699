// Stand-in for Google Mobile Ads (not served on Maven Central): the main media of a native ad.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface MediaContent {

    /** Width over height, e.g. 1.777 for 16:9. */
    float getAspectRatio();

    @NonNull
    VideoController getVideoController();

    boolean hasVideoContent();
}
