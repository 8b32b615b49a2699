/*
 * View binding for the mid-size native shimmer layout, holding its ShimmerFrameLayout root and
 * five required children: a background ConstraintLayout, a guideline and three MaterialCardView
 * placeholders. inflate creates the view and calls bind, which looks up the children in a fixed
 * order, casts each one, and throws a NullPointerException naming the first one it cannot find.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galtano.bqsdk.R;
import com.galtano.bqsdk.R.ViewIds;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import views.ViewFinder;

public final class BgsdkNativeMidShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The remaining fields are assigned once in bind and never change.
   */
  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final MaterialCardView ctaShimmerContainer;

  @NonNull
  public final Guideline guidelineInnerShimmer;

  @NonNull
  public final MaterialCardView mainContentShimmer;

  @NonNull
  public final MaterialCardView mediaShimmerBorderWrapper;

  private BgsdkNativeMidShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout backgroundContainer,
      @NonNull MaterialCardView ctaShimmerContainer, @NonNull Guideline guidelineInnerShimmer,
      @NonNull MaterialCardView mainContentShimmer,
      @NonNull MaterialCardView mediaShimmerBorderWrapper) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.ctaShimmerContainer = ctaShimmerContainer;
    this.guidelineInnerShimmer = guidelineInnerShimmer;
    this.mainContentShimmer = mainContentShimmer;
    this.mediaShimmerBorderWrapper = mediaShimmerBorderWrapper;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkNativeMidShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkNativeMidShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params unless attachToParent is true, in which case it
    // must not be null.
    View root = inflater.inflate(R.layout.bgsdk_native_mid_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkNativeMidShimmerBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block leaves id holding the missing view's id and falls through
    // to the throw.
    missingId: {
      // Ids are checked in this order, so the first missing one in this sequence is the one
      // reported.
      id = ViewIds.background_container;
      ConstraintLayout backgroundContainer = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = ViewIds.cta_shimmer_container;
      MaterialCardView ctaShimmerContainer = (MaterialCardView) ViewFinder.find(id, rootView);
      if (ctaShimmerContainer == null) {
        break missingId;
      }

      id = ViewIds.guideline_inner_shimmer;
      // The guideline must be a ConstraintLayout Guideline; a different view type with this id
      // causes a ClassCastException.
      Guideline guidelineInnerShimmer = (Guideline) ViewFinder.find(id, rootView);
      if (guidelineInnerShimmer == null) {
        break missingId;
      }

      id = ViewIds.main_content_shimmer;
      MaterialCardView mainContentShimmer = (MaterialCardView) ViewFinder.find(id, rootView);
      if (mainContentShimmer == null) {
        break missingId;
      }

      id = ViewIds.media_shimmer_border_wrapper;
      MaterialCardView mediaShimmerBorderWrapper = (MaterialCardView) ViewFinder.find(id, rootView);
      if (mediaShimmerBorderWrapper == null) {
        break missingId;
      }

      // Built only when all five children were found; the root must be a ShimmerFrameLayout.
      return new BgsdkNativeMidShimmerBinding((ShimmerFrameLayout) rootView, backgroundContainer,
          ctaShimmerContainer, guidelineInnerShimmer, mainContentShimmer, mediaShimmerBorderWrapper);
    }
    // The resource name makes the exception message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
