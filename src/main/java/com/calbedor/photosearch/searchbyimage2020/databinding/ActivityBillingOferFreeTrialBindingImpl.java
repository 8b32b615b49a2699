/*
 * Concrete binding for the free-trial billing layout: it finds the layout's views by id, passes
 * them to the parent constructor, and attaches itself to the root view. The layout declares no
 * variables and observes no fields, so the dirty-flag cycle only marks a pending pass and clears
 * it when executeBindings runs.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbedor.photosearch.searchbyimage2020.R;

public class ActivityBillingOferFreeTrialBindingImpl extends ActivityBillingOferFreeTrialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Each id maps to its slot in the array that mapBindings
        // fills, and slot 0 is kept for the root. The constructor's casts must use these same
        // indices, for example bindings[3] for btnClose.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topGradient, 1);
        sViewsWithIds.put(R.id.btnCloseCard, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.gCenter, 5);
        sViewsWithIds.put(R.id.timeline, 6);
        sViewsWithIds.put(R.id.bullet1, 7);
        sViewsWithIds.put(R.id.row1, 8);
        sViewsWithIds.put(R.id.bullet2, 9);
        sViewsWithIds.put(R.id.row2, 10);
        sViewsWithIds.put(R.id.bullet3, 11);
        sViewsWithIds.put(R.id.row3, 12);
        sViewsWithIds.put(R.id.textFree, 13);
        sViewsWithIds.put(R.id.textFreeDesc, 14);
        sViewsWithIds.put(R.id.cta, 15);
        sViewsWithIds.put(R.id.policyBlock, 16);
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 17);
        sViewsWithIds.put(R.id.btnTermOfUse, 18);
    }

    public ActivityBillingOferFreeTrialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A this() call must come first, so the view lookup runs inside its argument. 19 is the
        // array size: the 18 ids above plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBillingOferFreeTrialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Clears the tag the inflater set on the root once mapBindings has read it. setRootTag
        // then stores this binding on the root so later lookups for that view return it.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since with no variables nothing needs a separate
                // bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to write into the views, a pass only clears the flags, after which
     * hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
