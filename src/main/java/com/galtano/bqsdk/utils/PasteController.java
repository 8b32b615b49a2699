/*
 * Keeps a paste button's visibility in step with the clipboard and copies the clipboard's first
 * item into a text field on tap. start() installs the click handler, registers clipListener for
 * clipboard changes and sets the button's state once. stop() undoes both, and it must be called on
 * the same instance so that the same listener object is removed.
 */
package com.galtano.bqsdk.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * Paste button for a text field: shown while the clipboard holds text, a tap puts that text in
 * the field. start() begins following the clipboard, stop() ends it.
 */
public class PasteController {

    private final View pasteButton;
    private final EditText target;
    private final ClipboardManager clipboard;
    /**
     * Kept in a field so stop() removes the very object start() added; writing this::updateButton
     * a second time would create a different listener object.
     */
    private final ClipboardManager.OnPrimaryClipChangedListener clipListener = this::updateButton;

    public PasteController(Activity activity, View pasteButton, EditText target) {
        this.pasteButton = pasteButton;
        this.target = target;
        // May be null; every use below checks for that, and in that case the button stays hidden
        // and a tap does nothing.
        this.clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public void start() {
        pasteButton.setOnClickListener(v -> {
            CharSequence text = clipText();
            if (text != null) {
                // Surrounding whitespace is trimmed, so "  abc\n" becomes "abc", and the cursor is
                // then placed after the last character.
                target.setText(text.toString().trim());
                target.setSelection(target.getText().length());
            }
        });
        if (clipboard != null) {
            clipboard.addPrimaryClipChangedListener(clipListener);
        }
        updateButton();
    }

    public void stop() {
        if (clipboard != null) {
            clipboard.removePrimaryClipChangedListener(clipListener);
        }
        pasteButton.setOnClickListener(null);
    }

    private void updateButton() {
        CharSequence text = clipText();
        // Visible only for non-empty text; GONE also frees the button's space in the layout.
        pasteButton.setVisibility(text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private CharSequence clipText() {
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // Only the first item is read; coerceToText also turns a URI or intent item into text, so
        // non-text clips can show the button too.
        return clip.getItemAt(0).coerceToText(pasteButton.getContext());
    }
}
