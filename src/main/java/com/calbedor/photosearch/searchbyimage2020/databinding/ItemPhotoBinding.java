/*
 * Exposes the two id'd views of item_photo, a FrameLayout cell and its ImageView, as public final
 * fields. It offers static inflate and bind helpers that all pass this layout id to the data
 * binding library. The library creates the concrete subclass for the layout, which locates both
 * views in the inflated tree and hands them to this constructor. The fields are assigned only
 * there, so each binding stays tied to the tree it was built from.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * Abstract data binding for item_photo: one photo cell.
 */
public abstract class ItemPhotoBinding extends ViewDataBinding {

    /**
     * The FrameLayout carrying the itemPhoto id, supplied by the subclass from the inflated tree.
     */
    @NonNull
    public final FrameLayout itemPhoto;

    /**
     * Supplied by the subclass alongside itemPhoto, in the second view position of the
     * constructor.
     */
    @NonNull
    public final ImageView ivImage;

    /**
     * The subclass passes views by position, so the parameter order must match its call.
     */
    public ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout itemPhoto, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPhoto = itemPhoto;
        this.ivImage = ivImage;
    }

    /**
     * Inflates with no parent and the default component, so the root gets no container layout
     * params.
     */
    @androidx.annotation.NonNull
    public static ItemPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Supplies the default binding component and forwards the parent and attach flag unchanged.
     */
    @androidx.annotation.NonNull
    public static ItemPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.item_photo through the library; with attachToRoot false the parent only
     * supplies layout params.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, root, attachToRoot, component);
    }

    /**
     * Always inflates detached, with no parent.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, null, false, component);
    }

    /**
     * Binds an already inflated view through the default component.
     */
    public static ItemPhotoBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPhotoBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view was inflated from item_photo.
        return (ItemPhotoBinding)bind(component, view, R.layout.item_photo);
    }
}
