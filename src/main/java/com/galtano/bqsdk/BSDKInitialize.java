package com.galtano.bqsdk;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * What the host app hands the SDK before BSDKInstance.init: its context and application, the build
 * flavor ("dev" fetches remote config without a minimum interval) and build type, the suffix of the
 * "bq_*_config_" remote config keys, and extra remote config defaults (may be null).
 */
public class BSDKInitialize {
    public static Context context;
    public static Application application;
    public static String flavor = "";
    public static String buildType = "";
    public static String sunfix = "";
    public static Map<String, Object> remoteConfig;
}
