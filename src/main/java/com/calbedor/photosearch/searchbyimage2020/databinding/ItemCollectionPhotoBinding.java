/*
 * Exposes the date TextView and the photo RecyclerView of item_collection_photo as public final
 * fields, and offers static inflate and bind helpers that all reach the data binding library with
 * that layout id. The library builds the concrete subclass, which pulls both views out of the
 * inflated tree and hands them to this constructor. The fields are set once there, so a binding
 * always refers to the views of the tree it was built from.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * Abstract data binding for item_collection_photo: a day heading and the grid of that day's photos.
 */
public abstract class ItemCollectionPhotoBinding extends ViewDataBinding {

    /**
     * Filled from slot 2 of the mapped views.
     */
    @NonNull
    public final RecyclerView rvPhoto;

    /**
     * Filled from slot 1 of the mapped views.
     */
    @NonNull
    public final TextView tvDate;

    /**
     * The subclass passes views by position, so the parameter order must match its call.
     */
    public ItemCollectionPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvPhoto, TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPhoto = rvPhoto;
        this.tvDate = tvDate;
    }

    /**
     * Inflates with no parent and the default component, so the root gets no container layout
     * params.
     */
    @androidx.annotation.NonNull
    public static ItemCollectionPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Adds the default binding component; the parent and attach flag go straight on to the
     * inflater.
     */
    @androidx.annotation.NonNull
    public static ItemCollectionPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.item_collection_photo through the library; with attachToRoot false the
     * parent only supplies layout params.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemCollectionPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<ItemCollectionPhotoBinding>inflateInternal(inflater, R.layout.item_collection_photo, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemCollectionPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<ItemCollectionPhotoBinding>inflateInternal(inflater, R.layout.item_collection_photo, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ItemCollectionPhotoBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCollectionPhotoBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view was inflated from item_collection_photo.
        return (ItemCollectionPhotoBinding)bind(component, view, R.layout.item_collection_photo);
    }
}
