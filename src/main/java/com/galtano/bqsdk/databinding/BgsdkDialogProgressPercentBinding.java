/*
 * Binds the percent progress dialog layout, whose root is a MaterialCardView, to a circular
 * progress indicator and two text views. inflate builds the layout and passes its root to bind,
 * and bind can also wrap an existing tree. bind checks the three ids in order and throws on the
 * first missing one, so a constructed binding never holds a null view.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class BgsdkDialogProgressPercentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPercent;

  private BgsdkDialogProgressPercentBinding(@NonNull MaterialCardView rootView,
      @NonNull CircularProgressIndicator circularProgress, @NonNull TextView tvMessage,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.tvMessage = tvMessage;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkDialogProgressPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkDialogProgressPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params from it. The
    // root is added only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.bgsdk_dialog_progress_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkDialogProgressPercentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor and reaches the error path with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.circularProgress;
      CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails here with ClassCastException rather than with
      // the missing-view error.
      return new BgsdkDialogProgressPercentBinding((MaterialCardView) rootView, circularProgress,
          tvMessage, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
