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

/**
 * Typed holder for the views in activity_sub_notification_3 that carry an id. Each field is final
 * and non-null, so the layout must keep every one of these ids for the constructor to receive a
 * view.
 */
public abstract class ActivitySubNotification3Binding extends ViewDataBinding {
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
   * Views arrive in field-name order, not layout order. A subclass must pass them positionally in
   * exactly this sequence; three RippleViews and three TextViews share a type, so a swap still
   * compiles but fills the wrong field.
   */
  public ActivitySubNotification3Binding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static ActivitySubNotification3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller has to add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers should use the version
   * without the component parameter, {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivitySubNotification3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubNotification3Binding>inflateInternal(inflater, R.layout.activity_sub_notification_3, null, false, component);
  }

  @NonNull
  public static ActivitySubNotification3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers should use the version
   * without the component parameter, {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivitySubNotification3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubNotification3Binding>inflateInternal(inflater, R.layout.activity_sub_notification_3, root, attachToRoot, component);
  }

  /**
   * Builds the binding around an already inflated view instead of inflating a new one.
   */
  public static ActivitySubNotification3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers should use the version
   * without the component parameter, {@link #bind(View)}.
   */
  @Deprecated
  public static ActivitySubNotification3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for view; the result is cast
    // to this type.
    return (ActivitySubNotification3Binding)bind(component, view, R.layout.activity_sub_notification_3);
  }
}
