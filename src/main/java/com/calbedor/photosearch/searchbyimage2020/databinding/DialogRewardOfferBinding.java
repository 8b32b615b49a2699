/*
 * Holds btnClose (an ImageView) and btnWatchAds (a TextView) from R.layout.dialog_reward_offer,
 * set once by the constructor. It also supplies static inflate and bind entry points. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The inflate overloads type
 * their result through inflateInternal's type argument, while bind casts.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * Holds the two buttons of dialog_reward_offer, the offer to watch a rewarded video.
 */
public abstract class DialogRewardOfferBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnWatchAds;

  /**
   * localFieldCount goes to the base; the two views are stored unchanged.
   */
  public DialogRewardOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnWatchAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnWatchAds = btnWatchAds;
  }

  @NonNull
  public static DialogRewardOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRewardOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument tells inflateInternal the binding type to return, so no cast is written
    // here.
    return ViewDataBinding.<DialogRewardOfferBinding>inflateInternal(inflater, R.layout.dialog_reward_offer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRewardOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root detached.
    return ViewDataBinding.<DialogRewardOfferBinding>inflateInternal(inflater, R.layout.dialog_reward_offer, null, false, component);
  }

  public static DialogRewardOfferBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (DialogRewardOfferBinding) ViewDataBinding.bind(component, view, R.layout.dialog_reward_offer);
  }
}
