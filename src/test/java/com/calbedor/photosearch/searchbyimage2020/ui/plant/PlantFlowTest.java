/*
 * Exercises the plant features against local upload and plant servers: identification from one
 * photo, the two-photo health capture, the four states of the health result screen, the follow-up
 * question chips and the photo guide's don't-show-again preference. Photos are small PNGs drawn by
 * photo from a background colour and an optional central spot, and the colours choose the answer
 * each test expects. Screens that load asynchronously are polled with await, whose lambdas return
 * null until the wanted text or launch appears. The plant_photo_guide preference is set or cleared
 * per test, because when it is unset the capture screen starts the guide first.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.plant;

import static com.calbedor.photosearch.searchbyimage2020.ui.EditPhotoSearchTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calbedor.photosearch.searchbyimage2020.AppComponent;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.data.plantq.DiagnoseRequest;
import com.calbedor.photosearch.searchbyimage2020.data.plantq.DiagnosisResult;
import com.calbedor.photosearch.searchbyimage2020.ui.SearchByImageActivity;
import com.galtano.bqsdk.constants.BConstants;
import com.google.android.material.chip.Chip;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PlantServer;
import server.UploadServer;

/** Plant identification, the health capture, the four result states, the photo guide. */
@RunWith(RobolectricTestRunner.class)
public class PlantFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A BindException means an earlier test in this JVM already holds the port, so the server it
     * started is reused.
     */
    @Before
    public void servers() throws IOException {
        try {
            UploadServer.start(8761);
        } catch (BindException alreadyRunning) {
            // started by an earlier test in this JVM
        }
        try {
            PlantServer.start(8763);
        } catch (BindException alreadyRunning) {
            // started by an earlier test in this JVM
        }
    }

    /** A photo of [background] with a [spot] square in its middle (null: none). */
    private File photo(String name, Color background, Color spot) throws IOException {
        // The canvas is 60 by 40; a spot is a 20 by 20 square at (20,10), leaving 20 pixels on
        // each side and 10 above and below, so it sits exactly centred.
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, 60, 40);
        if (spot != null) {
            g.setColor(spot);
            g.fillRect(20, 10, 20, 20);
        }
        File file = new File(app.getFilesDir(), name + ".png");
        // The file is named after the argument in the files directory, so differently named photos
        // within one test stay apart.
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * With GREEN alone the tests expect a healthy or identified plant, and with a BROWN spot on
     * GREEN they expect a leaf spot problem.
     */
    private static final Color GREEN = new Color(40, 150, 40);
    private static final Color BROWN = new Color(150, 100, 30);


    /**
     * Collects the text of every TextView under view depth-first, one per line, so a whole result
     * screen can be searched with contains; Buttons and Chips count too, as they are TextViews.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void identifyRunsItsStepsToTheStandInsAnswer() throws IOException {
        Intent intent = new Intent(app, PlantIdentifyActivity.class)
                .putExtra("image_file_path", photo("leaf", GREEN, null).getPath());
        PlantIdentifyActivity activity = Robolectric.buildActivity(PlantIdentifyActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title);
        // The title changes to the plant name once identification finishes; until then the lambda
        // yields null and await keeps polling.
        await(() -> "Green plant".contentEquals(title.getText()) ? true : null);
        // The steps view and the retry button must both be gone once the answer is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.steps).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.retry).getVisibility());
        activity.findViewById(R.id.searchWeb).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchByImageActivity.class.getName(), search.getComponent().getClassName());
        // The web search passes SearchByImageActivity the uploaded image's URL under a key equal
        // to that class's canonical name, so the URL must point at the upload server on port 8761.
        assertTrue(search.getStringExtra(SearchByImageActivity.class.getCanonicalName()).startsWith("http://127.0.0.1:8761/"));
    }

    @Test
    public void identifyWithoutPlantSaysNoMatch() throws IOException {
        Intent intent = new Intent(app, PlantIdentifyActivity.class)
                .putExtra("image_file_path", photo("wall", Color.GRAY, null).getPath());
        PlantIdentifyActivity activity = Robolectric.buildActivity(PlantIdentifyActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title);
        // A plain grey photo must yield the no-match string instead of a plant name.
        await(() -> app.getString(R.string.plant_no_match).contentEquals(title.getText()) ? true : null);
    }

    @Test
    public void healthCheckFromCameraAndGalleryOpensTheResult() throws IOException {
        // The splash config stays: opening the camera asks AdsManager, whose app-open loader reads it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of(BConstants.IAP_CONFIG,
                "{\"premium_function\":[{\"pos\":\"health_check\",\"free_number_use\":-1,\"status\":true}]}",
                BConstants.SPLASH_CONFIG, FirebaseRemoteConfig.getInstance().getString(BConstants.SPLASH_CONFIG)));
        // Marking the guide as dismissed keeps the capture screen from starting it, so the next
        // intent started for a result is the camera's.
        app.getSharedPreferences("plant_photo_guide", Activity.MODE_PRIVATE).edit().putBoolean("dont_show_again", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PlantHealthCaptureActivity activity = Robolectric.buildActivity(PlantHealthCaptureActivity.class).setup().get();

        // slot 1 (sick part) from the camera: the camera app writes into the file it was given
        activity.findViewById(R.id.sickSlot).findViewById(R.id.takePhoto).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // No camera app runs here, so the test writes its output: it re-encodes the sick photo
        // into the path the activity picked for the capture, then returns RESULT_OK with no data,
        // leaving the activity to read its own file.
        ImageIO.write(ImageIO.read(photo("sick", GREEN, BROWN)), "png", new File(activity.getCameraPath()));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // slot 2 (whole plant) from the gallery
        activity.findViewById(R.id.wholeSlot).findViewById(R.id.gallery).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A gallery pick returns the chosen image as the data URI of the result intent.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("whole", GREEN, null))));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wholeSlot).findViewById(R.id.photo).getVisibility());

        activity.findViewById(R.id.checkHealth).performClick();
        // Each poll takes the next started activity and skips any that is not the health result
        // screen, so other launches before it do not end the wait.
        Intent result = await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(PlantHealthActivity.class.getName()) ? next : null;
        });
        // The result screen receives the diagnosis as Gson JSON, with the botanical name as a
        // separate extra.
        DiagnosisResult diagnosis = new Gson().fromJson(result.getStringExtra("plant_result_json"), DiagnosisResult.class);
        assertEquals("diagnosed", diagnosis.getStatus());
        assertEquals("Plantae", result.getStringExtra("botanical"));
    }

    @Test
    public void checkWithoutBothPhotosSaysSo() {
        // The guide is off and health_check gets the same config as in the camera test, so the
        // click reaches the photo check.
        app.getSharedPreferences("plant_photo_guide", Activity.MODE_PRIVATE).edit().putBoolean("dont_show_again", true).commit();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of(BConstants.IAP_CONFIG,
                "{\"premium_function\":[{\"pos\":\"health_check\",\"free_number_use\":-1,\"status\":true}]}"));
        PlantHealthCaptureActivity activity = Robolectric.buildActivity(PlantHealthCaptureActivity.class).setup().get();
        // Neither slot has a photo, so the click only shows the error text.
        activity.findViewById(R.id.checkHealth).performClick();
        TextView error = activity.findViewById(R.id.error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(app.getString(R.string.plant_add_both), error.getText().toString());
    }

    /** The stand-in's diagnosis of a photo, as the capture screen passes it on. */
    private String diagnosed(AppComponent component, File photo) throws IOException {
        // Uploads the photo as the multipart field file through the app's own repository, then
        // calls the diagnose service with the returned URL; blockingGet and execute make both
        // calls finish before the JSON is built.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", photo.getName(),
                RequestBody.create(photo, MediaType.get("image/*")));
        String url = component.imageSearchRepository().uploadImage(part).blockingGet().getFileDownloadUri();
        DiagnosisResult result = component.plantQService().diagnose(new DiagnoseRequest(url, null, null), false).execute().body();
        return new Gson().toJson(result);
    }

    /**
     * Opens the result screen on a diagnosis JSON alone, with no uploaded URL.
     */
    private PlantHealthActivity result(String json) {
        Intent intent = new Intent(app, PlantHealthActivity.class).putExtra("plant_result_json", json);
        return Robolectric.buildActivity(PlantHealthActivity.class, intent).setup().get();
    }

    @Test
    public void eachStateRendersFromTheStandInsResult() throws IOException {
        // Gets the application's component so the test uses the app's own repository and diagnosis
        // service.
        AppComponent component = (AppComponent) ((x3.GeneratedComponentManager) app).generatedComponent();
        List<String> shown = new ArrayList<>();
        // Four photos, one per state: green with a brown spot, plain green, blue and black.
        shown.add(texts(result(diagnosed(component, photo("d", GREEN, BROWN))).findViewById(R.id.content)));
        shown.add(texts(result(diagnosed(component, photo("h", GREEN, null))).findViewById(R.id.content)));
        shown.add(texts(result(diagnosed(component, photo("n", new Color(60, 90, 200), null))).findViewById(R.id.content)));
        shown.add(texts(result(diagnosed(component, photo("u", Color.BLACK, null))).findViewById(R.id.content)));
        // Each check passes the shown text as the assertion message, so a failure prints what was
        // actually rendered.
        assertTrue(shown.get(0), shown.get(0).contains(app.getString(R.string.plant_problem)) && shown.get(0).contains("Leaf spot"));
        assertTrue(shown.get(0).contains(app.getString(R.string.plant_pet_safe)));
        assertTrue(shown.get(1), shown.get(1).contains(app.getString(R.string.plant_healthy)));
        assertTrue(shown.get(2), shown.get(2).contains(app.getString(R.string.plant_not_plant)));
        // A black photo must come out unclear, with darkness given as the reason.
        assertTrue(shown.get(3), shown.get(3).contains(app.getString(R.string.plant_unclear)) && shown.get(3).contains("too dark"));
    }

    @Test
    public void answeringTheFollowUpQuestionDiagnosesAgain() throws IOException {
        AppComponent component = (AppComponent) ((x3.GeneratedComponentManager) app).generatedComponent();
        File sick = photo("q", GREEN, BROWN);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", sick.getName(), RequestBody.create(sick, MediaType.get("image/*")));
        String url = component.imageSearchRepository().uploadImage(part).blockingGet().getFileDownloadUri();
        String json = new Gson().toJson(component.plantQService().diagnose(new DiagnoseRequest(url, null, null), false).execute().body());
        // Unlike result(), this also passes the uploaded URL, since the test goes on to a second
        // diagnosis.
        Intent intent = new Intent(app, PlantHealthActivity.class).putExtra("plant_result_json", json).putExtra("plant_uploaded_url", url);
        PlantHealthActivity activity = Robolectric.buildActivity(PlantHealthActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(R.id.content);
        // The follow-up question shows its answers as chips, and await waits for the one labelled
        // daily.
        Chip daily = await(() -> find(content, "daily"));
        daily.performClick();
        // After the click, new text about daily watering appears; then the chip must be gone and
        // the answer stored under the key watering.
        await(() -> texts(content).contains("watered daily") ? true : null);
        assertNull(find(content, "daily"));
        assertEquals("daily", activity.getAnswers().get("watering"));
    }

    /**
     * Depth-first search for the first Chip whose text equals text, returning null when there is
     * none, which the test uses to show that a chip is gone.
     */
    private static Chip find(View view, String text) {
        if (view instanceof Chip && text.contentEquals(((Chip) view).getText())) return (Chip) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Chip found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void guideDontShowAgainHoldsOnTheNextStart() {
        // Clearing the preferences makes the capture screen start the guide for a result when it
        // first starts.
        app.getSharedPreferences("plant_photo_guide", Activity.MODE_PRIVATE).edit().clear().commit();
        PlantHealthCaptureActivity first = Robolectric.buildActivity(PlantHealthCaptureActivity.class).setup().get();
        Intent guide = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(PlantPhotoGuideActivity.class.getName(), guide.getComponent().getClassName());

        PlantPhotoGuideActivity activity = Robolectric.buildActivity(PlantPhotoGuideActivity.class, guide).setup().get();
        // The box starts ticked, so tapping Got it alone saves don't show again.
        assertTrue(((CheckBox) activity.findViewById(R.id.dontShowAgain)).isChecked());
        activity.findViewById(R.id.gotIt).performClick();
        assertTrue(activity.isFinishing());

        PlantHealthCaptureActivity next = Robolectric.buildActivity(PlantHealthCaptureActivity.class).setup().get();
        // The saved preference stops the guide, so nothing is started for a result.
        assertNull(shadowOf(next).getNextStartedActivityForResult());
    }

    @Test
    public void guideUncheckedShowsAgain() {
        app.getSharedPreferences("plant_photo_guide", Activity.MODE_PRIVATE).edit().clear().commit();
        PlantPhotoGuideActivity activity = Robolectric.buildActivity(PlantPhotoGuideActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.dontShowAgain)).setChecked(false);
        activity.findViewById(R.id.gotIt).performClick();
        // With true as the default, only a stored false passes, which shows that the unticked box
        // was written.
        assertFalse(app.getSharedPreferences("plant_photo_guide", Activity.MODE_PRIVATE).getBoolean("dont_show_again", true));
        PlantHealthCaptureActivity next = Robolectric.buildActivity(PlantHealthCaptureActivity.class).setup().get();
        // With the preference false, the guide is started again.
        assertNotNull(shadowOf(next).getNextStartedActivityForResult());
    }
}
