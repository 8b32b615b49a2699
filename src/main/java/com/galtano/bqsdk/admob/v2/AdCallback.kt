package com.galtano.bqsdk.admob.v2

/**
 * Events of one full-screen ad request (app open, interstitial or rewarded), as the loaders report
 * them. Errors arrive as the SDK's message text.
 */
interface AdCallback {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: String)
    fun onAdShowedFullScreenContent()
    fun onAdDismissedFullScreenContent()
    fun onAdFailedToShowFullScreenContent(error: String)
    fun onUserEarnedReward()
}
