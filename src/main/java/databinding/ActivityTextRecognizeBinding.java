/*
 * Holds typed references to the views of the text recognition screen. Either inflate overload
 * builds the layout without attaching it, optionally adds it to the parent and passes the root to
 * bind. bind looks up the 24 child views by id in declaration order and fails on the first one
 * that is absent, so a returned binding never holds a null view. The root is cast to LinearLayout
 * and exposed through getRoot.
 */
package databinding;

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
import com.calbedor.photosearch.searchbyimage2020.ui.text.TextPhotoView;

/**
 * View binding of layout activity_text_recognize.
 */
public final class ActivityTextRecognizeBinding implements ViewBinding {
  /**
   * Private, unlike the other fields; callers reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnExpand;

  /**
   * bind casts the view found under id textPhoto to this app class, so the layout must declare
   * that class for the id.
   */
  @NonNull
  public final TextPhotoView textPhoto;

  @NonNull
  public final LinearLayout ocrLoading;

  @NonNull
  public final TextView ocrProgress;

  @NonNull
  public final TextView ocrMessage;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView btnTranslate;

  @NonNull
  public final TextView btnScript;

  @NonNull
  public final LinearLayout languages;

  @NonNull
  public final TextView btnSource;

  @NonNull
  public final TextView btnTarget;

  @NonNull
  public final LinearLayout translationProgress;

  @NonNull
  public final TextView translationProgressText;

  @NonNull
  public final TextView output;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final LinearLayout errorActions;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView btnAnotherPhoto;

  @NonNull
  public final TextView btnRetryTranslation;

  /**
   * Private: only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivityTextRecognizeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull ImageView btnExpand,
      @NonNull TextPhotoView textPhoto,
      @NonNull LinearLayout ocrLoading,
      @NonNull TextView ocrProgress,
      @NonNull TextView ocrMessage,
      @NonNull LinearLayout content,
      @NonNull TextView btnText,
      @NonNull TextView btnTranslate,
      @NonNull TextView btnScript,
      @NonNull LinearLayout languages,
      @NonNull TextView btnSource,
      @NonNull TextView btnTarget,
      @NonNull LinearLayout translationProgress,
      @NonNull TextView translationProgressText,
      @NonNull TextView output,
      @NonNull LinearLayout actionBar,
      @NonNull TextView btnCopy,
      @NonNull TextView btnSearch,
      @NonNull TextView btnShare,
      @NonNull LinearLayout errorActions,
      @NonNull TextView btnRetry,
      @NonNull TextView btnAnotherPhoto,
      @NonNull TextView btnRetryTranslation) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExpand = btnExpand;
    this.textPhoto = textPhoto;
    this.ocrLoading = ocrLoading;
    this.ocrProgress = ocrProgress;
    this.ocrMessage = ocrMessage;
    this.content = content;
    this.btnText = btnText;
    this.btnTranslate = btnTranslate;
    this.btnScript = btnScript;
    this.languages = languages;
    this.btnSource = btnSource;
    this.btnTarget = btnTarget;
    this.translationProgress = translationProgress;
    this.translationProgressText = translationProgressText;
    this.output = output;
    this.actionBar = actionBar;
    this.btnCopy = btnCopy;
    this.btnSearch = btnSearch;
    this.btnShare = btnShare;
    this.errorActions = errorActions;
    this.btnRetry = btnRetry;
    this.btnAnotherPhoto = btnAnotherPhoto;
    this.btnRetryTranslation = btnRetryTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants it attached, so root is the
    // layout's own root and not the parent; it is attached by hand below.
    View root = inflater.inflate(R.layout.activity_text_recognize, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextRecognizeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // A break from this labelled block skips the constructor call and lands on the error path; the
    // block is left normally only through the return.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches only rootView's descendants, so an id on rootView itself is not
      // matched.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.textPhoto;
      // The generic result is cast to TextPhotoView here, so a view of another class with this id
      // throws ClassCastException instead of breaking out.
      TextPhotoView textPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textPhoto == null) {
        break missingId;
      }

      id = R.id.ocrLoading;
      LinearLayout ocrLoading = ViewBindings.findChildViewById(rootView, id);
      if (ocrLoading == null) {
        break missingId;
      }

      id = R.id.ocrProgress;
      TextView ocrProgress = ViewBindings.findChildViewById(rootView, id);
      if (ocrProgress == null) {
        break missingId;
      }

      id = R.id.ocrMessage;
      TextView ocrMessage = ViewBindings.findChildViewById(rootView, id);
      if (ocrMessage == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      TextView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.btnScript;
      TextView btnScript = ViewBindings.findChildViewById(rootView, id);
      if (btnScript == null) {
        break missingId;
      }

      id = R.id.languages;
      LinearLayout languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.btnSource;
      TextView btnSource = ViewBindings.findChildViewById(rootView, id);
      if (btnSource == null) {
        break missingId;
      }

      id = R.id.btnTarget;
      TextView btnTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnTarget == null) {
        break missingId;
      }

      id = R.id.translationProgress;
      LinearLayout translationProgress = ViewBindings.findChildViewById(rootView, id);
      if (translationProgress == null) {
        break missingId;
      }

      id = R.id.translationProgressText;
      TextView translationProgressText = ViewBindings.findChildViewById(rootView, id);
      if (translationProgressText == null) {
        break missingId;
      }

      id = R.id.output;
      TextView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.errorActions;
      LinearLayout errorActions = ViewBindings.findChildViewById(rootView, id);
      if (errorActions == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnAnotherPhoto;
      TextView btnAnotherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAnotherPhoto == null) {
        break missingId;
      }

      id = R.id.btnRetryTranslation;
      TextView btnRetryTranslation = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryTranslation == null) {
        break missingId;
      }

      // The root is cast rather than looked up; inflate always passes the layout's root, but a
      // direct bind call with a root that is not a LinearLayout throws ClassCastException.
      return new ActivityTextRecognizeBinding((LinearLayout) rootView, btnBack, btnExpand, textPhoto, ocrLoading, ocrProgress, ocrMessage, content, btnText, btnTranslate, btnScript, languages, btnSource, btnTarget, translationProgress, translationProgressText, output, actionBar, btnCopy, btnSearch, btnShare, errorActions, btnRetry, btnAnotherPhoto, btnRetryTranslation);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the ids after it are never checked, so
    // adding it back may reveal the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
