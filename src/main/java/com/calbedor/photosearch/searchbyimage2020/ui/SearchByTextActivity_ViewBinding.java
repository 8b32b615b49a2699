/*
 * Puts SearchByTextActivity's views into its fields with ButterKnife helpers: a back button, a
 * share button, a ViewPager, and four search buttons, each paired with a label TextView. Every
 * button gets a debouncing click listener that calls the matching no-argument handler on the
 * activity, so rapid repeat taps are filtered. Lookups run in the order written, and the first
 * missing or wrongly typed id ends construction with an exception, leaving the later fields unset.
 * unbind may run only once. It removes each listener and nulls each field, so the activity no
 * longer holds its views.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchByTextActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A second unbind call detects the null value and throws.
   */
  private SearchByTextActivity target;

  public SearchByTextActivity_ViewBinding(SearchByTextActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", RippleView.class);
    // The listener holds the activity through the captured parameter and stays on the view until
    // unbind sets it to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShareClicked'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", RippleView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnShareClicked();
      }
    });
    // No listener is attached, so the combined lookup-and-cast call is used instead of the
    // two-step form used for the buttons.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnSearchByGoogle, "field 'btnSearchByGoogle' and method 'btnSearchByGoogleClicked'");
    target.btnSearchByGoogle = Utils.castView(view, R.id.btnSearchByGoogle, "field 'btnSearchByGoogle'", RippleView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSearchByGoogleClicked();
      }
    });
    target.lbSearchGoogle = Utils.findRequiredViewAsType(source, R.id.lbSearchGoogle, "field 'lbSearchGoogle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSearchByBing, "field 'btnSearchByBing' and method 'btnSearchByBingClicked'");
    target.btnSearchByBing = Utils.castView(view, R.id.btnSearchByBing, "field 'btnSearchByBing'", RippleView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSearchByBingClicked();
      }
    });
    target.lbSearchBing = Utils.findRequiredViewAsType(source, R.id.lbSearchBing, "field 'lbSearchBing'", TextView.class);
    // The last two search buttons follow the same button-then-label pattern as the earlier ones.
    // The RippleView takes the click, and a separate TextView is bound for its label.
    view = Utils.findRequiredView(source, R.id.btnSearchByFlickr, "field 'btnSearchByFlickr' and method 'btnSearchByFlickrClicked'");
    target.btnSearchByFlickr = Utils.castView(view, R.id.btnSearchByFlickr, "field 'btnSearchByFlickr'", RippleView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSearchByFlickrClicked();
      }
    });
    target.lbSearchFlickr = Utils.findRequiredViewAsType(source, R.id.lbSearchFlickr, "field 'lbSearchFlickr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSearchByPicsearch, "field 'btnSearchByPicsearch' and method 'btnSearchByPicsearchClicked'");
    target.btnSearchByPicsearch = Utils.castView(view, R.id.btnSearchByPicsearch, "field 'btnSearchByPicsearch'", RippleView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSearchByPicsearchClicked();
      }
    });
    target.lbSearchPicsearch = Utils.findRequiredViewAsType(source, R.id.lbSearchPicsearch, "field 'lbSearchPicsearch'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchByTextActivity target = this.target;
    // Throws IllegalStateException on a second call, because this.target is nulled straight after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are detached while the fields still point at the views. Swapping these two steps
    // for any button would dereference a null field.
    target.btnBack.setOnClickListener(null);
    target.btnBack = null;
    target.btnShare.setOnClickListener(null);
    target.btnShare = null;
    target.viewPager = null;
    target.btnSearchByGoogle.setOnClickListener(null);
    target.btnSearchByGoogle = null;
    target.lbSearchGoogle = null;
    target.btnSearchByBing.setOnClickListener(null);
    target.btnSearchByBing = null;
    target.lbSearchBing = null;
    target.btnSearchByFlickr.setOnClickListener(null);
    target.btnSearchByFlickr = null;
    target.lbSearchFlickr = null;
    target.btnSearchByPicsearch.setOnClickListener(null);
    target.btnSearchByPicsearch = null;
    target.lbSearchPicsearch = null;
  }
}
