/*
 * Exercises the SDK's ad rules on a host activity: app-open ads when the app returns to the
 * foreground, interstitials between screens with a minimum interval, cached native ads with a
 * reload time, banners, a rewarded offer, the native style test screen, and a VIP subscription
 * that turns ads off. Before each test, online() drops the SDK's singletons and ad caches, gives
 * the network internet capability, and builds a Host whose content wraps an ad container in an
 * outer frame. It then gathers consent so that an app-open and an interstitial ad are preloaded.
 * Looper time passes only through idle(). Where the SDK compares against the wall clock, tests
 * move stored timestamps back instead.
 */
package com.galtano.bqsdk.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.calbedor.photosearch.searchbyimage2020.ui.billing.BillingTest;
import com.calbedor.photosearch.searchbyimage2020.ui.EditPhotoActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.MainActivity;
import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.R;
import com.galtano.bqsdk.activity.BQBaseActivity;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.billing.NewBillingClientLifecycle;
import com.galtano.bqsdk.constants.BConstants;
import com.galtano.bqsdk.membership.IAPBtnListener;
import com.galtano.bqsdk.membership.MemberShipBannerAdsResponse;
import com.galtano.bqsdk.membership.MemberShipInternAdsResponse;
import com.galtano.bqsdk.membership.MemberShipNativeAdsResponse;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.membership.MemberShipRewardListener;
import com.galtano.bqsdk.setting.AdsNativeTestActivity;
import com.galtano.bqsdk.share.SharePreferenceManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The SDK's ads on the Mobile Ads stand-in, and no ads for a VIP. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    /** A screen of the app as BQBaseActivity sees it. */
    public static class Host extends BQBaseActivity {
        @Override
        public MemberShipInternAdsResponse getMemberShipInternAdsResponse(String pos) {
            // Interstitial settings for a position come from the shared MemberShipResponse, keyed
            // by the position string.
            return MemberShipResponse.getInstance().getInternAdsResponse(pos);
        }

        @Override
        public Intent getIntentInternActivity(String screen, boolean isFinish) {
            return null;
        }

        @Override
        public void onConsentInit(AdsManager adsManager) {
            // Starts with an empty list of screen classes that are exempt from app-open ads.
            adsManager.setClass(new ArrayList<>());
        }

        @Override
        public void showReward(String screen, MemberShipRewardListener rewardListener) {
        }

        @Override
        public void showBilling(String contentData, String from) {
        }
    }

    /** A screen whose class name says Splash. */
    public static class SplashHost extends Host {
    }

    private Application app;
    private AdsManager ads;
    private Host host;
    /**
     * The outer frame, which is hidden when no ad may show.
     */
    private FrameLayout wrapper;
    /**
     * The inner frame that receives the ad view.
     */
    private FrameLayout container;

    @Before
    public void online() throws Exception {
        // Clears static instances so that getInstance builds new ones on this test's Application.
        SharePreferenceManager.instance = null;
        BSDKInstance.instance = null;
        app = RuntimeEnvironment.getApplication();
        app.onCreate();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Reports internet capability on the active network, so the SDK's connectivity check
        // passes.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // The SDK's singletons outlive one test's Application; each test starts with fresh ones.
        // The dropped AdsManager also leaves the process lifecycle, which outlives a test too.
        Field instance = AdsManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            // A previous AdsManager is still a process lifecycle observer. Without its removal it
            // would also react to returnToApp in this test.
            ProcessLifecycleOwner.get().getLifecycle().removeObserver((AdsManager) instance.get(null));
        }
        instance.set(null, null);
        // Empties the native ad cache and destroys banners, so no ad object from an earlier test
        // is reused.
        NativeAdManager.INSTANCE.getNativeAdInfoHashMap().clear();
        BannerAdManagerMulti.INSTANCE.destroyAll();

        ads = AdsManager.Companion.getInstance();
        host = Robolectric.buildActivity(Host.class).setup().get();
        LinearLayout content = new LinearLayout(host);
        wrapper = new FrameLayout(host);
        container = new FrameLayout(host);
        wrapper.addView(container);
        content.addView(wrapper);
        // The layout is LinearLayout, then wrapper, then container.
        host.setContentView(content);
        ads.gatherConsent(host); // consent obtained -> Mobile Ads started -> app-open and interstitial preloaded
        idle(1);
        assertTrue(ads.isOpenAdAvailable());
        assertTrue(ads.isInterstitialAvailable());
    }

    /**
     * Advances the main looper clock in 100 ms steps, ten per second, so delayed tasks run in time
     * order over the span.
     */
    private static void idle(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The app leaves the foreground and comes back. */
    private void returnToApp() {
        // Drives the process lifecycle through stop and then start, which the AdsManager observes
        // as a return to the foreground.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        idle(1);
    }

    /** App-open loads so far (each shown ad is followed by a new load). */
    private int openAdLoads() {
        // Per the helper's description, each shown app-open ad is followed by one new load, so a
        // rise of 1 means one ad was shown.
        return BSDKInstance.getInstance().getPrefManager().getCountShowOpenAds();
    }

    @Test
    public void appOpenOnReturnExceptWhereTheRulesSkipIt() {
        int loads = openAdLoads();
        returnToApp();
        assertEquals("shown, then the next one loaded", loads + 1, openAdLoads());

        // The flag skips only the next return: the first return adds nothing and the second adds
        // one.
        ads.setShouldShowOpenAds(false); // before camera, picker or settings: skipped once
        returnToApp();
        assertEquals(loads + 1, openAdLoads());
        returnToApp();
        assertEquals(loads + 2, openAdLoads());

        // While the current screen's class is in this list, the return shows no app-open ad.
        ads.setClass(Collections.singletonList(Host.class.getName()));
        returnToApp();
        assertEquals(loads + 2, openAdLoads());
        ads.setClass(new ArrayList<>());

        // Building and starting a screen whose class name contains Splash is enough for the next
        // return to show no app-open ad.
        Robolectric.buildActivity(SplashHost.class).setup();
        returnToApp();
        assertEquals(loads + 2, openAdLoads());
    }

    @Test
    public void homeShowsItsNativeAdThenTheBannerOnceShownTenSeconds() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1);
        // The home screen's own ad slot, from the app's R.
        FrameLayout slot = home.get().findViewById(com.calbedor.photosearch.searchbyimage2020.R.id.adViewContainer);
        assertTrue(slot.isShown());
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);

        // The SDK times the impression by the wall clock (not Robolectric's looper clock): set it back.
        String unit = MemberShipResponse.getInstance().getNativeAdsResponse(BConstants.NATIVE_CONFIG, "home").getAdUnitId();
        // The cache is keyed by the ad unit id from the home native config.
        NativeAdInfo info = NativeAdManager.INSTANCE.getCacheNativeInfo(unit);
        // 9 000 ms before now, which is under the 10 s needed before the banner replaces the
        // native ad.
        info.setAdImpressionTime(System.currentTimeMillis() - 9_000);
        home.pause().resume(); // back on home 9 s after the impression: the native ad stays
        idle(1);
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);

        info.setAdImpressionTime(System.currentTimeMillis() - 10_000);
        home.pause().resume(); // 10 s: the MAIN banner takes its place
        idle(1);
        // Exactly one child means the banner replaced the native view rather than being added
        // beside it.
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof AdView);
    }

    /**
     * Returns how often the continuation ran before handInternFragment returned. A 1 means the
     * flow went on at once without an ad, and a 0 means it is waiting for an ad.
     */
    private int interstitial(String pos) {
        // A one-element array lets the lambda change the count.
        int[] next = {0};
        host.handInternFragment(pos, () -> next[0]++);
        return next[0];
    }

    @Test
    public void interstitialBetweenScreensOncePerInterval() {
        int[] next = {0};
        host.handInternFragment("home_to_history", () -> next[0]++);
        assertEquals("waits for the ad", 0, next[0]);
        // The SDK shows this loading dialog while it brings up the interstitial.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading ads...", ((TextView) loading.findViewById(R.id.tv_title)).getText().toString());
        idle(2);
        assertEquals("goes on once the ad is closed", 1, next[0]);
        assertFalse(loading.isShowing());

        assertEquals("within 30 s: at once, no ad", 1, interstitial("home_to_history"));
        assertFalse(loading.isShowing());
        // 31 s back is past the 30 s interval, so the next call waits for an ad again.
        ads.setTimeShowFullAds(System.currentTimeMillis() - 31_000);
        assertEquals("interval passed: the ad again", 0, interstitial("home_to_history"));
        assertTrue(loading.isShowing());
        idle(2);
        // A position with no configuration goes on at once.
        assertEquals("not configured: no ad", 1, interstitial("unknown_screen"));
    }

    /**
     * Returns a new config on each call. Its reload time of 30 is the 30 s window the reuse test
     * checks.
     */
    private MemberShipNativeAdsResponse nativeConfig() {
        MemberShipNativeAdsResponse config = new MemberShipNativeAdsResponse();
        config.setShow(true);
        config.setStyle("small");
        config.setAdUnitId("native-home");
        config.setTimeReload(30);
        return config;
    }

    @Test
    public void nativeAdIsReusedWithinItsTtlThenReloaded() {
        host.showNativeAdsWithAdChoice(container, wrapper, nativeConfig());
        idle(1);
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        assertEquals("Test ad", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        NativeAd first = NativeAdManager.INSTANCE.getAd("native-home");
        NativeAdInfo info = NativeAdManager.INSTANCE.getCacheNativeInfo("native-home");
        assertTrue("impression recorded once on screen", info.isAdImpressionRecorded());

        host.showNativeAdsWithAdChoice(container, wrapper, nativeConfig());
        idle(1);
        assertSame("within 30 s the cached ad is shown again", first, NativeAdManager.INSTANCE.getAd("native-home"));

        // 31 s back is past the 30 s reload time, so the next show loads a new ad.
        info.setAdImpressionTime(System.currentTimeMillis() - 31_000);
        host.showNativeAdsWithAdChoice(container, wrapper, nativeConfig());
        idle(1);
        assertNotSame(first, NativeAdManager.INSTANCE.getAd("native-home"));
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void bannerTakesTheShimmersPlace() {
        MemberShipBannerAdsResponse config = new MemberShipBannerAdsResponse();
        config.setShow(true);
        config.setStyle("collapsible");
        config.setAdUnitId("banner-main");
        host.showBannerAdsWithContainer(wrapper, container, config, true);
        idle(1);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, container.getVisibility());

        // With show false, the whole wrapper is hidden instead of just the container.
        config.setShow(false);
        host.showBannerAdsWithContainer(wrapper, container, config, true);
        assertEquals(View.GONE, wrapper.getVisibility());
    }

    @Test
    public void rewardOfferPlaysTheVideoAndPassesOnlyOnceWatched() throws Exception {
        File photo = new File(app.getCacheDir(), "gate.png");
        // Writes a 4×4 PNG so that the edit screen has a photo to open.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, EditPhotoActivity.class).putExtra("photo_uri", Uri.fromFile(photo).toString());
        EditPhotoActivity screen = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        // Three uses spend the free count for "search". The test relies on three being the limit.
        for (int i = 0; i < 3; i++) SharePreferenceManager.getInstance(app).setFreeNumberUseCount("search"); // free uses spent
        List<String> events = new ArrayList<>();
        // The event list records which callback ran. "passed" means the user may go on, and "no
        // video" means no rewarded video could be shown.
        screen.handButtonPremium("search", new IAPBtnListener() {
            @Override
            public void failedBackListener() {
                events.add("passed");
            }

            @Override
            public void onFailedShowReward() {
                events.add("no video");
            }
        }, "search");
        idle(1); // the offer loads the video meanwhile
        assertTrue(ads.isRewardLoad());
        // Taps Watch ads in the offer dialog, which plays the loaded rewarded video.
        ShadowDialog.getLatestDialog().findViewById(com.calbedor.photosearch.searchbyimage2020.R.id.btnWatchAds).performClick();
        idle(1);
        assertEquals(List.of("passed"), events);
        // A watched video raises the reward count held in the app view model to 1.
        assertEquals(Integer.valueOf(1), ads.getAppViewModel().getCountReward().getValue());
    }

    @Test
    public void nativeTestScreenPreviewsEachStyle() {
        AdsNativeTestActivity screen = Robolectric.buildActivity(AdsNativeTestActivity.class).setup().get();
        Spinner styles = screen.findViewById(R.id.spLayout);
        FrameLayout preview = screen.findViewById(R.id.adViewContainer);
        // Loads and previews every style listed in the spinner, and each style must produce a
        // native ad view with a call-to-action view.
        for (int i = 0; i < styles.getAdapter().getCount(); i++) {
            styles.setSelection(i);
            screen.findViewById(R.id.btnLoad).performClick();
            idle(1);
            assertTrue("style " + styles.getAdapter().getItem(i), preview.getChildAt(0) instanceof NativeAdView);
            assertNotNull(preview.getChildAt(0).findViewById(R.id.ad_call_to_action));
        }
    }

    @Test
    public void vipSeesNoAds() {
        Set<String> subs = new HashSet<>(Set.of("premium_yearly"));
        NewBillingClientLifecycle billing = new NewBillingClientLifecycle(app, subs, new HashSet<>(), new HashSet<>());
        // Records an active yearly subscription that the billing client will report.
        Purchase purchase = BillingClient.recordPurchaseForTest("premium_yearly", BillingClient.ProductType.SUBS);
        try {
            billing.onCreate(ProcessLifecycleOwner.get());
            // Polls for up to 50 seconds of looper time until the billing lifecycle marks the user
            // as VIP.
            for (int i = 0; i < 50 && !SharePreferenceManager.getInstance(app).isVipMember(); i++) idle(1);
            assertTrue(SharePreferenceManager.getInstance(app).isVipMember());

            int loads = openAdLoads();
            returnToApp();
            // A VIP return triggers no app-open load.
            assertEquals(loads, openAdLoads());
            assertEquals(1, interstitial("home_to_history"));
            Dialog latest = ShadowDialog.getLatestDialog();
            // The latest dialog is null if none has been shown in this test.
            assertTrue("no loading dialog", latest == null || !latest.isShowing());
            host.showNativeAdsWithAdChoice(container, wrapper, nativeConfig());
            assertEquals(View.GONE, wrapper.getVisibility());
        } finally {
            // Consuming the recorded purchase keeps later tests from starting as VIP.
            BillingTest.consume(app, purchase);
            idle(1);
        }
    }
}
