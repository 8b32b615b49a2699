/*
 * Shows a bottom sheet with two answer buttons. Either one reports its answer through
 * OnReviewListener, true for good and false for not good, and then closes the sheet. The view is
 * inflated in onCreateView, and the click handlers are wired right after because they need the
 * binding.
 */
package com.galtano.bqsdk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtano.bqsdk.databinding.BgsdkDialogReviewAppBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Asks whether the app is good; the answer goes to the listener and the sheet closes.
 */
public class ReviewBottomSheetDialog extends BottomSheetDialogFragment {

    private BgsdkDialogReviewAppBinding binding;
    private OnReviewListener onReviewListener;

    /**
     * Needed when the framework re-creates the fragment. The listener is then null, and the
     * buttons only close the sheet.
     */
    public ReviewBottomSheetDialog() {
    }

    public ReviewBottomSheetDialog(OnReviewListener onReviewListener) {
        this.onReviewListener = onReviewListener;
    }

    private void handleButton() {
        binding.goodButton.setOnClickListener(v -> {
            if (onReviewListener != null) {
                onReviewListener.onReview(true);
            }
            dismiss();
        });
        binding.notGoodButton.setOnClickListener(v -> {
            if (onReviewListener != null) {
                onReviewListener.onReview(false);
            }
            dismiss();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BgsdkDialogReviewAppBinding.inflate(inflater, container, false);
        handleButton();
        return binding.getRoot();
    }

    public interface OnReviewListener {
        void onReview(boolean result);
    }
}
