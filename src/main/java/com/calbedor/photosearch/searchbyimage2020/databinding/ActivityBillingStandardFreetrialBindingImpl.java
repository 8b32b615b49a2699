/*
 * Fills the free-trial billing screen's view fields and runs a binding cycle that updates nothing.
 * The static id table gives each of the 18 named views a slot, and mapBindings walks the root into
 * a 19-slot array. The private constructor hands those slots to
 * ActivityBillingStandardFreetrialBinding's constructor in its parameter order. A single dirty bit
 * is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings, all under
 * the same lock.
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

public class ActivityBillingStandardFreetrialBindingImpl extends ActivityBillingStandardFreetrialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indices cast in the private constructor. For example,
     * tvCountDownDiscount sits in slot 13 and is passed as the seventeenth view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBanner, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.closeLayout, 4);
        sViewsWithIds.put(R.id.tvClose, 5);
        sViewsWithIds.put(R.id.pickerScrollView, 6);
        sViewsWithIds.put(R.id.ivPage1, 7);
        sViewsWithIds.put(R.id.ivPage2, 8);
        sViewsWithIds.put(R.id.ivPage3, 9);
        sViewsWithIds.put(R.id.ivPage4, 10);
        sViewsWithIds.put(R.id.ivPage5, 11);
        sViewsWithIds.put(R.id.bottomLayout, 12);
        sViewsWithIds.put(R.id.tvCountDownDiscount, 13);
        sViewsWithIds.put(R.id.btnSubscribeNow, 14);
        sViewsWithIds.put(R.id.ivMove, 15);
        sViewsWithIds.put(R.id.tvButtonFreeTrialDesc, 16);
        sViewsWithIds.put(R.id.tvPolicyDesc, 17);
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 18);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll reduces the value to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityBillingStandardFreetrialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: index 0 for the root RelativeLayout and indices 1 to 18 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityBillingStandardFreetrialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order, and each must
        // match the layout's view class. 0 local fields means nothing observable is registered.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[12]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (com.andexert.library.RippleView) bindings[18]
                , (com.andexert.library.RippleView) bindings[14]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[6]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so hasPendingBindings returns true until executeBindings
        // runs.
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
        // No layout variables exist, so any id is answered true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind step, since no view property depends on data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
