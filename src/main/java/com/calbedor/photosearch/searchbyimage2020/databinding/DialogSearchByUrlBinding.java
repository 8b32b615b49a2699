/*
 * Offers static bind and inflate entry points for R.layout.dialog_search_by_url and exposes no
 * view fields. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding and cast the result to this type.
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
 * This is the data-binding base for the search-by-URL dialog (SearchByUrlDialog finds its views by id) (layout dialog_search_by_url).
 */
public abstract class DialogSearchByUrlBinding extends ViewDataBinding {

    /**
     * Takes no views; localFieldCount is passed to the base.
     */
    public DialogSearchByUrlBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogSearchByUrlBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSearchByUrlBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSearchByUrlBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this layout id is of this type.
        return (DialogSearchByUrlBinding) ViewDataBinding.bind(component, view, R.layout.dialog_search_by_url);
    }

    @NonNull
    public static DialogSearchByUrlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false, viewGroup only supplies the root's layout parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSearchByUrlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (DialogSearchByUrlBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_search_by_url, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogSearchByUrlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passing null and false leaves the root detached, without a parent for its layout
        // attributes.
        return (DialogSearchByUrlBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_search_by_url, null, false, component);
    }
}
