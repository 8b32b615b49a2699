/*
 * Shows a subscription offer screen with an auto-advancing banner carousel, three plan buttons and
 * a subscribe button, and sends the chosen plan into the billing flow. onCreate builds the binding
 * first, then fills the texts, fills the carousel, hooks billing LiveData and wires the clicks. A
 * tap on subscribe hands a product id to the billing view model, whose buyEvent this activity
 * observes to launch the purchase; purchase updates then go to the subscription view model. A
 * broadcast receiver, registered from onResume and removed in onStop, reacts to a
 * successful-purchase action by marking the user VIP and opening the main screen.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.andexert.library.RippleView;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingFlowParams;
import com.calbedor.photosearch.searchbyimage2020.PageMultiDexApplication;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.data.entity.BillingDescItem;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySubSplashListBinding;
import com.calbedor.photosearch.searchbyimage2020.inapp.billing.BillingInAppClientLifecycle;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.BillingAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import x.AnalyticsLogger;
import utils.BSDKFunctions;

public class SubSplashListActivity extends BaseSubActivity {
    private ActivitySubSplashListBinding binding;
    private BillingInAppClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;
    /**
     * Plan codes for subsOption; the subscribe handler treats any value other than the first two
     * as weekly.
     */
    private final int FREE_TRIAL_SUBSCRIPTION = 1;
    private final int MONTHLY_SUBSCRIPTION = 2;
    private final int WEEKLY_SUBSCRIPTION = 3;
    /**
     * Starts on the free-trial plan, matching the handler that runs for the subscribe button
     * before any plan button is tapped.
     */
    private int subsOption = FREE_TRIAL_SUBSCRIPTION;
    /**
     * Created with the activity, but onStop sets it to null and onResume builds an equal one
     * again, so the field holds a receiver only between those calls.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // requireNonNull throws if a broadcast arrives without an action; any action other
            // than the one string is ignored.
            switch (Objects.requireNonNull(action)) {
                case "ACTION_SUCCESSFUL_PURCHASE":
                    buySuccess();
                    break;
            }
        }
    };
    /**
     * Kept so onDestroy can cancel the carousel timer; it stays null only until initData runs.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Guards against registering the same receiver twice when onResume runs again without an
     * onStop in between.
     */
    private boolean mReceiverRegistered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubSplashListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AnalyticsLogger.logScreenView("sub_splash_page", "screen");

        // initView must follow the binding inflate above, since it writes into the bound views;
        // initBilling calls it again later when product details change.
        initView();
        initData();
        initBilling();
        clickBtn();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the setOpenAds(false) from onStart, but only when the activity is destroyed, not
        // when it is merely stopped.
        PageMultiDexApplication.setOpenAds(true);
        PageMultiDexApplication.getPrefManager().t0(false);
        // Without this cancel the timer would keep ticking and touching the binding after the
        // screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the receiver that onStop discarded, with the same single action it handles.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    switch (Objects.requireNonNull(action)) {
                        case "ACTION_SUCCESSFUL_PURCHASE":
                            buySuccess();
                            break;
                    }
                }
            };
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_SUCCESSFUL_PURCHASE");

        // Registered as not exported, so only broadcasts from inside the app reach it.
        if (!mReceiverRegistered) {
            ContextCompat.registerReceiver(this, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            mReceiverRegistered = true;
        }
    }

    /**
     * Opens MainActivity on top without finishing this screen, so it stays on the back stack.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.you_are_the_vip), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.setVipMember(true);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        PageMultiDexApplication.setOpenAds(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering a receiver that is not registered throws, so the exception is caught and
        // printed rather than crashing the stop.
        if (mBroadcastReceiver != null) {
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both reset together so the next onResume creates and registers a fresh receiver.
            mBroadcastReceiver = null;
            mReceiverRegistered = false;
        }
    }

    /**
     * Shares the billing client held by the application object and binds it to this activity's
     * lifecycle, then connects two LiveData streams: buyEvent to start a purchase,
     * purchaseUpdateEvent to record results.
     */
    private void initBilling() {
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);
        // Prices are read from the preferences: read them again once billing returns the products.
        billingClientLifecycle.skusWithSkuDetails.observe(this, details -> initView());
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        subscriptionViewModel = new ViewModelProvider(this).get(SubscriptionStatusViewModel.class);
        // Null params are skipped, so only a real BillingFlowParams sets the analytics flags and
        // opens the store sheet.
        billingViewModel.buyEvent.observe(this, new Observer<BillingFlowParams>() {
            @Override
            public void onChanged(BillingFlowParams params) {
                if (params != null) {
                    PageMultiDexApplication.LOG_EVENT_CLICK_BUY = true;
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_SCREEN_TITLE = "sub_splash_page";
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_TYPE = "subscription";
                    // Analytics globals are set before the flow is launched so they are already in
                    // place when the purchase result comes back.
                    PageMultiDexApplication.setNumberOfAttempts();
                    billingClientLifecycle.launchBillingFlow(SubSplashListActivity.this, params);
                }
            }
        });

        // Only non-null lists are forwarded; an empty list passes through and registers nothing.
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
     * Fills each price description by swapping the "####" marker in a string resource for a price
     * saved in preferences, then renders the result as compact HTML.
     */
    private void initView() {
        BSDKFunctions.animateMove(binding.ivMove);

        String yearly = getResources().getString(R.string.yearly_unlock_desc);
        // An empty resource leaves the view's existing text untouched instead of showing a blank
        // or an unreplaced marker.
        if (!yearly.equals("")) {

            String desc = yearly.replace("####", PageMultiDexApplication.getPrefManager().getYearlyPrice());
            binding.tvButtonFreeTrialDesc.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
        }
        String monthly = getResources().getString(R.string.button_monthly_desc);
        if (!monthly.equals("")) {
            String desc = monthly.replace("####", PageMultiDexApplication.getPrefManager().getMonthlyPrice());
            binding.tvButtonMonthlyDesc.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
        }
        String weekly = getString(R.string.button_weekly_desc);
        if (!weekly.equals("")) {
            String desc = weekly.replace("####", PageMultiDexApplication.getPrefManager().getWeeklyPrice());
            binding.tvButtonWeeklyDesc.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
        }
        String policy = getResources().getString(R.string.subscription_free_trial_terms);
        if (!policy.equals("")) {
            // Uses the same yearly price as the free-trial button text.
            String desc = policy.replace("####", PageMultiDexApplication.getPrefManager().getYearlyPrice());
            binding.tvPolicyDesc.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    /**
     * Builds a long list of blank items so the carousel appears endless: 5001 items are created
     * and the view starts in the middle, at 2500, leaving about 2500 steps each way before an end
     * is reached.
     */
    private void initData() {
        BillingAdapter adapter = new BillingAdapter(this);
        List<BillingDescItem> billingDescItems = new ArrayList<>();
        for (int i = 0; i <= 5000; i++) {
            BillingDescItem billingDescItem = new BillingDescItem();
            billingDescItems.add(billingDescItem);
        }
        adapter.setBillingDescItems(billingDescItems);
        binding.pickerScrollView.setSlideOnFling(true);
        binding.pickerScrollView.setAdapter(adapter);
        binding.pickerScrollView.scrollToPosition(2500);
        binding.pickerScrollView.setItemTransitionTimeMillis(600);
        // Min and max scale are both 1.0, so items keep full size while sliding.
        binding.pickerScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(1.00f)
                .build());
        // Advances the carousel one item every 1.2 seconds
        mCountDownTimer = new CountDownTimer(1000000000, 1200) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Posts the scroll to the main looper with no delay instead of scrolling inside
                // onTick.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToPosition();
                    }
                }, 0);
            }

            @Override
            public void onFinish() {
            }
        };
        // Starts the timer after one 1200 ms interval; the isDestroyed check keeps a timer from
        // starting if the screen closed during that wait.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    mCountDownTimer.start();
                }
            }
        }, 1200);
    }

    /**
     * Each purchase is registered under its first product only, with its token; a purchase whose
     * product list is empty would throw at get(0).
     */
    private void registerPurchases(List<Purchase> purchases) {

        for (Purchase purchase : purchases) {
            // Get the sku and purchase token of the purchase.
            String sku = purchase.getProducts().get(0);
            String purchaseToken = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(sku, purchaseToken);
        }
    }

    /**
     * Steps the carousel forward one item and updates the banner and the five page dots from the
     * current index modulo 5; any exception is printed so a tick can never crash the screen.
     */
    private void scrollToPosition() {
        try {
            // At index 4999 the carousel jumps back to 0 instead of moving on.
            if (binding.pickerScrollView.getCurrentItem() == 4999) {
                binding.pickerScrollView.smoothScrollToPosition(0);
            } else {
                binding.pickerScrollView.smoothScrollToPosition(binding.pickerScrollView.getCurrentItem() + 1);
            }
            // Uses the index read after the scroll call; for example an index of 2500 gives 2500 %
            // 5 = 0, which shows banner 02 and lights the second dot, while a remainder of 4 falls
            // to the last branch, showing banner 01 and lighting the first dot.
            if (binding.pickerScrollView.getCurrentItem() % 5 == 0) {
                binding.ivBanner.setImageResource(R.drawable.bg_sub_desc_02);
                binding.ivPage1.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage2.setImageResource(R.drawable.ic_page_activated);
                binding.ivPage3.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage4.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage5.setImageResource(R.drawable.ic_page_disabled);
            } else if (binding.pickerScrollView.getCurrentItem() % 5 == 1) {
                binding.ivBanner.setImageResource(R.drawable.bg_sub_desc_03);
                binding.ivPage1.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage2.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage3.setImageResource(R.drawable.ic_page_activated);
                binding.ivPage4.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage5.setImageResource(R.drawable.ic_page_disabled);
            } else if (binding.pickerScrollView.getCurrentItem() % 5 == 2) {
                binding.ivBanner.setImageResource(R.drawable.bg_sub_desc_04);
                binding.ivPage1.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage2.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage3.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage4.setImageResource(R.drawable.ic_page_activated);
                binding.ivPage5.setImageResource(R.drawable.ic_page_disabled);
            } else if (binding.pickerScrollView.getCurrentItem() % 5 == 3) {
                binding.ivBanner.setImageResource(R.drawable.bg_sub_desc_05);
                binding.ivPage1.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage2.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage3.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage4.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage5.setImageResource(R.drawable.ic_page_activated);
            } else {
                binding.ivBanner.setImageResource(R.drawable.bg_sub_desc_01);
                binding.ivPage1.setImageResource(R.drawable.ic_page_activated);
                binding.ivPage2.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage3.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage4.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage5.setImageResource(R.drawable.ic_page_disabled);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When the purchase flow was entered from this page, back opens the main screen instead of
        // closing.
        if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("sub_splash_page")) {
            startMainActivity();
        } else {
            // In case 11, back does nothing at all while Q() returns true; in every other case it
            // behaves normally.
            if (PageMultiDexApplication.getSplashSubscriptionCase() == 11) {
                if (!PageMultiDexApplication.getPrefManager().Q()) {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Wires the close, the three plan, subscribe and privacy buttons; the handlers fire on ripple
     * completion, after the touch animation ends, not on the first touch.
     */
    public void clickBtn() {
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                AnalyticsLogger.logButtonClick("sub_splash_page", "screen", "btn_x");
                AnalyticsLogger.logSubscriptionButton("sub_splash_list", "btn_x", "subscription_splash");

                // Same routing as onBackPressed's first branch, but other sources leave through
                // exitPage instead of the default back handling.
                if (PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM.equals("sub_splash_page")) {
                    startMainActivity();
                } else {
                    exitPage();
                }
            }
        });
        binding.btnFreeTrial.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {

                AnalyticsLogger.logEvent("ps_click_free_trial_subscription_splash");

                // Each plan handler sets all three buttons and checkmarks, so exactly one plan
                // looks selected, and stores that plan in subsOption for the subscribe button.
                binding.btnFreeTrial.setBackgroundResource(R.drawable.bg_button_sub_splash_active);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_checked_sub);
                binding.btnMonthly.setBackgroundResource(R.drawable.bg_button_sub_splash_normal);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_unchecked_sub);
                binding.btnWeekly.setBackgroundResource(R.drawable.bg_button_sub_splash_normal);
                binding.ivWeeklyCheck.setImageResource(R.drawable.ic_unchecked_sub);
                subsOption = FREE_TRIAL_SUBSCRIPTION;
            }
        });
        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {

                AnalyticsLogger.logEvent("ps_click_monthly_subscription_splash");

                binding.btnFreeTrial.setBackgroundResource(R.drawable.bg_button_sub_splash_normal);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_unchecked_sub);
                binding.btnMonthly.setBackgroundResource(R.drawable.bg_button_sub_splash_active);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_checked_sub);
                binding.btnWeekly.setBackgroundResource(R.drawable.bg_button_sub_splash_normal);
                binding.ivWeeklyCheck.setImageResource(R.drawable.ic_unchecked_sub);
                subsOption = MONTHLY_SUBSCRIPTION;
            }
        });
        binding.btnWeekly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {

                AnalyticsLogger.logEvent("ps_click_weekly_subscription_splash");

                binding.btnFreeTrial.setBackgroundResource(R.drawable.bg_button_sub_splash_normal);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_unchecked_sub);
                binding.btnMonthly.setBackgroundResource(R.drawable.bg_button_sub_splash_normal);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_unchecked_sub);
                binding.btnWeekly.setBackgroundResource(R.drawable.bg_button_sub_splash_active);
                binding.ivWeeklyCheck.setImageResource(R.drawable.ic_checked_sub);
                subsOption = WEEKLY_SUBSCRIPTION;
            }
        });

        // Logs the chosen plan, records its button id and product in application globals for later
        // purchase events, then asks the billing view model to subscribe, which in turn feeds the
        // buyEvent observer set up in initBilling.
        binding.btnSubscribeNow.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {

                AnalyticsLogger.logEvent("ps_click_continue_subscription_notification");

                if (subsOption == FREE_TRIAL_SUBSCRIPTION) {
                    AnalyticsLogger.logButtonClick("sub_splash_page", "screen", "btn_get_it_now_start_free_trial");
                    AnalyticsLogger.logSubscriptionButton("sub_splash_list", "btn_get_it_now_start_free_trial", "subscription_splash");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_get_it_now_start_free_trial";
                    // CURRENT_SKU is set before subscribeNow so it already names this product when
                    // billing reports back.
                    PageMultiDexApplication.CURRENT_SKU = PageMultiDexApplication.FREE_TRIAL_SKU;
                    billingViewModel.subscribeNow(PageMultiDexApplication.FREE_TRIAL_SKU);
                } else if (subsOption == MONTHLY_SUBSCRIPTION) {
                    AnalyticsLogger.logButtonClick("sub_splash_page", "screen", "btn_get_it_now_monthly");
                    AnalyticsLogger.logSubscriptionButton("sub_splash_list", "btn_get_it_now_monthly", "subscription_splash");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_get_it_now_monthly";
                    PageMultiDexApplication.CURRENT_SKU = PageMultiDexApplication.MONTHLY_SKU;
                    billingViewModel.subscribeNow(PageMultiDexApplication.MONTHLY_SKU);
                } else {
                    AnalyticsLogger.logButtonClick("sub_splash_page", "screen", "btn_get_it_now_weekly");
                    AnalyticsLogger.logSubscriptionButton("sub_splash_list", "btn_get_it_now_weekly", "subscription_splash");
                    PageMultiDexApplication.LOG_EVENT_PURCHASE_BUTTON_ID = "btn_get_it_now_weekly";
                    PageMultiDexApplication.CURRENT_SKU = PageMultiDexApplication.WEEKLY_SKU;
                    billingViewModel.subscribeNow(PageMultiDexApplication.WEEKLY_SKU);
                }
            }
        });
        // Opens the policy link from a string resource through the shared helper.
        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView v) {
                final String PRIVACY = getString(R.string.link_policy);
                BSDKFunctions.openLink(SubSplashListActivity.this, PRIVACY);
            }
        });

    }
}
