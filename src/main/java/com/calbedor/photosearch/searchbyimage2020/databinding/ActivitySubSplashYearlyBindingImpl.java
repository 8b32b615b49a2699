/*
 * Binds the yearly subscription splash layout: it maps each tagged view to a slot in a bindings
 * array, then casts and hands them to the parent binding as typed view fields. The layout declares
 * no variables, so the dirty-flag cycle only marks the binding as pending and then clears it.
 * Callers go through the constructor, then invalidateAll, and the framework later runs
 * executeBindings.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

public class ActivitySubSplashYearlyBindingImpl extends ActivitySubSplashYearlyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so there is no include table to pass into
        // mapBindings.
        sIncludes = null;
        // Maps each view id to its index in the bindings array; index 0 is left for the root
        // RelativeLayout, so the ids fill indices 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBanner, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.bottomLayout, 4);
        sViewsWithIds.put(R.id.btnMonthly, 5);
        sViewsWithIds.put(R.id.tvButtonMonthlyDesc, 6);
        sViewsWithIds.put(R.id.btnYearly, 7);
        sViewsWithIds.put(R.id.tvButtonYearlyDesc, 8);
        sViewsWithIds.put(R.id.btnFreeTrial, 9);
        sViewsWithIds.put(R.id.tvButtonFreeTrialDesc, 10);
        sViewsWithIds.put(R.id.tvButtonLifetimeDesc, 11);
        sViewsWithIds.put(R.id.ivMove, 12);
        sViewsWithIds.put(R.id.tvPolicyDesc, 13);
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivitySubSplashYearlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 15 covers the root at index 0 plus the 14 indexed views, and matches the
        // highest index, 14, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySubSplashYearlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields the binding listens to. Each cast reads the slot
        // that sViewsWithIds gave that id; for example, btnClose sits at index 2 and so arrives as
        // bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.andexert.library.RippleView) bindings[2]
            , (com.andexert.library.RippleView) bindings[9]
            , (com.andexert.library.RippleView) bindings[5]
            , (com.andexert.library.RippleView) bindings[14]
            , (com.andexert.library.RippleView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared so it no longer carries the layout tag once binding is set up.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This moves mDirtyFlags from its all-ones start value to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since no variables or observed fields exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check holds the same lock as the writers, so a concurrent invalidateAll or
        // executeBindings cannot be half-seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored because the layout has no variables, and true is returned for any
        // variableId.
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
            // With no expressions to evaluate, binding just clears the pending flag, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
