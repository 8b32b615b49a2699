/*
 * Declares the data-binding type for the delete confirmation dialog layout, holding its two
 * CardView controls as final fields. The static bind and inflate methods all forward to
 * ViewDataBinding, which maps the views of R.layout.dialog_confirm_delete and returns the concrete
 * subclass; the result is then cast to this type. The overloads without a component argument
 * supply DataBindingUtil's default component, while the deprecated ones take it explicitly.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

public abstract class DialogConfirmDeleteBinding extends ViewDataBinding {

    @NonNull
    public final CardView btnDelete;

    @NonNull
    public final CardView btnExit;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
     */
    public DialogConfirmDeleteBinding(Object bindingComponent, View root, int localFieldCount, CardView btnDelete, CardView btnExit) {
        super(bindingComponent, root, localFieldCount);
        this.btnDelete = btnDelete;
        this.btnExit = btnExit;
    }

    public static DialogConfirmDeleteBinding bind(@NonNull View view) {
        // Supplies the default binding component before delegating to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogConfirmDeleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding resolving this layout ID to a
        // DialogConfirmDeleteBinding subclass.
        return (DialogConfirmDeleteBinding) ViewDataBinding.bind(component, view, R.layout.dialog_confirm_delete);
    }

    @NonNull
    public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (DialogConfirmDeleteBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_confirm_delete, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root gets no parent-derived layout
        // params.
        return (DialogConfirmDeleteBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_confirm_delete, null, false, component);
    }
}
