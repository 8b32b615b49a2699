/*
 * View binding for the settings update dialog layout, a MaterialCardView root holding nine
 * required children: title, version, message, error text, later and now actions, and a progress
 * group with its bar and text. inflate creates the view and calls bind, which looks up each child
 * in a fixed order and casts it to its declared type. The first child not found stops the lookup
 * and throws a NullPointerException naming that resource. A child of the wrong type causes a
 * ClassCastException instead.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtano.bqsdk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import views.ViewFinder;

public final class BgsdkDialogSettingsUpdateBinding implements ViewBinding {
  /**
   * Card root returned by getRoot; the fields below are set once in bind and never change.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bgsdkUpdateError;

  @NonNull
  public final TextView bgsdkUpdateLater;

  @NonNull
  public final TextView bgsdkUpdateMessage;

  @NonNull
  public final MaterialButton bgsdkUpdateNow;

  @NonNull
  public final ProgressBar bgsdkUpdateProgress;

  @NonNull
  public final LinearLayout bgsdkUpdateProgressGroup;

  @NonNull
  public final TextView bgsdkUpdateProgressText;

  @NonNull
  public final TextView bgsdkUpdateTitle;

  @NonNull
  public final TextView bgsdkUpdateVersion;

  private BgsdkDialogSettingsUpdateBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bgsdkUpdateError, @NonNull TextView bgsdkUpdateLater,
      @NonNull TextView bgsdkUpdateMessage, @NonNull MaterialButton bgsdkUpdateNow,
      @NonNull ProgressBar bgsdkUpdateProgress, @NonNull LinearLayout bgsdkUpdateProgressGroup,
      @NonNull TextView bgsdkUpdateProgressText, @NonNull TextView bgsdkUpdateTitle,
      @NonNull TextView bgsdkUpdateVersion) {
    this.rootView = rootView;
    this.bgsdkUpdateError = bgsdkUpdateError;
    this.bgsdkUpdateLater = bgsdkUpdateLater;
    this.bgsdkUpdateMessage = bgsdkUpdateMessage;
    this.bgsdkUpdateNow = bgsdkUpdateNow;
    this.bgsdkUpdateProgress = bgsdkUpdateProgress;
    this.bgsdkUpdateProgressGroup = bgsdkUpdateProgressGroup;
    this.bgsdkUpdateProgressText = bgsdkUpdateProgressText;
    this.bgsdkUpdateTitle = bgsdkUpdateTitle;
    this.bgsdkUpdateVersion = bgsdkUpdateVersion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkDialogSettingsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkDialogSettingsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root; attaching is a separate step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bgsdk_dialog_settings_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkDialogSettingsUpdateBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips construction and reaches the throw, with id holding
    // the last id tried.
    missingId: {
      // Ids are checked in this order, so when several are missing, the message reports the first
      // one in this sequence.
      id = R.id.bgsdkUpdateError;
      TextView bgsdkUpdateError = (TextView) ViewFinder.find(id, rootView);
      if (bgsdkUpdateError == null) {
        break missingId;
      }

      id = R.id.bgsdkUpdateLater;
      TextView bgsdkUpdateLater = (TextView) ViewFinder.find(id, rootView);
      if (bgsdkUpdateLater == null) {
        break missingId;
      }

      id = R.id.bgsdkUpdateMessage;
      TextView bgsdkUpdateMessage = (TextView) ViewFinder.find(id, rootView);
      if (bgsdkUpdateMessage == null) {
        break missingId;
      }

      id = R.id.bgsdkUpdateNow;
      // The update-now control must be a MaterialButton, unlike the update-later control, which is
      // a plain TextView.
      MaterialButton bgsdkUpdateNow = (MaterialButton) ViewFinder.find(id, rootView);
      if (bgsdkUpdateNow == null) {
        break missingId;
      }

      id = R.id.bgsdkUpdateProgress;
      ProgressBar bgsdkUpdateProgress = (ProgressBar) ViewFinder.find(id, rootView);
      if (bgsdkUpdateProgress == null) {
        break missingId;
      }

      id = R.id.bgsdkUpdateProgressGroup;
      // Progress group must be a LinearLayout; its bar and text are looked up separately from the
      // whole root, not from inside the group.
      LinearLayout bgsdkUpdateProgressGroup = (LinearLayout) ViewFinder.find(id, rootView);
      if (bgsdkUpdateProgressGroup == null) {
        break missingId;
      }

      id = R.id.bgsdkUpdateProgressText;
      TextView bgsdkUpdateProgressText = (TextView) ViewFinder.find(id, rootView);
      if (bgsdkUpdateProgressText == null) {
        break missingId;
      }

      id = R.id.bgsdkUpdateTitle;
      TextView bgsdkUpdateTitle = (TextView) ViewFinder.find(id, rootView);
      if (bgsdkUpdateTitle == null) {
        break missingId;
      }

      id = R.id.bgsdkUpdateVersion;
      TextView bgsdkUpdateVersion = (TextView) ViewFinder.find(id, rootView);
      if (bgsdkUpdateVersion == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a MaterialCardView.
      return new BgsdkDialogSettingsUpdateBinding((MaterialCardView) rootView, bgsdkUpdateError,
          bgsdkUpdateLater, bgsdkUpdateMessage, bgsdkUpdateNow, bgsdkUpdateProgress,
          bgsdkUpdateProgressGroup, bgsdkUpdateProgressText, bgsdkUpdateTitle, bgsdkUpdateVersion);
    }
    // Converts the numeric id into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
