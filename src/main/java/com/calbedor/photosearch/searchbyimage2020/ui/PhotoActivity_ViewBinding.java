/*
 * Connects PhotoActivity's back button, collection list and empty-state layout to its views when
 * ButterKnife binds that activity. The back button gets a debounced listener that forwards to
 * btnBackClicked, and a missing id or wrong view type stops binding with the quoted field
 * description.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoActivity_ViewBinding implements Unbinder {

    public PhotoActivity_ViewBinding(final PhotoActivity target, View view) {
        View viewBtnBackID = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");

        target.btnBack = Utils.castView(viewBtnBackID, R.id.btnBack, "field 'btnBack'", RippleView.class);

        viewBtnBackID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnBackClicked();
            }
        });

        // The list and the empty-state layout have no click method, so each is filled by one typed
        // lookup.
        target.rvCollection = Utils.findRequiredViewAsType(view, R.id.rvCollection, "field 'rvCollection'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(view, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);

    }

    @Override
    public void unbind() {

    }
}
