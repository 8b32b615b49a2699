/*
 * Passes the purchase result, product details and purchase flow straight through to the
 * repository, and works out display price and currency from each product's offers.
 */
package com.galtano.bqsdk.billing;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.ProductDetails;
import com.galtano.bqsdk.BSDKInstance;

import java.util.List;

/**
 * Billing state for the purchase screens (BQBillingBaseActivity and its subclasses), read through
 * NewBillingRepository. Prices are the store's formatted prices; "" while details are unknown.
 */
public class NewBillingViewModel extends ViewModel {
    /**
     * Taken from BSDKInstance once, when the view model is built.
     */
    private final NewBillingRepository repository = BSDKInstance.getInstance().getNewBillingRepository();

    public LiveData<Boolean> getBillingPurchaseResultResponse() {
        return repository.getBillingPurchaseResultResponse();
    }

    public void setBillingPurchaseResultResponse(boolean result) {
        // Uses LiveData.setValue, so this must run on the main thread.
        repository.getBillingPurchaseResultResponse().setValue(result);
    }

    public LiveData<ProductDetails> getSubscriptionProductDetailsLiveData(String productId) {
        return repository.getSubscriptionProductDetailsLiveData(productId);
    }

    public String getSubscriptionOriginalPrice(String productId) {
        return getSubscriptionOriginalPrice(repository.getSubscriptionProductDetails(productId));
    }

    public String getSubscriptionOriginalPrice(ProductDetails productDetails) {
        return productDetails == null ? "" : getSubscriptionOriginalPrice(productDetails.getSubscriptionOfferDetails());
    }

    /**
     * The original (undiscounted) price is the recurring, last phase of the base plan, the offer
     * without an offer id; without one, of the first offer.
     */
    public String getSubscriptionOriginalPrice(List<ProductDetails.SubscriptionOfferDetails> offerDetails) {
        ProductDetails.PricingPhase phase = originalPhase(offerDetails);
        return phase == null ? "" : phase.getFormattedPrice();
    }

    public String getSubscriptionOriginalPriceCurrencyCode(String productId) {
        ProductDetails productDetails = repository.getSubscriptionProductDetails(productId);
        // Uses the same offer and phase choice as the price methods, so price and currency code
        // always come from one phase.
        ProductDetails.PricingPhase phase = productDetails == null ? null
                : originalPhase(productDetails.getSubscriptionOfferDetails());
        return phase == null ? "" : phase.getPriceCurrencyCode();
    }

    public void subscribe(Activity activity, String productId) {
        repository.subscribe(activity, productId);
    }

    /**
     * Example: offers [intro with id "intro", phases 0.99 then 4.99; base plan with null id, phase
     * 4.99] pick the base plan and return its last phase, 4.99. If every offer has an id, the
     * first offer's last phase is used; a null or empty list, or an offer with no phases, gives
     * null.
     */
    private static ProductDetails.PricingPhase originalPhase(List<ProductDetails.SubscriptionOfferDetails> offerDetails) {
        if (offerDetails == null || offerDetails.isEmpty()) {
            return null;
        }
        ProductDetails.SubscriptionOfferDetails offer = offerDetails.get(0);
        for (ProductDetails.SubscriptionOfferDetails details : offerDetails) {
            // The first offer with a null id wins; any later ones are ignored.
            if (details.getOfferId() == null) {
                offer = details;
                break;
            }
        }
        List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(phases.size() - 1);
    }
}
