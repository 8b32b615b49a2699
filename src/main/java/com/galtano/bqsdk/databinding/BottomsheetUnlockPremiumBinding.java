/*
 * Binds the bottomsheet_unlock_premium layout, exposing its six required child views as typed,
 * non-null fields under a LinearLayout root. The inflate overloads produce the view tree and hand
 * it to bind, which resolves the six ids in declaration order and either returns a fully populated
 * binding or throws naming the first missing id.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;

/**
 * Holds typed references to the views of the bottomsheet_unlock_premium layout.
 */
public final class BottomsheetUnlockPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, and btnWatchVideo below as LinearLayout: the field types follow the
   * layout's view classes, not the btn prefix.
   */
  @NonNull
  public final TextView btnBecomePremium;

  @NonNull
  public final LinearLayout btnWatchVideo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout loadingGroup;

  /**
   * A SeekBar, so progress and max come from the SeekBar API; nothing in this binding sets them.
   */
  @NonNull
  public final SeekBar seekBarVideos;

  @NonNull
  public final TextView tvBonusText;

  private BottomsheetUnlockPremiumBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBecomePremium, @NonNull LinearLayout btnWatchVideo, @NonNull ImageView ivClose, @NonNull LinearLayout loadingGroup, @NonNull SeekBar seekBarVideos, @NonNull TextView tvBonusText) {
    this.rootView = rootView;
    this.btnBecomePremium = btnBecomePremium;
    this.btnWatchVideo = btnWatchVideo;
    this.ivClose = ivClose;
    this.loadingGroup = loadingGroup;
    this.seekBarVideos = seekBarVideos;
    this.tvBonusText = tvBonusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetUnlockPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetUnlockPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies LayoutParams; with true, addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_unlock_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetUnlockPremiumBinding bind(@NonNull View rootView) {
    int id;
    // The id variable keeps the id of the last lookup, so every break reaches the throw knowing
    // which view was missing.
    missingId: {
      id = R.id.btn_become_premium;
      TextView btnBecomePremium = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePremium == null) {
        break missingId;
      }

      id = R.id.btn_watch_video;
      LinearLayout btnWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading_group;
      LinearLayout loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      // Fifth of six lookups; a missing seek bar is reported only if the four earlier views were
      // found.
      id = R.id.seek_bar_videos;
      SeekBar seekBarVideos = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVideos == null) {
        break missingId;
      }

      id = R.id.tv_bonus_text;
      TextView tvBonusText = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusText == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root is another view
      // class.
      return new BottomsheetUnlockPremiumBinding((LinearLayout) rootView, btnBecomePremium, btnWatchVideo, ivClose, loadingGroup, seekBarVideos, tvBonusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
