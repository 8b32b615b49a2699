package com.calbedor.photosearch.searchbyimage2020;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.calbedor.photosearch.searchbyimage2020.help.AppOpenManager;
import com.calbedor.photosearch.searchbyimage2020.inapp.billing.BillingInAppClientLifecycle;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.share.SharePreferenceManager;

/**
 * The older name of the app's Application: the old screens cast getApplication() to it and read
 * its statics. App extends it, so there is still one Application. VIP is the SDK's flag (the same
 * one App.isVip() reads); the old screens' prices, discount window and counters live in the
 * "page_prefs" preferences.
 */
public class PageMultiDexApplication extends Application {

    // Purchase logging of the old billing screens, set before a billing flow starts.
    public static boolean LOG_EVENT_CLICK_BUY = false;
    public static String LOG_EVENT_PURCHASE_FROM = "";
    public static String LOG_EVENT_PURCHASE_TYPE = "";
    public static String LOG_EVENT_PURCHASE_SCREEN_TITLE = "";
    public static String LOG_EVENT_PURCHASE_BUTTON_ID = "";
    public static String CURRENT_SKU = "";

    // App-open ad of the old AppOpenManager and its daily show limit.
    public static String BIG_OPEN_ADS_ID = "";
    public static int BIG_OPEN_ADS_LIMIT = 0;

    // Product ids of the old billing screens.
    public static String PRIMARY_SKU = "premium_weekly_trial";
    public static String SECONDARY_SKU = "premium_weekly";
    public static String TRIAL_SKU = "premium_weekly_trial";
    public static String SUBSCRIPTION_SKU = "premium_weekly";
    public static String FREE_TRIAL_SKU = "premium_yearly_trial";
    public static String WEEKLY_SKU = "premium_weekly";
    public static String MONTHLY_SKU = "premium_monthly";
    public static String FREE_TRIAL_NOTIFICATION_SKU = "premium_yearly_trial";
    public static String MONTHLY_NOTIFICATION_SKU = "premium_monthly";
    public static String YEARLY_SALE_OFF_NOTIFICATION_SKU = "premium_yearly";
    // The old billing client consumes its lifetime products: ids of their own, none of them the
    // SDK's non-consumable VIP product "premium_lifetime".
    public static String LIFETIME_SKU = "premium_lifetime_page";
    public static String LIFETIME_SALE_OFF_SKU = "premium_lifetime_sale_off";
    public static String LIFETIME_NOTIFICATION_SKU = "premium_lifetime_notification";
    public static String BIG_LIFETIME_OFFER_SKU = "premium_lifetime_offer";

    private static PageMultiDexApplication globalContext;
    private static PrefManager prefManager;
    private static boolean openAds = true;
    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        globalContext = this;
        prefManager = new PrefManager(this);
    }

    public static Context getGlobalContext() {
        return globalContext;
    }

    public BillingInAppClientLifecycle getBillingClientLifecycle() {
        return BillingInAppClientLifecycle.getInstance(this);
    }

    public static boolean isVipMember() {
        return SharePreferenceManager.getInstance(globalContext).isVipMember();
    }

    public static void setVipMember(boolean vipMember) {
        SharePreferenceManager.getInstance(globalContext).setVipMember(vipMember);
    }

    public static boolean isPremium() {
        return isVipMember();
    }

    /** Remote switch "billing_enabled": billing is on unless it says "false". */
    public static boolean isBillingEnabled() {
        return !"false".equals(FirebaseUtils.getInstance().getString("billing_enabled"));
    }

    public static boolean isOpenAds() {
        return openAds;
    }

    public static void setOpenAds(boolean enabled) {
        openAds = enabled;
    }

    /** Counts the billing flows started from the old screens. */
    public static void setNumberOfAttempts() {
        getPrefManager().put("number_of_attempts", getPrefManager().pref.getInt("number_of_attempts", 0) + 1);
    }

    private static AppOpenManager getAppOpenManager() {
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager(globalContext);
        }
        return appOpenManager;
    }

    public static boolean isAdAvailable() {
        return getAppOpenManager().isAdAvailable();
    }

    public static void showAdIfAvailable(AppOpenManager.AdCompleteListener listener) {
        getAppOpenManager().showAdIfAvailable(listener);
    }

    /** Remote "splash_subscription_case": which start flow the guideline follows (11, 13, 14, ...). */
    public static int getSplashSubscriptionCase() {
        try {
            return Integer.parseInt(FirebaseUtils.getInstance().getString("splash_subscription_case").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Remote "splash_subscription_page": "subscription_notification" or the splash list page. */
    public static String getSplashSubscriptionPage() {
        return FirebaseUtils.getInstance().getString("splash_subscription_page");
    }

    /** Remote "splash_subscription_style": which notification subscription screen to show. */
    public static String getSplashSubscriptionStyle() {
        return FirebaseUtils.getInstance().getString("splash_subscription_style");
    }

    public static PrefManager getPrefManager() {
        if (prefManager == null) {
            prefManager = new PrefManager(globalContext);
        }
        return prefManager;
    }

    public static PrefManager getPrefs() {
        return getPrefManager();
    }

    public static PrefManager getAppSettings() {
        return getPrefManager();
    }

    /**
     * The old screens' settings. Short names are the ones the callers use; where a short name and a
     * full name are used for the same value on twin screens, both read the same key.
     */
    public static class PrefManager {
        final SharedPreferences pref;

        PrefManager(Context context) {
            pref = context.getSharedPreferences("page_prefs", Context.MODE_PRIVATE);
        }

        void put(String key, int value) {
            pref.edit().putInt(key, value).apply();
        }

        private String text(String key) {
            return pref.getString(key, "");
        }

        private void text(String key, String value) {
            pref.edit().putString(key, value).apply();
        }

        private void flag(String key, boolean value) {
            pref.edit().putBoolean(key, value).apply();
        }

        public boolean isPurchased() {
            return pref.getBoolean("purchased", false);
        }

        /** Set after a purchase that the billing client reported as paid. */
        public void U(boolean purchased) {
            flag("purchased", purchased);
        }

        public String getSubscriptionPrice() {
            return text("subscription_price");
        }

        /** Guideline already passed: its Start goes straight to the main screen. */
        public boolean isGuidelinePassed() {
            return pref.getBoolean("guideline_passed", false);
        }

        public void setGuidelinePassed(boolean passed) {
            flag("guideline_passed", passed);
        }

        public long getDiscountEndTime() {
            return pref.getLong("discount_end_time", 0L);
        }

        public void setDiscountEndTime(long time) {
            pref.edit().putLong("discount_end_time", time).apply();
        }

        public long J() {
            return getDiscountEndTime();
        }

        public void O0(long time) {
            setDiscountEndTime(time);
        }

        public boolean isSubscriptionDismissed() {
            return pref.getBoolean("subscription_dismissed", false);
        }

        public boolean Q() {
            return isSubscriptionDismissed();
        }

        public void setSubscriptionPageOpen(boolean open) {
            flag("subscription_page_open", open);
        }

        public void t0(boolean open) {
            setSubscriptionPageOpen(open);
        }

        public String getPrice() {
            return text("free_trial_price");
        }

        public String getSalePrice() {
            return text("sale_price");
        }

        public String getOriginalPrice() {
            return text("original_price");
        }

        // Prices of the subscription products, as the billing client reads them.
        public void setSubscriptionPrice(String price) {
            text("subscription_price", price);
        }

        public void setFreeTrialPrice(String price) {
            text("free_trial_price", price);
        }

        public void setSalePrice(String price) {
            text("sale_price", price);
        }

        public void setOriginalPrice(String price) {
            text("original_price", price);
        }

        public void setMonthlyPrice(String price) {
            text("monthly_price", price);
        }

        public void setYearlyPrice(String price) {
            text("yearly_price", price);
        }

        public void setWeeklyPrice(String price) {
            text("weekly_price", price);
        }

        /** Monthly price (notification and splash list screens). */
        public String getMonthlyPrice() {
            return text("monthly_price");
        }

        /** Free-trial yearly price (splash list screen). */
        public String getYearlyPrice() {
            return text("yearly_price");
        }

        /** Weekly price (splash list screen). */
        public String getWeeklyPrice() {
            return text("weekly_price");
        }

        // Prices of the lifetime products, as the billing client reads them.
        public void setLifetimePrice(String price) {
            text("lifetime_price", price);
        }

        public void setLifetimeSaleOffPrice(String price) {
            text("lifetime_sale_off_price", price);
        }

        public void setLifetimeNotificationPrice(String price) {
            text("lifetime_notification_price", price);
        }

        public void setBigLifetimeOfferPrice(String price) {
            text("big_lifetime_offer_price", price);
        }

        /** Order id of the last purchase the billing client processed. */
        public void setOrderId(String orderId) {
            text("order_id", orderId);
        }

        /** App-open ads shown so far (AppOpenManager stops at BIG_OPEN_ADS_LIMIT). */
        public int getOpenAdsCount() {
            return pref.getInt("open_ads_count", 0);
        }

        public void setOpenAdsCount(int count) {
            put("open_ads_count", count);
        }
    }
}
