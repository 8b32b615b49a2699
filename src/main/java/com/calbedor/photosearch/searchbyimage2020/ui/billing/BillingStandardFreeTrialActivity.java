/*
 * Shows a free-trial subscription offer for one weekly product, with the product ID and
 * close-button style taken from remote membership config. onCreate reads both values, then
 * initView fills the price text once product details arrive, initButtonClose places the close
 * button and may lock it for a few seconds, initData starts an auto-advancing banner carousel and
 * a discount countdown, and clickBtn wires the back, close, subscribe and policy actions. The
 * carousel and discount timers are kept in fields so that onDestroy can cancel them.
 * selectedProductId is only ever set to weeklyProductId, and subscribe buys that ID.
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
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.membership.MemberShipPremiumScreen;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.data.entity.BillingDescItem;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityBillingStandardFreetrialBinding;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.BillingAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.android.billingclient.api.ProductDetails;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import util.DateUtils;
import utils.DurationFormatter;

/**
 * Builds on BaseBillingActivity, which supplies billingViewModel and closeScreen.
 */
public class BillingStandardFreeTrialActivity extends BaseBillingActivity {

    private ActivityBillingStandardFreetrialBinding binding;
    private CountDownTimer mCountDownTimer;
    private CountDownTimer mCountDownTimerDiscount;
    /**
     * Stays empty until onCreate reads it, so initView has to run after that read because it
     * observes product details for this ID.
     */
    private String weeklyProductId = "";
    private String selectedProductId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityBillingStandardFreetrialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.weeklyProductId = MemberShipResponse.getInstance()
                .getPackageID("billing_standard_screen_free_trial_week");
        selectedProductId = weeklyProductId;

        MemberShipPremiumScreen premiumScreenData = MemberShipResponse.getInstance()
                .getPremiumScreenData("billing_standard_screen_free_trial");
        // With no remote screen data the style becomes "1", which contains none of "2.", "1.1" or
        // "1.2", so the close button works at once.
        String currentScreenStyle;
        if (premiumScreenData != null) {
            currentScreenStyle = premiumScreenData.getScreenStyle();
        } else {
            currentScreenStyle = "1";
        }
        Log.d("Billing", "Style ID: " + currentScreenStyle);
        initView();
        Log.d("Billing", "Weekly ID: " + weeklyProductId);

        initView();
        initButtonClose(currentScreenStyle);
        initData();
        clickBtn();
        // Hides the status and navigation bars; with the sticky flag they reappear briefly on a
        // swipe and hide again.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    private void initButtonClose(String currentScreenStyle) {
        // Styles are matched by substring. Any style with "2." moves the close button to the start
        // edge; for example, "2.1" keeps the countdown visible during a 5-second lock, and "2.5"
        // unlocks at once.
        boolean isRemoteStyle = currentScreenStyle.contains("2.");
        if (isRemoteStyle) {
            // The cast needs btnClose's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.btnClose.getLayoutParams();
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            // Sets a 15dp start margin and resets the top, right and bottom margins to 0.
            params.setMargins((int) getResources().getDimension(R.dimen.dp15), 0, 0, 0);

            if (currentScreenStyle.contains("2.1")) {
                startTimerClose(binding);
            } else if (currentScreenStyle.contains("2.2")) {
                // The countdown is hidden, but the button still stays disabled until the timer
                // ends, so the delay is silent.
                binding.closeLayout.setVisibility(View.INVISIBLE);
                startTimerClose(binding);
            } else {
                // Any other 2.x style skips the timer and enables the close button right away.
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }
        } else {
            if (currentScreenStyle.contains("1.1")) {
                startTimerClose(binding);
            } else if (currentScreenStyle.contains("1.2")) {
                binding.closeLayout.setVisibility(View.INVISIBLE);
                startTimerClose(binding);
            } else {
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }
        }
    }

    private void initData() {
        final BillingAdapter billingAdapter = new BillingAdapter(this);
        // Large item count so the picker appears to scroll endlessly
        List<BillingDescItem> billingDescItems = new ArrayList<>();
        // The bound is inclusive, so the list holds 5001 items, indices 0 to 5000.
        for (int i = 0; i <= 5000; i++) {
            BillingDescItem billingDescItem = new BillingDescItem();
            billingDescItems.add(billingDescItem);
        }
        billingAdapter.setBillingDescItems(billingDescItems);
        binding.pickerScrollView.setSlideOnFling(true);
        binding.pickerScrollView.setAdapter(billingAdapter);

        // Starting in the middle leaves about 2500 items to scroll in either direction.
        binding.pickerScrollView.scrollToPosition(2500);
        binding.pickerScrollView.setItemTransitionTimeMillis(600);
        binding.pickerScrollView.setItemTransformer(new ScaleTransformer.Builder().setMaxScale(1f).setMinScale(1f).build());

        // The one-billion-ms span (about 11.6 days) keeps the timer running until onDestroy
        // cancels it. Each 1200 ms tick posts one scrollToPosition to the main looper.
        mCountDownTimer = new CountDownTimer(1000000000, 1200) {
            @Override
            public void onTick(long l) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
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
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the activity is already destroyed, onDestroy's cancel has run, so a timer
                // started now would never be stopped.
                if (!isDestroyed()) {
                    mCountDownTimer.start();
                }
            }
        }, 1200);
        // The discount countdown starts right away, while the carousel timer waits 1200 ms.
        setCountDownDiscount();
    }

    private void initView() {

        DateUtils.startMoveAnimation(binding.ivMove);

        // The observer runs on every emission for the weekly ID and replaces the "####"
        // placeholder in both texts with the original price.
        this.billingViewModel.getSubscriptionProductDetailsLiveData(weeklyProductId)
                .observe(this, (ProductDetails productDetails) -> {
                    final String freeTrialDescWeek
                            = getString(R.string.free_trial_desc_week);
                    final String policyDescWeek
                            = getString(R.string.subscription_free_trial_terms_week);
                    // If the description resource is empty, neither text is changed, including the
                    // policy terms.
                    if (!freeTrialDescWeek.equals("")) {
                        String replaceFreeTrialDescWeek;
                        String replacePolicyDescWeek;
                        replaceFreeTrialDescWeek = freeTrialDescWeek.replace("####",
                                billingViewModel.getSubscriptionOriginalPrice(productDetails.getSubscriptionOfferDetails()));
                        replacePolicyDescWeek = policyDescWeek.replace("####",
                                billingViewModel.getSubscriptionOriginalPrice(productDetails.getSubscriptionOfferDetails()));
                        binding.tvButtonFreeTrialDesc.setText(replaceFreeTrialDescWeek);

                        binding.tvPolicyDesc.setText(replacePolicyDescWeek);
                    }
                });

    }

    private void scrollToPosition() {
        try {
            // Index 4999 wraps back to 0; any other index advances by one.
            if (binding.pickerScrollView.getCurrentItem() == 4999) {
                binding.pickerScrollView.smoothScrollToPosition(0);
            } else {
                binding.pickerScrollView.smoothScrollToPosition(binding.pickerScrollView.getCurrentItem() + 1);
            }
            // The banner and dots follow the current index mod 5. Remainder 0 shows banner 02 and
            // dot 2, 1 shows 03 and dot 3, 2 shows 04 and dot 4, and 3 shows 05 and dot 5. For
            // example, index 2502 gives remainder 2, so banner 04 and the fourth dot are active.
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
                // Remainder 4 falls through to banner 01 with the first dot active.
                binding.ivBanner.setImageResource(R.drawable.bg_sub_desc_01);
                binding.ivPage1.setImageResource(R.drawable.ic_page_activated);
                binding.ivPage2.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage3.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage4.setImageResource(R.drawable.ic_page_disabled);
                binding.ivPage5.setImageResource(R.drawable.ic_page_disabled);
            }
        } catch (Exception e) {
            // A failure only skips this tick, and the carousel timer keeps running.
            e.printStackTrace();
        }

    }

    /**
     * The end time is kept in the SDK manager and reused while it is in the future, so reopening
     * the screen continues the same countdown.
     */
    private void setCountDownDiscount() {
        // A new 24 h discount period starts once the previous one has passed.
        if (App.getSdkManager().getDiscountEndTime() - new Date().getTime() <= 0) {
            // The new end time is now plus 86,400,000 ms, which is 24 hours.
            App.getSdkManager().setDiscountEndTime(new Date().getTime() + 24 * 60 * 60 * 1000L);
        }
        long diff = (App.getSdkManager().getDiscountEndTime() - new Date().getTime());
        // For example, an end time one hour away gives a 3,600,000 ms timer that ticks every
        // second.
        mCountDownTimerDiscount = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long millisInFuture) {
                binding.tvCountDownDiscount.setText(DurationFormatter.format(millisInFuture));
            }

            @Override
            public void onFinish() {
                // Shows zeros at the end; a new period starts only when the screen is next
                // created.
                binding.tvCountDownDiscount.setText("00:00:00");
            }
        }.start();
    }

    public void clickBtn() {
        // Back always goes to closeScreen, even while the close button is still locked.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                closeScreen();
            }
        });

        binding.btnClose.setOnClickListener(view -> {
            // On the first app run, close opens SubOfferActivity instead, unless the remote value
            // "bq_reward_case" is "1". The extras mark the launch as coming from splash and ask
            // for onboarding on close. This activity is not finished here.
            if (BSDKInstance.getInstance()
                    .getPrefManager().isFirstRunApp()
                    && !FirebaseUtils.getInstance()
                    .getString("bq_reward_case").equals("1")) {
                Intent i = new Intent(BillingStandardFreeTrialActivity.this, SubOfferActivity.class);
                i.putExtra("from_splash_screen", true);
                i.putExtra("start_function_on_close", "onboarding");
                BillingStandardFreeTrialActivity.this.startActivity(i);
            } else {
                closeScreen();
            }
        });
        binding.btnSubscribeNow.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Runs after the ripple animation completes and starts the purchase flow for
                // selectedProductId.
                BillingStandardFreeTrialActivity.this.billingViewModel.subscribe(BillingStandardFreeTrialActivity.this, selectedProductId);
            }
        });

        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Opens the policy link from resources through DateUtils.openUrl.
                DateUtils.openUrl(BillingStandardFreeTrialActivity.this, BillingStandardFreeTrialActivity.this.getString(R.string.link_policy));
            }
        });
    }

    private void startTimerClose(ActivityBillingStandardFreetrialBinding binding) {
        // Locks the close button for 5 s and unlocks it in onFinish.
        binding.btnClose.setEnabled(false);
        CountDownTimer countDown = new CountDownTimer(5000, 1000) {
            @Override
            public void onFinish() {
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds rounded up. For example, 4999 ms gives 4 + 1 = 5 and 999 ms
                // gives 0 + 1 = 1.
                binding.tvClose.setText(String.valueOf((millisUntilFinished / 1000) + 1));
            }
        };
        countDown.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initData assigns these timers.
        if (mCountDownTimerDiscount != null)
            mCountDownTimerDiscount.cancel();
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }
}
