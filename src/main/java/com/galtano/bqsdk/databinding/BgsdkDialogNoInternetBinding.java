/*
 * Binds the no-internet dialog layout, a LinearLayout root with a cancel Button and a Wi-Fi
 * Button. inflate creates the root and hands it to bind, which looks up both buttons by id and
 * throws a NullPointerException naming the first missing one.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;

/**
 * Binding for bgsdk_dialog_no_internet.
 */
public final class BgsdkDialogNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEnableWifi;

  private BgsdkDialogNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel,
      @NonNull Button btnEnableWifi) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnableWifi = btnEnableWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkDialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller owns placing the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkDialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here. Attaching is a separate step, so
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bgsdk_dialog_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkDialogNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, the exception below names btn_cancel when both
    // buttons are missing, and btn_enable_wifi only when the cancel button was found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_enable_wifi;
      Button btnEnableWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableWifi == null) {
        break missingId;
      }

      return new BgsdkDialogNoInternetBinding((LinearLayout) rootView, btnCancel, btnEnableWifi);
    }
    // Runs only after a break, which converts the recorded id to its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
