/*
 * Holds the folder screen's back button, folder RecyclerView and empty-state panel, and offers
 * static factories for them. Every inflate overload ends in inflateInternal with
 * R.layout.activity_folder, filling in DataBindingUtil's default component when none is given.
 * bind attaches to a view tree that was already inflated. The concrete subclass maps that tree and
 * hands the matched views to this constructor.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.andexert.library.RippleView;

import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * Abstract data binding for activity_folder: the back button, the folder list and the empty panel.
 */
public abstract class ActivityFolderBinding extends ViewDataBinding {

    @NonNull
    public final RippleView btnBack;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView rvFolder;

    /**
     * The subclass passes views by position, so the parameter order must match its call.
     */
    public ActivityFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RippleView btnBack, LinearLayout emptyLayout, RecyclerView rvFolder) {
        // localFieldCount is the number of observable fields the binding tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.emptyLayout = emptyLayout;
        this.rvFolder = rvFolder;
    }

    @androidx.annotation.NonNull
    public static ActivityFolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the root gets no layout params from
        // a container and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityFolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityFolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Delegates to inflateInternal, which inflates activity_folder under the given parent and
        // returns the binding the library creates for that layout.
        return ViewDataBinding.<ActivityFolderBinding>inflateInternal(inflater, R.layout.activity_folder, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityFolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<ActivityFolderBinding>inflateInternal(inflater, R.layout.activity_folder, null, false, component);
    }

    public static ActivityFolderBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the default component, which is null unless the app installs one through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFolderBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view was inflated from activity_folder.
        return (ActivityFolderBinding)bind(component, view, R.layout.activity_folder);
    }
}
