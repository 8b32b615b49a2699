/*
 * Takes the result of a load started by AppOpenAdManager.loadAd, writes it into the manager
 * through its static setters, and then passes it on to the caller's LoadCallback.
 */
package com.calbedor.photosearch.searchbyimage2020.admob;

import com.calbedor.photosearch.searchbyimage2020.App;

import java.util.Date;

import x.uq0;
import x.y6;

class AppOpenLoadListener extends y6.a
{
	private final AppOpenAdManager	manager;
	private final AppOpenAdManager.LoadCallback	loadCallback;

	AppOpenLoadListener(AppOpenAdManager manager, AppOpenAdManager.LoadCallback loadCallback)
	{
		this.manager = manager;
		this.loadCallback = loadCallback;
	}

	@Override
	public void a(uq0 loadAdError)
	{
		// Handle the error.
		AppOpenAdManager.setIsLoadingAd(manager, false);
		loadCallback.onAdFailedToLoad(loadAdError);
	}

	@Override
	public void b(Object ad)
	{
		// The cast relies on the loaded object being the y6 type that AppOpenAdManager.loadAd
		// asked for.
		handleLoaded((y6) ad);
	}

	public void handleLoaded(y6 ad)
	{
		// The ad is stored and the loading flag cleared before the callback runs, so a
		// showAdIfAvailable call made from the callback finds the ad available.
		AppOpenAdManager.setAppOpenAd(manager, ad);
		AppOpenAdManager.setIsLoadingAd(manager, false);
		// This time starts the four-hour window that isAdAvailable checks.
		AppOpenAdManager.setLoadTime(manager, (new Date()).getTime());

		// Call the optional callback in case the caller want to do something.
		loadCallback.onAdLoaded(ad);

		App.g().m(App.g().c() + 1);
	}
}
