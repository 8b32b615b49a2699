package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Class {@code LayoutBottomSheetPickImageBinding }
 * View binding for the layout resource file {@code layout_bottom_sheet_pick_image}. It holds references to the
 * views with IDs defined in that layout.
 *
 * @param {@link @btnCamera} MaterialCardView for the camera button.
 * @param {@link @btnGallery} MaterialCardView for the gallery button.
 * @param {@link @layoutCamera} LinearLayout for the camera section.
 * @param {@link @layoutGallery} LinearLayout for the gallery section.
 * @param {@link @rootView } The root MaterialCardView
 */

public final class LayoutBottomSheetPickImageBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView btnCamera;

    @NonNull
    public final MaterialCardView btnGallery;

    @NonNull
    public final LinearLayout layoutCamera;

    @NonNull
    public final LinearLayout layoutGallery;

    private LayoutBottomSheetPickImageBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView btnCamera, @NonNull MaterialCardView btnGallery,
            @NonNull LinearLayout layoutCamera, @NonNull LinearLayout layoutGallery) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnGallery = btnGallery;
        this.layoutCamera = layoutCamera;
        this.layoutGallery = layoutGallery;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomSheetPickImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSheetPickImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params. A true attachToParent with
        // a null parent fails in addView.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_pick_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomSheetPickImageBinding bind(@NonNull View rootView) {
        // Look up each required view; the ID of the first missing one is reported.
        int id;
        // Lookups run in the order btnCamera, btnGallery, layoutCamera, layoutGallery. If several
        // are missing, only the first in that order is reported, because the block exits on the
        // first null.
        missingId: {
            id = R.id.btnCamera;
            MaterialCardView btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btnGallery;
            MaterialCardView btnGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnGallery == null) {
                break missingId;
            }

            id = R.id.layoutCamera;
            LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
            if (layoutCamera == null) {
                break missingId;
            }

            id = R.id.layoutGallery;
            LinearLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
            if (layoutGallery == null) {
                break missingId;
            }

            // Assumes the layout root is a MaterialCardView; any other root type throws
            // ClassCastException. All four children were found non-null by this point, matching
            // the @NonNull fields.
            return new LayoutBottomSheetPickImageBinding((MaterialCardView) rootView, btnCamera,
                    btnGallery, layoutCamera, layoutGallery);
        }
        // Converts the ID left in id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
