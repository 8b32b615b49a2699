/*
 * Compresses one image on the thread that runs it. run() calls compress and posts the result to
 * the listener through a Handler on the main looper: either the single output file wrapped in a
 * one-element list, or the caught exception. compress reads the image's size without decoding its
 * pixels and picks a power-of-two sample size. It then decodes the image, scales the longer side
 * down to MAX_SIDE if it is still larger, and writes a JPEG named after the source into the
 * compressed folder of the cache directory.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses one image file into a JPEG in the cache dir, scaled down so that its longer side is
 * at most MAX_SIDE pixels. Meant to run on a worker thread; the listener is called on the main
 * thread with the compressed file, or with the error.
 */
public class ImageCompressTask implements Runnable {
    /**
     * Upper limit, in pixels, on the longer side of the output; smaller images keep their own
     * size.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality for Bitmap.compress, on its scale of 0 to 100.
     */
    private static final int QUALITY = 80;

    private final Context context;
    private final String path;
    private final ImageCompressTaskListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageCompressTask(Context context, String path, ImageCompressTaskListener listener) {
        // Only getCacheDir is needed, and the application context keeps the task from holding on
        // to an activity while it runs.
        this.context = context.getApplicationContext();
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            final List<File> result = new ArrayList<>();
            // Exceptions from compress, such as IOException, go to onError; an Error such as
            // OutOfMemoryError is not an Exception and is not caught here.
            result.add(compress(new File(path)));
            mainHandler.post(() -> listener.onCompressed(result));
        } catch (final Exception e) {
            mainHandler.post(() -> listener.onError(e));
        }
    }

    private File compress(File source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in; if decoding
        // fails they are set to -1, which the check below rejects.
        BitmapFactory.decodeFile(source.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + source);
        }
        // Power-of-two sampling first, then an exact scale to MAX_SIDE.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while one more halving would still leave the longer side at
        // least MAX_SIDE, so the decode never drops below MAX_SIDE. For 4000x3000: 4000/2=2000 is
        // at least 1280, so the size becomes 2; 4000/4=1000 is below 1280, so it stays 2 and the
        // decode is about 2000x1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        // Continuing the example: 2000 exceeds 1280, so the scale is 0.64 and the output is
        // 1280x960.
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longer;
            // Math.max(1, ...) stops a very thin image from rounding down to a zero-pixel side,
            // which createScaledBitmap does not accept.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File dir = new File(context.getCacheDir(), "compressed");
        // Checking exists() first lets an existing folder pass, since mkdirs returns false when
        // the folder is already there.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        // Only the last extension is replaced, so photo.png becomes photo.jpg and a.b.png becomes
        // a.b.jpg; a name whose only dot comes first, like .hidden, becomes .hidden.jpg. Sources
        // with the same base name write to the same target, and the later one overwrites the
        // earlier.
        File target = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        // try-with-resources closes the stream even when encoding fails and the IOException is
        // thrown.
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("Cannot encode " + source);
            }
        }
        return target;
    }
}
