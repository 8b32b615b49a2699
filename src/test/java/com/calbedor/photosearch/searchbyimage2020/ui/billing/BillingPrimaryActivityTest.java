/*
 * Drives BillingPrimaryActivity, the paywall with weekly and yearly plan cards and a trial switch.
 * The test setup clears the SDK's process-wide preferences so each test starts as a first run, and
 * builds the screen through resume without showing it. The shared controller is destroyed after
 * each test. The first two tests wait until catalog prices reach the price line before asserting.
 * The last one advances the main looper clock to open the close button's countdown and checks
 * where back and close lead.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.billing.NewBillingClientLifecycle;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The primary paywall: plan and trial switch, unpaid subscribe, close behind its countdown. */
@RunWith(RobolectricTestRunner.class)
public class BillingPrimaryActivityTest {
    /**
     * Kept so the teardown can destroy the same screen that setup created.
     */
    private ActivityController<BillingPrimaryActivity> controller;
    private BillingPrimaryActivity screen;

    @Before
    public void open() {
        // Commits synchronously, so the cleared state holds before the screen reads it in
        // onCreate.
        BSDKInstance.getInstance().getPrefManager().getEditor().clear().commit();
        // Not made visible: here visible() lets 5 s pass, which would end the close countdown.
        controller = Robolectric.buildActivity(BillingPrimaryActivity.class).create().start().postCreate(null).resume();
        screen = controller.get();
    }

    @After
    public void close() {
        controller.destroy(); // the SDK's billing singleton outlives the test: drop the screen's observers
    }

    /** Lets the stand-ins' background answers (remote config, billing) land on the main thread. */
    private static void waitFor(BooleanSupplier done) {
        // Same polling as the shared waitFor helper: at most 150 rounds of 20 ms, then a failing
        // assert if the condition never held.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private String text(int id) {
        // Every id passed here must be a TextView, or the cast throws.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void planCardsAndTrialSwitchChangeTheOffer() {
        // Prices arrive asynchronously; until the weekly price shows, the texts below would not
        // match.
        waitFor(() -> text(R.id.tvPriceLine).contains("4.99"));
        assertTrue(screen.findViewById(R.id.planWeekly).isSelected());
        // With no choice made, weekly is selected and the trial line and $0.00 call to action are
        // shown.
        assertEquals(screen.getString(R.string.sub_trial_line_weekly, "$4.99"), text(R.id.tvPriceLine));
        assertEquals(screen.getString(R.string.sub_cta_trial, "$0.00"), text(R.id.tvCta));

        // Picking yearly deselects weekly, so exactly one card is selected.
        screen.findViewById(R.id.planYearly).performClick();
        assertTrue(screen.findViewById(R.id.planYearly).isSelected());
        assertFalse(screen.findViewById(R.id.planWeekly).isSelected());
        assertEquals(screen.getString(R.string.sub_trial_line_yearly, "$29.99"), text(R.id.tvPriceLine));

        ((CompoundButton) screen.findViewById(R.id.swTrial)).setChecked(false);
        // With the trial off, the price line, the call to action and the terms all switch to the
        // renewing wording.
        assertEquals(screen.getString(R.string.sub_yearly_line, "$29.99"), text(R.id.tvPriceLine));
        assertEquals(screen.getString(R.string.get_it_now), text(R.id.tvCta));
        assertEquals(screen.getString(R.string.sub_terms_renew), text(R.id.tvTerms));
    }

    @Test
    public void subscribeRunsTheFlowAndStaysUnpaid() {
        waitFor(() -> text(R.id.tvPriceLine).contains("4.99"));
        NewBillingClientLifecycle billing = BSDKInstance.getInstance().getNewBillingClientLifecycle();
        // Clearing the event first lets the wait below see only the answer to this purchase.
        billing.purchasesUpdatedEvent.setValue(null);
        screen.findViewById(R.id.btnContinue).performClick();
        waitFor(() -> billing.purchasesUpdatedEvent.getValue() != null);
        // The flow ends canceled, so VIP stays off and the paywall stays open.
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, billing.purchasesUpdatedEvent.getValue().getResponseCode());
        assertFalse(App.isVip());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.btnRestore).performClick(); // nothing bought: nothing to restore
        assertFalse(screen.isFinishing());
    }

    @Test
    public void closeWaitsForItsCountdownAndBackOffersFirstRunTheOffer() {
        // The close button starts disabled; 6 s of looper time is more than its countdown.
        assertFalse(screen.findViewById(R.id.btnClose).isEnabled());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(screen.findViewById(R.id.btnClose).isEnabled());

        // On a first run, back starts SubOfferActivity and passes "onboarding" as its close
        // function, while this screen stays open.
        screen.getOnBackPressedDispatcher().onBackPressed();
        Intent offer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubOfferActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("onboarding", offer.getStringExtra("start_function_on_close"));

        screen.findViewById(R.id.btnClose).performClick();
        // The enabled close button finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
