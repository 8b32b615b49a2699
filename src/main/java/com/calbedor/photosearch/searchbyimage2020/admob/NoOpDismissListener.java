/*
 * Empty dismiss callback that showAdIfAvailable(Activity) passes when the caller needs no
 * follow-up.
 */
package com.calbedor.photosearch.searchbyimage2020.admob;

class NoOpDismissListener implements AppOpenAdManager.DismissCallback
{
	private final AppOpenAdManager manager;

	NoOpDismissListener(AppOpenAdManager manager)
	{
		this.manager = manager;
	}

	@Override
	public void onDismiss()
	{
	}
}
