package com.galtano.bqsdk.admob;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtano.bqsdk.R;

/**
 * Styles native ad "Ad" label (ViewIds.ad_label or ViewIds.ad_advertiser_badge) as a minimal text badge:
 * amber-orange (#FFB300), 11sp bold, min 18dp, tight padding.
 */
public final class NativeAdBadgeStyler {

    private NativeAdBadgeStyler() {}

    /**
     * Call this after the native ad view is inflated. Does nothing if the view is null
     * or no ad-label view is present.
     */
    public static void apply(View adView) {
        if (adView == null) {
            return;
        }
        // ad_label wins when both ids are present.
        TextView label = adView.findViewById(R.id.ad_label);
        if (label == null) {
            label = adView.findViewById(R.id.ad_advertiser_badge);
        }
        if (label == null) {
            return;
        }

        float density = label.getResources().getDisplayMetrics().density;
        int minDp = 18;
        int paddingDp = 4;
        // Example: at density 2.75, 18dp gives 50px (49.5 rounded) and 4dp gives 11px.
        int minPx = Math.round(minDp * density);
        int pad = Math.round(paddingDp * density);

        label.setText("Ad");
        label.setTextColor(Color.rgb(255, 179, 0));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        // Keeps the current typeface family and only adds bold.
        label.setTypeface(label.getTypeface(), Typeface.BOLD);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundResource(R.drawable.bgsdk_bg_ad_label_subtle);
        label.setMinWidth(minPx);
        label.setMinHeight(minPx);
        // No vertical padding, so the minimum height alone sets the badge height.
        label.setPadding(pad, 0, pad, 0);

        // Let the badge wrap its content
        ViewGroup.LayoutParams params = label.getLayoutParams();
        // Null when the label has no parent yet, and then the size is left to the layout.
        if (params != null) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            label.setLayoutParams(params);
        }

        // If the label sits in a MaterialCardView, strip the card's background, stroke,
        // elevation, radius and padding so only the badge shows.
        if (label.getParent() instanceof com.google.android.material.card.MaterialCardView) {
            com.google.android.material.card.MaterialCardView container =
                    (com.google.android.material.card.MaterialCardView) label.getParent();
            container.setCardBackgroundColor(Color.TRANSPARENT);
            container.setStrokeWidth(0);
            container.setCardElevation(0f);
            container.setRadius(0f);
            // Minimum sizes are cleared too, so the card can shrink down to the badge.
            container.setMinimumWidth(0);
            container.setMinimumHeight(0);
            container.setContentPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams containerParams =  container.getLayoutParams();
            if (containerParams != null) {
                containerParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                container.setLayoutParams(containerParams);
            }
        }
    }
}
