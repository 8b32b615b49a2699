/*
 * Shows search results for one image in a four-page ViewPager2, with a row of four tab buttons
 * kept in step with the visible page. onCreate reads the image URL, file name and starting page
 * from the launching Intent, builds the pager, registers a page-change callback, jumps to the
 * start page and then wires every button through clickButton. Tab clicks and page selection both
 * end in the setActiveSearchBy* methods, which restyle the tab row. When the activity is
 * destroyed, the file name it was given is passed to the view model for deletion.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.ExitDialog;
import com.andexert.library.RippleView;
import com.galtano.bqsdk.interfaces.OnInternAdsListener;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.data.entity.Result;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySearchByImageBinding;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.ViewPagerImageAdapter;
import com.calbedor.photosearch.searchbyimage2020.ui.viewmodel.HomeViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ads.AdEvent;

public class SearchByImageActivity extends Hilt_SearchByImageActivity {

    /**
     * Intent extra key for the image file name. onCreate reads it into imageName, and deleteImage
     * uses that value later.
     */
    public static final String FILE_NAME = "FILE_NAME";
    Intent intent;
    /**
     * Index of the starting page, read from the "position" extra with a default of 0. It is
     * applied only on first creation.
     */
    int position = 0;
    private ActivitySearchByImageBinding binding;
    private HomeViewModel mHomeViewModel;
    /**
     * Read from the extra keyed by this class's canonical name and handed to the pager adapter
     * when the adapter is built.
     */
    private String imageUrl;
    /**
     * Null when the FILE_NAME extra is absent. In that case deleteImage does nothing.
     */
    private String imageName;

    /**
     * These static helpers forward to the private tab-styling methods so the anonymous listeners
     * below can reach them through an explicit activity reference.
     */
    public static void selectYandexTab(SearchByImageActivity searchByImageActivity) {
        searchByImageActivity.setActiveSearchByYandex();
    }

    public static void selectTineyeTab(SearchByImageActivity searchByImageActivity) {
        searchByImageActivity.setActiveSearchByTineye();
    }

    public static void selectBingTab(SearchByImageActivity searchByImageActivity) {
        searchByImageActivity.setActiveSearchByBing();

    }

    public static void selectGoogleTab(SearchByImageActivity searchByImageActivity) {
        searchByImageActivity.setActiveSearchByGoogle();
    }

    /**
     * Returns the binding field, which stays null until onCreate has inflated the layout.
     */
    public static ActivitySearchByImageBinding getBinding(SearchByImageActivity searchByImageActivity) {
        return searchByImageActivity.binding;
    }

    /**
     * Registers the back callback and then the button listeners. The tab-to-page mapping here
     * (Google 0, Bing 1, Yandex 2, Tineye 3) must match the switch in onPageSelected. If the page
     * actually changes, that callback applies the same styling a second time, so the two paths
     * agree.
     */
    private void clickButton() {
        onBackHand();
        // The Tineye button restyles as soon as it is clicked, while the other three tabs react
        // only when their ripple animation completes.
        binding.btnSearchByTineye.setOnClickListener(v -> {
            setActiveSearchByTineye();
            binding.viewPager.setCurrentItem(3);
        });

        // The on-screen back button skips the ExitDialog used by system back and goes straight to
        // handInternFragment with the same event key. The activity finishes only if the listener's
        // onNextScreen is called.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handInternFragment(AdEvent.SEARCH_BY_IMAGE_TO_BACK.getKey(), new OnInternAdsListener() {
                    @Override
                    public void onNextScreen() {
                        finish();
                    }
                });

            }
        });

        // Shares a fixed plain-text message through a chooser. Nothing from this screen goes into
        // it.
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this new app: https://play.google.com/store/apps/details?id=com.example.lookupapp");
                startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        });

        // onComplete runs after the ripple animation ends, so the tab switch happens after the
        // animation rather than on touch.
        binding.btnSearchByGoogle.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                selectGoogleTab(SearchByImageActivity.this);
                getBinding(SearchByImageActivity.this).viewPager.setCurrentItem(0);
            }
        });

        binding.btnSearchByBing.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                selectBingTab(SearchByImageActivity.this);
                getBinding(SearchByImageActivity.this).viewPager.setCurrentItem(1);
            }
        });

        binding.btnSearchByYandex.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                selectYandexTab(SearchByImageActivity.this);
                getBinding(SearchByImageActivity.this).viewPager.setCurrentItem(2);
            }
        });

    }

    /**
     * The deletion is fire-and-forget: it runs on the io scheduler, results come back on the main
     * thread, the Result is ignored and errors are only printed. CheckResult is suppressed because
     * the returned Disposable is not kept.
     */
    @SuppressLint("CheckResult")
    private void deleteImage() {
        // Skips deletion when no file name was passed in.
        if (imageName != null) {
            mHomeViewModel.deleteImage(imageName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Result result) -> {

            }, (Throwable throwable) -> {
                throwable.printStackTrace();
            });
        }
    }

    /**
     * Each setActiveSearchBy* method gives exactly one button the bg_tab_active background and its
     * label colorActive, and resets the other three to a null background and textColor. Adding a
     * tab means updating all four methods.
     */
    private void setActiveSearchByBing() {
        binding.btnSearchByGoogle.setBackground(null);
        binding.btnSearchByBing.setBackground(getResources().getDrawable(R.drawable.bg_tab_active));
        binding.btnSearchByYandex.setBackground(null);
        binding.btnSearchByTineye.setBackground(null);

        this.binding.lbSearchGoogle.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchBing.setTextColor(getResources().getColor(R.color.colorActive));
        this.binding.lbSearchYandex.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchTineye.setTextColor(getResources().getColor(R.color.textColor));

    }

    private void setActiveSearchByGoogle() {

        binding.btnSearchByGoogle.setBackground(getResources().getDrawable(R.drawable.bg_tab_active));
        binding.btnSearchByBing.setBackground(null);
        binding.btnSearchByYandex.setBackground(null);
        binding.btnSearchByTineye.setBackground(null);

        this.binding.lbSearchGoogle.setTextColor(getResources().getColor(R.color.colorActive));
        this.binding.lbSearchBing.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchYandex.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchTineye.setTextColor(getResources().getColor(R.color.textColor));
    }

    private void setActiveSearchByTineye() {

        binding.btnSearchByGoogle.setBackground(null);
        binding.btnSearchByBing.setBackground(null);
        binding.btnSearchByYandex.setBackground(null);
        binding.btnSearchByTineye.setBackground(getResources().getDrawable(R.drawable.bg_tab_active));

        this.binding.lbSearchGoogle.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchBing.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchYandex.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchTineye.setTextColor(getResources().getColor(R.color.colorActive));
    }

    private void setActiveSearchByYandex() {

        binding.btnSearchByGoogle.setBackground(null);
        binding.btnSearchByBing.setBackground(null);
        binding.btnSearchByTineye.setBackground(null);
        binding.btnSearchByYandex.setBackground(getResources().getDrawable(R.drawable.bg_tab_active));

        this.binding.lbSearchGoogle.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchBing.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchTineye.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchYandex.setTextColor(getResources().getColor(R.color.colorActive));
    }

    /**
     * The adapter captures imageUrl at construction, so imageUrl must be set first. Swiping is
     * disabled, so the page changes only through setCurrentItem calls from the tab buttons or the
     * start position.
     */
    private void setupViewPager(ViewPager2 viewPager) {
        ViewPagerImageAdapter adapter = new ViewPagerImageAdapter(this, imageUrl);
        viewPager.setAdapter(adapter);
        viewPager.setUserInputEnabled(false);
    }

    /**
     * Adds a back callback that is enabled at once, so system back opens an ExitDialog instead of
     * closing the screen. Confirm runs the ad hand-off and then finishes on onNextScreen; cancel
     * leaves the screen open. Each call adds another callback.
     */
    public void onBackHand() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new ExitDialog(SearchByImageActivity.this, SearchByImageActivity.this.getString(R.string.exit_page), getString(R.string.confirm_exit_page), new ExitDialog.ExitListener() {
                    @Override
                    public void onConfirm() {
                        handInternFragment(AdEvent.SEARCH_BY_IMAGE_TO_BACK.getKey(), new OnInternAdsListener() {
                            @Override
                            public void onNextScreen() {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void actionCancel() {

                    }
                }).show();
            }
        });
    }

    /**
     * Order matters here. The binding is inflated before anything touches views, and imageUrl is
     * read before setupViewPager because the adapter takes it at construction.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchByImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        intent = getIntent();
        position = intent.getIntExtra("position", 0);
        // Clears the SDK manager's search-pending flag as soon as this screen is created.
        App.getSdkManager().setSearchPending(false);
        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        imageUrl = getIntent().getStringExtra(SearchByImageActivity.class.getCanonicalName());
        imageName = getIntent().getStringExtra(FILE_NAME);
        setupViewPager(binding.viewPager);
        // The callback is registered before the jump to the start page below, so that jump is
        // styled through it. For example, a position extra of 2 leads to setCurrentItem(2) and
        // then onPageSelected(2), which highlights the Yandex tab.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0: {
                        selectGoogleTab(SearchByImageActivity.this);
                        break;
                    }
                    case 1: {
                        selectBingTab(SearchByImageActivity.this);
                        break;
                    }
                    case 2: {
                        selectYandexTab(SearchByImageActivity.this);
                        break;
                    }
                    case 3: {
                        selectTineyeTab(SearchByImageActivity.this);
                        break;
                    }
                    // Any index outside 0 to 3 falls back to Google styling.
                    default: {
                        selectGoogleTab(SearchByImageActivity.this);
                    }


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Only a fresh launch jumps to the extra's page, without animation. On recreation,
        // ViewPager2 restores its own current item from saved state.
        if (savedInstanceState == null) {
            binding.viewPager.setCurrentItem(position, false);
        }
        // Runs after the pager is set up, because the tab listeners call setCurrentItem on it.
        clickButton();
    }

    @Override
    public void onDestroy() {
        // Deletion is started before the superclass teardown. The request runs asynchronously and
        // is not tied to the activity's lifetime.
        deleteImage();
        super.onDestroy();

    }
}
