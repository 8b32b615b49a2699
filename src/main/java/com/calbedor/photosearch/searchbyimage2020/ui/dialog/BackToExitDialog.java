/*
 * Shows a bottom sheet that confirms leaving the app and may also show a native ad. The caller
 * builds it with a context and an activity, registers an OnExitListener, then shows it. onCreate
 * builds the content and starts the ad load, and tapping the exit button calls the listener and
 * then dismisses the sheet. onStart stretches the window to full width.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.databinding.DialogBackToExitBinding;
import com.calbedor.photosearch.searchbyimage2020.databinding.NativeAdmobAdDialogExitBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import common.NativeAdManager;
import common.RemoteConfigHelper;

public class BackToExitDialog extends BottomSheetDialog {
    /**
     * Used only as the host activity passed to the native ad load.
     */
    Activity activity;
    /**
     * Must be set before the exit button is tapped, because the click handler calls it without a
     * null check.
     */
    BackToExitDialog.OnExitListener onExitListener;
    DialogBackToExitBinding binding;

    public BackToExitDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    public void setOnExitListener(OnExitListener onExitListener) {
        this.onExitListener = onExitListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogBackToExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);

        // The ad layout is inflated here and handed, together with the dialog's container, to
        // NativeAdManager for filling.
        NativeAdmobAdDialogExitBinding adBinding = NativeAdmobAdDialogExitBinding.inflate(getLayoutInflater());

        // An ad is requested only for non-premium users when remote config enables it, and the ad
        // unit id also comes from remote config.
        if (!App.getInstance().isPremium()) {
            if (RemoteConfigHelper.getBoolean("native_ad_dialog_unit_id", "is_show_ad"))
                NativeAdManager.getInstance().loadNativeAd(activity, RemoteConfigHelper.getString("native_ad_dialog_unit_id"), adBinding.getRoot(), binding.adContainerView);
        }

        binding.btnTapToExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the caller's exit logic starts while the
                // sheet is still showing.
                onExitListener.exitApp();
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, once the window exists, so the sheet spans the full width and its height
        // fits the content.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setLayout(width, height);
    }

    /**
     * The caller implements this to carry out the actual exit.
     */
    public interface OnExitListener {
        void exitApp();
    }
}
