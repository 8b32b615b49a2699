/*
 * Shows a discounted yearly subscription with a sale price, a struck-through original price and a
 * countdown that ticks every second. initData restarts the stored sale deadline for one more day
 * once it has passed, then starts the countdown. Tapping subscribe sets CURRENT_SKU to the yearly
 * sale-off product and calls BillingViewModel.subscribeNow, whose buyEvent launches the store flow
 * through the application's billing lifecycle. Reported purchases are registered through
 * SubscriptionStatusViewModel. An "ACTION_SUCCESSFUL_PURCHASE" broadcast, received between
 * onResume and onStop, sets the VIP flag and opens MainActivity.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySubNotification2Binding;
import com.calbedor.photosearch.searchbyimage2020.inapp.billing.BillingInAppClientLifecycle;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.galtano.bqsdk.firebase.FirebaseUtils;
import utils.DurationFormatter;
import utils.BSDKFunctions;

/**
 * Close and back use the inherited startMainActivity and exitPage in the same way as the other
 * notification screen.
 */
public class SubNotification2Activity extends BaseSubActivity {

    /**
     * Set in onCreate before initView, initData and the listeners, all of which read it, including
     * the countdown's tick callbacks.
     */
    private ActivitySubNotification2Binding binding;
    private BillingInAppClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;
    /**
     * Created in setCountDownDiscount and cancelled in onDestroy, so its ticks stop updating the
     * binding once the screen ends.
     */
    private CountDownTimer mCountDownTimerDiscount;
    /**
     * Prevents a second registration when onResume runs again without an onStop in between.
     */
    private boolean mReceiverRegistered;

    /**
     * Sets the global VIP flag and opens MainActivity without finishing this activity.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.you_are_the_vip), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.setVipMember(true);
        startActivity(new Intent(this, MainActivity.class));
    }

    private void initBilling() {
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        // The shared billing lifecycle follows this activity's lifecycle events from here on.
        getLifecycle().addObserver(billingClientLifecycle);
        // Prices are read from the preferences: read them again once billing returns the products.
        billingClientLifecycle.skusWithSkuDetails.observe(this, details -> initView());

        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        // A null value from buyEvent means there is no flow to launch and is ignored.
        billingViewModel.buyEvent.observe(this, new Observer<BillingFlowParams>() {

            @Override
            public void onChanged(BillingFlowParams skuDetails) {
                if (skuDetails != null) {
                    // These static logging fields are set before the store flow opens so that they
                    // describe this screen.
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_notification_page";
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";
                    PageMultiDexApplication.setNumberOfAttempts();
                    billingClientLifecycle.launchBillingFlow(SubNotification2Activity.this, skuDetails);
                }
            }
        });

        // A null purchase list is skipped; otherwise every purchase in it is registered.
        billingClientLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                if (purchases != null) {
                    registerPurchases(purchases);
                }
            }
        });
    }

    /**
     * The countdown depends on this step: when the deadline has already passed, timeCountDown is
     * zero or negative and a new deadline is stored before setCountDownDiscount runs.
     */
    private void initData() {
        long currentTime = new Date().getTime();
        long subscriptionCountDownSaleOff = PageMultiDexApplication.getPrefManager().J();
        long timeCountDown = subscriptionCountDownSaleOff - currentTime;

        // Restart the sale-off countdown for another day once it has run out
        if (timeCountDown <= 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Adding one calendar day keeps the local time of day, so 14:30 now gives a deadline
            // of 14:30 tomorrow, about 24 hours ahead.
            calendar.add(Calendar.DATE, 1);
            PageMultiDexApplication.getPrefManager().O0(calendar.getTime().getTime());
        }
        setCountDownDiscount();
    }

    /**
     * Can run several times. Unlike the first notification screen, it sets the prices even when
     * they are empty.
     */
    private void initView() {

        BSDKFunctions.animateMove(binding.ivMove);
        binding.tvPrice.setText(PageMultiDexApplication.getPrefManager().getSalePrice());
        binding.tvOldPrice.setText(PageMultiDexApplication.getPrefManager().getOriginalPrice());
        // OR-ing in the strike-through flag keeps the paint flags already set on the view.
        binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The "####" placeholder in the terms is replaced by the sale price rather than the
        // original price.
        String subscriptionTerms = getResources().getString(R.string.subscription_no_free_trial_terms);
        if (!subscriptionTerms.equals("")) {
            subscriptionTerms = subscriptionTerms.replace("####", PageMultiDexApplication.getPrefManager().getSalePrice());
            binding.tvPolicyDesc.setText(Html.fromHtml(subscriptionTerms, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    /**
     * Each purchase is registered under its first product id together with its purchase token.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase p : purchases) {
            String idSubscription = p.getProducts().get(0);
            String purchaseToken = p.getPurchaseToken();
            subscriptionViewModel.registerSubscription(idSubscription, purchaseToken);
        }
    }

    /**
     * Counts down from the stored deadline minus now, ticking every 1000 ms. onTick receives the
     * remaining milliseconds, for example 3,723,000 for 1 h 2 min 3 s, and formats them with
     * DurationFormatter; onFinish shows 00:00:00.
     */
    private void setCountDownDiscount() {
        long currentTime = new Date().getTime();
        long subscriptionCountDownSaleOff = PageMultiDexApplication.getPrefManager().J();
        long timeCountDown = subscriptionCountDownSaleOff - currentTime;

        mCountDownTimerDiscount = new CountDownTimer(timeCountDown, 1000) {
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

    public void clickBtn() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtils.getInstance().logEventSelectButton("sub_notification_page", "screen", "btn_x");
                FirebaseUtils.getInstance().logEventPurchase("sub_notification_2", "btn_x", "subscription_notification");
                // Closing opens MainActivity when the flow came from the notification page;
                // otherwise the inherited exitPage handles leaving.
                if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("notification_page")) {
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
                FirebaseUtils.getInstance().logEventPurchase("sub_notification_2", "btn_subscribe_now", "subscription_notification");
                PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_subscribe_now";
                // CURRENT_SKU and the argument to subscribeNow have to name the same product so
                // that logging matches the launched flow.
                PageMultiDexApplication.CURRENT_SKU = PageMultiDexApplication.YEARLY_SALE_OFF_NOTIFICATION_SKU;
                billingViewModel.subscribeNow(PageMultiDexApplication.YEARLY_SALE_OFF_NOTIFICATION_SKU);
            }
        });

        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Opens the policy link without logging an analytics event.
                BSDKFunctions.openLink(SubNotification2Activity.this, getString(R.string.link_policy));
            }
        });
    }

    /**
     * Replaced by a new instance in onResume after each onStop, because onStop sets this field to
     * null.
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
     * Behaves like the close button, except for one case in which back is swallowed and the screen
     * stays open.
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

        binding = ActivitySubNotification2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FirebaseUtils.getInstance().logEventScreenView("sub_notification_page", "screen");

        initView();
        initData();
        initBilling();
        clickBtn();
    }

    /**
     * Turns ads back on and cancels the countdown, whose callbacks would otherwise keep writing to
     * the binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PageMultiDexApplication.setOpenAds(true);
        PageMultiDexApplication.getPrefManager().t0(false);

        if (mCountDownTimerDiscount != null) {
            mCountDownTimerDiscount.cancel();
        }
    }

    /**
     * Registered as not exported, so only this app's broadcasts reach the receiver.
     */
    @Override
    public void onResume() {
        super.onResume();
        // After an onStop the field is null, so a receiver with the same handling is created here.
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
     * Ads stay off from start until onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        PageMultiDexApplication.setOpenAds(false);
    }

    /**
     * Unregistering on each stop keeps broadcasts away from a stopped screen. Any exception is
     * printed, and the field and flag are reset anyway so that the next onResume registers again.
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
