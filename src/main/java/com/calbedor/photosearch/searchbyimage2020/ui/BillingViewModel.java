/*
 * The details map is read at the moment of a buy click, so a click made before the billing client
 * has loaded the details only writes a log line. startTrial and startTrialPurchase differ only in
 * the product id they pass to subscribeNow.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.calbedor.photosearch.searchbyimage2020.PageMultiDexApplication;
import com.calbedor.photosearch.searchbyimage2020.inapp.SingleLiveEvent;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Turns a product id into billing flow parameters for the old billing screens, from the product
 * details the billing client has read. The screen observes buyEvent and launches the flow.
 */
public class BillingViewModel extends AndroidViewModel {
    private static final String TAG = "BillingViewModel";

    /**
     * A SingleLiveEvent, so after a rotation the same parameters are not delivered again and do
     * not start a second purchase.
     */
    public SingleLiveEvent<BillingFlowParams> buyEvent = new SingleLiveEvent<>();
    private final MutableLiveData<Map<String, ProductDetails>> skusWithSkuDetails;

    public BillingViewModel(@NonNull Application application) {
        super(application);
        // Keeps the lifecycle's LiveData itself, so later loads are seen; the cast requires the
        // Application to extend PageMultiDexApplication, as App does.
        skusWithSkuDetails = ((PageMultiDexApplication) application).getBillingClientLifecycle().skusWithSkuDetails;
    }

    public void subscribeNow(String sku) {
        Map<String, ProductDetails> details = skusWithSkuDetails.getValue();
        // This is null when no details have loaded yet or the id is unknown; in both cases the
        // click is dropped after the log.
        ProductDetails productDetails = details == null ? null : details.get(sku);
        if (productDetails == null) {
            Log.e(TAG, "Could not find product details to make purchase: " + sku);
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        // Only subscriptions get an offer token, the first offer's: with offers [A, B], A's token
        // is sent; one-time products get none.
        if (BillingClient.ProductType.SUBS.equals(productDetails.getProductType()) && offers != null && !offers.isEmpty()) {
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        // Under @MainThread, so subscribeNow must be called from the main thread, as a click
        // handler is.
        buyEvent.setValue(BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build()))
                .build());
    }

    /** The first billing screens' trial button. */
    public void startTrial() {
        // PRIMARY_SKU and TRIAL_SKU both start as "premium_weekly_trial", so both buttons buy the
        // same product unless one of the fields is reassigned.
        subscribeNow(PageMultiDexApplication.PRIMARY_SKU);
    }

    /** The third billing screen's trial button. */
    public void startTrialPurchase() {
        subscribeNow(PageMultiDexApplication.TRIAL_SKU);
    }
}
