/*
 * Binds the notification dialog layout, a LinearLayout root with a CheckBox and yes and no
 * Buttons. The inflate overloads delegate to bind. bind finds the three children in field order
 * and either returns the binding or throws a NullPointerException with the resource name of the
 * first child it could not find.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;

/**
 * Binding for bgsdk_dialog_notification: the notification opt-in sheet.
 */
public final class BgsdkDialogNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Button btnNo;

  private BgsdkDialogNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox,
      @NonNull Button btnYes,
      @NonNull Button btnNo) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.btnYes = btnYes;
    this.btnNo = btnNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkDialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout parameters, which suits a dialog that
    // receives the root as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkDialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The optional addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bgsdk_dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkDialogNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view, so the checkbox, yes and no buttons are
    // reported in that order of priority.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // btnNo is looked up last, so it is reported missing only when checkBox and btnYes were both
      // found.
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new BgsdkDialogNotificationBinding((LinearLayout) rootView, checkBox, btnYes, btnNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
