/*
 * Binds a native ad layout with no media view, rooted at a NativeAdView and exposing the app icon,
 * headline, body and call-to-action button. Both inflate overloads inflate the root and call bind,
 * which requires all four children. bind throws a NullPointerException naming the first missing
 * child, then casts the root to NativeAdView.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Native ad template "no_media": icon, texts and call to action, no media view.
 * The root is the NativeAdView that NativeAdManager.showAd fills.
 */
public final class BgsdkNativeSmartNomediaBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  private BgsdkNativeSmartNomediaBinding(@NonNull NativeAdView rootView,
      @NonNull ImageView adAppIcon,
      @NonNull TextView adHeadline,
      @NonNull TextView adBody,
      @NonNull Button adCallToAction) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adHeadline = adHeadline;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkNativeSmartNomediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated NativeAdView is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkNativeSmartNomediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is the optional addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bgsdk_native_smart_nomedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkNativeSmartNomediaBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the media layouts, every lookup here is required. The first null result breaks out
    // with id set to that view, and later lookups are skipped.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      // The call-to-action button is the last required child, so it is reported only when the
      // other three were found.
      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      // A root that is not a NativeAdView fails this cast with a ClassCastException.
      return new BgsdkNativeSmartNomediaBinding((NativeAdView) rootView, adAppIcon, adHeadline, adBody, adCallToAction);
    }
    // Builds the message from the resource name of the recorded id, so the error names the layout
    // id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
