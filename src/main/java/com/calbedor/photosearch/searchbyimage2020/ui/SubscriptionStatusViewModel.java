package com.calbedor.photosearch.searchbyimage2020.ui;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Keeps the purchases the old billing screens were told about: product id and purchase token (or
 * order id), in the "subscriptions" preferences. It records only; VIP is not decided here.
 */
public class SubscriptionStatusViewModel extends AndroidViewModel {

    public SubscriptionStatusViewModel(@NonNull Application application) {
        super(application);
    }

    public void registerSubscription(String sku, String purchaseToken) {
        getApplication().getSharedPreferences("subscriptions", Context.MODE_PRIVATE)
                .edit().putString(sku, purchaseToken).apply();
    }
}
