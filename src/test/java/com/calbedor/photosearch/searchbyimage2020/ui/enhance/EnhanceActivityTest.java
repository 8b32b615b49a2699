/*
 * Drives the photo enhancement screen end to end under Robolectric against local upload and photo
 * servers. Each test writes a seeded noise PNG with picture, opens the screen on it through open,
 * clicks the mode, scale and enhance buttons, and reads the bitmap from the screen's
 * EnhanceViewModel. That view model is fetched through a ViewModelProvider on the activity, so it
 * is the instance scoped to that activity. The first test follows the result into saving and into
 * a photo search, and the last checks that a path with no file closes the screen at once.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.enhance;

import static com.calbedor.photosearch.searchbyimage2020.ui.EditPhotoSearchTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.ui.EditPhotoActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PhotoServer;
import server.UploadServer;
import v4.EnhanceViewModel;

/** Enhance / restore a photo through the upload and photo-editor stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class EnhanceActivityTest {

    @Before
    public void servers() throws IOException {
        // A BindException means the port is already held, here by a server left running from an
        // earlier test in the same JVM, so it is swallowed and that server is reused; any other
        // IOException still fails the setup.
        try {
            UploadServer.start(8761);
        } catch (BindException alreadyRunning) {
            // started by an earlier test in this JVM
        }
        try {
            PhotoServer.start(8762);
        } catch (BindException alreadyRunning) {
            // started by an earlier test in this JVM
        }
    }

    /**
     * Fills a width by height RGB image with pseudo-random pixels from a fixed seed, so every run
     * gets the same picture, and writes it as enhance.png in the app's files directory, replacing
     * the file of any earlier call.
     */
    static File picture(int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "enhance.png");
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(7);
        // TYPE_INT_RGB keeps only the low 24 bits of each value, so the top byte of each random
        // int is dropped.
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, random.nextInt());
        ImageIO.write(image, "png", file);
        return file;
    }


    /**
     * setup() runs the activity through create, start and resume, so by the time this returns the
     * screen has already handled the image_file_path extra.
     */
    static EnhanceActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnhanceActivity.class).putExtra("image_file_path", path);
        return Robolectric.buildActivity(EnhanceActivity.class, intent).setup().get();
    }

    @Test
    public void sharpenTimesTwoThenSaveAndSearch() throws IOException {
        EnhanceActivity activity = open(picture(40, 30).getPath());
        EnhanceViewModel model = new ViewModelProvider(activity).get(EnhanceViewModel.class);
        activity.findViewById(R.id.btnSharpen).performClick();
        // With the scale set to two, the 40 by 30 input should come back as 80 by 60.
        activity.findViewById(R.id.scale2).performClick();
        activity.findViewById(R.id.btnEnhance).performClick();
        // The lambda yields null until the view model holds a result, so await only hands back a
        // finished bitmap.
        Bitmap after = await(() -> model.getResult().getValue());
        assertEquals(80, after.getWidth());
        assertEquals(60, after.getHeight());
        // The result actions must be visible before the save and search buttons are clicked below.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resultActions).getVisibility());

        activity.findViewById(R.id.btnSave).performClick();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Saving lands in the app's external Pictures directory; the lambda yields null while that
        // directory is empty or unreadable, and the first file found is taken as the saved copy.
        File saved = await(() -> {
            File[] files = dir.listFiles();
            return files == null || files.length == 0 ? null : files[0];
        });
        // Equal byte length ties the saved copy to the view model's image file.
        assertEquals(model.getImageFile().length(), saved.length());

        activity.findViewById(R.id.btnSearchPhoto).performClick();
        // The search launch is read from the activity's shadow, and the photo_uri extra must be a
        // URI whose path is the view model's image file.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(model.getImageFile().getPath(), Uri.parse(search.getStringExtra("photo_uri")).getPath());
    }

    @Test
    public void restoreGivesTheStandInResult() throws IOException {
        EnhanceActivity activity = open(picture(20, 10).getPath());
        EnhanceViewModel model = new ViewModelProvider(activity).get(EnhanceViewModel.class);
        activity.findViewById(R.id.btnRestore).performClick();
        // Restore mode hides the scale row, so no scale is chosen and the output keeps the input's
        // size.
        assertEquals(View.GONE, activity.findViewById(R.id.scaleRow).getVisibility());
        activity.findViewById(R.id.btnEnhance).performClick();
        Bitmap after = await(() -> model.getResult().getValue());
        // no high_resolution: same size; scratch filter + contrast stretch reach full range
        assertEquals(20, after.getWidth());
        assertEquals(10, after.getHeight());
        assertNotNull(model.getImageFile());
    }

    @Test
    public void missingFileFinishes() {
        // The path does not exist, so the screen is already finishing when setup returns.
        assertTrue(open("/nonexistent/photo.png").isFinishing());
    }
}
