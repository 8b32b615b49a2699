/*
 * Shows search results for a text term across four pages of a classic ViewPager, with a tab row
 * kept in step, and records the term in search history at most once per screen. onCreate reads the
 * term, with an empty string when it is absent. If history saving is enabled and not yet done, it
 * gives the trimmed term to the view model and observes its history value, inserting a new record
 * or refreshing the timestamp of an existing one. The historyHandled flag is written to instance
 * state so a recreated activity does not record the term again. After that, the pager, the page
 * listener and the buttons from clickBtn are set up.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.dialog.ExitDialog;
import com.andexert.library.RippleView;
import com.galtano.bqsdk.interfaces.OnInternAdsListener;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.data.entity.History;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySearchByTextBinding;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.ViewPagerTextAdapter;
import com.calbedor.photosearch.searchbyimage2020.ui.viewmodel.HomeViewModel;

import java.util.Date;

import ads.AdEvent;

public class SearchByTextActivity extends Hilt_SearchByTextActivity {

    /**
     * Bundle key under which historyHandled survives recreation.
     */
    private static final String STATE_HISTORY_HANDLED = "state_history_handled";
    private ActivitySearchByTextBinding binding;
    /**
     * Never null after onCreate, because a missing extra becomes "".
     */
    private String searchTerm;
    private HomeViewModel mHomeViewModel;
    /**
     * Becomes true after the first history write. It is restored in onCreate and saved in
     * onSaveInstanceState so the write happens once per screen, even across recreation.
     */
    private boolean historyHandled = false;

    /**
     * These static helpers forward to the private styling methods so the anonymous listeners can
     * reach them through an explicit activity reference.
     */
    public static void selectGoogleTab(SearchByTextActivity searchByTextActivity) {
        searchByTextActivity.setActiveSearchByGoogle();
    }

    public static void selectPicsearchTab(SearchByTextActivity searchByTextActivity) {
        searchByTextActivity.setActiveSearchByPicsearch();
    }

    /**
     * Returns the binding, which stays null until onCreate inflates the layout.
     */
    public static ActivitySearchByTextBinding getBinding(SearchByTextActivity searchByTextActivity) {
        return searchByTextActivity.binding;
    }

    public static void selectBingTab(SearchByTextActivity searchByTextActivity) {
        searchByTextActivity.setActiveSearchByBing();
    }

    public static void selectFlickrTab(SearchByTextActivity searchByTextActivity) {
        searchByTextActivity.setActiveSearchByFlickr();
    }

    /**
     * Each setActiveSearchBy* method highlights exactly one button and label (bg_tab_active,
     * colorActive) and resets the other three (null background, textColor). All four methods must
     * change together.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setActiveSearchByBing() {
        binding.btnSearchByGoogle.setBackground(null);
        binding.btnSearchByBing.setBackground(getResources().getDrawable(R.drawable.bg_tab_active));
        binding.btnSearchByFlickr.setBackground(null);
        binding.btnSearchByPicsearch.setBackground(null);

        this.binding.lbSearchGoogle.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchBing.setTextColor(getResources().getColor(R.color.colorActive));
        this.binding.lbSearchFlickr.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchPicsearch.setTextColor(getResources().getColor(R.color.textColor));

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setActiveSearchByFlickr() {

        binding.btnSearchByGoogle.setBackground(null);
        binding.btnSearchByBing.setBackground(null);
        binding.btnSearchByFlickr.setBackground(getResources().getDrawable(R.drawable.bg_tab_active));
        binding.btnSearchByPicsearch.setBackground(null);

        this.binding.lbSearchGoogle.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchBing.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchFlickr.setTextColor(getResources().getColor(R.color.colorActive));
        this.binding.lbSearchPicsearch.setTextColor(getResources().getColor(R.color.textColor));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setActiveSearchByGoogle() {

        binding.btnSearchByGoogle.setBackground(getResources().getDrawable(R.drawable.bg_tab_active));
        binding.btnSearchByBing.setBackground(null);
        binding.btnSearchByFlickr.setBackground(null);
        binding.btnSearchByPicsearch.setBackground(null);

        this.binding.lbSearchGoogle.setTextColor(getResources().getColor(R.color.colorActive));
        this.binding.lbSearchBing.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchFlickr.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchPicsearch.setTextColor(getResources().getColor(R.color.textColor));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setActiveSearchByPicsearch() {
        binding.btnSearchByGoogle.setBackground(null);
        binding.btnSearchByBing.setBackground(null);
        binding.btnSearchByFlickr.setBackground(null);
        binding.btnSearchByPicsearch.setBackground(getResources().getDrawable(R.drawable.bg_tab_active));

        this.binding.lbSearchGoogle.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchBing.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchFlickr.setTextColor(getResources().getColor(R.color.textColor));
        this.binding.lbSearchPicsearch.setTextColor(getResources().getColor(R.color.colorActive));
    }

    /**
     * The adapter gets the support fragment manager and the untrimmed term. Swiping is not
     * disabled here, so user swipes also fire onPageSelected.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerTextAdapter adapter = new ViewPagerTextAdapter(getSupportFragmentManager(), searchTerm);
        viewPager.setAdapter(adapter);
    }

    /**
     * Registers an always-enabled back callback and all button listeners. System back and the
     * on-screen back button both show the same ExitDialog; confirm runs handInternFragment with
     * SEARCH_BY_TEXT_TO_BACK and finishes on onNextScreen, while cancel does nothing.
     */
    public void clickBtn() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new ExitDialog(SearchByTextActivity.this, SearchByTextActivity.this.getString(R.string.exit_page), getString(R.string.confirm_exit_page), new ExitDialog.ExitListener() {
                    @Override
                    public void onConfirm() {
                        handInternFragment(AdEvent.SEARCH_BY_TEXT_TO_BACK.getKey(), new OnInternAdsListener() {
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

        // Repeats the system-back dialog flow above, so a change to one should be made to the
        // other.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ExitDialog(SearchByTextActivity.this, SearchByTextActivity.this.getString(R.string.exit_page), getString(R.string.confirm_exit_page), new ExitDialog.ExitListener() {
                    @Override
                    public void onConfirm() {
                        handInternFragment(AdEvent.SEARCH_BY_TEXT_TO_BACK.getKey(), new OnInternAdsListener() {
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

        // Shares a fixed plain-text message through a chooser, independent of the search term.
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this new app: https://play.google.com/store/apps/details?id=com.example.lookupapp");
                startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        });

        // The tab-to-page mapping is Google 0, Bing 1, Flickr 2, Picsearch 3. It must match the
        // switch in onPageSelected, which applies the same styling again whenever the page
        // actually changes.
        binding.btnSearchByGoogle.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                selectGoogleTab(SearchByTextActivity.this);
                getBinding(SearchByTextActivity.this).viewPager.setCurrentItem(0);
            }
        });

        binding.btnSearchByBing.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                selectBingTab(SearchByTextActivity.this);
                getBinding(SearchByTextActivity.this).viewPager.setCurrentItem(1);
            }
        });

        binding.btnSearchByFlickr.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                selectFlickrTab(SearchByTextActivity.this);
                getBinding(SearchByTextActivity.this).viewPager.setCurrentItem(2);
            }
        });

        binding.btnSearchByPicsearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                selectPicsearchTab(SearchByTextActivity.this);
                getBinding(SearchByTextActivity.this).viewPager.setCurrentItem(3);
            }
        });
    }

    /**
     * History handling comes before the pager setup, and the flag is restored before the history
     * block reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchByTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (savedInstanceState != null) {
            historyHandled = savedInstanceState.getBoolean(STATE_HISTORY_HANDLED, false);
        }

        // Initialize the view model

        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        // The term arrives in the extra keyed by this class's canonical name.
        searchTerm = getIntent().getStringExtra(SearchByTextActivity.class.getCanonicalName());
        if (searchTerm == null)
            searchTerm = "";

        // The whole history step is skipped when the SDK setting disables saving, or when a
        // previous instance already recorded the term.
        if (App.getSdkManager().isSaveHistoryEnabled() && !historyHandled) {
            // The trimmed text is used for lookup and insert, while the adapter still gets the raw
            // term. For example, "  cats " is stored as "cats", but "  cats " goes to the pager.
            final String searchText = searchTerm.trim();
            mHomeViewModel.setContent(searchText);

            // The observer can fire more than once, so the inner flag check lets only the first
            // emission write. A null value means no existing record for the text.
            mHomeViewModel.history.observe(this, data -> {
                if (historyHandled)
                    return;
                // The insert and the update both use this current time in epoch milliseconds.
                long currentTime = new Date().getTime();
                if (data == null) {

                    // insert search term to db
                    History item = new History(searchText, currentTime);
                    mHomeViewModel.insertHistory(item);
                } else {

                    // update timestamp of existing record
                    mHomeViewModel.updateHistory(data.getId(), currentTime);
                }

                // Set after the write so later emissions and saved-state restores skip recording.
                historyHandled = true;
            });
        }
        setupViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0: {
                        selectGoogleTab(SearchByTextActivity.this);
                        break;
                    }
                    case 1: {
                        selectBingTab(SearchByTextActivity.this);
                        break;
                    }
                    case 2: {
                        selectFlickrTab(SearchByTextActivity.this);
                        break;
                    }
                    case 3: {
                        selectPicsearchTab(SearchByTextActivity.this);
                        break;
                    }
                    // Any index outside 0 to 3 falls back to Google styling.
                    default: {
                        selectGoogleTab(SearchByTextActivity.this);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after the pager exists, because the tab listeners call setCurrentItem on it.
        clickBtn();
    }

    /**
     * Persists historyHandled so that onCreate on recreation skips the history write. The null
     * check guards the nullable parameter.
     */
    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean(STATE_HISTORY_HANDLED, historyHandled);
        }
    }
}
