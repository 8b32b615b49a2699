/*
 * Shows a yes/no dialog with the caller's title and description and reports the choice through an
 * ExitListener. The constructor only stores values; onCreate inflates the bound layout, fills the
 * two text views and wires the buttons, so binding is null until the dialog is created. Each
 * button notifies the listener, if one was given, before dismissing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.databinding.DialogExitBinding;

public class ExitDialog extends Dialog {

    public final String title;
    public final String description;
    public final ExitListener listener;

    public ExitDialog(Context context, String title, String description, ExitListener listener) {
        super(context, R.style.DialogTheme);
        this.title = title;
        this.description = description;
        this.listener = listener;
    }

    public DialogExitBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        binding.tvTitle.setText(title);
        binding.tvDescription.setText(description);
        bindListeners();

    }

    public void bindListeners() {
        // Yes maps to onConfirm and No to actionCancel; with a null listener either button just
        // dismisses.
        binding.btnYes.setOnRippleCompleteListener(rippleView -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });

        binding.btnNo.setOnRippleCompleteListener(rippleView -> {
            if (listener != null) {
                listener.actionCancel();
            }
            dismiss();
        });
    }


    /**
     * Only the two buttons call these, so a back press or outside touch, allowed by
     * setCancelable(true), closes the dialog without calling either method.
     */
    public interface ExitListener {
        void onConfirm();

        void actionCancel();

    }
}
