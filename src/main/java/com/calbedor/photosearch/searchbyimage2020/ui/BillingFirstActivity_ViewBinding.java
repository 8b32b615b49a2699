/*
 * Binds BillingFirstActivity's views by id into its public fields and sends clicks on the three
 * ripple buttons to their handler methods through debouncing listeners. Every lookup is required,
 * so a missing id or a view of the wrong type fails during binding with a message naming the
 * field. unbind does nothing, so fields and listeners stay in place afterwards.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

public class BillingFirstActivity_ViewBinding implements Unbinder {
    /**
     * source is the root view searched for each id, and target receives the results. Views with
     * click handlers are looked up first and then cast, so the same View can also take the
     * listener.
     */
    public BillingFirstActivity_ViewBinding(final BillingFirstActivity target, View source) {
        View view;
        // The description string only appears in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'btnCloseClicked'");
        target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", RippleView.class);
        // DebouncingOnClickListener ignores clicks that arrive before the current one has finished
        // being handled, so a burst of taps calls btnCloseClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTrial3Days, "field 'btnTrial3Days' and method 'btnTrial3DaysClicked'");
        target.btnTrial3Days = Utils.castView(view, R.id.btnTrial3Days, "field 'btnTrial3Days'", RippleView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnTrial3DaysClicked();
            }
        });
        // Views without click handlers are found and cast in one step.
        target.tvBillingTitle = Utils.findRequiredViewAsType(source, R.id.tvBillingTitle, "field 'tvBillingTitle'", TextView.class);
        target.tvBillingDesc01 = Utils.findRequiredViewAsType(source, R.id.tvBillingDesc01, "field 'tvBillingDesc01'", TextView.class);
        target.tvBillingDesc02 = Utils.findRequiredViewAsType(source, R.id.tvBillingDesc02, "field 'tvBillingDesc02'", TextView.class);
        target.tvBillingDesc03 = Utils.findRequiredViewAsType(source, R.id.tvBillingDesc03, "field 'tvBillingDesc03'", TextView.class);
        target.tvPackageSubTitle = Utils.findRequiredViewAsType(source, R.id.tvPackageSubTitle, "field 'tvPackageSubTitle'", TextView.class);
        target.tvPackageSubDesc = Utils.findRequiredViewAsType(source, R.id.tvPackageSubDesc, "field 'tvPackageSubDesc'", TextView.class);
        target.tvPolicyDesc = Utils.findRequiredViewAsType(source, R.id.tvPolicyDesc, "field 'tvPolicyDesc'", TextView.class);
        target.ivMove = Utils.findRequiredViewAsType(source, R.id.ivMove, "field 'ivMove'", ImageView.class);
        // btnLoadMore must be a RippleView because its handler sets a ripple-complete listener on
        // it.
        view = Utils.findRequiredView(source, R.id.btnLoadMore, "field 'btnLoadMore' and method 'btnLoadMoreClicked'");
        target.btnLoadMore = Utils.castView(view, R.id.btnLoadMore, "field 'btnLoadMore'", RippleView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnLoadMoreClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
