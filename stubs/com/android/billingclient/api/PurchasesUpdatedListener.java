// Stand-in for Play Billing's com.android.billingclient.api.PurchasesUpdatedListener (Play's billing service is
// not available here). Callbacks are delivered on the main looper by the stand-in BillingClient.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
