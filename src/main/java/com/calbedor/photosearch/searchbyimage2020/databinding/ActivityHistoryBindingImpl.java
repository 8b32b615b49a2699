/*
 * Concrete binding for activity_history, which has no variables or binding expressions. A static
 * table gives each of the twelve ids a slot. Construction maps the inflated tree into a 13-slot
 * array, casts the slots into the base fields, tags the root and requests a first rebind. The
 * dirty flag only tracks whether that rebind has run: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it under the same lock.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // Slot 0 is the root; each view id has its own slot after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adViewContainer, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnCloseSearch, 3);
        sViewsWithIds.put(R.id.btnSearch, 4);
        sViewsWithIds.put(R.id.btnSort, 5);
        sViewsWithIds.put(R.id.edSearch, 6);
        sViewsWithIds.put(R.id.emptyLayout, 7);
        sViewsWithIds.put(R.id.headerLayout, 8);
        sViewsWithIds.put(R.id.ivSort, 9);
        sViewsWithIds.put(R.id.nativeAdsView, 10);
        sViewsWithIds.put(R.id.rvHistory, 11);
        sViewsWithIds.put(R.id.searchLayout, 12);
    }

    public ActivityHistoryBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 13 is one root plus twelve ids; a smaller count would leave no slot for searchLayout at
        // 12.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the lock sees the value last written by invalidateAll or
            // executeBindings on another thread.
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
        // No observable fields are registered (local field count 0), so no change ever needs a
        // rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private ActivityHistoryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot n goes to the nth view parameter; for example, edSearch comes from slot 6 and is
        // the sixth. The casts must match the layout's view classes, or this throws
        // ClassCastException.
        super(dataBindingComponent, view, 0, (android.widget.FrameLayout) bindings[1], (com.andexert.library.RippleView) bindings[2], (com.andexert.library.RippleView) bindings[3], (com.andexert.library.RippleView) bindings[4], (com.andexert.library.RippleView) bindings[5], (android.widget.EditText) bindings[6], (android.widget.LinearLayout) bindings[7], (android.widget.RelativeLayout) bindings[8], (android.widget.ImageView) bindings[9], (com.google.android.material.card.MaterialCardView) bindings[10], (androidx.recyclerview.widget.RecyclerView) bindings[11], (android.widget.RelativeLayout) bindings[12]);
        // Sets every bit here, before invalidateAll narrows the flag to 1.
        this.mDirtyFlags = -1L;
        android.widget.LinearLayout root = (android.widget.LinearLayout) bindings[0];
        this.mboundView0 = root;
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
