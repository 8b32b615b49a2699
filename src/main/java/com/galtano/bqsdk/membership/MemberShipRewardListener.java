package com.galtano.bqsdk.membership;

/**
 * Events of a rewarded ad shown for a premium feature.
 */
public interface MemberShipRewardListener {
    void onRevReward();

    void onFailedShowReward();

    void onShowReward();
}
