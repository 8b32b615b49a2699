/*
 * Tests the folder browser, the photo grid and the photo viewer under Robolectric, reusing
 * EditPhotoSearchTest's picture, await and nextStarted helpers. The first test writes two pictures
 * into a "Trip" folder on external storage and waits for the folder screen's scan. It then taps
 * that folder's row and the first photo in the photo screen's nested grid, and checks that the
 * editor is started with that file. It ends by opening the folder screen again to check that the
 * rescan does not duplicate folders. The viewer tests pass a source path, action label and action
 * intent as extras, then check the image and the action button, or that the viewer closes without
 * a source.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.FolderAdapter;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import r0.Folder;

/** Browse a folder of photos into the editor; the viewer shows a file. */
@RunWith(RobolectricTestRunner.class)
public class FolderPhotoViewerTest {

    /** Lays a list out at phone size so its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        // RecyclerView creates view holders only during layout; without measure and layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void folderThenPhotoOpensTheEditor() throws Exception {
        File trip = new File(Environment.getExternalStorageDirectory(), "Trip");
        trip.mkdirs();
        EditPhotoSearchTest.picture(new File(trip, "beach #1.png"), 400, 300, 5);
        EditPhotoSearchTest.picture(new File(trip, "hill #2.png"), 300, 400, 6);
        // mFolders is a static list on FolderActivity, so folders left by an earlier test are
        // cleared before the scan.
        FolderActivity.mFolders.clear();

        FolderActivity folders = Robolectric.buildActivity(FolderActivity.class).setup().get();
        RecyclerView folderList = folders.findViewById(R.id.rvFolder);
        // The scan runs in the background; an empty list is read as "not finished yet".
        List<Folder> found = EditPhotoSearchTest.await(() -> {
            List<Folder> list = ((FolderAdapter) folderList.getAdapter()).getFolders();
            return list.isEmpty() ? null : list;
        });
        int row = -1;
        // The last row named "Trip" wins; if there is none, row stays -1 and the next line throws.
        for (int i = 0; i < found.size(); i++) if ("Trip".equals(found.get(i).getName())) row = i;
        assertEquals(2, found.get(row).getImages().size());
        View folderRow = laidOut(folderList).findViewHolderForAdapterPosition(row).itemView;
        // The count label shows the folder's two pictures as "2 pictures".
        assertEquals("2 pictures", ((TextView) folderRow.findViewById(R.id.tvCountItem)).getText().toString());
        folderRow.findViewById(R.id.itemFolder).performClick();

        // The folder tap's start is fed to a PhotoActivity, carrying whatever extras the folder
        // screen put on it.
        Intent photos = EditPhotoSearchTest.nextStarted();
        PhotoActivity photoScreen = Robolectric.buildActivity(PhotoActivity.class, photos).setup().get();
        // The outer list's rows each hold an inner grid of photos; the first photo of the first
        // row's grid is the one tapped.
        RecyclerView day = laidOut(photoScreen.findViewById(R.id.rvCollection));
        RecyclerView grid = day.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvPhoto);
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.itemPhoto).performClick();

        Intent edit = EditPhotoSearchTest.nextStarted();
        assertEquals(EditPhotoActivity.class.getName(), edit.getComponent().getClassName());
        // The Uri's path must be the real file, so the '#' in the file name has to reach the path
        // rather than be read as the start of a Uri fragment.
        File picked = new File(Uri.parse(edit.getStringExtra("photo_uri")).getPath());
        assertEquals(trip.getPath(), picked.getParent());
        assertTrue(picked.getName(), picked.isFile()); // the '#' stays in the name
        // The editor reads the picked file and stays open.
        assertFalse(Robolectric.buildActivity(EditPhotoActivity.class, edit).setup().get().isFinishing());

        // Opening the folder screen again scans again and lists each folder once.
        int folderCount = found.size();
        // A new folder screen runs its own scan into the shared list, cleared only by this test's
        // setup step above.
        RecyclerView again = Robolectric.buildActivity(FolderActivity.class).setup().get().findViewById(R.id.rvFolder);
        List<Folder> rescanned = EditPhotoSearchTest.await(() -> {
            List<Folder> list = ((FolderAdapter) again.getAdapter()).getFolders();
            return list.isEmpty() ? null : list;
        });
        // Equal counts mean the second scan replaced the list rather than appending folders a
        // second time.
        assertEquals(folderCount, rescanned.size());
    }

    @Test
    public void viewerShowsAFileAndItsAction() throws Exception {
        // 320 by 240 is the 4:3 ratio that the image check below looks for.
        File file = EditPhotoSearchTest.picture("view.png", 320, 240, 7);
        Intent action = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewerActivity.class)
                .putExtra("photo_viewer_source", file.getPath())
                .putExtra("photo_viewer_action_label", R.string.app_name)
                .putExtra("photo_viewer_action_intent", action);
        // The viewer gets a file path as its source, a string resource as the action label and an
        // intent to start when the action is tapped.
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, intent).setup().get();

        ImageView photo = viewer.findViewById(R.id.photo);
        EditPhotoSearchTest.await(() -> { // the 4:3 photo, not the square placeholder (sizes vary with the graphics mode)
            Drawable d = photo.getDrawable();
            // For 320 by 240, 320 * 3 = 960 = 240 * 4; any copy scaled the same on both sides
            // passes, while a square placeholder fails.
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() * 3
                    == ((BitmapDrawable) d).getBitmap().getHeight() * 4 ? d : null;
        });
        assertFalse(viewer.isFinishing());

        View button = viewer.findViewById(R.id.btnAction);
        // The button shows because both an action label and an action intent were given.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // Only the data Uri is compared, so the started intent may be a copy of the action intent.
        assertEquals(action.getData(), EditPhotoSearchTest.nextStarted().getData());
    }

    @Test
    public void viewerWithoutSourceCloses() {
        // Built without an intent, so no "photo_viewer_source" extra: the viewer finishes during
        // setup.
        assertTrue(Robolectric.buildActivity(PhotoViewerActivity.class).setup().get().isFinishing());
    }
}
