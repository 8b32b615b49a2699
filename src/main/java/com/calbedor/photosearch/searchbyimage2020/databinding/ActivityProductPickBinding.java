/*
 * Typed holder for the product-pick screen, built either by inflating activity_product_pick or by
 * binding a tree inflated elsewhere. Both routes end in bind, which looks up ten child views by id
 * in a fixed order, from btnBack to adViewContainer, and builds the holder only when every one is
 * found. The fields are final and set once, so the holder reflects the tree it was bound to and is
 * not refreshed if views are replaced later.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.ui.product.ProductPhotoView;

/**
 * View binding of layout activity_product_pick.
 */
public final class ActivityProductPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProductPhotoView productPhoto;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final LinearLayout itemChips;

  @NonNull
  public final TextView selectedName;

  @NonNull
  public final ImageView cropPreview;

  @NonNull
  public final TextView btnCrop;

  @NonNull
  public final TextView btnFindProducts;

  @NonNull
  public final FrameLayout nativeAdsView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Private, so every instance comes from bind, which has already found each view. The arguments
   * follow bind's lookup order.
   */
  private ActivityProductPickBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull ProductPhotoView productPhoto,
      @NonNull TextView itemCount,
      @NonNull LinearLayout itemChips,
      @NonNull TextView selectedName,
      @NonNull ImageView cropPreview,
      @NonNull TextView btnCrop,
      @NonNull TextView btnFindProducts,
      @NonNull FrameLayout nativeAdsView,
      @NonNull FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.productPhoto = productPhoto;
    this.itemCount = itemCount;
    this.itemChips = itemChips;
    this.selectedName = selectedName;
    this.cropPreview = cropPreview;
    this.btnCrop = btnCrop;
    this.btnFindProducts = btnFindProducts;
    this.nativeAdsView = nativeAdsView;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductPickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so here the parent only supplies layout params.
    // The explicit addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_product_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductPickBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view
    // and later lookups are never tried. For example, a layout without itemChips fails there even
    // if later views are also absent.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.productPhoto;
      // The view found must be a ProductPhotoView. The generic return is cast at this assignment,
      // so a different class at this id fails with ClassCastException.
      ProductPhotoView productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.itemChips;
      LinearLayout itemChips = ViewBindings.findChildViewById(rootView, id);
      if (itemChips == null) {
        break missingId;
      }

      id = R.id.selectedName;
      TextView selectedName = ViewBindings.findChildViewById(rootView, id);
      if (selectedName == null) {
        break missingId;
      }

      id = R.id.cropPreview;
      ImageView cropPreview = ViewBindings.findChildViewById(rootView, id);
      if (cropPreview == null) {
        break missingId;
      }

      id = R.id.btnCrop;
      TextView btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btnFindProducts;
      TextView btnFindProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnFindProducts == null) {
        break missingId;
      }

      id = R.id.nativeAdsView;
      FrameLayout nativeAdsView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsView == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind fails with ClassCastException on any other root
      // type.
      return new ActivityProductPickBinding((LinearLayout) rootView, btnBack, productPhoto, itemCount, itemChips, selectedName, cropPreview, btnCrop, btnFindProducts, nativeAdsView, adViewContainer);
    }
    // getResourceName gives the package-qualified id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
