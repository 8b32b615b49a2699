/*
 * Optional callbacks for full-screen ad events. Each has an empty default body, so implementers
 * override only the events they need.
 */
package com.galtano.bqsdk.admob.v2

import com.google.android.gms.ads.AdError

interface FullScreenContentListener {
    fun onFailedToLoad(){}
    fun onAdShowedFullScreenContent(){}
    fun onAdDismissedFullScreenContent(){}
    fun onAdImpression(){}
    fun onAdClicked(){}
    fun onAdFailedToShowFullScreenContent(adError: AdError){}
    fun onReward(){}
    fun onNavigateToNextScreen(){}
}
