package com.galtano.bqsdk.dialog.process;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.galtano.bqsdk.R;

/**
 * Full-screen-ad style "please wait" dialog: a looping animation chosen by style
 * ("STYLE_LOADING_BARS" or "STYLE_LOADING_CIRCLE") above a title. The dialog is built on first
 * show with the title, style and cancelable flag set so far.
 */
public class BigQProgressDialog {
    private static final String TAG = "BigQProgressDialog";

    private final Activity activity;
    private String title = "";
    private String style = "STYLE_LOADING_CIRCLE";
    private boolean cancelable = true;
    private Dialog dialog;

    public BigQProgressDialog(Activity activity) {
        this.activity = activity;
    }

    public void addTitle(String title) {
        this.title = title;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bgsdk_dialog_ads_loading);
            LottieAnimationView lottie = dialog.findViewById(R.id.lottie);
            lottie.setAnimation("STYLE_LOADING_BARS".equals(style) ? R.raw.loadingbars : R.raw.loadingcircle);
            lottie.setRepeatCount(LottieDrawable.INFINITE);
            lottie.playAnimation();
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            tvTitle.setText(title);
        }
        dialog.setCancelable(cancelable);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows only while the activity is neither finishing nor destroyed. */
    public void showDialogSafely(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        showDialog();
    }

    /** Also called from onDestroy, when the window may already be gone. */
    public void dismissDialogSafely(Activity activity) {
        try {
            dismissDialog();
        } catch (RuntimeException e) {
            Log.w(TAG, "dismiss failed for " + activity.getClass().getSimpleName() + ": " + e.getMessage());
        }
    }
}
