/*
 * Connects to the Play Billing service when its lifecycle owner is created, then loads product
 * details and owned purchases and keeps a stored VIP flag in preferences. A successful setup
 * starts two product-detail queries and two purchase queries. Details are posted to per-product
 * LiveData; purchase results are cached per type and merged to recompute the VIP flag. Purchases
 * from a billing flow go through processPurchases, which skips unchanged lists and otherwise
 * acknowledges, consumes and reports each purchased order once per token on a worker pool, then
 * re-queries all purchases. Disconnects reschedule the connection on the main looper with a
 * doubling delay.
 */
package com.galtano.bqsdk.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.network.NetworkDataSetting;
import com.galtano.bqsdk.network.response.OrderData;
import com.galtano.bqsdk.share.SharePreferenceManager;
import com.galtano.bqsdk.utils.UtilsThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Singleton that wraps a {@link BillingClient} connection.
 * Handles billing setup, queries product details,
 * and manages purchases.
 */
public class NewBillingClientLifecycle implements DefaultLifecycleObserver,
        BillingClientStateListener,
        PurchasesUpdatedListener,
        ProductDetailsResponseListener,
        PurchasesResponseListener {

    private final String TAG = "NewBillingClientLifecycle";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed object.
     */
    private static volatile NewBillingClientLifecycle INSTANCE;

    /** Configured product IDs by type. */
    private Set<String> listOfSubscriptionProducts;
    /**
     * In-app product ids; the in-app detail query uses them, and a purchase of one counts toward
     * VIP unless it is also consumable.
     */
    private Set<String> listOfInAppProducts;
    /**
     * Purchases containing any of these ids are consumed in processPurchases and never count
     * toward VIP; no LiveData is created for them.
     */
    private Set<String> listOfConsumableProducts;
    /**
     * Keys are fixed in the constructor; postProductDetails only fills existing entries, so ids
     * the service returns that were not configured are dropped.
     */
    public HashMap<String, MutableLiveData<ProductDetails>> subscriptionProductDetailsMap = new HashMap<>();
    public HashMap<String, MutableLiveData<ProductDetails>> inAppProductDetailsMap = new HashMap<>();

    /**
     * Starts false; the shown class only ever posts true, once processPurchases has handled a list
     * from onPurchasesUpdated or found that list equal to the cache.
     */
    public MutableLiveData<Boolean> billingPurchaseResultResponse = new MutableLiveData<>(false);
    /**
     * Receives one event per onPurchasesUpdated call, whatever the response code, stamped with
     * wall-clock milliseconds.
     */
    public MutableLiveData<PurchasesUpdatedEvent> purchasesUpdatedEvent = new MutableLiveData<>();
    /**
     * Main-looper handler; delayed reconnect attempts are posted here, so startConnection runs on
     * the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Context applicationContext;
    /**
     * Null until onCreate runs; the detail queries, acknowledge, consume and launchBillingFlow
     * dereference it without a null check, so onCreate must come first.
     */
    private BillingClient billingClient;
    // Reconnect
    private final long RECONNECT_TIMER_START_MILLISECONDS = 1L * 1000L;          // 1 sec
    /**
     * Delay for the next reconnect; each retry uses it and then doubles it: 1 s, 2 s, 4 s, up to
     * 512 s, after which 1024 s is capped to 900 s.
     */
    private long reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;
    private final long RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15L * 60L * 1000L; // 15 min
    private final int MAX_RETRY_ATTEMPT = 3;
    // Cache purchases / entitlement
    private List<Purchase> cachedPurchasesList = null;
    /**
     * Latest SUBS query result, replaced wholesale by each query callback.
     */
    private List<Purchase> cachedSubs = new ArrayList<>();
    private List<Purchase> cachedInapps = new ArrayList<>();
    /**
     * Mirrors the stored VIP flag after each recompute.
     */
    boolean isPremiumUser = false;
    // Background executor for handling purchase work
    ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    /**
     * Keeps the three sets by reference and creates one empty LiveData per subscription and in-app
     * id; a null subscription or in-app set throws NullPointerException from forEach.
     */
    public NewBillingClientLifecycle(Context context,
                                     Set<String> listOfSubscriptionProducts,
                                     Set<String> listOfInAppProducts,
                                     Set<String> listOfConsumableProducts){
        this.applicationContext = context;
        this.listOfSubscriptionProducts = listOfSubscriptionProducts;
        this.listOfInAppProducts = listOfInAppProducts;
        this.listOfConsumableProducts = listOfConsumableProducts;
        this.listOfSubscriptionProducts.forEach(productId -> {
            subscriptionProductDetailsMap.put(productId, new MutableLiveData<>());
        });
        this.listOfInAppProducts.forEach(productId -> {
            inAppProductDetailsMap.put(productId, new MutableLiveData<>());
        });
    }

    /**
     * Only the first call's context and sets are used; later calls return the existing instance
     * and ignore their arguments. The stored context lives as long as the singleton.
     */
    public static NewBillingClientLifecycle getInstance(final Context applicationContext,
                                                        Set<String> subscriptionProductsSet,
                                                        Set<String> inAppProductsSet,
                                                        Set<String> consumableProItemsSet) {
        if (INSTANCE == null) {
            synchronized (NewBillingClientLifecycle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NewBillingClientLifecycle(applicationContext, subscriptionProductsSet, inAppProductsSet, consumableProItemsSet);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Lifecycle: ON_CREATE => build BillingClient, then connect.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Builds a new client on every ON_CREATE; pending purchases are enabled for one-time
        // products, so purchases in the PENDING state are delivered. The connection result arrives
        // in onBillingSetupFinished.
        Log.d(TAG, "ON_CREATE");

        // Create billing client
        billingClient = BillingClient.newBuilder(applicationContext)
                .setListener(/* PurchasesUpdatedListener = */ this)
                .enablePendingPurchases(
                        PendingPurchasesParams
                                .newBuilder()
                                .enableOneTimeProducts()
                                .build()
                )
                .build();

        // Attempt to connect proactively
        if (!billingClient.isReady()) {
            Log.d(TAG, "BillingClient: Start connection...");
            billingClient.startConnection(this);
        }
    }

    /**
     * Lifecycle: ON_DESTROY => close connection.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // endConnection is called only when the client is ready; the field is not cleared, so a
        // later onCreate replaces it with a fresh client.
        Log.d(TAG, "ON_DESTROY");
        if (billingClient != null && billingClient.isReady()) {
            Log.d(TAG, "BillingClient can only be used once -- closing connection");
            billingClient.endConnection();
        }
    }

    // region BillingClient callbacks

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debug = billingResult.getDebugMessage();
        Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + debug);

        // On OK, four asynchronous queries start and their callbacks can arrive in any order; each
        // purchase callback recomputes VIP from both caches, so the first recompute may see the
        // other type still empty.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Completed
            querySubscriptionProductDetails();
            queryInAppProductDetails();
            querySubscriptionPurchases();
            queryInAppProductPurchases();
        } else {
            // A failed setup is only logged; retries are scheduled only from
            // onBillingServiceDisconnected.
            Log.w(TAG, "Billing setup failed: " + responseCode + " - " + debug);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
        retryBillingServiceConnectionWithExponentialBackoff();
    }

    // endregion

    // region Query product details

    /**
     * Query SUBS product details from listOfSubscriptionProducts
     */
    private void querySubscriptionProductDetails() {
        // Sends one batch request for every configured id as SUBS; the reply goes to
        // onProductDetailsResponse, which it shares with the in-app query.
        Log.d(TAG, "querySubscriptionProductDetails");
        if (listOfSubscriptionProducts == null || listOfSubscriptionProducts.isEmpty()) return;

        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        Log.d(TAG, "query sub size: " + listOfSubscriptionProducts.size());
        for (String productId : listOfSubscriptionProducts) {
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
            );
        }
        paramsBuilder.setProductList(productList);

        QueryProductDetailsParams queryParams = paramsBuilder.build();
        billingClient.queryProductDetailsAsync(queryParams, this);
    }

    /**
     * Query INAPP product details from listOfInAppProducts
     */
    private void queryInAppProductDetails() {
        // Same batch request as for subscriptions, typed INAPP; both replies arrive at the same
        // listener and are routed by each product's own type.
        Log.d(TAG, "queryInAppProductDetails");
        if (listOfInAppProducts == null || listOfInAppProducts.isEmpty()) return;

        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String productId : listOfInAppProducts) {
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
            );
        }
        paramsBuilder.setProductList(productList);

        QueryProductDetailsParams queryParams = paramsBuilder.build();
        billingClient.queryProductDetailsAsync(queryParams, this);
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                         @NonNull QueryProductDetailsResult productDetailsResult) {
        // Runs once per batch query, so twice after a successful setup; the size log assumes
        // getProductDetailsList is non-null.
        int responseCode = billingResult.getResponseCode();
        String debug = billingResult.getDebugMessage();
        List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();

        Log.d(TAG, "onProductDetailsResponse -- code: " + responseCode + " -- msg: " + debug
                + " -- size: " + productDetailsList.size());

        // Only OK updates the LiveData; every other code is logged and leaves previously posted
        // details in place.
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                processProductDetails(productDetailsList);
                break;

            case BillingClient.BillingResponseCode.USER_CANCELED:
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                Log.w(TAG, "onProductDetailsResponse - non-OK: " + responseCode + " " + debug);
                break;

            default:
                Log.e(TAG, "onProductDetailsResponse error: " + responseCode + " " + debug);
        }
    }

    private void processProductDetails(List<ProductDetails> productDetailsList) {
        // The expected count is taken from the subscription set only, whichever query produced the
        // response.
        int expectedCount = (listOfSubscriptionProducts == null) ? 0 : listOfSubscriptionProducts.size();
        // A null or empty list posts nothing, because iterating the empty substitute list does no
        // work; observers keep earlier values.
        if (productDetailsList == null || productDetailsList.isEmpty()) {
            Log.e(TAG, "processProductDetails: Expected " + expectedCount
                    + " ProductDetails, but got none. Check Play Console publishing.");
            postProductDetails(new ArrayList<>());
        } else {
            postProductDetails(productDetailsList);
        }
    }

    private void postProductDetails(List<ProductDetails> productDetailsList) {
        // Routes each entry by its reported product type, not by which query returned it;
        // postValue allows calls from the callback thread, and if several posts land before the
        // main thread runs, observers see only the last.
        for (ProductDetails details : productDetailsList) {
            if (details == null) continue;
            String type = details.getProductType();
            String id = details.getProductId();
            Log.d(TAG, "postProductDetails: type=" + type + " id=" + id);

            if (BillingClient.ProductType.SUBS.equals(type)) {
                MutableLiveData<ProductDetails> liveData = subscriptionProductDetailsMap.get(id);
                if (liveData != null) liveData.postValue(details);
            } else if (BillingClient.ProductType.INAPP.equals(type)) {
                MutableLiveData<ProductDetails> liveData = inAppProductDetailsMap.get(id);
                if (liveData != null) liveData.postValue(details);
            }
        }
    }

    // endregion

    // region Query purchases

    /**
     * Query SUBS purchases.
     */
    private void querySubscriptionPurchases() {
        // When not ready it only starts a connection and returns; the purchases are queried again
        // from onBillingSetupFinished if that setup succeeds.
        if (billingClient == null) return;
        if (!billingClient.isReady()) {
            Log.e(TAG, "querySubscriptionPurchases: BillingClient is not ready");
            billingClient.startConnection(this);
            return;
        }

        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                (billingResult, history) -> {
                    // The billing result code is not checked; a null list is stored as an empty
                    // one before the recompute.
                    cachedSubs = history != null ? history : new ArrayList<>();
                    Log.d(TAG, "cachedSubs size=" + cachedSubs.size());
                    recomputeVipFromUnion();
                }
        );
    }

    /**
     * Query INAPP purchases.
     */
    private void queryInAppProductPurchases() {
        if (billingClient == null) return;
        if (!billingClient.isReady()) {
            Log.e(TAG, "queryInAppProductPurchases: BillingClient is not ready");
            billingClient.startConnection(this);
            return;
        }

        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                (billingResult, purchaseHistoryRecordList) -> {
                    // As with subscriptions, the response code is ignored and a null list becomes
                    // an empty cache.
                    cachedInapps = purchaseHistoryRecordList != null
                            ? purchaseHistoryRecordList
                            : new ArrayList<>();
                    Log.d(TAG, "cachedInapps size=" + cachedInapps.size());
                    recomputeVipFromUnion();
                }
        );
    }

    /**
     * Callback for queryPurchasesAsync().
     */
    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                                         @NonNull List<Purchase> list) {
        // The shown purchase queries pass their own lambdas, so this runs only if some caller
        // hands this instance to queryPurchasesAsync; the list is processed as not fresh, then
        // both types are re-queried.
        processPurchases(list, false);
        refreshAllPurchases();
    }

    /**
     * Combine SUBS + INAPP => single cachedPurchasesList => set isVipMember
     */
    private void recomputeVipFromUnion() {
        // The preference flags getUnCheckSub and getUnCheckIAP leave a type out of the union.
        // Example: one purchased subscription cached with getUnCheckSub true gives an empty union
        // unless an in-app purchase qualifies, so VIP becomes false.
        List<Purchase> all = new ArrayList<>(cachedSubs.size() + cachedInapps.size());

        if(!BSDKInstance.getInstance().getPrefManager().getUnCheckSub()){
            // Check Subcription
            Log.d(TAG, "Check Cache Sub");
            all.addAll(cachedSubs);
        }

        if(!BSDKInstance.getInstance().getPrefManager().getUnCheckIAP()){
            // Check BP
            Log.d(TAG, "Check Cache IAP");
            all.addAll(cachedInapps);
        }

        // Overwriting the shared cache here means the next processPurchases compares its list
        // against this filtered union.
        cachedPurchasesList = all;

        // One qualifying purchase is enough; the loop stops at the first.
        boolean vip = false;
        for (Purchase p : all) {
            if (isVipPurchaseActive(p)) {
                vip = true;
                break;
            }
        }

        // Compare against the stored VIP state
        isPremiumUser = BSDKInstance.getInstance().getPrefManager().isVipMember();
        if (vip != isPremiumUser) {
            isPremiumUser = vip;
            BSDKInstance.getInstance().getPrefManager().setVipMember(isPremiumUser);
            Log.d(TAG, "VIP recomputed from union => " + isPremiumUser);
        }
    }

    /**
     * Re-queries SUBS and INAPP purchases.
     */
    private void refreshAllPurchases() {
        // Both queries are asynchronous and each ends in its own VIP recompute.
        querySubscriptionPurchases();
        queryInAppProductPurchases();
    }

    // endregion

    // region onPurchasesUpdated

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult,
                                   @Nullable List<Purchase> list) {
        // Receives the outcome of billing flows and other purchase changes from the billing
        // library.
        int responseCode = billingResult.getResponseCode();
        String debug = billingResult.getDebugMessage();
        Log.d(TAG, "onPurchasesUpdated: " + responseCode + " " + debug);
        purchasesUpdatedEvent.postValue(new PurchasesUpdatedEvent(responseCode, debug, list, System.currentTimeMillis()));

        // OK processes the delivered list as fresh and then re-queries; ITEM_ALREADY_OWNED only
        // re-queries; every other code ends after the event post above.
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                if (list != null) {
                    processPurchases(list, true);
                }
                refreshAllPurchases();
                break;

            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;

            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                // Re-query to update
                refreshAllPurchases();
                break;

            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e(TAG, "onPurchasesUpdated: Developer error - check Play Console setup.");
                break;

            default:
                // NETWORK_ERROR
                // SERVICE_DISCONNECTED
                // FEATURE_NOT_SUPPORTED
                // SERVICE_UNAVAILABLE
                // BILLING_UNAVAILABLE
                // ITEM_UNAVAILABLE
                // ERROR
                break;
        }
    }

    /**
     * Processes a changed purchase list in the background; posts a result when freshPurchases is set.
     */
    private void processPurchases(@Nullable List<Purchase> list, boolean freshPurchases) {
        // A null list is treated as empty, so it is compared and processed like any other list.
        if (list == null) {
            list = new ArrayList<>();
        }

        Log.d(TAG, "processPurchases: " + list.size() + " purchase(s)");

        // The comparison relies on List.equals and thus Purchase.equals; when unchanged, a fresh
        // call still posts true so waiting observers get a result.
        if (isUnchangedPurchaseList(list)) {
            Log.d(TAG, "processPurchases: Purchase list has not changed.");
            if(freshPurchases){
                billingPurchaseResultResponse.postValue(true);
            }
            return;
        }

        // Effectively final copy of the reference, needed for capture by the lambda.
        List<Purchase> finalList = list;
        executorService.submit(() -> {

        for (Purchase purchase : finalList) {

            // Only PURCHASED, not yet acknowledged purchases are acknowledged; PENDING ones are
            // left until a later list shows them purchased.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                acknowledgePurchase(purchase.getPurchaseToken());
            }

            // Any product id of the purchase appearing in the consumable set triggers consumption;
            // consuming removes ownership so the item can be bought again.
            if (hasCommonElement(purchase.getProducts() , listOfConsumableProducts)) {
                consumePurchase(purchase);
            }

            // Reporting for each purchased order runs on a further background task, so it can
            // finish after the result post below.
            if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                UtilsThread.runInBackground(()->{
                    OrderData orderData = new OrderData();
                    // The type label follows isAutoRenewing, so a subscription whose renewal is
                    // off is reported as ONE_TIME.
                    String productType = purchase.isAutoRenewing() ? "SUBSCRIPTION" : "ONE_TIME";
                    // Only the first product id is reported; a purchase with no products reports
                    // an empty id.
                    String productId = purchase.getProducts().isEmpty() ? "" : purchase.getProducts().get(0);
                    // Despite its name this holds getOrderId(), passed as the order argument of
                    // logPurchase.
                    String token = purchase.getOrderId();
                    String purchaseToken = purchase.getPurchaseToken();
                    String screenId = AdsManager.Companion.getInstance().getScreenActive();

                    HashMap<String, String> map = SharePreferenceManager.getInstance(applicationContext)
                            .getIapBuyerConfig();
                    if(map == null){
                        map = new HashMap<>();
                    }

                    // The persisted map is keyed by purchase token, so each token is logged and
                    // submitted at most once, including across restarts.
                    if(!map.containsKey(purchaseToken)){
                        // dont duplicate repeat fire
                        FirebaseUtils.getInstance().logPurchase(productType , token , productId , purchaseToken , screenId);
                        orderData.setType(productType);
                        orderData.setPackageName(SharePreferenceManager.getInstance(applicationContext).getAppPackage());
                        orderData.setSubProductPurchaseToken(purchaseToken);
                        orderData.setAdvertisingId(SharePreferenceManager.getInstance(applicationContext).getGoogleAdsId());
                        orderData.setAppVersion(SharePreferenceManager.getInstance(applicationContext).getAppVersion());
                        orderData.setUserPseudoId(SharePreferenceManager.getInstance(applicationContext).getFid());

                        NetworkDataSetting.getInstance(applicationContext).submitOrderData(orderData);

                        // The marker is stored only after submitOrderData returns, whatever that
                        // call does with the order.
                        map.put(purchaseToken , "true");
                        SharePreferenceManager.getInstance(applicationContext).setIapBuyerConfig(map);
                    }
                });
            }
        }

            // Posted after the loop has only requested acknowledgement, consumption and reporting;
            // those complete asynchronously, possibly later.
            if(freshPurchases){
                billingPurchaseResultResponse.postValue(true);
            }

            // Counts come from the Purchase objects as delivered, so acknowledgements requested
            // just above are not reflected.
            logAcknowledgementStatus(finalList);
        });
    }

    /**
     * Acknowledge a purchase (non-consumable).
     */
    private void acknowledgePurchase(String purchaseToken) {
        // The callback is empty, so the acknowledgement result is not inspected or retried here.
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();

        billingClient.acknowledgePurchase(params, billingResult -> {
        });
    }

    /**
     * Consume a purchase (for consumable products).
     */
    private void consumePurchase(Purchase purchase) {
        // Repeats the consumable check made by the caller, so direct calls for non-consumable
        // purchases do nothing.
        if (getCommonElements(purchase.getProducts(), listOfConsumableProducts).isEmpty()) return;

        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Log.i(TAG, "Consume success - productID: " + purchase.getProducts());
            } else {
                Log.d(TAG, "consumePurchase: BillingResponse " +
                        billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
            }
        });
    }

    /**
     * Check if a purchase is PURCHASED and is a subscription or a non-consumable in-app product.
     */
    private boolean isVipPurchaseActive(@NonNull Purchase purchase) {
        // Example: products ["x"] with x in both the in-app and consumable sets gives false; x in
        // the subscription set gives true even if it is also consumable, since that check returns
        // first.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) return false;

        // If an item in the purchase is recognized as a SUB => check if in listOfSubscriptionProducts
        if(hasCommonElement(purchase.getProducts(), listOfSubscriptionProducts)){
            // User use sub package
            Log.d(TAG , "User use package  subs"+ purchase.getProducts());
            return true;
        }

        // Logs all three sets on every call that gets past the subscription check.
        logSkuSets();
        // If user use iap package and not belong as consumable product so it inapp product
        boolean isBp = hasCommonElement(purchase.getProducts(), listOfInAppProducts);
        Log.d(TAG , "User use package  iap"+ purchase.getProducts() + " is bp" + isBp);
        boolean isConsumable = hasCommonElement(purchase.getProducts(), listOfConsumableProducts);
        return isBp && !isConsumable;
    }

    /**
     * True for a PURCHASED purchase containing any configured subscription id; unlike
     * isVipPurchaseActive it ignores in-app products.
     */
    private boolean isSubPurchaseActive(@NonNull Purchase purchase) {
        logSkuSets();
        return (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED &&
                hasCommonElement(purchase.getProducts(), listOfSubscriptionProducts));
    }

    /**
     * Updates the cache when the list differs, so two calls with the same new list return false
     * and then true.
     */
    private boolean isUnchangedPurchaseList(List<Purchase> purchasesList) {
        boolean isUnchanged = purchasesList.equals(cachedPurchasesList);
        if (!isUnchanged) {
            cachedPurchasesList = purchasesList;
        }
        return isUnchanged;
    }

    /**
     * Counts each purchase once as acknowledged or not and logs both totals.
     */
    private void logAcknowledgementStatus(List<Purchase> list) {
        int ack = 0, unack = 0;
        for (Purchase p : list) {
            if (p.isAcknowledged()) ack++;
            else unack++;
        }
        Log.d(TAG, "logAcknowledgementStatus: acknowledged= " + ack + "unacknowledged=" + unack);
    }

    @NonNull
    public List<ActivePlan> getActiveSubscriptionsLocal() {
        List<ActivePlan> result = new ArrayList<>();
        List<Purchase> purchases = (cachedPurchasesList != null)
                ? cachedPurchasesList : new ArrayList<>();

        // listOfSubscriptionProducts berisi productIds untuk SUBS, mis. ["sub1","sub2",...]
        for (Purchase p : purchases) {
            // Hanya status aktif (PURCHASED) dan mengandung salah satu product subs kita
            if (p.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            if (!hasCommonElement(p.getProducts(), listOfSubscriptionProducts)) continue;

            // Record baris-baris plan di dalam purchase (bisa 1..N jika one-time multi-item)
            for (String prodId : p.getProducts()) {
                if (listOfSubscriptionProducts.contains(prodId)) {
                    result.add(new ActivePlan(
                            prodId,
                            p.getPurchaseToken(),
                            p.isAutoRenewing(),
                            p.isAcknowledged(),
                            p.getPurchaseState()
                    ));
                }
            }
        }
        return result;
    }

    @NonNull
    public String activeSubscriptionsLocal() {
        List<ActivePlan> plans = getActiveSubscriptionsLocal();
        if (plans.isEmpty()) {
            return "[]";
        }

        StringBuilder formattedString = new StringBuilder("[\n");

        for (ActivePlan plan : plans) {
            formattedString.append("  ").append(plan.toString()).append("\n");
        }
        formattedString.append("]");

        return formattedString.toString();
    }

    /**
     * Readiness is logged but the launch still proceeds; the returned code only reports whether
     * the flow started, while the purchase outcome arrives later in onPurchasesUpdated.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams billingFlowParams) {
        if (!billingClient.isReady()) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready");
        }
        BillingResult r = billingClient.launchBillingFlow(activity, billingFlowParams);
        int code = r.getResponseCode();
        Log.d(TAG, "launchBillingFlow: BillingResponse " + code + " " + r.getDebugMessage());
        return code;
    }

    // endregion

    // region Reconnect
    private void retryBillingServiceConnectionWithExponentialBackoff() {
        // Schedules the attempt with the current delay and then doubles it up to the 15-minute
        // cap; each disconnect callback schedules one more attempt.
        handler.postDelayed(
                () -> billingClient.startConnection(this),
                reconnectMilliseconds
        );
        reconnectMilliseconds = Math.min(
                reconnectMilliseconds * 2,
                RECONNECT_TIMER_MAX_TIME_MILLISECONDS
        );
    }
    // endregion

    public static Set<String> getCommonElements(List<String> list, Set<String> set) {
        // Returns the ids of the list that are in the set; duplicates in the list collapse, and an
        // empty list gives an empty set.
        Set<String> result = new HashSet<>();
        for (String item : list) {
            if (set.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Stops at the first shared id; an empty list returns false.
     */
    private boolean hasCommonElement(List<String> listA, Set<String> setB) {
        for (String item : listA) {
            if (setB.contains(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null-safe, printing size 0 and "null" for any unset product set.
     */
    private void logSkuSets() {
        Log.d(TAG, "subs.size=" + (listOfSubscriptionProducts == null ? 0 : listOfSubscriptionProducts.size()) +
                " subs=" + (listOfSubscriptionProducts == null ? "null" : listOfSubscriptionProducts.toString()));
        Log.d(TAG, "inapp.size=" + (listOfInAppProducts == null ? 0 : listOfInAppProducts.size()) +
                " inapps=" + (listOfInAppProducts == null ? "null" : listOfInAppProducts.toString()));
        Log.d(TAG, "consumables.size=" + (listOfConsumableProducts == null ? 0 : listOfConsumableProducts.size()) +
                " consumables=" + (listOfConsumableProducts == null ? "null" : listOfConsumableProducts.toString()));
    }
}
