/*
 * Concrete binding for activity_search_by_image, a layout with no variables or expressions. A
 * static table gives each view ID a slot number. The public constructor has mapBindings fill a
 * 15-slot array from the view tree: slot 0 is the root LinearLayout and slots 1 to 14 hold the
 * views. The private constructor hands those slots to the superclass, then marks the binding dirty
 * and requests a rebind. Since nothing is bound, executeBindings only clears the dirty flag.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbedor.photosearch.searchbyimage2020.R;

public class ActivitySearchByImageBindingImpl extends ActivitySearchByImageBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot; slot 0 is left for the root, which is why mapBindings is told
     * 15 slots for 14 IDs.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.headerTitle, 3);
        sViewsWithIds.put(R.id.btnShare, 4);
        sViewsWithIds.put(R.id.btnMoreAction, 5);
        sViewsWithIds.put(R.id.btnSearchByGoogle, 6);
        sViewsWithIds.put(R.id.lbSearchGoogle, 7);
        sViewsWithIds.put(R.id.btnSearchByBing, 8);
        sViewsWithIds.put(R.id.lbSearchBing, 9);
        sViewsWithIds.put(R.id.btnSearchByYandex, 10);
        sViewsWithIds.put(R.id.lbSearchYandex, 11);
        sViewsWithIds.put(R.id.btnSearchByTineye, 12);
        sViewsWithIds.put(R.id.lbSearchTineye, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitySearchByImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and stores each one whose ID is in sViewsWithIds
        // at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySearchByImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. Each cast reads the slot from the table
        // above, for example btnBack from 2 and btnSearchByGoogle from 6; changing a slot number
        // there means changing the index here too.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.andexert.library.RippleView) bindings[5]
            , (com.andexert.library.RippleView) bindings[8]
            , (com.andexert.library.RippleView) bindings[6]
            , (com.andexert.library.RippleView) bindings[12]
            , (com.andexert.library.RippleView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried and then records this binding on the root, so that a
        // later lookup from that view finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because there is only one thing to invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the field starts with all bits set, so this is true
            // even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to apply, so the only work is clearing the flags, which makes hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
