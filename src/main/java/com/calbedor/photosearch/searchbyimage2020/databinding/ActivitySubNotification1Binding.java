/*
 * Abstract data-binding class for the activity_sub_notification_1 layout that exposes twelve of
 * its views, including monthly and free-trial buttons with their price texts, as final public
 * fields. The static inflate and bind factories are the only entry points. Each overload without a
 * component fetches DataBindingUtil's default one and forwards it to a deprecated overload. That
 * overload passes the activity_sub_notification_1 resource to ViewDataBinding. Callers then use
 * the view fields directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

public abstract class ActivitySubNotification1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnFreeTrial;

  @NonNull
  public final RippleView btnMonthly;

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
  public final TextView tvButtonFreeTrialPrice;

  @NonNull
  public final TextView tvButtonMonthlyPrice;

  @NonNull
  public final TextView tvPolicyDesc;

  /**
   * Called with views that were already looked up. The leading three arguments go to
   * ViewDataBinding, and the twelve views are assigned once and never reassigned.
   */
  public ActivitySubNotification1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, RippleView btnClose, RippleView btnFreeTrial,
      RippleView btnMonthly, RippleView btnPrivacyPolicy, RippleView btnSubscribeNow,
      AppCompatImageView ivBanner, AppCompatImageView ivMove, TextView tvButtonFreeTrialDesc,
      TextView tvButtonFreeTrialPrice, TextView tvButtonMonthlyPrice, TextView tvPolicyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.btnMonthly = btnMonthly;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSubscribeNow = btnSubscribeNow;
    this.ivBanner = ivBanner;
    this.ivMove = ivMove;
    this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
    this.tvButtonFreeTrialPrice = tvButtonFreeTrialPrice;
    this.tvButtonMonthlyPrice = tvButtonMonthlyPrice;
    this.tvPolicyDesc = tvPolicyDesc;
  }

  @NonNull
  public static ActivitySubNotification1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by forwarding a null root and attachToRoot false along with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubNotification1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any hierarchy; the caller must add getRoot() itself.
    return ViewDataBinding.<ActivitySubNotification1Binding>inflateInternal(inflater, R.layout.activity_sub_notification_1, null, false, component);
  }

  @NonNull
  public static ActivitySubNotification1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the inflated view to root. A false one uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubNotification1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubNotification1Binding>inflateInternal(inflater, R.layout.activity_sub_notification_1, root, attachToRoot, component);
  }

  public static ActivitySubNotification1Binding bind(@NonNull View view) {
    // Binds to a view tree that already exists instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubNotification1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_sub_notification_1, the layout id handed to the
    // inherited bind.
    return (ActivitySubNotification1Binding)bind(component, view, R.layout.activity_sub_notification_1);
  }
}
