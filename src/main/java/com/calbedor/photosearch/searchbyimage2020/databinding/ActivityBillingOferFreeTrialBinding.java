/*
 * Typed view holder for the activity_billing_ofer_free_trial layout: each public final field
 * references one view from that layout and is set once by the constructor. Callers get an instance
 * from the inflate overloads, which build a new view tree, or from the bind overloads, which wrap
 * a tree already inflated from this layout. Each path ends in ViewDataBinding, which creates the
 * concrete implementation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityBillingOferFreeTrialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialCardView btnCloseCard;

  @NonNull
  public final RelativeLayout btnPrivacyPolicy;

  @NonNull
  public final RelativeLayout btnTermOfUse;

  @NonNull
  public final MaterialCardView bullet1;

  @NonNull
  public final MaterialCardView bullet2;

  @NonNull
  public final MaterialCardView bullet3;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final Guideline gCenter;

  @NonNull
  public final LinearLayout policyBlock;

  /**
   * The implementation passes slot 0 of its bindings array here, so this is the layout's outermost
   * view, the same one the binding's root refers to, and not a child of it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout textFree;

  @NonNull
  public final TextView textFreeDesc;

  @NonNull
  public final View timeline;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topGradient;

  /**
   * Only the implementation calls this, passing views it has already found. _localFieldCount is
   * the number of observable fields ViewDataBinding tracks, and the implementation passes zero.
   */
  public ActivityBillingOferFreeTrialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClose, MaterialCardView btnCloseCard,
      RelativeLayout btnPrivacyPolicy, RelativeLayout btnTermOfUse, MaterialCardView bullet1,
      MaterialCardView bullet2, MaterialCardView bullet3, MaterialButton cta, Guideline gCenter,
      LinearLayout policyBlock, ConstraintLayout root, LinearLayout row1, LinearLayout row2,
      LinearLayout row3, LinearLayout textFree, TextView textFreeDesc, View timeline,
      TextView title, View topGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCloseCard = btnCloseCard;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTermOfUse = btnTermOfUse;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.cta = cta;
    this.gCenter = gCenter;
    this.policyBlock = policyBlock;
    this.root = root;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.textFree = textFree;
    this.textFreeDesc = textFreeDesc;
    this.timeline = timeline;
    this.title = title;
    this.topGradient = topGradient;
  }

  /**
   * Inflates with no parent and the default component, so root layout params that need a parent
   * are not resolved until the caller attaches the view.
   */
  @NonNull
  public static ActivityBillingOferFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the parent lets its layout params apply to the root, and attachToRoot true also adds
   * the view to that parent.
   */
  @NonNull
  public static ActivityBillingOferFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout resource and returns the binding created for its root, and
   * component supplies any binding adapters.
   */
  @Deprecated
  @NonNull
  public static ActivityBillingOferFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingOferFreeTrialBinding>inflateInternal(inflater, R.layout.activity_billing_ofer_free_trial, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBillingOferFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingOferFreeTrialBinding>inflateInternal(inflater, R.layout.activity_billing_ofer_free_trial, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating a new one, and the view must be the root inflated
   * from this layout.
   */
  public static ActivityBillingOferFreeTrialBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id passed to ViewDataBinding.bind selects this binding type.
   */
  @Deprecated
  public static ActivityBillingOferFreeTrialBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBillingOferFreeTrialBinding) ViewDataBinding.bind(component, view, R.layout.activity_billing_ofer_free_trial);
  }
}
