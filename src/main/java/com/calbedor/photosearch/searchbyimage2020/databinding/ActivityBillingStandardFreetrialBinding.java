/*
 * Declares typed references to the views of the activity_billing_standard_freetrial layout, plus
 * static entry points that inflate that layout or bind it. Every inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding's bind with this layout's resource id. When
 * the caller gives no component, DataBindingUtil's default component is used. The library then
 * creates the concrete subclass, whose constructor fills these final fields through this class's
 * constructor. The class holds no state beyond those view references, which are set once and never
 * change.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class ActivityBillingStandardFreetrialBinding extends ViewDataBinding {
    /**
     * Each field is final and non-null, so the layout must contain a view with the matching id and
     * type. tvCountDownDiscount has no counterpart in the table of
     * ActivityBillingStandardBindingImpl, and that class's monthly and weekly views are absent
     * here.
     */
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnClose;
    @NonNull
    public final com.andexert.library.RippleView btnPrivacyPolicy;
    @NonNull
    public final com.andexert.library.RippleView btnSubscribeNow;
    @NonNull
    public final RelativeLayout closeLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBanner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMove;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPage1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPage2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPage3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPage4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPage5;
    @NonNull
    public final DiscreteScrollView pickerScrollView;
    @NonNull
    public final TextView tvButtonFreeTrialDesc;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvCountDownDiscount;
    @NonNull
    public final TextView tvPolicyDesc;

    /**
     * Stores the views exactly in parameter order. _localFieldCount is forwarded to
     * ViewDataBinding to size its tracking of observable fields;
     * ActivityBillingStandardFreetrialBindingImpl passes 0.
     */
    public ActivityBillingStandardFreetrialBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout bottomLayout
            , com.google.android.material.card.MaterialCardView btnClose
            , com.andexert.library.RippleView btnPrivacyPolicy
            , com.andexert.library.RippleView btnSubscribeNow
            , RelativeLayout closeLayout
            , androidx.appcompat.widget.AppCompatImageView ivBanner
            , androidx.appcompat.widget.AppCompatImageView ivClose
            , androidx.appcompat.widget.AppCompatImageView ivMove
            , androidx.appcompat.widget.AppCompatImageView ivPage1
            , androidx.appcompat.widget.AppCompatImageView ivPage2
            , androidx.appcompat.widget.AppCompatImageView ivPage3
            , androidx.appcompat.widget.AppCompatImageView ivPage4
            , androidx.appcompat.widget.AppCompatImageView ivPage5
            , DiscreteScrollView pickerScrollView
            , TextView tvButtonFreeTrialDesc
            , TextView tvClose
            , TextView tvCountDownDiscount
            , TextView tvPolicyDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.btnClose = btnClose;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnSubscribeNow = btnSubscribeNow;
        this.closeLayout = closeLayout;
        this.ivBanner = ivBanner;
        this.ivClose = ivClose;
        this.ivMove = ivMove;
        this.ivPage1 = ivPage1;
        this.ivPage2 = ivPage2;
        this.ivPage3 = ivPage3;
        this.ivPage4 = ivPage4;
        this.ivPage5 = ivPage5;
        this.pickerScrollView = pickerScrollView;
        this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
        this.tvClose = tvClose;
        this.tvCountDownDiscount = tvCountDownDiscount;
        this.tvPolicyDesc = tvPolicyDesc;
    }

    @NonNull
    public static ActivityBillingStandardFreetrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. When attachToRoot is true the inflated tree is
        // added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBillingStandardFreetrialBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout attributes are not resolved against any container
        // until the view is attached somewhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBillingStandardFreetrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the library maps this layout id to a subclass of this type. The
        // binding component given here is passed to that subclass.
        return (ActivityBillingStandardFreetrialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_billing_standard_freetrial, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityBillingStandardFreetrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the overload above with a null parent and attachToRoot false, so the returned
        // root is detached.
        return (ActivityBillingStandardFreetrialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_billing_standard_freetrial, null, false, bindingComponent);
    }

    public static ActivityBillingStandardFreetrialBinding bind(@NonNull View view) {
        // Binds to an already inflated view, which must be the root of this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBillingStandardFreetrialBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the component and this layout's id through to ViewDataBinding's bind and casts
        // the result to this type.
        return (ActivityBillingStandardFreetrialBinding) bind(bindingComponent, view, R.layout.activity_billing_standard_freetrial);
    }
}
