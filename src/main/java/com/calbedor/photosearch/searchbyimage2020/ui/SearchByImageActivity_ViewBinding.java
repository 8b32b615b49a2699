/*
 * Puts SearchByImageActivity's layout views into the activity's fields using ButterKnife helpers,
 * and sends clicks on five RippleView buttons (back, share and three search buttons) to the
 * activity's handler methods. The constructor needs a source view that already holds the layout,
 * because every lookup fails if an id is missing. unbind undoes this work: it removes each click
 * listener and nulls each bound field. The target reference is kept only until then, so a second
 * unbind is rejected.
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

public class SearchByImageActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. A null value here means the bindings have already
   * been released.
   */
  private SearchByImageActivity target;

  public SearchByImageActivity_ViewBinding(SearchByImageActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if source has no view with this id, and the message names the field
    // and handler from the quoted description. The same view object is then cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", RippleView.class);
    // The anonymous listener captures the constructor's target parameter, not the field. It keeps
    // the activity reachable until unbind takes the listener off the view.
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
    // viewPager gets a field but no click handler, so one combined lookup-and-cast call is enough.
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
    view = Utils.findRequiredView(source, R.id.btnSearchByYandex, "field 'btnSearchByYandex' and method 'btnSearchByYandexClicked'");
    target.btnSearchByYandex = Utils.castView(view, R.id.btnSearchByYandex, "field 'btnSearchByYandex'", RippleView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSearchByYandexClicked();
      }
    });
    target.lbSearchYandex = Utils.findRequiredViewAsType(source, R.id.lbSearchYandex, "field 'lbSearchYandex'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchByImageActivity target = this.target;
    // this.target is nulled right after this check, before the views are cleaned up. A repeated
    // call therefore fails here with a clear message instead of reaching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is cleared before its field is nulled, because once the field is null the view
    // can no longer be reached to detach it.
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
    target.btnSearchByYandex.setOnClickListener(null);
    target.btnSearchByYandex = null;
    target.lbSearchYandex = null;
  }
}
