/*
 * Robolectric tests of the app's start flow and of the home search. Each test starts from a reset
 * SDK state and drives activities with buildActivity.setup. It learns where the app goes next from
 * the application's queue of started activities, idling the main looper in one-second steps.
 * Splash routing is checked on a fresh install and after the home screen has run once. A language
 * pick must change the locale of the next screen. The home tests check the history order through
 * the view model, and that only non-blank text starts a search.
 */
package com.calbedor.photosearch.searchbyimage2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.photosearch.searchbyimage2020.data.entity.History;
import com.calbedor.photosearch.searchbyimage2020.ui.MainActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.SearchByTextActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.SplashActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.language.AppLanguageActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.onboarding.OnBoardActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.viewmodel.HomeViewModel;
import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.manager.AppLanguageManager;
import com.galtano.bqsdk.manager.LanguageId;
import com.galtano.bqsdk.share.SharePreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app's start (splash, language, onboarding) and the home screen's history. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /** A fresh install: the SDK singletons keep the previous test's preferences, so they start again. */
    @Before
    public void freshInstall() {
        // Both instances are nulled before onCreate runs again, so onCreate creates them anew
        // instead of reusing the old objects.
        SharePreferenceManager.instance = null;
        BSDKInstance.instance = null;
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Runs the activity to resumed. */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity started (waiting up to 20 s of the app's time). */
    private static Intent next() {
        // The queue is checked before each idle, so an activity started during setup comes back
        // without waiting. After 20 idle seconds with nothing started, the test fails.
        for (int second = 0; second < 20; second++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        throw new AssertionError("no activity started");
    }

    private static Intent splash() {
        // Earlier starts are cleared from the queue, so next() returns what the splash screen
        // itself starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return next();
    }

    private static Intent pageOnboardingToEnd(Intent intent) {
        OnBoardActivity onBoard = start(OnBoardActivity.class, intent);
        TextView label = (TextView) ((ViewGroup) onBoard.findViewById(R.id.btnStart)).getChildAt(0);
        assertEquals(onBoard.getString(R.string.next), label.getText().toString());
        // Four clicks page onboarding to its end. Afterwards the same child TextView must read
        // get_start, and a further activity must have been started.
        for (int page = 0; page < 4; page++) {
            onBoard.findViewById(R.id.btnStart).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals("the button's own label", onBoard.getString(R.string.get_start), label.getText().toString());
        return next();
    }

    @Test
    public void freshStartGoesSplashLanguageOnboardingMain() {
        Intent language = splash();
        assertEquals(AppLanguageActivity.class.getName(), language.getComponent().getClassName());
        AppLanguageActivity screen = start(AppLanguageActivity.class, language);
        // Saving without picking a language is enough to move on to onboarding.
        screen.findViewById(com.galtano.bqsdk.R.id.btnSave).performClick();
        Intent onboarding = next();
        assertEquals(OnBoardActivity.class.getName(), onboarding.getComponent().getClassName());
        Intent main = pageOnboardingToEnd(onboarding);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        start(MainActivity.class, main);
    }

    @Test
    public void languagePickAndSaveChangesAppLanguage() {
        Intent language = splash();
        AppLanguageActivity screen = start(AppLanguageActivity.class, language);
        RecyclerView list = screen.findViewById(com.galtano.bqsdk.R.id.rcvLanguages);
        // The Japanese row is found by its position in the supported-languages list. It is
        // scrolled into view and the looper idled so its view holder exists before it is clicked.
        int japanese = AppLanguageManager.INSTANCE.getSupportedLanguages().indexOf(
                AppLanguageManager.INSTANCE.getSupportedLanguages().stream()
                        .filter(l -> l.getId() == LanguageId.JAPANESE).findFirst().get());
        list.scrollToPosition(japanese);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(japanese).itemView.findViewById(com.galtano.bqsdk.R.id.cardView).performClick();
        View save = screen.findViewById(com.galtano.bqsdk.R.id.btnSave);
        int[] at = new int[2];
        save.getLocationInWindow(at);
        // Save must lie within the window's height, a layout check a click alone would miss, since
        // performClick works even on a view that is off-screen.
        assertTrue("Save is inside the window", save.getHeight() > 0 && at[1] + save.getHeight() <= screen.getWindow().getDecorView().getHeight());
        save.performClick();
        assertEquals(LanguageId.JAPANESE, AppLanguageManager.INSTANCE.getAppLanguage());
        Activity nextScreen = start(OnBoardActivity.class, next());
        // The locale in the next activity's configuration shows that the saved language applies to
        // screens created afterwards.
        assertEquals("ja", nextScreen.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void pagingOnboardingToItsEndReachesMain() {
        Intent main = pageOnboardingToEnd(new Intent(RuntimeEnvironment.getApplication(), OnBoardActivity.class));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void secondStartGoesStraightToMain() {
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Once the home screen has been resumed, splash must route straight to main rather than to
        // the language screen.
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static <T> T value(LiveData<T> data, int size) {
        List<Object> seen = new ArrayList<>();
        ((LiveData<Object>) data).observeForever(seen::add);
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (!seen.isEmpty() && ((List<?>) seen.get(seen.size() - 1)).size() == size) break;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return (T) seen.get(seen.size() - 1);
    }

    @Test
    public void homeSearchesAndHistoryNewestFirst() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        model.insertHistory(new History("cat", 1000L));
        model.insertHistory(new History("dog", 2000L));
        // The rows come back newest first, so dog at 2000 comes before cat at 1000.
        List<History> rows = value(model.getHistoriesLiveData(), 2);
        assertEquals("dog", rows.get(0).getContent());
        assertEquals("cat", rows.get(1).getContent());

        android.widget.EditText field = main.findViewById(R.id.edSearch);
        field.setText("  ");
        // A blank query must start nothing. For "dog", the search intent is read from the
        // start-for-result queue and carries the text under SearchByTextActivity's canonical name.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shadowOf(main).getNextStartedActivityForResult() == null);
        field.setText("dog");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull(search);
        assertEquals("dog", search.getStringExtra(SearchByTextActivity.class.getCanonicalName()));
    }
}
