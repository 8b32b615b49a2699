/*
 * open() packs a title and URL into intent extras and starts the screen. onCreate builds the
 * layout in code as a vertical column of toolbar, hidden offline text and WebView, then loads the
 * URL. A load error on the main frame hides the WebView and shows the text.
 */
package com.galtano.bqsdk.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galtano.bqsdk.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Shows a legal document (privacy policy, terms) from its https URL under a toolbar with its
 * title. When the page can't be loaded, an offline message takes its place.
 */
public class LegalDocumentActivity extends AppCompatActivity {
    /**
     * Private keys, so callers go through open() to set the title and URL that onCreate reads.
     */
    private static final String EXTRA_TITLE = "legal_title";
    private static final String EXTRA_URL = "legal_url";

    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, LegalDocumentActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        MaterialToolbar toolbar = new MaterialToolbar(this);
        toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        toolbar.setNavigationIcon(R.drawable.bgsdk_ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        root.addView(toolbar);

        TextView offline = new TextView(this);
        offline.setText(R.string.bgsdk_legal_offline);
        offline.setGravity(Gravity.CENTER);
        offline.setVisibility(TextView.GONE);
        WebView web = new WebView(this);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors from images, scripts or other subresources leave the page showing; only a
                // failed main document swaps in the offline text.
                if (request.isForMainFrame()) {
                    view.setVisibility(WebView.GONE);
                    offline.setVisibility(TextView.VISIBLE);
                }
            }
        });
        // Both children get height 0 and weight 1; a GONE child takes no space, so whichever is
        // visible fills everything below the toolbar.
        root.addView(offline, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // Loaded after setContentView. On recreation, such as a rotation, onCreate runs again, so
        // the page reloads and the offline text starts hidden again.
        web.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
