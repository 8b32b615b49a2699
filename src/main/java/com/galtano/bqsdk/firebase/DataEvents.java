package com.galtano.bqsdk.firebase;

/**
 * Context of the purchase and rewarded-ad events: set where the flow starts (billing screen,
 * premium button, reward prompt) and read where the event is logged.
 */
public class DataEvents {
    public static String LOG_EVENT_PURCHASE_FROM = "";
    public static String LOG_EVENT_PURCHASE_SCREEN = "";
    public static String LOG_EVENT_PURCHASE_BUTTON_ID = "";
    public static String rewardScreen = "";
    public static String rewardType = "";
    public static String rewardButton = "";

    public enum RewardType {
        Impression("impression"),
        Completed("completed"),
        Prompt("prompt");

        private final String label;

        RewardType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
}
