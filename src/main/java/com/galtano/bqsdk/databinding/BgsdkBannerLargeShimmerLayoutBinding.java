/*
 * View binding for the large banner shimmer layout, whose only referenced view is its
 * ShimmerFrameLayout root. inflate creates the view and passes it to bind, which checks for null
 * and casts.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtano.bqsdk.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BgsdkBannerLargeShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private BgsdkBannerLargeShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkBannerLargeShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkBannerLargeShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching happens only on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.bgsdk_banner_large_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkBannerLargeShimmerLayoutBinding bind(@NonNull View rootView) {
    // This explicit check gives a named NullPointerException in place of a failure later on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ShimmerFrameLayout.
    return new BgsdkBannerLargeShimmerLayoutBinding((ShimmerFrameLayout) rootView);
  }
}
