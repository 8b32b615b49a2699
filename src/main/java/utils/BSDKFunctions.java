package utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

/**
 * Small view and link helpers of the purchase screens.
 */
public class BSDKFunctions {

    /**
     * Sweeps the shine image across its parent, from just before the left edge to past the right
     * edge, again and again.
     */
    public static void animateMove(View view) {
        view.post(() -> {
            View parent = (View) view.getParent();
            float end = parent != null ? parent.getWidth() : view.getWidth();
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -view.getWidth(), end);
            animator.setDuration(1500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        });
    }

    /**
     * Opens the link in the browser; without an app to open it nothing happens.
     */
    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("BSDKFunctions", "openLink: no app for " + url);
        }
    }
}
