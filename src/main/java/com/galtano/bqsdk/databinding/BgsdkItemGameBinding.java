/*
 * Binds one game item layout: a ConstraintLayout root with an ImageView and a MaterialCardView
 * found by id. inflate accepts a parent so the root can take that container's layout params while
 * staying unattached, and bind can be called on a root inflated elsewhere.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;
import com.google.android.material.card.MaterialCardView;

public final class BgsdkItemGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final MaterialCardView item;

  private BgsdkItemGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gameImage,
      @NonNull MaterialCardView item) {
    this.rootView = rootView;
    this.gameImage = gameImage;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.bgsdk_item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkItemGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // gameImage is checked before item, so when both are absent the message names gameImage.
      id = R.id.gameImage;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.item;
      MaterialCardView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a ConstraintLayout, or the cast
      // throws.
      return new BgsdkItemGameBinding((ConstraintLayout) rootView, gameImage, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
