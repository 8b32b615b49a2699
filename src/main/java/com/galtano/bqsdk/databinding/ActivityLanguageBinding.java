/*
 * Ties the activity_language layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up six child views by id and fails with the name of the first one it
 * cannot find. The binding keeps every view as a final, non-null field, so screens use them
 * without further lookups.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for activity_language: the language list, its save button and the native ad slot.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rcvLanguages;

  @NonNull
  public final MaterialCardView btnSave;

  @NonNull
  public final FrameLayout nativeAdsView;

  @NonNull
  public final View nativeTopDivider;

  @NonNull
  public final FrameLayout adViewContainer;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull RecyclerView rcvLanguages,
      @NonNull MaterialCardView btnSave,
      @NonNull FrameLayout nativeAdsView,
      @NonNull View nativeTopDivider,
      @NonNull FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rcvLanguages = rcvLanguages;
    this.btnSave = btnSave;
    this.nativeAdsView = nativeAdsView;
    this.nativeTopDivider = nativeTopDivider;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the layout's own root and not parent; it is added
    // afterwards only if asked.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id holds the view that was missing; lookups stop
    // at the first one absent.
    missingId: {
      id = R.id.tvTitle;
      // Searches the views under rootView, not rootView itself.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rcvLanguages;
      RecyclerView rcvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguages == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialCardView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.nativeAdsView;
      FrameLayout nativeAdsView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsView == null) {
        break missingId;
      }

      id = R.id.native_top_divider;
      View nativeTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (nativeTopDivider == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, tvTitle, rcvLanguages, btnSave, nativeAdsView, nativeTopDivider, adViewContainer);
    }
    // Turns the id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
