/*
 * Inflates or wraps the enhance screen's layout and holds its sixteen child views as final fields.
 * Both inflate overloads end in bind, which finds every view by id under the root. If one is
 * absent, bind fails with a NullPointerException naming the first missing id, so a binding is
 * never built with a missing view. getRoot returns that same root so the caller can place it on
 * screen.
 */
package m4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.ui.enhance.BeforeAfterView;

/**
 * View binding of layout activity_enhance.
 */
public final class ActivityEnhanceBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnExpand;

  /**
   * Typed as the app's BeforeAfterView, so the layout must declare that class for this id, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BeforeAfterView comparison;

  @NonNull
  public final TextView btnSharpen;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final LinearLayout scaleRow;

  @NonNull
  public final TextView scale1;

  @NonNull
  public final TextView scale2;

  @NonNull
  public final TextView scale4;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView btnEnhance;

  @NonNull
  public final LinearLayout resultActions;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSearchPhoto;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView loadingText;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityEnhanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull ImageView btnExpand,
      @NonNull BeforeAfterView comparison,
      @NonNull TextView btnSharpen,
      @NonNull TextView btnRestore,
      @NonNull LinearLayout scaleRow,
      @NonNull TextView scale1,
      @NonNull TextView scale2,
      @NonNull TextView scale4,
      @NonNull TextView error,
      @NonNull TextView btnEnhance,
      @NonNull LinearLayout resultActions,
      @NonNull TextView btnSave,
      @NonNull TextView btnSearchPhoto,
      @NonNull LinearLayout loading,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExpand = btnExpand;
    this.comparison = comparison;
    this.btnSharpen = btnSharpen;
    this.btnRestore = btnRestore;
    this.scaleRow = scaleRow;
    this.scale1 = scale1;
    this.scale2 = scale2;
    this.scale4 = scale4;
    this.error = error;
    this.btnEnhance = btnEnhance;
    this.resultActions = resultActions;
    this.btnSave = btnSave;
    this.btnSearchPhoto = btnSearchPhoto;
    this.loading = loading;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root afterwards; when a parent is given, it
    // still lends the root its layout params. With attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_enhance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEnhanceBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // A failed lookup breaks out of this block; reaching the return means all sixteen views were
    // found.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.comparison;
      BeforeAfterView comparison = ViewBindings.findChildViewById(rootView, id);
      if (comparison == null) {
        break missingId;
      }

      id = R.id.btnSharpen;
      TextView btnSharpen = ViewBindings.findChildViewById(rootView, id);
      if (btnSharpen == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.scaleRow;
      LinearLayout scaleRow = ViewBindings.findChildViewById(rootView, id);
      if (scaleRow == null) {
        break missingId;
      }

      // scale1, scale2 and scale4 are found one after another. If scale2 is missing, the thrown
      // message names scale2 even when scale4 is missing too, because lookups stop at the first
      // failure.
      id = R.id.scale1;
      TextView scale1 = ViewBindings.findChildViewById(rootView, id);
      if (scale1 == null) {
        break missingId;
      }

      id = R.id.scale2;
      TextView scale2 = ViewBindings.findChildViewById(rootView, id);
      if (scale2 == null) {
        break missingId;
      }

      id = R.id.scale4;
      TextView scale4 = ViewBindings.findChildViewById(rootView, id);
      if (scale4 == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.btnEnhance;
      TextView btnEnhance = ViewBindings.findChildViewById(rootView, id);
      if (btnEnhance == null) {
        break missingId;
      }

      id = R.id.resultActions;
      LinearLayout resultActions = ViewBindings.findChildViewById(rootView, id);
      if (resultActions == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSearchPhoto;
      TextView btnSearchPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPhoto == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root throws ClassCastException
      // here, even after every child was found.
      return new ActivityEnhanceBinding((LinearLayout) rootView, btnBack, btnExpand, comparison, btnSharpen, btnRestore, scaleRow, scale1, scale2, scale4, error, btnEnhance, resultActions, btnSave, btnSearchPhoto, loading, loadingText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
