/*
 * Binds the back-to-exit dialog layout to typed view fields. The inflate overloads load the layout
 * and hand the root to bind. bind looks up the ad container and the tap-to-exit button by ID, and
 * throws if either one is absent. getRoot returns the LinearLayout that the layout itself uses as
 * its root.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.photosearch.searchbyimage2020.R;

public final class DialogBackToExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final RelativeLayout btnTapToExit;

  private DialogBackToExitBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull RelativeLayout btnTapToExit) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.btnTapToExit = btnTapToExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackToExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackToExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand. When attachToParent is true,
    // parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.dialog_back_to_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackToExitBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.adContainerView;
      FrameLayout adContainerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.btn_tap_to_exit;
      RelativeLayout btnTapToExit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTapToExit == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new DialogBackToExitBinding((LinearLayout) rootView, adContainerView, btnTapToExit);
    }
    // This converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
