/*
 * Shows a non-cancelable update prompt built from a shared SDK layout and reports the user's
 * choice through an UpdateListener. onCreate marks the update dialog as shown in the app's SDK
 * manager, reads a version name from Firebase Remote Config and wires the two buttons. Both
 * buttons notify the listener when it is set, then dismiss.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.galtano.bqsdk.databinding.BgsdkDialogNewUpdateBinding;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class UpdateDialog extends Dialog {

    public final Activity activity;
    public final UpdateListener listener;
    public UpdateDialog(Activity activity, UpdateListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
    }
    public BgsdkDialogNewUpdateBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = BgsdkDialogNewUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        // The flag is set at creation, before the user presses either button.
        App.getSdkManager().setUpdateDialogShown(true);

        String version_name = FirebaseRemoteConfig.getInstance().getString("VERSION_NAME");

        setupClickListeners();
    }

    public void setupClickListeners() {
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.updateNowButton.setOnClickListener(this::onUpdateClicked);
    }

    /**
     * The listener runs first and dismiss second, so the listener is called while the dialog is
     * still showing.
     */
    public final void onCloseClicked(View v) {
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    }

    public final void onUpdateClicked(View v) {
        if (listener != null) {
            listener.onUpdateNow();
        }
        dismiss();
    }

    public interface UpdateListener {
        void onUpdateNow();
        void onClose();
    }
}
