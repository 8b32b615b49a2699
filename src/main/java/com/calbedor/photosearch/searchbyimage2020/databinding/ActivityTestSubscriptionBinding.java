/*
 * Binds the test subscription layout, whose root is a LinearLayout, into one object with a typed
 * field for each of its four buttons. Both inflate overloads inflate the layout detached and route
 * the result through bind, which is also the entry point for a view inflated elsewhere. bind looks
 * up the buttons in declaration order and throws NullPointerException naming the first one it
 * cannot find, so a returned binding never holds a missing button.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.photosearch.searchbyimage2020.R;

public final class ActivityTestSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBillingFreeTrial;

  @NonNull
  public final Button btnBillingOffer;

  @NonNull
  public final Button btnBillingStandard;

  @NonNull
  public final Button btnSubOffer;

  private ActivityTestSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBillingFreeTrial, @NonNull Button btnBillingOffer,
      @NonNull Button btnBillingStandard, @NonNull Button btnSubOffer) {
    this.rootView = rootView;
    this.btnBillingFreeTrial = btnBillingFreeTrial;
    this.btnBillingOffer = btnBillingOffer;
    this.btnBillingStandard = btnBillingStandard;
    this.btnSubOffer = btnSubOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When asked to attach, addView does it instead, so the
    // inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_test_subscription, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its ID in id before trying, so breaking out of this block leaves id
    // naming the view that was not found. For example, a missing btnBillingOffer leaves id equal
    // to R.id.btnBillingOffer.
    missingId: {
      id = R.id.btnBillingFreeTrial;
      Button btnBillingFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnBillingFreeTrial == null) {
        break missingId;
      }

      id = R.id.btnBillingOffer;
      Button btnBillingOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnBillingOffer == null) {
        break missingId;
      }

      id = R.id.btnBillingStandard;
      Button btnBillingStandard = ViewBindings.findChildViewById(rootView, id);
      if (btnBillingStandard == null) {
        break missingId;
      }

      id = R.id.btnSubOffer;
      Button btnSubOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnSubOffer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTestSubscriptionBinding((LinearLayout) rootView, btnBillingFreeTrial,
          btnBillingOffer, btnBillingStandard, btnSubOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
