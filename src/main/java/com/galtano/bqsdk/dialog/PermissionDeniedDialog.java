/*
 * Bottom sheet fragment shown after a permission is refused, offering close and go-to-settings
 * buttons. Each button notifies the optional OnClickListener and then dismisses, so the sheet
 * closes even without a listener. The listener comes from the constructor or setOnClickListener.
 * newInstance and the empty constructor leave it null, so it must be set before a button is
 * pressed for the caller to react.
 */
package com.galtano.bqsdk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtano.bqsdk.R;
import com.galtano.bqsdk.databinding.BgsdkDialogPermissionDeniedBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PermissionDeniedDialog extends BottomSheetDialogFragment {

    private BgsdkDialogPermissionDeniedBinding binding;
    private OnClickListener onClickListener;
    public PermissionDeniedDialog() {
    }

    public PermissionDeniedDialog(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Binds both buttons; it needs the binding created in onCreateView, which calls it right after
     * inflation.
     */
    private void handleButton() {
        binding.closeButton.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onCloseButtonClick();
            }
            dismiss();
        });

        binding.goToSettingButton.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onSettingButtonClick();
            }
            dismiss();
        });
    }

    /**
     * Returns a dialog with no listener; attach one with setOnClickListener.
     */
    public static PermissionDeniedDialog newInstance() {
        return new PermissionDeniedDialog();
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared bottom sheet style before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BgsdkDialogPermissionDeniedBinding.inflate(inflater, container, false);
        handleButton();
        return binding.getRoot();
    }

    public interface OnClickListener {
        void onCloseButtonClick();
        void onSettingButtonClick();
    }
}
