package com.calbedor.photosearch.searchbyimage2020;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtano.bqsdk.share.SharePreferenceManager;

/**
 * The app's own settings (App.getSdkManager()), kept in the "app_settings" preferences. Premium is
 * not stored here: it is the SDK's VIP flag, which billing sets.
 */
public class SdkManager {
    private final Context context;
    private final SharedPreferences pref;

    public SdkManager(Context context) {
        this.context = context.getApplicationContext();
        this.pref = this.context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public boolean isPremium() {
        return SharePreferenceManager.getInstance(context).isVipMember();
    }

    public boolean isFirstLaunch() {
        return pref.getBoolean("first_launch", true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        pref.edit().putBoolean("first_launch", firstLaunch).apply();
    }

    public boolean isPolicyConfirmed() {
        return pref.getBoolean("policy_confirmed", false);
    }

    public void setPolicyConfirmed(boolean confirmed) {
        pref.edit().putBoolean("policy_confirmed", confirmed).apply();
    }

    public void setAdsEnabled(boolean enabled) {
        pref.edit().putBoolean("ads_enabled", enabled).apply();
    }

    public void setEnabled(boolean enabled) {
        pref.edit().putBoolean("enabled", enabled).apply();
    }

    public void setSearchPending(boolean pending) {
        pref.edit().putBoolean("search_pending", pending).apply();
    }

    /** Searches are saved to history unless turned off. */
    public boolean isSaveHistoryEnabled() {
        return pref.getBoolean("save_history", true);
    }

    public boolean isSaveHistory() {
        return isSaveHistoryEnabled();
    }

    /** The day of the last start as dd/MM/yyyy; empty before the first start. */
    public String getLastOpenDate() {
        return pref.getString("last_open_date", "");
    }

    public void setLastOpenDate(String date) {
        pref.edit().putString("last_open_date", date).apply();
    }

    public void setDailyCount(int count) {
        pref.edit().putInt("daily_count", count).apply();
    }

    public long getTrialEndTime() {
        return pref.getLong("trial_end_time", 0L);
    }

    public void setTrialEndTime(long time) {
        pref.edit().putLong("trial_end_time", time).apply();
    }

    public long getDiscountEndTime() {
        return pref.getLong("discount_end_time", 0L);
    }

    public void setDiscountEndTime(long time) {
        pref.edit().putLong("discount_end_time", time).apply();
    }

    public void setUpdateDialogShown(boolean shown) {
        pref.edit().putBoolean("update_dialog_shown", shown).apply();
    }

    /** The wallpaper tutorial shows until the user ticks "don't show again". */
    public boolean isShowTutorial() {
        return pref.getBoolean("show_tutorial", true);
    }

    public void setShowTutorial(boolean show) {
        pref.edit().putBoolean("show_tutorial", show).apply();
    }
}
