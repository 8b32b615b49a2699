/*
 * Checks that SearchByTextActivity loads Bing's image search for the term it receives, under an
 * extra keyed by its canonical class name, and that the term is stored once in the history
 * HistoryActivity lists. The file also holds static helpers that other tests import: settle and
 * waitFor pump the main looper with real sleeps so results posted from background threads arrive,
 * and tap drives a RippleView until its click fires.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.data.entity.History;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** A text search shows Bing's image results for the term and records the term in history. */
@RunWith(RobolectricTestRunner.class)
public class SearchByTextActivityTest {

    @Before
    public void hostHasWebView() {
        // Gives the WebView shadow a current package before any activity inflates a WebView.
        ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
    }

    static SearchByTextActivity search(String term) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchByTextActivity.class)
                .putExtra(SearchByTextActivity.class.getCanonicalName(), term);
        // settle runs after setup so the history write started by the search can land before the
        // next step.
        SearchByTextActivity activity = Robolectric.buildActivity(SearchByTextActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets Room's background queries and writes land on the main thread. */
    public static void settle() {
        // Runs a fixed 25 rounds of idle-then-sleep, about 500 ms of real time, however quickly
        // the work finishes.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            sleep(20);
        }
    }

    public static void waitFor(BooleanSupplier done) {
        // Polls for up to 150 rounds of 20 ms, about 3 s, and stops early once the condition
        // holds. The final assert fails the test if it never did.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Rethrows unchecked so callers need not declare InterruptedException.
            throw new RuntimeException(e);
        }
    }

    static List<String> rows(HistoryActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rvHistory);
        List<String> out = new ArrayList<>();
        // Reads the adapter's data instead of bound views, so rows count whether or not they were
        // laid out.
        for (History history : ((HistoryAdapter) list.getAdapter()).getHistories()) out.add(history.getContent());
        return out;
    }

    /** A tap on a RippleView acts when its ripple finishes drawing. */
    public static void tap(RippleView view) {
        // performClick only starts the ripple. The 200 draws on a small bitmap canvas advance its
        // frames until it ends, and the final idle runs what the view posted on finishing.
        view.performClick();
        view.animateRipple(1f, 1f);
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 200; i++) view.draw(canvas);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsBingResultsAndSavesTheTermOnce() {
        SearchByTextActivity activity = search(" red car ");
        WebView web = activity.findViewById(R.id.webView);
        // The term goes into the URL as received, untrimmed and unencoded.
        assertEquals("https://www.bing.com/images/search?q= red car ", shadowOf(web).getLastLoadedUrl());

        // A short real-time gap keeps the two searches apart in time.
        sleep(5);
        search("red car");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The padded search and the plain one leave a single "red car" row, so the term is trimmed
        // before saving and a repeat is not stored twice.
        waitFor(() -> rows(history).size() == 1);
        assertEquals(List.of("red car"), rows(history));
    }
}
