package alerts;

import android.content.DialogInterface;

/** What a dialogs.DialogBuilder shows: set these fields, then call show(). */
public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
}
