package com.galtano.bqsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Click listener chosen by index. 14: shares the photo of the plant result (a file of the app,
 * offered through its FileProvider) with the app the user picks.
 */
public final class IndexedClickListener implements View.OnClickListener {
    private final int index;
    private final Activity activity;
    private final Object target;

    public IndexedClickListener(int index, Activity activity, Object target) {
        this.index = index;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (index == 14 && target != null) {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File((String) target));
            Intent share = new Intent(Intent.ACTION_SEND)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(share, null));
        }
    }
}
