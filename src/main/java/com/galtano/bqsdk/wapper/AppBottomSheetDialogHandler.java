/*
 * Keeps one shared handler that builds the notification-permission, rate and review dialogs and
 * decides when to show them. initial creates the dialog objects and stores the fragment manager,
 * so it must run before checkDialogShowing, which reads those fields without null checks; at its
 * end it may show the notification prompt at once. The show methods record the last dialog shown
 * in the public stage field and add one to a persisted rate-showing counter in
 * SharePreferenceManager. A Rate-Us rating of 5 or more, and the rate bottom sheet's callback,
 * both launch the Google Play in-app review flow.
 */
package com.galtano.bqsdk.wapper;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galtano.bqsdk.dialog.DialogNotificationPermission;
import com.galtano.bqsdk.dialog.RateAppBottomSheetDialog;
import com.galtano.bqsdk.dialog.RateUsDialog;
import com.galtano.bqsdk.dialog.ReviewBottomSheetDialog;
import com.galtano.bqsdk.googleplay.InAppReviewHelper;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.share.SharePreferenceManager;
import com.galtano.bqsdk.utils.NotificationPermissionUtils;

public class AppBottomSheetDialogHandler {
    public DialogStage stage;
    public static AppBottomSheetDialogHandler instance;

    /**
     * Creates the handler on the first call and returns that same object on later calls.
     */
    public static AppBottomSheetDialogHandler getInstance() {
        if (instance == null) {
            instance = new AppBottomSheetDialogHandler();
        }
        return instance;
    }

    FragmentManager fragmentManager;
    DialogNotificationPermission requestDialog;
    RateUsDialog dialogRateUs;
    RateAppBottomSheetDialog dialogRateApp;
    ReviewBottomSheetDialog dialogReview;

    /**
     * Checks the notification, review and rate dialogs in that order and returns the first one
     * that is visible. A DialogFragment's getDialog is null before it has been shown, so null
     * counts as not showing.
     */
    public DialogStage checkDialogShowing() {
        if ((requestDialog.getDialog() != null && requestDialog.getDialog().isShowing())) {
            return DialogStage.Notification;
        } else if (dialogReview.getDialog() != null && dialogReview.getDialog().isShowing()) {
            return DialogStage.Review;

        } else if (dialogRateApp.getDialog() != null && dialogRateApp.getDialog().isShowing()) {
            return DialogStage.Rate;

        } else {
            return DialogStage.NA;
        }
    }

    /**
     * Replaces dialogRateUs with a new dialog tied to this activity; ratings below 5 do nothing
     * here.
     */
    public void initDialogRateUs(Activity activity) {
        dialogRateUs = new RateUsDialog(activity, rating -> {
            if (rating >= 5) {
                new InAppReviewHelper(activity).launchReviewFlow(activity);
            }
        });
    }

    public enum DialogStage {
        Update, Notification, Rate, Review, NA;
    }

    /**
     * Calling this again replaces every dialog with new ones bound to the new activity.
     */
    public void initial(FragmentManager fragmentManager,
                        Activity activity,
                        int versionNumber) {
        this.fragmentManager = fragmentManager;
        requestDialog = new DialogNotificationPermission(new DialogNotificationPermission.NotificationPerEvent() {
            @Override
            public void clickYes(boolean state) {
                NotificationPermissionUtils.requestNotificationPermission(activity, new NotificationPermissionUtils.OnRequestPermissionResult() {
                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onGranted() {

                    }
                });
                // The user's choice is saved right after the permission request starts, because
                // both result callbacks are empty.
                SharePreferenceManager.getInstance(activity).setIsShowNotificationButton(state);
            }

            @Override
            public void clickNo(boolean state) {
                SharePreferenceManager.getInstance(activity).setIsShowNotificationButton(state);
            }
        });
        dialogRateUs = new RateUsDialog(activity, rating -> {
            if (rating >= 5) {
                new InAppReviewHelper(activity).launchReviewFlow(activity);
            }
        });

        dialogRateApp = new RateAppBottomSheetDialog(() -> new InAppReviewHelper(activity).launchReviewFlow(activity));

        dialogReview = new ReviewBottomSheetDialog(new ReviewBottomSheetDialog.OnReviewListener() {
            @Override
            public void onReview(boolean result) {
            }
        });

        Log.d("BGSDK", "BGQSDK:" + MemberShipResponse.getInstance().getSplashFollow());

        Log.d("BGSDK", "BGQSDK: Get Notification" + SharePreferenceManager.getInstance(activity).getIsShowNotificationButton());
        // The prompt appears only when permission is missing and the saved flag is false. For
        // example, permission missing with flag false shows it, but flag true skips it.
        if (!NotificationPermissionUtils.Companion.checkNotificationPermission(activity) && (!SharePreferenceManager.getInstance(activity).getIsShowNotificationButton())
        ){
            // Reduces to "not currently visible", so a prompt that is already on screen is not
            // shown a second time.
            if ((requestDialog.getDialog() == null) || (requestDialog.getDialog() != null && !requestDialog.getDialog().isShowing())) {
                requestDialog.show(fragmentManager, "not");
                stage = DialogStage.Notification;
            }
        }
    }

    /**
     * Only the Rate stage acts; any other stage is ignored. With isTurnOnRate the sheet shows
     * whenever dialogRateApp exists. Otherwise it shows only when the stored count is above 0, so
     * a count of 0 keeps it hidden until showDialogRateUs raises the count. Each showing adds 1,
     * e.g. 2 becomes 3.
     */
    public void showDialog(FragmentManager fragmentManager, Activity activity, DialogStage dialogStage, boolean isTurnOnRate) {


        if (dialogStage == DialogStage.Rate) {
            if (isTurnOnRate){
                if (dialogRateApp != null) {
                    dialogRateApp.show(fragmentManager, "dialog_bottom_rate");
                    SharePreferenceManager.getInstance(activity).setShowDialogRate(SharePreferenceManager.getInstance(activity).getShowDialogRate() + 1);
                    stage = DialogStage.Rate;
                }
            }else {
                if (SharePreferenceManager.getInstance(activity).getShowDialogRate() > 0) { //So lan xuat hien dialog
                    if (dialogRateApp != null) {
                        dialogRateApp.show(fragmentManager, "dialog_bottom_rate");
                        SharePreferenceManager.getInstance(activity).setShowDialogRate(SharePreferenceManager.getInstance(activity).getShowDialogRate() + 1);
                        stage = DialogStage.Rate;
                    }
                }
            }
        }
    }

    public void showDialogRateUs(Activity activity) {
        // Returns early because a dialog window cannot be attached to an activity that is
        // finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Dismisses an already visible Rate-Us dialog before showing it again, and ignores any
        // exception from the dismiss.
        if (dialogRateUs != null && dialogRateUs.isShowing()) {
            try {
                dialogRateUs.dismiss();
            } catch (Exception ignore) {

            }
        }
        // Uses the same counter and Rate stage as the bottom sheet, so one Rate-Us showing lets
        // showDialog show the sheet later without isTurnOnRate.
        if (dialogRateUs != null) {
            dialogRateUs.show();
            SharePreferenceManager.getInstance(activity).setShowDialogRate(SharePreferenceManager.getInstance(activity).getShowDialogRate() + 1);
            stage = DialogStage.Rate;
        }
    }
}
