/*
 * Binds the review dialog layout, a LinearLayout root holding two LinearLayout children found by
 * the ids goodButton and notGoodButton. inflate creates the layout and forwards its root to bind,
 * which returns an instance only when both are found.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;

public final class BgsdkDialogReviewAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodButton;

  @NonNull
  public final LinearLayout notGoodButton;

  private BgsdkDialogReviewAppBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodButton, @NonNull LinearLayout notGoodButton) {
    this.rootView = rootView;
    this.goodButton = goodButton;
    this.notGoodButton = notGoodButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkDialogReviewAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkDialogReviewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. With false, the parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.bgsdk_dialog_review_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkDialogReviewAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goodButton;
      LinearLayout goodButton = ViewBindings.findChildViewById(rootView, id);
      if (goodButton == null) {
        break missingId;
      }

      // Reached only after goodButton was found. Had it been missing, the block would already have
      // been left with id still naming goodButton.
      id = R.id.notGoodButton;
      LinearLayout notGoodButton = ViewBindings.findChildViewById(rootView, id);
      if (notGoodButton == null) {
        break missingId;
      }

      // The root itself is not looked up. It is cast instead, and a different root type throws
      // ClassCastException.
      return new BgsdkDialogReviewAppBinding((LinearLayout) rootView, goodButton, notGoodButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
