/*
 * Applies an AppCompat night mode app-wide and can store it in SharePreferenceManager, where
 * loadDarkModePreference reads it back. isDarkModeEnabled instead reports the night state of the
 * context's current configuration.
 */
package com.galtano.bqsdk.utils;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.galtano.bqsdk.share.SharePreferenceManager;

public class DarkModeManager {

    // Kiểm tra trạng thái dark mode hiện tại
    public static boolean isDarkModeEnabled(Context context) {
        // Masking uiMode keeps only the night bits, so other UI mode bits cannot affect the
        // comparison.
        int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int loadDarkModePreference(Context context) {
        return SharePreferenceManager.getInstance(context).getDarkMode();
    }

    private static void saveDarkModePreference(Context context, int mode) {
        SharePreferenceManager.getInstance(context).setDarkMode(mode);
    }

    public static void setDarkMode(Context context, int mode, boolean persist) {
        AppCompatDelegate.setDefaultNightMode(mode);


        // With persist false the mode is applied but not saved, so a later load still returns the
        // earlier stored value.
        if (persist) {
            saveDarkModePreference(context, mode);
        }
    }

    public static void setDarkMode(Context context, int mode) {
        setDarkMode(context, mode, true);
    }
}
