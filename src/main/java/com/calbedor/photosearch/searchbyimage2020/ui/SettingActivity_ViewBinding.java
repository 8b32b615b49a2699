/*
 * Puts SettingActivity's views and click handlers in place using ButterKnife helpers. Four buttons
 * (back, restore message, grace period message, account hold message) and four other views are
 * stored in activity fields. Six more buttons are looked up only so that a debouncing listener can
 * be attached, and they are not kept in any field. Each listener forwards to a no-argument handler
 * on the activity. This binder holds no reference to the activity, and its unbind leaves the
 * fields and listeners as they are.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {

  /**
   * No field stores target, so each anonymous listener captures this parameter directly, which
   * requires it to stay effectively final.
   */
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", RippleView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackClicked();
      }
    });
    // The ImageView and the btnEnableHistory view have different ids. The image is stored as a
    // field, while the button further down is found only so it can receive a click listener.
    target.ivEnableHistory = Utils.findRequiredViewAsType(source, R.id.ivEnableHistory, "field 'ivEnableHistory'", ImageView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvLabelPremium = Utils.findRequiredViewAsType(source, R.id.tvLabelPremium, "field 'tvLabelPremium'", TextView.class);
    // The description names both a field and a method because this one view plays both roles.
    // findRequiredView puts that text in its exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.btnRestoreMessage, "field 'btnRestoreMessage' and method 'btnRestoreMessageClicked'");
    target.btnRestoreMessage = Utils.castView(view, R.id.btnRestoreMessage, "field 'btnRestoreMessage'", RippleView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRestoreMessageClicked();
      }
    });
    target.tvRestoreMessage = Utils.findRequiredViewAsType(source, R.id.tvRestoreMessage, "field 'tvRestoreMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnGracePeriodMessage, "field 'btnGracePeriodMessage' and method 'btnGracePeriodMessageClicked'");
    target.btnGracePeriodMessage = Utils.castView(view, R.id.btnGracePeriodMessage, "field 'btnGracePeriodMessage'", RippleView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnGracePeriodMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAccountHoldMessage, "field 'btnAccountHoldMessage' and method 'btnAccountHoldMessageClicked'");
    target.btnAccountHoldMessage = Utils.castView(view, R.id.btnAccountHoldMessage, "field 'btnAccountHoldMessage'", RippleView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAccountHoldMessageClicked();
      }
    });
    // From here on the description names only a method. These views are not assigned to any field,
    // so the local view variable is the only reference used.
    view = Utils.findRequiredView(source, R.id.btnEnableHistory, "method 'btnEnableHistoryClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEnableHistoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeleteHistory, "method 'btnDeleteHistoryClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnDeleteHistoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPolicy, "method 'btnPolicyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPolicyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRate, "method 'btnRateClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'btnShareClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPremium, "method 'btnPremiumClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPremiumClicked();
      }
    });
  }

  /**
   * The body is empty because no field was kept. Calling it any number of times does nothing and
   * does not throw.
   */
  @Override
  public void unbind() {
  }
}
