package com.galtano.bqsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calbedor.photosearch.searchbyimage2020.data.entity.Resource;
import com.calbedor.photosearch.searchbyimage2020.ui.SearchByImageActivity;

import plantmodel.ScanState;
import plantmodel.ScanViewModel;

/**
 * Click action chosen by index. 15: "search the web" of the plant identification — opens the
 * image search on the photo the scan uploaded.
 */
public final class ClickAction implements View.OnClickListener {
    private final int index;
    private final Activity activity;
    private final Object target;

    public ClickAction(int index, Activity activity, Object target) {
        this.index = index;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (index == 15) {
            ScanState state = ((ScanViewModel) target).getScanState().getValue();
            Resource upload = state == null ? null : state.getUpload();
            if (upload == null) {
                return;
            }
            Intent intent = new Intent(activity, SearchByImageActivity.class);
            intent.putExtra(SearchByImageActivity.class.getCanonicalName(), upload.getFileDownloadUri());
            intent.putExtra("position", 1);
            intent.putExtra(SearchByImageActivity.FILE_NAME, upload.getFileName());
            activity.startActivity(intent);
        }
    }
}
