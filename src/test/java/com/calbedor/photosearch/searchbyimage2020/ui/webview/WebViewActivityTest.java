/*
 * Follows the privacy row of the settings screen into the web view screen it starts. The intent
 * recorded by the settings activity is passed unchanged to the web view activity. That activity
 * must show the privacy policy title in its header, load the policy page in its WebView, and
 * finish when its back card is tapped. The loaded URL is read back from Robolectric's WebView
 * shadow.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings' policy and terms rows: the page of extra_url under the extra_title header. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsTheTitledPageAndBackCloses() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rowPrivacy).performClick();
        // Reusing the recorded intent checks the extras the settings row really sets, not extras
        // built by the test.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals(settings.getString(R.string.privacy_policy), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://legal.example/privacy-policy.html", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        activity.findViewById(R.id.card_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
