/*
 * Reads Remote Config values and formats analytics events as text lines. Each public log method
 * fixes an event name and an ordered list of key/value pairs and passes them to the private
 * varargs logEvent. That method joins them as "event key=value, key=value". A single instance is
 * created lazily by getInstance and reused afterwards.
 */
package com.galtano.bqsdk.firebase;

import android.app.Application;

import com.galtano.bqsdk.logger.BQLogger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Remote Config reads and the SDK's analytics events. No analytics library is bundled, so each
 * event is written with its parameters to the SDK log (BQLogger), where the debug screen shows it.
 */
public class FirebaseUtils {
    private static final String TAG = "FirebaseUtils";
    private static FirebaseUtils instance;
    private Application application;

    /**
     * Returns the same object on every call after the first one has created it.
     */
    public static FirebaseUtils getInstance() {
        if (instance == null) {
            instance = new FirebaseUtils();
        }
        return instance;
    }

    public void setContextFa(Application application) {
        this.application = application;
    }

    public String getString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    public void logEvent(String event) {
        BQLogger.logDebug(TAG, event);
    }

    /**
     * Reads the arguments as name/value pairs, with the name at an even index and the value right
     * after it. The loop stops when fewer than two remain, so an odd trailing name is dropped. For
     * example, ("screen_view", "screen_name", "Home", "screen_class", "Main") gives "screen_view
     * screen_name=Home, screen_class=Main", and a null value prints as null.
     */
    private void logEvent(String event, String... params) {
        StringBuilder text = new StringBuilder(event);
        for (int i = 0; i + 1 < params.length; i += 2) {
            text.append(i == 0 ? " " : ", ").append(params[i]).append('=').append(params[i + 1]);
        }
        BQLogger.logDebug(TAG, text.toString());
    }

    public void logEventScreenView(String screenName, String screenClass) {
        logEvent("screen_view", "screen_name", screenName, "screen_class", screenClass);
    }

    public void logEventSelectButton(String screenName, String screenClass, String buttonName) {
        logEvent("select_button", "screen_name", screenName, "screen_class", screenClass, "button_name", buttonName);
    }

    public void logEventPurchase(String screen, String buttonId, String from) {
        logEvent("purchase_click", "screen", screen, "button_id", buttonId, "from", from);
    }

    /**
     * The token argument is logged under order_id, and purchaseToken under purchase_token.
     */
    public void logPurchase(String productType, String token, String productId, String purchaseToken, String screenId) {
        logEvent("purchase", "product_type", productType, "order_id", token, "product_id", productId,
                "purchase_token", purchaseToken, "screen", screenId);
    }

    public void logAdLoads(String adUnitId, String format, String status, String message, String code, String screen) {
        logEvent("ad_loads", "ad_unit_id", adUnitId, "format", format, "status", status, "message", message,
                "code", code, "screen", screen);
    }

    /**
     * valueMicros is logged as its decimal text, and adapterClass appears under the key
     * ad_network.
     */
    public void logAdRevenueAdmobMediation(String adType, long valueMicros, String adUnitId, String adapterClass,
                                           String screen, String abName, String abVariant) {
        logEvent("ad_revenue", "ad_type", adType, "value_micros", String.valueOf(valueMicros), "ad_unit_id", adUnitId,
                "ad_network", adapterClass, "screen", screen, "ab_test_name", abName, "ab_test_variant", abVariant);
    }

    public void logEventRewardedAds(String screen, String type, String button, String label) {
        logEvent("rewarded_ads", "screen", screen, "type", type, "button", button, "label", label);
    }

    /**
     * Each timing is written as its decimal value, in whatever unit the caller measured.
     */
    public void timeLoads(long remoteConfigTime, long storeInitTime, long internAdsTime, long appOpenAdsTime, long attrErrorTime) {
        logEvent("time_loads", "remote_config", String.valueOf(remoteConfigTime), "store_init", String.valueOf(storeInitTime),
                "intern_ads", String.valueOf(internAdsTime), "app_open_ads", String.valueOf(appOpenAdsTime),
                "attr_error", String.valueOf(attrErrorTime));
    }
}
