/*
 * View binding for the inline banner shimmer layout, holding its ShimmerFrameLayout root and the
 * one required placeholder child. Both inflate overloads create the view and hand it to bind,
 * which looks up the child and fails with a message naming the missing resource.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtano.bqsdk.R;
import com.galtano.bqsdk.R.ViewIds;
import com.facebook.shimmer.ShimmerFrameLayout;

import views.ViewFinder;

public final class BgsdkBannerInlineShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View bannerInlineMediaPlaceholder;

  private BgsdkBannerInlineShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View bannerInlineMediaPlaceholder) {
    this.rootView = rootView;
    this.bannerInlineMediaPlaceholder = bannerInlineMediaPlaceholder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkBannerInlineShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkBannerInlineShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params that suit that parent, while attaching is done
    // separately; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bgsdk_banner_inline_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkBannerInlineShimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block jumps to the throw below, with id still holding the view
    // id that was not found.
    missingId: {
      id = ViewIds.banner_inline_media_placeholder;
      View bannerInlineMediaPlaceholder = ViewFinder.find(id, rootView);
      if (bannerInlineMediaPlaceholder == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout, or the cast throws.
      return new BgsdkBannerInlineShimmerLayoutBinding((ShimmerFrameLayout) rootView,
          bannerInlineMediaPlaceholder);
    }
    // The resource name turns the numeric id into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
