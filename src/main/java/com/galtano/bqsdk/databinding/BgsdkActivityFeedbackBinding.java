/*
 * Binds bgsdk_activity_feedback to a LinearLayout root and fourteen child views. inflate builds
 * the tree and passes its root to bind, which looks the views up by id in a fixed order and builds
 * the binding only if all are present. The first absent view stops the search and is reported by
 * resource name in a NullPointerException. Both image slots, 1 and 2, have three required views
 * each: viewImageN, imagePreviewN and removeImageN.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;

/**
 * Binding for bgsdk_activity_feedback: tags, description, two image slots and submit.
 */
public final class BgsdkActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout notwork;

  @NonNull
  public final RelativeLayout crashes;

  @NonNull
  public final RelativeLayout respond;

  @NonNull
  public final RelativeLayout others;

  @NonNull
  public final EditText etFeedbackDesription;

  @NonNull
  public final LinearLayout btnAddImage;

  @NonNull
  public final RelativeLayout viewImage1;

  @NonNull
  public final ImageView imagePreview1;

  @NonNull
  public final ImageView removeImage1;

  @NonNull
  public final RelativeLayout viewImage2;

  @NonNull
  public final ImageView imagePreview2;

  @NonNull
  public final ImageView removeImage2;

  @NonNull
  public final Button btnSubmit;

  private BgsdkActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull RelativeLayout notwork,
      @NonNull RelativeLayout crashes,
      @NonNull RelativeLayout respond,
      @NonNull RelativeLayout others,
      @NonNull EditText etFeedbackDesription,
      @NonNull LinearLayout btnAddImage,
      @NonNull RelativeLayout viewImage1,
      @NonNull ImageView imagePreview1,
      @NonNull ImageView removeImage1,
      @NonNull RelativeLayout viewImage2,
      @NonNull ImageView imagePreview2,
      @NonNull ImageView removeImage2,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.notwork = notwork;
    this.crashes = crashes;
    this.respond = respond;
    this.others = others;
    this.etFeedbackDesription = etFeedbackDesription;
    this.btnAddImage = btnAddImage;
    this.viewImage1 = viewImage1;
    this.imagePreview1 = imagePreview1;
    this.removeImage1 = removeImage1;
    this.viewImage2 = viewImage2;
    this.imagePreview2 = imagePreview2;
    this.removeImage2 = removeImage2;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the feedback layout itself; inflating with attach true
    // would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.bgsdk_activity_feedback, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, with id already set to
    // that view's id.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches rootView's descendants, so a view with this id anywhere below
      // the root satisfies it.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.notwork;
      RelativeLayout notwork = ViewBindings.findChildViewById(rootView, id);
      if (notwork == null) {
        break missingId;
      }

      id = R.id.crashes;
      RelativeLayout crashes = ViewBindings.findChildViewById(rootView, id);
      if (crashes == null) {
        break missingId;
      }

      id = R.id.respond;
      RelativeLayout respond = ViewBindings.findChildViewById(rootView, id);
      if (respond == null) {
        break missingId;
      }

      id = R.id.others;
      RelativeLayout others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.etFeedbackDesription;
      EditText etFeedbackDesription = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackDesription == null) {
        break missingId;
      }

      id = R.id.btnAddImage;
      LinearLayout btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      // The two image slots are checked in turn, slot 1's container, preview and remove views
      // before slot 2's, so a missing slot-1 view is reported even if slot 2 is also incomplete.
      id = R.id.viewImage1;
      RelativeLayout viewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage1 == null) {
        break missingId;
      }

      id = R.id.imagePreview1;
      ImageView imagePreview1 = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview1 == null) {
        break missingId;
      }

      id = R.id.removeImage1;
      ImageView removeImage1 = ViewBindings.findChildViewById(rootView, id);
      if (removeImage1 == null) {
        break missingId;
      }

      id = R.id.viewImage2;
      RelativeLayout viewImage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage2 == null) {
        break missingId;
      }

      id = R.id.imagePreview2;
      ImageView imagePreview2 = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview2 == null) {
        break missingId;
      }

      id = R.id.removeImage2;
      ImageView removeImage2 = ViewBindings.findChildViewById(rootView, id);
      if (removeImage2 == null) {
        break missingId;
      }

      // Checked last: a layout missing only the submit button still fails, naming btnSubmit.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException, even after all
      // lookups succeed.
      return new BgsdkActivityFeedbackBinding((LinearLayout) rootView, btnClose, notwork, crashes, respond, others, etFeedbackDesription, btnAddImage, viewImage1, imagePreview1, removeImage1, viewImage2, imagePreview2, removeImage2, btnSubmit);
    }
    // Reached only through a break; id holds the first missing view's id, which getResourceName
    // turns into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown at bind time, so a layout missing any of the fourteen views fails as
    // soon as the screen is inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
