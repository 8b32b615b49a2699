/*
 * Tests the product pick screen, which finds item regions in a photo, offers one chip per region
 * plus a whole-photo chip, and searches products for the chosen region. detected opens the screen
 * on a fixed drawing and waits until the chips appear. The tests then check the order and
 * selection of regions, the feature gate that blocks searching once the free uses are spent, and
 * that a search can be started twice. Each test first clears the SDK's stored IAP config and
 * reuses the upload server on port 8761 if it is already running.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.product;

import static com.calbedor.photosearch.searchbyimage2020.ui.EditPhotoSearchTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.ui.SearchByImageActivity;
import com.galtano.bqsdk.share.SharePreferenceManager;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.BindException;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import n4.FeatureGate;
import server.UploadServer;
import u4.FeatureDialog;

/** Pick an item of a photo and search products for it. */
@RunWith(RobolectricTestRunner.class)
public class ProductPickActivityTest {

    @Before
    public void server() throws IOException {
        // The SDK's preferences are a process-wide singleton: start each test with no uses counted.
        SharePreferenceManager.getInstance(RuntimeEnvironment.getApplication()).getEditor().remove("bq_iap_config").commit();
        // A BindException means an earlier test already runs the server on this port, and that
        // server is reused.
        try {
            UploadServer.start(8761);
        } catch (BindException alreadyRunning) {
            // started by an earlier test in this JVM
        }
    }

    /** White 200x150 picture with a red and a larger blue block. */
    static String picture() throws IOException {
        // The red block is 40 by 30 at (20,20), area 1200; the blue block is 70 by 70 at (110,60),
        // area 4900, so blue is the larger region.
        BufferedImage image = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 150);
        g.setColor(Color.RED);
        g.fillRect(20, 20, 40, 30);
        g.setColor(Color.BLUE);
        g.fillRect(110, 60, 70, 70);
        g.dispose();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "items.png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }


    /**
     * Opens the screen on the drawing and returns only after the detected chips have been added,
     * because detection finishes after setup.
     */
    static ProductPickActivity detected() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductPickActivity.class)
                .putExtra("image_file_path", picture());
        ProductPickActivity activity = Robolectric.buildActivity(ProductPickActivity.class, intent).setup().get();
        LinearLayout chips = activity.findViewById(R.id.itemChips);
        await(() -> chips.getChildCount() > 0 ? chips : null);
        return activity;
    }

    @Test
    public void showsDetectedBoxesAndWholePhoto() throws IOException {
        ProductPickActivity activity = detected();
        LinearLayout chips = activity.findViewById(R.id.itemChips);
        // The count is the two drawn blocks plus the whole-photo chip, which comes last.
        assertEquals(3, chips.getChildCount());
        assertEquals("Whole photo", ((TextView) chips.getChildAt(2)).getText().toString());
        ProductPhotoView photo = activity.findViewById(R.id.productPhoto);
        // largest region first: the blue block
        assertEquals(new Rect(110, 60, 180, 130), photo.getItems().get(0).getBoundingBox());
        chips.getChildAt(1).performClick();
        // Chip index 1 selects item index 1, which is shown with the one-based name Item 2.
        assertEquals("Item 2", ((TextView) activity.findViewById(R.id.selectedName)).getText().toString());
        assertEquals(1, photo.getSelectedIndex());
    }

    @Test
    public void gateRefusesWithTheFeatureDialog() throws IOException {
        // the config's free uses of "product" are used up for this free user
        FeatureGate gate = new FeatureGate(RuntimeEnvironment.getApplication());
        // Three recorded uses of product are meant to spend the free allowance before the screen
        // opens, so the gate refuses on click.
        for (int i = 0; i < 3; i++) gate.recordUse("product");
        ProductPickActivity activity = detected();
        activity.findViewById(R.id.btnFindProducts).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FeatureDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void findProductsSearchesTheSelectedItem() throws IOException {
        ProductPickActivity activity = detected();
        ((LinearLayout) activity.findViewById(R.id.itemChips)).getChildAt(0).performClick();
        activity.findViewById(R.id.btnFindProducts).performClick();
        // The search starts asynchronously, so the application's next started activity is polled
        // until one appears.
        Intent search = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(SearchByImageActivity.class.getName(), search.getComponent().getClassName());
        assertNotNull(search.getStringExtra(SearchByImageActivity.class.getCanonicalName()));

        // The second await needs a new launch, which shows that the button still searches after a
        // first search.
        activity.findViewById(R.id.btnFindProducts).performClick(); // a second search on the same screen
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
