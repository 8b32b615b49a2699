package com.galtano.bqsdk.membership;

/**
 * Outcome of a premium button press: failedBackListener lets the free action go on;
 * onFailedShowReward reports that the rewarded ad could not be shown.
 */
public interface IAPBtnListener {
    void failedBackListener();

    void onFailedShowReward();
}
