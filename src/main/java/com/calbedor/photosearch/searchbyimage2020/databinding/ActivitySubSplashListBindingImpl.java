/*
 * Concrete binding for the activity_sub_splash_list layout. The public constructor has mapBindings
 * collect 24 views from the root into an array. The private constructor passes 23 of them,
 * reordered, to the parent's fields and keeps slot 0 as the root RelativeLayout. With no variables
 * or observed fields, mDirtyFlags only marks a pending rebind: invalidateAll raises it and
 * executeBindings clears it.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

public class ActivitySubSplashListBindingImpl extends ActivitySubSplashListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the view ids in order, from ivBanner at 1 to btnPrivacyPolicy at 23.
        // Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBanner, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.pickerScrollView, 4);
        sViewsWithIds.put(R.id.ivPage1, 5);
        sViewsWithIds.put(R.id.ivPage2, 6);
        sViewsWithIds.put(R.id.ivPage3, 7);
        sViewsWithIds.put(R.id.ivPage4, 8);
        sViewsWithIds.put(R.id.ivPage5, 9);
        sViewsWithIds.put(R.id.bottomLayout, 10);
        sViewsWithIds.put(R.id.btnFreeTrial, 11);
        sViewsWithIds.put(R.id.ivFreeTrialCheck, 12);
        sViewsWithIds.put(R.id.tvButtonFreeTrialDesc, 13);
        sViewsWithIds.put(R.id.btnMonthly, 14);
        sViewsWithIds.put(R.id.ivMonthlyCheck, 15);
        sViewsWithIds.put(R.id.tvButtonMonthlyDesc, 16);
        sViewsWithIds.put(R.id.btnWeekly, 17);
        sViewsWithIds.put(R.id.ivWeeklyCheck, 18);
        sViewsWithIds.put(R.id.tvButtonWeeklyDesc, 19);
        sViewsWithIds.put(R.id.btnSubscribeNow, 20);
        sViewsWithIds.put(R.id.ivMove, 21);
        sViewsWithIds.put(R.id.tvPolicyDesc, 22);
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySubSplashListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root plus the 23 mapped ids. This size must match the highest slot plus one,
        // or the lookup for slot 23 falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySubSplashListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, bottomLayout
        // takes slot 10 and btnFreeTrial takes slot 11, while btnSubscribeNow takes slot 20 ahead
        // of btnWeekly at 17. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (com.andexert.library.RippleView) bindings[2]
            , (com.andexert.library.RippleView) bindings[11]
            , (com.andexert.library.RippleView) bindings[14]
            , (com.andexert.library.RippleView) bindings[23]
            , (com.andexert.library.RippleView) bindings[20]
            , (com.andexert.library.RippleView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after the view is collected, then setRootTag stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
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
            // Any set bit counts as pending. Only 0x1 is ever set after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id returns true and no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
