/*
 * Checks the history DAO against an in-memory Room database that is opened fresh before each test
 * and closed after it. Main-thread queries are allowed, so DAO calls run directly on the test
 * thread. LiveData queries are read by observing forever and idling the main looper until the
 * first value arrives.
 */
package com.calbedor.photosearch.searchbyimage2020.data.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;
import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.calbedor.photosearch.searchbyimage2020.data.entity.History;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HistoryDaoTest {
    private ImageSearchDatabase db;
    private HistoryDao dao;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ImageSearchDatabase.class)
                .allowMainThreadQueries().build();
        dao = db.historyDao();
    }

    @After
    public void close() {
        db.close();
    }

    @SuppressWarnings("unchecked")
    private static <T> T value(LiveData<?> data) {
        List<Object> seen = new ArrayList<>();
        ((LiveData<Object>) data).observeForever(seen::add);
        for (int i = 0; i < 50 && seen.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return (T) seen.get(seen.size() - 1);
    }

    private static List<String> contents(List<History> rows) {
        List<String> out = new ArrayList<>();
        for (History h : rows) out.add(h.getContent());
        return out;
    }

    @Test
    public void savesAndReadsBackNewestFirst() {
        dao.insertHistory(new History("cat", 1000L));
        dao.insertHistory(new History("dog", 2000L));
        // Latest lists the newest time first and all lists the oldest first, as the two orders for
        // times 1000 and 2000 show.
        assertEquals(List.of("dog", "cat"), contents(value(dao.getLatestHistories())));
        assertEquals(List.of("cat", "dog"), contents(value(dao.getAllHistories())));
    }

    @Test
    public void updateFilterAndDelete() {
        dao.insertHistory(new History("black cat", 1000L));
        dao.insertHistory(new History("dog", 2000L));
        History cat = value(dao.getHistoryByKey("black cat"));
        // Raising black cat's time from 1000 to 3000 moves it ahead of dog at 2000.
        dao.updateHistory(cat.getId(), 3000L);
        assertEquals(List.of("black cat", "dog"), contents(value(dao.getLatestHistories())));
        // The query matches "cat" inside "black cat" but not "dog".
        assertEquals(List.of("black cat"), contents(value(dao.getHistoriesByQuery("cat"))));
        dao.deleteHistory(cat.getId());
        assertNull(value(dao.getHistoryByKey("black cat")));
        dao.deleteAllHistories();
        assertEquals(List.of(), contents(value(dao.getAllHistories())));
    }
}
