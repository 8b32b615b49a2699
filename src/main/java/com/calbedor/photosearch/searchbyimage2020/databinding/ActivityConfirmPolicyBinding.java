/*
 * Holds typed references to the seven named views of the activity_confirm_policy layout and offers
 * static ways to inflate that layout or bind an inflated copy of it. The inflate and bind
 * overloads without a component fill in DataBindingUtil's default component. They forward to the
 * deprecated overloads, which pass this layout's resource id to ViewDataBinding. The library
 * creates the concrete subclass, whose constructor fills these final fields once.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

public abstract class ActivityConfirmPolicyBinding extends ViewDataBinding {
    /**
     * Non-null and final. If the layout lacks one of these ids or uses a different view class, the
     * concrete binding's constructor fails when it casts that view.
     */
    @NonNull
    public final com.andexert.library.RippleView btnConfirmPolicy;
    @NonNull
    public final com.andexert.library.RippleView btnStart;
    @NonNull
    public final LinearLayout confirmPolicyLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView contentPolicyLayout;
    @NonNull
    public final LinearLayout featureFooter;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivConfirmPolicy;
    @NonNull
    public final TextView tvConfirmPolicy;

    /**
     * Assigns each view in the order given; ActivityConfirmPolicyBindingImpl maps its array slots
     * onto this order.
     */
    public ActivityConfirmPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.andexert.library.RippleView btnConfirmPolicy
            , com.andexert.library.RippleView btnStart
            , LinearLayout confirmPolicyLayout
            , androidx.core.widget.NestedScrollView contentPolicyLayout
            , LinearLayout featureFooter
            , androidx.appcompat.widget.AppCompatImageView ivConfirmPolicy
            , TextView tvConfirmPolicy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirmPolicy = btnConfirmPolicy;
        this.btnStart = btnStart;
        this.confirmPolicyLayout = confirmPolicyLayout;
        this.contentPolicyLayout = contentPolicyLayout;
        this.featureFooter = featureFooter;
        this.ivConfirmPolicy = ivConfirmPolicy;
        this.tvConfirmPolicy = tvConfirmPolicy;
    }

    @NonNull
    public static ActivityConfirmPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConfirmPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type and already holds every field reference.
        return (ActivityConfirmPolicyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_confirm_policy, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityConfirmPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityConfirmPolicyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_confirm_policy, null, false, bindingComponent);
    }

    public static ActivityConfirmPolicyBinding bind(@NonNull View view) {
        // Expects the root view of an activity_confirm_policy layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfirmPolicyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityConfirmPolicyBinding) bind(bindingComponent, view, R.layout.activity_confirm_policy);
    }
}
