/*
 * Full-screen callback that showAdIfAvailable attaches just before showing an ad. Its b and c
 * overrides both drop the shown ad, clear the showing flag, let the caller continue and start
 * loading the next ad. The remaining overrides add nothing beyond their defaults.
 */
package com.calbedor.photosearch.searchbyimage2020.admob;

import android.app.Activity;

import x.c2;
import x.nb0;

class ShowCallback extends nb0
{
	private final AppOpenAdManager						manager;
	private final AppOpenAdManager.DismissCallback dismissCallback;
	private final Activity activity;

	ShowCallback(AppOpenAdManager manager, AppOpenAdManager.DismissCallback dismissCallback,
	        Activity activity)
	{
		this.manager = manager;
		this.dismissCallback = dismissCallback;
		this.activity = activity;
	}

	@Override
	public void a()
	{
		super.a();
	}

	@Override
	public void b()
	{
		// Drop the shown ad so isAdAvailable() returns false.
		AppOpenAdManager.setAppOpenAd(manager, null);
		// The flag is cleared before onDismiss so that a show requested from that callback is not
		// dropped.
		AppOpenAdManager.setIsShowingAd(manager, false);
		dismissCallback.onDismiss();

		// Request a new ad with the no-op listener.
		manager.loadAd(activity);

	}

	@Override
	public void c(c2 adError)
	{
		// Dismiss and invoke callback
		AppOpenAdManager.setAppOpenAd(manager, null);
		AppOpenAdManager.setIsShowingAd(manager, false);
		dismissCallback.onDismiss();
		manager.loadAd(activity);
	}

	@Override
	public void d()
	{
	}

	@Override
	public void e()
	{
	}
}
