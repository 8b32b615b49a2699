/*
 * Tests the home screen under Robolectric, with the SDK singletons rebuilt and a new home screen
 * set up before each test. The voice, URL, gallery and camera tests feed results back through the
 * shadow and check which screen is started next, with which extras. The suggestion tests insert
 * history through HomeViewModel and type into the search field. The Back test walks the three-step
 * Back sequence: close the suggestions, show the rate sheet, then show the exit dialog.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.SearchByUrlDialog;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.data.entity.History;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.HistoryMainAdapter;
import com.calbedor.photosearch.searchbyimage2020.ui.viewmodel.HomeViewModel;
import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.dialog.BackToExitDialog;
import com.galtano.bqsdk.share.SharePreferenceManager;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Home screen jobs: history suggestions, voice, URL and gallery searches, and Back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void startHome() {
        // Clearing both static singletons and running Application.onCreate again rebuilds them, so
        // none of their state from an earlier test is reused; the rate count asserted in the Back
        // test relies on this.
        SharePreferenceManager.instance = null;
        BSDKInstance.instance = null;
        RuntimeEnvironment.getApplication().onCreate();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The next screen the home screen starts, checked to be of the given type. */
    private Intent started(Class<? extends Activity> type) {
        // Runs posted tasks first, so a start made from a posted callback is recorded before it is
        // read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void voiceResultOpensTextSearch() {
        // The permission is granted up front so the voice button goes straight to the speech
        // recognizer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.btnSearchVoice).performClick();
        Intent speech = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());

        ArrayList<String> heard = new ArrayList<>(List.of("red car", "red cat"));
        // Two candidates are returned; the first, "red car", becomes the text query.
        shadowOf(main).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("red car", started(SearchByTextActivity.class).getStringExtra(SearchByTextActivity.class.getCanonicalName()));
    }

    @Test
    public void urlDialogOpensImageSearch() {
        main.findViewById(R.id.btnSearchUrl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SearchByUrlDialog);
        ((EditText) dialog.findViewById(R.id.edSearch)).setText(" https://example.com/cat.png ");
        dialog.findViewById(R.id.btnSearch).performClick();
        assertFalse(dialog.isShowing());

        Intent search = started(SearchByImageActivity.class);
        assertEquals("https://example.com/cat.png", search.getStringExtra(SearchByImageActivity.class.getCanonicalName()));
        assertEquals(0, search.getIntExtra("position", -1));
    }

    @Test
    public void galleryPickOpensEditor() throws Exception {
        File png = EditPhotoSearchTest.picture("pick.png", 16, 16, 3);
        main.findViewById(R.id.btnGallery).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        // The gallery button opens the system image picker for a result.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());

        // The picked Uri comes back as the result data and reaches the editor unchanged as its
        // "photo_uri" string.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(Uri.fromFile(png).toString(), started(EditPhotoActivity.class).getStringExtra("photo_uri"));
    }

    @Test
    public void aPhotoTheCameraWroteOpensTheEditorAfterTheScreenWasRecreated() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
        main.findViewById(R.id.btnCamera).performClick();
        ShadowLooper.idleMainLooper();
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The Uri the camera is told to write to; the three bytes written here play the photo the
        // camera saved.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The screen is recreated while the camera is open, and the camera reports failure though it wrote the photo.
        main = home.recreate().get();
        // A cancelled result with no data: the recreated screen still opens the editor on exactly
        // the Uri handed to the camera, so that Uri must outlive the recreation.
        shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertEquals(output.toString(), started(EditPhotoActivity.class).getStringExtra("photo_uri"));
    }

    @Test
    public void typedTextListsMatchingSuggestionsAndATapSearchesIt() {
        // ViewModelProvider returns the view model already held by the home screen, so these
        // inserts reach the list the screen observes.
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        model.insertHistory(new History("red fox", 1000L));
        model.insertHistory(new History("red panda", 2000L));
        // Lets the two inserts land before the screen is inspected.
        SearchByTextActivityTest.settle();
        // With nothing typed, the suggestions are hidden.
        assertEquals(View.GONE, main.findViewById(R.id.historyLayout).getVisibility());
        ((EditText) main.findViewById(R.id.edSearch)).setText("red");
        RecyclerView list = main.findViewById(R.id.rvHistory);
        SearchByTextActivityTest.waitFor(() -> {
            // Each poll advances the main looper's clock by 100 ms so delayed tasks run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getChildCount() == 2 && list.isShown();
        });
        // While the suggestions show, the regular home content is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.contentLayout).getVisibility());

        // The second row is tapped, and its own text is compared with the started query, so no row
        // order is assumed.
        HistoryMainAdapter.HistoryMainViewHolder row = (HistoryMainAdapter.HistoryMainViewHolder) list.getChildViewHolder(list.getChildAt(1));
        SearchByTextActivityTest.tap(row.binding.itemHistory);
        assertEquals(row.binding.tvContent.getText().toString(), started(SearchByTextActivity.class).getStringExtra(SearchByTextActivity.class.getCanonicalName()));
    }

    @Test
    public void backClosesSuggestionsThenShowsRateSheetThenExitDialog() {
        new ViewModelProvider(main).get(HomeViewModel.class).insertHistory(new History("cat", 1000L));
        SearchByTextActivityTest.settle();
        ((EditText) main.findViewById(R.id.edSearch)).setText("ca");
        View suggestions = main.findViewById(R.id.historyLayout);
        SearchByTextActivityTest.waitFor(() -> suggestions.getVisibility() == View.VISIBLE);
        SearchByTextActivityTest.settle();

        // The first Back closes the suggestions and empties the search field without finishing the
        // screen.
        main.getOnBackPressedDispatcher().onBackPressed();
        SearchByTextActivityTest.settle();
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals("", ((EditText) main.findViewById(R.id.edSearch)).getText().toString());
        assertFalse(main.isFinishing());

        // The second Back shows the rate sheet and raises the shown-rate count to 1, counting from
        // the fresh singletons made in the setup step.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        DialogFragment rate = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog_bottom_rate");
        assertTrue(rate.requireDialog().isShowing());
        assertEquals(1, BSDKInstance.getInstance().getPrefManager().getShowDialogRate());
        ((ComponentDialog) rate.requireDialog()).getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(rate.isAdded());

        // The third Back, with no suggestions or sheet left, shows the exit dialog.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BackToExitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
