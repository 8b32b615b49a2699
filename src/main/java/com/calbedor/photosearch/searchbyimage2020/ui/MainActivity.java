/*
 * Runs the app's home screen, from which a user starts a search by typed text, voice, a pasted
 * URL, a camera shot or a gallery image, or opens other screens. All result launchers are
 * registered in onCreate, and every outgoing screen is started through openActivity, whose result
 * callback clears the banner flag that onResume checks. Every image source, whether picker,
 * content chooser, legacy pick or camera, ends in goToEditWithUri, while text and voice end in
 * startSearchByText. Typing in the search box observes matching history rows from HomeViewModel
 * and swaps the content area for a suggestion list. onResume decides whether a cached native ad, a
 * fresh native ad or a banner is shown, unless the user is VIP.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.SearchByUrlDialog;

import com.galtano.bqsdk.BSDKInstance;
import com.galtano.bqsdk.admob.NativeAdInfo;
import com.galtano.bqsdk.admob.NativeAdManager;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.dialog.BackToExitDialog;
import com.galtano.bqsdk.dialog.PermissionDeniedDialog;
import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.interfaces.OnInternAdsListener;
import com.galtano.bqsdk.membership.MemberShipBannerAdsResponse;
import com.galtano.bqsdk.membership.MemberShipNativeAdsResponse;
import com.galtano.bqsdk.wapper.AppBottomSheetDialogHandler;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.data.entity.History;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityMainBinding;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.HistoryMainAdapter;
import com.calbedor.photosearch.searchbyimage2020.ui.billing.BillingStandardActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.game.H5GameActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.searchwallpaper.SearchByWallpaperActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.setting.SettingActivity;
import com.calbedor.photosearch.searchbyimage2020.ui.viewmodel.HomeViewModel;
import com.google.android.gms.activity;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import listener.OnClickHistoryListener;

import ads.AdEvent;
import ads.BannerAdPlacement;
import ads.ButtonClickInfo;
import ads.NativeAdPlacement;
import ads.ScreenIntentFactory;

/**
 * Implements OnClickHistoryListener so each HistoryMainAdapter built here can send row taps and
 * delete taps back to this activity.
 */
public class MainActivity extends Hilt_MainActivity implements OnClickHistoryListener {

    private ActivityMainBinding binding;
    private HistoryMainAdapter mHistoryMainAdapter;
    private HomeViewModel mHomeViewModel;

    /**
     * Not read anywhere in this class.
     */
    private Boolean isProductSearch = false;
    /**
     * Not read anywhere in this class.
     */
    private boolean isFirstResume = true;


    private ActivityResultLauncher<Intent> speechToTextLauncher;
    private ActivityResultLauncher<Uri> takePictureLauncher;
    private ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher; // Photo Picker. This launcher returns a URI to launch edit
    private ActivityResultLauncher<String> getContentLauncher;   // GetContent fallback when the photo picker is unavailable
    private ActivityResultLauncher<Intent> pickLegacyLauncher;   // ACTION_PICK fallback
    private ActivityResultLauncher<String> requestVoicePermission;  // permission request launchers
    private ActivityResultLauncher<String> requestCameraPermission;

    /**
     * Kept in a field, and saved in onSaveInstanceState, because TakePicture only reports success
     * or failure, so the file location must be remembered across the trip to the camera app,
     * including if this activity is recreated meanwhile.
     */
    private Uri pendingCameraUri;    // output uri of the pending camera capture
    /**
     * Held so that the previous query's observers can be removed before a new query is observed on
     * each text change.
     */
    private LiveData<List<History>> historyQuery;   // query result currently observed for suggestions
    /**
     * Shared by every in-app navigation; its only job on return is to clear isBannerShown.
     */
    private ActivityResultLauncher<Intent> openActivityLauncher;
    /**
     * Set once a banner has been placed in onResume and cleared only when another activity
     * launched via openActivity returns, so the banner is placed at most once per stay on this
     * screen.
     */
    private boolean isBannerShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity.onCreate(this);
        super.onCreate(savedInstanceState);
        // Restores the pending camera output URI so a capture finished after recreation can still
        // reach the edit screen.
        if (savedInstanceState != null) {
            pendingCameraUri = savedInstanceState.getParcelable("pending_camera_uri");
        }
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // All launchers are registered here in onCreate because registerForActivityResult must be
        // called before the activity reaches STARTED; registering later throws.
        openActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    isBannerShown = false;
                    Log.d("MainActivity", "Returned from another Activity → reset banner");
                }
        );

        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Photo Picker result; a null URI means the user backed out, and nothing happens.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                // Go straight to edit screen with the selected uri
                goToEditWithUri(uri);
            }
        });


        // when user's speak finish, we will start search text saved from user speaking
        speechToTextLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only the first recognition candidate is used, trimmed, and an empty or missing list
            // is ignored.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                ArrayList<String> matches = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (matches != null && !matches.isEmpty()) {
                    String recognizedText = matches.get(0);
                    startSearchByText(recognizedText.trim());
                }
            }
        });


        takePictureLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                success -> {
                    // Boolean.TRUE.equals also treats a null result as failure without unboxing.
                    if (Boolean.TRUE.equals(success) && pendingCameraUri != null) {
                        goToEditWithUri(pendingCameraUri);
                        return;
                    }
                    // Without a URI there is no file to inspect, so the file check below cannot
                    // run.
                    if (pendingCameraUri == null) {
                        Toast.makeText(this, "Camera failed to start.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // fallback: check whether the file was written
                    try {
                        // A missing file throws here and ends in the toast below.
                        try (ParcelFileDescriptor created = getContentResolver().openFileDescriptor(pendingCameraUri, "r")) {
                            // A capture that reported failure is still used if a non-empty file
                            // exists. An empty file silently does nothing.
                            if (created != null && created.getStatSize() > 0) {
                                goToEditWithUri(pendingCameraUri);
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "Camera canceled or failed.", Toast.LENGTH_SHORT).show();
                    }
                });


        // ACTION_GET_CONTENT launcher (fallback if Photo Picker unavailable)
        getContentLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            // GetContent yields null when the user cancels.
            if (uri != null) {
                goToEditWithUri(uri);
            }
        });


        // Legacy ACTION_PICK picker
        pickLegacyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // ACTION_PICK returns the chosen item as the result intent's data URI.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Uri uri = result.getData().getData();
                if (uri != null) goToEditWithUri(uri);
            }
        });


        requestVoicePermission = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // Granting starts voice search straight away; denial offers a Snackbar action
                    // that opens the app's settings page.
                    if (Boolean.TRUE.equals(isGranted)) {
                        openSearchByVoice();
                    } else {
                        Snackbar.make(findViewById(android.R.id.content),
                                        "Microphone permission required for voice search.", Snackbar.LENGTH_LONG)
                                .setAction("Settings", v -> openAppPermissionSettings(MainActivity.this))
                                .show();
                    }
                });


        requestCameraPermission = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // On grant the capture starts at once; on denial a permission dialog is shown
                    // whose settings button opens the app's settings page.
                    if (Boolean.TRUE.equals(isGranted)) {
                        openCameraOptimized();
                    } else {
                        showPerDialog(2, new PermissionDeniedDialog.OnClickListener() {
                            @Override
                            public void onSettingButtonClick() {
                                // Turns off the open-ads flag on AdsManager before the user leaves
                                // for the system settings screen.
                                AdsManager.Companion.getInstance().setShouldShowOpenAds(false);
                                openAppPermissionSettings(MainActivity.this);
                            }

                            @Override
                            public void onCloseButtonClick() {
                            }
                        });
                    }
                });


        // Clears the SDK manager's first-launch flag on the first run so later launches see it as
        // false.
        if (App.getSdkManager().isFirstLaunch()) {
            App.getSdkManager().setFirstLaunch(false);
        }

        // The init steps run after the binding is inflated and set, since each one touches binding
        // views.
        initView();

        initData();

        initEvent();

        initSdk();

        handButton();

    }


    /**
     * Drives the history suggestion list from the search box's text.
     */
    private void initData() {
        binding.edSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detaches the earlier query so its late emissions cannot overwrite the list for
                // the current text.
                if (historyQuery != null) {
                    historyQuery.removeObservers(MainActivity.this);
                }
                // Blank or whitespace-only text hides suggestions and shows the main content
                // again, and no query is made.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    closeSearch();
                    return;
                }

                // The untrimmed text is passed to the query, while the emptiness check above uses
                // the trimmed text.
                historyQuery = mHomeViewModel.searchHistories(s.toString());
                historyQuery.observe(MainActivity.this, list -> {
                    // A fresh adapter is built on every emission rather than the current one being
                    // updated.
                    mHistoryMainAdapter = new HistoryMainAdapter(MainActivity.this, MainActivity.this);
                    binding.rvHistory.setAdapter(mHistoryMainAdapter);
                    mHistoryMainAdapter.setHistories(list);
                    // No matching history for the text hides the suggestion panel, just as empty
                    // text does.
                    if (list.isEmpty()) {
                        closeSearch();

                    } else {
                        binding.historyLayout.setVisibility(View.VISIBLE);
                        binding.contentLayout.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Handles the keyboard's search action: blank input shows a toast, otherwise the trimmed text
     * is searched, and returning true consumes the action.
     */
    private void initEvent() {

        // Unlike btnSearch, the keyboard search action starts the search directly, without the
        // intern ad step.
        binding.edSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(binding.edSearch.getText().toString().trim())) {
                    Toast.makeText(getApplication(), getResources().getString(R.string.what_do_you_want_to_search), Toast.LENGTH_LONG).show();
                } else {
                    startSearchByText(binding.edSearch.getText().toString().trim());
                }
                return true;
            }
            return false;
        });
    }


    /**
     * Chooses what fills the ad area each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        binding.edSearch.clearFocus();
        // VIP users get neither the premium button nor the ad area.
        if (App.isVip()) {
            binding.btnPremium.setVisibility(View.GONE);
            binding.nativeAdsView.setVisibility(View.GONE);
        } else {
            binding.nativeAdsView.setVisibility(View.VISIBLE);
            // No HOME native placement response means nothing is loaded and the ad area stays
            // visible but empty.
            MemberShipNativeAdsResponse nativeResponse = ScreenIntentFactory.getNativeAdsResponse(NativeAdPlacement.HOME);
            if (nativeResponse != null) {
                // A cached entry means a native ad was already requested for this ad unit;
                // otherwise a new one is shown below.
                NativeAdInfo nativeAdInfo = NativeAdManager.INSTANCE.getCacheNativeInfo(nativeResponse.getAdUnitId());
                if (nativeAdInfo != null) {
                    Log.d("MainActivity", "NativeAdInfo != null | adUnitId=" + nativeResponse.getAdUnitId() + " | isLoading=" + nativeAdInfo.isLoading() + " | nativeAd=" + (nativeAdInfo.getNativeAd() != null ? "NOT_NULL" : "NULL") + " | adImpressionTime=" + nativeAdInfo.getAdImpressionTime() + " | isAdImpressionRecorded=" + nativeAdInfo.isAdImpressionRecorded());
                    if (nativeAdInfo.getNativeAd() != null) {
                        com.google.android.gms.ads.nativead.NativeAd nativeAd = nativeAdInfo.getNativeAd();
                        Log.d("MainActivity", "NativeAd details | headline=" + nativeAd.getHeadline() + " | advertiser=" + nativeAd.getAdvertiser() + " | body=" + nativeAd.getBody());
                    }
                    // Time since the cached ad's impression; for example an impression 12,000 ms
                    // ago gives displayedEnough true, while 4,000 ms gives false and leaves the
                    // native ad in place.
                    long elapsed = System.currentTimeMillis() - nativeAdInfo.getAdImpressionTime();
                    boolean displayedEnough = elapsed >= 10_000;
                    Log.d("MainActivity", "NativeAdInfo != null | adUnitId=" + nativeResponse.getAdUnitId() + " | adImpressionTime=" + nativeAdInfo.getAdImpressionTime() + " | elapsedMs=" + elapsed + " | displayed>=10s=" + displayedEnough + " | isAdImpressionRecorded=" + nativeAdInfo.isAdImpressionRecorded());

                    if (displayedEnough) {
                        MemberShipBannerAdsResponse bannerResponse = ScreenIntentFactory.getBannerAdsResponse(BannerAdPlacement.MAIN);
                        // The banner goes into the same container only once until isBannerShown is
                        // cleared by returning from another activity.
                        if (bannerResponse != null && !isBannerShown) {
                            showBannerAdsWithContainer(
                                    binding.nativeAdsView,
                                    binding.adViewContainer,
                                    bannerResponse,
                                    false
                            );
                            isBannerShown = true;
                        }
                    }

                } else {
                    showNativeAdsWithAdChoice(binding.adViewContainer, binding.nativeAdsView, nativeResponse);
                }
            }
        }
        // The superclass onResume runs only after the ad decision above.
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate under the same key "pending_camera_uri".
        outState.putParcelable("pending_camera_uri", pendingCameraUri);
    }

    /**
     * Wires the back gesture and every home button.
     */
    private void handButton() {
        // The callback is always enabled, so it intercepts every back press on this screen.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // While suggestions are showing, back clears the search text and closes the list
                // instead of leaving the screen.
                if (binding.historyLayout.getVisibility() == View.VISIBLE) {
                    binding.edSearch.setText("");
                    closeSearch();
                    return;
                }
                onBackHandle();
            }
        });


        binding.btnPremium.setOnClickListener(view -> {
            openActivity(new Intent(MainActivity.this, BillingStandardActivity.class));
        });

        binding.btnSearch.setOnClickListener(view -> {
            String edText = binding.edSearch.getText().toString().trim();
            if (TextUtils.isEmpty(edText)) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.what_do_you_want_to_search), Toast.LENGTH_LONG).show();
                return;
            }
            // Text search passes through handInternFragment with the HOME_TO_SEARCH_BY_TEXT key,
            // and the search starts only in onNextScreen; the text is captured before that step
            // runs.
            handInternFragment(AdEvent.HOME_TO_SEARCH_BY_TEXT.getKey(), new OnInternAdsListener() {
                @Override
                public void onNextScreen() {
                    startSearchByText(edText);
                }
            });
        });

        binding.btnGallery.setOnClickListener(view -> {
            openGalleryOptimized();
        });
        binding.btnCamera.setOnClickListener(view -> {
            // The camera always starts with a permission request, and the capture begins only in
            // the granted callback.
            openCameraEntry();
        });

        binding.btnSearchUrl.setOnClickListener(view -> {
            // The dialog hands back the submitted text, which is opened in the image search
            // screen.
            new SearchByUrlDialog(MainActivity.this, new SearchByUrlDialog.UrlListener() {
                @Override
                public void onUrlSubmitted(String urlText) {
                    startSearchByUrl(urlText);
                }
            }).show();
        });

        binding.btnSearchVoice.setOnClickListener(v -> {
            // Voice search checks the microphone permission first and asks for it only if it is
            // missing.
            checkPermissionVoice();
        });

        binding.btnSearchWallPaper.setOnClickListener(view -> {
            openActivity(new Intent(MainActivity.this, SearchByWallpaperActivity.class));
        });

        binding.btnSearchProduct.setOnClickListener(view -> {
            // Records the GAME_HOME button event before opening the game screen.
            pushEventButton(ButtonClickInfo.GAME_HOME);
            openActivity(new Intent(MainActivity.this, H5GameActivity.class));
        });

        binding.btnHistory.setOnClickListener(v -> {
            // History opens only after the intern ad step with the HOME_TO_HISTORY key.
            handInternFragment(AdEvent.HOME_TO_HISTORY.getKey(), new OnInternAdsListener() {
                @Override
                public void onNextScreen() {
                    Intent intent = new Intent(MainActivity.this, HistoryActivity.class);
                    openActivity(intent);
                }
            });
        });

        binding.btnSetting.setOnClickListener(v -> {
            // Settings go through the intern ad step with the same HOME_TO_HISTORY key as the
            // history button.
            handInternFragment(AdEvent.HOME_TO_HISTORY.getKey(), new OnInternAdsListener() {
                @Override
                public void onNextScreen() {
                    Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                    openActivity(intent);
                }
            });
        });

    }


    /**
     * Links the SDK billing client to this activity and applies start-time ad timing taken from
     * remote string values.
     */
    private void initSdk() {
        // Adds the billing client as a lifecycle observer so it follows this activity's lifecycle.
        getLifecycle().addObserver(BSDKInstance.getInstance().getNewBillingClientLifecycle());

        // The purchase result is only logged here, together with the active subscriptions.
        BSDKInstance.getInstance().getNewBillingClientLifecycle().billingPurchaseResultResponse.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                logBillingResult(aBoolean);
            }

            private void logBillingResult(Boolean aBoolean) {
                Log.d("BillingBase", "billingPurchaseResultResponse=" + aBoolean + " activeSubs=" + BSDKInstance.getInstance().getNewBillingClientLifecycle().activeSubscriptionsLocal());
            }
        });


        // Applies only when this screen was reached from the splash screen.
        if (isFromSplashScreen) {

            // The flags count as on only for the exact string "true"; any other value, including
            // an empty one, counts as off.
            boolean isFixInternOnStart = "true".equals(FirebaseUtils.getInstance().getString("bq_fix_intern"));
            boolean isFixFirstFunction = "true".equals(FirebaseUtils.getInstance().getString("bq_fix_first_function"));

            if (isFixInternOnStart && !isFixFirstFunction) {
                // Moves the last full ad time back by the configured seconds; a value of 30 sets
                // it 30,000 ms before now.
                long timeShow = Long.parseLong(FirebaseUtils.getInstance().getString("bq_fix_intern_time"));
                AdsManager.Companion.getInstance().setTimeShowFullAds(System.currentTimeMillis() - timeShow * 1000);
            }
        }

        // Clears the preference manager's first-run flag after the first run.
        if (BSDKInstance.getInstance().getPrefManager().isFirstRunApp()) {
            BSDKInstance.getInstance().getPrefManager().setFirstRunApp(false);
        }


        // Sets up the bottom sheet dialog handler with this activity's fragment manager;
        // onBackHandle relies on it for the rate dialog.
        AppBottomSheetDialogHandler.getInstance().initial(getSupportFragmentManager(), MainActivity.this, 0);
    }


    private void initView() {
        // Premium visibility here follows isPremium from the SDK manager, while onResume hides the
        // same button based on App.isVip.
        if (App.getSdkManager().isPremium()) {
            binding.btnPremium.setVisibility(View.GONE);
        } else {
            binding.btnPremium.setVisibility(View.VISIBLE);
        }

        // In right-to-left layouts the two backgrounds are swapped between the settings and
        // history blocks, so each block keeps the same shape on its visual side.
        if (MainActivity.this.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.llSetting.setBackgroundResource(R.drawable.f222c74188a74b3cb2f743cce56ebead);
            binding.llHistory.setBackgroundResource(R.drawable.f43feaf5a58d4bdb9efae06071232f13);
        } else {
            binding.llSetting.setBackgroundResource(R.drawable.f43feaf5a58d4bdb9efae06071232f13);
            binding.llHistory.setBackgroundResource(R.drawable.f222c74188a74b3cb2f743cce56ebead);
        }
    }


    /**
     * The query travels under the target class's canonical name as the extra key, which the search
     * screen must read with the same key.
     */
    private void startSearchByText(String query) {
        Intent intent = new Intent(MainActivity.this, SearchByTextActivity.class);
        intent.putExtra(SearchByTextActivity.class.getCanonicalName(), query);
        openActivity(intent);
    }

    /**
     * The URL goes under the image search class's canonical name, with position fixed at 0.
     */
    private void startSearchByUrl(String urlText) {
        Intent intent = new Intent(MainActivity.this, SearchByImageActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra(SearchByImageActivity.class.getCanonicalName(), urlText);
        openActivity(intent);
    }


    /**
     * True when some installed activity can handle the intent; used to pick a gallery fallback
     * before launching it.
     */
    private boolean canHandle(Intent i) {
        return i.resolveActivity(getPackageManager()) != null;
    }

    private void openCameraEntry() {
        requestCameraPermission.launch(Manifest.permission.CAMERA);
    }


    /**
     * The first back press that leaves the screen shows the rate dialog while the stored
     * rate-dialog value is 0; in other cases it shows the exit dialog.
     */
    public void onBackHandle() {
        if (BSDKInstance.getInstance().getPrefManager().getShowDialogRate() == 0) {
            AppBottomSheetDialogHandler.getInstance().showDialog(getSupportFragmentManager(), MainActivity.this, AppBottomSheetDialogHandler.DialogStage.Rate, true);
            return;
        }
        Log.d("MainActivity", "onBackHandle");
        BackToExitDialog dialog = new BackToExitDialog(this, this);
        // Confirming exit finishes every activity in the task and then ends the process.
        dialog.setOnExitListener(() -> {
            finishAffinity();
            System.exit(0);
        });
        dialog.show();
    }


    /**
     * Deletes by id through the view model; the list refreshes only if the observed history query
     * emits again.
     */
    @Override
    public void onClickDeleteHistory(History history) {
        mHomeViewModel.deleteHistoryById(history.getId());
    }

    /**
     * Tapping a suggestion searches its stored text as is.
     */
    @Override
    public void onClickSearchHistory(History history) {
        startSearchByText(history.getContent());
    }


    private void checkPermissionVoice() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            openSearchByVoice();
        } else {
            requestVoicePermission.launch(Manifest.permission.RECORD_AUDIO);
        }
    }


    /**
     * Open the speech recognizer
     */
    private void openSearchByVoice() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Need to speak");
        try {
            // A device with no speech recognizer throws ActivityNotFoundException here, which
            // becomes a short toast.
            speechToTextLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Speech recognition not supported on this device.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Routes every navigation through the shared launcher so the banner flag is reset on return.
     */
    private void openActivity(Intent intent) {
        openActivityLauncher.launch(intent);
    }


    /**
     * Replaces the adapter with an empty one so stale suggestions do not remain, then brings the
     * main content back.
     */
    private void closeSearch() {
        mHistoryMainAdapter = new HistoryMainAdapter(MainActivity.this, MainActivity.this);
        binding.rvHistory.setAdapter(mHistoryMainAdapter);
        binding.historyLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Tries image sources in order: the Photo Picker when available, then ACTION_GET_CONTENT for
     * images, then ACTION_PICK on the media store, and finally a toast when nothing can handle any
     * of them.
     */
    private void openGalleryOptimized() {
        try {
            if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(this)) {
                pickImageLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                return;
            }

            // This intent is used only to test resolvability; the actual launch uses the
            // GetContent contract with the same MIME type.
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("image/*");
            i.addCategory(Intent.CATEGORY_OPENABLE);
            if (canHandle(i)) {
                getContentLauncher.launch("image/*");
                return;
            }

            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            if (canHandle(pick)) {
                pickLegacyLauncher.launch(pick);
                return;
            }

            Toast.makeText(this, getString(R.string.msg_no_app_to_pick_images), Toast.LENGTH_LONG).show();

        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.msg_no_image_picker_app), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.msg_unable_to_open_image_picker), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Creates the target file for the camera output in the app's external pictures directory.
     *
     * @return file which stores the image from the camera output
     * @throws Exception
     */
    private File createImageFileInAppExternal() throws Exception {
        // Names the file from the current second, such as IMG_ followed by the stamp and .jpg, so
        // two captures in the same second share a name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "IMG_" + timeStamp + ".jpg";

        // Uses the app-specific external pictures directory, creating it if absent.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir != null && !storageDir.exists()) {
            storageDir.mkdirs();
        }
        return new File(storageDir, imageFileName);
    }

    /**
     * Creates the output file, turns it into a content URI and starts the capture; any failure
     * shows a Snackbar instead.
     */
    private void openCameraOptimized() {
        try {
            // Turns off the open-ads flag before handing control to the camera app.
            AdsManager.Companion.getInstance().setShouldShowOpenAds(false);
            File photoFile = createImageFileInAppExternal();
            // The authority package name plus ".provider" must match the FileProvider declared for
            // this app, or getUriForFile throws and the Snackbar below is shown.
            pendingCameraUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);

            takePictureLauncher.launch(pendingCameraUri);

        } catch (Exception e) {
            e.printStackTrace();
            Snackbar.make(findViewById(android.R.id.content), "Unable to create image file.", Snackbar.LENGTH_LONG)
                    .setAction("OK", v -> {
                    })
                    .show();
        }
    }

    /**
     * Static, so any Context can open settings; FLAG_ACTIVITY_NEW_TASK is added because the
     * context may not be an activity.
     */
    public static void openAppPermissionSettings(Context context) {
        // First tries this app's details page, returning on success.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Falls back to the general settings screen, and shows a toast only if that also fails.
        try {
            Intent intent2 = new Intent(Settings.ACTION_SETTINGS);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        } catch (Exception ex2) {
            ex2.printStackTrace();
            Toast.makeText(context, "Unable to open Settings.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every image source leads here; the URI is passed as a string under "photo_uri" for the edit
     * screen to parse.
     */
    private void goToEditWithUri(Uri photoUri) {
        Intent edit = new Intent(MainActivity.this, EditPhotoActivity.class);
        edit.putExtra("photo_uri", photoUri.toString());
        edit.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openActivity(edit);
    }
}
