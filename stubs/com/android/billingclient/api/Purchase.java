// Stand-in for Play Billing's com.android.billingclient.api.Purchase (Play's billing service is
// not available here). A snapshot of one purchase as the stand-in BillingClient holds it; two
// snapshots are equal when every field is, so an acknowledgement shows as a changed purchase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds one purchase's order, products, token, state and flags.
 */
public final class Purchase {
    private final String orderId;
    private final List<String> products;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;
    private final boolean autoRenewing;

    Purchase(String orderId, List<String> products, String purchaseToken, int purchaseState,
             boolean acknowledged, boolean autoRenewing) {
        this.orderId = orderId;
        this.products = new ArrayList<>(products);
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.autoRenewing = autoRenewing;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProducts() {
        return new ArrayList<>(products);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Purchase)) return false;
        Purchase p = (Purchase) o;
        // Compares these six fields, whereas Play Billing's Purchase compares its original JSON
        // and signature.
        return purchaseState == p.purchaseState && acknowledged == p.acknowledged
                && autoRenewing == p.autoRenewing && Objects.equals(orderId, p.orderId)
                && products.equals(p.products) && Objects.equals(purchaseToken, p.purchaseToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderId, products, purchaseToken, purchaseState, acknowledged, autoRenewing);
    }

    @Override
    public String toString() {
        return "Purchase{orderId=" + orderId + ", products=" + products + ", state=" + purchaseState
                + ", acknowledged=" + acknowledged + "}";
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
