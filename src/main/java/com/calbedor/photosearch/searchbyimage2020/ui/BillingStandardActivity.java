/*
 * Subscription screen offering yearly, monthly and weekly products, with ids read from
 * ConfigUtils. initView loads the ids, preselects yearly and fills each option's price into its
 * text when its product details arrive. initData builds a long banner carousel and starts a timer
 * that steps it forward every 1.2 seconds, swapping the banner image and five page dots. clickBtn
 * wires up the option, subscribe, close, back and privacy buttons. The option buttons only change
 * styling and selectedProductId, which subscribe reads at click time. onDestroy cancels the
 * carousel timer.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.data.entity.BillingDescItem;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityBillingStandardBinding;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.BillingAdapter;

import java.util.ArrayList;
import java.util.List;

import common.AnalyticsUtils;
import common.AppUtils;
import common.ConfigUtils;
import common.ItemScaleTransformer;

public class BillingStandardActivity extends BillingBaseActivity {

    private String yearlyProductId = "";
    private String monthlyProductId = "";
    private String weeklyProductId = "";
    /**
     * The product sent to subscribe. It is set to yearly in initView and then replaced by
     * whichever option button was tapped last.
     */
    private String selectedProductId = "";

    private ActivityBillingStandardBinding binding;

    private void initView() {
        // move Icon
        AppUtils.startMoveAnimation(binding.ivMove);

        yearlyProductId = ConfigUtils.getString("billing_standard_yearly_product_id");
        monthlyProductId = ConfigUtils.getString("billing_standard_monthly_product_id");
        weeklyProductId = ConfigUtils.getString("billing_standard_weekly_product_id");
        // Yearly is preselected, so tapping subscribe without choosing an option buys the yearly
        // product.
        selectedProductId = yearlyProductId;

        // Yearly
        billingViewModel.getSubscriptionProductDetailsLiveData(yearlyProductId)
                .observe(this, productDetails -> {
                    // Get details yearly price
                    String yearlyFormattedPrice =
                            billingViewModel.getSubscriptionOriginalPrice(productDetails.getData());
                    // The yearly price fills both the button description and the terms text, each
                    // through its "####" placeholder. An empty resource leaves its view untouched.
                    String unlockDesc = getResources().getString(R.string.yearly_unlock_desc);

                    if (!unlockDesc.equals("")) {
                        unlockDesc = unlockDesc.replace("####", yearlyFormattedPrice);
                        binding.tvButtonFreeTrialDesc.setText(unlockDesc);
                    }
                    String desc = getResources().getString(R.string.subscription_free_trial_terms);

                    if (!desc.equals("")) {
                        desc = desc.replace("####", yearlyFormattedPrice);
                        binding.tvPolicyDesc.setText(desc);
                    }
                });

        // Monthly
        billingViewModel.getSubscriptionProductDetailsLiveData(monthlyProductId)
                .observe(this, productDetails -> {
                    String monthlyDesc = getResources().getString(R.string.button_monthly_desc);
                    // Unlike the yearly case, the price is looked up only after the empty check,
                    // so an empty text skips the lookup as well.
                    if (!monthlyDesc.equals("")) {
                        String monthlyFormattedPrice =
                                billingViewModel.getSubscriptionOriginalPrice(productDetails.getData());
                        monthlyDesc = monthlyDesc.replace("####", monthlyFormattedPrice);
                        binding.tvButtonMonthlyDesc.setText(monthlyDesc);
                    }
                });

        // Weekly
        billingViewModel.getSubscriptionProductDetailsLiveData(weeklyProductId)
                .observe(this, productDetails -> {
                    String weeklyDesc = getString(R.string.button_weekly_desc);
                    if (!weeklyDesc.equals("")) {
                        String weeklyFormattedPrice =
                                billingViewModel.getSubscriptionOriginalPrice(productDetails.getData());
                        weeklyDesc = weeklyDesc.replace("####", weeklyFormattedPrice);
                        binding.tvButtonWeeklyDesc.setText(weeklyDesc);
                    }
                });
    }

    /**
     * Drives the carousel. It is started after a delay in initData and cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer;


    private void initData() {
        BillingAdapter billingAdapter = new BillingAdapter(this);
        // 5001 identical items (indices 0 to 5000) make the carousel look endless. Starting at
        // item 2500 leaves room to swipe either way for a long time.
        List<BillingDescItem> billingDescItems = new ArrayList<>();
        for (int i = 0; i <= 5000; i++) {
            billingDescItems.add(new BillingDescItem());
        }
        billingAdapter.setBillingDescItems(billingDescItems);

        // Equal minimum and maximum scales of 1 keep every item the same size while it moves. Each
        // step between items animates over 600 ms.
        binding.pickerScrollView.setSlideOnFling(true);
        binding.pickerScrollView.setAdapter(billingAdapter);
        binding.pickerScrollView.scrollToPosition(2500);
        binding.pickerScrollView.setItemTransitionTimeMillis(600);
        binding.pickerScrollView
                .setItemTransformer(new ItemScaleTransformer.Builder()
                        .setMaxScale(1f)
                        .setMinScale(1f)
                        .build());

        // Auto-advances the banner carousel every 1.2 seconds
        mCountDownTimer = new CountDownTimer(
                10000 * 100000, 1200) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Queues the step on the main looper with zero delay, so it runs after the current
                // tick returns.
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

        // The first start waits one interval of 1.2 s. It is skipped if the activity was destroyed
        // in the meantime, because onDestroy would already have cancelled a timer that had not
        // started yet.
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
     * Advances the carousel by one item, then picks the banner and the lit dot from the current
     * item. Any exception is printed and swallowed, so the timer keeps ticking.
     */
    private void scrollToPosition() {
        try {
            // At item 4999 the carousel jumps back to item 0 instead of stepping on.
            if (binding.pickerScrollView.getCurrentItem() == 4999) {
                binding.pickerScrollView.smoothScrollToPosition(0);
            } else {
                binding.pickerScrollView.smoothScrollToPosition(binding.pickerScrollView.getCurrentItem() + 1);
            }


            // The current item mod 5 chooses one of five states. Remainder 0 shows banner 02 with
            // dot 2, 1 shows 03 with dot 3, 2 shows 04 with dot 4, and 3 shows 05 with dot 5. For
            // example, the starting item 2500 gives remainder 0.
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
                // Remainder 4 lands here and shows banner 01 with dot 1 lit.
                binding.ivBanner.setImageResource(R.drawable.bg_sub_desc_01);
                binding.ivPage1.setImageResource(R.drawable.ic_page_activated);
                binding.ivPage2.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage3.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage4.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage5.setImageResource(R.drawable.ic_page_disabled);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    public void clickBtn() {

        // The back press and the close button act the same way: they open the main screen when
        // this screen came from the splash screen, and otherwise finish it. Each one logs the flag
        // first.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Log.d("PhotoSearch", "isFromSplashScreen" + isFromSplashScreen);
                if (isFromSplashScreen) {
                    startActivity(new Intent(BillingStandardActivity.this, MainActivity.class));
                } else {
                    finish();
                }
            }
        });

        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Log.d("PhotoSearch", "isFromSplashScreen" + isFromSplashScreen);
                if (isFromSplashScreen) {
                    startActivity(new Intent(BillingStandardActivity.this, MainActivity.class));
                } else {
                    finish();
                }
            }
        });

        // Each of the three option buttons logs its own analytics event, marks itself active and
        // checked, resets the other two to normal and unchecked, and sets selectedProductId. Only
        // the event name and the chosen id differ between them.
        binding.btnFreeTrial.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AnalyticsUtils.logEvent("ps_click_free_trial_subscription_splash");
                binding.btnFreeTrial.setBackgroundResource(R.drawable.
                        bg_button_sub_splash_active);
                binding.ivFreeTrialCheck.
                        setImageResource(R.drawable.ic_checked_sub);
                binding.btnMonthly.setBackgroundResource(R.drawable.
                        bg_button_sub_splash_normal);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_unchecked_sub);

                binding.btnWeekly.setBackgroundResource(R.drawable.
                        bg_button_sub_splash_normal);
                binding.ivWeeklyCheck.setImageResource(R.drawable.ic_unchecked_sub);
                selectedProductId = yearlyProductId;
            }
        });

        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AnalyticsUtils.logEvent("ps_click_monthly_subscription_splash");
                binding.btnFreeTrial.setBackgroundResource(R.drawable.
                        bg_button_sub_splash_normal);
                binding.ivFreeTrialCheck.
                        setImageResource(R.drawable.ic_unchecked_sub);
                binding.btnMonthly.setBackgroundResource(R.drawable.
                        bg_button_sub_splash_active);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_checked_sub);

                binding.btnWeekly.setBackgroundResource(R.drawable.
                        bg_button_sub_splash_normal);
                binding.ivWeeklyCheck.setImageResource(R.drawable.ic_unchecked_sub);
                selectedProductId = monthlyProductId;
            }
        });

        binding.btnWeekly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AnalyticsUtils.logEvent("ps_click_weekly_subscription_splash");
                binding.btnFreeTrial.setBackgroundResource(R.drawable.
                        bg_button_sub_splash_normal);
                binding.ivFreeTrialCheck.
                        setImageResource(R.drawable.ic_unchecked_sub);
                binding.btnMonthly.setBackgroundResource(R.drawable.
                        bg_button_sub_splash_normal);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_unchecked_sub);

                binding.btnWeekly.setBackgroundResource(R.drawable.
                        bg_button_sub_splash_active);
                binding.ivWeeklyCheck.setImageResource(R.drawable.ic_checked_sub);
                selectedProductId = weeklyProductId;
            }
        });

        binding.btnSubscribeNow.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Buys the last selected product. A success is handled by the observer in the base
                // class.
                billingViewModel.subscribe(BillingStandardActivity.this, selectedProductId);

            }
        });

        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AppUtils.openUrl(BillingStandardActivity.this,
                        getString(R.string.link_policy));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingStandardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Records the screen view once each time the activity is created.
        AnalyticsUtils.logScreen("sub_splash_page", "screen");

        initView();
        initData();
        clickBtn();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the carousel timer so it no longer scrolls a destroyed view.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
