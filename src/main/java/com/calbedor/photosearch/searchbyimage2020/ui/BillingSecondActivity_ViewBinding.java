/*
 * Binds BillingSecondActivity's views by id into its public fields and sends clicks on the close
 * and trial buttons to their handlers through debouncing listeners. Every lookup is required, so a
 * missing id or a wrong view type fails during binding with a message naming the field. unbind is
 * empty.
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

public class BillingSecondActivity_ViewBinding implements Unbinder {
    /**
     * source is the root view searched for each id; target receives the views and the click
     * callbacks.
     */
    public BillingSecondActivity_ViewBinding(final BillingSecondActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'btnCloseClicked'");
        target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", RippleView.class);
        // Extra clicks that arrive before the current one has been handled are ignored, so
        // btnCloseClicked runs once per burst of taps.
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
        // Plain views are found and cast in one step, since they need no listener.
        target.tvBillingSecondTitle = Utils.findRequiredViewAsType(source, R.id.tvBillingSecondTitle, "field 'tvBillingSecondTitle'", TextView.class);
        target.tvBillingSecondSubtitle = Utils.findRequiredViewAsType(source, R.id.tvBillingSecondSubtitle, "field 'tvBillingSecondSubtitle'", TextView.class);
        target.tvPackageSubTitle = Utils.findRequiredViewAsType(source, R.id.tvPackageSubTitle, "field 'tvPackageSubTitle'", TextView.class);
        target.tvPackageSubDesc = Utils.findRequiredViewAsType(source, R.id.tvPackageSubDesc, "field 'tvPackageSubDesc'", TextView.class);
        target.ivMove = Utils.findRequiredViewAsType(source, R.id.ivMove, "field 'ivMove'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
