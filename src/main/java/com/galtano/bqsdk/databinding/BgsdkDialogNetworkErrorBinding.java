/*
 * Binds the network-error dialog layout, a LinearLayout root with a title, a message, an
 * error-code line, a collapsible details block and retry and close buttons. Callers inflate
 * through either overload or call bind on an existing root. bind resolves all eight children in
 * the order of the fields, and either returns a binding holding every one of them or throws a
 * NullPointerException that names the first child not found. The details toggle is a TextView, not
 * a Button, and the details text sits inside its own LinearLayout container. Showing or hiding
 * that container is left to the code that uses the binding.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;

/**
 * Binding for bgsdk_dialog_network_error.
 */
public final class BgsdkDialogNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView btnToggleDetails;

  @NonNull
  public final LinearLayout containerDetails;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnClose;

  private BgsdkDialogNetworkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvMessage,
      @NonNull TextView tvErrorCode,
      @NonNull TextView btnToggleDetails,
      @NonNull LinearLayout containerDetails,
      @NonNull TextView tvDetails,
      @NonNull Button btnRetry,
      @NonNull Button btnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.tvErrorCode = tvErrorCode;
    this.btnToggleDetails = btnToggleDetails;
    this.containerDetails = containerDetails;
    this.tvDetails = tvDetails;
    this.btnRetry = btnRetry;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkDialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so no parent layout parameters
    // are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkDialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and then added only when asked. With attachToParent
    // true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.bgsdk_dialog_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkDialogNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup. When a view is absent, the break leaves id pointing
    // at that view, and the code after the block reports it.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      // Declared as TextView in the binding, so the view with this id may be any TextView
      // subclass, and a caller needing Button methods would have to cast.
      id = R.id.btn_toggle_details;
      TextView btnToggleDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleDetails == null) {
        break missingId;
      }

      // Looked up by id independently of tv_details, so the layout must keep both ids even if
      // tv_details sits inside this container.
      id = R.id.container_details;
      LinearLayout containerDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerDetails == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new BgsdkDialogNetworkErrorBinding((LinearLayout) rootView, tvTitle, tvMessage, tvErrorCode, btnToggleDetails, containerDetails, tvDetails, btnRetry, btnClose);
    }
    // If id is not a resource known to these Resources, getResourceName throws its own exception
    // before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
