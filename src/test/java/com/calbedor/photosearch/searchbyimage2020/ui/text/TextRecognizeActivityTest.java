/*
 * Runs the text recognition screen on a generated picture and checks the recognized lines and
 * their boxes, the selection of lines by tapping, and the copy, search, share, translate and
 * script actions. open() writes a 200×100 PNG with two black bars and passes its path in the
 * "image_file_path" extra. The activity's view model then publishes the lines, which tests poll
 * through the shared await helper by returning null until a value is ready. The translation tests
 * need the local HTTP server on port 8763, which the first of them starts. They read the view
 * model's result until a result with no title resource appears.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.text;

import static com.calbedor.photosearch.searchbyimage2020.ui.EditPhotoSearchTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.ui.SearchByTextActivity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import d5.TextLine;
import ocr.OcrResult;
import ocr.TextRecognizeViewModel;
import u4.ImagePreviewDialog;

/** Read the text lines of a photo and translate them through the plant server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TextRecognizeActivityTest {

    /** White picture with two dark bars standing for two lines of text. */
    static String picture() throws IOException {
        // Draws a white 200×100 canvas with two black bars. The first covers x 10 to 160 and y 20
        // to 30 (150×10), and the second covers x 30 to 150 and y 60 to 72 (120×12).
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 100);
        g.setColor(Color.BLACK);
        g.fillRect(10, 20, 150, 10);
        g.fillRect(30, 60, 120, 12);
        g.dispose();
        // The same file name is used on every call, so each open() overwrites the previous
        // picture.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "text.png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }


    static TextRecognizeActivity open() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextRecognizeActivity.class)
                .putExtra("image_file_path", picture());
        return Robolectric.buildActivity(TextRecognizeActivity.class, intent).setup().get();
    }

    @Test
    public void readsLinesWithBoxes() throws IOException {
        TextRecognizeActivity activity = open();
        TextRecognizeViewModel model = new ViewModelProvider(activity).get(TextRecognizeViewModel.class);
        // The supplier returns null while recognition has not yet published its lines, so await
        // keeps polling.
        List<TextLine> lines = await(() -> model.getItems().getValue());
        assertEquals(2, lines.size());
        // Android Rect takes left, top, right and bottom. The first bar starts at (10, 20) and is
        // 150×10, which gives right 160 and bottom 30.
        assertEquals(new android.graphics.Rect(10, 20, 160, 30), lines.get(0).getRect());
        assertEquals(new android.graphics.Rect(30, 60, 150, 72), lines.get(1).getRect());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content).getVisibility());
        // Each line is shown as its number with the width×height of its box, and the lines are
        // joined by a newline. Here that gives 150×10 and 120×12.
        assertEquals("Line 1 (150×10)\nLine 2 (120×12)",
                ((TextView) activity.findViewById(R.id.output)).getText().toString());
        // Text mode is the selected tab once the lines are read.
        assertTrue(activity.findViewById(R.id.btnText).isSelected());
    }

    /** The plant server stand-in (api/llm/chat) at plant_server_url. */
    private static void startPlantServer() throws IOException {
        try {
            // Uses a fixed port, so a second start in the same JVM fails with BindException. The
            // catch below lets later tests reuse the running server.
            server.PlantServer.start(8763);
        } catch (java.net.BindException alreadyRunning) {
            // started by an earlier test in this JVM
        }
    }

    /**
     * A result with a nonzero title resource is treated as not yet translated, and polling goes on
     * until a result with title resource 0 arrives.
     */
    private static OcrResult translation(TextRecognizeViewModel model) {
        return await(() -> {
            OcrResult r = model.getResult().getValue();
            return r == null || r.getTitleRes() != 0 ? null : r;
        });
    }

    @Test
    public void choosingATargetLanguageTranslatesThroughThePlantServer() throws Exception {
        startPlantServer();
        TextRecognizeActivity activity = open();
        TextRecognizeViewModel model = new ViewModelProvider(activity).get(TextRecognizeViewModel.class);
        await(() -> model.getItems().getValue());
        activity.findViewById(R.id.btnTarget).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The test relies on the picker listing languages in the same order as getLanguages(), so
        // the index of "de" is the row to click.
        int german = TextRecognizeViewModel.Companion.getLanguages().indexOf("de");
        picker.getListView().performItemClick(null, german, german);
        OcrResult result = translation(model);
        assertEquals("de", model.getTargetLanguage());
        // Picking a target language sets the source override, switches to the translate tab and
        // shows the language bar. The output then shows the translated text.
        assertTrue(model.isSourceOverride());
        assertTrue(activity.findViewById(R.id.btnTranslate).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.languages).getVisibility());
        assertEquals(result.getText(), ((TextView) activity.findViewById(R.id.output)).getText().toString());
    }

    private static void tap(View view, RectF box) {
        // A down and an up at the same moment and the same point form a tap at the center of the
        // given view-space box.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, box.centerX(), box.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, box.centerX(), box.centerY(), 0));
    }

    @Test
    public void tappedLinesAreWhatCopySearchShareAndTranslateUse() throws Exception {
        startPlantServer();
        TextRecognizeActivity activity = open();
        TextRecognizeViewModel model = new ViewModelProvider(activity).get(TextRecognizeViewModel.class);
        List<TextLine> lines = await(() -> model.getItems().getValue());
        TextPhotoView photo = activity.findViewById(R.id.textPhoto);
        TextView output = activity.findViewById(R.id.output);

        // All lines start selected and a tap toggles one of them. mapToView turns the first line's
        // image box into view coordinates, and tapping it leaves only the second line in the
        // output.
        tap(photo, photo.mapToView(lines.get(0).getRect()));
        assertEquals("Line 2 (120×12)", output.getText().toString());
        // Copy, search and share each act on the selected text only, not on everything recognized.
        activity.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("Line 2 (120×12)", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btnSearch).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchByTextActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Line 2 (120×12)", search.getStringExtra(SearchByTextActivity.class.getCanonicalName()));
        activity.findViewById(R.id.btnShare).performClick();
        // The share intent is a chooser, and the ACTION_SEND intent it wraps is read from
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Line 2 (120×12)", send.getStringExtra(Intent.EXTRA_TEXT));

        // Translate: automatic source, the selected line only; Text: back to the recognized text
        activity.findViewById(R.id.btnTranslate).performClick();
        OcrResult result = translation(model);
        // A null source language means the source is detected automatically.
        assertNull(result.getSourceLanguage());
        assertTrue(result.getText().endsWith("Line 2 (120×12)") && !result.getText().contains("Line 1"));
        assertEquals(result.getText(), output.getText().toString());
        // Going back to Text clears the source override and shows the selected recognized text
        // again.
        activity.findViewById(R.id.btnText).performClick();
        assertFalse(model.isSourceOverride());
        assertEquals("Line 2 (120×12)", output.getText().toString());

        // no line selected: the hint, and nothing to copy, search or share
        tap(photo, photo.mapToView(lines.get(1).getRect()));
        assertEquals(activity.getString(R.string.v2_ocr_select_text), output.getText().toString());
        for (int id : new int[] {R.id.btnCopy, R.id.btnSearch, R.id.btnShare}) {
            assertFalse(activity.findViewById(id).isEnabled());
        }

        // Script: the picked script becomes the OCR language and the photo is read again
        activity.findViewById(R.id.btnScript).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 2 of the script picker maps to OCR language "ja". Recognition then runs again and
        // selects both lines, which is why the output shows both lines once more.
        picker.getListView().performItemClick(null, 2, 2);
        assertEquals("ja", model.getOcrLanguage());
        await(() -> output.getText().toString().equals("Line 1 (150×10)\nLine 2 (120×12)") ? true : null);
        assertTrue(((TextView) activity.findViewById(R.id.btnScript)).getText().toString().endsWith("Japanese"));

        // Expand must open the image preview dialog.
        activity.findViewById(R.id.btnExpand).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImagePreviewDialog);
    }
}
