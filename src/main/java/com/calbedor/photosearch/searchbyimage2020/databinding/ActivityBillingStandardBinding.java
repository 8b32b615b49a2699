/*
 * Typed view holder for the activity_billing_standard layout, exposing its views as final fields
 * set once by the constructor. The fields include three RippleView buttons, btnWeekly, btnMonthly
 * and btnFreeTrial, each with a matching check image and description TextView. There are also five
 * ivPage images, a DiscreteScrollView, and close, subscribe and privacy controls. Instances come
 * from the inflate overloads, which build a new tree, or from the bind overloads, which wrap one
 * built from this layout. All of them reach ViewDataBinding, which creates the concrete
 * implementation.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.android.material.card.MaterialCardView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class ActivityBillingStandardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Unlike ActivityBillingOfferBinding, where btnClose is a RippleView, this close control is a
   * MaterialCardView. closeLayout, ivClose and tvClose are separate views.
   */
  @NonNull
  public final MaterialCardView btnClose;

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
  public final RelativeLayout closeLayout;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFreeTrialCheck;

  @NonNull
  public final AppCompatImageView ivMonthlyCheck;

  @NonNull
  public final AppCompatImageView ivMove;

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
   * Nothing in this binding configures the scroll view, so its adapter and listeners must be set
   * by the code that uses the binding.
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
  public final TextView tvClose;

  @NonNull
  public final TextView tvPolicyDesc;

  /**
   * Only the implementation calls this, with views it has already located. The parameter order
   * must match its casts, so adding an id'd view to the layout changes this signature.
   */
  public ActivityBillingStandardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, MaterialCardView btnClose,
      RippleView btnFreeTrial, RippleView btnMonthly, RippleView btnPrivacyPolicy,
      RippleView btnSubscribeNow, RippleView btnWeekly, RelativeLayout closeLayout,
      AppCompatImageView ivBanner, AppCompatImageView ivClose, AppCompatImageView ivFreeTrialCheck,
      AppCompatImageView ivMonthlyCheck, AppCompatImageView ivMove, AppCompatImageView ivPage1,
      AppCompatImageView ivPage2, AppCompatImageView ivPage3, AppCompatImageView ivPage4,
      AppCompatImageView ivPage5, AppCompatImageView ivWeeklyCheck,
      DiscreteScrollView pickerScrollView, TextView tvButtonFreeTrialDesc,
      TextView tvButtonMonthlyDesc, TextView tvButtonWeeklyDesc, TextView tvClose,
      TextView tvPolicyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.btnMonthly = btnMonthly;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSubscribeNow = btnSubscribeNow;
    this.btnWeekly = btnWeekly;
    this.closeLayout = closeLayout;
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
    this.tvClose = tvClose;
    this.tvPolicyDesc = tvPolicyDesc;
  }

  /**
   * Inflates with no parent and the default component, so root layout params that need a parent
   * apply only once the caller attaches the view.
   */
  @NonNull
  public static ActivityBillingStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Giving the parent resolves its layout params for the root, and attachToRoot true also adds the
   * view to that parent.
   */
  @NonNull
  public static ActivityBillingStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates activity_billing_standard and returns the binding created for its
   * root, and component supplies any binding adapters.
   */
  @Deprecated
  @NonNull
  public static ActivityBillingStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingStandardBinding>inflateInternal(inflater, R.layout.activity_billing_standard, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and no attach.
   */
  @Deprecated
  @NonNull
  public static ActivityBillingStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingStandardBinding>inflateInternal(inflater, R.layout.activity_billing_standard, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating one, and the view must be the root inflated from
   * activity_billing_standard.
   */
  public static ActivityBillingStandardBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to ViewDataBinding.bind selects this binding type, which is why the cast
   * holds.
   */
  @Deprecated
  public static ActivityBillingStandardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBillingStandardBinding) ViewDataBinding.bind(component, view, R.layout.activity_billing_standard);
  }
}
