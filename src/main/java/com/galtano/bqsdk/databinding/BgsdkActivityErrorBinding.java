/*
 * Binds bgsdk_activity_error to its LinearLayout root and two buttons. inflate builds the tree and
 * hands it to bind, which finds each button by id and throws with the missing one's name if either
 * is absent.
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
 * Binding for bgsdk_activity_error: the crash screen buttons.
 */
public final class BgsdkActivityErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button restartAppButton;

  @NonNull
  public final Button sendFeedbackButton;

  private BgsdkActivityErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button restartAppButton,
      @NonNull Button sendFeedbackButton) {
    this.rootView = rootView;
    this.restartAppButton = restartAppButton;
    this.sendFeedbackButton = sendFeedbackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root, not parent; attaching follows only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.bgsdk_activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkActivityErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first button not found.
    missingId: {
      id = R.id.restartAppButton;
      Button restartAppButton = ViewBindings.findChildViewById(rootView, id);
      if (restartAppButton == null) {
        break missingId;
      }

      id = R.id.sendFeedbackButton;
      Button sendFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new BgsdkActivityErrorBinding((LinearLayout) rootView, restartAppButton, sendFeedbackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the resource, so a layout without one of the buttons fails at bind time
    // rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
