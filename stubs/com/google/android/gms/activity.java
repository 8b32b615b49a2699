// Stand-in for Google Play services (not served on Maven Central): the activity hook that MainActivity calls.
package com.google.android.gms;

import android.app.Activity;

/**
 * The hook that MainActivity calls first in onCreate, before the activity is set up.
 * Nothing in this version of the app registers work for it, so it returns at once.
 */
public final class activity {
    private activity() {
    }

    public static void onCreate(Activity activity) {
    }
}
