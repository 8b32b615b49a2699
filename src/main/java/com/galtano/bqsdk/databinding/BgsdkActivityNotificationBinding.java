/*
 * Binds the notification layout to a typed object holding its ConstraintLayout root and six
 * required child views, among them two MaterialButton fields and a LottieAnimationView. Either
 * inflate overload inflates the layout resource and passes the result to bind. bind resolves each
 * child by id in declaration order and either returns a fully populated binding or throws on the
 * first absent id. The fields are final and set once in the constructor, so the binding is a fixed
 * set of references into one view tree.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galtano.bqsdk.R;
import com.google.android.material.button.MaterialButton;

public final class BgsdkActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton enableButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView noticeImage;

  @NonNull
  public final TextView titleText;

  private BgsdkActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyText, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton enableButton, @NonNull ImageView image,
      @NonNull LottieAnimationView noticeImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.cancelButton = cancelButton;
    this.enableButton = enableButton;
    this.image = image;
    this.noticeImage = noticeImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, the root is added to parent
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bgsdk_activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkActivityNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Six lookups run in the order bodyText, cancelButton, enableButton, image, noticeImage,
    // titleText, and id is overwritten before each, so on a break it names the first missing view.
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.enableButton;
      MaterialButton enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.noticeImage;
      LottieAnimationView noticeImage = ViewBindings.findChildViewById(rootView, id);
      if (noticeImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root must itself be a
      // ConstraintLayout, or the cast fails.
      return new BgsdkActivityNotificationBinding((ConstraintLayout) rootView, bodyText,
          cancelButton, enableButton, image, noticeImage, titleText);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the missing view by its id name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
