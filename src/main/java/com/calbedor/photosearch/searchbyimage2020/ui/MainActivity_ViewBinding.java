package com.calbedor.photosearch.searchbyimage2020.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds MainActivity's seven action buttons and its search field, history and content containers.
 * The fields and handlers are assigned and called from here, so they must stay non-private and
 * keep these names.
 */
public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(final MainActivity target, View view) {
        // Every button below follows the same pattern: find the view, store it as a RippleView,
        // then forward clicks to the matching handler. Each of these ids must be a RippleView in
        // the layout.
        View viewBtnSearchID = ViewFinder.findRequiredView(view, R.id.btnSearch, "field 'btnSearch' and method 'btnSearchClicked'");

        target.btnSearch = ViewFinder.castView(viewBtnSearchID, R.id.btnSearch, "field 'btnSearch'", RippleView.class);

        viewBtnSearchID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnSearchClicked();
            }
        });

        View viewBtnGalleryID = ViewFinder.findRequiredView(view, R.id.btnGallery, "field 'btnGallery' and method 'btnGalleryClicked'");

        target.btnGallery = ViewFinder.castView(viewBtnGalleryID, R.id.btnGallery, "field 'btnGallery'", RippleView.class);

        viewBtnGalleryID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnGalleryClicked();
            }
        });

        View viewBtnCameraID = ViewFinder.findRequiredView(view, R.id.btnCamera, "field 'btnCamera' and method 'btnCameraClicked'");

        target.btnCamera = ViewFinder.castView(viewBtnCameraID, R.id.btnCamera, "field 'btnCamera'", RippleView.class);

        viewBtnCameraID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnCameraClicked();
            }
        });

        View viewBtnSearchUrlID = ViewFinder.findRequiredView(view, R.id.btnSearchUrl, "field 'btnSearchUrl' and method 'btnSearchUrlClicked'");

        target.btnSearchUrl = ViewFinder.castView(viewBtnSearchUrlID, R.id.btnSearchUrl, "field 'btnSearchUrl'", RippleView.class);

        viewBtnSearchUrlID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnSearchUrlClicked();
            }
        });

        View viewBtnSearchVoiceID = ViewFinder.findRequiredView(view, R.id.btnSearchVoice, "field 'btnSearchVoice' and method 'btnSearchVoiceClicked'");

        target.btnSearchVoice = ViewFinder.castView(viewBtnSearchVoiceID, R.id.btnSearchVoice, "field 'btnSearchVoice'", RippleView.class);

        viewBtnSearchVoiceID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnSearchVoiceClicked();
            }
        });

        View viewBtnHistoryID = ViewFinder.findRequiredView(view, R.id.btnHistory, "field 'btnHistory' and method 'btnHistoryClicked'");

        target.btnHistory = ViewFinder.castView(viewBtnHistoryID, R.id.btnHistory, "field 'btnHistory'", RippleView.class);

        viewBtnHistoryID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnHistoryClicked();
            }
        });

        View viewBtnSettingID = ViewFinder.findRequiredView(view, R.id.btnSetting, "field 'btnSetting' and method 'btnSettingClicked'");

        target.btnSetting = ViewFinder.castView(viewBtnSettingID, R.id.btnSetting, "field 'btnSetting'", RippleView.class);

        viewBtnSettingID.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                target.btnSettingClicked();
            }
        });

        // These four views get no click listeners. Their types in the layout must match the
        // classes given here.
        target.edSearch = ViewFinder.findRequiredViewAsType(view, R.id.edSearch, "field 'edSearch'", EditText.class);
        target.historyLayout = ViewFinder.findRequiredViewAsType(view, R.id.historyLayout, "field 'historyLayout'", LinearLayout.class);
        target.contentLayout = ViewFinder.findRequiredViewAsType(view, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.rvHistory = ViewFinder.findRequiredViewAsType(view, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);

    }

    /**
     * Unbinding clears nothing.
     */
    @Override
    public void unbind() {

    }
}
