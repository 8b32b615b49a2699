/*
 * Starts screens that no button reaches and drives them under Robolectric: the guideline, policy
 * confirmation, subscription paywalls, billing chain and a full-screen native screen. Their
 * buttons act when a ripple completes, so the ripple helper calls the stored completion listener
 * directly. Purchases are checked by counting the old billing client's USER_CANCELED log lines,
 * before and after a tap. Each test first clears that client's static INSTANCE by reflection, and
 * screen changes are read as the target class of the next started intent.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import static com.calbedor.photosearch.searchbyimage2020.ui.SearchByTextActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.andexert.library.RippleView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.PageMultiDexApplication;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.inapp.billing.BillingInAppClientLifecycle;
import com.calbedor.photosearch.searchbyimage2020.membership.admob.FullNativeActivity;
import com.galtano.bqsdk.billing.NewBillingClientLifecycle;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Screens of older versions that no button starts: each runs when the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    /** Each test is a new start of the app: the old billing client is a process-wide singleton. */
    @Before
    public void newProcess() throws Exception {
        // Clearing the private static INSTANCE makes the next access build a new billing client,
        // as a new app start would.
        Field instance = BillingInAppClientLifecycle.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The "from" extra is added only when given; setup runs create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> type, String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (from != null) {
            intent.putExtra("from", from);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** What the ripple does when its animation ends (the same listener the screen set). */
    private static void ripple(Activity activity, int id) throws Exception {
        // Reads the RippleView's private onCompletionListener and calls it, so the screen's action
        // runs without waiting for the animation; a view with no listener set throws here.
        RippleView view = activity.findViewById(id);
        Field field = RippleView.class.getDeclaredField("onCompletionListener");
        field.setAccessible(true);
        ((RippleView.OnRippleCompleteListener) field.get(view)).onComplete(view);
        ShadowLooper.idleMainLooper();
    }

    /** Billing flows of the old billing client that ended unpaid (the stand-in's USER_CANCELED). */
    private static long unpaidFlows() {
        // Counts the log lines under the "BillingInAppLifecycle" tag that start with
        // "onPurchasesUpdated: " followed by the USER_CANCELED code.
        return ShadowLog.getLogsForTag("BillingInAppLifecycle").stream()
                .filter(log -> log.msg.startsWith("onPurchasesUpdated: " + BillingClient.BillingResponseCode.USER_CANCELED)).count();
    }

    /** Taps a buy button: its billing flow is launched and ends unpaid. */
    private static void buyEndsUnpaid(Activity screen, int button) throws Exception {
        // The count must grow by exactly one per tap, and the user must still not be a VIP member
        // afterwards.
        long unpaid = unpaidFlows();
        screen.findViewById(button).performClick();
        ripple(screen, button);
        assertEquals(unpaid + 1, unpaidFlows());
        assertFalse(PageMultiDexApplication.isVipMember());
    }

    /**
     * Returns null when the screen started nothing, otherwise the class the intent targets.
     */
    private static Class<?> next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void guidelineStartLeadsToTheSplashSubscriptionListFirstThenToMain() throws Exception {
        GuidelineActivity first = start(GuidelineActivity.class, null);
        assertTrue(text(first, R.id.tvConfirmPolicy).startsWith("I have read and understood"));
        // The first start goes to the subscription list and records "sub_splash_page" as where the
        // purchase flow came from.
        ripple(first, R.id.btnStart);
        assertEquals(SubSplashListActivity.class, next(first));
        assertEquals("sub_splash_page", PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM);

        // A second start in the same test skips the list and opens MainActivity.
        GuidelineActivity again = start(GuidelineActivity.class, null);
        ripple(again, R.id.btnStart);
        assertEquals(MainActivity.class, next(again));
    }

    @Test
    public void notificationPaywallsShowPricesBuyUnpaidAndCloseToMain() throws Exception {
        // The field is static, so it is set to a known value before these screens run.
        PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM = "notification_page";
        Class<?>[] screens = {SubNotification1Activity.class, SubNotification2Activity.class,
                SubNotification3Activity.class, SubNotificationCustomSaleActivity.class};
        for (Class<?> type : screens) {
            Activity screen = start(type.asSubclass(Activity.class), "guideline_page");
            // Each paywall shows the $29.99 price in its policy text.
            assertTrue(text(screen, R.id.tvPolicyDesc).contains("$29.99"));
            buyEndsUnpaid(screen, R.id.btnSubscribeNow);
            // An unpaid buy starts no other screen.
            assertNull(next(screen));
            ripple(screen, R.id.btnClose);
            assertEquals(MainActivity.class, next(screen));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void splashListShowsPlanPricesAndBuysTheSelectedPlanUnpaid() throws Exception {
        // Cleared to a known value, since the field is static.
        PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM = "";
        SubSplashListActivity screen = start(SubSplashListActivity.class, "guideline_page");
        assertTrue(text(screen, R.id.tvButtonFreeTrialDesc).contains("$29.99"));
        assertTrue(text(screen, R.id.tvButtonMonthlyDesc).contains("$9.99"));
        assertTrue(text(screen, R.id.tvButtonWeeklyDesc).contains("$4.99"));
        // Selecting the weekly plan first makes the following buy use WEEKLY_SKU as CURRENT_SKU.
        ripple(screen, R.id.btnWeekly);
        buyEndsUnpaid(screen, R.id.btnSubscribeNow);
        assertEquals(PageMultiDexApplication.WEEKLY_SKU, PageMultiDexApplication.CURRENT_SKU);
        ripple(screen, R.id.btnClose);
        assertTrue(screen.isFinishing());

        // One closed at once, before the carousel's first step (1.2 s): its timer does not start after it is gone.
        SubSplashListActivity closed = Robolectric.buildActivity(SubSplashListActivity.class, screen.getIntent())
                .create().start().resume().pause().stop().destroy().get();
        // Two seconds of looper time passes the carousel's 1.2 s first step.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(shadowOf(carousel(closed)).hasStarted());
    }

    /** The screen's carousel timer. */
    public static CountDownTimer carousel(Activity screen) throws Exception {
        // getDeclaredField looks only at the runtime class, so the field must be declared on that
        // exact class and not on a superclass.
        Field timer = screen.getClass().getDeclaredField("mCountDownTimer");
        timer.setAccessible(true);
        return (CountDownTimer) timer.get(screen);
    }

    @Test
    public void confirmPolicyStartNeedsTheTickAndStoresIt() throws Exception {
        ConfirmPolicyActivity screen = start(ConfirmPolicyActivity.class, null);
        // After one confirm tap, start does nothing; after a second confirm tap, start opens
        // MainActivity.
        ripple(screen, R.id.btnConfirmPolicy);
        ripple(screen, R.id.btnStart);
        assertNull(next(screen));
        ripple(screen, R.id.btnConfirmPolicy);
        ripple(screen, R.id.btnStart);
        assertEquals(MainActivity.class, next(screen));
        // The confirmation is stored: a later start hides the confirm layout.
        assertEquals(View.GONE, start(ConfirmPolicyActivity.class, null).findViewById(R.id.confirmPolicyLayout).getVisibility());
    }

    @Test
    public void billingChainShowsPricesBuysUnpaidAndBackGoesFirstToSecondToThirdToMain() throws Exception {
        BillingFirstActivity first = start(BillingFirstActivity.class, null);
        BillingSecondActivity second = start(BillingSecondActivity.class, null);
        BillingThirdActivity third = start(BillingThirdActivity.class, null);
        // All three billing screens show $4.99 and launch an unpaid trial purchase.
        for (Activity screen : new Activity[] {first, second, third}) {
            assertTrue(text(screen, R.id.tvPackageSubDesc).contains("$4.99"));
            buyEndsUnpaid(screen, R.id.btnTrial3Days);
        }
        // Load more hides its own button once its ripple completes.
        first.btnLoadMore.performClick();
        ripple(first, R.id.btnLoadMore);
        assertEquals(View.GONE, first.btnLoadMore.getVisibility());
        // Close on the first screen opens the second, and Back on the second and third continues
        // the chain to MainActivity.
        first.btnClose.performClick();
        ripple(first, R.id.btnClose);
        assertEquals(BillingSecondActivity.class, next(first));
        second.onBackPressed();
        assertEquals(BillingThirdActivity.class, next(second));
        third.onBackPressed();
        assertEquals(MainActivity.class, next(third));
    }

    @Test
    public void recordedVipPurchaseSurvivesOpeningEveryOldScreen() {
        // Records a held lifetime in-app purchase that the billing client will report.
        Purchase vip = BillingClient.recordPurchaseForTest("premium_lifetime", BillingClient.ProductType.INAPP);
        Class<?>[] screens = {GuidelineActivity.class, SubSplashListActivity.class, SubNotification1Activity.class,
                SubNotification2Activity.class, SubNotification3Activity.class, SubNotificationCustomSaleActivity.class,
                BillingFirstActivity.class, BillingSecondActivity.class, BillingThirdActivity.class};
        // Opens every old screen with the purchase in place; none of them may clear the VIP state.
        for (Class<?> type : screens) {
            start(type.asSubclass(Activity.class), "guideline_page");
        }
        // A new lifecycle with "premium_lifetime" in its second set of product ids, so the held
        // purchase counts toward VIP.
        NewBillingClientLifecycle billing = new NewBillingClientLifecycle(RuntimeEnvironment.getApplication(),
                new HashSet<>(), new HashSet<>(Set.of("premium_lifetime")), new HashSet<>());
        try {
            billing.onCreate(ProcessLifecycleOwner.get()); // VIP is recomputed from the purchases still held
            waitFor(App::isVip);
        } finally {
            // the purchase and the VIP flag go, for the other tests
            ((PageMultiDexApplication) RuntimeEnvironment.getApplication()).getBillingClientLifecycle().handlePurchase(vip);
            PageMultiDexApplication.setVipMember(false);
        }
    }

    @Test
    public void fullNativeCloseUnlocksAfterFiveSecondsAndCloses() {
        // The close button starts disabled and is enabled once the looper clock has moved 6 s;
        // tapping it then finishes the screen.
        FullNativeActivity screen = Robolectric.buildActivity(FullNativeActivity.class).setup().get();
        View close = screen.findViewById(com.galtano.bqsdk.R.id.btnClose);
        assertFalse(close.isEnabled());
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(close.isEnabled());
        close.performClick();
        assertTrue(screen.isFinishing());
    }
}
