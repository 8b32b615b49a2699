package com.galtano.bqsdk.share;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.galtano.bqsdk.membership.MemberShipStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * The SDK's stored values ("bq_sdk" preferences). One editor is shared: every setter applies it,
 * which also writes anything a caller put through getEditor().
 * VIP is the value billing stores with setVipMember; nothing else here sets it to true.
 */
public class SharePreferenceManager {
    private static final String PREF_NAME = "bq_sdk";
    private static final long MINUTE = 60 * 1000L;
    private static final long DAY = 24 * 60 * MINUTE;
    public static SharePreferenceManager instance;
    private final SharedPreferences pref;
    private final SharedPreferences.Editor editor;

    private SharePreferenceManager(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public static synchronized SharePreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new SharePreferenceManager(context);
        }
        return instance;
    }

    public SharedPreferences getPref() {
        return pref;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    private void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    private void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public boolean isVipMember() {
        return pref.getBoolean("is_vip_member", false);
    }

    public void setVipMember(boolean vipMember) {
        putBoolean("is_vip_member", vipMember);
    }

    /** Debug settings: ends VIP and any rewarded unlock now (billing sets VIP again for an active purchase). */
    public void setVipExpired() {
        editor.putLong("vip_reward_expire", 0);
        putBoolean("is_vip_member", false);
    }

    /** Records a rewarded unlock of 30 minutes (after two rewarded videos); it does not change isVipMember. */
    public void grantVip30m() {
        editor.putLong("vip_reward_expire", System.currentTimeMillis() + 30 * MINUTE).apply();
    }

    /** Records a rewarded unlock of 24 hours (after three rewarded videos); it does not change isVipMember. */
    public void grantVip24h() {
        editor.putLong("vip_reward_expire", System.currentTimeMillis() + DAY).apply();
    }

    public int getCountRewardOpen() {
        return pref.getInt("count_reward_open", 0);
    }

    /** Debug settings switch "test_check_vip_subs": when on, subscriptions are left out of the VIP check. */
    public boolean getUnCheckSub() {
        return pref.getBoolean("test_check_vip_subs", false);
    }

    /** Debug settings switch "test_check_vip_iap": when on, in-app purchases are left out of the VIP check. */
    public boolean getUnCheckIAP() {
        return pref.getBoolean("test_check_vip_iap", false);
    }

    /** True until the host app marks the first run done. */
    public boolean isFirstRunApp() {
        return pref.getBoolean("is_first_run_app", true);
    }

    public void setFirstRunApp(boolean firstRunApp) {
        putBoolean("is_first_run_app", firstRunApp);
    }

    public int getShowDialogRate() {
        return pref.getInt("show_dialog_rate", 0);
    }

    public void setShowDialogRate(int count) {
        putInt("show_dialog_rate", count);
    }

    public boolean getIsShowNotificationButton() {
        return pref.getBoolean("is_show_notification_button", false);
    }

    public void setIsShowNotificationButton(boolean show) {
        putBoolean("is_show_notification_button", show);
    }

    public int getDarkMode() {
        return pref.getInt("dark_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public void setDarkMode(int mode) {
        putInt("dark_mode", mode);
    }

    public String getUserId() {
        return pref.getString("user_id", "");
    }

    public void setUserId(String userId) {
        putString("user_id", userId);
    }

    public String getAppVersion() {
        return pref.getString("app_version", "");
    }

    public void setAppVersion(String appVersion) {
        putString("app_version", appVersion);
    }

    public String getAppPackage() {
        return pref.getString("app_package", "");
    }

    public void setAppPackage(String appPackage) {
        putString("app_package", appPackage);
    }

    /** Firebase Messaging token. */
    public String getFirebaseId() {
        return pref.getString("firebase_id", "");
    }

    public void setFirebaseId(String firebaseId) {
        putString("firebase_id", firebaseId);
    }

    /** Firebase installation id. */
    public String getFid() {
        return pref.getString("fid", "");
    }

    public void setFid(String fid) {
        putString("fid", fid);
    }

    public String getGoogleAdsId() {
        return pref.getString("google_ads_id", "");
    }

    public void setGoogleAdsId(String googleAdsId) {
        putString("google_ads_id", googleAdsId);
    }

    public void setIsLimitedAdsTracking(boolean limited) {
        putBoolean("is_limited_ads_tracking", limited);
    }

    public String getAppReferalUrl() {
        return pref.getString("app_referal_url", "");
    }

    public void setAppReferalUrl(String url) {
        putString("app_referal_url", url);
    }

    /** The device's country, e.g. "US". */
    public String getAppSettingCountryCode() {
        return Locale.getDefault().getCountry();
    }

    /** "width x height" in pixels, e.g. "1080 x 2400". */
    public String getScreenRes() {
        return pref.getString("screen_res", "");
    }

    public void setScreenRes(String screenRes) {
        putString("screen_res", screenRes);
    }

    public int getFullNativeShow() {
        return pref.getInt("full_native_show", 0);
    }

    public void setFullNativeShow(int count) {
        putInt("full_native_show", count);
    }

    public int getCountShowOpenAds() {
        return pref.getInt("count_show_open_ads", 0);
    }

    public void setCountShowOpenAds(int count) {
        putInt("count_show_open_ads", count);
    }

    /** Purchase tokens already reported to the server (token -> "true"). */
    public HashMap<String, String> getIapBuyerConfig() {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(pref.getString("iap_buyer_config", "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }

    public void setIapBuyerConfig(HashMap<String, String> map) {
        putString("iap_buyer_config", new JSONObject(map).toString());
    }

    // Free and rewarded uses per feature (pos) live in the store map "bq_iap_config".
    private MemberShipStore getStore(HashMap<String, MemberShipStore> stores, String pos) {
        MemberShipStore store = stores.get(pos);
        if (store == null) {
            store = new MemberShipStore(0, 0);
            stores.put(pos, store);
        }
        return store;
    }

    private HashMap<String, MemberShipStore> getStores() {
        return MemberShipStore.convertJsonStringToHash(pref.getString("bq_iap_config", "{}"));
    }

    public long getFreeNumberUseCount(String pos) {
        return getStore(getStores(), pos).freeNumberUse;
    }

    /** Counts one more free use of the feature. */
    public void setFreeNumberUseCount(String pos) {
        HashMap<String, MemberShipStore> stores = getStores();
        getStore(stores, pos).freeNumberUse++;
        putString("bq_iap_config", MemberShipStore.convertHashToJsonString(stores));
    }

    public long getFreeRewardNumberCount(String pos) {
        return getStore(getStores(), pos).freeRewardNumber;
    }

    /** Counts one more rewarded use of the feature. */
    public void setFreeRewardNumberCount(String pos) {
        HashMap<String, MemberShipStore> stores = getStores();
        getStore(stores, pos).freeRewardNumber++;
        putString("bq_iap_config", MemberShipStore.convertHashToJsonString(stores));
    }

    /** Debug settings: a sale offer that ends the given number of days from now. */
    public void setSaleExpireForDays(String saleId, int days) {
        editor.putLong("sale_expire_" + saleId, System.currentTimeMillis() + days * DAY).apply();
    }

    public void clearSale(String saleId) {
        editor.remove("sale_expire_" + saleId).apply();
    }
}
