package com.galtano.bqsdk.logger;

import android.util.Log;

/**
 * Debug log of the SDK: each line goes to logcat and into a buffer that the debug settings screen
 * shows (getLog).
 */
public class BQLogger {
    private static final StringBuilder log = new StringBuilder();

    public static synchronized void logDebug(String tag, String msg) {
        Log.d(tag, msg);
        log.append(tag).append(": ").append(msg).append('\n');
    }

    public static synchronized String getLog() {
        return log.toString();
    }
}
