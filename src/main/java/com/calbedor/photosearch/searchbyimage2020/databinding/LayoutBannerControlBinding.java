package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * Class {@code LayoutBannerControlBinding }
 * View binding for the layout resource file {@code layout_banner_control}. It holds references to the
 * views with IDs defined in that layout.
 *
 * @param {@link @adPlaceholder} The FrameLayout with the ID ad_placeholder.
 * @param {@link @bannerContainer} The LinearLayout with the ID banner_container.
 * @param {@link @rootView }  The LinearLayout that is the root view of the layout.
 */

public final class LayoutBannerControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adPlaceholder;

    @NonNull
    public final LinearLayout bannerContainer;

    private LayoutBannerControlBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout adPlaceholder,
            @NonNull LinearLayout bannerContainer) {
        this.rootView = rootView;
        this.adPlaceholder = adPlaceholder;
        this.bannerContainer = bannerContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBannerControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params. The view
        // is added afterwards only on request, and then parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_banner_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBannerControlBinding bind(@NonNull View rootView) {
        // Look up each required view; the ID of the first missing one is reported.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // was not found. Success returns from inside the block.
        missingId: {
            id = R.id.ad_placeholder;
            FrameLayout adPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (adPlaceholder == null) {
                break missingId;
            }

            id = R.id.banner_container;
            LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new LayoutBannerControlBinding((LinearLayout) rootView, adPlaceholder,
                    bannerContainer);
        }
        // Converts the numeric ID into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
