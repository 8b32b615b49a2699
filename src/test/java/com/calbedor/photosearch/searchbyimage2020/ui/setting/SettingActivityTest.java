/*
 * Drives the settings screen under Robolectric and checks what each row does when tapped. The
 * notification row requests the notification permission and mirrors the answer on its switch, the
 * contact row starts an email intent, the version row compares a remote version code, and the rate
 * row opens a rating bottom sheet. Each test builds a fresh activity with open(), clicks views by
 * id and reads back started intents, dialogs or fragments through Robolectric shadows. The rate
 * tests use a bottom sheet handler singleton, which must be given the activity's fragment manager
 * before the row is tapped.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.dialog.UpdateDialog;

import com.calbedor.photosearch.searchbyimage2020.R;
import com.galtano.bqsdk.dialog.RateAppBottomSheetDialog;
import com.galtano.bqsdk.wapper.AppBottomSheetDialogHandler;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Settings rows as the code wires them (notification toggle, contact, app version, rate). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Runs the activity through create, start and resume, so its views exist and their click
     * listeners are set before a test touches them.
     */
    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Depth-first search of a view tree that returns the first TextView whose text equals the
     * given string, or null if none does. Tests use it for views they reach only by text, such as
     * a snackbar's message and its action.
     */
    static TextView findText(View v, String text) {
        // contentEquals compares the CharSequence directly, so styled text matches on its
        // characters alone.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void notificationDeniedShowsSnackbarThatOpensSettings() {
        SettingActivity activity = open();
        SwitchCompat state = activity.findViewById(R.id.btnNotificationState);
        // The switch starts unchecked, so this test checks that a denial leaves it off.
        assertFalse(state.isChecked());

        activity.findViewById(R.id.rowEnableNotification).performClick();
        // The click must have issued a runtime permission request. The shadow keeps the last
        // request so that its request code can be passed back below.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer permission requests, so the test calls the result callback
        // itself with the recorded request code and a denial.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        // Runs the main-thread work queued by the callback, such as showing the snackbar, before
        // the test searches the view tree.
        ShadowLooper.idleMainLooper();

        assertFalse(state.isChecked());
        assertEquals(activity.getString(R.string.off), state.getText().toString());
        View root = activity.getWindow().getDecorView();
        assertNotNull(findText(root, activity.getString(R.string.enable_notifications_in_settings)));
        // Tapping the snackbar's action must start the system screen that holds this app's
        // notification settings.
        findText(root, activity.getString(R.string.open)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
    }

    @Test
    public void notificationGrantedTurnsSwitchOn() {
        SettingActivity activity = open();
        activity.findViewById(R.id.rowEnableNotification).performClick();
        // Same flow as the denied case with a grant instead, which must turn the switch on.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(((SwitchCompat) activity.findViewById(R.id.btnNotificationState)).isChecked());
    }

    @Test
    public void contactWritesToTheFeedbackAddress() {
        SettingActivity activity = open();
        activity.findViewById(R.id.rowContact).performClick();
        // The contact row must start an intent whose data is a mailto URI for the feedback
        // address.
        assertEquals("mailto:feedback@app-maker.example", String.valueOf(shadowOf(activity).getNextStartedActivity().getData()));
    }

    @Test
    public void versionRowShowsUpdateDialogOnlyForNewerRemoteVersion() {
        // The remote VERSION_CODE is set to 48 and then 49. The app's own version code must lie
        // between them, so that 48 does not count as newer and shows no dialog, while 49 does.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("VERSION_CODE", 48L));
        SettingActivity activity = open();
        activity.findViewById(R.id.rowAppVersion).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("VERSION_CODE", 49L));
        activity.findViewById(R.id.rowAppVersion).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        // Tapping Update now must close the dialog and start an intent whose URI contains this
        // package name.
        dialog.findViewById(com.galtano.bqsdk.R.id.updateNowButton).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(store.getData()).contains(activity.getPackageName()));
    }

    @Test
    public void rateRowShowsRateSheetThatClosesOnFiveStars() {
        SettingActivity activity = open();
        // Main sets the shared handler up at start (AppBottomSheetDialogHandler.initial).
        AppBottomSheetDialogHandler.getInstance().initial(activity.getSupportFragmentManager(), activity, 0);
        activity.findViewById(R.id.rowRateUs).performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is a fragment added under the tag "dialog_bottom_rate". The cast fails the
        // test if a fragment of another type sits there.
        RateAppBottomSheetDialog sheet = (RateAppBottomSheetDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog_bottom_rate");
        assertTrue(sheet.getDialog().isShowing());

        // 5 stars: the in-app review flow is requested and the sheet closes.
        ((RatingBar) sheet.requireView().findViewById(com.galtano.bqsdk.R.id.ratingBar)).setRating(5);
        ShadowLooper.idleMainLooper();
        // A null lookup means the sheet was dismissed and its fragment removed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_bottom_rate"));
    }

    /** Rates on the sheet the rate row shows; true if the in-app review flow was then requested. */
    private boolean rate(float stars) {
        SettingActivity activity = open();
        AppBottomSheetDialogHandler.getInstance().initial(activity.getSupportFragmentManager(), activity, 0);
        // Clears earlier log entries, so only entries written during this rating decide the return
        // value.
        ShadowLog.reset();
        activity.findViewById(R.id.rowRateUs).performClick();
        ShadowLooper.idleMainLooper();
        RateAppBottomSheetDialog sheet = (RateAppBottomSheetDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog_bottom_rate");
        ((RatingBar) sheet.requireView().findViewById(com.galtano.bqsdk.R.id.ratingBar)).setRating(stars);
        ShadowLooper.idleMainLooper();
        // Every rating this helper is given must close the sheet, whatever happens with the
        // review.
        assertNull("the sheet closes", activity.getSupportFragmentManager().findFragmentByTag("dialog_bottom_rate"));
        // InAppReviewHelper logs the outcome of its request (here: no Play Store on the device).
        return !ShadowLog.getLogsForTag("InAppReviewHelper").isEmpty();
    }

    @Test
    public void rateSheetBelowFiveStarsReviewsFromFourAndOnlyClosesBelow() {
        // Three stars close the sheet without requesting a review, and four stars request one.
        // Together with the five-star test, this puts the review threshold at four stars.
        assertFalse(rate(3));
        assertTrue(rate(4));
    }
}
