/*
 * Abstract activity base that subclasses extend to place banner and native ads, run the splash ad
 * and onboarding flow, gate interstitials between screens and route premium-button presses. Its
 * decisions come from remote configuration (MemberShipResponse, FirebaseUtils) and from the VIP
 * flag in SharePreferenceManager. The splash path runs startSplashShowAds, then splashIsShowAds
 * (polling once a second until an ad is ready or the wait budget runs out), then
 * handCheckSplashFollow, then showSubscriptionSplash, ending in either a subclass callback or the
 * abstract showBilling. All native refresh methods share one Timer/TimerTask pair, so a new
 * refresh schedule replaces the previous one, and onDestroy stops it. Interstitial helpers funnel
 * into showIntern or showInternNotShowLoading, and their listener callbacks decide when navigation
 * happens.
 */
package com.galtano.bqsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.admob.BannerAdManager;
import com.galtano.bqsdk.admob.BannerAdManagerMulti;
import com.galtano.bqsdk.admob.NativeAdManager;
import com.galtano.bqsdk.admob.v2.AdCallback;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.admob.v2.FullScreenContentListener;
import com.galtano.bqsdk.constants.BConstants;
import com.galtano.bqsdk.databinding.BgsdkBannerShimmerLayoutBinding;
import com.galtano.bqsdk.databinding.BgsdkNativeShimmerLayoutBinding;
import com.galtano.bqsdk.databinding.BgsdkNativeSmallShimmerLayoutBinding;
import com.galtano.bqsdk.databinding.BgsdkNativeSmartFullMidBinding;
import com.galtano.bqsdk.databinding.BgsdkNativeSmartLargeBinding;
import com.galtano.bqsdk.databinding.BgsdkNativeSmartNomediaBinding;
import com.galtano.bqsdk.databinding.BgsdkNativeSmartSmallBinding;
import com.galtano.bqsdk.databinding.BgsdkNativeSmartTallBinding;
import com.galtano.bqsdk.databinding.BqsdkNativeSmallBtBinding;
import com.galtano.bqsdk.databinding.NativeAdFullScreenBinding;
import com.galtano.bqsdk.databinding.NativeAdLarge3Binding;
import com.galtano.bqsdk.databinding.NativeAdLargeBinding;
import com.galtano.bqsdk.databinding.NativeAdLargeStyle2Binding;
import com.galtano.bqsdk.databinding.NativeAdMediumStyle2Binding;
import com.galtano.bqsdk.databinding.NativeAdSmall2Binding;
import com.galtano.bqsdk.databinding.NativeAdSmallBinding;
import com.galtano.bqsdk.databinding.NativeAdmobAdBottomOnBoardBinding;
import com.galtano.bqsdk.dialog.LoadingDialog;
import com.galtano.bqsdk.dialog.process.BigQProgressDialog;
import com.galtano.bqsdk.firebase.DataEvents;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.interfaces.OnActionSplash;
import com.galtano.bqsdk.interfaces.OnInternAdsListener;
import com.galtano.bqsdk.membership.IAPBtnListener;
import com.galtano.bqsdk.membership.MemberShipBannerAdsResponse;
import com.galtano.bqsdk.membership.MemberShipIAPResponse;
import com.galtano.bqsdk.membership.MemberShipInternAdsResponse;
import com.galtano.bqsdk.membership.MemberShipNativeAdsResponse;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.membership.MemberShipRewardListener;
import com.galtano.bqsdk.membership.NativeStyle;
import com.galtano.bqsdk.membership.SplashFlowResponse;
import com.galtano.bqsdk.share.SharePreferenceManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses supply intents, reward and billing screens and the consent hook through the abstract
 * methods. The ad-placement methods add and remove views directly, so Android requires them to run
 * on the main thread; showPleaseDialog and hidePleaseWaitDialog move to it themselves.
 */
public abstract class BQBaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate from the boolean intent extra "from_splash_screen"; it is false when the
     * extra is absent. It is public so subclasses can branch on it.
     */
    public boolean isFromSplashScreen = false;

    /**
     * Written by every native refresh schedule (both showNativeAds overloads,
     * showNativeAdsWithAdChoice and its V2) and cleared by cancelNativeTimer and onDestroy. Each
     * of those methods cancels before it schedules, so at most one scheduled refresh exists per
     * activity at a time.
     */
    private Timer timer;
    /**
     * Paired with timer and always cancelled together with it, so a stale task is never left
     * attached to a live timer.
     */
    private TimerTask timerTask;

    public static final String TAG = "BQBaseActivity" ;
    /**
     * Milliseconds already spent waiting in splashIsShowAds. Each retry adds 1000, and
     * startSplashShowAds resets it to 0.
     */
    private int countTime;

    /**
     * Minimum time processDialog stays on screen. hideProgressDialog delays its dismiss until this
     * much time has passed since the last showProgressDialog.
     */
    private static final long MIN_SHOW_TIME_MS = 1500;
    /**
     * Time of the last showProgressDialog call, from System.currentTimeMillis. It is 0 before any
     * show, which makes the elapsed time huge, so hideProgressDialog dismisses at once.
     */
    private long processDialogShowTime = 0;

    /**
     * Circle-style "Please wait..." dialog used only through showPleaseDialog and
     * hidePleaseWaitDialog.
     */
    private BigQProgressDialog bigQProgressDialog;

    /**
     * Bar-style "Loading ads..." dialog that showIntern displays during the one-second pause
     * before an interstitial.
     */
    public BigQProgressDialog loadingDialog;
    /**
     * Created lazily by showProgressDialog and reused on later calls. It stays null until the
     * first show, which every dismiss path checks.
     */
    public LoadingDialog processDialog;
    /**
     * Once-per-instance gate for handCheckSplashFollow. Several ad callbacks and timeout paths all
     * end there, and the gate lets only the first of them advance the flow. startSplashShowAds
     * reopens it.
     */
    private final AtomicBoolean isSplashInitializeCalled = new AtomicBoolean(false);
    /**
     * Once-per-instance gate for the consent call in onConsentStartInit. Nothing resets it, so a
     * later call on the same activity skips consent.
     */
    private final AtomicBoolean isConsentInitCalled = new AtomicBoolean(false);

    /**
     * Upper bound in milliseconds for splash waiting, compared against countTime. splashIsShowAds
     * overwrites it from the remote splash config on every poll, so a value set through
     * setSplashMaxTime lasts only until the next poll.
     */
    private int splashMaxTime = 10000;

    public int getSplashMaxTime() {
        return splashMaxTime;
    }

    public void setSplashMaxTime(int splashMaxTime) {
        this.splashMaxTime = splashMaxTime;
    }

    /**
     * Both progress dialogs are built here and made non-cancelable. showIntern, showPleaseDialog
     * and hidePleaseWaitDialog dereference them without a null check, so they rely on onCreate
     * having run first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromSplashScreen = getIntent().getBooleanExtra("from_splash_screen", false);

        loadingDialog = new BigQProgressDialog(this);
        loadingDialog.addTitle("Loading ads...");
        loadingDialog.setStyle("STYLE_LOADING_BARS");
        loadingDialog.isCancelable(false);

        bigQProgressDialog = new BigQProgressDialog(this);
        bigQProgressDialog.addTitle("Please wait...");
        bigQProgressDialog.setStyle("STYLE_LOADING_CIRCLE");
        bigQProgressDialog.isCancelable(false);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops the background task from posting loads into views of a
        // destroyed activity. Dismissing the dialogs keeps them from outliving their window.
        super.onDestroy();
        if (timer != null) {
            try { timer.cancel(); } catch (Exception ignored) {}
            timer = null;
        }
        if (timerTask != null) {
            try { timerTask.cancel(); } catch (Exception ignored) {}
            timerTask = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismissDialogSafely(this);
        }
        if (bigQProgressDialog != null) {
            bigQProgressDialog.dismissDialogSafely(this);
        }
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
        }
    }

    /**
     * Runs the consent step once Firebase is ready, then hands the AdsManager singleton to the
     * subclass hook onConsentInit. The atomic gate is claimed only after the Firebase check
     * passes, so waiting passes never use it up.
     */
    public void onConsentStartInit() {
        // A finishing or destroyed activity ends the retry chain here, because each pending retry
        // re-enters through this check.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        // Chờ Firebase sẵn sàng rồi thử lại sau 1s
        if (!BSDKInstance.getInstance().isFirebaseSdkInit()) {
            Log.d(TAG, "onConsentStartInit: Firebase not ready -> retry");
            // This retries on the main looper every 1000 ms, while the activity is alive, until the
            // Firebase SDK reports it is initialised.
            handler.postDelayed(this::onConsentStartInit, 1000);
            return;
        }
        // getAndSet flips the flag and returns the old value, so two calls that both pass the
        // Firebase check still produce a single gatherConsent.
        if (isConsentInitCalled.getAndSet(true)) {
            Log.d(TAG, "onConsentStartInit: already called -> skip");
            return;
        }
        AdsManager adsManager = AdsManager.Companion.getInstance();
        Log.d(TAG, "onConsentStartInit: call gatherConsent()");
        // onConsentInit is called right after gatherConsent returns. splashIsShowAds separately
        // polls getIsConsentForm to learn when consent is done.
        adsManager.gatherConsent(this);
        onConsentInit(adsManager);
    }

    /**
     * Inflates a fresh, unattached NativeAdView for the given style, with one binding per listed
     * NativeStyle; each call creates a new view tree. The comparisons use ==, so unlisted values,
     * including null, fall through to NativeAdLargeBinding.
     */
    public NativeAdView getNativeAds(NativeStyle nativeStyle) {
        if (nativeStyle == NativeStyle.BIG) {
            BgsdkNativeSmartLargeBinding binding = BgsdkNativeSmartLargeBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        } else if (nativeStyle == NativeStyle.BIG2) {
            NativeAdLargeStyle2Binding binding = NativeAdLargeStyle2Binding.inflate(getLayoutInflater());
            return binding.getRoot();
        } else if (nativeStyle == NativeStyle.BIG3) {
            NativeAdLarge3Binding binding = NativeAdLarge3Binding.inflate(getLayoutInflater());
            return binding.getRoot();
        } else if (nativeStyle == NativeStyle.SMALL) {
            NativeAdSmallBinding binding = NativeAdSmallBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        } else if (nativeStyle == NativeStyle.SMALL2) {
            NativeAdSmall2Binding binding = NativeAdSmall2Binding.inflate(getLayoutInflater());
            return binding.getRoot();
        } else if (nativeStyle == NativeStyle.SMALL3) {
            BqsdkNativeSmallBtBinding binding = BqsdkNativeSmallBtBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        } else if (nativeStyle == NativeStyle.MID) {
            BgsdkNativeSmartFullMidBinding binding = BgsdkNativeSmartFullMidBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        } else if (nativeStyle == NativeStyle.MID2) {
            BgsdkNativeSmartSmallBinding binding = BgsdkNativeSmartSmallBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        } else if (nativeStyle == NativeStyle.MID4) {
            BgsdkNativeSmartTallBinding binding = BgsdkNativeSmartTallBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        } else if (nativeStyle == NativeStyle.NO_MEDIA) {
            BgsdkNativeSmartNomediaBinding binding = BgsdkNativeSmartNomediaBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        } else if (nativeStyle == NativeStyle.FULL_SCREEN) {
            NativeAdFullScreenBinding binding =  NativeAdFullScreenBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        } else if (nativeStyle == NativeStyle.ONBOARDING) {
            NativeAdmobAdBottomOnBoardBinding binding = NativeAdmobAdBottomOnBoardBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        } else if (nativeStyle == NativeStyle.SMART) {
            NativeAdMediumStyle2Binding binding = NativeAdMediumStyle2Binding.inflate(getLayoutInflater());
            return binding.getRoot();
        } else {
            NativeAdLargeBinding binding = NativeAdLargeBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        }
    }

    private void showNativeFallbackBanner(ViewGroup container) {
        // Không làm gì cả
    }

    /**
     * Places one native ad with AdChoices handling. A disabled config or a VIP user hides both
     * views and stops any refresh. Otherwise the style string picks a layout through getNativeType
     * and getNativeAds, and NativeAdManager.loadAndShowAdAdsChoice is called either once or from a
     * repeating timer when autoRefresh is positive. The same adView instance is handed to every
     * timer tick.
     */
    public void showNativeAdsWithAdChoice(ViewGroup container, ViewGroup containerWrapper, MemberShipNativeAdsResponse memberShipNativeAdsResponse) {
        // 1) Remote config tắt -> gọn gàng: dọn timer, ẩn container
        if (!memberShipNativeAdsResponse.isShow()) {
            // Stopping the shared timer here also ends a refresh that an earlier call started for
            // a different container.
            cancelNativeTimer();
            container.setVisibility(View.GONE);
            containerWrapper.setVisibility(View.GONE);
            return;
        }

        // 2) VIP -> không cần reload, ẩn container
        if (SharePreferenceManager.getInstance(this).isVipMember()) {
            cancelNativeTimer();
            container.setVisibility(View.GONE);
            containerWrapper.setVisibility(View.GONE);
            return;
        }

        // 3) Resolve NativeStyle từ chuỗi style (layout XML thực tế)
        NativeStyle nativeStyle = MemberShipResponse.getInstance().getNativeType(memberShipNativeAdsResponse.getStyle());
        // The adView is created before the shimmer decision and is passed to every load call,
        // whether or not a placeholder is shown.
        NativeAdView adView = getNativeAds(nativeStyle);

        // 4) Hiện UI container (nhưng có thể hiện shimmer nếu cache chưa đạt min-TTL)
        container.setVisibility(View.VISIBLE);
        containerWrapper.setVisibility(View.VISIBLE);

        final String adUnitId = memberShipNativeAdsResponse.getAdUnitId();
        // Negative timeReload values are clamped to 0. This clamped value is what NativeAdManager
        // receives.
        final long cfgTimeReload = Math.max(0, memberShipNativeAdsResponse.getTimeReload());
        // The age passed to canShowAdWithMinTime is at least 5 seconds: timeReload 0 gives 5, and
        // timeReload 30 gives 30.
        final long minTtlSec     = Math.max(5, cfgTimeReload);

        // Nếu CHƯA đạt min-TTL thì chỉ inflate shimmer, chưa attach adView
        boolean canShowAdNow = NativeAdManager.INSTANCE.canShowAdWithMinTime(adUnitId, minTtlSec);
        // When canShowAdWithMinTime returns false, a shimmer placeholder replaces the container's
        // children. When it returns true, the container's current content is left for
        // loadAndShowAdAdsChoice.
        if (!canShowAdNow) {
            inflateShimmer(container, nativeStyle);
        }

        // 5) Xác định loại layout & AdChoices position
        boolean smart   = "smart".equals(memberShipNativeAdsResponse.getStyle());
        boolean smartAdsChoice   = "smart_2".equals(memberShipNativeAdsResponse.getStyle())  ;
        boolean isSmart = smart || smartAdsChoice;
        boolean isHighSmart = smartAdsChoice ;

        // hasRefresh feeds resolveAdChoices, so a "lag_3" style gets a different AdChoices value
        // with auto-refresh than without it.
        boolean hasRefresh = memberShipNativeAdsResponse.getAutoRefresh() > 0;
        int adChoicesPos = resolveAdChoices(memberShipNativeAdsResponse.getStyle(), hasRefresh);

        Log.d(TAG, "Native type=" + nativeStyle
                + " style=" + memberShipNativeAdsResponse.getStyle()
                + " autoRefresh=" + memberShipNativeAdsResponse.getAutoRefresh()
                + " timeReload=" + cfgTimeReload
                + " adUnitId=" + adUnitId
                + " smart=" + isSmart);
        // 6) Có auto-refresh -> định kỳ gọi loadAndShowAdAdsChoice
        if (memberShipNativeAdsResponse.getAutoRefresh() > 0 && memberShipNativeAdsResponse.isShow()) {
            long refreshSec = memberShipNativeAdsResponse.getAutoRefresh();
            if (refreshSec <= 0) refreshSec = 60;

            // Dọn timer cũ trước khi tạo mới
            cancelNativeTimer();
            timer = new Timer();

            // Dùng biến final cho adUnitId/nativeStyle/adView/container để tránh lỗi capture
            final String finalAdUnitId = adUnitId;
            final NativeStyle finalNativeStyle = nativeStyle;

            // TimerTask.run executes on the Timer's own thread, so each tick posts the load to the
            // UI thread with runOnUiThread. It passes the application context rather than the
            // activity.
            timerTask = new TimerTask() {
                @Override public void run() {
                    runOnUiThread(() -> NativeAdManager.loadAndShowAdAdsChoice(
                            getApplicationContext(),
                            finalAdUnitId,
                            finalNativeStyle,
                            adView,
                            container,
                            cfgTimeReload,
                            adChoicesPos,
                            isSmart,
                            isHighSmart
                    ));
                }
            };
            // The first run is immediate (delay 0), and later runs come every refreshSec seconds;
            // autoRefresh 30 gives a period of 30000 ms. The return keeps the one-shot load below
            // from also running.
            timer.schedule(timerTask, 0, refreshSec * 1000L);
            return;
        }

        // 7) Không auto-refresh -> load & show 1 lần
        NativeAdManager.loadAndShowAdAdsChoice(
                this,
                adUnitId,
                nativeStyle,
                adView,
                container,
                cfgTimeReload,
                resolveAdChoices(memberShipNativeAdsResponse.getStyle(), hasRefresh),
                isSmart,
                isHighSmart
        );
    }

    /**
     * Follows the same placement flow as showNativeAdsWithAdChoice but goes through
     * loadAndShowAdAdsChoiceV2, which also receives containerWrapper and the reload policy from
     * resolveNativePolicy. This variant makes no canShowAdWithMinTime check, inflates no shimmer
     * itself and passes timeReload without the 5-second floor.
     */
    public void showNativeAdsWithAdChoiceV2(ViewGroup container, ViewGroup containerWrapper, MemberShipNativeAdsResponse memberShipNativeAdsResponse) {
        // 1) Tắt theo remote config hoặc VIP -> ẩn UI & dọn timer
        if (!memberShipNativeAdsResponse.isShow()) {
            cancelNativeTimer();
            container.setVisibility(View.GONE);
            containerWrapper.setVisibility(View.GONE);
            return;
        }
        if (SharePreferenceManager.getInstance(this).isVipMember()) {
            cancelNativeTimer();
            container.setVisibility(View.GONE);
            containerWrapper.setVisibility(View.GONE);
            return;
        }

        // 2) Resolve layout style & adView
        NativeStyle nativeStyle = MemberShipResponse.getInstance().getNativeType(memberShipNativeAdsResponse.getStyle());
        NativeAdView adView = getNativeAds(nativeStyle);

        // 3) Hiện container để có chỗ inflate shimmer/ad view
        container.setVisibility(View.VISIBLE);
        containerWrapper.setVisibility(View.VISIBLE);

        final String adUnitId = memberShipNativeAdsResponse.getAdUnitId();
        final long cfgTimeReload = Math.max(0, memberShipNativeAdsResponse.getTimeReload());
        // This is true only for a positive autoRefresh, and resolveAdChoices uses it to pick the
        // "lag_3" value.
        final boolean isAutoRefresh =  memberShipNativeAdsResponse.getAutoRefresh() > 0;
        // 4) Chuẩn hoá cờ layout
        boolean smart     = "smart".equals(memberShipNativeAdsResponse.getStyle());
        boolean smartAds2 = "smart_2".equals(memberShipNativeAdsResponse.getStyle());
        boolean isSmart   = smart || smartAds2;

        int adChoicesPos  = resolveAdChoices(memberShipNativeAdsResponse.getStyle(), isAutoRefresh);

        boolean isHighSmart = smartAds2;
        // The policy is read from remote config once per call, and every timer tick reuses this
        // value.
        NativeAdManager.NativeReloadPolicy policy = resolveNativePolicy();

        Log.d(TAG, "NativeV2 type=" + nativeStyle
                + " style=" + memberShipNativeAdsResponse.getStyle()
                + " autoRefresh=" + memberShipNativeAdsResponse.getAutoRefresh()
                + " timeReload=" + cfgTimeReload
                + " adUnitId=" + adUnitId
                + " smart=" + isSmart
                + " policy=" + policy.name());

        // Each tick re-runs loadAndShowAdAdsChoiceV2 with the same adView, container, wrapper and
        // policy.
        if (memberShipNativeAdsResponse.getAutoRefresh() > 0 && memberShipNativeAdsResponse.isShow()) {
            long refreshSec = memberShipNativeAdsResponse.getAutoRefresh();
            if (refreshSec <= 0) refreshSec = 60;

            cancelNativeTimer();
            timer = new Timer();

            // Dùng biến final cho lambda
            final String finalAdUnitId = adUnitId;
            final NativeStyle finalNativeStyle = nativeStyle;

            timerTask = new TimerTask() {
                @Override public void run() {
                    runOnUiThread(() -> NativeAdManager.loadAndShowAdAdsChoiceV2(
                            getApplicationContext(),
                            finalAdUnitId,
                            finalNativeStyle,
                            adView,
                            container,
                            cfgTimeReload,
                            adChoicesPos,
                            isSmart,
                            containerWrapper,
                            policy,
                            isHighSmart
                    ));
                }
            };
            // Delay 0, then a period of autoRefresh seconds in milliseconds; for example, 45 gives
            // 45000 ms.
            timer.schedule(timerTask, 0, refreshSec * 1000L);
            return;
        }

        // 5) Không auto-refresh -> load & show 1 lần
        NativeAdManager.loadAndShowAdAdsChoiceV2(
                this,
                adUnitId,
                nativeStyle,
                adView,
                container,
                cfgTimeReload,
                resolveAdChoices(memberShipNativeAdsResponse.getStyle(), /*hasRefresh=*/ false),
                isSmart,
                containerWrapper,
                policy,
                isHighSmart
        );
    }


    // Huỷ timer an toàn (null-safe + purge)
    private void cancelNativeTimer() {
        // Can be called when nothing is scheduled. Cancelling does not interrupt a tick already
        // running on the timer thread, and a runOnUiThread post it already made can still arrive
        // after this returns.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    // Inflate shimmer tuỳ style
    private void inflateShimmer(ViewGroup container, NativeStyle nativeStyle) {
        // Clears the container before adding the placeholder, so repeated calls never stack
        // shimmers. SMALL and SMALL2 get the small shimmer; every other style, including SMALL3,
        // gets the large one.
        container.removeAllViews();
        if (nativeStyle.equals(NativeStyle.SMALL) || nativeStyle.equals(NativeStyle.SMALL2) ){
            BgsdkNativeSmallShimmerLayoutBinding binding  = BgsdkNativeSmallShimmerLayoutBinding.inflate(getLayoutInflater());
            container.addView(binding.getRoot());
        }else {
            BgsdkNativeShimmerLayoutBinding binding  = BgsdkNativeShimmerLayoutBinding.inflate(getLayoutInflater());
            container.addView(binding.getRoot());
        }
    }

    // Map style -> AdChoices placement
    private int resolveAdChoices(String style, boolean isAutoRefresh) {
        // Only the exact string "lag_3" is special: it returns 3 with auto-refresh and 2 without.
        // Any other style, including null (equals is called on the literal), returns 1.
        boolean lag3 = "lag_3".equals(style);

        // "lag_3": 3 khi auto-refresh, nếu không -> 2
        if (lag3) {
            return isAutoRefresh ? 3 : 2;
        }

        // Mặc định (kể cả "smart", "smart_2"): 1
        return 1;
    }

    /**
     * Reads bq_native_policy from Firebase remote config and matches it case-insensitively after
     * trimming; for example, " cooldown_reload_after " yields COOLDOWN_RELOAD_AFTER. A value of
     * only spaces trims to empty and falls through to the TTL_REUSE_WITHIN default like null or
     * empty does.
     */
    private NativeAdManager.NativeReloadPolicy resolveNativePolicy(){
        String policy = FirebaseUtils.getInstance().getString("bq_native_policy");
        if (policy == null || policy.isEmpty()) {
            policy = "AUTO";
        }
        policy = policy.trim();
        if ("TTL_REUSE_WITHIN".equalsIgnoreCase(policy)) {
            return NativeAdManager.NativeReloadPolicy.TTL_REUSE_WITHIN;
        } else if ("COOLDOWN_RELOAD_AFTER".equalsIgnoreCase(policy)) {
            return NativeAdManager.NativeReloadPolicy.COOLDOWN_RELOAD_AFTER;
        } else {
            // Nếu remote đang để AUTO hay 1 giá trị khác, mặc định REUSE
            return NativeAdManager.NativeReloadPolicy.TTL_REUSE_WITHIN;
        }
    }

    /**
     * Shows an interstitial through AdsManager and continues the splash flow through
     * handCheckSplashFollow on load failure, on dismissal and on show failure. The
     * handCheckSplashFollow gate makes only the first of these callbacks proceed.
     */
    public void showInternBackup(OnActionSplash onActionSplash) {
        AdsManager.Companion.getInstance().showInterstitialAd(this, new AdCallback() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(@Nullable String error) {
                handCheckSplashFollow(onActionSplash);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                handCheckSplashFollow(onActionSplash);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@Nullable String error) {
                handCheckSplashFollow(onActionSplash);
            }

            @Override
            public void onAdShowedFullScreenContent() {

            }

            @Override
            public void onUserEarnedReward() {

            }
        });
    }

    /**
     * Entry point for the splash flow: it resets the accumulated wait, reopens the
     * handCheckSplashFollow gate and runs the first poll. Calling splashIsShowAds directly skips
     * both resets.
     */
    public void startSplashShowAds(OnActionSplash onActionSplash) {
        countTime = 0;
        isSplashInitializeCalled.set(false);
        Log.d(TAG, "startSplashShowAds: reset countTime & splash gate");
        splashIsShowAds(onActionSplash);
    }

    /**
     * Runs one poll of the splash decision. VIP or a missing splash config goes straight to
     * onNextScreen, bypassing language, onboarding and subscription. Ads turned off, no permission
     * to request ads, a wait timeout or any finished ad callback end in handCheckSplashFollow.
     * Waiting for consent or for an available ad reschedules this method one second later through
     * scheduleSplashRetry.
     */
    public void splashIsShowAds(OnActionSplash onActionSplash) {
        SplashFlowResponse splashFlowResponse = MemberShipResponse.getInstance().getSplashFollow();

        if (BSDKInstance.instance.getPrefManager().isVipMember()) {
            Log.d(TAG, "splashIsShowAds: VIP -> next");
            onActionSplash.onNextScreen();
            return;
        }

        if (splashFlowResponse == null) {
            Log.d(TAG, "splashIsShowAds: splashFlowResponse null -> next");
            onActionSplash.onNextScreen();
            return;
        }

        // lấy thời gian chờ tối đa cho splash (ms)
        splashMaxTime = splashFlowResponse.getSplashTimeMax();
        Log.d(TAG, "splashIsShowAds: splashMaxTime=" + splashMaxTime
                + " isShowAd=" + splashFlowResponse.isShowAd() + " adType=" + splashFlowResponse.getAdType());

        // With ads off, the flow still passes through handCheckSplashFollow, so the language,
        // onboarding and subscription steps still run, unlike the VIP path.
        if (!splashFlowResponse.isShowAd()) {
            Log.d(TAG, "splashIsShowAds: isShowAd=false -> next");
            handCheckSplashFollow(onActionSplash);
            return;
        }

        AdsManager adsManager = AdsManager.Companion.getInstance();

        // 1) Nếu consent chưa xong -> chờ, có timeout
        if (!adsManager.getIsConsentForm()) {
            Log.d(TAG, "splashIsShowAds: waiting consent... countTime=" + countTime);
            if (countTime < splashMaxTime) {
                countTime += 1000;
                scheduleSplashRetry(onActionSplash);
            } else {
                Log.d(TAG, "splashIsShowAds: consent wait timeout -> next");
                handCheckSplashFollow(onActionSplash);
            }
            return;
        }

        // Consent đã xong; preload không phải điều kiện bắt buộc.
        boolean canRequestAds = adsManager.getConsentManager().canRequestAds();
        boolean openPreloaded = adsManager.getOpenAdsPreload();
        boolean interPreloaded = adsManager.getInternAdsPreload();

        Log.d(TAG, "splashIsShowAds: consent done. canRequestAds=" + canRequestAds
                + " openPreloadDone=" + openPreloaded + " internPreloadDone=" + interPreloaded);

        // Without permission to request ads, the flow moves on at once instead of spending the
        // wait budget.
        if (!canRequestAds) {
            Log.d(TAG, "splashIsShowAds: cannot request ads -> next");
            handCheckSplashFollow(onActionSplash);
            return;
        }

        // Only the exact adType "app_open_ad" uses an app-open ad. Any other value, including
        // null, uses an interstitial.
        if ("app_open_ad".equals(splashFlowResponse.getAdType())) {
            boolean openAvailable = adsManager.isOpenAdAvailable();
            Log.d(TAG, "splashIsShowAds: open_ad available=" + openAvailable);

            if (openAvailable) {
                // Here onAdLoaded also advances the flow, unlike the interstitial branch below.
                // Because of the handCheckSplashFollow gate, only the first callback to arrive
                // moves the flow on.
                adsManager.showAppOpenAd(this, new AdCallback() {
                    @Override public void onAdLoaded() { Log.d(TAG, "splash open_ad: onAdLoaded"); handCheckSplashFollow(onActionSplash); }
                    @Override public void onAdFailedToLoad(@Nullable String error) { Log.e(TAG, "splash open_ad: onAdFailedToLoad " + error); handCheckSplashFollow(onActionSplash); }
                    @Override public void onAdDismissedFullScreenContent() { Log.d(TAG, "splash open_ad: dismissed"); handCheckSplashFollow(onActionSplash); }
                    @Override public void onAdFailedToShowFullScreenContent(@Nullable String error) { Log.e(TAG, "splash open_ad: failed to show " + error); handCheckSplashFollow(onActionSplash); }
                    @Override public void onAdShowedFullScreenContent() { Log.d(TAG, "splash open_ad: showed"); }
                    @Override public void onUserEarnedReward() { }
                });
            } else {
                // Không có sẵn -> chờ thêm (có timeout)
                if (countTime < splashMaxTime) {
                    Log.d(TAG, "splashIsShowAds: open_ad not available -> wait more, countTime=" + countTime);
                    countTime += 1000;
                    scheduleSplashRetry(onActionSplash);
                } else {
                    Log.d(TAG, "splashIsShowAds: open_ad wait timeout -> next");
                    handCheckSplashFollow(onActionSplash);
                }
            }
        } else {
            boolean interAvailable = adsManager.isInterstitialAvailable();
            Log.d(TAG, "splashIsShowAds: interstitial available=" + interAvailable);

            if (interAvailable) {
                adsManager.showInterstitialAd(this, new AdCallback() {
                    @Override public void onAdLoaded() { }
                    @Override public void onAdFailedToLoad(@Nullable String error) { Log.e(TAG, "splash interstitial: onAdFailedToLoad " + error); handCheckSplashFollow(onActionSplash); }
                    @Override public void onAdDismissedFullScreenContent() { Log.d(TAG, "splash interstitial: dismissed"); handCheckSplashFollow(onActionSplash); }
                    @Override public void onAdFailedToShowFullScreenContent(@Nullable String error) { Log.e(TAG, "splash interstitial: failed to show " + error); handCheckSplashFollow(onActionSplash); }
                    @Override public void onAdShowedFullScreenContent() { Log.d(TAG, "splash interstitial: showed"); }
                    @Override public void onUserEarnedReward() { }
                });
            } else {
                // Không có sẵn -> chờ thêm (có timeout)
                if (countTime < splashMaxTime) {
                    Log.d(TAG, "splashIsShowAds: interstitial not available -> wait more, countTime=" + countTime);
                    countTime += 1000;
                    scheduleSplashRetry(onActionSplash);
                } else {
                    Log.d(TAG, "splashIsShowAds: interstitial wait timeout -> next");
                    handCheckSplashFollow(onActionSplash);
                }
            }
        }
    }

    /** Lập lịch retry sau 1s nếu Activity còn sống. */
    private void scheduleSplashRetry(OnActionSplash onActionSplash) {
        // The lifecycle check runs when the retry is scheduled. The delayed poll itself calls
        // splashIsShowAds without checking again.
        if (!canScheduleSplashRetry()) return;
        // A main-looper handler makes the retried poll run on the main thread whatever thread
        // scheduled it.
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        handler.postDelayed(() -> splashIsShowAds(onActionSplash), 1000);
    }

    /**
     * Kiểm tra lifecycle trước khi lập lịch.
     */
    private boolean canScheduleSplashRetry() {
        if (isFinishing() || isDestroyed()) {
            Log.d(TAG, "Splash retry skipped: activity finishing/destroyed");
            return false;
        }
        return true;
    }



    /**
     * Final routing after the splash ad step. On first run it shows the language screen if
     * enabled, otherwise onboarding (optionally preceded by subscription with source
     * "onboarding"), otherwise subscription with source "splash". Returning users always go to the
     * subscription step with "splash". getSplashFollow is dereferenced for logging before the
     * gate, so it must be non-null whenever this is called.
     */
    public void handCheckSplashFollow(OnActionSplash onActionSplash) {
        Log.d(TAG, MemberShipResponse.getInstance().getSplashFollow().toString());

        // Ensure onboarding flow executes only once per Activity instance
        if (isSplashInitializeCalled.getAndSet(true)) {
            // already called during this Activity lifetime; skip duplicated onboarding flow
            return;
        }

        SharePreferenceManager sharePreference = SharePreferenceManager.getInstance(this);
        if (sharePreference.isFirstRunApp()) {
            if (MemberShipResponse.getInstance().getSplashFollow().isShowLanguage()) {
                onActionSplash.showLanguageChoose();
                Log.d(TAG, "2" + MemberShipResponse.getInstance().getSplashFollow().toString());
            } else if (MemberShipResponse.getInstance().getSplashFollow().isShowOnboarding()) {
                Log.d(TAG, "Case Show Onboarding");
                if (MemberShipResponse.getInstance().getSplashFollow().isShowSubscriptionBeforeOnboarding()) {
                    Log.d(TAG, "isShowSubscriptionBeforeOnboarding");
                    showSubscriptionSplash(onActionSplash, "onboarding");
                } else {
                    onActionSplash.showOnboarding();
                }
            } else {
                showSubscriptionSplash(onActionSplash, "splash");
            }
        } else {
            showSubscriptionSplash(onActionSplash, "splash");
        }
    }

    /**
     * Uses the same routing as handCheckSplashFollow, without the language step and without the
     * once-gate, so every call routes again.
     */
    public void handCheckSplashFollowLanguage(OnActionSplash onActionSplash) {
        Log.d(TAG, MemberShipResponse.getInstance().getSplashFollow().toString());

        SharePreferenceManager sharePreference = SharePreferenceManager.getInstance(this);
        if (sharePreference.isFirstRunApp()) {
            if (MemberShipResponse.getInstance().getSplashFollow().isShowOnboarding()) {
                Log.d(TAG, "Case Show Onboarding");
                if (MemberShipResponse.getInstance().getSplashFollow().isShowSubscriptionBeforeOnboarding()) {
                    Log.d(TAG, "isShowSubscriptionBeforeOnboarding");
                    showSubscriptionSplash(onActionSplash, "onboarding");
                } else {
                    onActionSplash.showOnboarding();
                }
            } else {
                showSubscriptionSplash(onActionSplash, "splash");
            }
        } else {
            showSubscriptionSplash(onActionSplash, "splash");
        }
    }

    /**
     * When isShowSub is set, it shows billing with the config's billingScreen and the given source
     * string; otherwise it calls onNextScreen. On the billing path no onActionSplash callback is
     * made here, so moving on afterwards depends on the subclass's showBilling.
     */
    private void showSubscriptionSplash(OnActionSplash onActionSplash, String splash) {
        MemberShipResponse response = MemberShipResponse.getInstance();

        if (response.getSplashFollow().isShowSub()) {
            showBilling(response.getSplashFollow().getBillingScreen(), splash);
        } else {
            onActionSplash.onNextScreen();
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread. The finishing check runs on the
     * UI thread just before the dialog is shown.
     */
    public void showPleaseDialog() {
        runOnUiThread(() -> {
            boolean isFinish = isFinishing() || isDestroyed();
            if (!isFinish) {
                bigQProgressDialog.showDialogSafely(this);
            }
        });
    }

    /**
     * Posts to the UI thread like showPleaseDialog. A dialog still open when the activity starts
     * finishing is left to onDestroy.
     */
    public void hidePleaseWaitDialog() {
        runOnUiThread(() -> {
            boolean isFinish = isFinishing() || isDestroyed();
            if (!isFinish) {
                bigQProgressDialog.dismissDialogSafely(this);
            }
        });
    }

    /**
     * Starts a banner load through BannerAdManager without a container. Styles containing "inline"
     * load inline-adaptive with the number after the first underscore: "inline_250" gives 250, and
     * plain "inline" gives 320. That segment must parse as an int, or Integer.parseInt throws
     * NumberFormatException. Only the exact style "collapsible" sets the collapsible flag. VIP
     * users and isShow false trigger no load.
     */
    public void loadBannerPreload(MemberShipBannerAdsResponse memberShipResponse) {
        if (BSDKInstance.getInstance().getPrefManager().isVipMember()) {
            // Người dùng VIP → không hiển thị hoặc không load quảng cáo
            return;
        }
        if (memberShipResponse.isShow()) {
            boolean isCollapsible = memberShipResponse.getStyle().equals("collapsible");
            boolean isInlineAdaptive = memberShipResponse.getStyle().contains("inline");

            if (isInlineAdaptive) {
                String[] parts = memberShipResponse.getStyle().split("_");
                int maxHeight = parts.length > 1 ? Integer.parseInt(parts[1]) : 320;

                BannerAdManager.getInstance().loadAds(
                        this,
                        memberShipResponse.getAdUnitId(),
                        isCollapsible,
                        true, // Inline Adaptive
                        maxHeight
                );
                Log.d(TAG, "Load Banner Inline");
            } else {
                BannerAdManager.getInstance().loadAds(this, memberShipResponse.getAdUnitId(), isCollapsible, false, 0);
            }
        }
    }

    /**
     * Clears the container, adds a shimmer placeholder and asks BannerAdManager to load and show
     * into it. Inline styles of the form "inline_W_H" use the native-style shimmer and pass W as
     * width, defaulting to 320; for example, "inline_300_250" gives 300. Other styles use the
     * banner shimmer and pass zeros. isShow false hides both the container and its wrapper.
     */
    public void showBannerAdsWithContainer(ViewGroup containerWrapper, ViewGroup container, MemberShipBannerAdsResponse memberShipResponse,boolean isShowLoading) {
        if (memberShipResponse.isShow()) {
            container.removeAllViews();

            boolean isCollapsible = memberShipResponse.getStyle().equals("collapsible");
            boolean isInlineAdaptive = memberShipResponse.getStyle().contains("inline");

            if (isInlineAdaptive) {
                BgsdkNativeShimmerLayoutBinding binding = BgsdkNativeShimmerLayoutBinding.inflate(getLayoutInflater());
                container.addView(binding.getRoot());
                String[] parts = memberShipResponse.getStyle().split("_");
                int width = parts.length > 1 ? Integer.parseInt(parts[1]) : 320;
                int height = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;

                BannerAdManager.getInstance().loadAndShowAd(this,
                        memberShipResponse.getAdUnitId(),
                        container,
                        isCollapsible,
                        true, // Inline Adaptive
                        width,
                        0,
                        isShowLoading
                );
                Log.d(TAG, "Load Banner Inline");
            } else {
                BgsdkBannerShimmerLayoutBinding binding  = BgsdkBannerShimmerLayoutBinding.inflate(getLayoutInflater());
                container.addView(binding.getRoot());
                BannerAdManager.getInstance().loadAndShowAd(this, memberShipResponse.getAdUnitId(), container, isCollapsible, false, 0,
                        0,
                        isShowLoading
                );
            }
        }else {
            container.setVisibility(View.GONE);
            containerWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Adds no shimmer, leaves existing children in place and always passes false for
     * inline-adaptive and for the loading flag. A VIP user returns without any visibility change,
     * while isShow false hides both views.
     */
    public void showBannerAdsWithContainerPreload(ViewGroup containerWrapper, ViewGroup container, MemberShipBannerAdsResponse memberShipResponse) {
        if (BSDKInstance.getInstance().getPrefManager().isVipMember()) {
            return;
        }
        if (!memberShipResponse.isShow()) {
            container.setVisibility(View.GONE);
            containerWrapper.setVisibility(View.GONE);
            return;
        }

        boolean isCollapsible = memberShipResponse.getStyle().equals("collapsible");

        BannerAdManager.getInstance().loadAndShowAd(
                this,
                memberShipResponse.getAdUnitId(),
                container,
                isCollapsible,
                false,  // use simple load/show
                0, 0,
                false
        );
    }

    /**
     * Multi-slot banner path through BannerAdManagerMulti. Four Firebase remote flags are read on
     * each call, and each counts as on only for the exact string "true", so "TRUE" or "1" mean
     * off. Inline styles pass width and height from "inline_W_H", for example "inline_300_250"
     * gives 300 and 250; the defaults are 320 and 0.
     */
    public void showBannerAdsWithContainerV2(
            ViewGroup containerWrapper,
            ViewGroup container,
            MemberShipBannerAdsResponse memberShipResponse
    ) {
        // A VIP found through BSDKInstance's prefs returns without touching visibility. The
        // SharePreferenceManager check below instead hides both views.
        if (BSDKInstance.getInstance().getPrefManager().isVipMember()) {
            return;
        }

        if (!SharePreferenceManager.getInstance(this).isVipMember() && memberShipResponse.isShow()) {
            // getString's result is dereferenced with equals, so each of these keys must return a
            // non-null string.
            boolean isActivePreferCacheFirst = FirebaseUtils.getInstance().getString("bq_banner_prefer_cache_first").equals("true");
            boolean isActiveMarkAsShownWhenCache = FirebaseUtils.getInstance().getString("bq_banner_mark_as_shown_when_cache").equals("true");
            boolean isActivePreferCacheOnLoad = FirebaseUtils.getInstance().getString("bq_banner_prefer_cache_on_load").equals("true");
            boolean isActiveUseAnyUnShownFallback = FirebaseUtils.getInstance().getString("bq_banner_use_any_un_shown_fallback").equals("true");
            // The container is cleared and given a banner shimmer before the request, so it is
            // never empty while the banner loads.
            container.removeAllViews();
            boolean isCollapsible = memberShipResponse.getStyle().equals("collapsible");
            BgsdkBannerShimmerLayoutBinding binding  = BgsdkBannerShimmerLayoutBinding.inflate(getLayoutInflater());
            container.addView(binding.getRoot());
            if (memberShipResponse.getStyle().contains("inline")) {
                String[] parts = memberShipResponse.getStyle().split("_");
                int width = parts.length > 1 ? Integer.parseInt(parts[1]) : 320;
                int height = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
                BannerAdManagerMulti.INSTANCE.loadAndShowAd(
                        this,
                        container,
                        memberShipResponse.getAdUnitId(),
                        isCollapsible,
                        true, // inline adaptive
                        width,
                        height,
                        isActivePreferCacheOnLoad,
                        isActivePreferCacheFirst,
                        isActiveMarkAsShownWhenCache,
                        "BQBanner",
                        true,
                        isActiveUseAnyUnShownFallback
                );
            } else {
                BannerAdManagerMulti.INSTANCE.loadAndShowAd(
                        this,
                        container,
                        memberShipResponse.getAdUnitId(),
                        isCollapsible,
                        false,
                        0, 0,
                        isActivePreferCacheOnLoad,
                        isActivePreferCacheFirst,
                        isActiveMarkAsShownWhenCache,
                        "BQBanner",
                        true,
                        isActiveUseAnyUnShownFallback
                );
            }

        } else {
            container.setVisibility(View.GONE);
            containerWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a banner shimmer to the container before loading. isShow false, or VIP according to
     * SharePreferenceManager, hides only the container and not a wrapper. For inline styles, the
     * number after the first underscore (default 320) is passed where showBannerAdsWithContainer
     * passes its width.
     */
    public void showBannerAds(ViewGroup container, MemberShipBannerAdsResponse memberShipResponse, boolean isShowLoading) {
        // Người dùng VIP → không hiển thị hoặc không load quảng cáo
        if (BSDKInstance.getInstance().getPrefManager().isVipMember()) {
            return;
        }

        if (SharePreferenceManager.getInstance(this).isVipMember() || !memberShipResponse.isShow()) {
            container.setVisibility(View.GONE);
            return;
        }

        boolean isCollapsible = memberShipResponse.getStyle().equals("collapsible");
        boolean isInlineAdaptive = memberShipResponse.getStyle().contains("inline");

        BgsdkBannerShimmerLayoutBinding binding  = BgsdkBannerShimmerLayoutBinding.inflate(getLayoutInflater());
        container.addView(binding.getRoot());

        if (isInlineAdaptive) {
            String[] parts = memberShipResponse.getStyle().split("_");
            int maxHeight = parts.length > 1 ? Integer.parseInt(parts[1]) : 320;

            BannerAdManager.getInstance().loadAndShowAd(
                    this,
                    memberShipResponse.getAdUnitId(),
                    container,
                    isCollapsible,
                    true, // Inline Adaptive
                    maxHeight,
                    0,
                    isShowLoading
            );
        } else {
            BannerAdManager.getInstance().loadAndShowAd(this, memberShipResponse.getAdUnitId(), container, isCollapsible, false, 0, 0,isShowLoading
            );
        }
    }

    /**
     * Native path through NativeAdManager.loadAndShowAd without AdChoices handling. It stops any
     * refresh, shows a small shimmer and, when isShow is true and the user is not VIP, either
     * loads once or schedules a repeating load with an immediate first run. With isShow false, the
     * container is made visible but keeps its current children.
     */
    public void showNativeAds(ViewGroup container, MemberShipNativeAdsResponse memberShipNativeAdsResponse) {
        container.setVisibility(View.VISIBLE);
        NativeStyle nativeStyle = MemberShipResponse.getInstance().getNativeType(memberShipNativeAdsResponse.getStyle());
        NativeAdView adView = getNativeAds(nativeStyle);
        // Any earlier schedule is stopped before this call's adView is used, so an old timer
        // cannot keep loading into a container in parallel.
        cancelNativeTimer();

        if (memberShipNativeAdsResponse.isShow()) {
            if (nativeStyle == NativeStyle.SMALL) {
                BgsdkNativeSmallShimmerLayoutBinding binding  = BgsdkNativeSmallShimmerLayoutBinding.inflate(getLayoutInflater());
                container.removeAllViews();
                container.addView(binding.getRoot());
            }else {
                BgsdkNativeSmallShimmerLayoutBinding binding  = BgsdkNativeSmallShimmerLayoutBinding.inflate(getLayoutInflater());
                container.removeAllViews();
                container.addView(binding.getRoot());
            }

            if (!SharePreferenceManager.getInstance(this).isVipMember()) {
                container.setVisibility(View.VISIBLE);
                Log.d(TAG, String.valueOf(nativeStyle));
                if (memberShipNativeAdsResponse.getAutoRefresh() > 0) {
                    Log.d(TAG, "Reload Native Reload "+ memberShipNativeAdsResponse.getAutoRefresh()+ " - Native Key"+ memberShipNativeAdsResponse.getAdUnitId());

                    Log.d(TAG, "Member Ship Activity "+ memberShipNativeAdsResponse.toString());
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(() -> {
                                NativeAdManager.loadAndShowAd(
                                        getApplicationContext(),
                                        nativeStyle,
                                        memberShipNativeAdsResponse.getAdUnitId(),
                                        adView,
                                        container,memberShipNativeAdsResponse.getTimeReload());
                            });
                        }
                    };
                    // autoRefresh is already known to be positive here, so the period is
                    // autoRefresh × 1000 ms; for example, 20 gives 20000 ms.
                    long delay = 0;

                    if (memberShipNativeAdsResponse.getAutoRefresh() > 0) {
                        delay = memberShipNativeAdsResponse.getAutoRefresh() * 1000L; // Convert seconds to milliseconds
                    } else {
                        delay = 60 * 1000L;
                    }
                    cancelNativeTimer();
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(() -> {
                                NativeAdManager.loadAndShowAd(
                                        getApplicationContext(),
                                        nativeStyle,
                                        memberShipNativeAdsResponse.getAdUnitId(),
                                        adView,
                                        container,memberShipNativeAdsResponse.getTimeReload());
                            });
                        }
                    };
                    // Schedule the task to run repeatedly every X seconds
                    timer.schedule(timerTask, 0, delay);
                }else {
                    NativeAdManager.loadAndShowAd(
                            this,
                            nativeStyle,
                            memberShipNativeAdsResponse.getAdUnitId(),
                            adView,
                            container,memberShipNativeAdsResponse.getTimeReload());
                }
            }
        }
    }

    /**
     * Two-container variant. Both views become visible and receive a small shimmer before any
     * checks, and then the refresh is stopped. For non-VIP users with isShow true, it loads once
     * or schedules a repeating load with an immediate first run. With isShow false or a VIP user,
     * both views stay visible and show the shimmer.
     */
    public void showNativeAds(ViewGroup container,ViewGroup containerWrapper, MemberShipNativeAdsResponse memberShipNativeAdsResponse) {
        NativeStyle nativeStyle = MemberShipResponse.getInstance().getNativeType(memberShipNativeAdsResponse.getStyle());
        NativeAdView adView = getNativeAds(nativeStyle);
        container.setVisibility(View.VISIBLE);
        containerWrapper.setVisibility(View.VISIBLE);
        if (nativeStyle == NativeStyle.SMALL) {
            BgsdkNativeSmallShimmerLayoutBinding binding  = BgsdkNativeSmallShimmerLayoutBinding.inflate(getLayoutInflater());
            container.removeAllViews();
            container.addView(binding.getRoot());
        }else {
            BgsdkNativeSmallShimmerLayoutBinding binding  = BgsdkNativeSmallShimmerLayoutBinding.inflate(getLayoutInflater());
            container.removeAllViews();
            container.addView(binding.getRoot());
        }
        cancelNativeTimer();
        if (!SharePreferenceManager.getInstance(this).isVipMember()) {
            container.setVisibility(View.VISIBLE);
            containerWrapper.setVisibility(View.VISIBLE);
            Log.d(TAG, String.valueOf(nativeStyle));
            if (memberShipNativeAdsResponse.getAutoRefresh() > 0) {
                Log.d(TAG, "Reload Native Reload "+ memberShipNativeAdsResponse.getAutoRefresh()+ " - Native Key"+ memberShipNativeAdsResponse.getAdUnitId());

                Log.d(TAG, "Member Ship Activity "+ memberShipNativeAdsResponse.toString());

                // The period is autoRefresh × 1000 ms because autoRefresh is positive on this
                // branch; for example, 15 gives 15000 ms.
                long delay = 0;

                if (memberShipNativeAdsResponse.getAutoRefresh() > 0) {
                    delay = memberShipNativeAdsResponse.getAutoRefresh() * 1000L; // Convert seconds to milliseconds
                } else {
                    delay = 60 * 1000L;
                }
                // The periodic refresh runs only when isShow is true. The non-refresh branch below
                // also checks isShow.
                if (memberShipNativeAdsResponse.isShow()){
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(() -> {
                                NativeAdManager.loadAndShowAd(
                                        getApplicationContext(),
                                        nativeStyle,
                                        memberShipNativeAdsResponse.getAdUnitId(),
                                        adView,
                                        container,memberShipNativeAdsResponse.getTimeReload());
                            });
                        }
                    };

                    cancelNativeTimer();
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(() -> {
                                NativeAdManager.loadAndShowAd(
                                        getApplicationContext(),
                                        nativeStyle,
                                        memberShipNativeAdsResponse.getAdUnitId(),
                                        adView,
                                        container,
                                        memberShipNativeAdsResponse.getTimeReload());
                            });
                        }
                    };
                    // Schedule the task to run repeatedly every X seconds
                    timer.schedule(timerTask, 0, delay);
                }
            }else if (memberShipNativeAdsResponse.isShow()) {
                container.setVisibility(View.VISIBLE);
                containerWrapper.setVisibility(View.VISIBLE);
                NativeAdManager.loadAndShowAd(
                        this,
                        nativeStyle,
                        memberShipNativeAdsResponse.getAdUnitId(),
                        adView,
                        container,
                        memberShipNativeAdsResponse.getTimeReload()
                );
            }
        }
    }


    // Get Member Intern when showed
    public abstract MemberShipInternAdsResponse getMemberShipInternAdsResponse(String pos);

    // Get Intent from activity
    public abstract Intent getIntentInternActivity(String screen, boolean isFinish);

    /**
     * Subclass hook that onConsentStartInit calls right after gatherConsent, at most once per
     * activity instance.
     */
    public abstract void onConsentInit(AdsManager adsManager);

    /**
     * Shows an interstitial when leaving this screen, and the activity finishes in each branch. A
     * missing config, isShow false or a VIP user finish immediately. Otherwise showIntern runs,
     * and the listener finishes on show failure or on next-screen navigation; onFailedToLoad alone
     * does not finish.
     */
    public void handInternFis(String pos) {
        MemberShipInternAdsResponse memberShipInternAdsResponse = MemberShipResponse.getInstance().getInternAdsResponse(pos);
        if (memberShipInternAdsResponse != null) {
            Log.d(TAG, memberShipInternAdsResponse.toString());
            if (!memberShipInternAdsResponse.getIsShow()) {
                finish();
                return;
            }

            // showIntern only tests this value against zero, so any non-zero timeShow behaves the
            // same here.
            long timeShow = memberShipInternAdsResponse.getTimeShow();
            if (!SharePreferenceManager.getInstance(this).isVipMember()) {
                showIntern(new FullScreenContentListener() {
                    @Override
                    public void onFailedToLoad() {

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdImpression() {

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        finish();
                    }

                    @Override
                    public void onNavigateToNextScreen() {
                        finish();
                    }
                }, timeShow);
                return;
            }
            finish();

        } else {
            finish();
        }
    }

    /**
     * Builds the target intent up front with the subclass's getIntentInternActivity and starts it
     * when the flow proceeds. That happens immediately for a missing or disabled config or a VIP
     * user, or from the interstitial listener on show failure or next-screen navigation. A null
     * intent is skipped on every path, and this activity is not finished.
     */
    public void handButtonInternAdsActivity(String pos, String contentData, boolean isShowFullData) {
        MemberShipInternAdsResponse memberShipInternAdsResponse = MemberShipResponse.getInstance().getInternAdsResponse(pos);
        Intent intent = getIntentInternActivity(contentData, isShowFullData);
        if (memberShipInternAdsResponse != null) {
            Log.d(TAG, memberShipInternAdsResponse.toString());
            if (!memberShipInternAdsResponse.getIsShow()) {
                if (intent != null) {
                    startActivity(intent);
                }
                return;
            }

            long timeShow = memberShipInternAdsResponse.getTimeShow();
            if (!SharePreferenceManager.getInstance(this).isVipMember()) {
                showIntern(new FullScreenContentListener() {
                    @Override
                    public void onFailedToLoad() {

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdImpression() {

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onNavigateToNextScreen() {
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                }, timeShow);
                return;
            }

            if (intent != null) {
                startActivity(intent);
            }
        } else {
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Follows the same flow as handButtonInternAdsActivity, but with a caller-supplied intent
     * instead of one built by getIntentInternActivity.
     */
    public void handButtonInternAdsActivityAndIntent(String pos, Intent intent, boolean isShowFullData) {
        Log.d(TAG, "handButtonInternAdsActivityAndIntent: "+pos);
        MemberShipInternAdsResponse memberShipInternAdsResponse = MemberShipResponse.getInstance().getInternAdsResponse(pos);

        if (memberShipInternAdsResponse != null) {
            Log.d(TAG, memberShipInternAdsResponse.toString());
            if (!memberShipInternAdsResponse.getIsShow()) {
                if (intent != null) {
                    startActivity(intent);
                }
                return;
            }

            long timeShow = memberShipInternAdsResponse.getTimeShow();
            if (!SharePreferenceManager.getInstance(this).isVipMember()) {
                showIntern(new FullScreenContentListener() {
                    @Override
                    public void onFailedToLoad() {

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdImpression() {

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onNavigateToNextScreen() {
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                }, timeShow);
                return;
            }

            if (intent != null) {
                startActivity(intent);
            }
        } else {
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Same as handButtonInternAdsActivity but through showInternNotShowLoading, so no loading
     * dialog or one-second pause comes before the ad.
     */
    public void handButtonInternAdsActivityNotShowLoading(String pos, String contentData, boolean isShowFullData) {
        MemberShipInternAdsResponse memberShipInternAdsResponse = MemberShipResponse.getInstance().getInternAdsResponse(pos);
        Intent intent = getIntentInternActivity(contentData, isShowFullData);
        if (memberShipInternAdsResponse != null) {
            Log.d(TAG, memberShipInternAdsResponse.toString());
            if (!memberShipInternAdsResponse.getIsShow()) {
                if (intent != null) {
                    startActivity(intent);
                }
                return;
            }

            long timeShow = memberShipInternAdsResponse.getTimeShow();
            if (!SharePreferenceManager.getInstance(this).isVipMember()) {
                showInternNotShowLoading(new FullScreenContentListener() {
                    @Override
                    public void onFailedToLoad() {

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdImpression() {

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onNavigateToNextScreen() {
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                }, timeShow);
                return;
            }

            if (intent != null) {
                startActivity(intent);
            }
        } else {
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Variant that neither starts an activity nor finishes. It calls
     * onInternAdsListener.onNextScreen for a missing config, disabled ads, a VIP user, a show
     * failure or next-screen navigation. Load failures, dismissal and clicks only log.
     */
    public void handInternFragment(String pos, OnInternAdsListener onInternAdsListener) {
        Log.d(TAG, "👉 handInternFragment() called with pos = " + pos);

        MemberShipInternAdsResponse memberShipInternAdsResponse =
                MemberShipResponse.getInstance().getInternAdsResponse(pos);

        if (memberShipInternAdsResponse == null) {
            Log.w(TAG, "⚠️ memberShipInternAdsResponse is NULL — skip ads.");
            onInternAdsListener.onNextScreen();
            return;
        }

        Log.d(TAG, "✅ memberShipInternAdsResponse = " + memberShipInternAdsResponse);

        if (memberShipInternAdsResponse.getIsShow()) {
            Log.d(TAG, "📢 Ads enabled for pos = " + pos);

            // VIP status is read from SharePreferenceManager at call time, so a purchase made
            // earlier in the session takes effect on the next call.
            boolean isVip = SharePreferenceManager.getInstance(this).isVipMember();
            Log.d(TAG, "👑 isVipMember = " + isVip);

            if (!isVip) {
                long timeShow = memberShipInternAdsResponse.getTimeShow();
                Log.d(TAG, "🧩 Showing intern ad... timeShow = " + timeShow);

                showIntern(new FullScreenContentListener() {
                    @Override
                    public void onFailedToLoad() {
                        Log.e(TAG, "❌ Ad failed to load");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "❎ Ad dismissed");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "📺 Ad showed full screen");
                    }

                    @Override
                    public void onAdClicked() {
                        Log.d(TAG, "🖱️ Ad clicked");
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d(TAG, "👁️ Ad impression logged");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e(TAG, "💥 Failed to show ad: " + adError);
                        onInternAdsListener.onNextScreen();
                    }

                    @Override
                    public void onNavigateToNextScreen() {
                        Log.d(TAG, "➡️ onNavigateToNextScreen()");
                        onInternAdsListener.onNextScreen();
                    }
                }, timeShow);
                return; // ⚠️ phải return để tránh chạy xuống dưới
            } else {
                Log.d(TAG, "🚫 VIP user — skip ad and continue");
            }
        } else {
            Log.d(TAG, "🚫 Ads disabled (isShow = false) — skip ad");
        }

        onInternAdsListener.onNextScreen();
    }


    /**
     * Decides whether to attempt an interstitial without the loading pause. A timeShow of 0 or the
     * stored boolean "test_always_intern" forces an attempt; otherwise
     * AdsManager.canShowInterstitialAd decides. isNotInterval is forwarded to showInterstitialAd.
     * When no attempt is made, onNavigateToNextScreen is called synchronously, so the caller moves
     * on without an ad.
     */
    public void showInternNotShowLoading(final FullScreenContentListener fullScreenContentListener, long timeShow) {
        SharePreferenceManager sharePreferenceManager = SharePreferenceManager.getInstance(this);
        boolean isAlwaysIntern = sharePreferenceManager.getPref().getBoolean("test_always_intern", false);

        boolean shouldShowAd = false;
        // The preference override matters only when timeShow is non-zero, because a zero timeShow
        // already forces the attempt.
        final boolean isNotInterval = timeShow == 0 || isAlwaysIntern;

        // Check điều kiện hiển thị quảng cáo theo các điều kiện
        if (isNotInterval) {
            Log.d(TAG, "Show intern not interval");
            shouldShowAd = true;
        } else {
            if (AdsManager.Companion.getInstance().canShowInterstitialAd()) {
                shouldShowAd = true;
            } else {
                shouldShowAd = false;
            }
        }

        // Nếu cần show quảng cáo
        if (shouldShowAd) {
            AdsManager.Companion.getInstance().showInterstitialAd(this, fullScreenContentListener, isNotInterval);
        } else {
            // Nếu không đủ điều kiện show quảng cáo, chuyển sang màn hình tiếp theo
            fullScreenContentListener.onNavigateToNextScreen();
        }
    }

    /**
     * Makes the same attempt decision as showInternNotShowLoading. When an attempt is made and
     * AdsManager.isInternLoad is true, the non-cancelable loadingDialog is shown and the ad
     * follows 1000 ms later on the main looper. When isInternLoad is false, showInterstitialAd is
     * called at once with true as the interval flag instead of isNotInterval.
     */
    public void showIntern(final FullScreenContentListener fullScreenContentListener, long timeShow) {
        Handler handler = new Handler(Looper.getMainLooper());
        SharePreferenceManager sharePreferenceManager = SharePreferenceManager.getInstance(this);
        boolean isAlwaysIntern = sharePreferenceManager.getPref().getBoolean("test_always_intern", false);

        boolean shouldShowAd = false;
        final boolean isNotInterval = timeShow == 0 || isAlwaysIntern;

        // Check điều kiện hiển thị quảng cáo theo các điều kiện
        if (isNotInterval) {
            Log.d(TAG, "Show intern not interval");
            shouldShowAd = true;
        } else {
            if (AdsManager.Companion.getInstance().canShowInterstitialAd()) {
                shouldShowAd = true;
            } else {
                shouldShowAd = false;
            }
        }

        // Nếu cần show quảng cáo
        if (shouldShowAd) {
            if (AdsManager.Companion.getInstance().isInternLoad()) {
                if (!isFinishing()) {
                    // The dialog is skipped for a finishing activity, but the delayed block is
                    // still posted and returns early in that case.
                    loadingDialog.showDialog();
                }
                // The delayed block does nothing once the activity is finishing or destroyed.
                // Otherwise it dismisses the dialog and then shows the ad.
                handler.postDelayed(() -> {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismissDialog();
                    }
                    // The activity passed here is still alive at this point.
                    AdsManager.Companion.getInstance().showInterstitialAd(this, fullScreenContentListener, isNotInterval);
                }, 1000);
            } else {
                AdsManager.Companion.getInstance().showInterstitialAd(this, fullScreenContentListener, true);
            }
        } else {
            // Nếu không đủ điều kiện show quảng cáo, chuyển sang màn hình tiếp theo
            fullScreenContentListener.onNavigateToNextScreen();
        }
    }


    // Get Rewarded Ads

    public abstract void showReward(String screen, MemberShipRewardListener rewardListener);

    // Function to show Billing screen
    public abstract void showBilling(String contentData, String from);

    /**
     * Reuses a single LoadingDialog. Each call replaces the message and restarts the
     * minimum-display clock that hideProgressDialog reads.
     */
    public void showProgressDialog(String message) {
        if (processDialog == null) {
            processDialog = new LoadingDialog(this);
            processDialog.setCancelable(false);
        }
        processDialog.setMessage(message);
        processDialogShowTime = System.currentTimeMillis();
        processDialog.show();
    }

    /**
     * Enforces MIN_SHOW_TIME_MS. A hide 400 ms after the show leaves 1500 − 400 = 1100 ms, so the
     * dismiss is posted that much later; a hide 2000 ms after the show dismisses at once. The
     * delayed dismiss checks isShowing again, so nothing happens if the dialog is already gone.
     */
    public void hideProgressDialog() {
        long elapsed = System.currentTimeMillis() - processDialogShowTime;
        long remaining = MIN_SHOW_TIME_MS - elapsed;

        if (remaining <= 0) {
            // Đã đủ 1.5s rồi → tắt luôn
            if (processDialog != null && processDialog.isShowing()) {
                processDialog.dismiss();
            }
        } else {
            // Chưa đủ 1.5s → tạo Handler trên Main Thread
            new Handler(getMainLooper()).postDelayed(() -> {
                if (processDialog != null && processDialog.isShowing()) {
                    processDialog.dismiss();
                }
            }, remaining);
        }
    }


    // Function Handle Pressed Premium Button
    public void handButtonPremium(String source, IAPBtnListener iapBtnListener, String billingFrom) {
        // Routes a premium-button press by the IAP config for source, and records source for
        // purchase logging before any check, even for VIP users. A VIP user or a missing config
        // calls failedBackListener. freeNumberUse 0 opens billing with billingFrom at once.
        // Otherwise free uses are granted first, then reward uses through showReward, then either
        // billing (isOnlyShowSub) or a further recorded free use.
        DataEvents.LOG_EVENT_PURCHASE_FROM = source;
        String iapConfig = BConstants.IAP_CONFIG;
        MemberShipIAPResponse memberShipIAPResponse = MemberShipResponse.getInstance().getIAPResponse(iapConfig, source);

        Log.d(TAG, "Membership IAP" + memberShipIAPResponse);

        SharePreferenceManager sharePreferenceManager = SharePreferenceManager.getInstance(this);

        if (!sharePreferenceManager.isVipMember()) {
            if (memberShipIAPResponse != null) {
                if (memberShipIAPResponse.getFreeNumberUse() == 0) {
                    Log.d(TAG, "Show subscription");
                    showBilling(memberShipIAPResponse.getBillingScreen(), billingFrom);
                } else {
                    // Both counters are stored per source in SharePreferenceManager, so each
                    // button source has its own allowance.
                    long numberFreeUse = sharePreferenceManager.getFreeNumberUseCount(source);
                    long freeRewardCount = sharePreferenceManager.getFreeRewardNumberCount(source);

                    Log.d(TAG, "Reward:" + memberShipIAPResponse.getIsAddRewardNumber() + " > " + sharePreferenceManager.getFreeRewardNumberCount(source));
                    Log.d(TAG, "Free:" + memberShipIAPResponse.getFreeNumberUse() + " > " + sharePreferenceManager.getFreeNumberUseCount(source));
                    Log.d(TAG, "Only Show Subscription:" + memberShipIAPResponse.getFreeNumberUse() + " > " + sharePreferenceManager.getFreeNumberUseCount(source));

                    // If each setFreeNumberUseCount call adds one, freeNumberUse 2 lets the first
                    // two presses through (counts 0 and 1), and the third press falls to the
                    // reward check.
                    if (memberShipIAPResponse.getFreeNumberUse() > numberFreeUse) {
                        sharePreferenceManager.setFreeNumberUseCount(source);
                        Log.d(TAG, "Set Free Count Number:" + source);
                        iapBtnListener.failedBackListener();
                    } else if (memberShipIAPResponse.getIsAddRewardNumber() > freeRewardCount) {
                        Log.d(TAG, "Reward");
                        sharePreferenceManager.setFreeRewardNumberCount(source);
                        showReward(memberShipIAPResponse.getRewardScreen(), new MemberShipRewardListener() {
                            @Override
                            public void onRevReward() {
                            }

                            @Override
                            public void onFailedShowReward() {
                                iapBtnListener.onFailedShowReward();
                            }

                            @Override
                            public void onShowReward() {
                                iapBtnListener.failedBackListener();
                            }
                        });
                    } else {
                        if (memberShipIAPResponse.isOnlyShowSub()) {
                            // Only Show Subscription
                            Log.d(TAG, "isOnlyShowSub");
                            // The use is recorded before the comparison, so the count read back is
                            // the updated one. Billing gets billingFrom while that count is still
                            // below freeNumberUse, and an empty source otherwise.
                            sharePreferenceManager.setFreeNumberUseCount(source);

                            if (memberShipIAPResponse.getFreeNumberUse() > sharePreferenceManager.getFreeNumberUseCount(source)) {
                                Log.d(TAG, "Free Use Number");
                                showBilling(memberShipIAPResponse.getBillingScreen(), billingFrom);
                            } else {
                                showBilling(memberShipIAPResponse.getBillingScreen(),"");
                            }
                        } else {
                            Log.d(TAG, "Free number use count");
                            sharePreferenceManager.setFreeNumberUseCount(source);
                            iapBtnListener.failedBackListener();
                        }
                    }
                }
            } else {
                iapBtnListener.failedBackListener();
            }
        } else {
            iapBtnListener.failedBackListener();
        }
    }

    /**
     * Sets legacy system UI flags on the decor view to hide the status and navigation bars and lay
     * content out behind the status bar. Without an immersive flag, the system clears
     * SYSTEM_UI_FLAG_HIDE_NAVIGATION on the next user touch.
     */
    public void hideStatusBar() {

        View decorView = getWindow().getDecorView();
        // Hide the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Same as hideStatusBar without SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so content is not laid out
     * behind the status bar.
     */
    public void hideNavigationBar() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

}
