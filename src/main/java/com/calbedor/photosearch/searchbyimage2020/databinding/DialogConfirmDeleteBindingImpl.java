/*
 * Implements the delete dialog binding. Its executeBindings only clears the flags, so a binding
 * pass applies no values. The public constructor has ViewDataBinding.mapBindings collect the root
 * and the two ID'd card views into an array, at the indices set in the static block. The private
 * constructor then pulls them out by index. mDirtyFlags tracks whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and each access holds
 * this object's lock.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

public class DialogConfirmDeleteBindingImpl extends DialogConfirmDeleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit flags of pending work; any nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Index 0 is the root, so the two ID'd views take 1 and 2, matching the array size of 3
        // passed to mapBindings.
        sparseIntArray.put(R.id.btnExit, 1);
        sparseIntArray.put(R.id.btnDelete, 2);
    }

    public DialogConfirmDeleteBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set before requestRebind so the scheduled pass finds pending work.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private DialogConfirmDeleteBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 2 holds btnDelete and index 1 holds btnExit, as registered in sViewsWithIds, and
        // the parent constructor takes btnDelete first. localFieldCount is 0 because nothing is
        // observed.
        super(dataBindingComponent, view, 0, (CardView) bindings[2], (CardView) bindings[1]);
        // Starts with all bits set, so the binding counts as pending until the first
        // executeBindings.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        // setRootTag associates this binding with view, which lets DataBindingUtil return it for
        // that view later.
        setRootTag(view);
        invalidateAll();
    }
}
