/*
 * Abstract data-binding class for the activity_search_by_text layout, holding final references to
 * its buttons, labels, header and ViewPager, plus static factories. Overloads without a component
 * pass DataBindingUtil's default component on. The inflate overloads end in inflateInternal with
 * this layout's ID, and the bind overloads end in ViewDataBinding.bind with the same ID. The
 * runtime uses that ID to choose and build the concrete binding. This class uses the older
 * ViewPager rather than ViewPager2.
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
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Gets rebind scheduling and the root-to-binding link from ViewDataBinding; a subclass supplies
 * the located views.
 */
public abstract class ActivitySearchByTextBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView btnBack;

  @NonNull
  public final RippleView btnMoreAction;

  @NonNull
  public final RippleView btnSearchByBing;

  @NonNull
  public final RippleView btnSearchByFlickr;

  @NonNull
  public final RippleView btnSearchByGoogle;

  @NonNull
  public final RippleView btnSearchByPicsearch;

  @NonNull
  public final MaterialCardView btnShare;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView lbSearchBing;

  @NonNull
  public final TextView lbSearchFlickr;

  @NonNull
  public final TextView lbSearchGoogle;

  @NonNull
  public final TextView lbSearchPicsearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Public for subclasses; the view arguments arrive already cast, and _localFieldCount tells the
   * base class how many observable fields to track.
   */
  public ActivitySearchByTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView btnBack, RippleView btnMoreAction, RippleView btnSearchByBing,
      RippleView btnSearchByFlickr, RippleView btnSearchByGoogle, RippleView btnSearchByPicsearch,
      MaterialCardView btnShare, LinearLayout headerLayout, TextView headerTitle,
      TextView lbSearchBing, TextView lbSearchFlickr, TextView lbSearchGoogle,
      TextView lbSearchPicsearch, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMoreAction = btnMoreAction;
    this.btnSearchByBing = btnSearchByBing;
    this.btnSearchByFlickr = btnSearchByFlickr;
    this.btnSearchByGoogle = btnSearchByGoogle;
    this.btnSearchByPicsearch = btnSearchByPicsearch;
    this.btnShare = btnShare;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.lbSearchBing = lbSearchBing;
    this.lbSearchFlickr = lbSearchFlickr;
    this.lbSearchGoogle = lbSearchGoogle;
    this.lbSearchPicsearch = lbSearchPicsearch;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySearchByTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates with a null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchByTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; the view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchByTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component; inflateInternal inflates activity_search_by_text and returns
    // the binding the runtime maps to it.
    return ViewDataBinding.<ActivitySearchByTextBinding>inflateInternal(inflater, R.layout.activity_search_by_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchByTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attach.
    return ViewDataBinding.<ActivitySearchByTextBinding>inflateInternal(inflater, R.layout.activity_search_by_text, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_search_by_text layout.
   */
  public static ActivitySearchByTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchByTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout ID selects the binding for activity_search_by_text.
    return (ActivitySearchByTextBinding)bind(component, view, R.layout.activity_search_by_text);
  }
}
