/*
 * Wraps one Play Billing client for the whole app. The singleton constructor builds the client and
 * connects, and a successful setup starts product-detail queries for one-time and subscription
 * products plus a query of owned one-time purchases. Queried purchases and purchase updates both
 * go through processPurchases, which acknowledges each purchase, consumes the lifetime ones,
 * stores the order id and posts the list to two LiveData fields. Product-detail responses build up
 * a shared map that is posted as a copy, and formatted prices are written to the app's preference
 * manager. Results of a purchase started by a buy click are also sent to analytics and broadcast
 * as intents.
 */
package com.calbedor.photosearch.searchbyimage2020.inapp.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.calbedor.photosearch.searchbyimage2020.PageMultiDexApplication;
import com.calbedor.photosearch.searchbyimage2020.inapp.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import x.AnalyticsLogger;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * The instance is its own callback for connection setup, purchase updates, product details and
 * purchase queries, so every asynchronous result from billingClient comes back into this class.
 */
public class BillingInAppClientLifecycle implements LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener, PurchasesResponseListener {
    private static final String TAG = "BillingInAppLifecycle";
    /**
     * Each OK product-details response posts a copy of the whole accumulated map. The first of the
     * two responses therefore carries only its own product type, and the second carries both. An
     * OK response with a null list posts an empty map instead.
     */
    public MutableLiveData<Map<String, ProductDetails>> skusWithSkuDetails = new MutableLiveData<>();
    // The details of both queries, in-app and subscription, are posted together.
    private final Map<String, ProductDetails> skuDetailsMap = new HashMap<>();
    /**
     * Assigned in create(), which the constructor calls, so it is non-null once getInstance
     * returns. destroy() ends the connection but keeps the reference.
     */
    private BillingClient billingClient;
    private final Application app;
    /**
     * processPurchases posts the same list, which may be null, to both this event and purchases.
     */
    public SingleLiveEvent<List<Purchase>> purchaseUpdateEvent = new SingleLiveEvent<>();
    public MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>();

    /**
     * volatile so that a thread reading INSTANCE outside the lock sees a fully constructed object.
     * Only the first Application passed to getInstance is used.
     */
    private static volatile BillingInAppClientLifecycle INSTANCE = null;

    private BillingInAppClientLifecycle(Application app) {
        this.app = app;
        create();
    }

    /**
     * The outer null check avoids locking once the instance exists. The inner check stops two
     * threads that both saw null from each building a client and connecting twice.
     */
    public static BillingInAppClientLifecycle getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (BillingInAppClientLifecycle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BillingInAppClientLifecycle(application);
                }
            }
        }

        return INSTANCE;
    }

    private boolean isUnchangedPurchaseList(List<Purchase> purchasesList) {
        // Always treated as changed, so every list is posted.
        return false;
    }

    /**
     * Only feeds a debug log. It runs after the list is posted, and only for non-null lists.
     */
    private void logAcknowledgementStatus(List<Purchase> purchasesList) {
        int acknowledgedCount = 0;
        int unacknowledgedCount = 0;
        for (Purchase purchase : purchasesList) {
            if (purchase.isAcknowledged()) {
                acknowledgedCount++;
            } else {
                unacknowledgedCount++;
            }
        }
        Log.d(TAG, "logAcknowledgementStatus: acknowledged=" + acknowledgedCount +
                " unacknowledged=" + unacknowledgedCount);
    }

    /**
     * Acknowledge and consume are asynchronous requests, so the list is posted before their
     * results arrive. Example: for a list holding one lifetime purchase and one subscription
     * purchase, two acknowledge requests go out, one consume request goes out and setOrderId is
     * called twice, all before the post.
     */
    private void processPurchases(List<Purchase> purchasesList) {


        if (null != purchasesList) {
            Log.d(TAG, "processPurchases: " + purchasesList.size() + " purchase(s)");
            for (Purchase purchase : purchasesList) {

                acknowledgePurchase(purchase.getPurchaseToken());
                // Only the old lifetime products are consumed, never the SDK's VIP products.
                if (lifetimeSkus().contains(purchase.getProducts().get(0))) {
                    handlePurchase(purchase);
                }
                // Called once per purchase, in list order.
                PageMultiDexApplication.getPrefManager().setOrderId(purchase.getOrderId());
            }
        } else {
            Log.d(TAG, "processPurchases: with no purchases");
        }
        if (isUnchangedPurchaseList(purchasesList)) {
            Log.d(TAG, "processPurchases: Purchase list has not changed");
            return;
        }
        // A null list is posted as null, so observers of both fields must handle null.
        purchaseUpdateEvent.postValue(purchasesList);
        purchases.postValue(purchasesList);
        if (null != purchasesList) {
            logAcknowledgementStatus(purchasesList);
        }
    }

    /**
     * The response is only logged: no retry and no state change follows from it.
     */
    public void acknowledgePurchase(String purchaseToken) {
        Log.d(TAG, "acknowledgePurchase");
        AcknowledgePurchaseParams params =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                Log.d(TAG, "acknowledgePurchase: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
            }
        });
    }

    /**
     * Pending purchases are enabled for one-time products only. Passing this to startConnection
     * routes the setup result to onBillingSetupFinished, which starts the queries.
     */
    public void create() {
        Log.d(TAG, "ON_CREATE");
        billingClient = BillingClient.newBuilder(app)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        if (!billingClient.isReady()) {
            Log.d(TAG, "BillingClient: Start connection...");
            billingClient.startConnection(this);
        }
    }

    /**
     * The connection is ended only when the client reports ready.
     */
    public void destroy() {
        Log.d(TAG, "ON_DESTROY");
        if (billingClient.isReady()) {
            Log.d(TAG, "BillingClient can only be used once -- closing connection");
            billingClient.endConnection();
        }
    }

    /**
     * Consuming makes a one-time product purchasable again. Only a 0 response is logged, and other
     * codes produce no output.
     */
    public void handlePurchase(Purchase purchase) {
        ConsumeParams params =
                ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {

            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                // 0 = OK
                if (billingResult.getResponseCode() == 0) {
                    Log.d(TAG, "onConsumeResponse: " + billingResult.getResponseCode() + " " + s);
                }
            }
        };
        billingClient.consumeAsync(params, listener);

    }
    /**
     * The returned code reports only whether the flow could be launched. The purchase result
     * itself arrives later in onPurchasesUpdated.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!billingClient.isReady()) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready");
        }

        BillingResult billingResult = billingClient.launchBillingFlow(activity, params);

        int responseCode = billingResult.getResponseCode();
        Log.d(TAG, "launchBillingFlow: BillingResponse " + responseCode + " " + billingResult.getDebugMessage());

        return responseCode;
    }

    /**
     * Only logged. The connection is started only from create().
     */
    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + billingResult.getDebugMessage());
        // 0 = OK
        if (responseCode == 0) {
            querySkuDetails();
            queryPurchases();
        }
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult productDetailsResult) {
        List<ProductDetails> skuDetailsList = productDetailsResult.getProductDetailsList();

        if (null == billingResult) {
            Log.wtf(TAG, "onSkuDetailsResponse: null BillingResult");
            return;
        }

        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        // Error and cancel codes are only logged. Nothing is posted, so observers keep the
        // previous map.
        switch (responseCode) {
            case 0: // OK
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                if (skuDetailsList == null) {
                    Log.w(TAG, "onSkuDetailsResponse: null SkuDetails list");
                    skusWithSkuDetails.postValue(Collections.emptyMap());
                } else {
                    for (ProductDetails details : skuDetailsList) {
                        skuDetailsMap.put(details.getProductId(), details);
                        if (BillingClient.ProductType.SUBS.equals(details.getProductType())) {
                            saveSubscriptionPrices(details);
                        }
                        if (details.getProductId().equals(PageMultiDexApplication.LIFETIME_SKU)) {
                            PageMultiDexApplication.getPrefManager().setLifetimePrice(details.getOneTimePurchaseOfferDetails().getFormattedPrice());
                        }
                        if (details.getProductId().equals(PageMultiDexApplication.LIFETIME_SALE_OFF_SKU)) {
                            PageMultiDexApplication.getPrefManager().setLifetimeSaleOffPrice(details.getOneTimePurchaseOfferDetails().getFormattedPrice());
                        }
                        if (details.getProductId().equals(PageMultiDexApplication.LIFETIME_NOTIFICATION_SKU)) {
                            PageMultiDexApplication.getPrefManager().setLifetimeNotificationPrice(details.getOneTimePurchaseOfferDetails().getFormattedPrice());
                        }
                        if (details.getProductId().equals(PageMultiDexApplication.BIG_LIFETIME_OFFER_SKU)) {
                            PageMultiDexApplication.getPrefManager().setBigLifetimeOfferPrice(details.getOneTimePurchaseOfferDetails().getFormattedPrice());
                        }

                    }
                    // A copy is posted so that later puts into skuDetailsMap do not change a value
                    // observers already hold.
                    skusWithSkuDetails.postValue(new HashMap<>(skuDetailsMap));
                    Log.i(TAG, "onSkuDetailsResponse: count " + skuDetailsMap.size());
                }
                break;
            case -1: // SERVICE_DISCONNECTED
            case 2: // SERVICE_UNAVAILABLE
            case 3: // BILLING_UNAVAILABLE
            case 4: // ITEM_UNAVAILABLE
            case 5: // DEVELOPER_ERROR
            case 6: // ERROR
                Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case 1: // USER_CANCELED
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            // These response codes are not expected.
            default:
                Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (null == billingResult) {
            Log.wtf(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }

        int responseCode = billingResult.getResponseCode();
        Log.d(TAG, "onPurchasesUpdated: " + responseCode + ", " + billingResult.getDebugMessage());
        switch (responseCode) {
            // On success the purchases are always processed. Only a click-started flow also marks
            // VIP membership, logs the first purchase's order id with the recorded SKU, button,
            // screen and type, and broadcasts ACTION_SUCCESSFUL_PURCHASE.
            case 0: // OK
                // A null list on OK is still passed to processPurchases, so observers receive a
                // null post.
                if (null == purchases) {
                    Log.d(TAG, "onPurchasesUpdated: null purchase list");
                    processPurchases(null);
                } else {
                    processPurchases(purchases);
                    if (PageMultiDexApplication.LOG_EVENT_CLICK_BUY) {
                        PageMultiDexApplication.LOG_EVENT_CLICK_BUY = false;
                        PageMultiDexApplication.setVipMember(true);
                        PageMultiDexApplication.getPrefManager().U(true);
                        AnalyticsLogger.logPurchaseResult(purchases.get(0).getOrderId(), PageMultiDexApplication.CURRENT_SKU, PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID, PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE, PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE, "success");
                        Intent intent = new Intent();
                        intent.setAction("ACTION_SUCCESSFUL_PURCHASE");
                        PageMultiDexApplication.getGlobalContext().sendBroadcast(intent);
                    }
                }
                break;
            case 7: // ITEM_ALREADY_OWNED
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            // Mirrors the success reporting with a null order id, the result "cancel" and the
            // ACTION_CANCEL_PURCHASE broadcast. No purchase processing happens here.
            case 1: // USER_CANCELED
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                if (PageMultiDexApplication.LOG_EVENT_CLICK_BUY) {
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = false;
                    AnalyticsLogger.logPurchaseResult(null, PageMultiDexApplication.CURRENT_SKU, PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID, PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE, PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE, "cancel");
                    Intent intent = new Intent();
                    intent.setAction("ACTION_CANCEL_PURCHASE");
                    PageMultiDexApplication.getGlobalContext().sendBroadcast(intent);
                }
                break;
            // Same reporting as a cancel, but with the result "error" and the
            // ACTION_ERROR_PURCHASE broadcast.
            case 5: // DEVELOPER_ERROR
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                if (PageMultiDexApplication.LOG_EVENT_CLICK_BUY) {
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = false;
                    AnalyticsLogger.logPurchaseResult(null, PageMultiDexApplication.CURRENT_SKU, PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID, PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE, PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE, "error");
                    Intent intent = new Intent();
                    intent.setAction("ACTION_ERROR_PURCHASE");
                    PageMultiDexApplication.getGlobalContext().sendBroadcast(intent);
                }
                break;

        }
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        processPurchases(purchases);
    }

    /**
     * Queries one-time ("inapp") purchases only. The result arrives in onQueryPurchasesResponse.
     */
    public void queryPurchases() {
        if (!billingClient.isReady()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
        }

        Log.d(TAG, "queryPurchases: INAPP");
        // The request is sent even after the not-ready log.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), this);
    }

    /**
     * A new list is built on every call. It decides both which ids are queried as "inapp" and
     * which purchases processPurchases consumes, so adding an id here changes both.
     */
    private static List<String> lifetimeSkus() {
        List<String> skuList = new ArrayList<>();
        skuList.add(PageMultiDexApplication.LIFETIME_SKU);
        skuList.add(PageMultiDexApplication.LIFETIME_SALE_OFF_SKU);
        skuList.add(PageMultiDexApplication.LIFETIME_NOTIFICATION_SKU);
        skuList.add(PageMultiDexApplication.BIG_LIFETIME_OFFER_SKU);
        return skuList;
    }

    /** The subscription prices that the old screens read from the preferences. */
    private static void saveSubscriptionPrices(ProductDetails details) {
        // Only the first subscription offer is read.
        String sku = details.getProductId();
        List<ProductDetails.PricingPhase> phases = details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
        // The recurring price is the last phase, after a free trial or an introductory price.
        String price = phases.get(phases.size() - 1).getFormattedPrice();
        PageMultiDexApplication.PrefManager prefs = PageMultiDexApplication.getPrefManager();
        // The checks are independent ifs, not else-ifs, so an id equal to several constants sets
        // every matching price.
        if (sku.equals(PageMultiDexApplication.PRIMARY_SKU) || sku.equals(PageMultiDexApplication.TRIAL_SKU)) {
            prefs.setSubscriptionPrice(price);
        }
        if (sku.equals(PageMultiDexApplication.FREE_TRIAL_NOTIFICATION_SKU)) {
            prefs.setFreeTrialPrice(price);
        }
        if (sku.equals(PageMultiDexApplication.YEARLY_SALE_OFF_NOTIFICATION_SKU)) {
            // The sale price is the first phase and the original price is the last. Example:
            // phases [introductory price, regular price] store them as sale and original. With one
            // phase, both get the same value.
            prefs.setSalePrice(phases.get(0).getFormattedPrice());
            prefs.setOriginalPrice(price);
        }
        if (sku.equals(PageMultiDexApplication.MONTHLY_SKU) || sku.equals(PageMultiDexApplication.MONTHLY_NOTIFICATION_SKU)) {
            prefs.setMonthlyPrice(price);
        }
        if (sku.equals(PageMultiDexApplication.FREE_TRIAL_SKU)) {
            prefs.setYearlyPrice(price);
        }
        if (sku.equals(PageMultiDexApplication.WEEKLY_SKU)) {
            prefs.setWeeklyPrice(price);
        }
    }

    /**
     * Sends two separate requests, one per product type, because each request here sets a single
     * type on all its products. Each response arrives on its own in onProductDetailsResponse.
     */
    public void querySkuDetails() {
        Log.d(TAG, "querySkuDetails");
        querySkuDetails(lifetimeSkus(), "inapp");
        // The old screens buy subscriptions too.
        querySkuDetails(new ArrayList<>(new LinkedHashSet<>(Arrays.asList(PageMultiDexApplication.PRIMARY_SKU,
                PageMultiDexApplication.SECONDARY_SKU, PageMultiDexApplication.TRIAL_SKU, PageMultiDexApplication.SUBSCRIPTION_SKU,
                PageMultiDexApplication.FREE_TRIAL_SKU, PageMultiDexApplication.WEEKLY_SKU, PageMultiDexApplication.MONTHLY_SKU,
                PageMultiDexApplication.FREE_TRIAL_NOTIFICATION_SKU, PageMultiDexApplication.MONTHLY_NOTIFICATION_SKU,
                PageMultiDexApplication.YEARLY_SALE_OFF_NOTIFICATION_SKU))), "subs");
    }

    /**
     * Builds one Product entry per id, all with the same productType, and sends them in a single
     * request. The reply goes to onProductDetailsResponse on this instance.
     */
    private void querySkuDetails(List<String> skuList, String productType) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();

        for (String sku : skuList) {
            products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(sku)
                            .setProductType(productType)
                            .build()
            );
        }

        QueryProductDetailsParams.Builder queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder();
        queryProductDetailsParams.setProductList(products);
        Log.i(TAG, "querySkuDetailsAsync");
        billingClient.queryProductDetailsAsync(queryProductDetailsParams.build(), this);
    }

}
