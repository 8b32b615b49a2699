// Stand-in for Google Mobile Ads (not served on Maven Central): a banner size in dp, worked out from the width
// the caller asks for and the screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

public final class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored banner as wide as asked: a 320x50 banner scaled to that width, kept between 50 dp and 90 dp and
     * to at most 15% of the screen height (but never under 50 dp). E.g. 392 dp wide gives 392x61.
     */
    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
        int height = Math.round(width * 50f / 320f);
        height = Math.min(height, 90);
        height = Math.min(height, screenHeightDp * 15 / 100);
        return new AdSize(width, Math.max(height, 50));
    }

    /** An inline banner as wide as asked that may grow up to maxHeight dp. */
    @NonNull
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, maxHeight);
    }

    public int getHeightInPixels(@NonNull Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @NonNull
    @Override
    public String toString() {
        return width + "x" + height;
    }
}
