package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityConfirmPolicyBinding;

/**
 * The ConfirmPolicyActivity class displays the screen where users confirm the privacy policy and terms of service of the app.
 * This class extends BaseActivity.
 *
 * @class ConfirmPolicyActivity
 *
 * @classdesc
 * - Provides a link to the privacy policy and terms of service.
 * - Toggles the confirmation of the policy.
 * - Enables/disables the start button based on policy confirmation.
 * - Navigates to the main activity when the start button is clicked.
 */
public class ConfirmPolicyActivity extends BaseActivity {
    /**
     * The binding object for accessing the views in the layout.
     */
    private ActivityConfirmPolicyBinding binding;

    /**
     * A flag to track whether the policy has been confirmed.
     */
    private boolean isConfirmPolicy = true;

    /**
     * Lifecycle method called when the activity is created.
     * Sets up the content view and initializes UI components.
     *
     * @param savedInstanceState The saved instance state, if any.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads are switched off through the SDK manager before the layout is set. Nothing in this
        // class switches them back on.
        App.getSdkManager().setAdsEnabled(false);

        // Inflate the layout and set the content view
        binding = ActivityConfirmPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set the clickable text with HTML links
        binding.tvConfirmPolicy.setText(Html.fromHtml("I have read and understood the <font color='#0097D8'><a href='https://publisher.example/policy'>Privacy Policy</a></font> and <font color='#0097D8'><a href='https://publisher.example/term'>Terms of Service</a></font>.", Html.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE);
        // Without this movement method the anchor spans render as links but do not respond to
        // taps.
        binding.tvConfirmPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        // Hide the confirmation layout if policy is already confirmed
        if (App.getSdkManager().isPolicyConfirmed()) {
            binding.confirmPolicyLayout.setVisibility(View.GONE);
        } else {
            binding.confirmPolicyLayout.setVisibility(View.VISIBLE);
        }

        clickBtn();
    }

    /**
     * Sets up click listeners for buttons.
     * Handles the logic for toggling the policy confirmation and navigating to the main activity.
     */
    public void clickBtn() {
        binding.btnConfirmPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The flag starts true, so the first tap unchecks the box and disables Start, and
                // the next tap re-enables it. The state lives only in this field and is not saved.
                // After recreation it is true again, even if the user had unchecked it.
                if (isConfirmPolicy) {
                    binding.btnStart.setEnabled(false);
                    binding.ivConfirmPolicy.setImageResource(R.drawable.ic_unchecked_disable);
                } else {
                    binding.btnStart.setEnabled(true);
                    binding.ivConfirmPolicy.setImageResource(R.drawable.ic_checked);
                }
                isConfirmPolicy = !isConfirmPolicy;
            }
        });

        binding.btnStart.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Start proceeds only while the flag is true. This check does not rely on btnStart
                // being disabled.
                if (isConfirmPolicy) {
                    startMainActivity();
                }
            }
        });
    }

    /**
     * Marks the policy as confirmed and starts the MainActivity.
     */
    private void startMainActivity() {
        // Confirmation is stored before navigating, so onCreate hides the confirmation row on
        // later visits. This activity is not finished, so Back returns to it.
        App.getSdkManager().setPolicyConfirmed(true);
        startActivity(new Intent(this, MainActivity.class));
    }
}
