package com.calbedor.photosearch.searchbyimage2020.inapp.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b;
import com.android.billingclient.api.c;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.calbedor.photosearch.searchbyimage2020.PageMultiDexApplication;
import com.calbedor.photosearch.searchbyimage2020.inapp.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import x.ce0;
import x.ee;
import x.fe;
import x.g2;
import x.h2;
import x.kt1;
import x.lt1;
import x.nu1;
import x.tq1;
import x.wq;
import x.xq;

public class BillingInAppClientLifecycle implements LifecycleObserver, lt1, fe, tq1, kt1 {
    private static final String TAG = "BillingInAppLifecycle";
    public MutableLiveData<Map<String, d>> skusWithSkuDetails = new MutableLiveData<>();
    private ee billingClient;
    private final Application app;
    public SingleLiveEvent<List<Purchase>> purchaseUpdateEvent = new SingleLiveEvent<>();
    public MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>();

    private static volatile BillingInAppClientLifecycle INSTANCE = null;

    private BillingInAppClientLifecycle(Application app) {
        this.app = app;
        create();
    }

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

    private void logAcknowledgementStatus(List<Purchase> purchasesList) {
        int acknowledgedCount = 0;
        int unacknowledgedCount = 0;
        for (Purchase purchase : purchasesList) {
            if (purchase.f()) {
                acknowledgedCount++;
            } else {
                unacknowledgedCount++;
            }
        }
        Log.d(TAG, "logAcknowledgementStatus: acknowledged=" + acknowledgedCount +
                " unacknowledged=" + unacknowledgedCount);
    }

    private void processPurchases(List<Purchase> purchasesList) {


        if (null != purchasesList) {
            Log.d(TAG, "processPurchases: " + purchasesList.size() + " purchase(s)");
            for (Purchase purchase : purchasesList) {

                acknowledgePurchase(purchase.c());
                handlePurchase(purchase);
                PageMultiDexApplication.getPrefManager().J0(purchase.a());
            }
        } else {
            Log.d(TAG, "processPurchases: with no purchases");
        }
        if (isUnchangedPurchaseList(purchasesList)) {
            Log.d(TAG, "processPurchases: Purchase list has not changed");
            return;
        }
        purchaseUpdateEvent.postValue(purchasesList);
        purchases.postValue(purchasesList);
        if (null != purchasesList) {
            logAcknowledgementStatus(purchasesList);
        }
    }

    public void acknowledgePurchase(String purchaseToken) {
        Log.d(TAG, "acknowledgePurchase");
        g2 params =
                g2.b()
                        .b(purchaseToken)
                        .a();
        billingClient.a(params, new h2() {
            @Override
            public void a(c billingResult) {
                Log.d(TAG, "acknowledgePurchase: " + billingResult.b() + " " + billingResult.a());
            }
        });
    }

    public void create() {
        Log.d(TAG, "ON_CREATE");
        billingClient = ee.f(app)
                .c(this)
                .b()
                .a();
        if (!billingClient.d()) {
            Log.d(TAG, "BillingClient: Start connection...");
            billingClient.i(this);
        }
    }

    public void destroy() {
        Log.d(TAG, "ON_DESTROY");
        if (billingClient.d()) {
            Log.d(TAG, "BillingClient can only be used once -- closing connection");
            billingClient.c();
        }
    }

    public void handlePurchase(Purchase purchase) {
        wq params =
                wq.b().b(purchase.c()).a();

        xq listener = new xq() {

            @Override
            public void a(c billingResult, String s) {
                // 0 = OK
                if (billingResult.b() == 0) {
                    Log.d(TAG, "onConsumeResponse: " + billingResult.b() + " " + s);
                }
            }
        };
        billingClient.b(params, listener);

    }
    public int launchBillingFlow(Activity activity, b params) {
        if (!billingClient.d()) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready");
        }

        c billingResult = billingClient.e(activity, params);

        int responseCode = billingResult.b();
        Log.d(TAG, "launchBillingFlow: BillingResponse " + responseCode + " " + billingResult.a());

        return responseCode;
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
    }

    @Override
    public void onBillingSetupFinished(c billingResult) {
        int responseCode = billingResult.b();
        Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + billingResult.a());
        // 0 = OK
        if (responseCode == 0) {
            querySkuDetails();
            queryPurchases();
        }
    }

    @Override
    public void onProductDetailsResponse(@NonNull c billingResult, @NonNull List<d> skuDetailsList) {

        if (null == billingResult) {
            Log.wtf(TAG, "onSkuDetailsResponse: null BillingResult");
            return;
        }

        int responseCode = billingResult.b();
        String debugMessage = billingResult.a();
        switch (responseCode) {
            case 0: // OK
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                if (skuDetailsList == null) {
                    Log.w(TAG, "onSkuDetailsResponse: null SkuDetails list");
                    skusWithSkuDetails.postValue(Collections.emptyMap());
                } else {
                    Map<String, d> skuDetailsMap = new HashMap<>();
                    for (d details : skuDetailsList) {
                        skuDetailsMap.put(details.b(), details);
                        if (details.b().equals(PageMultiDexApplication.LIFETIME_SKU)) {
                            PageMultiDexApplication.getPrefManager().C0(details.a().a());
                        }
                        if (details.b().equals(PageMultiDexApplication.LIFETIME_SALE_OFF_SKU)) {
                            PageMultiDexApplication.getPrefManager().B0(details.a().a());
                        }
                        if (details.b().equals(PageMultiDexApplication.LIFETIME_NOTIFICATION_SKU)) {
                            PageMultiDexApplication.getPrefManager().A0(details.a().a());
                        }
                        if (details.b().equals(PageMultiDexApplication.BIG_LIFETIME_OFFER_SKU)) {
                            PageMultiDexApplication.getPrefManager().N0(details.a().a());
                        }

                    }
                    skusWithSkuDetails.postValue(skuDetailsMap);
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
    public void onPurchasesUpdated(c billingResult, List<Purchase> purchases) {
        if (null == billingResult) {
            Log.wtf(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }

        int responseCode = billingResult.b();
        Log.d(TAG, "onPurchasesUpdated: " + responseCode + ", " + billingResult.a());
        switch (responseCode) {
            case 0: // OK
                if (null == purchases) {
                    Log.d(TAG, "onPurchasesUpdated: null purchase list");
                    processPurchases(null);
                } else {
                    processPurchases(purchases);
                    if (PageMultiDexApplication.LOG_EVENT_CLICK_BUY) {
                        PageMultiDexApplication.LOG_EVENT_CLICK_BUY = false;
                        PageMultiDexApplication.setVipMember(true);
                        PageMultiDexApplication.getPrefManager().U(true);
                        ce0.n(purchases.get(0).a(), PageMultiDexApplication.CURRENT_SKU, PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID, PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE, PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE, "success");
                        Intent intent = new Intent();
                        intent.setAction("ACTION_SUCCESSFUL_PURCHASE");
                        PageMultiDexApplication.getGlobalContext().sendBroadcast(intent);
                    }
                }
                break;
            case 7: // ITEM_ALREADY_OWNED
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case 1: // USER_CANCELED
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                if (PageMultiDexApplication.LOG_EVENT_CLICK_BUY) {
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = false;
                    ce0.n(null, PageMultiDexApplication.CURRENT_SKU, PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID, PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE, PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE, "cancel");
                    Intent intent = new Intent();
                    intent.setAction("ACTION_CANCEL_PURCHASE");
                    PageMultiDexApplication.getGlobalContext().sendBroadcast(intent);
                }
                break;
            case 5: // DEVELOPER_ERROR
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                if (PageMultiDexApplication.LOG_EVENT_CLICK_BUY) {
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = false;
                    ce0.n(null, PageMultiDexApplication.CURRENT_SKU, PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID, PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE, PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE, "error");
                    Intent intent = new Intent();
                    intent.setAction("ACTION_ERROR_PURCHASE");
                    PageMultiDexApplication.getGlobalContext().sendBroadcast(intent);
                }
                break;

        }
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull c billingResult, @NonNull List<Purchase> purchases) {
        processPurchases(purchases);
    }

    public void queryPurchases() {
        if (!billingClient.d()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
        }

        Log.d(TAG, "queryPurchases: INAPP");
        billingClient.h(nu1.a().b("inapp").a(), this);
    }

    public void querySkuDetails() {
        Log.d(TAG, "querySkuDetails");
        List<String> skuList = new ArrayList<>();
        skuList.add(PageMultiDexApplication.LIFETIME_SKU);
        skuList.add(PageMultiDexApplication.LIFETIME_SALE_OFF_SKU);
        skuList.add(PageMultiDexApplication.LIFETIME_NOTIFICATION_SKU);
        skuList.add(PageMultiDexApplication.BIG_LIFETIME_OFFER_SKU);

        List<e.b> products = new ArrayList<>();

        for (String sku : skuList) {
            products.add(
                    e.b.a()
                            .b(sku)
                            .c("inapp")
                            .a()
            );
        }

        e.a queryProductDetailsParams =
                e.a();
        queryProductDetailsParams.b(products);
        Log.i(TAG, "querySkuDetailsAsync");
        billingClient.g(queryProductDetailsParams.a(), this);
    }

}
