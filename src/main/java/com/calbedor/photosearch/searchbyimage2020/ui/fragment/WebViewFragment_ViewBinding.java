/*
 * Finds the fragment's WebView and ProgressBar in source and stores them in the fragment, with no
 * click handling. unbind nulls both fields and drops the fragment.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.calbedor.photosearch.searchbyimage2020.R;

import butterknife.internal.Utils;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // The stored fragment is cleared before its fields are nulled, so this binder stops
    // referencing it.
    this.target = null;
    target.webView = null;
    target.progressBar = null;
  }
}
