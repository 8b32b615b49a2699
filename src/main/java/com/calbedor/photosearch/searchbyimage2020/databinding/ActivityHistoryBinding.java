/*
 * Holds the twelve views of activity_history as final fields, set once in the constructor, and
 * offers static factories for inflating or binding that layout. The inflate overloads without a
 * component fill in DataBindingUtil's default and all end in inflateInternal. The bind overloads
 * end in ViewDataBinding.bind on an existing view. The concrete subclass maps the view tree and
 * calls the constructor with the views in its parameter order.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Data-binding base for the history screen: header with back, search and sort, the search bar, the list, its empty state and the ad slots.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final RippleView btnBack;

    @NonNull
    public final RippleView btnCloseSearch;

    @NonNull
    public final RippleView btnSearch;

    @NonNull
    public final RippleView btnSort;

    @NonNull
    public final EditText edSearch;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView ivSort;

    @NonNull
    public final MaterialCardView nativeAdsView;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final RelativeLayout searchLayout;

    /**
     * Parameters are positional and in alphabetical order of the ids. The subclass passes its
     * slots 1 to 12 in the same order, so adding a view means keeping both lists aligned. The
     * subclass passes 0 for localFieldCount, since no observables are tracked.
     */
    public ActivityHistoryBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adViewContainer, RippleView btnBack, RippleView btnCloseSearch, RippleView btnSearch, RippleView btnSort, EditText edSearch, LinearLayout emptyLayout, RelativeLayout headerLayout, ImageView ivSort, MaterialCardView nativeAdsView, RecyclerView rvHistory, RelativeLayout searchLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adViewContainer = adViewContainer;
        this.btnBack = btnBack;
        this.btnCloseSearch = btnCloseSearch;
        this.btnSearch = btnSearch;
        this.btnSort = btnSort;
        this.edSearch = edSearch;
        this.emptyLayout = emptyLayout;
        this.headerLayout = headerLayout;
        this.ivSort = ivSort;
        this.nativeAdsView = nativeAdsView;
        this.rvHistory = rvHistory;
        this.searchLayout = searchLayout;
    }

    public static ActivityHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree came from activity_history; ViewDataBinding.bind returns
        // the binding for that layout id.
        return (ActivityHistoryBinding) ViewDataBinding.bind(component, view, R.layout.activity_history);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates activity_history into viewGroup, attaching it when
        // attachToParent is true, and returns the binding the library created. The cast narrows it
        // to this type.
        return (ActivityHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_history, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Works like the four-argument form with no parent and no attaching, so the root's layout
        // params are not taken from a container.
        return (ActivityHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_history, null, false, component);
    }
}
