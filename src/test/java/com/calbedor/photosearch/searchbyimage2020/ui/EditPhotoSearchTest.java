/*
 * Drives the photo editor end to end under Robolectric: a generated picture is opened in the
 * editor, shared, cropped through the crop screen, shared again and then searched. The search is
 * checked for its upload URL and the four engine pages. setUp starts a local upload server on port
 * 8761 and seeds remote-config defaults so the search button uploads for a free user. After each
 * search the main test destroys the results screen and polls the server until the uploaded file
 * answers 404. The static helpers picture, await, nextStarted and editor are reused by the other
 * test classes in this package.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.ViewPagerImageAdapter;
import com.calbedor.photosearch.searchbyimage2020.ui.fragment.WebViewFragment;
import com.galtano.bqsdk.constants.BConstants;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.UploadServer;

/** Edit a photo (crop, share) and search by it through the upload server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EditPhotoSearchTest {

    @Before
    public void setUp() throws IOException {
        // Sets the package the shadow WebView reports as its provider, before any screen that
        // hosts a web view is built.
        ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
        try {
            // The port must match the host expected in the upload URL asserted further down; the
            // server is static, so one start serves every test in the JVM.
            UploadServer.start(8761);
        } catch (BindException alreadyRunning) {
            // started by an earlier test in this JVM
        }
        // The search button acts for a free user only when the IAP config lists the search feature;
        // a free-use count of -1 uploads without the premium prompt.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of(BConstants.IAP_CONFIG,
                "{\"premium_function\":[{\"pos\":\"search\",\"free_number_use\":-1,\"status\":true}]}"));
    }

    /** A PNG of random pixels (so each picture differs and none compresses small). */
    static File picture(String name, int width, int height, long seed) throws IOException {
        // Pictures go under the app's files folder so the editor can read them through a file Uri;
        // mkdirs does nothing when the folder already exists.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pictures");
        dir.mkdirs();
        return picture(new File(dir, name), width, height, seed);
    }

    /**
     * Each pixel takes a seeded random int whose top byte TYPE_INT_RGB ignores, so equal seeds
     * give equal pictures and seeds 1 and 2 give different ones. A name ending in ".jpg" is
     * written as JPEG; any other name is written as PNG.
     */
    static File picture(File file, int width, int height, long seed) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(seed);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, random.nextInt());
        ImageIO.write(image, file.getName().endsWith(".jpg") ? "jpg" : "png", file);
        return file;
    }

    /**
     * Polls up to 600 times, 25 ms apart (about 15 s of sleeping), running queued main-looper
     * tasks before each check so posted callbacks get delivered. Null means "not yet", so a check
     * that only signals done must return Boolean.TRUE or null, as the 404 poll does; if no value
     * arrives it fails with "timed out".
     */
    public static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            T v = value.get();
            if (v != null) return v;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Pops the next start recorded on the application shadow and returns null once the queue is
     * empty, which is what the drain loops below rely on.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds the editor through its full setup lifecycle with the photo Uri in the "photo_uri"
     * extra; without that extra the editor finishes, as missingPhotoEndsInToast shows.
     */
    static EditPhotoActivity editor(String photoUri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class).putExtra("photo_uri", photoUri);
        return Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
    }

    /**
     * Opens a fresh connection per call and reads only the status code, 200 while the upload
     * exists and 404 after it is deleted.
     */
    static int httpStatus(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Each pager page is a WebViewFragment whose urlSearch field holds the engine URL;
     * createFragment builds a new fragment, so no page has to be attached to read it.
     */
    private static String page(ViewPagerImageAdapter adapter, int position) {
        return ((WebViewFragment) adapter.createFragment(position)).urlSearch;
    }

    /**
     * Depth-first, preorder search of the view tree that returns the first Button or null; on the
     * crop screen that first button is the one pressed to confirm the crop.
     */
    private static Button button(View view) {
        if (view instanceof Button) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Crops in the editor with the crop screen, then searches; returns the results screen's intent. */
    private static Intent cropThenSearch(File picture) {
        // The picture was readable, otherwise the editor would already be finishing, as in the
        // toast tests below.
        EditPhotoActivity edit = editor(Uri.fromFile(picture).toString());
        assertFalse(edit.isFinishing());

        // Share before any crop sends the photo as shown.
        while (nextStarted() != null) {
            // drop earlier starts
        }
        // Share starts a chooser whose EXTRA_INTENT wraps the real send intent; before any crop,
        // its first stream is the original file Uri.
        edit.findViewById(R.id.btnShare).performClick();
        Intent shareShown = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(picture), shareShown.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0));

        edit.findViewById(R.id.btnCrop).performClick();
        // Crop is started for a result, so the crop screen is built from that request. Its result
        // is handed back with the same request intent so the editor matches its request code.
        Intent cropRequest = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        button(crop.getWindow().getDecorView()).performClick();
        Intent cropped = shadowOf(crop).getResultIntent();
        shadowOf(edit).receiveResult(cropRequest, shadowOf(crop).getResultCode(), cropped);

        // Share sends the cropped file.
        while (nextStarted() != null) {
            // drop the crop screen's start
        }
        // The drain above matters here: without it the crop screen's start would be read in place
        // of the share chooser.
        edit.findViewById(R.id.btnShare).performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> shared = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The shared stream is a file on disk with content, that is, the crop was written out.
        assertTrue(new File(shared.get(0).getPath()).length() > 0);

        // Uploading takes time; each await round pops one start and keeps only a
        // SearchByImageActivity start, so starts of other screens are discarded.
        edit.findViewById(R.id.btnSearch).performClick();
        return await(() -> {
            Intent next = nextStarted();
            return next != null && SearchByImageActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
    }

    @Test
    public void twoPicturesAreUploadedAndSearchedInFourEngines() throws IOException {
        List<String> urls = new ArrayList<>();
        // Two pictures with different sizes and seeds, so each upload has different content.
        for (File picture : new File[]{picture("first.png", 900, 600, 1), picture("second.png", 500, 700, 2)}) {
            Intent results = cropThenSearch(picture);
            // The upload URL travels under the results screen's canonical class name as key, and
            // the stored file name under FILE_NAME; the URL must end with that name.
            String url = results.getStringExtra(SearchByImageActivity.class.getCanonicalName());
            String name = results.getStringExtra(SearchByImageActivity.FILE_NAME);
            assertEquals("http://127.0.0.1:8761/api/file/cache/downloadFile/" + name, url);
            assertEquals(200, httpStatus(url));
            urls.add(url);

            // The results screen is kept as a controller so it can be driven through pause, stop
            // and destroy afterwards.
            ActivityController<SearchByImageActivity> controller = Robolectric.buildActivity(SearchByImageActivity.class, results).setup();
            ViewPager2 pager = controller.get().findViewById(R.id.viewPager);
            ViewPagerImageAdapter adapter = (ViewPagerImageAdapter) pager.getAdapter();
            // The results screen prefixes the upload URL with a cache host before building the
            // engine URLs; the expected pages are built from that prefixed form.
            String normalized = "https://filescache.example/" + url;
            assertEquals(4, adapter.getItemCount());
            assertEquals("https://lens.google.com/uploadbyurl?url=" + normalized, page(adapter, 0));
            // Page 1 carries the prefixed URL form-encoded as its mediaurl parameter, while the
            // other three append it unencoded.
            assertTrue(page(adapter, 1).contains("mediaurl=" + URLEncoder.encode(normalized, "UTF-8")));
            assertEquals("https://yandex.com/images/touch/search?redircnt=1494035107.1&rpt=imageview&url=" + normalized,
                    page(adapter, 2));
            assertEquals("https://www.tineye.com/search/?url=" + normalized, page(adapter, 3));

            // Leaving the results deletes the uploaded copy.
            controller.pause().stop().destroy();
            // Deletion completes after destroy; an IOException counts as "not yet", like any
            // status other than 404.
            await(() -> {
                try {
                    return httpStatus(url) == 404 ? Boolean.TRUE : null;
                } catch (IOException e) {
                    return null;
                }
            });
        }
        // The two uploads were stored under different names.
        assertNotEquals(urls.get(0), urls.get(1));
    }

    @Test
    public void unreadablePhotoEndsInToast() {
        // The file's folder does not exist, so reading fails and the editor finishes during setup
        // with the unreadable-image toast.
        EditPhotoActivity edit = editor(Uri.fromFile(new File("/nowhere/missing.png")).toString());
        assertTrue(edit.isFinishing());
        assertEquals(edit.getString(R.string.unable_to_read_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingPhotoEndsInToast() {
        // No intent and so no photo_uri extra: the editor finishes during setup and shows the
        // missing-Uri toast.
        EditPhotoActivity edit = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
        assertTrue(edit.isFinishing());
        assertEquals(edit.getString(R.string.no_photo_uri_provided), ShadowToast.getTextOfLatestToast());
    }
}
