/*
 * Builds the settings screen: it shows and flips the app-wide search history flag held by App,
 * deletes stored histories through HomeViewModel, and opens the policy, rating, share and premium
 * flows. onCreate inflates the binding, gets the view model, sets the toggle icon from the current
 * flag, and then wires every handler in clickBtn. Leaving by the system back key and leaving by
 * the on-screen back button both go through the same confirmation dialog, and closeScreen runs
 * only when the user confirms.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProviders;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySettingBinding;

import common.AnalyticsLogger;
import common.AppUtils;
import common.ConfirmDialog;
import common.DeleteHistoryDialog;
import common.RateListener;
import common.RemoteConfigHelper;
import common.ViewModelInjector;

public class SettingActivity extends BaseActivity {
    /**
     * Set in onCreate before clickBtn runs, because every listener in clickBtn reaches its views
     * through it.
     */
    private ActivitySettingBinding binding;
    /**
     * Scoped to this activity through the injector's factory; here it is used only to delete
     * search histories.
     */
    private HomeViewModel mHomeViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mHomeViewModel = ViewModelProviders.of(this, ViewModelInjector.provideViewModelFactory(this)).get(HomeViewModel.class);
        // The icon is set once from the stored flag at creation; after that, the toggle handler
        // changes the icon and the flag together so they stay in step.
        if (App.getInstance().isSearchHistoryEnabled()) {
            binding.ivEnableHistory.setImageResource(R.drawable.ic_toggle_on);
        } else {
            binding.ivEnableHistory.setImageResource(R.drawable.ic_toggle_off);
        }

        clickBtn();
    }

    /**
     * Called once from onCreate after the binding and view model exist; it registers the back
     * callback and every button listener.
     */
    public void clickBtn() {
        // The callback is enabled from the start, so system back is always intercepted; cancelling
        // leaves the screen open, and only onConfirm closes it.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                new ConfirmDialog(SettingActivity.this, getString(R.string.exit_page), getString(R.string.confirm_exit_page), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        closeScreen();
                    }
                }).show();
            }
        };
        getOnBackPressedDispatcher().addCallback(
                callback);

        // The listener fires when the ripple animation finishes, so the same exit confirmation as
        // system back appears after the touch effect.
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                new ConfirmDialog(SettingActivity.this, getString(R.string.exit_page), getString(R.string.confirm_exit_page), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        closeScreen();
                    }
                }).show();
            }
        });

        // Reads the current flag and writes its opposite along with the matching icon; for
        // example, true becomes the off icon and false.
        binding.btnEnableHistory.setOnClickListener(view -> {
            AnalyticsLogger.logEvent("setting_page", "screen", "btn_enable_search_history");
            if (App.getInstance().isSearchHistoryEnabled()) {
                binding.ivEnableHistory.setImageResource(R.drawable.ic_toggle_off);
                App.getInstance().setSearchHistoryEnabled(false);
            } else {
                binding.ivEnableHistory.setImageResource(R.drawable.ic_toggle_on);
                App.getInstance().setSearchHistoryEnabled(true);
            }
        });

        binding.btnDeleteHistory.setOnClickListener(view -> {
            // Deletion, its analytics event and the toast happen only in onDelete, after the user
            // confirms in the dialog; the toast is shown as soon as deleteHistories returns.
            DeleteHistoryDialog deleteDialog = new DeleteHistoryDialog(SettingActivity.this, new DeleteHistoryDialog.OnDeleteListener() {
                @Override
                public void onDelete() {
                    AnalyticsLogger.logEvent("setting_page", "screen", "btn_delete_all_search_histories");
                    mHomeViewModel.deleteHistories();
                    Toast.makeText(SettingActivity.this, getString(R.string.data_successfully_deleted), Toast.LENGTH_LONG).show();
                }
            });
            deleteDialog.show();
        });

        binding.btnPolicy.setOnClickListener(view -> {
            AnalyticsLogger.logEvent("setting_page", "screen", "btn_privacy_policy");
            AppUtils.openUrl(this, getString(R.string.link_policy));
        });

        binding.btnRate.setOnClickListener(view -> {
            AnalyticsLogger.logEvent("setting_page", "screen", "btn_rate");
            // The star value passed to onRated is forwarded to analytics; a dismissal records
            // nothing.
            AppUtils.showRateDialog(this, "setting", new RateListener() {
                @Override
                public void onDismissed() {
                }

                @Override
                public void onRated(int star) {
                    AnalyticsLogger.logRating(star);
                }
            });
        });

        binding.btnShare.setOnClickListener(view -> {
            AnalyticsLogger.logEvent("setting_page", "screen", "btn_share");
            // Sends a plain-text message through a chooser so the user picks which app shares it.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Hey check out this new app: " + "https://play.google.com/store/apps/details?id=com.example.imagesearch";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share"));
        });

        binding.btnPremium.setOnClickListener(view -> {
            // Only the exact remote config value "billing_offer_screen" opens the offer screen;
            // any other value opens the standard billing screen.
            if (RemoteConfigHelper.getString("button_premium_setting").equals("billing_offer_screen")) {
                Intent intent = new Intent(SettingActivity.this, BillingOfferActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(SettingActivity.this, BillingStandardActivity.class);
                startActivity(intent);
            }
        });

    }

}
