/*
 * Abstract data-binding class for the activity_sub_custom_sale layout that exposes thirteen of its
 * views as final public fields. Instances come only from the static inflate and bind factories,
 * which hand the layout resource to ViewDataBinding. The overloads without a component argument
 * fetch DataBindingUtil's default component and forward it to the deprecated overloads. Every path
 * therefore ends in either inflateInternal or the inherited bind with the same layout id. After
 * creation, callers read the view fields directly; this class holds no other state.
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

public abstract class ActivitySubCustomSaleBinding extends ViewDataBinding {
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
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final AppCompatImageView ivSaleOff;

  @NonNull
  public final TextView tvCountDownDiscount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPolicyDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubsTitle;

  /**
   * Receives views that were already looked up. The three leading arguments go unchanged to
   * ViewDataBinding, and each view is assigned once, so the fields cannot be repointed after
   * construction.
   */
  public ActivitySubCustomSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, RippleView btnClose, RippleView btnPrivacyPolicy,
      RippleView btnSubscribeNow, AppCompatImageView ivBanner, AppCompatImageView ivClose,
      AppCompatImageView ivMove, AppCompatImageView ivSaleOff, TextView tvCountDownDiscount,
      TextView tvOldPrice, TextView tvPolicyDesc, TextView tvPrice, TextView tvSubsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnClose = btnClose;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSubscribeNow = btnSubscribeNow;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivMove = ivMove;
    this.ivSaleOff = ivSaleOff;
    this.tvCountDownDiscount = tvCountDownDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvPolicyDesc = tvPolicyDesc;
    this.tvPrice = tvPrice;
    this.tvSubsTitle = tvSubsTitle;
  }

  @NonNull
  public static ActivitySubCustomSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent by forwarding a null root and attachToRoot false through
    // the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubCustomSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree is not added anywhere; the caller
    // must place getRoot() into a hierarchy, for example with setContentView.
    return ViewDataBinding.<ActivitySubCustomSaleBinding>inflateInternal(inflater, R.layout.activity_sub_custom_sale, null, false, component);
  }

  @NonNull
  public static ActivitySubCustomSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubCustomSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubCustomSaleBinding>inflateInternal(inflater, R.layout.activity_sub_custom_sale, root, attachToRoot, component);
  }

  public static ActivitySubCustomSaleBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubCustomSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves a binding for this layout id; the cast assumes the view was
    // inflated from activity_sub_custom_sale.
    return (ActivitySubCustomSaleBinding)bind(component, view, R.layout.activity_sub_custom_sale);
  }
}
