/*
 * Throttles app-open ads with two in-memory counters kept in static fields: how many have been
 * shown in this process, and when the last one was shown. canShow checks both against the splash
 * settings from MemberShipResponse, and onShown must be called after each display for those checks
 * to take effect.
 */
package com.galtano.bqsdk.admob.v2;

import android.os.SystemClock;
import android.util.Log;

import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.membership.SplashFlowResponse;

/**
 * In-memory app-open ad throttling: per-session cap and minimum gap taken from
 * {@link com.galtano.bqsdk.membership.SplashFlowResponse}.
 */
public final class AppOpenShowLimits {
    private static final String TAG = "AppOpenShowLimits";
    public static final AppOpenShowLimits INSTANCE = new AppOpenShowLimits();
    /**
     * Counters reset only when the process restarts; zero for lastShownAtMs means no ad has been
     * shown yet.
     */
    private static int shownThisSession = 0;
    private static long lastShownAtMs = 0L;

    private AppOpenShowLimits() {
        super();
    }

    public static final boolean canShow() {
        SplashFlowResponse splashFollow = MemberShipResponse.getInstance().getSplashFollow();
        // Without splash settings there is no limit, so showing is allowed.
        if (splashFollow == null) {
            return true;
        } else {
            int sessionMax = splashFollow.getOpenAdsLimitBySession();
            // A cap of zero or less disables the per-session limit.
            if (sessionMax > 0 && shownThisSession >= sessionMax) {
                Log.d(TAG, "Skip app-open: " + shownThisSession + "/" + sessionMax + " shown this session");
                return false;
            } else {
                // The frequency setting is in seconds; elapsedRealtime is unaffected by wall-clock
                // changes. Example: a 30 s gap, last shown at 100000 ms, now 120000 ms gives 20000
                // < 30000, so the ad is skipped.
                long minGapMs = (long) splashFollow.getOpenAdsFrequencyTime() * 1000L;
                long now = SystemClock.elapsedRealtime();
                long sinceLastMs = now - lastShownAtMs;
                if (minGapMs > 0L && lastShownAtMs != 0L && sinceLastMs < minGapMs) {
                    Log.d(TAG, "Skip app-open: last one " + sinceLastMs / 1000L + "s ago, gap " + splashFollow.getOpenAdsFrequencyTime() + "s");
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public static final void onShown() {
        ++shownThisSession;
        lastShownAtMs = SystemClock.elapsedRealtime();
    }
}
