/*
 * Exposes six views of the wallpaper search layout as public final fields and offers static bind
 * and inflate entry points. Each entry point without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload asks
 * ViewDataBinding to bind or inflate R.layout.activity_search_by_wallpaper and casts the result.
 * The subclass passes the views to the constructor, so the fields are set once and never change.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Data-binding base for the wallpaper search screen: header buttons, the page pager and the tutorial overlay.
 */
public abstract class ActivitySearchByWallpaperBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnAlright;

    @NonNull
    public final MaterialCardView btnBack;

    @NonNull
    public final CheckBox btnCheckBox;

    @NonNull
    public final MaterialCardView btnShare;

    @NonNull
    public final RelativeLayout layoutTutorial;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The views are stored in the order received. btnBack and btnShare are both MaterialCardView,
     * so passing them swapped would still compile but would wire the wrong views.
     */
    public ActivitySearchByWallpaperBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnAlright, MaterialCardView btnBack, CheckBox btnCheckBox, MaterialCardView btnShare, RelativeLayout layoutTutorial, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.btnAlright = btnAlright;
        this.btnBack = btnBack;
        this.btnCheckBox = btnCheckBox;
        this.btnShare = btnShare;
        this.layoutTutorial = layoutTutorial;
        this.viewPager = viewPager;
    }

    /**
     * Wraps a view that is already inflated; the view is expected to come from this layout.
     */
    public static ActivitySearchByWallpaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchByWallpaperBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchByWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding returned for this layout id is of this type.
        return (ActivitySearchByWallpaperBinding) ViewDataBinding.bind(component, view, R.layout.activity_search_by_wallpaper);
    }

    @NonNull
    public static ActivitySearchByWallpaperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true the root is added to viewGroup. With false, viewGroup only
        // supplies the root's layout parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchByWallpaperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (ActivitySearchByWallpaperBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_search_by_wallpaper, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySearchByWallpaperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passing null and false leaves the root detached and without a parent to resolve its
        // layout attributes.
        return (ActivitySearchByWallpaperBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_search_by_wallpaper, null, false, component);
    }
}
