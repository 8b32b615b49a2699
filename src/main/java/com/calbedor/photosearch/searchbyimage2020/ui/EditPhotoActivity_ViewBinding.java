/*
 * Connects EditPhotoActivity's annotated fields and click methods to its views when ButterKnife
 * binds that activity, using the root view passed to the constructor. Five clickable views are
 * found by id, cast to their field type and given debounced listeners that forward to the matching
 * click method; ivImage is only assigned. Any id missing from the layout, or a view of a different
 * type, makes binding fail with the quoted field description.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditPhotoActivity_ViewBinding implements Unbinder {

    public EditPhotoActivity_ViewBinding(final EditPhotoActivity target, View view) {
        // btnBack and btnShareApp are cast to RippleView, while the crop, search and share buttons
        // are CardViews, so the layout must use those exact types.
        View viewBtnBackID = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");

        target.btnBack = Utils.castView(viewBtnBackID, R.id.btnBack, "field 'btnBack'", RippleView.class);

        // Each listener calls back into the target activity, so the click methods run on the
        // activity instance given to this constructor.
        viewBtnBackID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnBackClicked();
            }
        });

        View viewBtnShareAppID = Utils.findRequiredView(view, R.id.btnShareApp, "field 'btnShareApp' and method 'btnShareAppClicked'");

        target.btnShareApp = Utils.castView(viewBtnShareAppID, R.id.btnShareApp, "field 'btnShareApp'", RippleView.class);

        viewBtnShareAppID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnShareAppClicked();
            }
        });

        // The cast to CardView fails at bind time if the layout's btnCrop is any other view type.
        View viewBtnCropID = Utils.findRequiredView(view, R.id.btnCrop, "field 'btnCrop' and method 'btnCropClicked'");

        target.btnCrop = Utils.castView(viewBtnCropID, R.id.btnCrop, "field 'btnCrop'", CardView.class);

        viewBtnCropID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnCropClicked();
            }
        });

        View viewBtnSearchID = Utils.findRequiredView(view, R.id.btnSearch, "field 'btnSearch' and method 'btnSearchClicked'");

        target.btnSearch = Utils.castView(viewBtnSearchID, R.id.btnSearch, "field 'btnSearch'", CardView.class);

        viewBtnSearchID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSearchClicked();
            }
        });

        View viewBtnShareID = Utils.findRequiredView(view, R.id.btnShare, "field 'btnShare' and method 'btnShareClicked'");

        target.btnShare = Utils.castView(viewBtnShareID, R.id.btnShare, "field 'btnShare'", CardView.class);

        viewBtnShareID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnShareClicked();
            }
        });

        // The image view has no click method, so one typed lookup fills it.
        target.ivImage = Utils.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", ImageView.class);

    }

    @Override
    public void unbind() {

    }
}
