/*
 * Shows a subscription offer screen with a countdown to the end of a discount window and a button
 * that starts the yearly purchase. onCreate inflates the binding and then calls three methods in
 * order. initView looks up the yearly product id and fills price texts when product details
 * arrive. initData makes sure a future end time is stored in App.getSdkManager() and starts the
 * countdown. clickBtn wires the back, close, subscribe and policy actions. The subscribe button
 * reads the yearlyProductId field that initView sets.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityBillingOfferBinding;
import com.calbedor.photosearch.searchbyimage2020.ui.MainActivity;

import java.util.Calendar;
import java.util.Date;

import com.android.billingclient.api.ProductDetails;
import com.galtano.bqsdk.membership.MemberShipResponse;

import utils.DurationFormatter;
import utils.DateUtils;

public class BillingOfferActivity extends BaseBillingActivity {
    private ActivityBillingOfferBinding binding;
    /**
     * Stays empty until initView fills it. The subscribe listener reads it through
     * getYearlyProductId.
     */
    private String yearlyProductId = "";
    /**
     * Kept so onDestroy can cancel it; a CountDownTimer keeps ticking after the activity is gone
     * unless cancelled.
     */
    private CountDownTimer mCountDownTimerDiscount;

    private void initData() {
        long endTime = App.getSdkManager().getTrialEndTime();
        long timeRemaining = endTime - (new Date().getTime());
        // If the stored end time is now or already past, a new end time one day from now is
        // stored, so the countdown runs for about 24 hours.
        if (timeRemaining <= 0) {
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.setTime(new Date());
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            App.getSdkManager().setTrialEndTime(tomorrow.getTime().getTime());
        }

        // Must come after the reset above, because setCountDownDiscount reads the end time again.
        // Otherwise it would start with zero or negative time remaining.
        setCountDownDiscount();
    }

    private void initView() {
        DateUtils.startMoveAnimation(binding.ivMove);
        // yearlyProductId is set here synchronously, and onCreate runs initView before clickBtn.
        // So the id is in place before the subscribe listener exists.
        yearlyProductId = MemberShipResponse.getInstance().getPackageID("billing_offer_2_screen_yearly");
        // Runs each time this LiveData emits, replacing both texts with the current yearly price.
        billingViewModel.getSubscriptionProductDetailsLiveData(yearlyProductId).observe(this, (ProductDetails productDetails) -> {
            String freeTrialDescStr = getString(R.string.free_trial_desc);
            String yearlyOriginalPrice = billingViewModel.getSubscriptionOriginalPrice(productDetails.getProductId());
            // Each resource string has its #### placeholder replaced with the price only when the
            // string is not empty. An empty string leaves the view's existing text.
            if (!freeTrialDescStr.equals("")) {
                freeTrialDescStr = freeTrialDescStr.replace("####", yearlyOriginalPrice);
                binding.tvButtonFreeTrialDesc.setText(freeTrialDescStr);
            }

            String termStr = getResources().getString(R.string.subscription_terms);
            if (!termStr.equals("")) {
                termStr = termStr.replace("####", yearlyOriginalPrice);
                binding.tvPolicyDesc.setText(termStr);
            }
        });
    }

    private void setCountDownDiscount() {
        // count down to the end of the discount period
        long endTime = App.getSdkManager().getTrialEndTime();
        // Remaining time is measured again here rather than passed in. Right after initData's
        // reset it is about 86,400,000 ms.
        long timeRemaining = endTime - (new Date().getTime());
        // Ticks every 1000 ms and shows the remaining milliseconds through DurationFormatter.
        mCountDownTimerDiscount = new CountDownTimer(timeRemaining, 1000) {
            @Override
            public void onTick(long millis) {
                binding.tvCountDownDiscount.setText(DurationFormatter.format(millis));
            }

            @Override
            public void onFinish() {
                // Sets zero explicitly because the last onTick can fire before the remaining time
                // reaches zero.
                binding.tvCountDownDiscount.setText("00:00:00");
            }
        }.start();
    }

    public void clickBtn() {
        // The callback is enabled from creation, so it replaces the default back behaviour. When
        // opened from the splash screen it starts MainActivity without finishing this activity;
        // otherwise it finishes.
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

        // Close behaves exactly like back.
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
                billingViewModel.subscribe(BillingOfferActivity.this, getYearlyProductId(BillingOfferActivity.this));
            }
        });

        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Context context = BillingOfferActivity.this;
                DateUtils.openUrl(context, context.getString(R.string.link_policy));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingOfferBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Order matters: initView sets yearlyProductId before clickBtn wires the subscribe button,
        // and initData starts the timer that onDestroy cancels.
        initView();
        initData();
        clickBtn();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mCountDownTimerDiscount != null) {
            mCountDownTimerDiscount.cancel();
        }
    }

    public static ActivityBillingOfferBinding getBinding(BillingOfferActivity activity) {
        return activity.binding;
    }

    /**
     * Read by the subscribe listener. Returns the empty string until initView has run.
     */
    public static String getYearlyProductId(BillingOfferActivity activity) {
        return activity.yearlyProductId;
    }
}
