/*
 * Entry screen. On the first open of a new day it resets the daily counter, then it goes immersive
 * fullscreen and makes back close the whole task. Non-VIP users go through the SDK splash flow,
 * whose callbacks lead to MainActivity, language choice or onboarding. VIP users go straight to
 * MainActivity.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.interfaces.OnActionSplash;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySplashBinding;
import com.calbedor.photosearch.searchbyimage2020.ui.language.AppLanguageActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.onboarding.OnBoardActivity;

import java.util.Date;

import utils.DateUtils;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {
    private final String TAG = "SplashActivity";

    /**
     * NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, so the splash is not left on
     * the back stack.
     */
    private void goToNextScreen() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        isLoadingDialog = false;
        setContentView(binding.getRoot());
        // Compares the stored last-open date with today formatted as dd/MM/yyyy. When they differ,
        // today is stored and the daily count is reset to 0, so the reset happens once per
        // calendar day.
        if (!App.getSdkManager().getLastOpenDate().equals(DateUtils.format(new Date(), "dd/MM/yyyy"))) {
            App.getSdkManager().setLastOpenDate(DateUtils.format(new Date(),"dd/MM/yyyy"));
            App.getSdkManager().setDailyCount(0);
        }
        getWindow().getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
        // Back calls finishAffinity, which closes this activity and those below it in the task
        // instead of returning to an earlier screen.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAffinity();
            }
        });

        BSDKInstance.getInstance().getPrefManager().isFirstRunApp();
        onConsentStartInit();
        // VIP users skip the ad-driven splash flow entirely.
        if (!App.isVip()) {
            startSplashShowAds(new OnActionSplash() {
                @Override
                public void onBilling() {

                }

                @Override
                public void onNextScreen() {
                    // Goes through the static launchMainScreen, which opens MainActivity in a
                    // cleared task.
                    launchMainScreen(SplashActivity.this);
                }

                @Override
                public void showLanguageChoose() {
                    // Opens the language screen with bq_language_splash set to true. No clear-task
                    // flags are added, so the splash remains below it.
                    Intent intent = new Intent(SplashActivity.this, AppLanguageActivity.class);
                    intent.putExtra("bq_language_splash", true);
                    startActivity(intent);
                }

                @Override
                public void showOnboarding() {
                    Intent intent1 = new Intent(SplashActivity.this, OnBoardActivity.class);
                    // Onboarding starts in a cleared task, replacing the splash.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                }
            });
        } else {
            goToNextScreen();
        }
    }


    /**
     * Static wrapper that lets the anonymous splash callback call the private goToNextScreen.
     */
    public static void launchMainScreen(SplashActivity splashActivity) {
        splashActivity.goToNextScreen();
    }
}
