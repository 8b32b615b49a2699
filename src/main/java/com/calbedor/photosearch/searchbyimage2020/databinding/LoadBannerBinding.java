package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Class {@code LoadBannerBinding }
 * View binding for the layout resource file {@code load_banner}, whose root view is a
 * Facebook Shimmer {@code ShimmerFrameLayout}.
 *
 * @param {@link @shimmerContainer} The ShimmerFrameLayout of the layout.
 * @param {@link @rootView }  The ShimmerFrameLayout that is the root view of the layout.
 */

public final class LoadBannerBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    private LoadBannerBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull ShimmerFrameLayout shimmerContainer) {
        this.rootView = rootView;
        this.shimmerContainer = shimmerContainer;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; the root is added to parent only when attachToParent is true, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.load_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadBannerBinding bind(@NonNull View rootView) {
        // There are no child lookups here, so a null root is rejected explicitly with "rootView"
        // as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself serves as shimmerContainer, so both fields refer to the same view. A
        // root that is not a ShimmerFrameLayout throws ClassCastException.
        ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

        return new LoadBannerBinding((ShimmerFrameLayout) rootView, shimmerContainer);
    }
}
