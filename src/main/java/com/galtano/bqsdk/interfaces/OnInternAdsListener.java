package com.galtano.bqsdk.interfaces;

/**
 * Called when the interstitial step is over (shown, skipped or failed) and the action may go on.
 */
public interface OnInternAdsListener {
    void onNextScreen();
}
