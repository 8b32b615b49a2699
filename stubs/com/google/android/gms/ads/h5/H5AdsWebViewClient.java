// Stand-in for Google Mobile Ads (not served on Maven Central): the WebViewClient that lets H5 games in a WebView
// show ads. No ads are served into the page here; page events go on to the delegate client the app sets.
package com.google.android.gms.ads.h5;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class H5AdsWebViewClient extends WebViewClient {

    private WebViewClient delegate;

    public H5AdsWebViewClient(@NonNull Context context, @NonNull WebView webView) {
    }

    public void setDelegateWebViewClient(@Nullable WebViewClient delegateWebViewClient) {
        delegate = delegateWebViewClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return delegate != null ? delegate.shouldOverrideUrlLoading(view, request)
                : super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate != null) {
            delegate.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (delegate != null) {
            delegate.onReceivedError(view, request, error);
        }
    }
}
