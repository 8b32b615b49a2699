/*
 * Connects MainActivity's seven RippleView buttons, search field, two layouts and history list to
 * its views when ButterKnife binds that activity. Each button is looked up as a plain View, cast
 * to RippleView for its field, and given a debounced listener that calls its own click method on
 * the target. The other four views are assigned by typed lookups. Any id missing from the layout,
 * or a view of a different type, stops binding with the quoted field description.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(final MainActivity target, View view) {
        // The description string names both the field and the method, so a missing btnSearch is
        // reported for both uses at once.
        View viewBtnSearchID = Utils.findRequiredView(view, R.id.btnSearch, "field 'btnSearch' and method 'btnSearchClicked'");

        target.btnSearch = Utils.castView(viewBtnSearchID, R.id.btnSearch, "field 'btnSearch'", RippleView.class);

        // Debouncing ignores further taps until the listener's re-enable runs on the main thread,
        // so a double tap calls btnSearchClicked only once.
        viewBtnSearchID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSearchClicked();
            }
        });

        // The gallery, camera, URL, voice, history and settings buttons repeat this lookup, cast
        // and listener pattern; each listener calls its own click method.
        View viewBtnGalleryID = Utils.findRequiredView(view, R.id.btnGallery, "field 'btnGallery' and method 'btnGalleryClicked'");

        target.btnGallery = Utils.castView(viewBtnGalleryID, R.id.btnGallery, "field 'btnGallery'", RippleView.class);

        viewBtnGalleryID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnGalleryClicked();
            }
        });

        View viewBtnCameraID = Utils.findRequiredView(view, R.id.btnCamera, "field 'btnCamera' and method 'btnCameraClicked'");

        target.btnCamera = Utils.castView(viewBtnCameraID, R.id.btnCamera, "field 'btnCamera'", RippleView.class);

        viewBtnCameraID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnCameraClicked();
            }
        });

        View viewBtnSearchUrlID = Utils.findRequiredView(view, R.id.btnSearchUrl, "field 'btnSearchUrl' and method 'btnSearchUrlClicked'");

        target.btnSearchUrl = Utils.castView(viewBtnSearchUrlID, R.id.btnSearchUrl, "field 'btnSearchUrl'", RippleView.class);

        viewBtnSearchUrlID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSearchUrlClicked();
            }
        });

        View viewBtnSearchVoiceID = Utils.findRequiredView(view, R.id.btnSearchVoice, "field 'btnSearchVoice' and method 'btnSearchVoiceClicked'");

        target.btnSearchVoice = Utils.castView(viewBtnSearchVoiceID, R.id.btnSearchVoice, "field 'btnSearchVoice'", RippleView.class);

        viewBtnSearchVoiceID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSearchVoiceClicked();
            }
        });

        View viewBtnHistoryID = Utils.findRequiredView(view, R.id.btnHistory, "field 'btnHistory' and method 'btnHistoryClicked'");

        target.btnHistory = Utils.castView(viewBtnHistoryID, R.id.btnHistory, "field 'btnHistory'", RippleView.class);

        viewBtnHistoryID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnHistoryClicked();
            }
        });

        View viewBtnSettingID = Utils.findRequiredView(view, R.id.btnSetting, "field 'btnSetting' and method 'btnSettingClicked'");

        target.btnSetting = Utils.castView(viewBtnSettingID, R.id.btnSetting, "field 'btnSetting'", RippleView.class);

        viewBtnSettingID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSettingClicked();
            }
        });

        // These four views have no click methods, so a single typed lookup assigns each field.
        target.edSearch = Utils.findRequiredViewAsType(view, R.id.edSearch, "field 'edSearch'", EditText.class);
        target.historyLayout = Utils.findRequiredViewAsType(view, R.id.historyLayout, "field 'historyLayout'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(view, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.rvHistory = Utils.findRequiredViewAsType(view, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);

    }

    @Override
    public void unbind() {

    }
}
