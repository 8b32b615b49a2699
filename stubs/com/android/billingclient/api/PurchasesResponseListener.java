// Stand-in for Play Billing's com.android.billingclient.api.PurchasesResponseListener (Play's billing service is
// not available here). Callbacks are delivered on the main looper by the stand-in BillingClient.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
