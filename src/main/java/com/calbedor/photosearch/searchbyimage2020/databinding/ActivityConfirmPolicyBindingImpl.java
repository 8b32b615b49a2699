/*
 * Fills the confirm-policy screen's view fields from one pass over the inflated tree, then runs a
 * binding cycle that updates nothing. mapBindings places the seven ids of the static table into an
 * 8-slot array. The private constructor passes slots 4, 7, 3, 1, 2, 5 and 6 to the parent
 * constructor in its parameter order. One dirty bit, guarded by this object's lock, marks whether
 * executeBindings is still pending.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

public class ActivityConfirmPolicyBindingImpl extends ActivityConfirmPolicyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * One slot per view id; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentPolicyLayout, 1);
        sViewsWithIds.put(R.id.featureFooter, 2);
        sViewsWithIds.put(R.id.confirmPolicyLayout, 3);
        sViewsWithIds.put(R.id.btnConfirmPolicy, 4);
        sViewsWithIds.put(R.id.ivConfirmPolicy, 5);
        sViewsWithIds.put(R.id.tvConfirmPolicy, 6);
        sViewsWithIds.put(R.id.btnStart, 7);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Begins with all bits set; invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityConfirmPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityConfirmPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.andexert.library.RippleView) bindings[4]
                , (com.andexert.library.RippleView) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that located the root, then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; no view is updated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
