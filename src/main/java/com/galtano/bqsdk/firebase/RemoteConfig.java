package com.galtano.bqsdk.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Reads one Remote Config value (the activated value, else the default set at init) as text.
 */
public class RemoteConfig {
    public static String getString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }
}
