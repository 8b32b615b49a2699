package com.calbedor.photosearch.searchbyimage2020.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.BuildConfig;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.ui.EditPhotoActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.MainActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.SearchByImageActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.SplashActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;

import java.util.Date;

import x.nb0;
import x.uq0;
import x.y6;

/**
 * Process-wide manager for one app open ad. It tracks the last started activity and process
 * foreground events, caches at most one loaded ad, and treats a cached ad as usable for four hours
 * after loading.
 */
public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver

{
	public interface LoadCallback
	{
		void onAdLoaded(y6 loadedAd);

		void onAdFailedToLoad(uq0 loadError);
	}

	public interface DismissCallback
	{
		void onDismiss();
	}
	
	// Resource IDs
	private final String DEMO_APP_OPEN_AD_UNIT = "ca-app-pub-3940256099942544/9257395921";

	/**
	 * volatile so the double-checked lock in getInstance publishes a fully built instance.
	 */
	private static volatile AppOpenAdManager	INSTANCE	= null;
	/**
	 * Only set in onActivityStarted and never reset to null here.
	 */
	private Activity							currentActivity	= null;
	private y6		appOpenAd	= null;
	private boolean		isLoadingAd		= false;
	private boolean		isShowingAd		= false;
	/**
	 * Wall-clock millis of the last successful load; 0 until then, so isAdAvailable stays false.
	 */
	private long		loadTime		= 0;

	/**
	 * The constructor registers callbacks, so building it once keeps them registered once.
	 */
	public static AppOpenAdManager getInstance()
	{
		if (INSTANCE == null)
		{
			synchronized (AppOpenAdManager.class)
			{
				if (INSTANCE == null)
					INSTANCE = new AppOpenAdManager(App.v);
			}
		}
		return INSTANCE;
	}

	private AppOpenAdManager(Application application)
	{
		application.registerActivityLifecycleCallbacks(this);
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
	}

	/**
	 * These static setters let the load and show listeners in this package update private state.
	 */
	public static void setAppOpenAd(AppOpenAdManager manager, y6 appOpenAd)
	{
		manager.appOpenAd = appOpenAd;
	}

	public static void setIsLoadingAd(AppOpenAdManager manager, boolean isLoadingAd)
	{
		manager.isLoadingAd = isLoadingAd;
	}

	public static void setIsShowingAd(AppOpenAdManager manager, boolean isShowingAd)
	{
		manager.isShowingAd = isShowingAd;
	}

	public static void setLoadTime(AppOpenAdManager manager, long loadTime)
	{
		manager.loadTime = loadTime;
	}

	/** Request an ad. */
	public void loadAd(Context context)
	{
		loadAd(context, new NoOpLoadListener(this));
	}

	public void loadAd(Context context, LoadCallback loadCallback)
	{
		// Do not load ad if there is an unused ad or one is already loading.
		if (isLoadingAd || isAdAvailable())
		{
			return;
		}

		isLoadingAd = true;
		// Release builds use the ad unit from resources; debug builds use the demo unit.
		y6.load(context, !BuildConfig.DEBUG ? context.getString(R.string.ica_app_open_ad)
		        : DEMO_APP_OPEN_AD_UNIT, new AdRequest.Builder().build(), new AppOpenLoadListener(this,
		                loadCallback));
	}

	/** Check if ad exists and can be shown. */
	private boolean isAdAvailable()
	{
		// An ad older than four hours counts as unavailable, and the next loadAd replaces it.
		return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
	}

	/** Load ad and show it immediately if it was received. */
	public void loadAdAndShow(final Activity activity, DismissCallback dismissCallback)
	{
		// We wrap the loadAd to get a loadCallback and then show the ad immediately after
		// loaded.
		// Create a callback that will - if the ad failed to load - simply call the
		// dismissCallback function
		// to continue with whatever was behind the loading ad screen. If the ad DID load,
		// then it will call "showAdIfAvailable()" method passing the dismissCallback also.
		// That method will then continue to run the "dismissCallback" after the ad is
		// dismissed by the user later.
		LoadCallback loadCallback = new ShowOnLoadListener(this, activity, dismissCallback);
		// If a load is in progress or an ad is cached, loadAd returns without calling back, so
		// the cached ad is shown, or dismissCallback is run, directly from here.
		if (isLoadingAd || isAdAvailable())
		{
			showAdIfAvailable(activity, dismissCallback);
			return;
		}
		loadAd(activity, loadCallback);
	}

	/** Show the ad if one isn't already showing, without a dismiss callback. */
	public void showAdIfAvailable(Activity activity)
	{
		// Create a "no op" DismissCallback that doesn't do anything
		DismissCallback dismissCallback = new NoOpDismissListener(this);
		// Call the other "showAdIfAvailable" passing in the created callback
		showAdIfAvailable(activity, dismissCallback);
	}

	/** Show the ad if one isn't already showing. */
	public void showAdIfAvailable(final Activity activity, DismissCallback dismissCallback)
	{
		// If the app open ad is already showing, do not show the ad again.
		if (isShowingAd)
		{
			// A second request while an ad is showing is dropped and the caller continues at once.
			dismissCallback.onDismiss();
			return;
		}

		// If the app open ad is not available yet, invoke the callback then load the ad.
		if (!isAdAvailable())
		{
			// The caller continues at once; the load only fills the cache for a later show.
			dismissCallback.onDismiss();
			loadAd(activity);
			return;
		}

		nb0 callback = new ShowCallback(this, dismissCallback, activity);

		// Set before show so dismiss and failure events reach ShowCallback.
		appOpenAd.setFullScreenContentCallback(callback);
		// Set before show so a re-entrant call during show stops at the guard above.
		isShowingAd = true;
		appOpenAd.show(activity);
	}

	/** Check if ad was loaded less than n hours ago. */
	private boolean wasLoadTimeLessThanNHoursAgo(long numHours)
	{
		// Loaded 3 hours ago: 10,800,000 < 14,400,000 for numHours 4, so true. With loadTime 0 the
		// difference is the whole epoch time, so false.
		long dateDifference = (new Date()).getTime() - loadTime;
		long numMilliSecondsPerHour = 3600000;
		return (dateDifference < (numMilliSecondsPerHour * numHours));
	}

	/** ActivityLifecycleCallback methods. */
	@Override
	public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState)
	{}

	@Override
	public void onActivityStarted(@NonNull Activity activity)
	{
		currentActivity = activity;
	}

	@Override
	public void onActivityResumed(@NonNull Activity activity)
	{}

	@Override
	public void onActivityStopped(@NonNull Activity activity)
	{}

	@Override
	public void onActivityPaused(@NonNull Activity activity)
	{}

	@Override
	public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState)
	{}

	@Override
	public void onActivityDestroyed(@NonNull Activity activity)
	{}

	/** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
	@Override
	public void onStart(@NonNull LifecycleOwner owner)
	{
		DefaultLifecycleObserver.super.onStart(owner);

		// Runs 300 ms later on the main thread. The ad is skipped whenever App.g().i() is true.
		new Handler(Looper.getMainLooper()).postDelayed(
		        () -> {
			        if (!App.g().i())
				        onMoveToForeground();
		        }, 300);
	}

	/** Shows the ad if one isn't already showing. */
	private void onMoveToForeground()
	{
		// No ad is shown until some activity has started.
		if (currentActivity != null)
		{
			// Ads never appear over these screens or over the ad's own activity. The check
			// compares class names only, so subclasses are not excluded.
			if (!currentActivity.getClass().getName().equals(SplashActivity.class.getName())
			        && !currentActivity.getClass().getName()
			                .equals(MainActivity.class.getName())
			        && !currentActivity.getClass().getName()
			                .equals(SearchByImageActivity.class.getName())
			        && !currentActivity.getClass().getName()
			                .equals(EditPhotoActivity.class.getName())
			        && !currentActivity.getClass().getName()
			                .equals(AdActivity.class.getName()))
			{
				showAdIfAvailable(currentActivity);
			}
		}
	}
}
