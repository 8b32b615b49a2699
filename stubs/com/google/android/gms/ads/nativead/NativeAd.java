// Stand-in for Google Mobile Ads (not served on Maven Central): a loaded native ad. Its assets are plain
// placeholders: headline "Test ad", a body naming the ad unit, call to action "Open", a grey icon and one grey
// 16:9 image without video; no advertiser, price, store or rating. The impression (and a paid event worth 0) is
// recorded once, when a NativeAdView showing the ad is on screen.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public final class NativeAd {

    private static final float MEDIA_ASPECT_RATIO = 16f / 9f;

    private final String adUnitId;
    private final AdListener adListener;
    private final ResponseInfo responseInfo;
    private final Image icon = new Image();
    private final List<Image> images = Collections.singletonList(new Image());
    private final MediaContent mediaContent;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    /** Made by AdLoader; adListener gets this ad's impression. */
    public NativeAd(@NonNull String adUnitId, @Nullable AdListener adListener, @NonNull ResponseInfo responseInfo) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        this.responseInfo = responseInfo;
        VideoController videoController = new VideoController();
        mediaContent = new MediaContent() {
            @Override
            public float getAspectRatio() {
                return MEDIA_ASPECT_RATIO;
            }

            @NonNull
            @Override
            public VideoController getVideoController() {
                return videoController;
            }

            @Override
            public boolean hasVideoContent() {
                return false;
            }
        };
    }

    @Nullable
    public String getHeadline() {
        return "Test ad";
    }

    @Nullable
    public String getBody() {
        return "Placeholder ad for " + adUnitId;
    }

    @Nullable
    public String getCallToAction() {
        return "Open";
    }

    @Nullable
    public String getAdvertiser() {
        return null;
    }

    @Nullable
    public String getPrice() {
        return null;
    }

    @Nullable
    public String getStore() {
        return null;
    }

    @Nullable
    public Double getStarRating() {
        return null;
    }

    @Nullable
    public Image getIcon() {
        return icon;
    }

    @NonNull
    public List<Image> getImages() {
        return images;
    }

    @Nullable
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    @Nullable
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    @Nullable
    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    /** After this the ad records no impression. */
    public void destroy() {
        destroyed = true;
    }

    /** Called by NativeAdView once the ad is on screen. */
    void recordImpression() {
        if (impressionRecorded || destroyed) {
            return;
        }
        impressionRecorded = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0));
        }
    }

    /** An image asset: a plain grey drawable. */
    public static final class Image {

        private final Drawable drawable = new ColorDrawable(Color.LTGRAY);

        private Image() {
        }

        @Nullable
        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
