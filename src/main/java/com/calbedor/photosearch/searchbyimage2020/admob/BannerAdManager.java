/*
 * Creates an adaptive-width banner view, adds it to a given container and passes app-wide resume
 * and pause events to the most recent banner. loadAndShowAd skips a container that is already
 * visible. It builds the view on the UI thread and takes the ad unit from resources in release
 * builds, falling back to a fixed demo unit when the id is empty. It then sizes the banner to the
 * container's width in dp, starts the request and makes the container visible. Only one banner
 * reference is kept, and each view is also destroyed along with its own activity.
 */
package com.calbedor.photosearch.searchbyimage2020.admob;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calbedor.photosearch.searchbyimage2020.BuildConfig;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.android.gms.ads.AdRequest;

import java.util.concurrent.atomic.AtomicBoolean;

import x.m3;
import x.n3;

public class BannerAdManager implements DefaultLifecycleObserver

{
	private final String DEMO_BANNER_AD_UNIT = "ca-app-pub-3940256099942544/6300978111";

	private static BannerAdManager INSTANCE	= null;
	/**
	 * The banner that the lifecycle methods below act on; it is null before the first load and
	 * after a destroy.
	 */
	private n3 bannerAdView;

	public static BannerAdManager getInstance()
	{
		if (INSTANCE == null)
			INSTANCE = new BannerAdManager();
		return INSTANCE;
	}

	public BannerAdManager()
	{
		// Because this observes the process lifecycle, onResume and onPause follow the whole app
		// entering and leaving the foreground rather than a single activity.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
	}

	/** Ad size for the container width, or the screen width if the container has none yet. */
	private m3 getAdSize(Activity activity, ViewGroup adContainer)
	{
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Pixels are divided by density to get dp; for example, a 1080-pixel screen at density
		// 2.75 gives 392.
		int adWidth = (int) (widthPixels / density);

		if (adContainer.getWidth() != 0)
			adWidth = (int) (adContainer.getWidth() / density);

		return m3
		        .a(activity, adWidth);
	}

	public void loadAndShowAd(Activity activity, ViewGroup adContainer)
	{
		// In debug builds the empty id makes the overload below use the demo unit.
		loadAndShowAd(activity, BuildConfig.DEBUG ? "" : activity.getString(R.string.ica_banner),
		        adContainer);
	}

	public void loadAndShowAd(Activity activity, String bannerId, ViewGroup adContainer)
	{
		// A visible container is taken to hold a banner already, so a repeat call adds no second
		// view.
		if (adContainer.getVisibility() == View.VISIBLE)
		{
			return;
		}

		AdRequest adRequest = new AdRequest.Builder().build();
		AtomicBoolean loadingFlag = new AtomicBoolean(false);

		activity.runOnUiThread(() -> {
			if (loadingFlag.getAndSet(true))
			{
				return;
			}

			// Replaces any earlier view, which then stops receiving the lifecycle calls below; each
			// view is destroyed with its activity.
			bannerAdView = new n3(activity);
			n3 adView = bannerAdView;
			if (activity instanceof LifecycleOwner)
				((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver()
				{
					@Override
					public void onDestroy(@NonNull LifecycleOwner owner)
					{
						adView.a();
						// Clears the shared reference only if no newer banner has replaced this
						// one.
						if (bannerAdView == adView)
							bannerAdView = null;
					}
				});
			bannerAdView.setAdUnitId(
			        !TextUtils.isEmpty(bannerId) ? bannerId : DEMO_BANNER_AD_UNIT);

			// Calculate the width.
			bannerAdView.setAdSize(getAdSize(activity, adContainer));

			bannerAdView.setAdListener(new BannerAdListener(this));
			// Set the adaptive ad size to the ad view.
			bannerAdView.setAdSize(getAdSize(activity, adContainer));
			// Start loading the ad.
			bannerAdView.b(adRequest);

			// Ending on VISIBLE marks the container as filled for the check at the top of this
			// method.
			adContainer.setVisibility(View.GONE);
			adContainer.setVisibility(View.VISIBLE);
			adContainer.addView(bannerAdView);
		});
	}

	@Override
	public void onResume(@NonNull LifecycleOwner owner)
	{
		if (bannerAdView != null)
			bannerAdView.d();
	}

	@Override
	public void onPause(@NonNull LifecycleOwner owner)
	{
		if (bannerAdView != null)
			bannerAdView.c();
	}

	@Override
	public void onDestroy(@NonNull LifecycleOwner owner)
	{
		if (bannerAdView != null)
		{
			bannerAdView.a();
			bannerAdView = null;
		}
	}
}
