package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alerts.DialogParams;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * MaterialAlertDialogBuilder whose title, message and positive button are given as the fields of
 * {@link #params}; they are applied when the dialog is shown.
 */
public class DialogBuilder extends MaterialAlertDialogBuilder {
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context, int theme) {
        super(context, theme);
    }

    /** A positive "OK" button that only closes the dialog. */
    public DialogBuilder addDismissButton() {
        params.positiveButtonText = getContext().getText(android.R.string.ok);
        params.positiveButtonListener = null;
        return this;
    }

    /** A negative button that only closes the dialog. */
    public DialogBuilder setNegativeButton(int textId) {
        setNegativeButton(textId, null);
        return this;
    }

    @Override
    public AlertDialog show() {
        setTitle(params.title);
        setMessage(params.message);
        setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        return super.show();
    }
}
