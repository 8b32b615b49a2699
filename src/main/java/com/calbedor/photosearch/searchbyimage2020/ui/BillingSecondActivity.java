/*
 * Second subscription screen, opened by BillingFirstActivity's back handling. It shows a title, a
 * subtitle and package texts taken from FirebaseUtils keys, animates an image, and handles billing
 * the same way as the first screen: the application's BillingInAppClientLifecycle feeds product
 * details and purchases, and BillingViewModel.buyEvent triggers the billing flow. onResume sends
 * the user to MainActivity when premium is on or billing is disabled. Back and close open
 * BillingThirdActivity without finishing this one.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.PageMultiDexApplication;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.inapp.billing.BillingInAppClientLifecycle;

import java.util.List;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.galtano.bqsdk.firebase.FirebaseUtils;

public class BillingSecondActivity extends AppCompatActivity {

    // UI
    @BindView(R.id.btnClose) public RippleView btnClose;
    @BindView(R.id.btnTrial3Days) public RippleView btnTrial3Days;
    @BindView(R.id.tvBillingSecondTitle) public TextView tvBillingSecondTitle;
    @BindView(R.id.tvBillingSecondSubtitle) public TextView tvBillingSecondSubtitle;
    @BindView(R.id.tvPackageSubTitle) public TextView tvPackageSubTitle;
    @BindView(R.id.tvPackageSubDesc) public TextView tvPackageSubDesc;
    /**
     * Slid across the parent's width in a loop by startMoveAnimation.
     */
    @BindView(R.id.ivMove) public ImageView ivMove;

    // Billing for buy package
    public BillingInAppClientLifecycle billingLifecycle;
    /**
     * Emits BillingFlowParams through buyEvent; non-null values start the billing flow in
     * onCreate.
     */
    public BillingViewModel billingViewModel;
    /**
     * Records each purchase that handlePurchases reaches.
     */
    public SubscriptionStatusViewModel productViewModel;

    @OnClick(R.id.btnClose)
    public void btnCloseClicked() {
        // Navigation waits for the ripple to complete rather than running on the tap itself; each
        // click installs the listener again.
        btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.btnTrial3Days)
    public void btnTrial3DaysClicked() {
        btnTrial3Days.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The resulting billing flow is launched only by the buyEvent observer.
                billingViewModel.startTrial();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so back never closes this screen; it stacks BillingThirdActivity on
        // top.
        startActivity(new Intent(BillingSecondActivity.this, BillingThirdActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set view
        super.onCreate(savedInstanceState);
        // The layout must hold every bound id, or binding fails.
        setContentView(R.layout.activity_billing_second);

        // ButterKnife
        ButterKnife.bind(this);

        // Apply texts for billing (can set for remote text from server)
        applyBillingTexts();

        // Billing for buy package
        billingLifecycle =  ((PageMultiDexApplication) getApplication()).getBillingClientLifecycle();
        // Lets the billing lifecycle object receive this activity's lifecycle events.
        getLifecycle().addObserver(billingLifecycle);
        // Prices are read from the preferences: read them again once billing returns the products.
        billingLifecycle.skusWithSkuDetails.observe(this, details -> applyBillingTexts());
        // Scoped to this activity, so both view models survive configuration changes.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        productViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        billingViewModel.buyEvent.observe(
                this,
                new Observer<BillingFlowParams>() {
                    @Override
                    public void onChanged(BillingFlowParams productDetails) {
                        // Start billing flow
                        if (productDetails != null) {
                            billingLifecycle.launchBillingFlow( BillingSecondActivity.this, productDetails);
                        }
                    }
                }
        );

        // A purchase list already held is delivered as soon as this observer is added, which can
        // redirect immediately.
        billingLifecycle.purchases.observe(
                this,
                new Observer<List<Purchase>>() {
                    @Override
                    public void onChanged(List<Purchase> purchases) {
                        if (purchases != null) {
                            handlePurchases(purchases);
                        }
                    }
                }
        );
    }

    @Override
    public void onResume() {
        // Only the premium flag and the billing switch are checked here; the stored purchase flag
        // is not consulted on this screen.
        super.onResume();

        // Check premium is on or not
        if (PageMultiDexApplication.isPremium() || !PageMultiDexApplication.isBillingEnabled()) {
            // Go to main screen
            openMainActivity();
        }
    }

    /**
     * Runs from onCreate and on every product-details update. Each call restarts the move
     * animation and rewrites the package description.
     */
    public final void applyBillingTexts() {
        // Set animation for moving image
        startMoveAnimation();

        // Title for billing screen
        String strBillingSecondTitle = FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_SECOND_TITLE");
        // Empty values keep the view's current text; only the package description falls back to a
        // string resource.
        if (!strBillingSecondTitle.equals("")) {
            // API 24 and above take FROM_HTML_MODE_COMPACT; older releases use the single-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvBillingSecondTitle.setText(Html.fromHtml(strBillingSecondTitle, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvBillingSecondTitle.setText(Html.fromHtml(strBillingSecondTitle));
            }
        }

        // Sub title
        String strBillingSubtitle = FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_SECOND_SUBTITLE");
        if (!strBillingSubtitle.equals("")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvBillingSecondSubtitle.setText(Html.fromHtml(strBillingSubtitle, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvBillingSecondSubtitle.setText(Html.fromHtml(strBillingSubtitle));
            }
        }

        // Package
        String strPackageSubscriptionTitle = FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_PACKAGE_SUB_TITLE");
        if (!strPackageSubscriptionTitle.equals("")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvPackageSubTitle.setText(Html.fromHtml(strPackageSubscriptionTitle, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvPackageSubTitle.setText(Html.fromHtml(strPackageSubscriptionTitle));
            }
        }

        String strPackageSubscriptionDesc = FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_PACKAGE_SUB_SECOND_DESC");
        // Falls back to R.string.billing_desc_07, so the description view is always set.
        if (strPackageSubscriptionDesc.equals("")) {
            strPackageSubscriptionDesc = this.getResources().getString(R.string.billing_desc_07);
        }
        // Every "####" becomes the stored subscription price, e.g. "#### per month" with "$4.99"
        // gives "$4.99 per month".
        strPackageSubscriptionDesc = strPackageSubscriptionDesc.replace("####", PageMultiDexApplication.getPrefs().getSubscriptionPrice());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvPackageSubDesc.setText(Html.fromHtml(strPackageSubscriptionDesc, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvPackageSubDesc.setText(Html.fromHtml(strPackageSubscriptionDesc));
        }
    }

    /**
     * Called when the billing client reports purchases.
     */
    public final void handlePurchases(List<Purchase> purchases) {
        // All purchases up to and including the first primary or secondary SKU are registered; the
        // break skips the rest.
        for (Purchase purchase : purchases) {
            // Only the first product of each purchase is checked.
            String sku = purchase.getProducts().get(0);
            String oId = purchase.getPurchaseToken();

            // Record new purchase
            productViewModel.registerSubscription(sku, oId);

            if (sku.equals(PageMultiDexApplication.PRIMARY_SKU)
                    || sku.equals(PageMultiDexApplication.SECONDARY_SKU)) {
                // Go to main activity
                openMainActivity();
                break;
            }
        }
    }

    public final void openMainActivity() {
        // This screen is not finished and stays below MainActivity.
        startActivity(new Intent(BillingSecondActivity.this, MainActivity.class));
    }

    public final void startMoveAnimation() {
        // Moves one full parent width along x, from left edge to right, with no vertical movement.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f
        );
        animation.setDuration(2000);  // animation duration
        // Infinite RESTART repeats of 2000 ms mean onAnimationEnd fires only when the animation is
        // stopped.
        animation.setRepeatCount(Animation.INFINITE);  // animation repeat count
        animation.setRepeatMode(Animation.RESTART);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ivMove.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                ivMove.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivMove.setVisibility(View.GONE);
            }
        });

        // Replaces any animation ivMove was already running.
        ivMove.startAnimation(animation);
    }
}
