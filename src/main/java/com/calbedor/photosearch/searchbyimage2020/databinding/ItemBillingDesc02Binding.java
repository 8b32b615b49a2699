/*
 * Static factories for the second billing description page. They inflate item_billing_desc_02 or
 * wrap an already inflated view, and return a binding that exposes only its root. The
 * component-free overloads pass DataBindingUtil's default component to the deprecated ones, and
 * those forward the layout id to ViewDataBinding. The typed generic call on inflateInternal avoids
 * a cast, while bind still casts its general return value.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * Binding of item_billing_desc_02, one page of the billing description carousel. No view carries an id, so the
 * class holds no view fields.
 */
public abstract class ItemBillingDesc02Binding extends ViewDataBinding {

  /**
   * Hands the component, root and field count unchanged to ViewDataBinding; the concrete subclass
   * passes 0.
   */
  public ItemBillingDesc02Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBillingDesc02Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and forwards to the deprecated two-argument inflate.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBillingDesc02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBillingDesc02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree is added to root; if false, root only provides layout
    // params.
    return ViewDataBinding.<ItemBillingDesc02Binding>inflateInternal(inflater, R.layout.item_billing_desc_02, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBillingDesc02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no container, so the root starts without parent layout params.
    return ViewDataBinding.<ItemBillingDesc02Binding>inflateInternal(inflater, R.layout.item_billing_desc_02, null, false, component);
  }

  public static ItemBillingDesc02Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBillingDesc02Binding bind(@NonNull View view, @Nullable Object component) {
    // Builds the item_billing_desc_02 binding over the given view; the cast narrows the library's
    // general result.
    return (ItemBillingDesc02Binding) ViewDataBinding.bind(component, view, R.layout.item_billing_desc_02);
  }
}
