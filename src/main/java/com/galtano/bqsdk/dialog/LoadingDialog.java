package com.galtano.bqsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galtano.bqsdk.R;

/**
 * Small progress dialog with one line of text. setMessage may be called before or after show;
 * the text is kept and applied once the view exists.
 */
public class LoadingDialog extends Dialog {

    private String message = "";

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog);
        applyMessage();
    }

    public void setMessage(String message) {
        this.message = message;
        applyMessage();
    }

    private void applyMessage() {
        TextView tvLoading = findViewById(R.id.tv_loading);
        if (tvLoading != null) {
            tvLoading.setText(message);
        }
    }
}
