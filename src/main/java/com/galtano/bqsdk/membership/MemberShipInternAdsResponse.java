/*
 * Plain data holder for one interstitial placement; its fields keep their Java defaults (null,
 * false, 0) until their setters run, and no value is checked.
 */
package com.galtano.bqsdk.membership;

/**
 * One entry of the interstitial config array, matched by displayOn. timeShow is the minimum gap
 * between two interstitials.
 */
public class MemberShipInternAdsResponse {
    private String adUnitId;
    private String displayOn;
    private boolean isShow;
    private long timeShow;

    public MemberShipInternAdsResponse() {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getDisplayOn() {
        return displayOn;
    }

    public void setDisplayOn(String displayOn) {
        this.displayOn = displayOn;
    }

    /**
     * Named getIsShow/setIsShow, unlike the banner type's isShow/setShow, so code that handles
     * both types must call each class's own pair.
     */
    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public long getTimeShow() {
        return timeShow;
    }

    public void setTimeShow(long timeShow) {
        this.timeShow = timeShow;
    }

    /**
     * Writes the class name as fixed text, unlike the banner type, which uses getSimpleName.
     */
    @Override
    public String toString() {
        return "MemberShipInternAdsResponse{" +
                "adUnitId='" + adUnitId + '\'' +
                ", displayOn='" + displayOn + '\'' +
                ", isShow=" + isShow +
                ", timeShow=" + timeShow +
                '}';
    }
}
