/*
 * Base activity for purchase screens. onCreate reads where the screen was opened from, builds a
 * loading dialog, wires billing, and registers a network listener that is unregistered in
 * onDestroy. When the purchase-result LiveData turns true and the user is VIP, it logs the
 * purchase and opens the main activity that the subclass supplies. showIntern and handInternFis
 * decide whether an interstitial is shown before leaving, and startMainActivity forwards the
 * origin flags to the next screen.
 */
package com.galtano.bqsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.R;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.admob.v2.FullScreenContentListener;
import com.galtano.bqsdk.billing.NewBillingClientLifecycle;
import com.galtano.bqsdk.billing.NewBillingViewModel;
import com.galtano.bqsdk.dialog.process.BigQProgressDialog;
import com.galtano.bqsdk.firebase.DataEvents;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.membership.MemberShipInternAdsResponse;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.share.SharePreferenceManager;
import com.galtano.bqsdk.utils.NetworkUtils;
import com.google.android.gms.ads.AdError;

public abstract class BQBillingBaseActivity extends AppCompatActivity {
    public BigQProgressDialog loadingDialog;
    public NewBillingViewModel billingViewModel;
    public NewBillingClientLifecycle newBillingClientLifecycle;

    /**
     * Read from the intent extras in onCreate and copied onto the main-activity intent by
     * startMainActivity.
     */
    public boolean isFromSplashScreen = false;
    public boolean isFromConfirmScreen = false;
    public boolean isOnboardingScreenShow = false;
    /**
     * Holds the start_function_on_close extra and is null, not the empty default, when the intent
     * lacks that extra.
     */
    public String startCloseFunction = "";
    private NetworkUtils.NetworkListener networkListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Opening from splash also overwrites the global purchase source label that initBilling's
        // purchase event logs; other origins leave its previous value in place.
        if (getIntent().getBooleanExtra("from_splash_screen", false)) {
            isFromSplashScreen = true;
            DataEvents.LOG_EVENT_PURCHASE_FROM = "splash_screen";
        } else {
            isFromSplashScreen = false;
        }
        isFromConfirmScreen = getIntent().getBooleanExtra("from_confirm_screen", false);
        startCloseFunction = getIntent().getStringExtra("start_function_on_close");
        loadingDialog = new BigQProgressDialog(BQBillingBaseActivity.this);
        loadingDialog.addTitle("Loading ads...");
        loadingDialog.setStyle("STYLE_LOADING_BARS");
        loadingDialog.isCancelable(false);
        initBilling();
        networkListener = new NetworkUtils.NetworkListener(this, new NetworkUtils.NetworkListener.NetworkChangeListener() {
            @Override
            public void onNetworkConnected() {
                Log.d("NetworkStatus", "Network connected");
            }

            @Override
            public void onNetworkDisconnected() {
                Log.d("NetworkStatus", "Network disconnected");
            }
        });
        networkListener.register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the listener registered in onCreate so it does not outlive this activity.
        networkListener.unregister();
    }

    /**
     * The billing lifecycle is the SDK-wide instance built from BSDKInstance's product sets and is
     * tied to this activity's lifecycle; the view model is scoped to this activity.
     */
    public void initBilling() {
        newBillingClientLifecycle = BSDKInstance.getInstance().getNewBillingClientLifecycle();
        getLifecycle().addObserver(newBillingClientLifecycle);
        billingViewModel = new ViewModelProvider(this).get(NewBillingViewModel.class);
        billingViewModel.getBillingPurchaseResultResponse().observe(this, result -> {
            if (!result)
                return;

            // A true result for a non-VIP user is left as is and does nothing.
            if (SharePreferenceManager.getInstance(BQBillingBaseActivity.this).isVipMember()) {
                // Reset before navigating so that a later delivery of the same value does not
                // repeat the toast, event and navigation.
                billingViewModel.setBillingPurchaseResultResponse(false);
                //Purchase Success
                Toast.makeText(BQBillingBaseActivity.this, getResources().getString(R.string.you_are_the_vip), Toast.LENGTH_SHORT).show();
                FirebaseUtils.getInstance().logEventPurchase(DataEvents.LOG_EVENT_PURCHASE_SCREEN, DataEvents.LOG_EVENT_PURCHASE_BUTTON_ID, DataEvents.LOG_EVENT_PURCHASE_FROM);
                Intent intent = getIntentMainActivity();
                // With no main-activity intent, the screen simply closes.
                if (intent != null) {
                    startActivity(intent);
                } else finish();
            }
        });
    }

    /**
     * Subclasses return the screen to open after a purchase or a close; returning null makes the
     * caller finish instead.
     */
    public abstract Intent getIntentMainActivity();

    /**
     * setSystemUiVisibility replaces all earlier flags. This variant also sets LAYOUT_FULLSCREEN,
     * so content lays out behind the status bar.
     */
    public void hideStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Omits LAYOUT_FULLSCREEN, so calling this after hideStatusBar clears that layout flag.
     */
    public void hideNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * A timeDelay of 0, or the test_always_intern preference, skips the canShowInterstitialAd
     * check. When an ad is already loaded, the loading dialog is shown for 1000 ms before the ad
     * is requested. The third argument to showInterstitialAd is false only on the interval path
     * with an ad already loaded.
     */
    public void showIntern(final FullScreenContentListener fullScreenContentListener, long timeDelay) {
        final Handler handler_ads = new Handler(Looper.getMainLooper());
        boolean test = SharePreferenceManager.getInstance(this).getPref().getBoolean("test_always_intern", false);
        if (timeDelay == 0 || test) {
            Log.d("BQBillingBaseActivity", "Show intern not interval");
            if (AdsManager.Companion.getInstance().isInternLoad()) {
                if (!isFinishing())
                    loadingDialog.showDialog();
                // isFinishing is checked again after the delay because the activity may have begun
                // finishing during that second; the ad is requested either way.
                handler_ads.postDelayed(() -> {
                    if (!isFinishing())
                        if (loadingDialog != null)
                            loadingDialog.dismissDialog();
                    AdsManager.Companion.getInstance().showInterstitialAd(BQBillingBaseActivity.this,
                            fullScreenContentListener, true);
                }, 1000);
            } else {
                AdsManager.Companion.getInstance().showInterstitialAd(BQBillingBaseActivity.this,
                        fullScreenContentListener, true);
            }
        } else {
            if (AdsManager.Companion.getInstance().canShowInterstitialAd()) {
                if (AdsManager.Companion.getInstance().isInternLoad()) {
                    if (!isFinishing())
                        loadingDialog.showDialog();
                    handler_ads.postDelayed(() -> {
                        if (!isFinishing())
                            if (loadingDialog != null)
                                loadingDialog.dismissDialog();
                        AdsManager.Companion.getInstance().showInterstitialAd(BQBillingBaseActivity.this, fullScreenContentListener, false);
                    }, 1000);
                } else {
                    AdsManager.Companion.getInstance().showInterstitialAd(BQBillingBaseActivity.this, fullScreenContentListener, true);
                }
            } else {
                // When the interval check fails, no ad is requested and the caller's navigation
                // runs immediately.
                fullScreenContentListener.onNavigateToNextScreen();
            }
        }
    }

    /**
     * Looks up the intern-ad setting for this screen key. A missing setting, a show flag of false
     * or a VIP user closes the screen at once. Otherwise finish waits for onNavigateToNextScreen
     * or onAdFailedToShowFullScreenContent, and res.getTimeShow() becomes timeDelay, so 0 bypasses
     * the interval check.
     */
    public void handInternFis(String screen) {
        MemberShipInternAdsResponse res = MemberShipResponse.getInstance().getInternAdsResponse(screen);
        if (res != null) {
            Log.d("BQBillingBaseActivity", res.toString());
            if (res.getIsShow()) {
                if (!SharePreferenceManager.getInstance(this).isVipMember()) {
                    showIntern(new FullScreenContentListener() {
                        @Override
                        public void onNavigateToNextScreen() {
                            finish();
                        }

                        @Override
                        public void onFailedToLoad() {

                        }

                        @Override
                        public void onAdImpression() {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            finish();
                        }
                    }, res.getTimeShow());
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Only true origin flags are copied. A false flag is left absent, which reads the same through
     * getBooleanExtra with a default of false.
     */
    public void startMainActivity() {
        Intent intent = getIntentMainActivity();
        if (intent == null) {
            finish();
            return;
        }
        if (isFromSplashScreen)
            intent.putExtra("from_splash_screen", true);
        if (isFromConfirmScreen)
            intent.putExtra("from_confirm_screen", true);
        Log.d("BQBillingBase", "isFromSplashScreen close btn" + isFromSplashScreen);
        startActivity(intent);
    }


    /**
     * Closing leads to the main activity rather than a plain finish, unless the subclass supplies
     * no intent.
     */
    public void closeScreen() {
        startMainActivity();
    }
}
