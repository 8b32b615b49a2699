/*
 * Immutable record of one subscription purchase: product id, token, renewal and acknowledgement
 * flags, and state, all set once in the constructor. toString prints every field, the purchase
 * token included.
 */
package com.galtano.bqsdk.billing;

import androidx.annotation.NonNull;

/**
 * One subscription product held by an active (PURCHASED) purchase, as listed by
 * NewBillingClientLifecycle.getActiveSubscriptionsLocal().
 */
public class ActivePlan {
    private final String productId;
    private final String purchaseToken;
    private final boolean autoRenewing;
    private final boolean acknowledged;
    /**
     * A purchase-state code as passed in by the caller; nothing here checks its value.
     */
    private final int purchaseState;

    public ActivePlan(String productId, String purchaseToken, boolean autoRenewing, boolean acknowledged, int purchaseState) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
        this.acknowledged = acknowledged;
        this.purchaseState = purchaseState;
    }

    @NonNull
    @Override
    public String toString() {
        return "ActivePlan{productId=" + productId + ", purchaseToken=" + purchaseToken
                + ", autoRenewing=" + autoRenewing + ", acknowledged=" + acknowledged
                + ", purchaseState=" + purchaseState + "}";
    }
}
