/*
 * Shows a subscription offer with a free-trial button and a monthly button, fills their price
 * labels from stored preferences and starts a purchase for the product tapped. A tap logs
 * analytics, sets CURRENT_SKU and calls BillingViewModel.subscribeNow. The view model's buyEvent
 * returns flow parameters, which initBilling passes to the application's shared billing lifecycle.
 * Purchases that billing reports are registered through SubscriptionStatusViewModel. An
 * "ACTION_SUCCESSFUL_PURCHASE" broadcast, received only between onResume and onStop, sets the VIP
 * flag and opens MainActivity.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.andexert.library.RippleView;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingFlowParams;
import com.calbedor.photosearch.searchbyimage2020.PageMultiDexApplication;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySubNotification1Binding;
import com.calbedor.photosearch.searchbyimage2020.inapp.billing.BillingInAppClientLifecycle;

import java.util.List;

import com.galtano.bqsdk.firebase.FirebaseUtils;
import utils.BSDKFunctions;

/**
 * startMainActivity and exitPage are inherited from BaseSubActivity; the close button and the back
 * key choose between them in the same way.
 */
public class SubNotification1Activity extends BaseSubActivity {

    /**
     * Set in onCreate before any init method runs; initView, the observers and every click
     * listener read it.
     */
    private ActivitySubNotification1Binding binding;
    /**
     * Obtained from the application rather than built here, so other screens can share the same
     * instance.
     */
    private BillingInAppClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;
    /**
     * Stops onResume from registering the receiver a second time without an onStop in between;
     * onStop clears it after unregistering.
     */
    private boolean mReceiverRegistered;

    /**
     * Runs from the success broadcast: it shows a toast, sets the application-wide VIP flag and
     * opens MainActivity, but does not finish this activity.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.you_are_the_vip), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.setVipMember(true);
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Every observer is tied to this activity's lifecycle, so none of them delivers after the
     * screen is destroyed.
     */
    private void initBilling() {
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        // Registering it as an observer lets the billing lifecycle follow this activity's start,
        // stop and destroy events.
        getLifecycle().addObserver(billingClientLifecycle);
        // Prices are read from the preferences: read them again once billing returns the products.
        billingClientLifecycle.skusWithSkuDetails.observe(this, details -> initView());

        // Both view models are scoped to this activity and so outlive configuration changes such
        // as rotation.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        // buyEvent emits after a subscribeNow call; a null value means there is nothing to launch
        // and is ignored.
        billingViewModel.buyEvent.observe(this, new Observer<BillingFlowParams>() {

            @Override
            public void onChanged(BillingFlowParams skuDetails) {
                if (skuDetails != null) {
                    // The logging fields are static, and they are set before launchBillingFlow so
                    // they already hold this screen's values when the store flow opens.
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_notification_page";
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";
                    PageMultiDexApplication.setNumberOfAttempts();
                    billingClientLifecycle.launchBillingFlow(SubNotification1Activity.this, skuDetails);
                }
            }
        });

        // Billing may report several purchases at once, so the whole list is handed on; a null
        // list is skipped.
        billingClientLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                if (purchases != null) {
                    registerPurchases(purchases);
                }
            }
        });
    }

    private void initData() {

    }

    /**
     * Can run more than once, and each run overwrites the labels and calls animateMove again. An
     * empty stored price leaves the layout's default text on that button.
     */
    private void initView() {

        BSDKFunctions.animateMove(binding.ivMove);

        String priceMonthly = PageMultiDexApplication.getPrefManager().getMonthlyPrice();
        if (!priceMonthly.equals("")) {
            binding.tvButtonMonthlyPrice.setText(Html.fromHtml(priceMonthly, Html.FROM_HTML_MODE_COMPACT));
        }

        String priceFreeTrial = PageMultiDexApplication.getPrefManager().getPrice();
        if (!priceFreeTrial.equals("")) {
            binding.tvButtonFreeTrialPrice.setText(Html.fromHtml(priceFreeTrial, Html.FROM_HTML_MODE_COMPACT));
        }

        // The resource text carries a "####" placeholder that is replaced by the free-trial price.
        // For example, a template "then #### per year" with a stored "$9.99" gives "then $9.99 per
        // year". The check tests only the template, so an empty price just removes the
        // placeholder.
        String freeTrialDesc = getString(R.string.free_trial_desc);
        if (!freeTrialDesc.equals("")) {
            freeTrialDesc = freeTrialDesc.replace("####", PageMultiDexApplication.getPrefManager().getPrice());
            binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(freeTrialDesc, Html.FROM_HTML_MODE_COMPACT));
        }

        // Same placeholder substitution as above, applied to the terms shown under the buttons.
        String subscriptionTerms = getResources().getString(R.string.subscription_terms);
        if (!subscriptionTerms.equals("")) {
            subscriptionTerms = subscriptionTerms.replace("####", PageMultiDexApplication.getPrefManager().getPrice());
            binding.tvPolicyDesc.setText(Html.fromHtml(subscriptionTerms, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    /**
     * Only the first product id of each purchase is sent with its token, so a purchase that covers
     * several products is registered under that first id alone.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase p : purchases) {
            String idSubscription = p.getProducts().get(0);
            String purchaseToken = p.getPurchaseToken();
            subscriptionViewModel.registerSubscription(idSubscription, purchaseToken);
        }
    }

    /**
     * Before calling subscribeNow, each purchase button records its button id and sets CURRENT_SKU
     * to the same product it passes. This keeps the logged values in line with the flow that
     * buyEvent launches.
     */
    public void clickBtn() {

        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtils.getInstance().logEventSelectButton("sub_notification_page", "screen", "btn_x");
                FirebaseUtils.getInstance().logEventPurchase("sub_notification_1", "btn_x", "subscription_notification");
                // If the purchase screen was reached from the notification page, closing opens
                // MainActivity; otherwise the inherited exitPage decides where to go.
                if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
                    startMainActivity();
                } else {
                    exitPage();
                }

            }
        });

        binding.btnFreeTrial.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtils.getInstance().logEventSelectButton("sub_notification_page", "screen", "btn_subscribe_now_12_months");
                FirebaseUtils.getInstance().logEventPurchase("sub_notification_1", "btn_subscribe_now_12_months", "subscription_notification");
                // Logged as the 12-month button, yet it uses the same free-trial product as
                // btnSubscribeNow below; only the logged button id differs.
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_subscribe_now_12_months";
                PageMultiDexApplication.CURRENT_SKU = PageMultiDexApplication.FREE_TRIAL_NOTIFICATION_SKU;
                billingViewModel.subscribeNow(PageMultiDexApplication.FREE_TRIAL_NOTIFICATION_SKU);
            }
        });
        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtils.getInstance().logEventSelectButton("sub_notification_page", "screen", "btn_subscribe_now_1_month");
                FirebaseUtils.getInstance().logEventPurchase("sub_notification_1", "btn_subscribe_now_1_month", "subscription_notification");
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_subscribe_now_1_month";
                PageMultiDexApplication.CURRENT_SKU = PageMultiDexApplication.MONTHLY_NOTIFICATION_SKU;
                billingViewModel.subscribeNow(PageMultiDexApplication.MONTHLY_NOTIFICATION_SKU);
            }
        });

        binding.btnSubscribeNow.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtils.getInstance().logEventSelectButton("sub_notification_page", "screen", "btn_subscribe_now");
                FirebaseUtils.getInstance().logEventPurchase("sub_notification_1", "btn_subscribe_now", "subscription_notification");
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_subscribe_now";
                PageMultiDexApplication.CURRENT_SKU = PageMultiDexApplication.FREE_TRIAL_NOTIFICATION_SKU;
                billingViewModel.subscribeNow(PageMultiDexApplication.FREE_TRIAL_NOTIFICATION_SKU);
            }
        });

        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Opens the policy link from resources, and unlike the other buttons it logs no
                // analytics event.
                BSDKFunctions.openLink(SubNotification1Activity.this, getString(R.string.link_policy));
            }
        });
    }

    /**
     * First receiver instance. onStop sets this field to null, so after the first stop onResume
     * builds an equivalent receiver.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ACTION_SUCCESSFUL_PURCHASE")) {
                buySuccess();
            }
        }
    };

    /**
     * Follows the same choice as the close button, with one extra case in which back does nothing
     * and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
            startMainActivity();
        } else {
            // Back is ignored for splash subscription case 11 while the pref flag is set
            if (PageMultiDexApplication.getSplashSubscriptionCase() == 11 &&
                    PageMultiDexApplication.getPrefManager().Q()) {
                return;
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySubNotification1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FirebaseUtils.getInstance().logEventScreenView("sub_notification_page", "screen");

        initView();
        initData();
        initBilling();
        clickBtn();
    }

    /**
     * Turns ads back on once the screen is gone for good, undoing onStart; onStop alone does not
     * re-enable them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PageMultiDexApplication.setOpenAds(true);
        PageMultiDexApplication.getPrefManager().t0(false);
    }

    /**
     * The receiver is registered as not exported, so broadcasts from other apps do not reach it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The field is null after any onStop, so a new receiver is made here with the same
        // handling.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    String action = intent.getAction();
                    if (action.equals("ACTION_SUCCESSFUL_PURCHASE")) {
                        buySuccess();
                    }
                }
            };
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_SUCCESSFUL_PURCHASE");
        if (!mReceiverRegistered) {
            ContextCompat.registerReceiver(this, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            mReceiverRegistered = true;
        }
    }

    /**
     * Ads stay off from the first start until onDestroy, including while the screen is stopped in
     * the background.
     */
    @Override
    public void onStart() {
        super.onStart();
        PageMultiDexApplication.setOpenAds(false);
    }

    /**
     * Unregisters on every stop so that no purchase broadcast reaches a stopped screen. An
     * exception from unregisterReceiver is printed and ignored, and the field and the flag are
     * still reset, so the next onResume registers again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mBroadcastReceiver != null) {
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mBroadcastReceiver = null;
            mReceiverRegistered = false;
        }
    }

}
