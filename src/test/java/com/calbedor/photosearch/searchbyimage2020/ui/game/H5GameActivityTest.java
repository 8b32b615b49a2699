/*
 * Checks the game list screen against a local game server: the list is filled from the server,
 * tapping an entry launches GamePlayActivity with that game's page URL, and the play screen loads
 * that URL and closes on back. Both tests poll through waitFor, which idles the main looper
 * between short sleeps so background loading can post its result. The second test needs nothing
 * listening on port 8765, which the first test ensures by stopping its server in finally.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.galtano.bqsdk.h5game.adapter.H5GameAdapter;
import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.GameServer;

/** The game list comes from the game server; tapping a game plays its page. */
@RunWith(RobolectricTestRunner.class)
public class H5GameActivityTest {

    /**
     * Gives the condition up to 150 rounds of idling the main looper and sleeping 20 ms, roughly
     * three seconds, then asserts it so that a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheServersGamesAndPlaysOne() throws Exception {
        HttpServer server = GameServer.start(8765);
        try {
            H5GameActivity activity = Robolectric.buildActivity(H5GameActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // The server lists two games; the loop waits until the adapter holds both.
            waitFor(() -> list.getAdapter().getItemCount() == 2);

            // A RecyclerView creates view holders only after measure and layout, so the list is
            // laid out at a fixed 720 by 1280 before the holder at position 1 is looked up.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            H5GameAdapter.H5GameViewHolder second = (H5GameAdapter.H5GameViewHolder) list.findViewHolderForAdapterPosition(1);
            second.itemView.findViewById(com.galtano.bqsdk.R.id.item).performClick();

            Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(GamePlayActivity.class.getName(), play.getComponent().getClassName());
            // Position 1 is the second game, so its page URL carries game=2.
            assertEquals("http://127.0.0.1:8765/game.html?game=2", play.getStringExtra("h5game"));

            GamePlayActivity game = Robolectric.buildActivity(GamePlayActivity.class, play).setup().get();
            WebView web = game.findViewById(R.id.webView);
            assertEquals("http://127.0.0.1:8765/game.html?game=2", shadowOf(web).getLastLoadedUrl());
            game.findViewById(R.id.backButton).performClick();
            assertTrue(game.isFinishing());
        } finally {
            // Stopping with no delay frees port 8765 right away and leaves the other test with no
            // server to reach.
            server.stop(0);
        }
    }

    @Test
    public void closesWhenTheServerCannotBeReached() {
        H5GameActivity activity = Robolectric.buildActivity(H5GameActivity.class).setup().get();
        // With nothing listening on the port, the load fails, and the screen shows a toast and
        // finishes.
        waitFor(activity::isFinishing);
        assertEquals("Can't load data", ShadowToast.getTextOfLatestToast());
    }
}
