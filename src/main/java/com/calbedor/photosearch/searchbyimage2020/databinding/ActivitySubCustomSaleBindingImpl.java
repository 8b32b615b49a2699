/*
 * Concrete binding for activity_sub_custom_sale. The public constructor has
 * ViewDataBinding.mapBindings collect the root and thirteen id-registered views into a 14-slot
 * array. The private constructor then casts those slots into the parent's view fields. A long
 * dirty flag records whether a rebind is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. No variables or observable fields are handled, so nothing but the
 * flag changes after construction.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

public class ActivitySubCustomSaleBindingImpl extends ActivitySubCustomSaleBinding {

    /**
     * No included layouts exist, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the registered slots run from 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBanner, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.bottomLayout, 4);
        sViewsWithIds.put(R.id.tvSubsTitle, 5);
        sViewsWithIds.put(R.id.tvCountDownDiscount, 6);
        sViewsWithIds.put(R.id.tvOldPrice, 7);
        sViewsWithIds.put(R.id.tvPrice, 8);
        sViewsWithIds.put(R.id.ivSaleOff, 9);
        sViewsWithIds.put(R.id.btnSubscribeNow, 10);
        sViewsWithIds.put(R.id.ivMove, 11);
        sViewsWithIds.put(R.id.tvPolicyDesc, 12);
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 13);
    }

    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true from the moment of creation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySubCustomSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 must exceed the largest slot in sViewsWithIds, which is 13, so that
        // bindings[13] exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write atomic with the reads and clears in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is constructed with a local field count of 0, so no observed field can call
        // in here with a change.
        return false;
    }

    // Indices into bindings follow the tags registered in sViewsWithIds; index 0 is the root layout.
    private ActivitySubCustomSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // bottomLayout is registered at slot 4 and is read from bindings[4].
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (RippleView) bindings[2]
            , (RippleView) bindings[13]
            , (RippleView) bindings[10]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag left on the root view during mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later lookup on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate, so the views keep what
            // the layout gave them.
            mDirtyFlags = 0;
        }
    }
}
