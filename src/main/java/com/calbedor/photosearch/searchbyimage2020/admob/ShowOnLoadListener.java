/*
 * Load callback used by loadAdAndShow: a finished load leads straight to a show, and a failed load
 * leads to a plain dismiss, so the caller's dismissCallback runs in both cases.
 */
package com.calbedor.photosearch.searchbyimage2020.admob;

import android.app.Activity;

import x.uq0;
import x.y6;

class ShowOnLoadListener implements AppOpenAdManager.LoadCallback
{
	private final AppOpenAdManager						manager;
	private final Activity activity;
	private final AppOpenAdManager.DismissCallback dismissCallback;

	ShowOnLoadListener(AppOpenAdManager manager, Activity activity,
	        AppOpenAdManager.DismissCallback dismissCallback)
	{
		this.manager = manager;
		this.activity = activity;
		this.dismissCallback = dismissCallback;
	}

	@Override
	public void onAdLoaded(y6 loadedAd)
	{
		// Show the ad.
		manager.showAdIfAvailable(activity, dismissCallback);

	}

	@Override
	public void onAdFailedToLoad(uq0 loadError)
	{
		// Continue if the ad failed to load.
		dismissCallback.onDismiss();
	}
}
