/*
 * Gives typed access to the centered rating dialog's card root and its children, including five
 * separate StarView instances that callers address one by one as star1 to star5. inflate builds
 * the layout and passes the root to bind. bind looks up ten ids in declaration order and throws on
 * the first absent one, naming it. Because the fields are final and checked before construction,
 * code using an instance can touch any view without null checks.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;
import com.galtano.bqsdk.ui.StarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BgsdkDialogRateCenterStyleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final MaterialButton btnRate;

  @NonNull
  public final LinearLayout layoutRatingInfo;

  @NonNull
  public final StarView star1;

  @NonNull
  public final StarView star2;

  @NonNull
  public final StarView star3;

  @NonNull
  public final StarView star4;

  @NonNull
  public final StarView star5;

  @NonNull
  public final TextView tvBestWeCanGet;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded.
   */
  private BgsdkDialogRateCenterStyleBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrowDown, @NonNull ImageView arrowUp, @NonNull MaterialButton btnRate,
      @NonNull LinearLayout layoutRatingInfo, @NonNull StarView star1, @NonNull StarView star2,
      @NonNull StarView star3, @NonNull StarView star4, @NonNull StarView star5,
      @NonNull TextView tvBestWeCanGet) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.btnRate = btnRate;
    this.layoutRatingInfo = layoutRatingInfo;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.tvBestWeCanGet = tvBestWeCanGet;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkDialogRateCenterStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkDialogRateCenterStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still turns the root's layout attributes into
    // layout params for that parent. addView below attaches the root only on request and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.bgsdk_dialog_rate_center_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkDialogRateCenterStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so the error path names exactly the view that
    // failed. If arrow_up and btn_rate were both missing, only arrow_up is reported, since the
    // block is left at the first failure.
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      MaterialButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.layout_rating_info;
      LinearLayout layoutRatingInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatingInfo == null) {
        break missingId;
      }

      // The five stars are separate ids, not a list, so a layout with fewer stars fails here with
      // the first missing star's name.
      id = R.id.star1;
      StarView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      StarView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      StarView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      StarView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      StarView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.tv_best_we_can_get;
      TextView tvBestWeCanGet = ViewBindings.findChildViewById(rootView, id);
      if (tvBestWeCanGet == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose root is not a MaterialCardView throws
      // ClassCastException.
      return new BgsdkDialogRateCenterStyleBinding((MaterialCardView) rootView, arrowDown, arrowUp,
          btnRate, layoutRatingInfo, star1, star2, star3, star4, star5, tvBestWeCanGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, matching the @NonNull contract of the field that could not
    // be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
