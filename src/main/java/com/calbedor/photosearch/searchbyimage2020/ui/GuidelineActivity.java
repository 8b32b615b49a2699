/*
 * Shows the guideline screen and decides where its start button leads. When the button's ripple
 * finishes, a user who already passed the guideline goes straight to MainActivity. Otherwise the
 * passed flag is saved first, and the splash subscription case picks one of three routes: an
 * app-open ad before MainActivity, MainActivity directly, or a purchase screen through
 * startBillingActivity. startBillingActivity reads the splash subscription page and style from the
 * application class, records the purchase origin in a shared static field, and launches the
 * matching subscription activity with a from extra.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.PageMultiDexApplication;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityConfirmPolicyBinding;
import com.calbedor.photosearch.searchbyimage2020.help.AppOpenManager;

import x.AnalyticsLogger;

public class GuidelineActivity extends BaseActivity {

    private CountDownTimer mCountDownTimer;

    public GuidelineActivity() {
    }

    /**
     * Registers the start button handler. onCreate calls it only after binding is assigned,
     * because binding is null before then.
     */
    public void clickBtn() {
        // Navigation runs when the ripple animation completes, not on the raw tap.
        binding.btnStart.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                AnalyticsLogger.logButtonClick("guideline_page", "screen", "btn_let_start");
                if (PageMultiDexApplication.getPrefManager().isGuidelinePassed()) {
                    startActivity(new Intent(GuidelineActivity.this, MainActivity.class));
                } else {
                    // The flag is saved before any branch runs, so later taps go straight to
                    // MainActivity even if the ad or purchase screen is left early.
                    PageMultiDexApplication.getPrefManager().setGuidelinePassed(true);
                    if (PageMultiDexApplication.getSplashSubscriptionCase() == 14) {
                        Log.e("ZZZ", "onComplete111: ");
                        // In case 14 an app-open ad is shown only when one is ready. MainActivity
                        // then opens from the ad's completion callback, or at once if no ad is
                        // ready.
                        if (PageMultiDexApplication.isAdAvailable()) {
                            PageMultiDexApplication.showAdIfAvailable(new AppOpenManager.AdCompleteListener() {
                                @Override
                                public void onAdComplete() {
                                    startActivity(new Intent(GuidelineActivity.this, MainActivity.class));
                                }
                            });
                        } else
                            startActivity(new Intent(GuidelineActivity.this, MainActivity.class));

                    } else if (PageMultiDexApplication.getSplashSubscriptionCase() == 13 || PageMultiDexApplication.getSplashSubscriptionCase() == 11) {
                        // Cases 13 and 11 skip both the ad and the purchase screen.
                        Log.e("ZZZ", "StartMainActivity: ");
                        startActivity(new Intent(GuidelineActivity.this, MainActivity.class));
                    } else {
                        // Every other case value, including ones not listed here, goes to the
                        // purchase flow.
                        Log.e("ZZZ", "onComplete: ");
                        startBillingActivity();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background and does not call super, so this activity is
        // not finished by the back key.
        moveTaskToBack(true);
    }

    private ActivityConfirmPolicyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfirmPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AnalyticsLogger.logScreenView("guideline_page", "screen");

        Spanned styledText = Html.fromHtml("I have read and understood the <font color='#0097D8'><a href='https://app-maker.example/privacypolicy.html'>Privacy Policy</a></font>" + " and " + "<font color='#0097D8'><a href='https://app-maker.example/termofservices.html'>Terms of Service</a></font>." , Html.FROM_HTML_MODE_COMPACT);
        binding.tvConfirmPolicy.setText(styledText, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod makes the anchor spans respond to taps; without it the links would
        // show but not open.
        binding.tvConfirmPolicy.setMovementMethod(LinkMovementMethod.getInstance());

         binding.confirmPolicyLayout.setVisibility(View.GONE);
        clickBtn();
    }

    public void startBillingActivity() {
        // equals is called on the returned page, so a null page would throw a
        // NullPointerException.
        if (PageMultiDexApplication.getSplashSubscriptionPage().equals("subscription_notification")) {
            // Each branch writes its own origin value to this shared static field before starting
            // the next screen.
            PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM = "notification_page";
            // A string switch throws on a null style. Any style other than the three named ones
            // falls through to the custom sale screen.
            switch (PageMultiDexApplication.getSplashSubscriptionStyle()) {
                case "sub_notification_3":
                    Intent intent1 = new Intent(GuidelineActivity.this, SubNotification3Activity.class);
                    intent1.putExtra("from", "guideline_page");
                    startActivity(intent1);
                    break;
                case "sub_notification_2":
                    Intent intent = new Intent(GuidelineActivity.this, SubNotification2Activity.class);
                    intent.putExtra("from", "guideline_page");
                    startActivity(intent);
                    break;
                case "sub_notification_1":
                    Intent intent2 = new Intent(GuidelineActivity.this, SubNotification1Activity.class);
                    intent2.putExtra("from","guideline_page");
                    startActivity(intent2);
                    break;
                default:
                    Intent intent3 = new Intent(GuidelineActivity.this, SubNotificationCustomSaleActivity.class);
                    intent3.putExtra("from", "guideline_page");
                    startActivity(intent3);
                    break;
            }
        } else {
            // Any page other than subscription_notification opens the splash list screen.
            PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM = "sub_splash_page";
            Intent intent = new Intent(GuidelineActivity.this, SubSplashListActivity.class);
            intent.putExtra("from", "guideline_page");
            startActivity(intent);
        }
    }

}
