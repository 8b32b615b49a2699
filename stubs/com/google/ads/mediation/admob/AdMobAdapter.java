// Stand-in for Google Mobile Ads (not served on Maven Central): the AdMob mediation adapter, used only as the
// key of network extras (AdRequest.Builder.addNetworkExtrasBundle) and as the adapter name in ResponseInfo.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
