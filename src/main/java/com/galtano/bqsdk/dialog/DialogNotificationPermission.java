/*
 * Bottom sheet fragment that asks about notification permission and has a checkbox that starts
 * checked. Each button passes the checkbox state to a NotificationPerEvent, which can come from
 * the constructor or the setter. The empty constructor leaves it null, and so does the system when
 * it recreates the fragment, so clicks then only dismiss.
 */
package com.galtano.bqsdk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtano.bqsdk.R;
import com.galtano.bqsdk.databinding.BgsdkDialogNotificationBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DialogNotificationPermission extends BottomSheetDialogFragment {

    NotificationPerEvent notificationEvent;
    BgsdkDialogNotificationBinding binding;

    public DialogNotificationPermission(NotificationPerEvent notificationEvent) {
        this.notificationEvent = notificationEvent;
    }

    public DialogNotificationPermission() {
    }

    public NotificationPerEvent getNotificationEvent() {
        return notificationEvent;
    }

    public void setNotificationEvent(NotificationPerEvent notificationEvent) {
        this.notificationEvent = notificationEvent;
    }

    /**
     * Needs binding, so it is only called from onCreateView after inflation.
     */
    public void handEvents() {
        binding.btnYes.setOnClickListener(view -> {
            // The checkbox state is captured first; the yes handler dismisses before notifying,
            // while the no handler below notifies before dismissing.
            boolean isChecked = binding.checkBox.isChecked();
            dismiss();
            if (notificationEvent != null) {
                notificationEvent.clickYes(isChecked);
            }
        });

        binding.btnNo.setOnClickListener(view -> {
            boolean isChecked = binding.checkBox.isChecked();
            if (notificationEvent != null) {
                notificationEvent.clickNo(isChecked);
            }
            dismiss();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom style is applied in onCreate so that it is in place before the fragment
        // builds its dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BgsdkDialogNotificationBinding.inflate(inflater, container, false);
        // Because it starts checked, a user who never touches the box reports true through either
        // button.
        binding.checkBox.setChecked(true);
        handEvents();
        return binding.getRoot();
    }

    public interface NotificationPerEvent {
        void clickYes(boolean isChecked);

        void clickNo(boolean isChecked);
    }
}
