/*
 * Gives typed access to the views of the activity_main layout through a binding object. The object
 * is created either by inflating the layout or by attaching to a view tree already inflated from
 * it. Each view reference is a public final field set once by the constructor, so callers read it
 * directly instead of calling findViewById. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.activity_main to ViewDataBinding helpers that build the concrete binding for that
 * layout.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final TextView badgeAd;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final MaterialCardView btnCamera;

    @NonNull
    public final MaterialCardView btnGallery;

    @NonNull
    public final MaterialCardView btnHistory;

    @NonNull
    public final MaterialCardView btnPremium;

    @NonNull
    public final MaterialCardView btnSearch;

    @NonNull
    public final MaterialCardView btnSearchProduct;

    @NonNull
    public final MaterialCardView btnSearchUrl;

    @NonNull
    public final MaterialCardView btnSearchVoice;

    @NonNull
    public final MaterialCardView btnSearchWallPaper;

    @NonNull
    public final MaterialCardView btnSetting;

    @NonNull
    public final MaterialCardView cardBadgeAd;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final EditText edSearch;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final com.google.android.material.card.MaterialCardView nativeAdsView;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final CardView searchLayout;

    /**
     * Parameters follow the alphabetical order of the fields, and most share the type
     * MaterialCardView, so a subclass that passes two views in swapped positions still compiles
     * but binds the wrong view. _localFieldCount tells ViewDataBinding how many observable fields
     * to track; ActivityMainBindingImpl passes 0.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adViewContainer, TextView badgeAd, RelativeLayout bottomLayout
        , MaterialCardView btnCamera, MaterialCardView btnGallery, MaterialCardView btnHistory
        , MaterialCardView btnPremium, MaterialCardView btnSearch, MaterialCardView btnSearchProduct
        , MaterialCardView btnSearchUrl, MaterialCardView btnSearchVoice
        , MaterialCardView btnSearchWallPaper, MaterialCardView btnSetting
        , MaterialCardView cardBadgeAd, LinearLayout contentLayout, EditText edSearch
        , RelativeLayout headerLayout, TextView headerTitle, LinearLayout historyLayout
        , LinearLayout llHistory, LinearLayout llSetting
        , com.google.android.material.card.MaterialCardView nativeAdsView
        , RecyclerView rvHistory, CardView searchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewContainer = adViewContainer;
        this.badgeAd = badgeAd;
        this.bottomLayout = bottomLayout;
        this.btnCamera = btnCamera;
        this.btnGallery = btnGallery;
        this.btnHistory = btnHistory;
        this.btnPremium = btnPremium;
        this.btnSearch = btnSearch;
        this.btnSearchProduct = btnSearchProduct;
        this.btnSearchUrl = btnSearchUrl;
        this.btnSearchVoice = btnSearchVoice;
        this.btnSearchWallPaper = btnSearchWallPaper;
        this.btnSetting = btnSetting;
        this.cardBadgeAd = cardBadgeAd;
        this.contentLayout = contentLayout;
        this.edSearch = edSearch;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.historyLayout = historyLayout;
        this.llHistory = llHistory;
        this.llSetting = llSetting;
        this.nativeAdsView = nativeAdsView;
        this.rvHistory = rvHistory;
        this.searchLayout = searchLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so the result is the same as calling the deprecated
        // two-argument overload with DataBindingUtil.getDefaultComponent(). No parent is given, so
        // the caller must place the returned root, for example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards with the default component and keeps root and attachToRoot unchanged for the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here. When root is not null it supplies layout parameters for the
        // inflated root, and attachToRoot decides whether the tree is also added to it.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false leaves the inflated root without a parent and without layout
        // parameters derived from one.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // The view must be the root of a tree inflated from activity_main. This overload only
        // supplies the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the runtime returning the binding built for R.layout.activity_main,
        // the layout id passed alongside the view.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
