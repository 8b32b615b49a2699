package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * Class {@code SliderLayoutBinding }
 * View binding for the layout resource file {@code slider_layout}. It holds references to the
 * views with IDs defined in that layout.
 *
 * @param {@link @adFullFrame} The FrameLayout with the ID ad_full_frame.
 * @param {@link @contentPart} The LinearLayout with the ID content_part.
 * @param {@link @imgGuideLine} The guide image.
 * @param {@link @tvBody } The body text.
 * @param {@link @rootView } the root view holder for the layout.
 */

public final class SliderLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adFullFrame;

    @NonNull
    public final LinearLayout contentPart;

    @NonNull
    public final ImageView imgGuideLine;

    @NonNull
    public final TextView tvBody;

    private SliderLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFullFrame,
            @NonNull LinearLayout contentPart, @NonNull ImageView imgGuideLine,
            @NonNull TextView tvBody) {
        this.rootView = rootView;
        this.adFullFrame = adFullFrame;
        this.contentPart = contentPart;
        this.imgGuideLine = imgGuideLine;
        this.tvBody = tvBody;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; the root is added to parent only when attachToParent is true, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.slider_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliderLayoutBinding bind(@NonNull View rootView) {
        // Look up each required view; the ID of the first missing one is reported.
        int id;
        // Lookups run in the order ad_full_frame, content_part, imgGuideLine, tvBody. The first
        // null exits the block with id naming that view, so later ones are not checked.
        missingId: {
            id = R.id.ad_full_frame;
            FrameLayout adFullFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFullFrame == null) {
                break missingId;
            }

            id = R.id.content_part;
            LinearLayout contentPart = ViewBindings.findChildViewById(rootView, id);
            if (contentPart == null) {
                break missingId;
            }

            id = R.id.imgGuideLine;
            ImageView imgGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (imgGuideLine == null) {
                break missingId;
            }

            id = R.id.tvBody;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            // Assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException. Every child passed its null check by this point.
            return new SliderLayoutBinding((FrameLayout) rootView, adFullFrame, contentPart,
                    imgGuideLine, tvBody);
        }
        // Converts the ID left in id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
