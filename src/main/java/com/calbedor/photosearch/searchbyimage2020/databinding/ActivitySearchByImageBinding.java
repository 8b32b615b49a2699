/*
 * Abstract data-binding class for the activity_search_by_image layout: it declares the view fields
 * and static factories, while a concrete subclass locates the views and tracks rebinds. The
 * inflate overloads without a component fill in DataBindingUtil's default component. They then
 * reach inflateInternal with this layout's ID, which inflates the layout and returns the binding
 * the data-binding runtime maps to it. The bind overloads work the same way through
 * ViewDataBinding.bind. Every view field is final and set once, in the constructor.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Extends ViewDataBinding, which supplies rebind scheduling, lifecycle hooks and the link between
 * the root view and this binding.
 */
public abstract class ActivitySearchByImageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView btnBack;

  @NonNull
  public final RippleView btnMoreAction;

  @NonNull
  public final RippleView btnSearchByBing;

  @NonNull
  public final RippleView btnSearchByGoogle;

  @NonNull
  public final RippleView btnSearchByTineye;

  @NonNull
  public final RippleView btnSearchByYandex;

  @NonNull
  public final MaterialCardView btnShare;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView lbSearchBing;

  @NonNull
  public final TextView lbSearchGoogle;

  @NonNull
  public final TextView lbSearchTineye;

  @NonNull
  public final TextView lbSearchYandex;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Public so that subclasses can call it after locating each view; _localFieldCount is the number
   * of observable fields the base class must track.
   */
  public ActivitySearchByImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView btnBack, RippleView btnMoreAction, RippleView btnSearchByBing,
      RippleView btnSearchByGoogle, RippleView btnSearchByTineye, RippleView btnSearchByYandex,
      MaterialCardView btnShare, LinearLayout headerLayout, TextView headerTitle,
      TextView lbSearchBing, TextView lbSearchGoogle, TextView lbSearchTineye,
      TextView lbSearchYandex, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMoreAction = btnMoreAction;
    this.btnSearchByBing = btnSearchByBing;
    this.btnSearchByGoogle = btnSearchByGoogle;
    this.btnSearchByTineye = btnSearchByTineye;
    this.btnSearchByYandex = btnSearchByYandex;
    this.btnShare = btnShare;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.lbSearchBing = lbSearchBing;
    this.lbSearchGoogle = lbSearchGoogle;
    this.lbSearchTineye = lbSearchTineye;
    this.lbSearchYandex = lbSearchYandex;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySearchByImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchByImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the result's concrete class is whatever binding the runtime maps
   * to activity_search_by_image.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchByImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchByImageBinding>inflateInternal(inflater, R.layout.activity_search_by_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchByImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySearchByImageBinding>inflateInternal(inflater, R.layout.activity_search_by_image, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_search_by_image layout, not one of its
   * children.
   */
  public static ActivitySearchByImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchByImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout ID passed here selects the binding for this same layout.
    return (ActivitySearchByImageBinding)bind(component, view, R.layout.activity_search_by_image);
  }
}
