package com.calbedor.photosearch.searchbyimage2020.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds PhotoActivity's back button, collection list and empty-state layout. The fields and
 * btnBackClicked must stay non-private.
 */
public class PhotoActivity_ViewBinding implements Unbinder {

    public PhotoActivity_ViewBinding(final PhotoActivity target, View view) {
        View viewBtnBackID = ViewFinder.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");

        target.btnBack = ViewFinder.castView(viewBtnBackID, R.id.btnBack, "field 'btnBack'", RippleView.class);

        viewBtnBackID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnBackClicked();
            }
        });

        target.rvCollection = ViewFinder.findRequiredViewAsType(view, R.id.rvCollection, "field 'rvCollection'", RecyclerView.class);
        target.emptyLayout = ViewFinder.findRequiredViewAsType(view, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);

    }

    /**
     * No cleanup on unbind.
     */
    @Override
    public void unbind() {

    }
}
