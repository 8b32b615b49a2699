// Stand-in for Play Billing's com.android.billingclient.api.BillingClient (Play's billing service
// is not available here). Written from the project's callers; only the members they call.
// - startConnection reports OK on the main looper; every callback is delivered there.
// - Products and prices come from the class-path resource "billing_catalog.json"
//   (stubs/billing_catalog.json); a product the catalog lacks, or lists under another type, is
//   simply absent from the result.
// - launchBillingFlow never takes a payment: the flow ends with USER_CANCELED and no purchase.
// - queryPurchasesAsync returns only purchases recorded by a test through recordPurchaseForTest;
//   acknowledgePurchase marks one acknowledged, consumeAsync removes it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final String CATALOG_RESOURCE = "billing_catalog.json";
    private static List<ProductDetails> catalog;
    private static final List<RecordedPurchase> RECORDED = new ArrayList<>();
    private static int orderCount = 0;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready = false;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, "Connected."));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener listener) {
        if (!ready) {
            deliver(() -> listener.onProductDetailsResponse(disconnected(),
                    new QueryProductDetailsResult(new ArrayList<>())));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        List<ProductDetails> all = catalog();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails details : all) {
                if (details.getProductId().equals(product.productId)
                        && details.getProductType().equals(product.productType)) {
                    found.add(details);
                    break;
                }
            }
        }
        deliver(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""),
                new QueryProductDetailsResult(found)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            deliver(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        synchronized (RECORDED) {
            for (RecordedPurchase recorded : RECORDED) {
                if (recorded.productType.equals(params.productType)) {
                    purchases.add(recorded.snapshot());
                }
            }
        }
        deliver(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            deliver(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        boolean owned = false;
        synchronized (RECORDED) {
            for (RecordedPurchase recorded : RECORDED) {
                if (recorded.purchaseToken.equals(params.purchaseToken)) {
                    recorded.acknowledged = true;
                    owned = true;
                }
            }
        }
        BillingResult result = owned ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
        deliver(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        if (!ready) {
            deliver(() -> listener.onConsumeResponse(disconnected(), params.purchaseToken));
            return;
        }
        boolean owned = false;
        synchronized (RECORDED) {
            Iterator<RecordedPurchase> it = RECORDED.iterator();
            while (it.hasNext()) {
                if (it.next().purchaseToken.equals(params.purchaseToken)) {
                    it.remove();
                    owned = true;
                }
            }
        }
        BillingResult result = owned ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
        deliver(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    /**
     * There is no Play purchase sheet here: the flow is launched and then ends unpaid, reported
     * to the PurchasesUpdatedListener as USER_CANCELED with no purchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        if (params == null || params.productDetailsParamsList.isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "No product to purchase.");
        }
        if (purchasesUpdatedListener != null) {
            deliver(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED,
                            "No Play billing service here; the purchase ended unpaid."), null));
        }
        return result(BillingResponseCode.OK, "");
    }

    /**
     * For tests only; no app code calls it. Records a PURCHASED, unacknowledged purchase of the
     * product, which queryPurchasesAsync then returns for that product type.
     */
    public static Purchase recordPurchaseForTest(String productId, String productType) {
        synchronized (RECORDED) {
            orderCount++;
            RecordedPurchase recorded = new RecordedPurchase("TEST." + orderCount, productId, productType,
                    UUID.randomUUID().toString());
            RECORDED.add(recorded);
            return recorded.snapshot();
        }
    }

    private void deliver(Runnable callback) {
        mainHandler.post(callback);
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not connected.");
    }

    private static synchronized List<ProductDetails> catalog() {
        if (catalog == null) {
            catalog = Collections.unmodifiableList(readCatalog());
        }
        return catalog;
    }

    private static List<ProductDetails> readCatalog() {
        List<ProductDetails> list = new ArrayList<>();
        try (InputStream in = BillingClient.class.getClassLoader().getResourceAsStream(CATALOG_RESOURCE)) {
            if (in == null) {
                return list;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONArray products = new JSONObject(out.toString(StandardCharsets.UTF_8.name()))
                    .getJSONArray("products");
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                String productId = product.getString("productId");
                String productType = product.getString("productType");
                if (ProductType.SUBS.equals(productType)) {
                    List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
                    JSONArray offerArray = product.getJSONArray("offers");
                    for (int j = 0; j < offerArray.length(); j++) {
                        JSONObject offer = offerArray.getJSONObject(j);
                        String offerId = offer.has("offerId") ? offer.getString("offerId") : null;
                        List<ProductDetails.PricingPhase> phases = new ArrayList<>();
                        JSONArray phaseArray = offer.getJSONArray("pricingPhases");
                        for (int k = 0; k < phaseArray.length(); k++) {
                            JSONObject phase = phaseArray.getJSONObject(k);
                            phases.add(new ProductDetails.PricingPhase(phase.getLong("priceAmountMicros"),
                                    phase.getString("priceCurrencyCode")));
                        }
                        offers.add(new ProductDetails.SubscriptionOfferDetails(offerId,
                                productId + ":" + (offerId == null ? "base" : offerId),
                                new ProductDetails.PricingPhases(phases)));
                    }
                    list.add(new ProductDetails(productId, productType, null, offers));
                } else {
                    list.add(new ProductDetails(productId, productType,
                            new ProductDetails.OneTimePurchaseOfferDetails(product.getLong("priceAmountMicros"),
                                    product.getString("priceCurrencyCode")), null));
                }
            }
        } catch (IOException | JSONException e) {
            // An unreadable or malformed catalog makes the first queryProductDetailsAsync on a
            // ready client throw. Every later one throws too, because nothing is cached on
            // failure. Play Billing reports query failures through the listener's BillingResult
            // instead.
            throw new IllegalStateException("Cannot read " + CATALOG_RESOURCE, e);
        }
        return list;
    }

    private static final class RecordedPurchase {
        final String orderId;
        final String productId;
        final String productType;
        final String purchaseToken;
        boolean acknowledged = false;

        RecordedPurchase(String orderId, String productId, String productType, String purchaseToken) {
            this.orderId = orderId;
            this.productId = productId;
            this.productType = productType;
            this.purchaseToken = purchaseToken;
        }

        Purchase snapshot() {
            return new Purchase(orderId, Collections.singletonList(productId), purchaseToken,
                    Purchase.PurchaseState.PURCHASED, acknowledged, ProductType.SUBS.equals(productType));
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Nothing is ever pending here: no purchase is made through this client. */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * Builds even with no listener set and without enablePendingPurchases having been called,
         * and never sees the context. Play Billing's build throws IllegalArgumentException for a
         * missing listener, a null context or pending purchases that were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
