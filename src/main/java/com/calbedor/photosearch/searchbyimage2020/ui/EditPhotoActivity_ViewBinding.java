package com.calbedor.photosearch.searchbyimage2020.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds EditPhotoActivity's buttons and image view. The fields and handlers are set and called
 * directly from here, so they must stay non-private with these names.
 */
public class EditPhotoActivity_ViewBinding implements Unbinder {

    public EditPhotoActivity_ViewBinding(final EditPhotoActivity target, View view) {
        View viewBtnBackID = ViewFinder.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'btnBackClicked'");

        target.btnBack = ViewFinder.castView(viewBtnBackID, R.id.btnBack, "field 'btnBack'", RippleView.class);

        viewBtnBackID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnBackClicked();
            }
        });

        View viewBtnShareAppID = ViewFinder.findRequiredView(view, R.id.btnShareApp, "field 'btnShareApp' and method 'btnShareAppClicked'");

        target.btnShareApp = ViewFinder.castView(viewBtnShareAppID, R.id.btnShareApp, "field 'btnShareApp'", RippleView.class);

        viewBtnShareAppID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnShareAppClicked();
            }
        });

        // Crop, search and share are CardViews, not RippleViews. The target fields and the layout
        // must use matching types for the cast to hold.
        View viewBtnCropID = ViewFinder.findRequiredView(view, R.id.btnCrop, "field 'btnCrop' and method 'btnCropClicked'");

        target.btnCrop = ViewFinder.castView(viewBtnCropID, R.id.btnCrop, "field 'btnCrop'", CardView.class);

        viewBtnCropID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnCropClicked();
            }
        });

        View viewBtnSearchID = ViewFinder.findRequiredView(view, R.id.btnSearch, "field 'btnSearch' and method 'btnSearchClicked'");

        target.btnSearch = ViewFinder.castView(viewBtnSearchID, R.id.btnSearch, "field 'btnSearch'", CardView.class);

        viewBtnSearchID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnSearchClicked();
            }
        });

        View viewBtnShareID = ViewFinder.findRequiredView(view, R.id.btnShare, "field 'btnShare' and method 'btnShareClicked'");

        target.btnShare = ViewFinder.castView(viewBtnShareID, R.id.btnShare, "field 'btnShare'", CardView.class);

        viewBtnShareID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnShareClicked();
            }
        });

        // The image view is bound without a click listener.
        target.ivImage = ViewFinder.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", ImageView.class);

    }

    /**
     * Nothing is released here; the fields keep their views.
     */
    @Override
    public void unbind() {

    }
}
