/*
 * Builds the wallpaper search binding. It maps the inflated tree into seven slots, the root at 0
 * and six ids at 1 to 6, then casts slots 1 to 6 into the base constructor in parameter order. The
 * layout has no variables or observed fields, so a pass clears mDirtyFlags and touches no view.
 * Construction ends with invalidateAll, which sets the flag and schedules the first pass.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

public class ActivitySearchByWallpaperBindingImpl extends ActivitySearchByWallpaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static {
        // Slot 0 is the root; each view id has its own slot after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAlright, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnCheckBox, 3);
        sViewsWithIds.put(R.id.btnShare, 4);
        // This id is written with an underscore, but its slot 5 is what makes it the
        // layoutTutorial field.
        sViewsWithIds.put(R.id.layout_tutorial, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    public ActivitySearchByWallpaperBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 is the root plus six ids; R.id.viewPager in slot 6 is the last index of the array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to write, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass runs, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here ever requests a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set while nothing is kept.
        return true;
    }

    private ActivitySearchByWallpaperBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(dataBindingComponent, view, 0, (com.google.android.material.button.MaterialButton) bindings[1], (com.google.android.material.card.MaterialCardView) bindings[2], (android.widget.CheckBox) bindings[3], (com.google.android.material.card.MaterialCardView) bindings[4], (android.widget.RelativeLayout) bindings[5], (androidx.viewpager.widget.ViewPager) bindings[6]);
        // All bits set until invalidateAll narrows the flag to 1.
        this.mDirtyFlags = -1L;
        android.widget.RelativeLayout root = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0 = root;
        root.setTag(null);
        // Attaches this binding to the root view so that later lookups on the view find it.
        setRootTag(view);
        invalidateAll();
    }
}
