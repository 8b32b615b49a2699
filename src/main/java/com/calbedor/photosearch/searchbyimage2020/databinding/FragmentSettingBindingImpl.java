/*
 * Builds the settings binding from an inflated view tree. A static map gives each of nineteen view
 * ids a slot from 1 to 19, and mapBindings fills a 20-slot array whose slot 0 is the root. The
 * private constructor casts each slot to its widget type and passes them to the base constructor
 * in field order. It then tags the root and marks everything dirty. The dirty-flag methods share
 * mDirtyFlags under the instance lock, and a binding pass only resets it.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * No variables or observed fields exist, so the binding does nothing beyond locating views.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Read and written only inside synchronized(this); nonzero means a rebind is pending.
     */
    private long mDirtyFlags;

    /**
     * Root of the layout, taken from slot 0 and cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // The slot numbers must stay consistent with the indices read in the private constructor
        // and with the count 20 passed to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btnPremium, 1);
        sparseIntArray.put(R.id.btnBackHeader, 2);
        sparseIntArray.put(R.id.rowLanguage, 3);
        sparseIntArray.put(R.id.tvCurrentLanguageRight, 4);
        sparseIntArray.put(R.id.rowPrivacy, 5);
        sparseIntArray.put(R.id.rowTermsOfUse, 6);
        sparseIntArray.put(R.id.rowShareApp, 7);
        sparseIntArray.put(R.id.rowEnableNotification, 8);
        sparseIntArray.put(R.id.btnNotificationState, 9);
        sparseIntArray.put(R.id.rowFeedback, 10);
        sparseIntArray.put(R.id.rowPlayGame, 11);
        sparseIntArray.put(R.id.rowContact, 12);
        sparseIntArray.put(R.id.rowRateUs, 13);
        sparseIntArray.put(R.id.rowAppVersion, 14);
        sparseIntArray.put(R.id.tvAppVersionRight, 15);
        sparseIntArray.put(R.id.tvUserIdValue, 16);
        sparseIntArray.put(R.id.btnCopyUserIdCard, 17);
        sparseIntArray.put(R.id.rowSdkSetting, 18);
        sparseIntArray.put(R.id.rowTestSubscription, 19);
    }

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 20 is the root plus the nineteen mapped ids; a smaller count would not leave room for
        // slot 19.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because no expressions need evaluating.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks the library to run executeBindings later; hasPendingBindings stays true until then.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for every field, so observed data never triggers a rebind here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    private FragmentSettingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each index matches a put above. For example, bindings[2] is btnBackHeader because
        // R.id.btnBackHeader was mapped to 2, and bindings[17] is btnCopyUserIdCard. The casts
        // throw ClassCastException if a layout view changes type.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (CardView) bindings[17], (SwitchCompat) bindings[9], (LinearLayout) bindings[1], (LinearLayout) bindings[14], (LinearLayout) bindings[12], (LinearLayout) bindings[8], (LinearLayout) bindings[10], (LinearLayout) bindings[3], (LinearLayout) bindings[11], (LinearLayout) bindings[5], (LinearLayout) bindings[13], (LinearLayout) bindings[18], (LinearLayout) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[19], (TextView) bindings[15], (TextView) bindings[4], (TextView) bindings[16]);
        // Starts with every bit set; invalidateAll below narrows it to 1 and schedules a pass.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the root's tag once mapBindings has placed it in slot 0.
        linearLayout.setTag(null);
        // Stores this binding on the root so later lookups from the view return it.
        setRootTag(view);
        invalidateAll();
    }
}
