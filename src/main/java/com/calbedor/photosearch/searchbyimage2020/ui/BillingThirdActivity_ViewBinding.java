/*
 * Connects BillingThirdActivity's annotated fields and click methods to its views;
 * ButterKnife.bind(this) in that activity finds this class by name and calls the constructor with
 * the window's root view. Each view is looked up by id and cast to its field's type, failing with
 * the quoted field description when the id is missing or the type differs. The three RippleViews
 * also get debounced click listeners, while the seven TextViews and ivMove only get their fields.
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

public class BillingThirdActivity_ViewBinding implements Unbinder {

    public BillingThirdActivity_ViewBinding(final BillingThirdActivity target, View view) {
        // The untyped findRequiredView comes first because the same View is needed both for the
        // cast and for attaching the click listener.
        View viewBtnCloseID = Utils.findRequiredView(view, R.id.btnClose, "field 'btnClose' and method 'btnCloseClicked'");

        target.btnClose = Utils.castView(viewBtnCloseID, R.id.btnClose, "field 'btnClose'", RippleView.class);

        // DebouncingOnClickListener drops taps that arrive before its re-enable posted to the main
        // thread has run, so a quick double tap calls btnCloseClicked once.
        viewBtnCloseID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnCloseClicked();
            }
        });

        View viewBtnTrial3DaysID = Utils.findRequiredView(view, R.id.btnTrial3Days, "field 'btnTrial3Days' and method 'btnTrial3DaysClicked'");

        target.btnTrial3Days = Utils.castView(viewBtnTrial3DaysID, R.id.btnTrial3Days, "field 'btnTrial3Days'", RippleView.class);

        viewBtnTrial3DaysID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnTrial3DaysClicked();
            }
        });

        // These views have no click method, so a single typed lookup fills each field.
        target.tvBillingTitle = Utils.findRequiredViewAsType(view, R.id.tvBillingTitle, "field 'tvBillingTitle'", TextView.class);
        target.tvBillingDesc01 = Utils.findRequiredViewAsType(view, R.id.tvBillingDesc01, "field 'tvBillingDesc01'", TextView.class);
        target.tvBillingDesc02 = Utils.findRequiredViewAsType(view, R.id.tvBillingDesc02, "field 'tvBillingDesc02'", TextView.class);
        target.tvBillingDesc03 = Utils.findRequiredViewAsType(view, R.id.tvBillingDesc03, "field 'tvBillingDesc03'", TextView.class);
        target.tvPackageSubTitle = Utils.findRequiredViewAsType(view, R.id.tvPackageSubTitle, "field 'tvPackageSubTitle'", TextView.class);
        target.tvPackageSubDesc = Utils.findRequiredViewAsType(view, R.id.tvPackageSubDesc, "field 'tvPackageSubDesc'", TextView.class);
        target.tvPolicyDesc = Utils.findRequiredViewAsType(view, R.id.tvPolicyDesc, "field 'tvPolicyDesc'", TextView.class);
        target.ivMove = Utils.findRequiredViewAsType(view, R.id.ivMove, "field 'ivMove'", ImageView.class);

        View viewBtnLoadMoreID = Utils.findRequiredView(view, R.id.btnLoadMore, "field 'btnLoadMore' and method 'btnLoadMoreClicked'");

        target.btnLoadMore = Utils.castView(viewBtnLoadMoreID, R.id.btnLoadMore, "field 'btnLoadMore'", RippleView.class);

        // Same two-step pattern as the close button; btnLoadMoreClicked then only arms the
        // ripple-complete handler.
        viewBtnLoadMoreID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnLoadMoreClicked();
            }
        });

    }

    @Override
    public void unbind() {

    }
}
