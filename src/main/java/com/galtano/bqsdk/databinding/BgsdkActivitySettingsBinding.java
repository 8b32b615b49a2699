/*
 * Binds the settings layout to a typed object that exposes its LinearLayout root and twenty-four
 * required child views. These are five buttons, two check boxes, a radio group with four radio
 * buttons, three switches, four text views, a text input and its layout, two nested linear layouts
 * and a nested scroll view. The inflate overloads build the tree from the layout resource and pass
 * it to bind. bind looks up every child by id and either returns a binding with all twenty-four
 * fields set or throws on the first id it cannot find. Nothing here reads or changes the views'
 * state; callers wire listeners and values through the public fields after binding.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BgsdkActivitySettingsBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same view the caller handed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearSales;

  @NonNull
  public final MaterialButton btnFirstOpen;

  @NonNull
  public final MaterialButton btnForceExpireVip;

  @NonNull
  public final MaterialButton btnNativeAdsTest;

  @NonNull
  public final MaterialButton btnSalesTest;

  @NonNull
  public final CheckBox checkVipIap;

  @NonNull
  public final CheckBox checkVipSubs;

  @NonNull
  public final MaterialRadioButton darkModeBatterySaverRadioButton;

  @NonNull
  public final MaterialRadioButton darkModeNoRadioButton;

  @NonNull
  public final RadioGroup darkModeRadioGroup;

  @NonNull
  public final MaterialRadioButton darkModeSystemRadioButton;

  @NonNull
  public final MaterialRadioButton darkModeYesRadioButton;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final LinearLayout layoutTestAlwaysUnVip;

  @NonNull
  public final LinearLayout layoutVipChecks;

  @NonNull
  public final TextInputEditText logBug;

  @NonNull
  public final TextInputLayout logTextInputLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final SwitchMaterial switchTestAlwaysIntern;

  @NonNull
  public final SwitchMaterial switchTestAlwaysUnVip;

  @NonNull
  public final SwitchMaterial switchTestAlwaysVip;

  @NonNull
  public final TextView textTestAlwaysIntern;

  @NonNull
  public final TextView textTestAlwaysUnVip;

  @NonNull
  public final TextView textTestAlwaysVip;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   * The parameter order must match the call in bind argument for argument, since several
   * neighbours share a type and a swap would still compile.
   */
  private BgsdkActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClearSales, @NonNull MaterialButton btnFirstOpen,
      @NonNull MaterialButton btnForceExpireVip, @NonNull MaterialButton btnNativeAdsTest,
      @NonNull MaterialButton btnSalesTest, @NonNull CheckBox checkVipIap,
      @NonNull CheckBox checkVipSubs,
      @NonNull MaterialRadioButton darkModeBatterySaverRadioButton,
      @NonNull MaterialRadioButton darkModeNoRadioButton, @NonNull RadioGroup darkModeRadioGroup,
      @NonNull MaterialRadioButton darkModeSystemRadioButton,
      @NonNull MaterialRadioButton darkModeYesRadioButton, @NonNull TextView headlineText,
      @NonNull LinearLayout layoutTestAlwaysUnVip, @NonNull LinearLayout layoutVipChecks,
      @NonNull TextInputEditText logBug, @NonNull TextInputLayout logTextInputLayout,
      @NonNull NestedScrollView scrollContainer, @NonNull SwitchMaterial switchTestAlwaysIntern,
      @NonNull SwitchMaterial switchTestAlwaysUnVip, @NonNull SwitchMaterial switchTestAlwaysVip,
      @NonNull TextView textTestAlwaysIntern, @NonNull TextView textTestAlwaysUnVip,
      @NonNull TextView textTestAlwaysVip) {
    this.rootView = rootView;
    this.btnClearSales = btnClearSales;
    this.btnFirstOpen = btnFirstOpen;
    this.btnForceExpireVip = btnForceExpireVip;
    this.btnNativeAdsTest = btnNativeAdsTest;
    this.btnSalesTest = btnSalesTest;
    this.checkVipIap = checkVipIap;
    this.checkVipSubs = checkVipSubs;
    this.darkModeBatterySaverRadioButton = darkModeBatterySaverRadioButton;
    this.darkModeNoRadioButton = darkModeNoRadioButton;
    this.darkModeRadioGroup = darkModeRadioGroup;
    this.darkModeSystemRadioButton = darkModeSystemRadioButton;
    this.darkModeYesRadioButton = darkModeYesRadioButton;
    this.headlineText = headlineText;
    this.layoutTestAlwaysUnVip = layoutTestAlwaysUnVip;
    this.layoutVipChecks = layoutVipChecks;
    this.logBug = logBug;
    this.logTextInputLayout = logTextInputLayout;
    this.scrollContainer = scrollContainer;
    this.switchTestAlwaysIntern = switchTestAlwaysIntern;
    this.switchTestAlwaysUnVip = switchTestAlwaysUnVip;
    this.switchTestAlwaysVip = switchTestAlwaysVip;
    this.textTestAlwaysIntern = textTestAlwaysIntern;
    this.textTestAlwaysUnVip = textTestAlwaysUnVip;
    this.textTestAlwaysVip = textTestAlwaysVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent-derived layout params; the caller must attach it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // without adding it. The optional addView below does the attaching, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.bgsdk_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkActivitySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that failed,
    // skipping the constructor call, and the code after the block turns that id into the error.
    missingId: {
      // Layout ids mix snake_case, such as btn_clear_sales, with camelCase, such as checkVipIap,
      // while every field is camelCase. Renaming an id in the layout makes the R.id reference here
      // stop compiling until it is updated.
      id = R.id.btn_clear_sales;
      MaterialButton btnClearSales = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSales == null) {
        break missingId;
      }

      id = R.id.btn_first_open;
      MaterialButton btnFirstOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstOpen == null) {
        break missingId;
      }

      id = R.id.btn_force_expire_vip;
      MaterialButton btnForceExpireVip = ViewBindings.findChildViewById(rootView, id);
      if (btnForceExpireVip == null) {
        break missingId;
      }

      id = R.id.btn_native_ads_test;
      MaterialButton btnNativeAdsTest = ViewBindings.findChildViewById(rootView, id);
      if (btnNativeAdsTest == null) {
        break missingId;
      }

      id = R.id.btn_sales_test;
      MaterialButton btnSalesTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSalesTest == null) {
        break missingId;
      }

      id = R.id.checkVipIap;
      CheckBox checkVipIap = ViewBindings.findChildViewById(rootView, id);
      if (checkVipIap == null) {
        break missingId;
      }

      id = R.id.checkVipSubs;
      CheckBox checkVipSubs = ViewBindings.findChildViewById(rootView, id);
      if (checkVipSubs == null) {
        break missingId;
      }

      id = R.id.darkModeBatterySaverRadioButton;
      MaterialRadioButton darkModeBatterySaverRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (darkModeBatterySaverRadioButton == null) {
        break missingId;
      }

      id = R.id.darkModeNoRadioButton;
      MaterialRadioButton darkModeNoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (darkModeNoRadioButton == null) {
        break missingId;
      }

      // The radio group is looked up on its own, separately from its four buttons, and each must
      // exist; the buttons are searched from rootView, not from inside the group.
      id = R.id.darkModeRadioGroup;
      RadioGroup darkModeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (darkModeRadioGroup == null) {
        break missingId;
      }

      id = R.id.darkModeSystemRadioButton;
      MaterialRadioButton darkModeSystemRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSystemRadioButton == null) {
        break missingId;
      }

      id = R.id.darkModeYesRadioButton;
      MaterialRadioButton darkModeYesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (darkModeYesRadioButton == null) {
        break missingId;
      }

      id = R.id.headlineText;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.layoutTestAlwaysUnVip;
      LinearLayout layoutTestAlwaysUnVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestAlwaysUnVip == null) {
        break missingId;
      }

      id = R.id.layoutVipChecks;
      LinearLayout layoutVipChecks = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipChecks == null) {
        break missingId;
      }

      // The id log_bug maps to the field logBug. If the layout puts a different view class under
      // this id, the assignment throws ClassCastException rather than the missing-view error.
      id = R.id.log_bug;
      TextInputEditText logBug = ViewBindings.findChildViewById(rootView, id);
      if (logBug == null) {
        break missingId;
      }

      id = R.id.logTextInputLayout;
      TextInputLayout logTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (logTextInputLayout == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The three switches and then their three text views are looked up in that order, so if a
      // switch and a text view are both missing, the message names the switch.
      id = R.id.switchTestAlwaysIntern;
      SwitchMaterial switchTestAlwaysIntern = ViewBindings.findChildViewById(rootView, id);
      if (switchTestAlwaysIntern == null) {
        break missingId;
      }

      id = R.id.switchTestAlwaysUnVip;
      SwitchMaterial switchTestAlwaysUnVip = ViewBindings.findChildViewById(rootView, id);
      if (switchTestAlwaysUnVip == null) {
        break missingId;
      }

      id = R.id.switchTestAlwaysVip;
      SwitchMaterial switchTestAlwaysVip = ViewBindings.findChildViewById(rootView, id);
      if (switchTestAlwaysVip == null) {
        break missingId;
      }

      id = R.id.textTestAlwaysIntern;
      TextView textTestAlwaysIntern = ViewBindings.findChildViewById(rootView, id);
      if (textTestAlwaysIntern == null) {
        break missingId;
      }

      id = R.id.textTestAlwaysUnVip;
      TextView textTestAlwaysUnVip = ViewBindings.findChildViewById(rootView, id);
      if (textTestAlwaysUnVip == null) {
        break missingId;
      }

      id = R.id.textTestAlwaysVip;
      TextView textTestAlwaysVip = ViewBindings.findChildViewById(rootView, id);
      if (textTestAlwaysVip == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed; the root cast still throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new BgsdkActivitySettingsBinding((LinearLayout) rootView, btnClearSales, btnFirstOpen,
          btnForceExpireVip, btnNativeAdsTest, btnSalesTest, checkVipIap, checkVipSubs,
          darkModeBatterySaverRadioButton, darkModeNoRadioButton, darkModeRadioGroup,
          darkModeSystemRadioButton, darkModeYesRadioButton, headlineText, layoutTestAlwaysUnVip,
          layoutVipChecks, logBug, logTextInputLayout, scrollContainer, switchTestAlwaysIntern,
          switchTestAlwaysUnVip, switchTestAlwaysVip, textTestAlwaysIntern, textTestAlwaysUnVip,
          textTestAlwaysVip);
    }
    // id holds the last value assigned before the break; for example, if headlineText is the first
    // view missing, every earlier lookup succeeded and the message carries its resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout out of step with this class shows up as a NullPointerException with this message,
    // not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
