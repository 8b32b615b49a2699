/*
 * Gives typed access to five views of the activity_photo layout through a data binding object,
 * among them a RippleView and a RecyclerView. The inflate overloads without a component forward
 * DataBindingUtil's default component to deprecated overloads. Those overloads pass
 * R.layout.activity_photo to ViewDataBinding, which builds the concrete binding. bind attaches to
 * a tree already inflated from that layout.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

public abstract class ActivityPhotoBinding extends ViewDataBinding {

    @NonNull
    public final RippleView btnBack;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final RecyclerView rvCollection;

    /**
     * Views must arrive in this alphabetical field order. ActivityPhotoBindingImpl passes 0 for
     * _localFieldCount, which matches its onFieldChange never reporting a change.
     */
    public ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RippleView btnBack, LinearLayout emptyLayout, RelativeLayout headerLayout
        , TextView headerTitle, RecyclerView rvCollection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.emptyLayout = emptyLayout;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.rvCollection = rvCollection;
    }

    @androidx.annotation.NonNull
    public static ActivityPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Supplies the default component and no parent, so the caller must place the returned
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @androidx.annotation.NonNull
    public static ActivityPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // When root is not null it supplies layout parameters, and attachToRoot decides whether
        // the inflated tree is also added to it.
        return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, root, attachToRoot, component);
    }

    
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With no parent and no attachment, the caller must place the returned root.
        return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, null, false, component);
    }

    public static ActivityPhotoBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static ActivityPhotoBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast relies on the runtime building the binding for R.layout.activity_photo, so view
        // should be the root of such a tree.
        return (ActivityPhotoBinding)bind(component, view, R.layout.activity_photo);
    }
}
