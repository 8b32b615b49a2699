/*
 * Subscription screen whose texts come from FirebaseUtils string keys and whose buttons drive
 * in-app billing. onCreate binds views, fills the texts and attaches the application's
 * BillingInAppClientLifecycle to this activity's lifecycle. It then observes three streams:
 * product details (to refill the price text), BillingViewModel.buyEvent (to launch the billing
 * flow) and purchases (to record them and move on). onResume and handlePurchases both lead to
 * MainActivity through openMainActivity. Leaving by back or the close button opens
 * BillingSecondActivity instead of finishing.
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

public class BillingFirstActivity extends AppCompatActivity {

    // UI
    @BindView(R.id.btnClose) public RippleView btnClose;
    @BindView(R.id.btnTrial3Days) public RippleView btnTrial3Days;
    @BindView(R.id.tvBillingTitle) public TextView tvBillingTitle;
    @BindView(R.id.tvBillingDesc01) public TextView tvBillingDesc01;
    @BindView(R.id.tvBillingDesc02) public TextView tvBillingDesc02;
    @BindView(R.id.tvBillingDesc03) public TextView tvBillingDesc03;
    @BindView(R.id.tvPackageSubTitle) public TextView tvPackageSubTitle;
    @BindView(R.id.tvPackageSubDesc) public TextView tvPackageSubDesc;
    /**
     * Its line limit is raised to 100 once the load-more button is used.
     */
    @BindView(R.id.tvPolicyDesc) public TextView tvPolicyDesc;
    /**
     * Slid across the parent's width in a loop by startMoveAnimation.
     */
    @BindView(R.id.ivMove) public ImageView ivMove;
    @BindView(R.id.btnLoadMore) public RippleView btnLoadMore;

    // Billing for buy package
    public BillingInAppClientLifecycle billingLifecycle;
    /**
     * Its buyEvent is observed in onCreate, and any non-null BillingFlowParams it emits are passed
     * to billingLifecycle.launchBillingFlow.
     */
    public BillingViewModel billingViewModel;
    /**
     * Receives every purchase that handlePurchases reaches, through registerSubscription.
     */
    public SubscriptionStatusViewModel productViewModel;

    @OnClick(R.id.btnClose)
    public void btnCloseClicked() {
        // The click only installs the ripple-complete listener, so back navigation runs when the
        // RippleView reports its ripple finished, after the effect has played; each click sets the
        // listener again.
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
                // The billing flow is launched only from the buyEvent observer in onCreate, never
                // directly here.
                billingViewModel.startTrial();
            }
        });
    }

    @OnClick(R.id.btnLoadMore)
    public void btnLoadMoreClicked() {
        btnLoadMore.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Once the button is hidden it can no longer be tapped, and this check makes a
                // late ripple completion change nothing, so the expansion happens at most once.
                if (btnLoadMore.getVisibility() == View.VISIBLE) {
                    btnLoadMore.setVisibility(View.GONE);

                    // 100 is the cap for the expanded policy text; anything longer is still cut at
                    // 100 lines.
                    tvPolicyDesc.setMaxLines(100);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so back never closes this screen: it stacks BillingSecondActivity
        // on top without finishing this one.
        startActivity(new Intent(BillingFirstActivity.this, BillingSecondActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set view
        super.onCreate(savedInstanceState);
        // The layout must contain every id bound above, since the required-view lookups in the
        // binding fail at bind time otherwise.
        setContentView(R.layout.activity_billing_first);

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
        // Both view models are scoped to this activity through ViewModelProviders.of(this) and
        // survive configuration changes.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        productViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        billingViewModel.buyEvent.observe(
                this,
                new Observer<BillingFlowParams>() {
                    @Override
                    public void onChanged(BillingFlowParams productDetails) {
                        // Start billing flow
                        if (productDetails != null) {
                            // The activity is passed because the billing flow opens its own UI on
                            // top of this screen.
                            billingLifecycle.launchBillingFlow( BillingFirstActivity.this, productDetails);
                        }
                    }
                }
        );

        // If purchases already holds a list when this observer is added, LiveData delivers it at
        // once, so an existing matching purchase can send the user straight to MainActivity.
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
        // Runs on every return to the foreground, including after the billing flow closes. A
        // premium flag, disabled billing or a stored purchase all redirect, and the redirect does
        // not finish this screen.
        super.onResume();

        // Check premium is on or not
        if (PageMultiDexApplication.isPremium() || !PageMultiDexApplication.isBillingEnabled()
                || PageMultiDexApplication.getPrefs().isPurchased()) {
            // Go to main screen
            openMainActivity();
        }
    }

    /**
     * Called from onCreate and again on each skusWithSkuDetails update, so it must be safe to
     * repeat. Each call also restarts the move animation from the left edge.
     */
    public final void applyBillingTexts() {
        // Set animation for moving image
        startMoveAnimation();

        // Title for billing screen
        String strBillingTitle = FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_TITLE");
        // An empty value keeps the text already in the view; every key here follows this rule
        // except the package description, which falls back to a string resource.
        if (!strBillingTitle.equals("")) {
            // API 24 and above take the FROM_HTML_MODE_COMPACT flag; older releases only have the
            // single-argument Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvBillingTitle.setText(Html.fromHtml(strBillingTitle, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvBillingTitle.setText(Html.fromHtml(strBillingTitle));
            }
        }

        // Billing description 01
        String strBillingDesc01 = FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_DESC_01");
        if (!strBillingDesc01.equals("")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvBillingDesc01.setText(Html.fromHtml(strBillingDesc01, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvBillingDesc01.setText(Html.fromHtml(strBillingDesc01));
            }
        }

        // Billing description 02
        String strBillingDesc02 = FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_DESC_02");
        if (!strBillingDesc02.equals("")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvBillingDesc02.setText(Html.fromHtml(strBillingDesc02, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvBillingDesc02.setText(Html.fromHtml(strBillingDesc02));
            }
        }

        // Billing description 03
        String strBillingDesc03 = FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_DESC_03");
        if (!strBillingDesc03.equals("")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvBillingDesc03.setText(Html.fromHtml(strBillingDesc03, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvBillingDesc03.setText(Html.fromHtml(strBillingDesc03));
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

        String strPackageSubscriptionDesc = FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_PACKAGE_SUB_DESC");
        // A missing remote description uses R.string.billing_desc_04, so this view is always
        // rewritten.
        if (strPackageSubscriptionDesc.equals("")) {
            strPackageSubscriptionDesc = this.getResources().getString(R.string.billing_desc_04);
        }
        // The stored price fills each "####" placeholder. For example, "Only #### a week" with
        // price "$2.99" becomes "Only $2.99 a week". Because of this, the text is refreshed when
        // product details arrive.
        strPackageSubscriptionDesc = strPackageSubscriptionDesc.replace("####", PageMultiDexApplication.getPrefs().getSubscriptionPrice());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvPackageSubDesc.setText(Html.fromHtml(strPackageSubscriptionDesc, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvPackageSubDesc.setText(Html.fromHtml(strPackageSubscriptionDesc));
        }

        // Policy description
        String strBillingPolicyDesc = FirebaseUtils.getInstance().getString("PHOTO_SEARCH_BILLING_POLICY_DESC");
        if (!strBillingPolicyDesc.equals("")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvPolicyDesc.setText(Html.fromHtml(strBillingPolicyDesc, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvPolicyDesc.setText(Html.fromHtml(strBillingPolicyDesc));
            }
        }
    }

    /**
     * Called when the billing client reports purchases.
     */
    public final void handlePurchases(List<Purchase> purchases) {
        // Each purchase is registered before its SKU is checked, and the loop stops at the first
        // primary or secondary SKU. Purchases after that one in the list are not registered on
        // this pass.
        for (Purchase purchase : purchases) {
            // Only the first product of each purchase is considered.
            String sku = purchase.getProducts().get(0);
            String oId = purchase.getPurchaseToken();

            // Record new purchase
            productViewModel.registerSubscription(sku, oId);

            // Other SKUs are still recorded but do not leave this screen.
            if (sku.equals(PageMultiDexApplication.PRIMARY_SKU)
                    || sku.equals(PageMultiDexApplication.SECONDARY_SKU)) {
                // Go to main activity
                openMainActivity();
                break;
            }
        }
    }

    public final void openMainActivity() {
        // No flags and no finish, so this screen remains in the back stack below MainActivity.
        startActivity(new Intent(BillingFirstActivity.this, MainActivity.class));
    }

    public final void startMoveAnimation() {
        // Moves from the parent's left edge (0) by one full parent width (1) along x, with y fixed
        // at 0.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f
        );
        animation.setDuration(2000);  // animation duration
        // With infinite repeats and RESTART, each 2000 ms pass jumps back to the start.
        // onAnimationEnd therefore runs only if the animation is stopped.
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

        // Starting a new animation replaces whichever one ivMove was running, so repeated
        // applyBillingTexts calls do not stack animations.
        ivMove.startAnimation(animation);
    }
}
