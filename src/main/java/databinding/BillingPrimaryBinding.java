/*
 * Holds typed references to the paywall layout's views, including two nested plan-card bindings.
 * inflate builds the layout unattached, optionally adds it to the parent and calls bind. bind
 * finds 19 views by id in order, turns the two plan-card views into c_2 bindings with c_2.bind,
 * and throws on the first id it cannot find. The root must be a ConstraintLayout, which getRoot
 * returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.ui.billing.CloseCountdownView;
import com.google.android.gms.internal.consent_sdk.c_2;

/**
 * View binding of layout billing_primary (BillingPrimaryActivity). planWeekly and planYearly are
 * the two included plan cards (layout item_primary_plan).
 */
public final class BillingPrimaryBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final LinearLayout benefits;
  @NonNull
  public final CloseCountdownView btnClose;
  @NonNull
  public final FrameLayout btnContinue;
  @NonNull
  public final TextView btnPrivacy;
  @NonNull
  public final TextView btnRestore;
  @NonNull
  public final TextView btnTerms;
  @NonNull
  public final FrameLayout hero;
  @NonNull
  public final LinearLayout heroDots;
  @NonNull
  public final ViewPager2 heroPager;
  /**
   * Holds a c_2 binding rather than a view; planWeekly.getRoot() gives the included card view
   * itself.
   */
  @NonNull
  public final c_2 planWeekly;
  @NonNull
  public final c_2 planYearly;
  @NonNull
  public final NestedScrollView scroll;
  @NonNull
  public final SwitchCompat swTrial;
  /**
   * Declared as a plain View, so bind accepts any view class for this id.
   */
  @NonNull
  public final View topScrim;
  @NonNull
  public final LinearLayout trialControl;
  @NonNull
  public final TextView tvCta;
  @NonNull
  public final TextView tvPriceLine;
  @NonNull
  public final TextView tvTerms;
  @NonNull
  public final TextView tvTitle;
  private BillingPrimaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout benefits,
      @NonNull CloseCountdownView btnClose,
      @NonNull FrameLayout btnContinue,
      @NonNull TextView btnPrivacy,
      @NonNull TextView btnRestore,
      @NonNull TextView btnTerms,
      @NonNull FrameLayout hero,
      @NonNull LinearLayout heroDots,
      @NonNull ViewPager2 heroPager,
      @NonNull c_2 planWeekly,
      @NonNull c_2 planYearly,
      @NonNull NestedScrollView scroll,
      @NonNull SwitchCompat swTrial,
      @NonNull View topScrim,
      @NonNull LinearLayout trialControl,
      @NonNull TextView tvCta,
      @NonNull TextView tvPriceLine,
      @NonNull TextView tvTerms,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.benefits = benefits;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnPrivacy = btnPrivacy;
    this.btnRestore = btnRestore;
    this.btnTerms = btnTerms;
    this.hero = hero;
    this.heroDots = heroDots;
    this.heroPager = heroPager;
    this.planWeekly = planWeekly;
    this.planYearly = planYearly;
    this.scroll = scroll;
    this.swTrial = swTrial;
    this.topScrim = topScrim;
    this.trialControl = trialControl;
    this.tvCta = tvCta;
    this.tvPriceLine = tvPriceLine;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so that root is the layout's own root; when asked, it is added to
    // the parent on the next line.
    View root = inflater.inflate(R.layout.billing_primary, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingPrimaryBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, including the two card roots, so the error path below can
    // name whichever view was missing.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception;
    // every view found means the block exits through the return.
    missingId: {
      id = R.id.benefits;
      LinearLayout benefits = ViewBindings.findChildViewById(rootView, id);
      if (benefits == null) {
        break missingId;
      }

      id = R.id.btnClose;
      CloseCountdownView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      FrameLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      TextView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.hero;
      FrameLayout hero = ViewBindings.findChildViewById(rootView, id);
      if (hero == null) {
        break missingId;
      }

      id = R.id.heroDots;
      LinearLayout heroDots = ViewBindings.findChildViewById(rootView, id);
      if (heroDots == null) {
        break missingId;
      }

      id = R.id.heroPager;
      ViewPager2 heroPager = ViewBindings.findChildViewById(rootView, id);
      if (heroPager == null) {
        break missingId;
      }

      id = R.id.planWeekly;
      // Looked up as a plain View; c_2.bind then casts it to LinearLayout and finds the card's own
      // children.
      View planWeekly = ViewBindings.findChildViewById(rootView, id);
      if (planWeekly == null) {
        break missingId;
      }
      // If a child inside the card is missing, c_2.bind throws its own NullPointerException naming
      // that child, before any later id here is checked.
      c_2 binding_planWeekly = c_2.bind(planWeekly);

      id = R.id.planYearly;
      // Both cards use the same inner ids, but each c_2.bind searches only inside its own card, so
      // the two bindings hold different views.
      View planYearly = ViewBindings.findChildViewById(rootView, id);
      if (planYearly == null) {
        break missingId;
      }
      c_2 binding_planYearly = c_2.bind(planYearly);

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.swTrial;
      SwitchCompat swTrial = ViewBindings.findChildViewById(rootView, id);
      if (swTrial == null) {
        break missingId;
      }

      id = R.id.topScrim;
      View topScrim = ViewBindings.findChildViewById(rootView, id);
      if (topScrim == null) {
        break missingId;
      }

      id = R.id.trialControl;
      LinearLayout trialControl = ViewBindings.findChildViewById(rootView, id);
      if (trialControl == null) {
        break missingId;
      }

      id = R.id.tvCta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tvPriceLine;
      TextView tvPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLine == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root; inflate always passes the layout root, but a direct bind call with a root
      // that is not a ConstraintLayout throws ClassCastException.
      return new BillingPrimaryBinding((ConstraintLayout) rootView, benefits, btnClose, btnContinue, btnPrivacy, btnRestore, btnTerms, hero, heroDots, heroPager, binding_planWeekly, binding_planYearly, scroll, swTrial, topScrim, trialControl, tvCta, tvPriceLine, tvTerms, tvTitle);
    }
    // Turns the numeric id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first id this method found missing; the ids after it were never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
