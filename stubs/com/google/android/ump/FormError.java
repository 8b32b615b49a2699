// Stand-in for the UMP consent SDK (not served on Maven Central): an error of a consent request or form.
package com.google.android.ump;

import androidx.annotation.NonNull;

public class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, @NonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
