/*
 * Builds the settings screen. It inflates a view binding, fills labels with the user ID, current
 * language and app version, and wires each row to an action: another activity, a share chooser, an
 * email, or a dialog. The notification switch is set once from the current permission and then
 * driven by its row's click handler. That handler either reflects an existing grant or requests
 * permission and reacts to the outcome. The version row compares the installed version code with a
 * remote config value to decide whether to offer an update, and permission results reaching the
 * activity are passed on to the notification helper.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;

import app.dialog.UpdateDialog;

import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.feedback.FeedbackActivity;
import com.galtano.bqsdk.manager.AppLanguageManager;
import com.galtano.bqsdk.membership.IAPBtnListener;
import com.galtano.bqsdk.setting.SettingsActivity;
import com.galtano.bqsdk.utils.NotificationPermissionUtils;
import com.galtano.bqsdk.wapper.AppBottomSheetDialogHandler;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.databinding.FragmentSettingBinding;
import com.calbedor.photosearch.searchbyimage2020.ui.BaseActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.billing.BillingStandardActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.game.H5GameActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.language.AppLanguageActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.webview.WebViewActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import utils.DateUtils;

import y0.ButtonClickInfo;
import tracking.PremiumPosition;

public class SettingActivity extends BaseActivity {

    /**
     * Assigned in onCreate before any listener is attached, so every click handler below can rely
     * on it being set.
     */
    FragmentSettingBinding binding;

    /**
     * Shows a long snackbar anchored to the given view, whose Open action sends the user to the
     * system notification settings for this app; used after a permission request is denied.
     */
    private void showNotifSettingsSnackbar(View anchorView) {
        Snackbar.make(
                        anchorView,
                        getString(R.string.enable_notifications_in_settings),
                        Snackbar.LENGTH_LONG
                )
                .setAction(
                        R.string.open,
                        v -> NotificationPermissionUtils.openAppNotificationSettings(SettingActivity.this)
                )
                .show();
    }

    /**
     * From API 28 the long version code is read, and older releases fall back to the int field. A
     * failed package lookup returns Long.MAX_VALUE, so no remote value can be greater and the
     * update dialog is never offered in that case.
     */
    private long getInstalledVersionCode() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return Long.MAX_VALUE;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated and set as content before any binding field below is
        // touched.
        binding = FragmentSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position value and the "premium_settings" tag are handed to
                // handButtonPremium, and both failure callbacks fall back to opening the standard
                // billing screen.
                handButtonPremium(PremiumPosition.PREMIUM_BUTTON.getValue(),
                        new IAPBtnListener() {
                            @Override
                            public void failedBackListener() {
                                startActivity(new Intent(SettingActivity.this, BillingStandardActivity.class));
                            }

                            @Override
                            public void onFailedShowReward() {
                                startActivity(new Intent(SettingActivity.this, BillingStandardActivity.class));
                            }
                        }, "premium_settings");

            }
        });

        binding.btnBackHeader.setOnClickListener(v -> finish());

        binding.rowSdkSetting.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));

        // The privacy and terms rows differ only in the URL and title strings sent to the same web
        // view screen.
        binding.rowPrivacy.setOnClickListener(v -> {
            Intent it = new Intent(this, WebViewActivity.class);
            it.putExtra("extra_url", getString(R.string.link_policy));
            it.putExtra("extra_title", getString(R.string.privacy_policy));
            startActivity(it);
        });

        binding.rowTermsOfUse.setOnClickListener(v -> {
            Intent it = new Intent(this, WebViewActivity.class);
            it.putExtra("extra_url", getString(R.string.link_terms_of_service));
            it.putExtra("extra_title", getString(R.string.term_of_use));
            startActivity(it);
        });

        // The copy button reads its text from this view, so what gets copied is exactly what is
        // displayed.
        binding.tvUserIdValue.setText(BSDKInstance.getInstance().getPrefManager().getUserId());

        binding.rowShareApp.setOnClickListener(v -> {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The store link is built from the running package name appended after "id=", so it
            // always points at this app's own listing.
            intent.putExtra(android.content.Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + getPackageName());

            startActivity(Intent.createChooser(intent, "Share"));
        });
        // Row: Toggle Enable Notifications
        binding.rowEnableNotification.setOnClickListener(v -> {
            // When permission is already held, the switch is simply set on. Otherwise a request is
            // made and its callback decides the final state, and a denial also shows the snackbar
            // leading to system settings.
            if (NotificationPermissionUtils.checkNotificationPermission(this)) {
                binding.btnNotificationState.setText(getString(R.string.on));
                binding.btnNotificationState.setChecked(true);
            } else {
                NotificationPermissionUtils.requestNotificationPermission(this, new NotificationPermissionUtils.OnRequestPermissionResult() {
                    @Override
                    public void onDenied() {
                        binding.btnNotificationState.setText(getString(R.string.off));
                        binding.btnNotificationState.setChecked(false);
                        showNotifSettingsSnackbar(binding.btnNotificationState);
                    }

                    @Override
                    public void onGranted() {
                        binding.btnNotificationState.setText(getString(R.string.on));
                        binding.btnNotificationState.setChecked(true);
                    }
                });
            }
        });


// Switch visual only (không bắt permission khi đang OFF)
        if (NotificationPermissionUtils.Companion.checkNotificationPermission(this)) {
            binding.btnNotificationState.setChecked(true);
        } else {
            binding.btnNotificationState.setText(getString(R.string.off));
            binding.btnNotificationState.setChecked(false);
        }


        binding.rowFeedback.setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)));

        binding.rowPlayGame.setOnClickListener(view -> {
            // The tap is reported through pushEventButton before the game screen starts.
            pushEventButton(ButtonClickInfo.GAME_SETTING);
            startActivity(new Intent(this, H5GameActivity.class));
        });
        binding.rowContact.setOnClickListener(v -> DateUtils.sendEmail(this, getString(R.string.email_feedback), null, null));

        // The language label is read once during onCreate.
        binding.tvCurrentLanguageRight.setText(AppLanguageManager.INSTANCE.getCurrentLanguageDisplayName());
        binding.rowLanguage.setOnClickListener(v -> startActivity(new Intent(this, AppLanguageActivity.class)));
        binding.rowRateUs.setOnClickListener(v -> AppBottomSheetDialogHandler.getInstance().showDialog(getSupportFragmentManager(), this, AppBottomSheetDialogHandler.DialogStage.Rate, true));

        binding.tvAppVersionRight.setText(BSDKInstance.getInstance().getPrefManager().getAppVersion());

        binding.rowAppVersion.setOnClickListener(view -> {

            // The update dialog appears only when the remote VERSION_CODE is greater than the
            // installed version code. For example, with 48 installed, 49 shows it, while 48, lower
            // or unset (0) makes the tap do nothing.
            long currentVersionCode = getInstalledVersionCode();
            long latestVersionCode = FirebaseRemoteConfig.getInstance().getLong("VERSION_CODE");

            if (currentVersionCode < latestVersionCode) {
                UpdateDialog updateDialog = new UpdateDialog(this, new UpdateDialog.UpdateListener() {
                    @Override
                    public void onUpdateNow() {
                        // Both dialog callbacks mark the update dialog as shown in the SDK
                        // manager; only "update now" also opens the store page.
                        App.getSdkManager().setUpdateDialogShown(true);
                        DateUtils.openStorePage(SettingActivity.this);
                    }

                    @Override
                    public void onClose() {
                        App.getSdkManager().setUpdateDialogShown(true);
                    }
                });
                updateDialog.show();
            }
        });

        binding.btnCopyUserIdCard.setOnClickListener(v -> {
            // A null text becomes an empty string, so a clip can always be built.
            final String userId = binding.tvUserIdValue.getText() != null
                    ? binding.tvUserIdValue.getText().toString()
                    : "";

            // Copy to clipboard
            ClipboardManager clipboard =
                    (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // If the clipboard service is unavailable nothing is copied, but the tooltip below
            // still appears.
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("User ID", userId));
            }

            // --- Tooltip (ổn định + tự dismiss) ---
            // 1) Set tooltip text
            TooltipCompat.setTooltipText(v, getString(R.string.copied));

            // 2) Mẹo: gọi performLongClick() "sau main loop" để view tự show tooltip bản thân
            v.post(() -> v.performLongClick());

            // 3) Tự ẩn sau 1.2s
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> TooltipCompat.setTooltipText(v, null), 1200
            );
        });

        binding.rowTestSubscription.setOnClickListener(v -> startActivity(new Intent(this, TestSubscriptionActivity.class)));

        // Both rows are hidden after their listeners are attached, so making a row visible again
        // is enough to restore its action.
        binding.rowSdkSetting.setVisibility(View.GONE);
        binding.rowTestSubscription.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the notification helper so that a request started from the
        // notification row can be completed there.
        NotificationPermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
