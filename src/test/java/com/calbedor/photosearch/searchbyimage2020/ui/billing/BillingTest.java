/*
 * Exercises the app's paywall screens and billing glue together. It covers the router that maps
 * remote paywall names to activities, catalog prices on each screen, an unpaid subscribe flow, the
 * close lock and what close starts, stopping a paywall's carousel, the premium gate on
 * EditPhotoActivity, and VIP derived from recorded purchases. Setup settles pending background
 * work and clears the SDK's shared preferences so each test begins as a first run. Started
 * activities are read from the application's shadow queue. drainStarted empties that queue so each
 * next() sees only what the step under test started.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.billing;

import static com.calbedor.photosearch.searchbyimage2020.ui.SearchByTextActivityTest.settle;
import static com.calbedor.photosearch.searchbyimage2020.ui.SearchByTextActivityTest.tap;
import static com.calbedor.photosearch.searchbyimage2020.ui.SearchByTextActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.andexert.library.RippleView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.ui.EditPhotoActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.MainActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.OldScreensTest;
import com.calbedor.photosearch.searchbyimage2020.ui.onboarding.OnBoardActivity;
import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.billing.NewBillingClientLifecycle;
import com.galtano.bqsdk.membership.IAPBtnListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;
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

/** Paywalls by name, catalog prices, unpaid purchase flow, close, premium gate, VIP. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * The test Application, reused for intents, the started-activity queue and billing clients.
     */
    private Application app;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        settle(); // remote config fetched, product lists filled
        // The SDK's preferences are a process-wide singleton: start each test from a first run.
        BSDKInstance.getInstance().getPrefManager().getEditor().clear().commit();
    }

    private <T extends Activity> T open(Class<T> screen, String closeFunction) {
        Intent intent = new Intent(app, screen);
        // The close function is put as an extra only when given, so null means the screen gets no
        // such extra at all.
        if (closeFunction != null) intent.putExtra("start_function_on_close", closeFunction);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent next() {
        // Each call removes the intent it returns from the queue, and returns null once the queue
        // is empty.
        return shadowOf(app).getNextStartedActivity();
    }

    private void drainStarted() {
        // Loops until next() yields null, discarding starts left by setup or by opening the host.
        while (next() != null) {
        }
    }

    @Test
    public void routerOpensEachPaywallByItsRemoteName() {
        EditPhotoActivity host = editPhoto();
        drainStarted();
        // Each pair maps a remote paywall name to the activity class it must open.
        String[][] routes = {{"billing_offer_1_screen", SubOfferActivity.class.getName()},
                {"billing_offer_2_screen", BillingOfferActivity.class.getName()},
                {"billing_standard_screen_free_trial_week", BillingStandardFreeTrialActivity.class.getName()},
                {"billing_standard_screen", BillingStandardActivity.class.getName()}};
        for (String[] route : routes) {
            // Each route must start exactly its own activity and forward "splash" as the close
            // function.
            host.showBilling(route[0], "splash");
            Intent intent = next();
            assertEquals(route[1], intent.getComponent().getClassName());
            assertEquals("splash", intent.getStringExtra("start_function_on_close"));
        }
    }

    @Test
    public void eachPaywallShowsItsPlansWithCatalogPrices() {
        BillingStandardActivity standard = open(BillingStandardActivity.class, null);
        // The monthly price is awaited because catalog prices arrive asynchronously. Weekly and
        // yearly prices are then checked on the same screen.
        waitFor(() -> text(standard, R.id.tvButtonMonthlyDesc).contains("9.99"));
        assertTrue(text(standard, R.id.tvButtonWeeklyDesc).contains("4.99"));
        assertTrue(text(standard, R.id.tvButtonFreeTrialDesc).contains("29.99"));

        BillingStandardFreeTrialActivity trial = open(BillingStandardFreeTrialActivity.class, null);
        waitFor(() -> text(trial, R.id.tvButtonFreeTrialDesc).contains("4.99"));
        assertTrue(text(trial, R.id.tvCountDownDiscount).startsWith("23:59:")); // a new 24 h discount

        BillingOfferActivity offer = open(BillingOfferActivity.class, null);
        waitFor(() -> text(offer, R.id.tvButtonFreeTrialDesc).contains("29.99"));
        // The countdown must read as three two-digit fields, such as 12:05:30.
        assertTrue(text(offer, R.id.tvCountDownDiscount).matches("\\d\\d:\\d\\d:\\d\\d"));

        SubOfferActivity subOffer = open(SubOfferActivity.class, null);
        waitFor(() -> text(subOffer, R.id.textFreeDesc).contains("29.99"));
    }

    @Test
    public void subscribeLaunchesTheFlowAndEndsUnpaid() {
        BillingStandardActivity standard = open(BillingStandardActivity.class, "splash");
        waitFor(() -> text(standard, R.id.tvButtonMonthlyDesc).contains("9.99"));
        // Opening the screen may have started activities; clearing them lets the final assertNull
        // mean that purchasing started nothing.
        drainStarted();
        NewBillingClientLifecycle billing = BSDKInstance.getInstance().getNewBillingClientLifecycle();
        billing.purchasesUpdatedEvent.setValue(null);

        // The monthly plan is selected first, then subscribe runs; each tap waits out its ripple.
        tap((RippleView) standard.findViewById(R.id.btnMonthly));
        tap((RippleView) standard.findViewById(R.id.btnSubscribeNow));
        waitFor(() -> billing.purchasesUpdatedEvent.getValue() != null);

        // A canceled answer leaves the user unpaid, the paywall open and no next screen.
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, billing.purchasesUpdatedEvent.getValue().getResponseCode());
        assertFalse(App.isVip());
        assertFalse(standard.isFinishing());
        assertNull(next());
    }

    @Test
    public void closeWaitsForItsLockThenFollowsStartFunctionOnClose() {
        BillingStandardActivity standard = open(BillingStandardActivity.class, "splash");
        assertFalse(standard.findViewById(R.id.btnClose).isEnabled()); // style 1.1: 5 s lock
        // Five seconds of looper time end the lock.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(standard.findViewById(R.id.btnClose).isEnabled());

        standard.findViewById(R.id.btnClose).performClick(); // first run: the offer comes first
        Intent offer = next();
        assertEquals(SubOfferActivity.class.getName(), offer.getComponent().getClassName());
        // Building the offer from the intent that was just started makes its close follow what the
        // paywall handed it, which here leads to onboarding.
        SubOfferActivity subOffer = Robolectric.buildActivity(SubOfferActivity.class, offer).setup().get();
        subOffer.findViewById(R.id.btnClose).performClick();
        assertEquals(OnBoardActivity.class.getName(), next().getComponent().getClassName());

        // Once the first run is marked over, close skips the offer and goes straight to
        // MainActivity.
        BSDKInstance.getInstance().getPrefManager().setFirstRunApp(false);
        standard.findViewById(R.id.btnClose).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        SubOfferActivity plain = open(SubOfferActivity.class, null);
        plain.findViewById(R.id.btnClose).performClick();
        // Without a close function, close only finishes the offer.
        assertTrue(plain.isFinishing());
    }

    @Test
    public void aClosedPaywallStopsItsCarousel() throws Exception {
        ActivityController<BillingStandardActivity> standard = Robolectric.buildActivity(BillingStandardActivity.class,
                new Intent(app, BillingStandardActivity.class)).setup();
        // Two seconds of looper time let the carousel start.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(shadowOf(OldScreensTest.carousel(standard.get())).hasStarted());
        // After the full teardown the same carousel reports not started.
        standard.pause().stop().destroy();
        assertFalse(shadowOf(OldScreensTest.carousel(standard.get())).hasStarted());
    }

    @Test
    public void premiumGatePassesFreeUsesThenOffersRewardThenPaywall() {
        EditPhotoActivity host = editPhoto();
        drainStarted();
        // A one-element array lets the anonymous listener count calls, since a captured local must
        // be effectively final.
        int[] passed = {0};
        IAPBtnListener listener = new IAPBtnListener() {
            @Override
            public void failedBackListener() {
                passed[0]++;
            }

            @Override
            public void onFailedShowReward() {
                passed[0]++;
            }
        };
        // The first three gated uses each pass through a listener callback and start no paywall.
        for (int i = 0; i < 3; i++) host.handButtonPremium("search", listener, "search");
        assertEquals(3, passed[0]);
        assertNull(next());

        // The fourth use shows the reward dialog with its watch-ads button instead of passing.
        host.handButtonPremium("search", listener, "search"); // the reward offer
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAds) != null);
        assertEquals(3, passed[0]);

        // The fifth use opens the standard paywall; the count stays at 3 and VIP stays off.
        host.handButtonPremium("search", listener, "search");
        assertEquals(BillingStandardActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(3, passed[0]);
        assertFalse(App.isVip());
    }

    @Test
    public void recordedPurchaseMakesVipThroughTheUnion() {
        assertFalse(App.isVip());
        // A mutable set is passed in case the lifecycle changes it; Set.of alone is immutable.
        Set<String> subs = new HashSet<>(Set.of("premium_yearly"));
        // Only premium_yearly is known as a subscription; the other two product sets are empty.
        NewBillingClientLifecycle billing = new NewBillingClientLifecycle(app, subs, new HashSet<>(), new HashSet<>());
        Purchase purchase = BillingClient.recordPurchaseForTest("premium_yearly", BillingClient.ProductType.SUBS);
        // The finally block consumes the recorded purchase even when an assert fails, so it cannot
        // make VIP true in later tests.
        try {
            billing.onCreate(ProcessLifecycleOwner.get());
            waitFor(App::isVip);
            assertTrue(billing.activeSubscriptionsLocal().contains("premium_yearly"));
        } finally {
            consume(app, purchase);
            settle();
        }
        // Recreating the lifecycle state after the consume must turn VIP back off.
        billing.onCreate(ProcessLifecycleOwner.get()); // purchase gone: VIP is recomputed off
        waitFor(() -> !App.isVip());
    }

    /** Consumes a purchase that a test recorded, through the billing client as the app would. */
    public static void consume(Application app, Purchase purchase) {
        // Results are ignored; callers settle afterwards so the consume can complete.
        BillingClient client = BillingClient.newBuilder(app).setListener((result, list) -> { }).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // The consume is issued only after setup finishes; starting it earlier would run
                // on an unconnected client.
                client.consumeAsync(ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), (r, token) -> { });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private EditPhotoActivity editPhoto() {
        // Writes a 4×4 PNG into the cache so the editor has a readable image. Any I/O failure is
        // rethrown unchecked.
        File photo = new File(app.getCacheDir(), "gate.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Intent intent = new Intent(app, EditPhotoActivity.class).putExtra("photo_uri", Uri.fromFile(photo).toString());
        // The editor is returned fully set up, ready to route paywalls and gate premium buttons.
        return Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
    }
}
