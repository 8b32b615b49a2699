/*
 * Binds the views of one plan card. bind looks up eight child views of the given root by id, in a
 * fixed order, and keeps them with the root in the final fields a to i. The first id not found
 * stops the lookup and ends in a NullPointerException that names that id, so no half-filled
 * binding is ever returned. The root is not looked up but cast, so it must be a LinearLayout.
 */
package com.google.android.gms.internal.consent_sdk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.photosearch.searchbyimage2020.R;

/**
 * View binding of layout item_primary_plan, the plan card of BillingPrimaryActivity (the app's
 * own binding under this name; not part of UMP). a: card root, b: radio, c: price group,
 * d: discount, e: period, f: price, g: billed line, h: badge, i: title.
 */
public final class c_2 implements ViewBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  /**
   * Private: instances come only from bind, after all nine views have been found.
   */
  private c_2(@NonNull LinearLayout a, @NonNull ImageView b, @NonNull LinearLayout c,
      @NonNull TextView d, @NonNull TextView e, @NonNull TextView f, @NonNull TextView g,
      @NonNull TextView h, @NonNull TextView i) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, so for an included card this is the included view
    // itself.
    return a;
  }

  @NonNull
  public static c_2 bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id of the view that
    // was missing.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception
    // below; the block is left normally only through that return.
    missingId: {
      id = R.id.ivRadio;
      // findChildViewById looks only among rootView's descendants; the result is cast to ImageView
      // on assignment, so a view of another class with this id throws ClassCastException instead
      // of breaking out.
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      LinearLayout priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvBilled;
      TextView tvBilled = ViewBindings.findChildViewById(rootView, id);
      if (tvBilled == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the card root passed in is not a LinearLayout.
      return new c_2((LinearLayout) rootView, ivRadio, priceGroup, tvDiscount, tvPeriod, tvPrice,
          tvBilled, tvBadge, tvPlanTitle);
    }
    // getResourceName gives the full resource name, ending in id/ and the id's name, so the
    // message says exactly which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
