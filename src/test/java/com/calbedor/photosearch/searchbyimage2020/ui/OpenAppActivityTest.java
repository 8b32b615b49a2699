/*
 * Checks that OpenAppActivity, when given an image through a SEND stream or a VIEW data URI,
 * finishes and starts EditPhotoActivity with the image's location in the "photo_uri" extra. When
 * no image can be read, it instead starts nothing and shows the unable_to_open_file_from_here
 * toast. openApp runs the incoming activity and returns whatever intent it started. opensInEditor
 * then checks that intent's target and path, and launches the editor with it to prove the editor
 * accepts it.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.calbedor.photosearch.searchbyimage2020.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** An image shared (SEND) or viewed (VIEW) from another app opens in the editor. */
@RunWith(RobolectricTestRunner.class)
public class OpenAppActivityTest {

    /**
     * setClass overrides any component on the caller's intent. Idling the main looper for 4
     * seconds lets posted and delayed work run before the asserts. The activity must be finishing
     * in every case, and the failing cases below expect null back when nothing was started.
     */
    private static Intent openApp(Intent intent) {
        OpenAppActivity activity = Robolectric.buildActivity(OpenAppActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), OpenAppActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        return EditPhotoSearchTest.nextStarted();
    }

    private static void opensInEditor(Intent received, String path) {
        assertEquals(EditPhotoActivity.class.getName(), received.getComponent().getClassName());
        // Only the end of the path is compared, so the storage root does not matter. Uri.getPath
        // returns the decoded path, so a name with a space matches the file's own path.
        assertTrue(Uri.parse(received.getStringExtra("photo_uri")).getPath().endsWith(path));
        // A non-finishing editor shows that it could open the URI it was handed.
        EditPhotoActivity edit = Robolectric.buildActivity(EditPhotoActivity.class, received).setup().get();
        assertFalse(edit.isFinishing());
    }

    @Test
    public void sharedAndViewedImagesReachTheEditor() throws Exception {
        File shared = EditPhotoSearchTest.picture("shared.png", 300, 200, 3);
        // Shared through a content provider: the image is copied to Pictures/Image Search/.temp.
        Uri content = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "com.calbedor.photosearch.searchbyimage2020.provider", shared);
        // The expected suffix places the copy under Image Search/.temp, keeping the shared file's
        // name.
        opensInEditor(openApp(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, content)), "Image Search/.temp/shared.png");
        // One that can't be read (deleted before the copy) opens no editor: the toast says so.
        Uri gone = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "com.calbedor.photosearch.searchbyimage2020.provider", new File(shared.getParent(), "gone.png"));
        // gone.png is never written, so the provider URI points at nothing readable.
        assertEquals(null, openApp(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, gone)));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unable_to_open_file_from_here),
                ShadowToast.getTextOfLatestToast());

        File viewed = EditPhotoSearchTest.picture("viewed.jpg", 200, 300, 4);
        opensInEditor(openApp(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(viewed), "image/jpeg")),
                viewed.getPath());

        // Uri.fromFile percent-encodes the space in the URI string, so this exercises decoding on
        // the way to the editor.
        File spaced = EditPhotoSearchTest.picture("my photo.jpg", 200, 300, 5); // a space in the name
        opensInEditor(openApp(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(spaced), "image/jpeg")),
                spaced.getPath());
    }

    @Test
    public void nothingToOpenEndsInToast() {
        // A SEND intent with no EXTRA_STREAM has nothing to open.
        Intent next = openApp(new Intent(Intent.ACTION_SEND).setType("image/png"));
        assertEquals(null, next);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unable_to_open_file_from_here),
                ShadowToast.getTextOfLatestToast());
    }
}
