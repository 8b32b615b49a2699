/*
 * Gives typed access to the eleven named views of the activity_edit_photo layout, along with
 * static methods that inflate that layout or bind an already inflated one. Each overload without a
 * component supplies DataBindingUtil's default component and forwards to a deprecated overload,
 * which passes the layout's resource id to ViewDataBinding. A concrete binding created by the
 * library calls this class's constructor once, after which the final view fields never change. The
 * card fields mix two types: CardView for btnCrop, btnSearch and btnShare, and MaterialCardView
 * for btnBack and btnShareApp.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

public abstract class ActivityEditPhotoBinding extends ViewDataBinding {
    /**
     * Final and non-null. A layout lacking one of these ids, or giving it another view class,
     * fails when the concrete binding casts its views.
     */
    @NonNull
    public final LinearLayout adContainerGroup;
    @NonNull
    public final FrameLayout adViewContainer;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnBack;
    @NonNull
    public final CardView btnCrop;
    @NonNull
    public final CardView btnSearch;
    @NonNull
    public final CardView btnShare;
    @NonNull
    public final com.google.android.material.card.MaterialCardView btnShareApp;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final android.widget.ImageView ivImage;

    /**
     * Stores the views in parameter order. _localFieldCount goes to ViewDataBinding to size its
     * tracking of observable fields.
     */
    public ActivityEditPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout adContainerGroup
            , FrameLayout adViewContainer
            , LinearLayout bottomLayout
            , com.google.android.material.card.MaterialCardView btnBack
            , CardView btnCrop
            , CardView btnSearch
            , CardView btnShare
            , com.google.android.material.card.MaterialCardView btnShareApp
            , RelativeLayout headerLayout
            , TextView headerTitle
            , android.widget.ImageView ivImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerGroup = adContainerGroup;
        this.adViewContainer = adViewContainer;
        this.bottomLayout = bottomLayout;
        this.btnBack = btnBack;
        this.btnCrop = btnCrop;
        this.btnSearch = btnSearch;
        this.btnShare = btnShare;
        this.btnShareApp = btnShareApp;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.ivImage = ivImage;
    }

    @NonNull
    public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the library mapping R.layout.activity_edit_photo to a subclass of
        // this type.
        return (ActivityEditPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_photo, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the overload above with a null parent and attachToRoot false.
        return (ActivityEditPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_photo, null, false, bindingComponent);
    }

    public static ActivityEditPhotoBinding bind(@NonNull View view) {
        // The view must be the root of an activity_edit_photo layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditPhotoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the component before the view, the argument order ViewDataBinding's bind takes,
        // and casts the result to this type.
        return (ActivityEditPhotoBinding) bind(bindingComponent, view, R.layout.activity_edit_photo);
    }
}
