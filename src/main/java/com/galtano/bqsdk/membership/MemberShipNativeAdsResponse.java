package com.galtano.bqsdk.membership;

/**
 * One entry of a native ad config array: the banner fields plus time_reload.
 */
public class MemberShipNativeAdsResponse extends MemberShipBannerAdsResponse {
    private long timeReload;

    public MemberShipNativeAdsResponse() {
    }

    public long getTimeReload() {
        return timeReload;
    }

    public void setTimeReload(long timeReload) {
        this.timeReload = timeReload;
    }

    @Override
    public String toString() {
        return super.toString() + "{timeReload=" + timeReload + '}';
    }
}
