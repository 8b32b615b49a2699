/*
 * Declares typed view references for the activity_sub_splash_yearly layout and the static methods
 * that inflate or bind it. The inflate overloads without a component pass the default component to
 * the deprecated overloads, which call inflateInternal with this layout id and the given parent
 * and attach flag. The bind overloads wrap a view that is already inflated and cast the result to
 * this type. The constructor stores each view as given, so whoever calls it decides which view
 * fills which field and must keep this parameter order.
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

public abstract class ActivitySubSplashYearlyBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor. It is non-null only if every
   * argument passed was a view.
   */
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

  /**
   * btnFreeTrial, btnMonthly and btnYearly each have a description text named for the same plan.
   * Unlike the list layout, there are no check images.
   */
  @NonNull
  public final RippleView btnYearly;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final TextView tvButtonFreeTrialDesc;

  /**
   * This description text has no button field with a matching name.
   */
  @NonNull
  public final TextView tvButtonLifetimeDesc;

  @NonNull
  public final TextView tvButtonMonthlyDesc;

  @NonNull
  public final TextView tvButtonYearlyDesc;

  @NonNull
  public final TextView tvPolicyDesc;

  /**
   * _localFieldCount gives the number of observable fields for the base class to track. The views
   * are stored unchanged.
   */
  public ActivitySubSplashYearlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, RippleView btnClose, RippleView btnFreeTrial,
      RippleView btnMonthly, RippleView btnPrivacyPolicy, RippleView btnYearly,
      AppCompatImageView ivBanner, AppCompatImageView ivClose, AppCompatImageView ivMove,
      TextView tvButtonFreeTrialDesc, TextView tvButtonLifetimeDesc, TextView tvButtonMonthlyDesc,
      TextView tvButtonYearlyDesc, TextView tvPolicyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.btnMonthly = btnMonthly;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnYearly = btnYearly;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivMove = ivMove;
    this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
    this.tvButtonLifetimeDesc = tvButtonLifetimeDesc;
    this.tvButtonMonthlyDesc = tvButtonMonthlyDesc;
    this.tvButtonYearlyDesc = tvButtonYearlyDesc;
    this.tvPolicyDesc = tvPolicyDesc;
  }

  @NonNull
  public static ActivitySubSplashYearlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers should use the version
   * without the component parameter, {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivitySubSplashYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root view is returned unattached and its
    // layout_ attributes are not resolved against a parent.
    return ViewDataBinding.<ActivitySubSplashYearlyBinding>inflateInternal(inflater, R.layout.activity_sub_splash_yearly, null, false, component);
  }

  @NonNull
  public static ActivitySubSplashYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new view is added to root and also returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers should use the version
   * without the component parameter, {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivitySubSplashYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubSplashYearlyBinding>inflateInternal(inflater, R.layout.activity_sub_splash_yearly, root, attachToRoot, component);
  }

  public static ActivitySubSplashYearlyBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers should use the version
   * without the component parameter, {@link #bind(View)}.
   */
  @Deprecated
  public static ActivitySubSplashYearlyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create for this view, and the cast
    // narrows the result to this type.
    return (ActivitySubSplashYearlyBinding)bind(component, view, R.layout.activity_sub_splash_yearly);
  }
}
