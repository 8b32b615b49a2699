// Stand-in for Google Mobile Ads (not served on Maven Central): the SDK's full-screen ad activity, read by the
// app only as AdActivity.class.getName() (the placeholder full-screen ads do not open it).
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
