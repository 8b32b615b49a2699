/*
 * Concrete binding for item_collection_photo. Its static table maps the date and photo-list ids to
 * slots 1 and 2, the public constructor has mapBindings fill a three-slot array from the inflated
 * tree, and the private constructor casts those slots into the base class fields. A single dirty
 * flag, set during construction and by invalidateAll, marks pending work that executeBindings only
 * clears, since no variable or observed field feeds the views.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

public class ItemCollectionPhotoBindingImpl extends ItemCollectionPhotoBinding  {

        @androidx.annotation.Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @androidx.annotation.Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            // Null because the layout includes no other layouts.
            sIncludes = null;
        // Slot 0 is the root and ids take slots 1 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.rvPhoto, 2);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCollectionPhotoBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 covers the root slot plus the two id slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCollectionPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the base constructor takes rvPhoto before tvDate;
        // swapping the two casts would throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that marked the root during mapping, before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings reports true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any variable id is reported as set while nothing is stored, since the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
