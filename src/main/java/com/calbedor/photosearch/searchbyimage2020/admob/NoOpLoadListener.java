/*
 * Empty load callback that loadAd(Context) passes, so a load result only updates the manager's
 * state through AppOpenLoadListener.
 */
package com.calbedor.photosearch.searchbyimage2020.admob;

import x.uq0;
import x.y6;

class NoOpLoadListener implements AppOpenAdManager.LoadCallback
{
	private final AppOpenAdManager manager;

	NoOpLoadListener(AppOpenAdManager manager)
	{
		this.manager = manager;
	}

	@Override
	public void onAdLoaded(y6 loadedAd)
	{}

	@Override
	public void onAdFailedToLoad(uq0 loadError)
	{}
}
