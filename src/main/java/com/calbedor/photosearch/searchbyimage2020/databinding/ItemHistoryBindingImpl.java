/*
 * Concrete binding for item_history. Its static table gives btnDelete, itemHistory and tvContent
 * slots 1 to 3, mapBindings fills a four-slot array from the inflated tree, and the private
 * constructor casts the slots into the base fields and keeps the LinearLayout root. Construction
 * ends with invalidateAll, so a rebind is scheduled; after that one dirty flag is the only state,
 * and executeBindings just clears it.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

public class ItemHistoryBindingImpl extends ItemHistoryBinding {

    /**
     * Null because item_history includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The private constructor sets this to -1, every bit set, and its invalidateAll call narrows
     * it to 1; 0 means nothing is pending.
     */
    private long mDirtyFlags;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // Slot 0 is the root; each view id has its own slot after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDelete, 1);
        sViewsWithIds.put(R.id.itemHistory, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
    }

    public ItemHistoryBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 is the root slot plus the three id slots.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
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
            // Any nonzero flag counts as pending work.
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
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id while storing nothing, since the layout declares no variables.
        return true;
    }

    private ItemHistoryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 1, 2 and 3 match the base parameter order btnDelete, itemHistory, tvContent;
        // reordering them would put the wrong views into the fields.
        super(dataBindingComponent, view, 0, (com.andexert.library.RippleView) bindings[1], (com.andexert.library.RippleView) bindings[2], (android.widget.TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        android.widget.LinearLayout root = (android.widget.LinearLayout) bindings[0];
        this.mboundView0 = root;
        // Clears the layout tag used to find the root, before setRootTag stores this binding on
        // the root view.
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
