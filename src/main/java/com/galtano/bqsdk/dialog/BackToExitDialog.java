/*
 * Shows a bottom sheet asking the user to confirm leaving the app, with a native ad slot above the
 * buttons. onCreate fills the ad container with an already cached ad if there is one. Otherwise it
 * asks NativeAdManager to load an ad using the "back_to_exit" placement settings from
 * MemberShipResponse. Exit calls the OnExitListener and then dismisses, while cancel only
 * dismisses, so setOnExitListener must be called before the exit button can be tapped.
 */
package com.galtano.bqsdk.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.galtano.bqsdk.admob.NativeAdManager;
import com.galtano.bqsdk.constants.BConstants;
import com.galtano.bqsdk.databinding.BgsdkNativeSmartSmallBinding;
import com.galtano.bqsdk.databinding.DialogBackToExitBinding;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.membership.MemberShipNativeAdsResponse;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.membership.NativeStyle;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BackToExitDialog extends BottomSheetDialog {

    /**
     * Host activity passed in by the caller; the shown code only stores it.
     */
    Activity activity;
    DialogBackToExitBinding binding;
    public BackToExitDialog(@NonNull Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogBackToExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);

        // Prefer an already loaded native ad; otherwise load one for this placement
        NativeAd nativeAd = NativeAdManager.traNativeOnLoadNotShow();
        if (nativeAd != null)
        {
            // On this path no load request is made: the cached ad is shown with the BIG style, and
            // the event below records a cache hit.
            Log.d("BackToExitDialog", "On cache");
            BgsdkNativeSmartSmallBinding _binding = BgsdkNativeSmartSmallBinding.inflate(getLayoutInflater());
            NativeAdManager.showAd(nativeAd, NativeStyle.BIG,_binding.getRoot(),binding.adViewContainer, false, true);
            FirebaseUtils.getInstance().logEvent("bq_native_on_cache");
        }
        else
        {
            BgsdkNativeSmartSmallBinding _binding = BgsdkNativeSmartSmallBinding.inflate(getLayoutInflater());
            // Gets the ad unit id and reload time for the "back_to_exit" placement under the
            // native config; when it returns null, nothing is loaded and the container keeps its
            // layout content.
            MemberShipNativeAdsResponse memberShipNativeAdsResponse = MemberShipResponse.getInstance().getNativeAdsResponse(BConstants.NATIVE_CONFIG, "back_to_exit");
            if (memberShipNativeAdsResponse != null)
            {
                NativeAdManager.loadAndShowAd(getContext(), NativeStyle.SMART, memberShipNativeAdsResponse.getAdUnitId(), _binding.getRoot(), binding.adViewContainer, memberShipNativeAdsResponse.getTimeReload());
            }
        }

        binding.btnDialogExCancel.setOnClickListener(v -> dismiss());
        binding.btnDialogExExit.setOnClickListener(v -> {
            // The listener runs before dismiss and is not null-checked, so it has to be set first.
            onExitListener.exitApp();
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, which runs on every show, so the sheet spans the full screen width and
        // its height follows its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    OnExitListener onExitListener;
    public void setOnExitListener(OnExitListener onExitListener) {
        this.onExitListener = onExitListener;
    }

    public interface OnExitListener {
        void exitApp();
    }
}
