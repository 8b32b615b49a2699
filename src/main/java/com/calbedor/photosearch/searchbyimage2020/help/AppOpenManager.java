/*
 * Loads, caches and shows Google Mobile Ads app-open ads across the whole process. The constructor
 * registers the manager for activity callbacks, which keep currentActivity pointed at the activity
 * to show over, and as a process lifecycle observer, so onStart runs each time the app comes to
 * the foreground. fetchAd, both showAdIfAvailable variants and onStart share the cached ad, the
 * loading and showing flags and the load timestamp. An ad counts as usable for four hours after it
 * loads, and it is dropped and reloaded after each show or failed show. An impression counter kept
 * in preferences lets onStart stop showing ads once the limit is reached.
 */
package com.calbedor.photosearch.searchbyimage2020.help;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calbedor.photosearch.searchbyimage2020.PageMultiDexApplication;
import com.calbedor.photosearch.searchbyimage2020.ui.SplashActivity;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import x.AnalyticsLogger;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The application serves as the Context for every AppOpenAd.load call, and it is the object
     * the constructor registers activity callbacks on.
     */
    private final PageMultiDexApplication myApplication;
    /**
     * Null until a load succeeds; it is set back to null when an ad is dismissed or fails to show.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Set before each load and cleared in both the success and the failure callback, so only one
     * load is ever in flight.
     */
    private boolean isLoadingAd = false;
    /**
     * True from show() until the ad is dismissed or fails to show; while set, both show methods
     * return at once and onActivityStarted keeps the previous activity.
     */
    private boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last successful load; it stays 0 before any load.
     */
    private long loadTime = 0;
    private Activity currentActivity;
    /**
     * Falls back to BIG_OPEN_ADS_ID before each request when it is null or empty.
     */
    private String currentAdOpenKey=PageMultiDexApplication.BIG_OPEN_ADS_ID;

    public AppOpenManager(PageMultiDexApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // Observing the process lifecycle rather than a single activity makes onStart fire once
        // per return to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
    /**
     * Example: a load at 10:00 checked at 13:59 gives a difference of 14,340,000 ms, which is
     * under 4 × 3,600,000 = 14,400,000, so the result is true. With loadTime still 0, the
     * difference is the whole current epoch time, so the result is false.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }
    public void fetchAd() {
        // A load is skipped while one is pending or while a fresh ad is cached; a stale cached ad
        // does not stop a new load.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    // This caches the ad, stamps loadTime and attaches revenue logging; unlike the
                    // load in onStart, it does not show the ad.
                    public void a(AppOpenAd ad) {
                            AnalyticsLogger.logAdLoadResult(currentAdOpenKey, "app_open", "success", null);
                            appOpenAd = ad;
                            isLoadingAd = false;
                            loadTime = (new Date()).getTime();
                            appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue k3) {
                                    double valueMicros = k3.getValueMicros();
                                    Log.d("ZZZZ", "onPaidEvent: 1" + valueMicros);
                                    // The value arrives in micros; for example, 1,250,000 becomes
                                    // 1.25 in the reported currency.
                                    AnalyticsLogger.logAdRevenue(0, 0, "app_open", valueMicros / 1000000.0, k3.getCurrencyCode());
                                    AnalyticsLogger.logPaidEvent(String.valueOf(k3.getValueMicros()),k3.getCurrencyCode(), String.valueOf(k3.getPrecisionType()), appOpenAd.getAdUnitId(),  appOpenAd.getResponseInfo().getResponseId());
                                }
                            });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                      super.onAdFailedToLoad(loadAdError);
                        Log.d("AAA", "onAdFailedToLoad fetch: " + loadAdError.getMessage());
                            AnalyticsLogger.logAdLoadResult(currentAdOpenKey, "app_open", "error", loadAdError.getMessage());
                            // Clearing the flag lets the next fetchAd or onStart start a new load.
                            isLoadingAd = false;
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        a((AppOpenAd) ad);
                    }
                };
        AdRequest request = getAdRequest();
        if (currentAdOpenKey == null||currentAdOpenKey.equals("")) {
            currentAdOpenKey=PageMultiDexApplication.BIG_OPEN_ADS_ID;
        }
        AnalyticsLogger.logAdRequest(currentAdOpenKey, "app_open");
        // 1 = portrait orientation
        AppOpenAd.load(
                myApplication, currentAdOpenKey, request, loadCallback);
    }
    public boolean isAdAvailable() {
        // Both conditions are needed: an ad loaded more than four hours ago is treated as missing
        // and gets replaced by fetchAd.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public void showAdIfAvailable() {
        if (isShowingAd) {
            return;
        }
        // With no usable ad, this starts a load and returns without showing; the new ad can only
        // be shown by a later call.
        if (!this.isAdAvailable()) {
            this.fetchAd();
            return;
        }
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Nulling the ad makes isAdAvailable false, so the fetchAd that follows
                        // really loads a replacement.
                        appOpenAd = null;
                        isShowingAd = false;
                        fetchAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        appOpenAd = null;
                        isShowingAd = false;
                        fetchAd();
                        Log.d("AAA", "onAdFailedToShowFullScreenContent: "+adError.getMessage());
                    }
                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        AnalyticsLogger.logAdImpression(currentAdOpenKey, "app_open");
                        // onStart stops showing ads once getOpenAdsCount() reaches BIG_OPEN_ADS_LIMIT.
                        // This passes getOpenAdsCount() plus one.
                        PageMultiDexApplication.getPrefManager().setOpenAdsCount(PageMultiDexApplication.getPrefManager().getOpenAdsCount() + 1);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }
                };
        // The flag is set before show(), so a repeat call, such as a delayed one posted from
        // onStart, returns early.
        isShowingAd = true;
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(currentActivity);
    }

    /**
     * The listener is called once the ad is finished: at once when no usable ad exists, or later
     * from the dismiss or failed-show callback. It is never called when an ad is already showing.
     */
    public void showAdIfAvailable(@NonNull final AdCompleteListener listener) {
        if (isShowingAd) {
            return;
        }
        if (!isAdAvailable()) {
            fetchAd();
            // The caller goes on straight away while the load runs in the background.
            listener.onAdComplete();
            return;
        }
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        appOpenAd = null;
                        isShowingAd = false;
                        fetchAd();
                        listener.onAdComplete();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        appOpenAd = null;
                        isShowingAd = false;
                        fetchAd();
                        listener.onAdComplete();
                    }
                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        AnalyticsLogger.logAdImpression(currentAdOpenKey, "app_open");
                        PageMultiDexApplication.getPrefManager().setOpenAdsCount(PageMultiDexApplication.getPrefManager().getOpenAdsCount() + 1);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }
                };
        isShowingAd = true;
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is on screen, a newly started activity does not become currentActivity here.
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Resume updates the reference even while an ad is showing, unlike onActivityStarted.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the current activity being destroyed clears the reference.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }
    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPreStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPostStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPreResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPostResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPrePaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPostPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPreStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPostStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPreSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityPostSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityPreDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPostDestroyed(@NonNull Activity activity) {

    }

    /**
     * This runs when the app comes to the foreground. It shows nothing when there is no activity,
     * when the splash screen is current, for VIP members, when open ads are off, or when the
     * impression count has reached BIG_OPEN_ADS_LIMIT. Otherwise it shows a cached ad after a
     * delay, or loads one and shows it on arrival.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("AAA", "onStart");
        Handler mHandler = new Handler(Looper.getMainLooper());
        if (currentActivity == null || currentActivity.getClass().getName().equals(SplashActivity.class.getName()) || PageMultiDexApplication.isVipMember() || !PageMultiDexApplication.isOpenAds()|| PageMultiDexApplication.getPrefManager().getOpenAdsCount() >= PageMultiDexApplication.BIG_OPEN_ADS_LIMIT) {
            return;
        }
        // The 500 ms delay posts to the main looper; showAdIfAvailable checks freshness again and
        // fetches instead when the cached ad has expired.
        if (appOpenAd != null)
            mHandler.postDelayed(() -> showAdIfAvailable(), 500);
        else if (!isLoadingAd && !isAdAvailable()) {
            isLoadingAd = true;
            AppOpenAd.AppOpenAdLoadCallback loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        public void a(AppOpenAd ad) {
                            AnalyticsLogger.logAdLoadResult(currentAdOpenKey, "app_open", "success", null);
                            appOpenAd = ad;
                            isLoadingAd = false;
                            loadTime = (new Date()).getTime();
                            appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue k3) {
                                    double valueMicros = k3.getValueMicros();
                                    Log.d("ZZZZ", "onPaidEvent: 1" + valueMicros);
                                    AnalyticsLogger.logAdRevenue(0, 0, "app_open", valueMicros / 1000000.0, k3.getCurrencyCode());
                                    AnalyticsLogger.logPaidEvent(String.valueOf(k3.getValueMicros()),k3.getCurrencyCode(), String.valueOf(k3.getPrecisionType()), appOpenAd.getAdUnitId(),  appOpenAd.getResponseInfo().getResponseId());
                                }
                            });
                            // Unlike fetchAd, a load started from onStart shows the ad as soon as
                            // it arrives.
                            showAdIfAvailable();
                        }


                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.d("AAA", "onAdFailedToLoad: " + loadAdError.getMessage());
                            AnalyticsLogger.logAdLoadResult(currentAdOpenKey, "app_open", "error", loadAdError.getMessage());
                            isLoadingAd = false;
                        }

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            a((AppOpenAd) ad);
                        }
                    };
            AdRequest request = getAdRequest();
            if (currentAdOpenKey == null||currentAdOpenKey.equals("")) {
                currentAdOpenKey=PageMultiDexApplication.BIG_OPEN_ADS_ID;
            }
            AnalyticsLogger.logAdRequest(currentAdOpenKey, "app_open");
            // 1 = portrait orientation
            AppOpenAd.load(
                    myApplication,currentAdOpenKey, request, loadCallback);
        }
    }

    /**
     * The listener lets a caller of the listener variant of showAdIfAvailable wait until the ad is
     * done before it continues.
     */
    public interface AdCompleteListener {
        void onAdComplete();
    }

}
