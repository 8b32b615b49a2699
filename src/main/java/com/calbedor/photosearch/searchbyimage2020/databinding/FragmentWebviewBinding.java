/*
 * Static factories for the fragment_webview layout, returning a binding that exposes its WebView
 * and ProgressBar as final fields. The overloads without a component take DataBindingUtil's
 * default and forward to deprecated ones that pass R.layout.fragment_webview to ViewDataBinding.
 * The concrete subclass fills both fields from slots in the mapped view array. Callers load pages
 * and update the progress bar through these fields, because the layout has no binding expressions.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * Data-binding base for the web page fragment: the WebView and its loading indicator.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {

    /**
     * Progress indicator for page loads, filled from slot 1 by the subclass.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * WebView filled from slot 2.
     */
    @NonNull
    public final WebView webView;

    /**
     * Stores the two views after the base constructor runs; the subclass supplies them already
     * cast from the mapped array.
     */
    public FragmentWebviewBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public static FragmentWebviewBinding bind(@NonNull View view) {
        // Uses the library-wide default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The library creates the fragment_webview binding over the view; the cast narrows its
        // general return type.
        return (FragmentWebviewBinding) ViewDataBinding.bind(component, view, R.layout.fragment_webview);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true the tree is added to viewGroup; otherwise viewGroup only
        // gives the root its layout params.
        return (FragmentWebviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_webview, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // No container and no attach, so the root starts without parent layout params.
        return (FragmentWebviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_webview, null, false, component);
    }
}
