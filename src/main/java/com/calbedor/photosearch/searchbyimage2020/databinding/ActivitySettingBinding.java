/*
 * Exposes the settings layout's eight views, seven RippleView buttons and one ImageView, as public
 * final fields. It also provides static bind and inflate entry points for
 * R.layout.activity_setting. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which call
 * ViewDataBinding and cast the result to this type.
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
 * This is the data-binding base for the old settings screen (layout activity_setting).
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final com.andexert.library.RippleView btnBack;

    @NonNull
    public final com.andexert.library.RippleView btnDeleteHistory;

    @NonNull
    public final com.andexert.library.RippleView btnEnableHistory;

    @NonNull
    public final com.andexert.library.RippleView btnPolicy;

    @NonNull
    public final com.andexert.library.RippleView btnPremium;

    @NonNull
    public final com.andexert.library.RippleView btnRate;

    @NonNull
    public final com.andexert.library.RippleView btnShare;

    /**
     * The only field that is not a RippleView.
     */
    @NonNull
    public final android.widget.ImageView ivEnableHistory;

    /**
     * Seven parameters share the RippleView type, so arguments passed in the wrong order still
     * compile but attach the wrong view to each field.
     */
    public ActivitySettingBinding(Object bindingComponent, View root, int localFieldCount, com.andexert.library.RippleView btnBack, com.andexert.library.RippleView btnDeleteHistory, com.andexert.library.RippleView btnEnableHistory, com.andexert.library.RippleView btnPolicy, com.andexert.library.RippleView btnPremium, com.andexert.library.RippleView btnRate, com.andexert.library.RippleView btnShare, android.widget.ImageView ivEnableHistory) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnDeleteHistory = btnDeleteHistory;
        this.btnEnableHistory = btnEnableHistory;
        this.btnPolicy = btnPolicy;
        this.btnPremium = btnPremium;
        this.btnRate = btnRate;
        this.btnShare = btnShare;
        this.ivEnableHistory = ivEnableHistory;
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this layout id is of this type.
        return (ActivitySettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_setting);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false, viewGroup only supplies layout parameters for the root.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Inflates through ViewDataBinding, which picks the binding class for
        // R.layout.activity_setting.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_setting, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passing null and false leaves the root detached, without a parent for its layout
        // attributes.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_setting, null, false, component);
    }
}
