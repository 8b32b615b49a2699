/*
 * Holds typed references to the splash layout's views so callers can reach them without repeated
 * lookups. A caller either inflates the layout through one of the two inflate methods or passes an
 * already inflated view to bind. Both paths end in bind, which finds nine child views by ID and
 * hands them, with the root cast to RelativeLayout, to the private constructor. If any required
 * child is absent, bind throws NullPointerException naming that child's resource instead of
 * returning a partial binding. Every field is final, so a binding reflects the view tree as it was
 * when bound.
 */
package com.calbedor.photosearch.searchbyimage2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSlogan;

  @NonNull
  public final AppCompatImageView appTitle;

  @NonNull
  public final AppCompatImageView icLauncher;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final LinearLayout loadingRow;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final LinearLayout progressSection;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull TextView appSlogan, @NonNull AppCompatImageView appTitle,
      @NonNull AppCompatImageView icLauncher, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull LinearLayout loadingRow, @NonNull TextView loadingText,
      @NonNull LinearProgressIndicator progressBar, @NonNull LinearLayout progressSection) {
    this.rootView = rootView;
    this.appName = appName;
    this.appSlogan = appSlogan;
    this.appTitle = appTitle;
    this.icLauncher = icLauncher;
    this.loadingIndicator = loadingIndicator;
    this.loadingRow = loadingRow;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.progressSection = progressSection;
  }

  /**
   * Returns the root as a RelativeLayout, which Java's covariant return types allow while still
   * meeting the ViewBinding contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null here, so LayoutInflater cannot build layout params for the root, and its
   * layout_ attributes are not applied until it is added to a container.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies the root's layout params. When
    // attaching, inflate would return the parent rather than the layout root, so attaching is done
    // separately below and bind receives the root itself.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path, and id still
    // holds the ID just tried. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.appName;
      // findChildViewById searches below rootView and returns null when no descendant has the ID.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appSlogan;
      TextView appSlogan = ViewBindings.findChildViewById(rootView, id);
      if (appSlogan == null) {
        break missingId;
      }

      id = R.id.appTitle;
      AppCompatImageView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.icLauncher;
      AppCompatImageView icLauncher = ViewBindings.findChildViewById(rootView, id);
      if (icLauncher == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loadingRow;
      LinearLayout loadingRow = ViewBindings.findChildViewById(rootView, id);
      if (loadingRow == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressSection;
      LinearLayout progressSection = ViewBindings.findChildViewById(rootView, id);
      if (progressSection == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here, after all children were found.
      return new ActivitySplashBinding((RelativeLayout) rootView, appName, appSlogan, appTitle,
          icLauncher, loadingIndicator, loadingRow, loadingText, progressBar, progressSection);
    }
    // Example: if loadingText is absent, id still equals R.id.loadingText, and getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
