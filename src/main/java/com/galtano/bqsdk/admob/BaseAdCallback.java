/*
 * Implements AdCallback with empty bodies for load, reward, show, dismiss and failure events, so
 * subclasses override only the events they care about.
 */
package com.galtano.bqsdk.admob;

import com.galtano.bqsdk.admob.v2.AdCallback;

public class BaseAdCallback implements AdCallback {
    public BaseAdCallback() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onUserEarnedReward() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdFailedToLoad(String message) {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(String message) {
    }
}
