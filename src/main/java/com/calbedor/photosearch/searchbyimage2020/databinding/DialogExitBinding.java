/*
 * Declares the data-binding type for the exit dialog layout, holding two RippleView buttons and
 * two TextViews as final fields set once in the constructor. Inflation and binding go through
 * ViewDataBinding with R.layout.dialog_exit, and the returned object is cast to this type. The
 * overloads without a component argument supply DataBindingUtil's default component, then delegate
 * to the deprecated ones that take it explicitly.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

public abstract class DialogExitBinding extends ViewDataBinding {

    @NonNull
    public final RippleView btnNo;

    @NonNull
    public final RippleView btnYes;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Subclasses pass in the views they found. localFieldCount sizes ViewDataBinding's tracking of
     * observable fields.
     */
    public DialogExitBinding(Object bindingComponent, View root, int localFieldCount, RippleView btnNo, RippleView btnYes, TextView tvDescription, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public static DialogExitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogExitBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects ViewDataBinding to map R.layout.dialog_exit to a DialogExitBinding
        // subclass.
        return (DialogExitBinding) ViewDataBinding.bind(component, view, R.layout.dialog_exit);
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (DialogExitBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_exit, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates detached, leaving the root without parent-derived layout params.
        return (DialogExitBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_exit, null, false, component);
    }
}
