package util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listener.DownloadCallback;

/**
 * Date formatting, the image download behind "Set wallpaper", and small screen helpers.
 */
public class DateUtils {

    /** Opens url in the browser; nothing happens when no app can show it. */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // no browser
        }
    }

    /** Moves view sideways and back, over and over, to draw the eye to it. */
    public static void startMoveAnimation(View view) {
        float distance = 12 * view.getResources().getDisplayMetrics().density;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, distance);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Downloads url into the app's cache folder off the main thread, then reports the saved file's
     * path (or the failure) on the main thread.
     */
    public static void downloadImage(Context context, String url, DownloadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        File dir = new File(context.getCacheDir(), "wallpaper");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            File file = new File(dir, "wallpaper_" + System.currentTimeMillis() + ".jpg");
            try {
                dir.mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    throw new java.io.IOException("HTTP " + code);
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                main.post(() -> callback.onSuccess(file.getAbsolutePath()));
            } catch (Exception e) {
                file.delete();
                main.post(callback::onFailure);
            }
        });
        executor.shutdown();
    }
}
