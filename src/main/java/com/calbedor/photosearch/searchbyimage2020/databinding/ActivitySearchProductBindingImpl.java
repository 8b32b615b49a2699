/*
 * Binds the product search layout with only its root tracked. mapBindings fills a one-slot array,
 * and the root view is stored and tagged with this binding. invalidateAll then schedules a pass
 * that just clears mDirtyFlags.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * This layout declares no variables and no expressions, so a binding pass only clears the dirty
 * flag.
 */
public class ActivitySearchProductBindingImpl extends ActivitySearchProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Empty, so mapBindings records no view besides the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots 1..0.
        sViewsWithIds = new SparseIntArray();
    }
    /**
     * Nonzero while a pass is pending; set to all ones, then 1, then 0.
     */
    private long mDirtyFlags;

    @NonNull
    private final View mboundView0;

    public ActivitySearchProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the root slot alone, because no ids are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivitySearchProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // All bits set so the binding counts as pending before invalidateAll runs.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        // Clears the root's tag after mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The library checks this flag before calling executeBindings, so a zero flag skips
            // the pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as accepted though the layout has no variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
