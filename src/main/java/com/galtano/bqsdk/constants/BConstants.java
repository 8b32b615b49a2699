package com.galtano.bqsdk.constants;

import com.galtano.bqsdk.BSDKInitialize;

/**
 * Remote config keys of the SDK's JSON configs. Each carries the app's suffix
 * (BSDKInitialize.sunfix), so they are read when used rather than fixed at compile time.
 */
public class BConstants {
    public static String IAP_CONFIG = "bq_iap_config_" + BSDKInitialize.sunfix;
    public static String INTERN_CONFIG = "bq_intern_config_" + BSDKInitialize.sunfix;
    public static String SPLASH_CONFIG = "bq_splash_config_" + BSDKInitialize.sunfix;
    public static String NATIVE_CONFIG = "bq_native_config_" + BSDKInitialize.sunfix;
}
