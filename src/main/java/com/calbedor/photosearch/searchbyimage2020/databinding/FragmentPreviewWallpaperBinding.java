/*
 * Static factories for the fragment_preview_wallpaper layout. Each one either inflates the layout
 * or attaches to a view already inflated from it, and returns the binding cast to this type. The
 * short overloads pass DataBindingUtil's default component to the deprecated ones, and those give
 * the library the layout id. Since no view fields are declared, the only view a caller gets is the
 * root from getRoot().
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * This is the data-binding base for the wallpaper preview page (layout fragment_preview_wallpaper).
 */
public abstract class FragmentPreviewWallpaperBinding extends ViewDataBinding {

    /**
     * Hands every argument to ViewDataBinding unchanged; the concrete subclass passes 0 for
     * localFieldCount because it observes nothing.
     */
    public FragmentPreviewWallpaperBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentPreviewWallpaperBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using whatever component was set as the library-wide
        // default.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPreviewWallpaperBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPreviewWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the library for the fragment_preview_wallpaper binding over this view; the cast
        // converts the general ViewDataBinding it returns.
        return (FragmentPreviewWallpaperBinding) ViewDataBinding.bind(component, view, R.layout.fragment_preview_wallpaper);
    }

    @NonNull
    public static FragmentPreviewWallpaperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPreviewWallpaperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, viewGroup still supplies layout params for the root without
        // adding it as a child.
        return (FragmentPreviewWallpaperBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_preview_wallpaper, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPreviewWallpaperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no container, so the root gets no parent layout params until it is added
        // somewhere.
        return (FragmentPreviewWallpaperBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_preview_wallpaper, null, false, component);
    }
}
