/*
 * Binds a native ad layout whose root is a NativeAdView, exposing the icon, headline, body,
 * optional media view and call-to-action button. The inflate overloads end in bind, which requires
 * four of the five children and throws a NullPointerException naming the first required one
 * missing. The media view is looked up without a check, so a layout without ad_media still binds
 * with adMedia left null.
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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Native ad template "mid" (MID): full-width media; adMedia is nullable like the large template.
 * The root is the NativeAdView that NativeAdManager.showAd fills.
 */
public final class BgsdkNativeSmartFullMidBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adBody;

  /**
   * Null whenever the bound layout has no view with id ad_media. Code that registers or sizes the
   * media view must check it first.
   */
  @Nullable
  public final MediaView adMedia;

  @NonNull
  public final Button adCallToAction;

  private BgsdkNativeSmartFullMidBinding(@NonNull NativeAdView rootView,
      @NonNull ImageView adAppIcon,
      @NonNull TextView adHeadline,
      @NonNull TextView adBody,
      @Nullable MediaView adMedia,
      @NonNull Button adCallToAction) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adHeadline = adHeadline;
    this.adBody = adBody;
    this.adMedia = adMedia;
    this.adCallToAction = adCallToAction;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static BgsdkNativeSmartFullMidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the NativeAdView root is detached until the caller adds it to an
    // ad container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgsdkNativeSmartFullMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the addView below, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bgsdk_native_smart_full_mid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgsdkNativeSmartFullMidBinding bind(@NonNull View rootView) {
    int id;
    // Required views break to the throw on null with id still set to them. The optional media
    // lookup has no such check, and its id is overwritten by the next step, so a missing ad_media
    // is never reported.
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

      // Absence is accepted here, so adMedia may be null in the finished binding.
      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      // The root must be a NativeAdView, or the cast throws even after all required children were
      // found.
      return new BgsdkNativeSmartFullMidBinding((NativeAdView) rootView, adAppIcon, adHeadline, adBody, adMedia, adCallToAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
