/*
 * Plain data holder for one banner placement: each field starts at its Java default (null, false
 * or 0) until a setter runs, and no setter checks or changes the value it is given.
 */
package com.galtano.bqsdk.membership;

/**
 * One entry of a banner config array, matched by displayOn; MemberShipResponse fills it through
 * setters.
 */
public class MemberShipBannerAdsResponse {
    private String adUnitId;
    private String displayOn;
    /**
     * Read with isShow() and written with setShow(boolean); false until set.
     */
    private boolean isShow;
    private boolean preload;
    private long numberFallBack;
    private String backUpKey;
    private String backUpAdUnit;
    /**
     * Holds the raw number from the config; no unit is applied here, and 0 means it was never set.
     */
    private long autoRefresh;
    private String style;

    public MemberShipBannerAdsResponse() {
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

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Preload, fallback count, backup key and backup ad unit have setters but no getters; within
     * this class only toString reads them.
     */
    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void setNumberFallBack(long numberFallBack) {
        this.numberFallBack = numberFallBack;
    }

    public void setBackUpKey(String backUpKey) {
        this.backUpKey = backUpKey;
    }

    public void setBackUpAdUnit(String backUpAdUnit) {
        this.backUpAdUnit = backUpAdUnit;
    }

    public long getAutoRefresh() {
        return autoRefresh;
    }

    public void setAutoRefresh(long autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Uses getClass().getSimpleName(), so a subclass such as MemberShipNativeAdsResponse prints
     * under its own name before appending its extra fields.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "adUnitId='" + adUnitId + '\'' +
                ", displayOn='" + displayOn + '\'' +
                ", isShow=" + isShow +
                ", preload=" + preload +
                ", numberFallBack=" + numberFallBack +
                ", backUpKey='" + backUpKey + '\'' +
                ", backUpAdUnit='" + backUpAdUnit + '\'' +
                ", autoRefresh=" + autoRefresh +
                ", style='" + style + '\'' +
                '}';
    }
}
