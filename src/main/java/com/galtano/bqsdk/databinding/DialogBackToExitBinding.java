/*
 * Binds the dialog_back_to_exit layout, a LinearLayout root holding a FrameLayout container and
 * two Buttons. inflate creates the tree and bind looks up the three ids in order, returning a
 * binding only when all exist and throwing with the first missing id's resource name otherwise.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;

/**
 * Binding for the SDK dialog_back_to_exit: the native ad slot and the cancel and exit buttons.
 */
public final class DialogBackToExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id is R.id.adViewContainer, camel case unlike the other ids in this layout, and the field
   * keeps that name.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button btnDialogExCancel;

  @NonNull
  public final Button btnDialogExExit;

  private DialogBackToExitBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer,
      @NonNull Button btnDialogExCancel,
      @NonNull Button btnDialogExExit) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnDialogExCancel = btnDialogExCancel;
    this.btnDialogExExit = btnDialogExExit;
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
    // Passing parent only for LayoutParams and attaching separately keeps root the inflated
    // LinearLayout; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_back_to_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Found views go to the private constructor only once all three lookups pass.
   */
  @NonNull
  public static DialogBackToExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_dialog_ex_cancel;
      Button btnDialogExCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogExCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_ex_exit;
      Button btnDialogExExit = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogExExit == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is another class.
      return new DialogBackToExitBinding((LinearLayout) rootView, adViewContainer, btnDialogExCancel, btnDialogExExit);
    }
    // Reached only by a break, with id naming the first of the three views that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
