// Stand-in for Google Mobile Ads (not served on Maven Central): controls the video of an ad. The placeholder ads
// carry no video, so the callbacks are kept and never fire.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public final class VideoController {

    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    public void setVideoLifecycleCallbacks(@Nullable VideoLifecycleCallbacks callbacks) {
        videoLifecycleCallbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean isMuted) {
        }
    }
}
