package com.calbedor.photosearch.searchbyimage2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.PageMultiDexApplication;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.membership.admob.FullNativeActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Screens of older versions that no button starts: each runs when the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    private static <T extends Activity> T start(Class<T> type, String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (from != null) {
            intent.putExtra("from", from);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** What the ripple does when its animation ends (the same listener the screen set). */
    private static void ripple(Activity activity, int id) throws Exception {
        RippleView view = activity.findViewById(id);
        Field field = RippleView.class.getDeclaredField("onCompletionListener");
        field.setAccessible(true);
        ((RippleView.OnRippleCompleteListener) field.get(view)).onComplete(view);
        ShadowLooper.idleMainLooper();
    }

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
        ripple(first, R.id.btnStart);
        assertEquals(SubSplashListActivity.class, next(first));
        assertEquals("sub_splash_page", PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM);

        GuidelineActivity again = start(GuidelineActivity.class, null);
        ripple(again, R.id.btnStart);
        assertEquals(MainActivity.class, next(again));
    }

    @Test
    public void notificationPaywallsBuyNothingAndCloseToMain() throws Exception {
        PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM = "notification_page";
        Class<?>[] screens = {SubNotification1Activity.class, SubNotification2Activity.class,
                SubNotification3Activity.class, SubNotificationCustomSaleActivity.class};
        for (Class<?> type : screens) {
            Activity screen = start(type.asSubclass(Activity.class), "guideline_page");
            assertFalse(text(screen, R.id.tvPolicyDesc).isEmpty());
            ripple(screen, R.id.btnSubscribeNow);
            assertFalse(PageMultiDexApplication.isVipMember());
            assertNull(next(screen));
            ripple(screen, R.id.btnClose);
            assertEquals(MainActivity.class, next(screen));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void splashListPlanButtonsSelectOnePlanAndCloseLeaves() throws Exception {
        PageMultiDexApplication.LOG_EVENT_PURCHASE_FROM = "";
        SubSplashListActivity screen = start(SubSplashListActivity.class, "guideline_page");
        ripple(screen, R.id.btnWeekly);
        ripple(screen, R.id.btnSubscribeNow);
        assertEquals(PageMultiDexApplication.WEEKLY_SKU, PageMultiDexApplication.CURRENT_SKU);
        assertFalse(PageMultiDexApplication.isVipMember());
        ripple(screen, R.id.btnClose);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void confirmPolicyStartNeedsTheTickAndStoresIt() throws Exception {
        ConfirmPolicyActivity screen = start(ConfirmPolicyActivity.class, null);
        ripple(screen, R.id.btnConfirmPolicy);
        ripple(screen, R.id.btnStart);
        assertNull(next(screen));
        ripple(screen, R.id.btnConfirmPolicy);
        ripple(screen, R.id.btnStart);
        assertEquals(MainActivity.class, next(screen));
        assertEquals(View.GONE, start(ConfirmPolicyActivity.class, null).findViewById(R.id.confirmPolicyLayout).getVisibility());
    }

    @Test
    public void billingChainBackGoesFirstToSecondToThirdToMain() throws Exception {
        BillingFirstActivity first = start(BillingFirstActivity.class, null);
        assertTrue(first.tvPackageSubDesc.getText().length() > 0);
        first.btnTrial3Days.performClick();
        ripple(first, R.id.btnTrial3Days);
        assertFalse(PageMultiDexApplication.isVipMember());
        first.btnLoadMore.performClick();
        ripple(first, R.id.btnLoadMore);
        assertEquals(View.GONE, first.btnLoadMore.getVisibility());
        first.btnClose.performClick();
        ripple(first, R.id.btnClose);
        assertEquals(BillingSecondActivity.class, next(first));

        BillingSecondActivity second = start(BillingSecondActivity.class, null);
        second.onBackPressed();
        assertEquals(BillingThirdActivity.class, next(second));

        BillingThirdActivity third = start(BillingThirdActivity.class, null);
        third.onBackPressed();
        assertEquals(MainActivity.class, next(third));
    }

    @Test
    public void fullNativeCloseUnlocksAfterFiveSecondsAndCloses() {
        FullNativeActivity screen = Robolectric.buildActivity(FullNativeActivity.class).setup().get();
        View close = screen.findViewById(com.galtano.bqsdk.R.id.btnClose);
        assertFalse(close.isEnabled());
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(close.isEnabled());
        close.performClick();
        assertTrue(screen.isFinishing());
    }
}
