/*
 * Finds the views of the text search screen and hands them to the base binding; there are no
 * expressions to evaluate. The public constructor has mapBindings walk the inflated tree into a
 * 15-slot array, placing each view by the static id table. The private constructor casts slots 1
 * to 14 into the base constructor's view arguments, keeps slot 0 as the root and tags the root
 * with this binding. invalidateAll then schedules a pass, and executeBindings only clears
 * mDirtyFlags, the state that the synchronized methods share.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

public class ActivitySearchByTextBindingImpl extends ActivitySearchByTextBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings fills no slots
     * from included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a binding pass is pending; after construction only the value 1 or 0 is
     * ever written.
     */
    private long mDirtyFlags;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // Slot 0 is the root; each view id has its own slot after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnMoreAction, 2);
        sViewsWithIds.put(R.id.btnSearchByBing, 3);
        sViewsWithIds.put(R.id.btnSearchByFlickr, 4);
        sViewsWithIds.put(R.id.btnSearchByGoogle, 5);
        sViewsWithIds.put(R.id.btnSearchByPicsearch, 6);
        sViewsWithIds.put(R.id.btnShare, 7);
        sViewsWithIds.put(R.id.headerLayout, 8);
        sViewsWithIds.put(R.id.headerTitle, 9);
        sViewsWithIds.put(R.id.lbSearchBing, 10);
        sViewsWithIds.put(R.id.lbSearchFlickr, 11);
        sViewsWithIds.put(R.id.lbSearchGoogle, 12);
        sViewsWithIds.put(R.id.lbSearchPicsearch, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
    }

    public ActivitySearchByTextBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 15 is slot 0 for the root plus the 14 ids in sViewsWithIds. Adding an id to the table
        // without raising this count would give it a slot outside the array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so the pass only marks the binding clean,
            // and hasPendingBindings then returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The library checks this before running executeBindings, so a zero flag skips the
            // pass.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock; it asks the library to schedule executeBindings rather than
        // running it now.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observable fields, so a change notification never marks this binding
        // dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted although nothing is stored, since the layout declares
        // no variables.
        return true;
    }

    private ActivitySearchByTextBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The cast order must follow the slot table. For example, R.id.btnBack sits in slot 1, so
        // bindings[1] becomes the first view argument. A view of another type at that id throws
        // ClassCastException here.
        super(dataBindingComponent, view, 0, (com.google.android.material.card.MaterialCardView) bindings[1], (com.andexert.library.RippleView) bindings[2], (com.andexert.library.RippleView) bindings[3], (com.andexert.library.RippleView) bindings[4], (com.andexert.library.RippleView) bindings[5], (com.andexert.library.RippleView) bindings[6], (com.google.android.material.card.MaterialCardView) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (androidx.viewpager.widget.ViewPager) bindings[14]);
        // All bits set, so the binding counts as pending before invalidateAll narrows the flag to
        // 1.
        this.mDirtyFlags = -1L;
        android.widget.LinearLayout root = (android.widget.LinearLayout) bindings[0];
        this.mboundView0 = root;
        // Clears the root's tag now that mapBindings has read it.
        root.setTag(null);
        // Attaches this binding to the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(view);
        invalidateAll();
    }
}
