/*
 * Binds the update-available dialog layout, a LinearLayout root holding an image close button and
 * an update-now Button. Both inflate overloads end in bind, which resolves the two children in
 * order and throws a NullPointerException naming the first one that is missing.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;

/**
 * Binding for bgsdk_dialog_new_update.
 */
public final class BgsdkDialogNewUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button updateNowButton;

  private BgsdkDialogNewUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull Button updateNowButton) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.updateNowButton = updateNowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkDialogNewUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkDialogNewUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps one code path for both attach choices. A
    // true attachToParent still needs a non-null parent.
    View root = inflater.inflate(R.layout.bgsdk_dialog_new_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkDialogNewUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null lookup with id still set to that view's id.
    // Otherwise the return inside the block skips the throw.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.updateNowButton;
      Button updateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (updateNowButton == null) {
        break missingId;
      }

      // The close control is an ImageView while the update control is a Button, matching the field
      // types declared above.
      return new BgsdkDialogNewUpdateBinding((LinearLayout) rootView, btnClose, updateNowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
