/*
 * Provides a debug settings screen that reads five boolean test flags from the shared preferences
 * store. It shows them on switches and check boxes and writes each change back under the same key
 * through saveTestMode. It also lets a tester pick the night mode, which DarkModeManager both
 * applies and saves. The remaining buttons force VIP expiry, set or clear timed sales for three
 * fixed sale ids, submit an app info record to the network layer, and open the native ads test
 * screen. Lasting state lives in SharePreferenceManager, and the activity holds only the binding
 * and the preferences handle set up in onCreate.
 */
package com.galtano.bqsdk.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.galtano.bqsdk.BSDKInitialize;
import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.databinding.BgsdkActivitySettingsBinding;
import com.galtano.bqsdk.logger.BQLogger;
import com.galtano.bqsdk.network.NetworkDataSetting;
import com.galtano.bqsdk.network.response.AppInfoAtrr;
import com.galtano.bqsdk.share.SharePreferenceManager;
import com.galtano.bqsdk.utils.DarkModeManager;

public class SettingsActivity extends AppCompatActivity {
    private BgsdkActivitySettingsBinding binding;
    private SharedPreferences sharedPreferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The binding must be inflated and set as content before any binding field below is read.
        binding = BgsdkActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // sharedPreferences is assigned before any listener is attached, because saveTestMode
        // reads it from inside those listeners.
        sharedPreferences = SharePreferenceManager.getInstance(this).getPref();

        boolean testAlwaysIntern = sharedPreferences.getBoolean("test_always_intern", false);
        boolean testAlwaysVip = sharedPreferences.getBoolean("test_always_vip", false);
        boolean testAlwaysUnVip = sharedPreferences.getBoolean("test_always_unvip", false);
        boolean testCheckVipSubs = sharedPreferences.getBoolean("test_check_vip_subs", false);
        boolean testCheckVipIap = sharedPreferences.getBoolean("test_check_vip_iap", false);

        // Initial states are set before the listeners are attached, so restoring them does not
        // call saveTestMode and rewrite the same values.
        binding.switchTestAlwaysIntern.setChecked(testAlwaysIntern);
        binding.switchTestAlwaysVip.setChecked(testAlwaysVip);
        binding.switchTestAlwaysUnVip.setChecked(testAlwaysUnVip);
        binding.checkVipIap.setChecked(testCheckVipIap);
        binding.checkVipSubs.setChecked(testCheckVipSubs);

        // Each listener writes under the same key that was read above, so the checked state comes
        // back when the screen is reopened.
        binding.checkVipIap.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveTestMode("test_check_vip_iap", isChecked);
        });

        binding.checkVipSubs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveTestMode("test_check_vip_subs", isChecked);
        });


        binding.btnNativeAdsTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, AdsNativeTestActivity.class);
                startActivity(intent);
            }
        });

        binding.switchTestAlwaysIntern.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveTestMode("test_always_intern", isChecked);
            }
        });
        binding.switchTestAlwaysUnVip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveTestMode("test_always_unvip", isChecked);
            }
        });
        // Builds an app info record from the stored app version, advertising id, country code and
        // user id. The install referral is the fixed text "referrerUrl", and the device model,
        // resolution and both token fields are empty strings. The record is then handed to
        // submitAppInfo.
        binding.btnFirstOpen.setOnClickListener(view -> {

            AppInfoAtrr appInfoAtrr = new AppInfoAtrr();
            appInfoAtrr.setAppVersion(BSDKInstance.getInstance().getPrefManager().getAppVersion());
            appInfoAtrr.setInstallReferral("referrerUrl");
            appInfoAtrr.setAdvertisingId(BSDKInstance.getInstance().getPrefManager().getGoogleAdsId());
            appInfoAtrr.setCountry(BSDKInstance.getInstance().getPrefManager().getAppSettingCountryCode());
            appInfoAtrr.setUserId(BSDKInstance.getInstance().getPrefManager().getUserId());
            // The package name comes from the static context held by BSDKInitialize, not from this
            // activity.
            appInfoAtrr.setPackageName(BSDKInitialize.context.getPackageName());
            appInfoAtrr.setDeviceModel("");
            appInfoAtrr.setScreenResolution("");
            appInfoAtrr.setFirebaseMsgToken("");
            appInfoAtrr.setFirebaseRefreshToken("");

            NetworkDataSetting.getInstance(this).submitAppInfo(appInfoAtrr);
        });
        binding.switchTestAlwaysVip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveTestMode("test_always_vip", isChecked);
            }
        });
        // The log text is read once, at creation, and is not refreshed while the screen stays
        // open.
        binding.logBug.setText(BQLogger.getLog());

        // Cập nhật RadioButton dựa trên cài đặt hiện tại
        int currentMode = DarkModeManager.loadDarkModePreference(this);
        // This runs before the radio group listener is attached, so checking the saved mode here
        // does not apply and save it again.
        updateRadioButtons(currentMode);

        // Thiết lập sự kiện cho nút đặt VIP hết hạn
        binding.btnForceExpireVip.setOnClickListener(v -> {
            SharePreferenceManager.getInstance(this).setVipExpired();
            Toast.makeText(this, "VIP set to expired!", Toast.LENGTH_SHORT).show();
        });

        // Thiết lập sự kiện cho RadioGroup
        binding.darkModeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked button id to a night mode. Any other id, such as -1 when the group
            // is cleared, falls back to following the system.
            int newMode;
            if (checkedId == binding.darkModeYesRadioButton.getId()) {
                newMode = AppCompatDelegate.MODE_NIGHT_YES;
            } else if (checkedId == binding.darkModeNoRadioButton.getId()) {
                newMode = AppCompatDelegate.MODE_NIGHT_NO;
            } else if (checkedId == binding.darkModeSystemRadioButton.getId()) {
                newMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            } else if (checkedId == binding.darkModeBatterySaverRadioButton.getId()) {
                newMode = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
            } else {
                newMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            }
            // The two-argument form also saves the mode, so updateRadioButtons restores it on the
            // next visit. Applying a new default night mode can recreate running activities.
            DarkModeManager.setDarkMode(this, newMode);
        });

        setupSalesTesting();

    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later, so a read right
     * after this sees the new value.
     */
    private void saveTestMode(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Checks the radio button matching the stored mode. Any value outside the four cases leaves
     * every button as it is.
     */
    private void updateRadioButtons(int currentMode) {
        switch (currentMode) {
            case AppCompatDelegate.MODE_NIGHT_YES:
                binding.darkModeYesRadioButton.setChecked(true);
                break;
            case AppCompatDelegate.MODE_NIGHT_NO:
                binding.darkModeNoRadioButton.setChecked(true);
                break;
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
                binding.darkModeSystemRadioButton.setChecked(true);
                break;
            case AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY:
                binding.darkModeBatterySaverRadioButton.setChecked(true);
                break;
        }
    }

    /**
     * Both sale buttons share defaultSalesIds, so clearing removes exactly the ids that can be set
     * from this screen.
     */
    private void setupSalesTesting() {
        final String[] defaultSalesIds = {
                "only_for_you", "special_offer", "holiday"
        };

        binding.btnSalesTest.setOnClickListener(v -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Chọn Sale ID để kích hoạt");

            // which is the position of the tapped item, so it indexes defaultSalesIds directly.
            dialog.setItems(defaultSalesIds, (dialogInterface, which) -> {
                String selectedSaleId = defaultSalesIds[which];

                // The second dialog captures selectedSaleId from the first and asks only for the
                // duration.
                new AlertDialog.Builder(this)
                        .setTitle("Chọn thời hạn sale")
                        .setItems(new String[]{"1 Day", "3 Days", "7 Days"}, (dialogInterface1, daysIndex) -> {
                            int days;
                            // Maps the list index to days: 0 gives 1, 1 gives 3, and anything else
                            // gives 7. For example, tapping "3 Days" gives index 1 and days 3.
                            switch (daysIndex) {
                                case 0:
                                    days = 1;
                                    break;
                                case 1:
                                    days = 3;
                                    break;
                                default:
                                    days = 7;
                                    break;
                            }

                            // Ghi sale ID và thời gian expire vào SharedPreferences
                            SharePreferenceManager.getInstance(this).setSaleExpireForDays(selectedSaleId, days);

                            Toast.makeText(this, "Đã set sale: " + selectedSaleId + " (" + days + " ngày)", Toast.LENGTH_SHORT).show();


                        })
                        .show();
            });

            dialog.show();
        });

        // Chức năng clear tất cả sale
        binding.btnClearSales.setOnClickListener(v -> {
            // Clears the three listed ids one by one; sale ids outside this array are left
            // untouched.
            for (String saleId : defaultSalesIds) {
                SharePreferenceManager.getInstance(this).clearSale(saleId);
            }
            Toast.makeText(this, "Đã clear tất cả sale", Toast.LENGTH_SHORT).show();
        });
    }
}
