/*
 * Base for the subscription screens. onCreate hooks the billing client to this activity's
 * lifecycle, gets the billing view model and observes its purchase result, then reads the
 * "from_splash_screen" extra. After a purchase succeeds and the user is VIP, the screen shows a
 * toast and leaves, opening the main screen first only when it came from the splash screen.
 * Subclasses must call super.onCreate before they touch billingViewModel, because it is set there.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.billing.NewBillingClientLifecycle;
import com.galtano.bqsdk.billing.NewBillingViewModel;

public class BillingBaseActivity extends AppCompatActivity {
    public boolean isFromSplashScreen = false;

    public NewBillingClientLifecycle newBillingClientLifecycle;
    public NewBillingViewModel billingViewModel;

    public void initBilling() {
        newBillingClientLifecycle = BSDKInstance.getInstance().getNewBillingClientLifecycle();
        getLifecycle().addObserver(newBillingClientLifecycle);

        billingViewModel = new ViewModelProvider(this).get(NewBillingViewModel.class);
        LiveData<Boolean> responseBillingPurchaseResultResponse =
                billingViewModel.getBillingPurchaseResultResponse();
        responseBillingPurchaseResultResponse.observe(this, isTrue -> {
            if (isTrue && App.isVip()) {
                // The view model outlives this activity, so the value is reset to false. Otherwise
                // LiveData would redeliver true to a later observer and repeat the toast and the
                // exit.
                billingViewModel.setBillingPurchaseResultResponse(false);

                Toast.makeText(BillingBaseActivity.this, getResources().getString(R.string.you_are_the_vip), Toast.LENGTH_SHORT).show();

                if (isFromSplashScreen) {
                    Intent intent = new Intent(BillingBaseActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();

                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBilling();
        // Reading this after initBilling works because LiveData only calls the observer once the
        // activity is started, which is after onCreate returns.
        isFromSplashScreen = getIntent().getBooleanExtra("from_splash_screen", false);
    }
}
