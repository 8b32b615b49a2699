package com.calbedor.photosearch.searchbyimage2020.ui.text;

import static com.calbedor.photosearch.searchbyimage2020.ui.EditPhotoSearchTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.calbedor.photosearch.searchbyimage2020.R;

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

import d5.TextLine;
import ocr.OcrResult;
import ocr.TextRecognizeViewModel;

/** Job 18: read the text lines of a photo and translate them through the plant server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TextRecognizeActivityTest {

    /** White picture with two dark bars standing for two lines of text. */
    static String picture() throws IOException {
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 100);
        g.setColor(Color.BLACK);
        g.fillRect(10, 20, 150, 10);
        g.fillRect(30, 60, 120, 12);
        g.dispose();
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
        List<TextLine> lines = await(() -> model.getItems().getValue());
        assertEquals(2, lines.size());
        assertEquals(new android.graphics.Rect(10, 20, 160, 30), lines.get(0).getRect());
        assertEquals(new android.graphics.Rect(30, 60, 150, 72), lines.get(1).getRect());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content).getVisibility());
        assertEquals("Line 1 (150×10)\nLine 2 (120×12)",
                ((TextView) activity.findViewById(R.id.output)).getText().toString());
        assertTrue(activity.findViewById(R.id.btnText).isSelected());
    }

    @Test
    public void choosingATargetLanguageTranslatesThroughThePlantServer() throws Exception {
        // the plant server stand-in (api/llm/chat) at plant_server_url
        try {
            server.PlantServer.start(8763);
        } catch (java.net.BindException alreadyRunning) {
            // started by an earlier test in this JVM
        }
        TextRecognizeActivity activity = open();
        TextRecognizeViewModel model = new ViewModelProvider(activity).get(TextRecognizeViewModel.class);
        await(() -> model.getItems().getValue());
        activity.findViewById(R.id.btnTarget).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        int german = TextRecognizeViewModel.Companion.getLanguages().indexOf("de");
        picker.getListView().performItemClick(null, german, german);
        OcrResult result = await(() -> {
            OcrResult r = model.getResult().getValue();
            return r == null || r.getTitleRes() != 0 ? null : r;
        });
        assertEquals("de", model.getTargetLanguage());
        assertTrue(model.isSourceOverride());
        assertTrue(activity.findViewById(R.id.btnTranslate).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.languages).getVisibility());
        assertEquals(result.getText(), ((TextView) activity.findViewById(R.id.output)).getText().toString());
    }
}
