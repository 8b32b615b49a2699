/*
 * Tests the wallpaper browser and its preview against a local server that serves
 * stubs/www/wallpaper.png. Long-pressing an image in the WebView offers a menu whose first item
 * downloads the image and opens PreviewWallpaperActivity on the local copy. The preview sets that
 * file as the system wallpaper and inserts it into MediaStore under Pictures. A fresh server is
 * started before every test and stopped after it, and waitFor moves the main looper's clock
 * forward while polling, so delayed and background work can finish.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.searchwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.GameServer;

/** Long-press a wallpaper image, download it, then set it and save it to Pictures. */
@RunWith(RobolectricTestRunner.class)
public class SearchByWallpaperActivityTest {
    /**
     * URL of the served wallpaper; the downloaded bytes are compared with stubs/www/wallpaper.png.
     */
    private static final String IMAGE = "http://127.0.0.1:8765/wallpaper.png";
    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Gives the shadow WebView a current package before any activity creates its WebView.
        ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
        server = GameServer.start(8765);
    }

    @After
    public void stop() {
        // A zero delay frees port 8765 at once for the next test's server.
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            // Each round runs the main-looper tasks due within the next 50 ms, then sleeps 20 ms
            // for other threads; 150 rounds allow up to 7.5 s of looper time.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void longPressDownloadsTheImageAndOpensThePreview() throws Exception {
        SearchByWallpaperActivity activity = Robolectric.buildActivity(SearchByWallpaperActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        WebView web = activity.findViewById(R.id.webView);
        // On create, the WebView loads a fixed image search page, which is checked here by its
        // exact URL.
        assertEquals("https://www.bing.com/images/search?q=4k Mobile Wallpaper", shadowOf(web).getLastLoadedUrl());

        // The hit test result is set to an image at IMAGE, so the long-press listener sees that
        // image as the pressed one.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, IMAGE));
        // WebView hands performLongClick to its engine, which Robolectric lacks; call the listener.
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the menu starts the download.
        shadowOf(menu).clickOnItem(0);

        // A one-element array holds the intent because a lambda can only write through an
        // effectively final reference; peek leaves the launch queued.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null);
        assertEquals(PreviewWallpaperActivity.class.getName(), next[0].getComponent().getClassName());
        byte[] saved = Files.readAllBytes(Paths.get(next[0].getStringExtra("file_path")));
        // The downloaded file passed as file_path must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/www/wallpaper.png")), saved);
    }

    @Test
    public void previewSetsTheWallpaperAndSavesToPictures() throws Exception {
        // The preview is fed a file placed directly in the cache's wallpaper folder, without any
        // download.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wallpaper/w.png");
        file.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/www/wallpaper.png"), file.toPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewWallpaperActivity.class)
                .putExtra("file_path", file.getPath());
        PreviewWallpaperActivity activity = Robolectric.buildActivity(PreviewWallpaperActivity.class, intent).setup().get();
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);

        activity.findViewById(R.id.btnSetWallpaper).performClick();
        waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // The wallpaper is set asynchronously, so the system bitmap is polled until present, and
        // its width must then be 90.
        assertEquals(90, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

        activity.findViewById(R.id.btnSaveToGallery).performClick();
        String success = activity.getString(R.string.save_success);
        // Saving ends with the save_success toast, which is what the wait watches for.
        waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        ContentResolver resolver = activity.getContentResolver();
        // The first MediaStore insert must use the Pictures/BQImageSearch relative path.
        ContentValues values = shadowOf(resolver).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/BQImageSearch", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // The first image row's id, or -1 when there is no row, builds the content URI, and
        // reading it back must give the copied file's exact bytes; the try closes both the cursor
        // and the stream.
        try (Cursor row = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.Images.Media._ID}, null, null, null);
             InputStream saved = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.moveToFirst() ? row.getLong(0) : -1))) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), saved.readAllBytes());
        }
    }

    @Test
    public void failedDownloadClosesTheWaitAndOpensNothing() {
        SearchByWallpaperActivity activity = Robolectric.buildActivity(SearchByWallpaperActivity.class).setup().get();
        // The download is called directly with a URL the server does not have, without going
        // through the WebView menu.
        activity.onDownloadImage("http://127.0.0.1:8765/missing.png");
        waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The latest dialog is the wait dialog, which must be dismissed after the failure.
        assertFalse("the wait dialog closes", ShadowDialog.getLatestDialog().isShowing());
    }
}
