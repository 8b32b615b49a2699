/*
 * Declares how a typed input becomes an Intent to launch and how the returned result code and
 * Intent become a typed output. Subclasses supply both conversions and may override the
 * synchronous shortcut.
 */
package androidx.anna.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);

    public ActivityResultContract.SynchronousResult<O> getSynchronousResult(Context context, I input) {
        // Rejects a null context; the default then returns null, so no result is offered without
        // launching.
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }


    public static final class SynchronousResult<T> {
        private final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }

        public final T getValue() {
            return value;
        }
    }
}
