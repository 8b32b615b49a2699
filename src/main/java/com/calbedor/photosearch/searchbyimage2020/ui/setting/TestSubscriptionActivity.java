/*
 * Shows a screen of four buttons, each opening one of the billing or subscription offer activities
 * directly; it is launched from the test subscription row of the settings screen.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.ui.billing.BillingOfferActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.billing.BillingStandardActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.billing.BillingStandardFreeTrialActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.billing.SubOfferActivity;

public class TestSubscriptionActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_subscription);
        // Each id must exist in activity_test_subscription, since findViewById returning null
        // would make setOnClickListener throw.
        findViewById(R.id.btnBillingStandard)
                .setOnClickListener(view -> startActivity(
                        new Intent(this, BillingStandardActivity.class)));
        findViewById(R.id.btnBillingFreeTrial)
                .setOnClickListener(view -> startActivity(
                        new Intent(this, BillingStandardFreeTrialActivity.class)));
        findViewById(R.id.btnBillingOffer)
                .setOnClickListener(view -> startActivity(
                        new Intent(this, BillingOfferActivity.class)));
        findViewById(R.id.btnSubOffer)
                .setOnClickListener(view -> startActivity(
                        new Intent(this, SubOfferActivity.class)));
    }
}
