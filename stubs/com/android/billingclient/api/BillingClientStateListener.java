// Stand-in for Play Billing's com.android.billingclient.api.BillingClientStateListener (Play's billing service is
// not available here). Callbacks are delivered on the main looper by the stand-in BillingClient.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
