/*
 * Listener that BannerAdManager.loadAndShowAd attaches to each new banner view; every override
 * here only hands the event to the superclass implementation.
 */
package com.calbedor.photosearch.searchbyimage2020.admob;

import x.l2;
import x.uq0;

public class BannerAdListener extends l2
{
	private final BannerAdManager manager;

	BannerAdListener(BannerAdManager manager)
	{
		this.manager = manager;

	}

	@Override
	public void e()
	{
		super.e();
	}

	@Override
	public void f(uq0 loadAdError)
	{
		super.f(loadAdError);
	}

	@Override
	public void i()
	{
		super.i();
	}

	@Override
	public void l()
	{
		super.l();
	}

	@Override
	public void onAdClicked()
	{
		super.onAdClicked();
	}

	@Override
	public void p()
	{
		super.p();
	}

	@Override
	public void q()
	{
		super.q();
	}
}
