/*
 * Shows a subscription screen offering a yearly free trial, a monthly plan and a weekly plan, with
 * an auto-scrolling banner carousel above them. onCreate first reads the three product ids and a
 * screen style from the membership response. It then registers price observers, sets up the close
 * button for that style, starts the carousel and wires the click handlers. The chosen plan lives
 * in selectedProductId: initView sets it to yearly, the plan buttons overwrite it and the
 * subscribe button reads it. A long CountDownTimer drives the carousel every 1200 ms and is
 * cancelled in onDestroy.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.billing;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;

import com.andexert.library.RippleView;
import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.firebase.DataEvents;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.membership.MemberShipPremiumScreen;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.data.entity.BillingDescItem;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityBillingStandardBinding;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.BillingAdapter;

import java.util.ArrayList;
import java.util.List;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import utils.BSDKFunctions;

import y0.ButtonClickInfo;

public class BillingStandardActivity extends BaseBillingActivity {
    private ActivityBillingStandardBinding binding;
    /**
     * Product ids stay empty until onCreate reads them from the membership response. They must be
     * set before initView, because its LiveData observers are keyed by these ids.
     */
    private String yearlyProductId = "";
    private String monthlyProductId = "";
    private String weeklyProductId = "";
    /**
     * Product id passed to billingViewModel.subscribe. initView sets it to the yearly id, and only
     * the three plan-button listeners change it afterwards.
     */
    private String selectedProductId = "";
    private String selectedButtonId = "";
    /**
     * Kept in a field so onDestroy can cancel the carousel timer that initData starts.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingStandardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        yearlyProductId = MemberShipResponse.getInstance().getPackageID("billing_standard_screen_yearly_free_trial");
        monthlyProductId = MemberShipResponse.getInstance().getPackageID("billing_standard_screen_monthly");
        weeklyProductId = MemberShipResponse.getInstance().getPackageID("billing_standard_screen_weekly");
        MemberShipPremiumScreen screenBillingStandard = MemberShipResponse.getInstance().getPremiumScreenData("billing_standard_screen");
        // Without screen data the style stays "1". That contains neither "2." nor "1.1" nor "1.2",
        // so initButtonClose shows an enabled close icon at once.
        String styleID = "1";
        if (screenBillingStandard != null) {
            styleID = screenBillingStandard.getScreenStyle();
        }
        Log.d("Billing", "Style ID: " + styleID);
        initView();
        Log.d("Billing", "Weekly ID: " + weeklyProductId);
        initView();
        initButtonClose(styleID);
        initData();
        clickBtn();
        // Hides the status and navigation bars and lays content out behind them. The sticky
        // immersive flag lets a swipe reveal the bars only briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

    }

    /**
     * The style is matched by substring. Any style containing "2." moves the close button to the
     * start edge with a dp15 left margin. In both families, ".1" shows a visible 5-second
     * countdown, ".2" hides the digits but still waits 5 seconds, and anything else enables close
     * at once. For example, "2.1" gives a left-aligned button with visible digits 5 down to 1.
     */
    private void initButtonClose(String styleID) {
        if (styleID.contains("2.")) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.btnClose.getLayoutParams();
            // END is removed before START is added because a view with both rules would be pinned
            // to both parent edges.
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            layoutParams.setMargins((int) getResources().getDimension(R.dimen.dp15), 0, 0, 0);
            if (styleID.contains("2.1")) {
                startTimerClose(binding);
            } else if (styleID.contains("2.2")) {
                // The countdown layout is hidden, but startTimerClose still keeps the button
                // disabled for 5 seconds, so the close icon simply appears later.
                binding.closeLayout.setVisibility(View.INVISIBLE);
                startTimerClose(binding);
            } else {
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }

        } else {
            if (styleID.contains("1.1")) {
                startTimerClose(binding);
            } else if (styleID.contains("1.2")) {
                binding.closeLayout.setVisibility(View.INVISIBLE);
                startTimerClose(binding);
            } else {
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }

        }
    }

    /**
     * Fills the carousel with 5001 empty items (indexes 0 to 5000) and starts it at 2500, so it
     * looks endless in both directions. The timer's 1,000,000,000 ms length is about 11.6 days, so
     * in practice it keeps ticking every 1200 ms until onDestroy cancels it.
     */
    private void initData() {
        BillingAdapter billingAdapter = new BillingAdapter(this);
        List<BillingDescItem> billingDescItems = new ArrayList<>();
        for (int i = 0; i <= 5000; i++) {
            billingDescItems.add(new BillingDescItem());
        }
        billingAdapter.setBillingDescItems(billingDescItems);
        binding.pickerScrollView.setSlideOnFling(true);
        binding.pickerScrollView.setAdapter(billingAdapter);
        binding.pickerScrollView.scrollToPosition(2500);
        binding.pickerScrollView.setItemTransitionTimeMillis(600);
        // A minimum scale of 1.0 means neighbouring items are not shrunk, so the transformer
        // leaves item sizes unchanged.
        binding.pickerScrollView.setItemTransformer(new ScaleTransformer.Builder().setMinScale(1.0f).build());
        mCountDownTimer = new CountDownTimer(1000000000, 1200) {
            public void onTick(long millisUntilFinished) {
                // Each tick queues scrollToPosition on the main looper with zero delay, instead of
                // calling it inside onTick.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToPosition();
                    }
                }, 0);
            }

            public void onFinish() {
            }
        };
        // The first tick is deferred by 1200 ms. The isDestroyed check stops the timer from
        // starting after onDestroy has already run its cancel.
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
     * Makes yearly the default selection, then registers one lifecycle-bound observer per product
     * id. Each time details arrive, the "####" placeholder in the matching string resource is
     * replaced with the original price. A template that resolves to an empty string is left
     * untouched, so its TextView keeps its layout text.
     */
    private void initView() {
        BSDKFunctions.animateMove(binding.ivMove);
        // Free trial
        selectedProductId = yearlyProductId;
        billingViewModel.getSubscriptionProductDetailsLiveData(yearlyProductId).observe(this, productDetails -> {
            // The yearly original price fills both the free-trial button text and the policy
            // terms, so the two always show the same figure.
            String subscriptionOriginalPrice = billingViewModel.getSubscriptionOriginalPrice(productDetails.getSubscriptionOfferDetails());
            String freeTrialDesc = getResources().getString(R.string.yearly_unlock_desc);
            if (!freeTrialDesc.equals("")) {
                // For example, a template "then #### per year" and a price "$29.99" produce "then
                // $29.99 per year". Every occurrence of the placeholder is replaced.
                freeTrialDesc = freeTrialDesc.replace("####", subscriptionOriginalPrice);
                binding.tvButtonFreeTrialDesc.setText(freeTrialDesc);
            }
            String freeTrialTerms = getResources().getString(R.string.subscription_free_trial_terms);
            if (!freeTrialTerms.equals("")) {
                freeTrialTerms = freeTrialTerms.replace("####", subscriptionOriginalPrice);
                binding.tvPolicyDesc.setText(freeTrialTerms);
            }
        });
        // Monthly
        billingViewModel.getSubscriptionProductDetailsLiveData(monthlyProductId).observe(this, productDetails -> {
            String monthlyDesc = getResources().getString(R.string.button_monthly_desc);
            if (!monthlyDesc.equals("")) {
                monthlyDesc = monthlyDesc.replace("####", billingViewModel.getSubscriptionOriginalPrice(productDetails.getSubscriptionOfferDetails()));
                binding.tvButtonMonthlyDesc.setText(monthlyDesc);
            }
        });
        // Weekly
        billingViewModel.getSubscriptionProductDetailsLiveData(weeklyProductId).observe(this, productDetails -> {
            String weeklyDesc = getString(R.string.button_weekly_desc);
            if (!weeklyDesc.equals("")) {
                weeklyDesc = weeklyDesc.replace("####", billingViewModel.getSubscriptionOriginalPrice(productDetails.getSubscriptionOfferDetails()));
                binding.tvButtonWeeklyDesc.setText(weeklyDesc);
            }
        });
    }


    /**
     * Advances the carousel by one item and updates the banner and the five page dots. The choice
     * uses getCurrentItem() modulo 5: remainder 0 selects banner 02 with dot 2 active, and
     * remainders 1, 2 and 3 select banners 03, 04 and 05 with dots 3, 4 and 5. Remainder 4 selects
     * banner 01 with dot 1. Any exception is printed and swallowed, so one failing tick does not
     * stop the timer.
     */
    private void scrollToPosition() {
        try {
            // When the current item is 4999, the carousel wraps back to index 0 rather than
            // stepping further.
            if (binding.pickerScrollView.getCurrentItem() == 4999) {
                binding.pickerScrollView.smoothScrollToPosition(0);
            } else {
                binding.pickerScrollView.smoothScrollToPosition(binding.pickerScrollView.getCurrentItem() + 1);
            }
            // getCurrentItem() is read again after the smooth scroll has been requested. Starting
            // from 2500, the remainder 0 shows banner 02 and the second dot.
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

    /**
     * Disables the close button for 5 seconds, ticking once per second. The displayed value is
     * whole remaining seconds plus one, so 4999 ms shows 5 and 999 ms shows 1; the digits never
     * reach 0. When the timer finishes, the countdown layout is hidden and the close icon is shown
     * and enabled. The local binding parameter shadows the field but refers to the same object.
     */
    private void startTimerClose(ActivityBillingStandardBinding binding) {
        binding.btnClose.setEnabled(false);
        new CountDownTimer(5 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                long countDown = (millisUntilFinished / 1000L) + 1;
                binding.tvClose.setText(String.valueOf(countDown));
            }

            public void onFinish() {
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }
        }.start();

    }

    /**
     * Back presses always go to closeScreen. The close button does too, except on the app's first
     * run when the remote config value "bq_reward_case" is not "1". In that case it opens
     * SubOfferActivity, marked as coming from splash with "onboarding" as the function to start on
     * close, and this screen stays in the back stack.
     */
    public void clickBtn() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                closeScreen();
            }
        });
        binding.btnClose.setOnClickListener(v -> {
            if (BSDKInstance.getInstance().getPrefManager().isFirstRunApp() && !FirebaseUtils.getInstance().getString("bq_reward_case").equals("1")) {
                Intent intent = new Intent(this, SubOfferActivity.class);
                intent.putExtra("from_splash_screen", true);
                intent.putExtra("start_function_on_close", "onboarding");
                startActivity(intent);
            } else {
                closeScreen();
            }
        });
        // Each plan listener runs after its ripple animation completes. It logs the button event
        // and stores its button id in the static DataEvents field for later purchase logging. It
        // then styles only its own button as active and checked, and sets selectedProductId. The
        // three listeners differ only in which button they mark and which id they store.
        binding.btnFreeTrial.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                pushEventButton(ButtonClickInfo.YEARLY_FREE_TRIAL);
                DataEvents.LOG_EVENT_PURCHASE_BUTTON_ID = ButtonClickInfo.YEARLY_FREE_TRIAL.getButtonId();
                binding.btnFreeTrial.setBackgroundResource(R.drawable.bg_button_sub_splash_active);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_checked_sub);
                binding.btnMonthly.setBackgroundResource(R.drawable.bg_button_sub_splash_normal);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_unchecked_sub);
                binding.btnWeekly.setBackgroundResource(R.drawable.bg_button_sub_splash_normal);
                binding.ivWeeklyCheck.setImageResource(R.drawable.ic_unchecked_sub);
                selectedProductId = yearlyProductId;
            }
        });
        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                pushEventButton(ButtonClickInfo.MONTHLY);
                DataEvents.LOG_EVENT_PURCHASE_BUTTON_ID = ButtonClickInfo.MONTHLY.getButtonId();

                binding.btnFreeTrial.setBackgroundResource(R.drawable.bg_button_sub_splash_normal);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_unchecked_sub);
                binding.btnMonthly.setBackgroundResource(R.drawable.bg_button_sub_splash_active);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_checked_sub);
                binding.btnWeekly.setBackgroundResource(R.drawable.bg_button_sub_splash_normal);
                binding.ivWeeklyCheck.setImageResource(R.drawable.ic_unchecked_sub);
                selectedProductId = monthlyProductId;
            }
        });
        binding.btnWeekly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                pushEventButton(ButtonClickInfo.WEEKLY);
                DataEvents.LOG_EVENT_PURCHASE_BUTTON_ID = ButtonClickInfo.WEEKLY.getButtonId();

                binding.btnFreeTrial.setBackgroundResource(R.drawable.bg_button_sub_splash_normal);
                binding.ivFreeTrialCheck.setImageResource(R.drawable.ic_unchecked_sub);
                binding.btnMonthly.setBackgroundResource(R.drawable.bg_button_sub_splash_normal);
                binding.ivMonthlyCheck.setImageResource(R.drawable.ic_unchecked_sub);
                binding.btnWeekly.setBackgroundResource(R.drawable.bg_button_sub_splash_active);
                binding.ivWeeklyCheck.setImageResource(R.drawable.ic_checked_sub);
                selectedProductId = weeklyProductId;
            }
        });
        // Subscribes with whatever plan is currently selected, which is the yearly free trial
        // unless another plan button was tapped.
        binding.btnSubscribeNow.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                billingViewModel.subscribe(BillingStandardActivity.this, selectedProductId);
            }
        });
        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Opens the link stored in the link_policy string resource through the SDK helper.
                BSDKFunctions.openLink(BillingStandardActivity.this, BillingStandardActivity.this.getString(R.string.link_policy));
            }
        });
    }

    /**
     * Cancels only the carousel timer. The null check covers a destroy that happens before
     * initData has created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }
}
