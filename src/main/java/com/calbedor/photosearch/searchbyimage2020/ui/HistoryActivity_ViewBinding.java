/*
 * Connects HistoryActivity's header, search bar, sort control and history list to its views when
 * ButterKnife binds that activity. Four RippleViews (back, search, sort, close search) are looked
 * up untyped, cast, and given debounced listeners that forward to the matching click method. The
 * remaining views are plain typed lookups. Binding fails with the quoted field description if an
 * id is missing or a view has another type.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryActivity_ViewBinding implements Unbinder {

    public HistoryActivity_ViewBinding(final HistoryActivity target, View view) {
        // Each clickable view is looked up once as a plain View, then reused for both the field
        // cast and setOnClickListener.
        View viewBtnBackID = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");

        target.btnBack = Utils.castView(viewBtnBackID, R.id.btnBack, "field 'btnBack'", RippleView.class);

        viewBtnBackID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnBackClicked();
            }
        });

        View viewBtnSearchID = Utils.findRequiredView(view, R.id.btnSearch, "field 'btnSearch' and method 'btnSearchClicked'");

        target.btnSearch = Utils.castView(viewBtnSearchID, R.id.btnSearch, "field 'btnSearch'", RippleView.class);

        viewBtnSearchID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSearchClicked();
            }
        });

        View viewBtnSortID = Utils.findRequiredView(view, R.id.btnSort, "field 'btnSort' and method 'btnSortClicked'");

        target.btnSort = Utils.castView(viewBtnSortID, R.id.btnSort, "field 'btnSort'", RippleView.class);

        viewBtnSortID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSortClicked();
            }
        });

        // ivSort, both layouts and edSearch have no click methods here, so each needs only a typed
        // lookup.
        target.ivSort = Utils.findRequiredViewAsType(view, R.id.ivSort, "field 'ivSort'", ImageView.class);
        target.headerLayout = Utils.findRequiredViewAsType(view, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
        target.searchLayout = Utils.findRequiredViewAsType(view, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
        target.edSearch = Utils.findRequiredViewAsType(view, R.id.edSearch, "field 'edSearch'", EditText.class);

        // The close-search button is bound after the search field and gets its own debounced
        // listener.
        View viewBtnCloseSearchID = Utils.findRequiredView(view, R.id.btnCloseSearch, "field 'btnCloseSearch' and method 'btnCloseSearchClicked'");

        target.btnCloseSearch = Utils.castView(viewBtnCloseSearchID, R.id.btnCloseSearch, "field 'btnCloseSearch'", RippleView.class);

        viewBtnCloseSearchID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnCloseSearchClicked();
            }
        });

        // The history list and the empty layout are the last required views; a layout lacking
        // either fails binding here.
        target.rvHistory = Utils.findRequiredViewAsType(view, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(view, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);

    }

    @Override
    public void unbind() {

    }
}
