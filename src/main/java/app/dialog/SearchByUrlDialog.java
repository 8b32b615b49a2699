/*
 * Collects a URL in a non-cancelable dialog and hands the trimmed text to a UrlListener. onCreate
 * inflates the layout, starts a PasteController when a paste button exists, and wires the keyboard
 * search action plus the exit, clear and search buttons. The keyboard action and the search button
 * apply the same rule: empty or whitespace-only input shows a toast and keeps the dialog open;
 * otherwise the listener receives the trimmed text and the dialog closes. dismiss stops the paste
 * controller before closing.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.galtano.bqsdk.utils.PasteController;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.google.android.material.card.MaterialCardView;

public class SearchByUrlDialog extends Dialog {

    public final UrlListener listener;
    public final AppCompatActivity activity;

    public SearchByUrlDialog(AppCompatActivity activity, UrlListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
    }

    public PasteController pasteController;

    /**
     * Every close path goes through here, so the paste controller is stopped in one place; any
     * exception from stop is swallowed so that super.dismiss still runs.
     */
    @Override
    public void dismiss() {
        try {
            if (pasteController != null) {
                pasteController.stop();
            }
        } catch (Exception ignored) {

        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_search_by_url);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_search_by_url, null));
        // Back press and outside touches do nothing, so the exit button is the only way to leave
        // without submitting.
        setCancelable(false);


        EditText urlField = findViewById(R.id.edSearch);

        CardView btnExit = findViewById(R.id.btnExit);
        CardView btnClear = findViewById(R.id.btnClear);
        CardView btnSearch = findViewById(R.id.btnSearch);

        MaterialCardView btnPaste = findViewById(R.id.btnPaste);

        // The paste button may be absent from the layout; pasteController then stays null, which
        // dismiss checks for.
        if (btnPaste != null) {
            pasteController = new PasteController(activity, btnPaste, urlField);
            pasteController.start();
        }


        urlField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for any other action
                // lets the editor handle it normally. Example: input of three spaces trims to an
                // empty string and shows the toast instead of submitting.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query = urlField.getText().toString().trim();

                    if (TextUtils.isEmpty(query)) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.please_enter_url), Toast.LENGTH_LONG).show();
                    } else {
                        if (listener != null) {
                            listener.onUrlSubmitted(urlField.getText().toString().trim());
                        }
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit clears the field and closes without notifying the listener.
                urlField.setText("");
                dismiss();
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlField.setText("");
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same trim-and-check as the keyboard search action, so a press on this button
                // and the keyboard search key behave alike.
                if (TextUtils.isEmpty(urlField.getText().toString().trim())) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_enter_url), Toast.LENGTH_LONG).show();
                } else {
                    if (listener != null) {
                        listener.onUrlSubmitted(urlField.getText().toString().trim());
                    }
                    dismiss();
                }


            }
        });


    }


    public interface UrlListener {
        void onUrlSubmitted(String url);
    }
}
