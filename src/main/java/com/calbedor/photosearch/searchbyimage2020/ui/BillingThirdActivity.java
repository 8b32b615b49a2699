/*
 * Shows a subscription offer screen whose texts come from remote config keys read through
 * FirebaseUtils, and starts the trial purchase. onCreate binds the views, fills the texts and
 * attaches the application's shared billing lifecycle to this activity's lifecycle. It then wires
 * three LiveData streams: product details refill the texts, the view model's buyEvent launches the
 * billing flow, and purchase updates go to processPurchases. Close, back, a found subscription,
 * and an already premium or billing-off state seen in onResume all end in openMainActivity.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.PageMultiDexApplication;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.inapp.billing.BillingInAppClientLifecycle;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.BillingFlowParams;
import androidx.lifecycle.Observer;
import com.android.billingclient.api.Purchase;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import androidx.lifecycle.ViewModelProviders;

public class BillingThirdActivity extends AppCompatActivity {

    @BindView(R.id.btnClose)
    public RippleView btnClose;

    @BindView(R.id.btnTrial3Days)
    public RippleView btnTrial3Days;

    @BindView(R.id.tvBillingTitle)
    public TextView tvBillingTitle;

    @BindView(R.id.tvBillingDesc01)
    public TextView tvBillingDesc01;

    @BindView(R.id.tvBillingDesc02)
    public TextView tvBillingDesc02;

    @BindView(R.id.tvBillingDesc03)
    public TextView tvBillingDesc03;

    @BindView(R.id.tvPackageSubTitle)
    public TextView tvPackageSubTitle;

    @BindView(R.id.tvPackageSubDesc)
    public TextView tvPackageSubDesc;

    @BindView(R.id.tvPolicyDesc)
    public TextView tvPolicyDesc;

    /**
     * Image that startBillingAnimation slides across the screen; the animation listener shows it
     * on start and on each repeat.
     */
    @BindView(R.id.ivMove)
    public ImageView ivMove;

    /**
     * Hidden by its own first completed ripple, which also lets tvPolicyDesc grow.
     */
    @BindView(R.id.btnLoadMore)
    public RippleView btnLoadMore;

    /**
     * Source of buyEvent; this activity launches billing only when that event delivers a non-null
     * BillingFlowParams.
     */
    public BillingViewModel billingViewModel;
    /**
     * Application-wide billing client taken from PageMultiDexApplication; it supplies both the
     * product details stream and the purchase update stream used in onCreate.
     */
    public BillingInAppClientLifecycle billingLifecycle;
    /**
     * Receives registerSubscription for each purchase that processPurchases visits, before that
     * purchase's product id is checked.
     */
    public SubscriptionStatusViewModel purchaseViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before
        // applyBillingTexts, which writes into the bound TextViews and ivMove; in any other order
        // those fields are still null.
        setContentView(R.layout.activity_billing_third);
        ButterKnife.bind(this);
        applyBillingTexts();

        // The cast fails with a ClassCastException unless the running Application is a
        // PageMultiDexApplication.
        billingLifecycle = ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        // Registering it lets the billing client follow this activity's lifecycle events; the
        // observers below are bound to this activity too and stop with it.
        getLifecycle().addObserver(billingLifecycle);
        // Prices are read from the preferences: read them again once billing returns the products.
        billingLifecycle.skusWithSkuDetails.observe(this, details -> applyBillingTexts());
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        purchaseViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        // Null requests are skipped, so a cleared event does not start a purchase.
        billingViewModel.buyEvent.observe(this, new Observer<BillingFlowParams>() {
            @Override
            public void onChanged(BillingFlowParams request) {
                if (request != null) {
                    billingLifecycle.launchBillingFlow(BillingThirdActivity.this, request);
                }
            }
        });

        // A null purchase list is ignored, so only real updates reach processPurchases.
        billingLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                if (purchases != null) {
                    processPurchases(purchases);
                }
            }
        });
    }

    /**
     * The check runs on every resume, not only on creation, so coming back to this screen after
     * premium was granted elsewhere moves straight on.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Nothing to offer here once premium or when billing is off
        if (PageMultiDexApplication.isPremium() || !PageMultiDexApplication.isBillingEnabled()) {
            openMainActivity();
        }
    }

    /**
     * Each call restarts the slide animation and reapplies every remote text, so it can simply run
     * again on each product-details update. For six of the keys an empty string leaves the view's
     * current text untouched; the package description instead falls back to a string resource.
     */
    public final void applyBillingTexts() {
        startBillingAnimation();

        String title=FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_TITLE");
        if (!title.equals("")){
            // API 24 and up use the flags overload of Html.fromHtml; older versions only have the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvBillingTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvBillingTitle.setText(Html.fromHtml(title));
            }
        }

        String desc01=FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_DESC_01");
        if (!desc01.equals("")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvBillingDesc01.setText(Html.fromHtml(desc01, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvBillingDesc01.setText(Html.fromHtml(desc01));
            }
        }

        String desc02=FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_DESC_02");
        if (!desc02.equals("")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvBillingDesc02.setText(Html.fromHtml(desc02, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvBillingDesc02.setText(Html.fromHtml(desc02));
            }
        }

        String desc03=FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_DESC_03");
        if (!desc03.equals("")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvBillingDesc03.setText(Html.fromHtml(desc03, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvBillingDesc03.setText(Html.fromHtml(desc03));
            }
        }

        String packageTitle=FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_PACKAGE_SUB_TITLE");
        if (!packageTitle.equals("")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvPackageSubTitle.setText(Html.fromHtml(packageTitle, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvPackageSubTitle.setText(Html.fromHtml(packageTitle));
            }
        }

        String packageDesc=FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_PACKAGE_SUB_DESC");
        // An empty remote value is replaced by R.string.billing_desc_04, so this view gets text on
        // every call, unlike the others.
        if (packageDesc.equals("")){
            packageDesc=getResources().getString(R.string.billing_desc_04);
        }
        // Fill the "####" placeholder
        packageDesc=packageDesc.replace("####", PageMultiDexApplication.getAppSettings().getSubscriptionPrice());
        // For example, a text "then #### a month" with a stored price "4.99" becomes "then 4.99 a
        // month"; every "####" is replaced, and text without one passes through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvPackageSubDesc.setText(Html.fromHtml(packageDesc, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvPackageSubDesc.setText(Html.fromHtml(packageDesc));
        }

        String policyDesc=FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_POLICY_DESC");
        if (!policyDesc.equals("")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvPolicyDesc.setText(Html.fromHtml(policyDesc, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvPolicyDesc.setText(Html.fromHtml(policyDesc));
            }
        }
    }

    // Records each purchase and leaves as soon as a subscription is found
    public final void processPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only the first product id of each purchase is examined. Because registration happens
            // before the check, for a list [A, subscription, B] both A and the subscription are
            // registered, MainActivity opens, and B is never registered.
            String sku = purchase.getProducts().get(0);
            String orderId = purchase.getOrderId();
            purchaseViewModel.registerSubscription(sku, orderId);

            // The paid subscription id and the trial id both count as entitlement.
            if (sku.equals(PageMultiDexApplication.SUBSCRIPTION_SKU) || sku.equals(PageMultiDexApplication.TRIAL_SKU)) {
                openMainActivity();
                return;
            }
        }
    }

    @OnClick(R.id.btnClose)
    public void btnCloseClicked() {
        // The click only installs the ripple-complete listener; the back action runs from
        // onComplete once the ripple ends, and a later click sets the listener again instead of
        // adding a second one.
        btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.btnTrial3Days)
    public void btnTrial3DaysClicked() {
        // The purchase request goes through the view model after the ripple finishes; the billing
        // dialog itself opens from the buyEvent observer set up in onCreate.
        btnTrial3Days.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                billingViewModel.startTrialPurchase();
            }
        });
    }

    @Override
    public void onBackPressed() {
        openMainActivity();
    }

    public final void openMainActivity() {
        // A plain intent with no flags; this method does not finish the current activity.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    public final void startBillingAnimation() {
        // Each axis uses type 2, Animation.RELATIVE_TO_PARENT. X goes from 0 to 1.0 of the parent
        // width and y stays at 0, so the image sweeps one parent width to the right.
        TranslateAnimation animation = new TranslateAnimation(2, 0f, 2, 1f, 2, 0f, 2, 0f);
        // Each sweep takes 2000 ms and restarts from the left without ever completing on its own.
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ivMove.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With an infinite repeat count this runs only when the animation is cancelled or
                // cleared.
                ivMove.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                ivMove.setVisibility(View.VISIBLE);
            }

        });
        ivMove.startAnimation(animation);
    }

    @OnClick(R.id.btnLoadMore)
    public void btnLoadMoreClicked() {
        btnLoadMore.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The visibility check makes a second completion do nothing. Raising the policy
                // text's cap to 100 lines lets the long text show, and the change is one-way
                // because nothing here makes the button visible again.
                if (btnLoadMore.getVisibility()==View.VISIBLE){
                    btnLoadMore.setVisibility(View.GONE);
                    tvPolicyDesc.setMaxLines(100);
                }
            }
        });
    }
}
