/*
 * Declares typed view references for the activity_sub_splash_list layout and the static methods
 * that produce a binding for it. The inflate overloads that take no component pass the default
 * component to the deprecated overloads, which call inflateInternal with this layout id. The bind
 * overloads follow the same path for a view that is already inflated and cast the result to this
 * type. The constructor only stores the views it is given, so the caller decides which view lands
 * in which field and must pass them in this parameter order.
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
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class ActivitySubSplashListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RippleView btnClose;

  /**
   * btnFreeTrial, btnMonthly and btnWeekly each pair with a check image and a description text
   * named for the same plan.
   */
  @NonNull
  public final RippleView btnFreeTrial;

  @NonNull
  public final RippleView btnMonthly;

  @NonNull
  public final RippleView btnPrivacyPolicy;

  @NonNull
  public final RippleView btnSubscribeNow;

  @NonNull
  public final RippleView btnWeekly;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The check images are separate fields per plan, so code that shows one as selected must update
   * the other two itself.
   */
  @NonNull
  public final AppCompatImageView ivFreeTrialCheck;

  @NonNull
  public final AppCompatImageView ivMonthlyCheck;

  @NonNull
  public final AppCompatImageView ivMove;

  /**
   * ivPage1 to ivPage5 are five plain fields rather than an array, so code that steps through them
   * must name each one.
   */
  @NonNull
  public final AppCompatImageView ivPage1;

  @NonNull
  public final AppCompatImageView ivPage2;

  @NonNull
  public final AppCompatImageView ivPage3;

  @NonNull
  public final AppCompatImageView ivPage4;

  @NonNull
  public final AppCompatImageView ivPage5;

  @NonNull
  public final AppCompatImageView ivWeeklyCheck;

  /**
   * Typed as the external DiscreteScrollView class, so the layout's view in this slot must be that
   * class or a subclass, or the cast that supplies it fails.
   */
  @NonNull
  public final DiscreteScrollView pickerScrollView;

  @NonNull
  public final TextView tvButtonFreeTrialDesc;

  @NonNull
  public final TextView tvButtonMonthlyDesc;

  @NonNull
  public final TextView tvButtonWeeklyDesc;

  @NonNull
  public final TextView tvPolicyDesc;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Every view argument
   * is stored unchanged.
   */
  public ActivitySubSplashListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, RippleView btnClose, RippleView btnFreeTrial, RippleView btnMonthly,
      RippleView btnPrivacyPolicy, RippleView btnSubscribeNow, RippleView btnWeekly,
      AppCompatImageView ivBanner, AppCompatImageView ivClose, AppCompatImageView ivFreeTrialCheck,
      AppCompatImageView ivMonthlyCheck, AppCompatImageView ivMove, AppCompatImageView ivPage1,
      AppCompatImageView ivPage2, AppCompatImageView ivPage3, AppCompatImageView ivPage4,
      AppCompatImageView ivPage5, AppCompatImageView ivWeeklyCheck,
      DiscreteScrollView pickerScrollView, TextView tvButtonFreeTrialDesc,
      TextView tvButtonMonthlyDesc, TextView tvButtonWeeklyDesc, TextView tvPolicyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.btnMonthly = btnMonthly;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSubscribeNow = btnSubscribeNow;
    this.btnWeekly = btnWeekly;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivFreeTrialCheck = ivFreeTrialCheck;
    this.ivMonthlyCheck = ivMonthlyCheck;
    this.ivMove = ivMove;
    this.ivPage1 = ivPage1;
    this.ivPage2 = ivPage2;
    this.ivPage3 = ivPage3;
    this.ivPage4 = ivPage4;
    this.ivPage5 = ivPage5;
    this.ivWeeklyCheck = ivWeeklyCheck;
    this.pickerScrollView = pickerScrollView;
    this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
    this.tvButtonMonthlyDesc = tvButtonMonthlyDesc;
    this.tvButtonWeeklyDesc = tvButtonWeeklyDesc;
    this.tvPolicyDesc = tvPolicyDesc;
  }

  @NonNull
  public static ActivitySubSplashListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers should use the version
   * without the component parameter, {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivitySubSplashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against, and the
    // returned root is left unattached.
    return ViewDataBinding.<ActivitySubSplashListBinding>inflateInternal(inflater, R.layout.activity_sub_splash_list, null, false, component);
  }

  @NonNull
  public static ActivitySubSplashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers should use the version
   * without the component parameter, {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivitySubSplashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubSplashListBinding>inflateInternal(inflater, R.layout.activity_sub_splash_list, root, attachToRoot, component);
  }

  public static ActivitySubSplashListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers should use the version
   * without the component parameter, {@link #bind(View)}.
   */
  @Deprecated
  public static ActivitySubSplashListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class to create for the view, and the cast narrows the
    // returned ViewDataBinding to this type.
    return (ActivitySubSplashListBinding)bind(component, view, R.layout.activity_sub_splash_list);
  }
}
