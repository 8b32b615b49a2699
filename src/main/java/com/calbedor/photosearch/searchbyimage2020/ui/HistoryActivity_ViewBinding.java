package com.calbedor.photosearch.searchbyimage2020.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds HistoryActivity's header, search bar, sort control and list. The fields and handlers are
 * set and called directly, so they must stay non-private with these names.
 */
public class HistoryActivity_ViewBinding implements Unbinder {

    public HistoryActivity_ViewBinding(final HistoryActivity target, View view) {
        View viewBtnBackID = ViewFinder.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");

        target.btnBack = ViewFinder.castView(viewBtnBackID, R.id.btnBack, "field 'btnBack'", RippleView.class);

        viewBtnBackID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnBackClicked();
            }
        });

        View viewBtnSearchID = ViewFinder.findRequiredView(view, R.id.btnSearch, "field 'btnSearch' and method 'btnSearchClicked'");

        target.btnSearch = ViewFinder.castView(viewBtnSearchID, R.id.btnSearch, "field 'btnSearch'", RippleView.class);

        viewBtnSearchID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnSearchClicked();
            }
        });

        // The sort click goes to btnSort; ivSort is bound separately below without a listener.
        View viewBtnSortID = ViewFinder.findRequiredView(view, R.id.btnSort, "field 'btnSort' and method 'btnSortClicked'");

        target.btnSort = ViewFinder.castView(viewBtnSortID, R.id.btnSort, "field 'btnSort'", RippleView.class);

        viewBtnSortID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnSortClicked();
            }
        });

        target.ivSort = ViewFinder.findRequiredViewAsType(view, R.id.ivSort, "field 'ivSort'", ImageView.class);
        // headerLayout and searchLayout must be RelativeLayouts in the layout to match these
        // casts.
        target.headerLayout = ViewFinder.findRequiredViewAsType(view, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
        target.searchLayout = ViewFinder.findRequiredViewAsType(view, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
        target.edSearch = ViewFinder.findRequiredViewAsType(view, R.id.edSearch, "field 'edSearch'", EditText.class);

        // Closing the search has its own handler, separate from btnSearchClicked.
        View viewBtnCloseSearchID = ViewFinder.findRequiredView(view, R.id.btnCloseSearch, "field 'btnCloseSearch' and method 'btnCloseSearchClicked'");

        target.btnCloseSearch = ViewFinder.castView(viewBtnCloseSearchID, R.id.btnCloseSearch, "field 'btnCloseSearch'", RippleView.class);

        viewBtnCloseSearchID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnCloseSearchClicked();
            }
        });

        target.rvHistory = ViewFinder.findRequiredViewAsType(view, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
        target.emptyLayout = ViewFinder.findRequiredViewAsType(view, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);

    }

    /**
     * Nothing is cleared here.
     */
    @Override
    public void unbind() {

    }
}
