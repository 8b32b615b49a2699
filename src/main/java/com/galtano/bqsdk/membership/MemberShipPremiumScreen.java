/*
 * Holds one premium_screen entry from the IAP remote config: a screen id, an activity name and a
 * style, all strings. getPremiumScreen fills it through setters, and getPremiumScreenData matches
 * on screenId.
 */
package com.galtano.bqsdk.membership;

public class MemberShipPremiumScreen {
    /**
     * The fields are public and also have getters and setters, so both paths read and write the
     * same values.
     */
    public String screenId;
    public String screenActivity;
    public String screenStyle;

    public MemberShipPremiumScreen(String screenId, String screenActivity, String screenStyle) {
        this.screenId = screenId;
        this.screenActivity = screenActivity;
        this.screenStyle = screenStyle;
    }

    public MemberShipPremiumScreen() {
    }

    public String getScreenActivity() {
        return screenActivity;
    }

    public void setScreenActivity(String screenActivity) {
        this.screenActivity = screenActivity;
    }

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public String getScreenStyle() {
        return screenStyle;
    }

    public void setScreenStyle(String screenStyle) {
        this.screenStyle = screenStyle;
    }
}
