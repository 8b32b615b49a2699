/*
 * Binds the activity_on_board layout with view binding. inflate builds the view tree, and bind
 * finds each required child by id, creating a binding only when all eleven are present. The
 * binding keeps the root ConstraintLayout privately behind getRoot and exposes the children as
 * public final fields. bind runs the lookups in a fixed order inside a labeled block. The first
 * view not found breaks out with its id still held in id, and that id becomes a resource name in
 * the thrown exception. A view found under one of these ids must have the declared type, because
 * the generic lookup result is assigned without a check.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityOnBoardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier adBarrier;

    @NonNull
    public final LinearLayout adContainerGroup;

    @NonNull
    public final MaterialCardView adContainerView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final FrameLayout adViewContainerBanner;

    @NonNull
    public final MaterialCardView btnStart;

    @NonNull
    public final LinearLayout contentPart;

    @NonNull
    public final LinearLayout featureFooterStyle2;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so the only way to get an instance is through bind, which passes only views it has
     * checked are non-null.
     */
    private ActivityOnBoardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier adBarrier,
            @NonNull LinearLayout adContainerGroup, @NonNull MaterialCardView adContainerView,
            @NonNull FrameLayout adViewContainer, @NonNull FrameLayout adViewContainerBanner,
            @NonNull MaterialCardView btnStart, @NonNull LinearLayout contentPart,
            @NonNull LinearLayout featureFooterStyle2, @NonNull LinearLayout indicatorLayout,
            @NonNull TextView tvStart, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adBarrier = adBarrier;
        this.adContainerGroup = adContainerGroup;
        this.adContainerView = adContainerView;
        this.adViewContainer = adViewContainer;
        this.adViewContainerBanner = adViewContainerBanner;
        this.btnStart = btnStart;
        this.contentPart = contentPart;
        this.featureFooterStyle2 = featureFooterStyle2;
        this.indicatorLayout = indicatorLayout;
        this.tvStart = tvStart;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root
        // rather than the parent, and attaches it separately below. A non-null parent still
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_on_board, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because addView is called on
            // it.
            parent.addView(root);
        }
        // bind checks the new tree and throws if any required view is absent.
        return bind(root);
    }

    @NonNull
    public static ActivityOnBoardBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the error.
        int id;
        // Normal completion leaves through the return at the end of this block, so the code after
        // the block runs only after a break.
        missingId: {
            id = R.id.adBarrier;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no descendant has the id.
            Barrier adBarrier = ViewBindings.findChildViewById(rootView, id);
            if (adBarrier == null) {
                break missingId;
            }

            id = R.id.adContainerGroup;
            LinearLayout adContainerGroup = ViewBindings.findChildViewById(rootView, id);
            if (adContainerGroup == null) {
                break missingId;
            }

            id = R.id.adContainerView;
            MaterialCardView adContainerView = ViewBindings.findChildViewById(rootView, id);
            if (adContainerView == null) {
                break missingId;
            }

            id = R.id.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.adViewContainerBanner;
            FrameLayout adViewContainerBanner = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainerBanner == null) {
                break missingId;
            }

            id = R.id.btnStart;
            MaterialCardView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.content_part;
            LinearLayout contentPart = ViewBindings.findChildViewById(rootView, id);
            if (contentPart == null) {
                break missingId;
            }

            id = R.id.featureFooterStyle2;
            LinearLayout featureFooterStyle2 = ViewBindings.findChildViewById(rootView, id);
            if (featureFooterStyle2 == null) {
                break missingId;
            }

            id = R.id.indicatorLayout;
            LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = R.id.tvStart;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityOnBoardBinding((ConstraintLayout) rootView, adBarrier,
                    adContainerGroup, adContainerView, adViewContainer, adViewContainerBanner,
                    btnStart, contentPart, featureFooterStyle2, indicatorLayout, tvStart,
                    viewPager);
        }
        // Example: if every lookup up to indicatorLayout succeeds but tvStart is absent, id still
        // holds R.id.tvStart here. The message then names the tvStart resource in package:id/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a binding that lacks
        // one of its views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
