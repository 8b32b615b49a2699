/*
 * Bottom sheet fragment holding a rating bar that closes as soon as the rating changes. It calls
 * OnRateListener.onRate only for high ratings and only when a listener was given to the
 * constructor.
 */
package com.galtano.bqsdk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtano.bqsdk.databinding.BgsdkDialogRateAppBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RateAppBottomSheetDialog extends BottomSheetDialogFragment {

    private BgsdkDialogRateAppBinding binding;
    private OnRateListener onRateListener;

    public RateAppBottomSheetDialog() {
    }

    public RateAppBottomSheetDialog(OnRateListener onRateListener) {
        this.onRateListener = onRateListener;
    }

    private void handleButton() {
        // For example, 3.5 stars closes the sheet silently, while 4.0 calls onRate and then closes
        // it. Any change dismisses the sheet, so the user gets one rating attempt per showing.
        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, v, b) -> {
            if (v >= 4 && onRateListener != null) {
                onRateListener.onRate();
            }
            dismiss();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BgsdkDialogRateAppBinding.inflate(inflater, container, false);
        handleButton();
        return binding.getRoot();
    }

    public interface OnRateListener {
        void onRate();
    }
}
