package com.galtano.bqsdk.billing;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;
import java.util.List;

/**
 * Single source of billing data for the screens: the product details and the purchase result that
 * NewBillingClientLifecycle holds, and the purchase flow started through it.
 */
public class NewBillingRepository {
    private static final String TAG = "NewBillingRepository";
    private static volatile NewBillingRepository INSTANCE;

    private final NewBillingClientLifecycle billingClientLifecycle;

    private NewBillingRepository(NewBillingClientLifecycle billingClientLifecycle) {
        this.billingClientLifecycle = billingClientLifecycle;
    }

    public static NewBillingRepository getInstance(NewBillingClientLifecycle billingClientLifecycle) {
        if (INSTANCE == null) {
            synchronized (NewBillingRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NewBillingRepository(billingClientLifecycle);
                }
            }
        }
        return INSTANCE;
    }

    public MutableLiveData<Boolean> getBillingPurchaseResultResponse() {
        return billingClientLifecycle.billingPurchaseResultResponse;
    }

    /**
     * Product details of a subscription. The lifecycle fills its map at each product query, for
     * the configured products only; an id configured after the lifecycle was built gets its entry
     * here, and an id that is not configured (or null) never emits.
     */
    public LiveData<ProductDetails> getSubscriptionProductDetailsLiveData(String productId) {
        if (productId == null) {
            return new MutableLiveData<>();
        }
        return billingClientLifecycle.subscriptionProductDetailsMap.computeIfAbsent(productId, id -> new MutableLiveData<>());
    }

    public ProductDetails getSubscriptionProductDetails(String productId) {
        return getSubscriptionProductDetailsLiveData(productId).getValue();
    }

    /**
     * Starts the purchase flow for a subscription whose details have arrived, with its first
     * offer. Without details nothing is launched.
     */
    public void subscribe(Activity activity, String productId) {
        ProductDetails productDetails = getSubscriptionProductDetails(productId);
        if (productDetails == null || productDetails.getSubscriptionOfferDetails() == null
                || productDetails.getSubscriptionOfferDetails().isEmpty()) {
            Log.e(TAG, "subscribe: no product details for " + productId);
            return;
        }
        String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
        List<BillingFlowParams.ProductDetailsParams> params = Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build());
        billingClientLifecycle.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(params).build());
    }
}
