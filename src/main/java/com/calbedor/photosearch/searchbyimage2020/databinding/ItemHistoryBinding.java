/*
 * Declares the view fields of item_history, the delete RippleView, the row RippleView and the
 * content TextView. Every inflate and bind overload is routed to the data binding library with
 * that layout id. The library builds the concrete subclass, which finds the three views by id and
 * passes them to the constructor once, so the fields stay fixed for the life of the binding. The
 * inflate overloads cast the library result rather than passing a type argument.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * Data-binding base for one history row: the search text (tappable) and its delete button.
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {

    /**
     * A RippleView from the com.andexert.library package, filled from slot 1.
     */
    @NonNull
    public final RippleView btnDelete;

    /**
     * Filled from slot 2; a view separate from the LinearLayout root in slot 0.
     */
    @NonNull
    public final RippleView itemHistory;

    /**
     * Filled from slot 3.
     */
    @NonNull
    public final TextView tvContent;

    /**
     * The subclass passes views by position, so the parameter order btnDelete, itemHistory,
     * tvContent must match its call.
     */
    public ItemHistoryBinding(Object bindingComponent, View root, int localFieldCount, RippleView btnDelete, RippleView itemHistory, TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.btnDelete = btnDelete;
        this.itemHistory = itemHistory;
        this.tvContent = tvContent;
    }

    public static ItemHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view inflated from item_history.
     */
    @Deprecated
    public static ItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHistoryBinding) ViewDataBinding.bind(component, view, R.layout.item_history);
    }

    /**
     * Adds the default binding component; the group and flag go on unchanged.
     */
    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent false the group is used only for layout params.
     */
    @Deprecated
    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (ItemHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_history, viewGroup, attachToParent, component);
    }

    /**
     * No parent is passed, so the root gets no container layout params.
     */
    @Deprecated
    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (ItemHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_history, null, false, component);
    }
}
