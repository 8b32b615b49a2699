/*
 * Offers static bind and inflate entry points for R.layout.activity_search_product without
 * exposing any views as fields, so views are only reachable through the root. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those
 * overloads call ViewDataBinding and cast the result.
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
 * This is the data-binding base for the product search screen (layout activity_search_product).
 */
public abstract class ActivitySearchProductBinding extends ViewDataBinding {

    /**
     * Takes no view arguments; localFieldCount is forwarded so the base knows how many observed
     * fields to track.
     */
    public ActivitySearchProductBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySearchProductBinding bind(@NonNull View view) {
        // Wraps an existing view inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this layout id is of this type.
        return (ActivitySearchProductBinding) ViewDataBinding.bind(component, view, R.layout.activity_search_product);
    }

    @NonNull
    public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false, viewGroup only supplies layout parameters for the root.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (ActivitySearchProductBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_search_product, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates detached with no parent, so the root's layout attributes have no container to
        // resolve against.
        return (ActivitySearchProductBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_search_product, null, false, component);
    }
}
