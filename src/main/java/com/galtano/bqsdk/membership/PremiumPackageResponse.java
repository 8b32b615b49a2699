/*
 * Plain data holder for one premium package; all seven fields are strings that stay null until
 * set, and none of them is parsed or checked here.
 */
package com.galtano.bqsdk.membership;

/**
 * One entry of the "premium_page" array: a product id (skuValue) under its key and type
 * ("subscription", "iap", or anything else for consumables).
 */
public class PremiumPackageResponse {
    private String skuKey;
    private String skuValue;
    /**
     * Kept exactly as given; nothing here limits it to "subscription" or "iap", and it may be
     * null.
     */
    private String skuType;
    /**
     * The price is text, not a number, so its currency symbol and format stay exactly as the
     * setter received them.
     */
    private String skuPrice;
    private String skuIntroPrice;
    private String skuOfer;
    private String skuDescription;

    public PremiumPackageResponse() {
    }

    public String getSkuKey() {
        return skuKey;
    }

    public void setSkuKey(String skuKey) {
        this.skuKey = skuKey;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    /**
     * The intro price, offer and description have setters but no getters; toString is the only
     * place in this class that reads them.
     */
    public void setSkuIntroPrice(String skuIntroPrice) {
        this.skuIntroPrice = skuIntroPrice;
    }

    public void setSkuOfer(String skuOfer) {
        this.skuOfer = skuOfer;
    }

    public void setSkuDescription(String skuDescription) {
        this.skuDescription = skuDescription;
    }

    @Override
    public String toString() {
        return "PremiumPackageResponse{" +
                "skuKey='" + skuKey + '\'' +
                ", skuValue='" + skuValue + '\'' +
                ", skuType='" + skuType + '\'' +
                ", skuPrice='" + skuPrice + '\'' +
                ", skuIntroPrice='" + skuIntroPrice + '\'' +
                ", skuOfer='" + skuOfer + '\'' +
                ", skuDescription='" + skuDescription + '\'' +
                '}';
    }
}
