// Stand-in for Google Mobile Ads (not served on Maven Central): the error a failed ad load reports.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {

    public LoadAdError(int code, @NonNull String message) {
        super(code, message);
    }
}
