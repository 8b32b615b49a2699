/*
 * Static entry points that either inflate the dialog_sub_offer layout or wrap a view already
 * inflated from it, and return the result cast to this type. The overloads without a component
 * look up DataBindingUtil's default component and forward to the deprecated overloads that take
 * one. Those overloads hand the fixed layout id to ViewDataBinding, which builds the concrete
 * binding. The class declares no view fields, so callers reach the views only through getRoot().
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
 * This is the data-binding base for the subscription offer dialog (layout dialog_sub_offer).
 */
public abstract class DialogSubOfferBinding extends ViewDataBinding {

    /**
     * Forwards the component, root and observed-field count unchanged to ViewDataBinding; the
     * concrete subclass passes 0 for the count.
     */
    public DialogSubOfferBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogSubOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSubOfferBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSubOfferBinding bind(@NonNull View view, @Nullable Object component) {
        // The library builds the binding registered for R.layout.dialog_sub_offer over the given
        // view and returns a general type, so the cast narrows it for callers.
        return (DialogSubOfferBinding) ViewDataBinding.bind(component, view, R.layout.dialog_sub_offer);
    }

    @NonNull
    public static DialogSubOfferBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSubOfferBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true the inflated tree is added to viewGroup; with false,
        // viewGroup only supplies layout params for the root.
        return (DialogSubOfferBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_sub_offer, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogSubOfferBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Uses no parent and no attach, so the root receives no layout params from a container
        // until the caller adds it to one.
        return (DialogSubOfferBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_sub_offer, null, false, component);
    }
}
