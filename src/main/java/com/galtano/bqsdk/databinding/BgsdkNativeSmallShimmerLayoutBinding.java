/*
 * Binds the small shimmer placeholder layout, whose ShimmerFrameLayout root is the only view
 * exposed. inflate passes the inflated root to bind, and bind rejects a null root and casts it,
 * with no child lookups.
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

/**
 * Shimmer shown in a small native ad slot while the ad loads. Only the root is used.
 */
public final class BgsdkNativeSmallShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private BgsdkNativeSmallShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkNativeSmallShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no parent layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkNativeSmallShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView, so attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.bgsdk_native_small_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkNativeSmallShimmerLayoutBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView". Any non-null root that is not a
    // ShimmerFrameLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BgsdkNativeSmallShimmerLayoutBinding((ShimmerFrameLayout) rootView);
  }
}
