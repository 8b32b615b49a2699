/*
 * Holds the four id'd views of item_folder: the row LinearLayout, the thumbnail ImageView and two
 * TextViews. It offers static inflate and bind helpers that all reach the data binding library
 * with that layout id. The library creates the concrete subclass, which finds the views by id in
 * the inflated tree and passes them to this constructor once. The fields never change afterwards,
 * so a binding belongs to one inflated tree.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * Abstract data binding for item_folder: one folder row with thumbnail, name and picture count.
 */
public abstract class ItemFolderBinding extends ViewDataBinding {

    /**
     * A LinearLayout below the FrameLayout root, taken from slot 1 of the mapping.
     */
    @NonNull
    public final LinearLayout itemFolder;

    /**
     * Taken from slot 2.
     */
    @NonNull
    public final ImageView ivThumb;

    /**
     * Mapped to slot 4 even though it comes third here; the subclass passes bindings[4] in this
     * position.
     */
    @NonNull
    public final TextView tvCountItem;

    /**
     * Mapped to slot 3 but passed last.
     */
    @NonNull
    public final TextView tvFolderName;

    /**
     * The subclass passes views by position, so the parameter order must match its call.
     */
    public ItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout itemFolder, ImageView ivThumb, TextView tvCountItem, TextView tvFolderName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFolder = itemFolder;
        this.ivThumb = ivThumb;
        this.tvCountItem = tvCountItem;
        this.tvFolderName = tvFolderName;
    }

    /**
     * No parent is given, so the root gets no container layout params.
     */
    @androidx.annotation.NonNull
    public static ItemFolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Adds the default binding component and forwards the parent and attach flag unchanged.
     */
    @androidx.annotation.NonNull
    public static ItemFolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.item_folder through the library; with attachToRoot false the parent only
     * supplies layout params.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemFolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemFolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, null, false, component);
    }

    /**
     * Binds an already inflated view through the default component.
     */
    public static ItemFolderBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFolderBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view was inflated from item_folder.
        return (ItemFolderBinding)bind(component, view, R.layout.item_folder);
    }
}
