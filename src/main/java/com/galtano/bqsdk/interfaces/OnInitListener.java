package com.galtano.bqsdk.interfaces;

/**
 * Steps of BSDKInstance.init, each reported once it has finished or failed.
 */
public interface OnInitListener {
    void onInitListProductSuccess();

    void onInitListProductError(String error);

    void onInitListIAPStoreSuccess();

    void onInitListIAPStoreError(String error);

    void onInitRemoteConfigSuccess();

    void onInitAppAttrSuccess();

    void onInitAppAttrError(String error);
}
