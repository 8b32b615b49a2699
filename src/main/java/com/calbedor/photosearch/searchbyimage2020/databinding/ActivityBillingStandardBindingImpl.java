/*
 * Binds the views of a billing screen layout to typed fields and binds no data variables. A static
 * table gives each view id a slot. The public constructor has mapBindings walk the inflated tree
 * into a 26-slot array, and the private constructor casts those slots into the parent class's
 * fields. After that the binding tracks a single dirty bit: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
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

public class ActivityBillingStandardBindingImpl extends ActivityBillingStandardBinding {

    /**
     * There are no included layouts, so mapBindings has no include tags to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 kept for the root. To add a
     * view, add an entry here, raise the array size passed in the public constructor, and pass the
     * new slot to the parent constructor.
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
        sViewsWithIds.put(R.id.btnFreeTrial, 13);
        sViewsWithIds.put(R.id.ivFreeTrialCheck, 14);
        sViewsWithIds.put(R.id.tvButtonFreeTrialDesc, 15);
        sViewsWithIds.put(R.id.btnMonthly, 16);
        sViewsWithIds.put(R.id.ivMonthlyCheck, 17);
        sViewsWithIds.put(R.id.tvButtonMonthlyDesc, 18);
        sViewsWithIds.put(R.id.btnWeekly, 19);
        sViewsWithIds.put(R.id.ivWeeklyCheck, 20);
        sViewsWithIds.put(R.id.tvButtonWeeklyDesc, 21);
        sViewsWithIds.put(R.id.btnSubscribeNow, 22);
        sViewsWithIds.put(R.id.ivMove, 23);
        sViewsWithIds.put(R.id.tvPolicyDesc, 24);
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 25);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending from creation; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityBillingStandardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one slot for the root plus the 25 ids mapped above, whose highest index is 25. The
        // size must stay above the largest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivityBillingStandardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Each cast
        // must match the view class used in the layout, or a ClassCastException is thrown here.
        // The 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[12]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (com.andexert.library.RippleView) bindings[13]
                , (com.andexert.library.RippleView) bindings[16]
                , (com.andexert.library.RippleView) bindings[25]
                , (com.andexert.library.RippleView) bindings[22]
                , (com.andexert.library.RippleView) bindings[19]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[24]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag that mapBindings used to find the root. setRootTag then records this
        // binding on the root, so a later bind on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock in invalidateAll,
        // hasPendingBindings and executeBindings alike.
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
        // The layout declares no variables, so nothing is stored, and every id, including unknown
        // ones, is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty bit. There are no expressions to evaluate, so no view is touched
        // here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
