package x;

import com.galtano.bqsdk.firebase.FirebaseUtils;

/**
 * The old screens' analytics logger: screen views, button clicks, purchases and app-open ad events,
 * written through the SDK's FirebaseUtils (its event log).
 */
public class AnalyticsLogger {

    /** Screen view. */
    public static void logScreenView(String screen, String screenClass) {
        FirebaseUtils.getInstance().logEventScreenView(screen, screenClass);
    }

    /** A button on a screen. */
    public static void logButtonClick(String screen, String screenClass, String button) {
        FirebaseUtils.getInstance().logEventSelectButton(screen, screenClass, button);
    }

    /** A button on a subscription page, with where the page was opened from. */
    public static void logSubscriptionButton(String page, String button, String source) {
        FirebaseUtils.getInstance().logEventPurchase(page, button, source);
    }

    /** A plain event. */
    public static void logEvent(String event) {
        FirebaseUtils.getInstance().logEvent(event);
    }

    /** The outcome ("success", "cancel", "error") of a purchase started from a billing screen. */
    public static void logPurchaseResult(String orderId, String sku, String buttonId, String screenTitle, String type, String result) {
        FirebaseUtils.getInstance().logEvent("purchase_" + result + " order_id=" + orderId + ", sku=" + sku
                + ", button_id=" + buttonId + ", screen=" + screenTitle + ", type=" + type);
    }

    /** Result of an ad load ("success" or "error" with its message). */
    public static void logAdLoadResult(String adUnitId, String format, String status, String message) {
        FirebaseUtils.getInstance().logAdLoads(adUnitId, format, status, message, null, null);
    }

    /** An ad request. */
    public static void logAdRequest(String adUnitId, String format) {
        FirebaseUtils.getInstance().logAdLoads(adUnitId, format, "request", null, null, null);
    }

    /** An ad impression. */
    public static void logAdImpression(String adUnitId, String format) {
        FirebaseUtils.getInstance().logAdLoads(adUnitId, format, "impression", null, null, null);
    }

    /** Ad revenue in the currency's units. */
    public static void logAdRevenue(int adNetwork, int precision, String format, double value, String currency) {
        FirebaseUtils.getInstance().logEvent("ad_revenue format=" + format + ", value=" + value + ", currency=" + currency
                + ", network=" + adNetwork + ", precision=" + precision);
    }

    /** Paid event of an ad: value in micros, currency, precision, ad unit and response id. */
    public static void logPaidEvent(String valueMicros, String currency, String precision, String adUnitId, String responseId) {
        FirebaseUtils.getInstance().logEvent("paid_event value_micros=" + valueMicros + ", currency=" + currency
                + ", precision=" + precision + ", ad_unit_id=" + adUnitId + ", response_id=" + responseId);
    }
}
