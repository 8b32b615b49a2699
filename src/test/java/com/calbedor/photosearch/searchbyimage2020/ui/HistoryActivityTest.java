/*
 * Tests the history screen against two stored searches made through SearchByTextActivityTest
 * helpers. The setup step searches "cat", waits until the database holds it, pauses, searches
 * "dog", then opens the history screen and waits for both rows, so "dog" is the newer entry. The
 * tests check the newest-first order and the sort toggle, and that Back leaves the screen open.
 * They also check that filtering narrows the rows, that tapping a row starts a text search for it,
 * and that deleting the only match shows the empty state.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import static com.calbedor.photosearch.searchbyimage2020.ui.SearchByTextActivityTest.rows;
import static com.calbedor.photosearch.searchbyimage2020.ui.SearchByTextActivityTest.search;
import static com.calbedor.photosearch.searchbyimage2020.ui.SearchByTextActivityTest.sleep;
import static com.calbedor.photosearch.searchbyimage2020.ui.SearchByTextActivityTest.tap;
import static com.calbedor.photosearch.searchbyimage2020.ui.SearchByTextActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.AppComponent;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.data.entity.History;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The history list (newest first, sort, filter, delete, tap to search again). */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    /**
     * Rebuilt for each test by the setup step, after both searches are made.
     */
    private HistoryActivity activity;

    @Before
    public void twoSearches() {
        ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
        search("cat");
        waitStored("cat"); // the second search is newer only once the first is written
        sleep(5);
        search("dog");
        activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The screen loads its rows asynchronously; both must be shown before any test reads them.
        waitFor(() -> rows(activity).size() == 2);
    }

    @Test
    public void newestFirstAndSortToggles() {
        assertEquals(List.of("dog", "cat"), rows(activity));
        // Each sort tap flips the order: the first gives oldest first, the second gives newest
        // first again.
        activity.findViewById(R.id.btnSort).performClick();
        waitFor(() -> rows(activity).equals(List.of("cat", "dog")));
        activity.findViewById(R.id.btnSort).performClick();
        waitFor(() -> rows(activity).equals(List.of("dog", "cat")));

        // Back goes through the screen's dispatcher and, from this state, does not finish the
        // screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void filterThenOpenAndDelete() {
        activity.findViewById(R.id.btnSearch).performClick();
        ((EditText) activity.findViewById(R.id.edSearch)).setText("ca");
        waitFor(() -> rows(activity).equals(List.of("cat")));

        RecyclerView list = activity.findViewById(R.id.rvHistory);
        // Measured and laid out so the filtered row's view holder exists to be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        HistoryAdapter.HistoryViewHolder row = (HistoryAdapter.HistoryViewHolder) list.findViewHolderForAdapterPosition(0);

        // Tapping the row starts a text search, with the term under SearchByTextActivity's
        // canonical class name as key.
        tap(row.binding.itemHistory);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchByTextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cat", next.getStringExtra(SearchByTextActivity.class.getCanonicalName()));

        // Deletes the "cat" entry of the same row, leaving only "dog" stored.
        tap(row.binding.btnDelete);
        waitFor(() -> rows(activity).equals(List.of("dog"))); // the full list's refresh has landed
        // The filter's own answer races that refresh; asked again, it is the last to land.
        ((EditText) activity.findViewById(R.id.edSearch)).setText("cat");
        // No stored term matches "cat" any more, so the empty layout shows and the list is hidden.
        waitFor(() -> activity.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Waits until Room has written the term (the store's own newest-first list holds it). */
    private static void waitStored(String term) {
        // Reaches the history repository through the app's generated component, the same store the
        // screens write to.
        App app = (App) RuntimeEnvironment.getApplication();
        LiveData<List<History>> latest = ((AppComponent) app.generatedComponent()).historyRepository().getHistories();
        List<String> seen = new ArrayList<>();
        // Each emission replaces the whole of seen, so it always mirrors the latest list.
        Observer<List<History>> observer = histories -> {
            seen.clear();
            for (History history : histories) seen.add(history.getContent());
        };
        // observeForever needs no lifecycle owner; the observer is removed right after so it does
        // not stay registered for later tests.
        latest.observeForever(observer);
        waitFor(() -> seen.contains(term));
        latest.removeObserver(observer);
    }
}
