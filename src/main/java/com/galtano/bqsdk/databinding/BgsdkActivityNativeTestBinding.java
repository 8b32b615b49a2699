/*
 * Turns the native-test layout into a typed object holding its root LinearLayout and seven
 * required child views. Either inflate overload builds the view tree from the layout resource and
 * hands it to bind, or a caller can call bind directly on a tree it already has. bind looks up
 * each child by id in a fixed order. It either returns a binding with every field set or throws on
 * the first id it cannot find, so a returned binding never holds a null view.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;
import com.google.android.material.card.MaterialCardView;

public final class BgsdkActivityNativeTestBinding implements ViewBinding {
  /**
   * The same view passed to bind; getRoot hands it back so a caller can attach or show the whole
   * tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView adContainerView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button btnLoad;

  @NonNull
  public final EditText etAdUnit;

  @NonNull
  public final Spinner spLayout;

  @NonNull
  public final Switch swSmart;

  @NonNull
  public final TextView tvStatus;

  private BgsdkActivityNativeTestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView adContainerView, @NonNull FrameLayout adViewContainer,
      @NonNull Button btnLoad, @NonNull EditText etAdUnit, @NonNull Spinner spLayout,
      @NonNull Switch swSmart, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.adViewContainer = adViewContainer;
    this.btnLoad = btnLoad;
    this.etAdUnit = etAdUnit;
    this.spLayout = spLayout;
    this.swSmart = swSmart;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkActivityNativeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkActivityNativeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view itself below; the parent is still given so the
    // inflater can build layout params for the root. If attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.bgsdk_activity_native_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkActivityNativeTestBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, while id still holds
    // the id that failed; for example, if btnLoad and tvStatus are both absent, the message names
    // btnLoad because it is checked first.
    missingId: {
      id = R.id.adContainerView;
      MaterialCardView adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnLoad;
      Button btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.etAdUnit;
      EditText etAdUnit = ViewBindings.findChildViewById(rootView, id);
      if (etAdUnit == null) {
        break missingId;
      }

      id = R.id.spLayout;
      Spinner spLayout = ViewBindings.findChildViewById(rootView, id);
      if (spLayout == null) {
        break missingId;
      }

      id = R.id.swSmart;
      Switch swSmart = ViewBindings.findChildViewById(rootView, id);
      if (swSmart == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // every child was found.
      return new BgsdkActivityNativeTestBinding((LinearLayout) rootView, adContainerView,
          adViewContainer, btnLoad, etAdUnit, spLayout, swSmart, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
