/*
 * Typed view holder for the activity_billing_offer layout, keeping nine final references to its
 * views, three of them RippleView controls. The inflate overloads create a fresh view tree and the
 * bind overloads wrap one already inflated from this layout. Both reach ViewDataBinding, which
 * creates the concrete implementation. The root view is not among the fields, and getRoot()
 * returns it.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

public abstract class ActivityBillingOfferBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnPrivacyPolicy;

  @NonNull
  public final RippleView btnSubscribeNow;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final TextView tvButtonFreeTrialDesc;

  @NonNull
  public final TextView tvCountDownDiscount;

  @NonNull
  public final TextView tvPolicyDesc;

  /**
   * Receives views the implementation has already located, and the parameter order must match the
   * casts there.
   */
  public ActivityBillingOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, RippleView btnClose, RippleView btnPrivacyPolicy,
      RippleView btnSubscribeNow, AppCompatImageView ivBanner, AppCompatImageView ivMove,
      TextView tvButtonFreeTrialDesc, TextView tvCountDownDiscount, TextView tvPolicyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnClose = btnClose;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSubscribeNow = btnSubscribeNow;
    this.ivBanner = ivBanner;
    this.ivMove = ivMove;
    this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
    this.tvCountDownDiscount = tvCountDownDiscount;
    this.tvPolicyDesc = tvPolicyDesc;
  }

  /**
   * Inflates with no parent and the default component, so root layout params wait until the caller
   * attaches the view.
   */
  @NonNull
  public static ActivityBillingOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Giving the parent lets its layout params apply, and attachToRoot true also adds the view to
   * it.
   */
  @NonNull
  public static ActivityBillingOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates activity_billing_offer and returns the binding created for its root.
   */
  @Deprecated
  @NonNull
  public static ActivityBillingOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingOfferBinding>inflateInternal(inflater, R.layout.activity_billing_offer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBillingOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingOfferBinding>inflateInternal(inflater, R.layout.activity_billing_offer, null, false, component);
  }

  /**
   * Wraps an existing tree, and the view must be the root inflated from activity_billing_offer.
   */
  public static ActivityBillingOfferBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here decides which binding type ViewDataBinding returns, which makes the
   * cast hold.
   */
  @Deprecated
  public static ActivityBillingOfferBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBillingOfferBinding) ViewDataBinding.bind(component, view, R.layout.activity_billing_offer);
  }
}
