package com.galtano.bqsdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, one task after another.
 */
public class UtilsThread {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void runInBackground(Runnable runnable) {
        executor.execute(runnable);
    }
}
