/*
 * Shows a notification-driven subscription offer with a one-day countdown and a free-trial
 * description priced from stored preferences. onCreate fills the text, makes sure a future
 * discount deadline is stored, starts the countdown, then wires billing and buttons. The
 * application's billing lifecycle object publishes product details and purchase updates as
 * LiveData; these redraw the text and pass each purchase token to the subscription view model. The
 * purchase itself starts from billingViewModel's buyEvent, not from the button. A receiver for
 * ACTION_SUCCESSFUL_PURCHASE, live from onResume until onStop, sets the VIP flag and opens
 * MainActivity, while static fields on the application class carry ad and logging state.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.andexert.library.RippleView;
import com.android.billingclient.api.Purchase;
import com.calbedor.photosearch.searchbyimage2020.PageMultiDexApplication;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySubNotification3Binding;
import com.calbedor.photosearch.searchbyimage2020.inapp.billing.BillingInAppClientLifecycle;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.galtano.bqsdk.firebase.FirebaseUtils;
import utils.BSDKFunctions;
import utils.DurationFormatter;

public class SubNotification3Activity extends BaseSubActivity {
    /**
     * Shared application-wide instance, fetched in initBilling and added as a lifecycle observer
     * of this activity so it follows this screen's lifecycle events.
     */
    private BillingInAppClientLifecycle billingClientLifecycle;
    private ActivitySubNotification3Binding binding;

    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;
    /**
     * Kept so onDestroy can cancel it; without that the timer would keep ticking and writing into
     * binding after the activity is gone.
     */
    private CountDownTimer mCountDownTimerDiscount;
    /**
     * True while mBroadcastReceiver is registered; onResume checks it so a second resume without a
     * stop does not register twice, and onStop resets it.
     */
    private boolean mReceiverRegistered;
    /**
     * Used on the first resume only: onStop sets this to null, and onResume then builds an
     * equivalent receiver before registering.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                buySuccess();
            }
        }
    };

    /**
     * Shows a toast, sets the VIP flag through the application class and starts MainActivity; this
     * activity itself is not finished here.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.you_are_the_vip), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.setVipMember(true);
        startActivity(new Intent(this, MainActivity.class));
    }

    private void initBilling() {
        // Runs after binding is inflated in onCreate, since the product-details observer below
        // calls initView, which writes into binding views.
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);
        // Prices are read from the preferences: read them again once billing returns the products.
        billingClientLifecycle.skusWithSkuDetails.observe(this, details -> initView());
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);
        // Launches the billing flow only when the event carries non-null params; the subscribe
        // button reaches the purchase through this observer.
        billingViewModel.buyEvent.observe(this, new Observer<com.android.billingclient.api.BillingFlowParams>() {
            @Override
            public void onChanged(com.android.billingclient.api.BillingFlowParams billingFlowParams) {
                if (billingFlowParams != null) {
                    // These static fields are set before the flow starts, so they already describe
                    // this screen and product type while the purchase is in progress.
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_notification_page";
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";
                    PageMultiDexApplication.setNumberOfAttempts();
                    billingClientLifecycle.launchBillingFlow(SubNotification3Activity.this, billingFlowParams);
                }
            }
        });
        billingClientLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(@Nullable List<Purchase> purchases) {
                // Null updates are ignored; each non-null list is handed to registerPurchases.
                if (purchases != null) {
                    registerPurchases(purchases);
                }
            }
        });
    }

    /**
     * The deadline is one calendar day from now, e.g. a first visit at 10:00 stores 10:00 next
     * day, about 86,400,000 ms ahead; an unexpired deadline from an earlier visit is kept, so the
     * countdown resumes instead of restarting.
     */
    private void initData() {
        // Start a new one-day discount window once the previous one has expired
        if (PageMultiDexApplication.getPrefManager().getDiscountEndTime() - new Date().getTime() <= 0) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            c.add(Calendar.DATE, 1);
            PageMultiDexApplication.getPrefManager().setDiscountEndTime(c.getTime().getTime());
        }
        setCountDownDiscount();
    }

    /**
     * Runs from onCreate and again each time skusWithSkuDetails emits, so the text picks up the
     * price saved after products load.
     */
    private void initView() {
        BSDKFunctions.animateMove(binding.ivMove);
        String freeTrialNotificationDesc = getString(R.string.free_trial_desc);
        // An empty resource leaves the layout's own text; otherwise String.replace swaps every
        // "####" for the stored price before the HTML is parsed.
        if (!freeTrialNotificationDesc.equals("")) {
            String originText = freeTrialNotificationDesc.replace("####", PageMultiDexApplication.getPrefManager().getPrice());
            binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(originText, Html.FROM_HTML_MODE_COMPACT));
        }
        String subscriptionDesc = getResources().getString(R.string.subscription_terms);
        if (!subscriptionDesc.equals("")) {
            String originText = subscriptionDesc.replace("####", PageMultiDexApplication.getPrefManager().getPrice());
            binding.tvPolicyDesc.setText(Html.fromHtml(originText, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    /**
     * Registers only the first product id of each purchase, together with that purchase's token.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            String sku = purchase.getProducts().get(0);
            String token = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(sku, token);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: binding must exist before initView, and initData stores the deadline
        // before its countdown reads it.
        super.onCreate(savedInstanceState);
        binding = ActivitySubNotification3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FirebaseUtils.getInstance().logEventScreenView("sub_notification_page", "screen");
        initView();
        initData();
        initBilling();
        clickBtn();
    }

    private void setCountDownDiscount() {
        long remainingDiscountTime = PageMultiDexApplication.getPrefManager().getDiscountEndTime() - new Date().getTime();
        // Counts down the stored deadline in one-second steps, e.g. 90,000 ms left gives ticks
        // near 90 s, 89 s and so on, then onFinish shows zeros.
        mCountDownTimerDiscount = new CountDownTimer(remainingDiscountTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCountDownDiscount.setText(DurationFormatter.format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                binding.tvCountDownDiscount.setText("00:00:00");
            }
        }.start();
    }

    /**
     * Listeners fire after the ripple animation completes, not on the first touch.
     */
    public void clickBtn() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtils.getInstance().logEventSelectButton("sub_notification_page", "screen", "btn_x");
                FirebaseUtils.getInstance().logEventPurchase("sub_notification_3", "btn_x", "subscription_notification");
                // Opened from the notification page, closing goes to MainActivity; otherwise
                // exitPage handles it, and unlike back this path has no case-11 lock.
                if(PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
                    startMainActivity();
                } else {
                    exitPage();
                }
            }
        });
        binding.btnSubscribeNow.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtils.getInstance().logEventSelectButton("sub_notification_page", "screen", "btn_subscribe_now");
                FirebaseUtils.getInstance().logEventPurchase("sub_notification_3", "btn_subscribe_now", "subscription_notification");
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_subscribe_now";
                // CURRENT_SKU is set to the same product passed to subscribeNow.
                PageMultiDexApplication.CURRENT_SKU = PageMultiDexApplication.FREE_TRIAL_NOTIFICATION_SKU;
                billingViewModel.subscribeNow(PageMultiDexApplication.FREE_TRIAL_NOTIFICATION_SKU);
            }
        });
        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                BSDKFunctions.openLink(SubNotification3Activity.this, getString(R.string.link_policy));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns ads back on, undoing onStart, and clears the stored page-open flag.
        PageMultiDexApplication.setOpenAds(true);
        PageMultiDexApplication.getPrefManager().setSubscriptionPageOpen(false);
        if (mCountDownTimerDiscount != null)
            mCountDownTimerDiscount.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the receiver that onStop discarded, so each resume after a stop registers a
        // fresh instance.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("ACTION_SUCCESSFUL_PURCHASE")) {
                        buySuccess();
                    }
                }
            };
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_SUCCESSFUL_PURCHASE");
        if (!mReceiverRegistered) {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(this, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            mReceiverRegistered = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Ads stay off from the time this screen becomes visible until onDestroy.
        PageMultiDexApplication.setOpenAds(false);
    }

    @Override
    public void onBackPressed() {
        if(PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
            startMainActivity();
        } else {
            // With splash case 11 and the subscription already dismissed, back does nothing, so
            // only the close button leaves the screen.
            if (PageMultiDexApplication.getSplashSubscriptionCase() == 11
                    && PageMultiDexApplication.getPrefManager().isSubscriptionDismissed()) {
                // Disable back button
            } else {
                super.onBackPressed();
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBroadcastReceiver != null) {
            // unregisterReceiver throws if the receiver is not registered; the exception is caught
            // and printed so onStop still clears the receiver and flag.
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBroadcastReceiver = null;
            mReceiverRegistered = false;
        }
    }
}
