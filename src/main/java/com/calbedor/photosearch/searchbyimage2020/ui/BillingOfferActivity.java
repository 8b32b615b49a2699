/*
 * Offer screen for one yearly product whose id comes from ConfigUtils. When the product details
 * arrive, the price is filled into the free-trial and terms texts. A one-day discount countdown is
 * kept in preferences, and the close, back, subscribe and privacy-policy buttons are wired up.
 * onCreate calls super first so billingViewModel exists, then runs initView, initData and clickBtn
 * in that order. The countdown timer is cancelled in onDestroy.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.activity.OnBackPressedCallback;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityBillingOfferBinding;

import java.util.Calendar;
import java.util.Date;

import common.AppUtils;
import common.ConfigUtils;
import common.TimeUtils;

public class BillingOfferActivity extends BillingBaseActivity {

    /**
     * Empty until initView loads it, and subscribe uses whatever value it holds at click time.
     */
    private String yearlyProductId = "";

    private CountDownTimer mCountDownTimerDiscount;

    private ActivityBillingOfferBinding binding;

    private void initView() {
        // move Icon
        AppUtils.startMoveAnimation(binding.ivMove);


        yearlyProductId = ConfigUtils.getString("billing_offer_yearly_product_id");

        // Yearly
        billingViewModel.getSubscriptionProductDetailsLiveData(yearlyProductId)
                .observe(this, productDetails -> {
                    // Get details yearly price
                    String freeTrialDesc = getString(R.string.free_trial_desc);
                    String yearlyFormattedPrice =
                            billingViewModel.getSubscriptionOriginalPrice(productDetails.getData());
                    // Each text resource carries a "####" placeholder that is swapped for the
                    // formatted price. An empty resource leaves the view's text as it was.
                    if (!freeTrialDesc.equals("")) {
                        freeTrialDesc = freeTrialDesc.replace("####", yearlyFormattedPrice);
                        binding.tvButtonFreeTrialDesc.setText(freeTrialDesc);
                    }
                    String termsOfPolicyDesc = getResources().getString(R.string.subscription_terms);

                    if (!termsOfPolicyDesc.equals("")) {
                        termsOfPolicyDesc = termsOfPolicyDesc.replace("####", yearlyFormattedPrice);
                        binding.tvPolicyDesc.setText(termsOfPolicyDesc);
                    }
                });
    }

    private void initData() {

        // Set countdown discount
        Date currentDate = new Date();
        // A stored end time at or before now starts a fresh window one calendar day ahead. For
        // example, a lapse found at 10:00 gives an end of 10:00 tomorrow. An end still in the
        // future is kept, so reopening the screen continues the same countdown.
        if (App.getPreferences().getDiscountEndTime() - currentDate.getTime() <= 0) {
            Calendar c = Calendar.getInstance();
            c.setTime(currentDate);
            c.add(Calendar.DATE, 1);
            Date endDiscountDate = c.getTime();
            App.getPreferences().setDiscountEndTime(endDiscountDate.getTime());
        }

        setCountDownDiscount();
    }

    private void setCountDownDiscount() {
        // Remaining milliseconds until the stored end, which initData has just ensured lies ahead.
        long remainEndDiscount = App.getPreferences().getDiscountEndTime() - new Date().getTime();
        // Ticks about once a second and shows the remaining time formatted. When time runs out,
        // the label shows all zeros.
        mCountDownTimerDiscount = new CountDownTimer(remainEndDiscount, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCountDownDiscount.setText(TimeUtils.formatDuration(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                binding.tvCountDownDiscount.setText("00:00:00");
            }
        }.start();
    }

    public void clickBtn() {
        // The back press and the close button act the same way: they open the main screen when
        // this screen came from the splash screen, and otherwise finish it.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isFromSplashScreen) {
                    startActivity(new Intent(BillingOfferActivity.this, MainActivity.class));
                } else {
                    finish();
                }
            }
        });

        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isFromSplashScreen) {
                    startActivity(new Intent(BillingOfferActivity.this, MainActivity.class));
                } else {
                    finish();
                }
            }
        });

        binding.btnSubscribeNow.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Starts the purchase of the yearly product. A successful result reaches the
                // observer set up in the base class.
                billingViewModel.subscribe(BillingOfferActivity.this, yearlyProductId);
            }
        });

        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AppUtils.openUrl(BillingOfferActivity.this,
                        getString(R.string.link_policy));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingOfferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
        clickBtn();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the timer from updating the label after the activity is gone.
        if (mCountDownTimerDiscount != null) {
            mCountDownTimerDiscount.cancel();
        }
    }
}
