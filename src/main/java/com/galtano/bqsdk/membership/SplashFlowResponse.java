/*
 * Plain data holder for the splash settings, with one field per config value and a plain getter or
 * setter for it; no setter checks a range or links one field to another. Every field starts at its
 * Java default, so until its setter runs a flag reads false, a number 0 and a string null.
 */
package com.galtano.bqsdk.membership;

/**
 * The splash config (SPLASH_CONFIG): which ads the splash shows, how long it waits (splashTimeMax, ms),
 * the first-run steps (language, onboarding, billing before or after onboarding), app-open and
 * full-screen native limits.
 */
public class SplashFlowResponse {
    /**
     * Free text naming the billing screen; no set of allowed values is enforced here.
     */
    private String billingScreen;
    /**
     * showAdsBeforeConfirmScreen, showAppOpenAd, fullNativeAdsFrequencyTime and checkUpdate have
     * setters only; within this class toString is their one reader.
     */
    private boolean showAdsBeforeConfirmScreen;
    private boolean showAppOpenAd;
    /**
     * showAd and showSub are separate flags; setting one does not change the other.
     */
    private boolean showAd;
    private boolean showSub;
    private String adType;
    /**
     * The before-onboarding and after-onboarding flags are independent: both may be true or both
     * false, and nothing here prevents either case.
     */
    private boolean showSubscriptionBeforeOnboarding;
    private boolean showSubscriptionAfterOnboarding;
    /**
     * Milliseconds, held in an int, so the largest value is 2147483647 ms, about 24.8 days; 0 when
     * unset.
     */
    private int splashTimeMax;
    private String openAdsUnitId;
    /**
     * The app-open ad has two separate limits, a frequency time and a per-session limit, both
     * plain ints with no unit applied here.
     */
    private int openAdsFrequencyTime;
    private int openAdsLimitBySession;
    private String fullNativeAdsId;
    /**
     * The full-screen native ad likewise has a per-day limit and a frequency time, kept as plain
     * ints.
     */
    private int fullNativeAdsLimitByDay;
    private int fullNativeAdsFrequencyTime;
    /**
     * The interstitial and rewarded unit ids are stored as given; null or empty strings pass
     * through unchanged.
     */
    private String internAdsUnitID;
    private String rewardAdsUnitId;
    /**
     * An int here, while MemberShipInternAdsResponse keeps its timeShow as a long, so a value
     * copied from that field into this one must fit in an int.
     */
    private int internTimeFre;
    /**
     * An int selector; this class gives its values no meaning and accepts any number.
     */
    private int fullNativeCase;
    private boolean checkUpdate;
    /**
     * showOnboarding and showLanguage are independent of the subscription flags above.
     */
    private boolean showOnboarding;
    private boolean showLanguage;

    /**
     * No-argument constructor, so an instance can be built empty and then filled field by field
     * through the setters.
     */
    public SplashFlowResponse() {
    }

    public String getBillingScreen() {
        return billingScreen;
    }

    public void setBillingScreen(String billingScreen) {
        this.billingScreen = billingScreen;
    }

    public void setShowAdsBeforeConfirmScreen(boolean showAdsBeforeConfirmScreen) {
        this.showAdsBeforeConfirmScreen = showAdsBeforeConfirmScreen;
    }

    public void setShowAppOpenAd(boolean showAppOpenAd) {
        this.showAppOpenAd = showAppOpenAd;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public boolean isShowSub() {
        return showSub;
    }

    public void setShowSub(boolean showSub) {
        this.showSub = showSub;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public boolean isShowSubscriptionBeforeOnboarding() {
        return showSubscriptionBeforeOnboarding;
    }

    public void setShowSubscriptionBeforeOnboarding(boolean showSubscriptionBeforeOnboarding) {
        this.showSubscriptionBeforeOnboarding = showSubscriptionBeforeOnboarding;
    }

    public boolean isShowSubscriptionAfterOnboarding() {
        return showSubscriptionAfterOnboarding;
    }

    public void setShowSubscriptionAfterOnboarding(boolean showSubscriptionAfterOnboarding) {
        this.showSubscriptionAfterOnboarding = showSubscriptionAfterOnboarding;
    }

    public int getSplashTimeMax() {
        return splashTimeMax;
    }

    public void setSplashTimeMax(int splashTimeMax) {
        this.splashTimeMax = splashTimeMax;
    }

    public String getOpenAdsUnitId() {
        return openAdsUnitId;
    }

    public void setOpenAdsUnitId(String openAdsUnitId) {
        this.openAdsUnitId = openAdsUnitId;
    }

    public int getOpenAdsFrequencyTime() {
        return openAdsFrequencyTime;
    }

    public void setOpenAdsFrequencyTime(int openAdsFrequencyTime) {
        this.openAdsFrequencyTime = openAdsFrequencyTime;
    }

    public int getOpenAdsLimitBySession() {
        return openAdsLimitBySession;
    }

    public void setOpenAdsLimitBySession(int openAdsLimitBySession) {
        this.openAdsLimitBySession = openAdsLimitBySession;
    }

    public String getFullNativeAdsId() {
        return fullNativeAdsId;
    }

    public void setFullNativeAdsId(String fullNativeAdsId) {
        this.fullNativeAdsId = fullNativeAdsId;
    }

    public int getFullNativeAdsLimitByDay() {
        return fullNativeAdsLimitByDay;
    }

    public void setFullNativeAdsLimitByDay(int fullNativeAdsLimitByDay) {
        this.fullNativeAdsLimitByDay = fullNativeAdsLimitByDay;
    }

    public void setFullNativeAdsFrequencyTime(int fullNativeAdsFrequencyTime) {
        this.fullNativeAdsFrequencyTime = fullNativeAdsFrequencyTime;
    }

    public String getInternAdsUnitID() {
        return internAdsUnitID;
    }

    public void setInternAdsUnitID(String internAdsUnitID) {
        this.internAdsUnitID = internAdsUnitID;
    }

    public String getRewardAdsUnitId() {
        return rewardAdsUnitId;
    }

    public void setRewardAdsUnitId(String rewardAdsUnitId) {
        this.rewardAdsUnitId = rewardAdsUnitId;
    }

    public int getInternTimeFre() {
        return internTimeFre;
    }

    public void setInternTimeFre(int internTimeFre) {
        this.internTimeFre = internTimeFre;
    }

    public int getFullNativeCase() {
        return fullNativeCase;
    }

    public void setFullNativeCase(int fullNativeCase) {
        this.fullNativeCase = fullNativeCase;
    }

    public void setCheckUpdate(boolean checkUpdate) {
        this.checkUpdate = checkUpdate;
    }

    public boolean isShowOnboarding() {
        return showOnboarding;
    }

    public void setShowOnboarding(boolean showOnboarding) {
        this.showOnboarding = showOnboarding;
    }

    public boolean isShowLanguage() {
        return showLanguage;
    }

    public void setShowLanguage(boolean showLanguage) {
        this.showLanguage = showLanguage;
    }

    /**
     * Lists every field, including those without getters, so logging this is how to see the whole
     * parsed config.
     */
    @Override
    public String toString() {
        return "SplashFlowResponse{" +
                "billingScreen='" + billingScreen + '\'' +
                ", showAdsBeforeConfirmScreen=" + showAdsBeforeConfirmScreen +
                ", showAppOpenAd=" + showAppOpenAd +
                ", showAd=" + showAd +
                ", showSub=" + showSub +
                ", adType='" + adType + '\'' +
                ", showSubscriptionBeforeOnboarding=" + showSubscriptionBeforeOnboarding +
                ", showSubscriptionAfterOnboarding=" + showSubscriptionAfterOnboarding +
                ", splashTimeMax=" + splashTimeMax +
                ", openAdsUnitId='" + openAdsUnitId + '\'' +
                ", openAdsFrequencyTime=" + openAdsFrequencyTime +
                ", openAdsLimitBySession=" + openAdsLimitBySession +
                ", fullNativeAdsId='" + fullNativeAdsId + '\'' +
                ", fullNativeAdsLimitByDay=" + fullNativeAdsLimitByDay +
                ", fullNativeAdsFrequencyTime=" + fullNativeAdsFrequencyTime +
                ", internAdsUnitID='" + internAdsUnitID + '\'' +
                ", rewardAdsUnitId='" + rewardAdsUnitId + '\'' +
                ", internTimeFre=" + internTimeFre +
                ", fullNativeCase=" + fullNativeCase +
                ", checkUpdate=" + checkUpdate +
                ", showOnboarding=" + showOnboarding +
                ", showLanguage=" + showLanguage +
                '}';
    }
}
