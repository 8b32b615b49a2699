/*
 * Gives typed access to the views of the activity_preview_wallpaper layout, so callers don't
 * repeat findViewById lookups. Both inflate overloads inflate the layout and then pass its root to
 * bind. Callers can also call bind directly on a root they have already inflated. bind finds every
 * required child by resource ID and throws at the first one that is absent. Otherwise it builds
 * the instance through the private constructor, so every public field of a returned binding is
 * non-null. getRoot returns the top RelativeLayout, which an activity passes to setContentView or
 * a parent adds to its hierarchy.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class ActivityPreviewWallpaperBinding implements ViewBinding {
  /**
   * The inflated top view, exposed only through getRoot; its type is RelativeLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialCardView btnBack;

  @NonNull
  public final MaterialCardView btnFacebook;

  @NonNull
  public final MaterialCardView btnHome;

  @NonNull
  public final MaterialCardView btnInstagram;

  @NonNull
  public final MaterialCardView btnMore;

  @NonNull
  public final MaterialButton btnSaveToGallery;

  @NonNull
  public final MaterialButton btnSetWallpaper;

  @NonNull
  public final MaterialCardView btnWhatapps;

  @NonNull
  public final MaterialCardView btnX;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final MaterialCardView layoutContent;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final MaterialCardView nativeAdsView;

  @NonNull
  public final TextView tvShareWith;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityPreviewWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialCardView btnBack,
      @NonNull MaterialCardView btnFacebook, @NonNull MaterialCardView btnHome,
      @NonNull MaterialCardView btnInstagram, @NonNull MaterialCardView btnMore,
      @NonNull MaterialButton btnSaveToGallery, @NonNull MaterialButton btnSetWallpaper,
      @NonNull MaterialCardView btnWhatapps, @NonNull MaterialCardView btnX,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivPreview,
      @NonNull LinearLayout layoutActions, @NonNull MaterialCardView layoutContent,
      @NonNull LinearLayout layoutShare, @NonNull RelativeLayout layoutTop,
      @NonNull MaterialCardView nativeAdsView, @NonNull TextView tvShareWith) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnBack = btnBack;
    this.btnFacebook = btnFacebook;
    this.btnHome = btnHome;
    this.btnInstagram = btnInstagram;
    this.btnMore = btnMore;
    this.btnSaveToGallery = btnSaveToGallery;
    this.btnSetWallpaper = btnSetWallpaper;
    this.btnWhatapps = btnWhatapps;
    this.btnX = btnX;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivImage = ivImage;
    this.ivPreview = ivPreview;
    this.layoutActions = layoutActions;
    this.layoutContent = layoutContent;
    this.layoutShare = layoutShare;
    this.layoutTop = layoutTop;
    this.nativeAdsView = nativeAdsView;
    this.tvShareWith = tvShareWith;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: passes a null parent and false, so the root gets no layout params from a
   * parent and stays detached.
   */
  @NonNull
  public static ActivityPreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate; the view is added by hand below. With
    // attachToRoot true, LayoutInflater would return the parent rather than the layout root, and
    // bind would then search the wrong view. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_preview_wallpaper, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewWallpaperBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that failed and the
    // error can name it.
    int id;
    // Each failed lookup breaks out of this labeled block to the throwing code below; only when
    // every check passes does the block return. Checks run in field order, so if both btnBack and
    // tvShareWith are absent, the message names btnBack.
    missingId: {
      id = R.id.adViewContainer;
      // findChildViewById searches the views beneath rootView and returns null when no view has
      // the ID. The result type is inferred from the variable, so a view with the right ID but
      // another class fails with ClassCastException here instead of reaching the null check.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialCardView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      MaterialCardView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnHome;
      MaterialCardView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_instagram;
      MaterialCardView btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btn_more;
      MaterialCardView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnSaveToGallery;
      MaterialButton btnSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveToGallery == null) {
        break missingId;
      }

      id = R.id.btnSetWallpaper;
      MaterialButton btnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWallpaper == null) {
        break missingId;
      }

      id = R.id.btn_whatapps;
      MaterialCardView btnWhatapps = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatapps == null) {
        break missingId;
      }

      id = R.id.btn_x;
      MaterialCardView btnX = ViewBindings.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layout_content;
      MaterialCardView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.nativeAdsView;
      MaterialCardView nativeAdsView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsView == null) {
        break missingId;
      }

      id = R.id.tv_share_with;
      TextView tvShareWith = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWith == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of another class throws
      // ClassCastException.
      return new ActivityPreviewWallpaperBinding((RelativeLayout) rootView, adViewContainer, btnBack,
          btnFacebook, btnHome, btnInstagram, btnMore, btnSaveToGallery, btnSetWallpaper,
          btnWhatapps, btnX, ivBack, ivHome, ivImage, ivPreview, layoutActions, layoutContent,
          layoutShare, layoutTop, nativeAdsView, tvShareWith);
    }
    // getResourceName turns the int ID into its "package:id/name" form, giving for example
    // "Missing required view with ID: …:id/btnHome".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
