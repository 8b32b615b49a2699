/*
 * Shows the stored search history in a list and lets the user filter it by text, flip its date
 * order, delete entries or rerun one as a text search. Each view of the data comes from a LiveData
 * supplied by HomeViewModel. replaceSource detaches the previously observed LiveData and attaches
 * the new one, and mListSource and mSearchSource hold the sources in use. Every observer behaves
 * the same way: an empty result hides the RecyclerView and shows the empty layout, and any other
 * result goes to a HistoryAdapter. The sortLatest flag picks which list source is used when
 * sorting or closing the search bar, and onResume shows or hides native ads by VIP status.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.ExitDialog;

import com.galtano.bqsdk.membership.MemberShipNativeAdsResponse;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.data.entity.History;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityHistoryBinding;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.HistoryAdapter;
import com.calbedor.photosearch.searchbyimage2020.ui.viewmodel.HomeViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import listener.OnClickHistoryListener;

import y0.ScreenIntentFactory;

import y0.ScreenType;

/**
 * Receives the adapter's delete and search callbacks through OnClickHistoryListener, since it
 * passes itself as the listener to every HistoryAdapter it builds.
 */
@AndroidEntryPoint
public class HistoryActivity extends Hilt_HistoryActivity implements OnClickHistoryListener {

    private ActivityHistoryBinding binding;
    private HomeViewModel mHomeViewModel;
    private HistoryAdapter mHistoryAdapter;
    /**
     * True while the list is ordered newest first. It starts true because onCreate loads
     * getHistoriesLiveData, and the sort button reads it before flipping it.
     */
    private boolean sortLatest = true;
    /**
     * The list and search LiveData observed at the moment, kept so that replaceSource can remove
     * this activity's observers from the old one before switching. Both start null.
     */
    private LiveData<List<History>> mListSource;
    private LiveData<List<History>> mSearchSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The ViewModel is scoped to this activity, so it outlives configuration changes while the
        // views are rebuilt.
        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mHistoryAdapter = new HistoryAdapter(this, this);
        binding.rvHistory.setAdapter(mHistoryAdapter);

        // The first load is newest first, matching sortLatest. Unlike the later observers, this
        // one reuses the adapter built above rather than creating a new one per emission.
        mListSource = replaceSource(mListSource, mHomeViewModel.getHistoriesLiveData(), histories -> {
            if (histories.isEmpty()) {
                binding.rvHistory.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.rvHistory.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
                mHistoryAdapter.setHistories(histories);
            }
        });
        // Each edit reruns the query with the whole current text. replaceSource drops the previous
        // query's observer, so an older query's result can't overwrite a newer one.
        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSearchSource = replaceSource(mSearchSource, mHomeViewModel.searchHistories(s.toString()), new Observer<List<History>>() {
                    @Override
                    public void onChanged(List<History> histories) {
                        if (histories.isEmpty()) {
                            binding.rvHistory.setVisibility(View.GONE);
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.rvHistory.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                            // A fresh adapter is built and attached for every non-empty result,
                            // and mHistoryAdapter is replaced so later code acts on the attached
                            // one.
                            mHistoryAdapter = new HistoryAdapter(HistoryActivity.this, HistoryActivity.this);
                            binding.rvHistory.setAdapter(mHistoryAdapter);
                            mHistoryAdapter.setHistories(histories);
                        }
                    }
                });
            }
        });

        clickBtn();
    }

    /**
     * Wires the system back, the header buttons, the search bar and the sort toggle. onCreate
     * calls it after binding is set, and every listener here relies on that.
     */
    public void clickBtn() {

        // System back goes through this enabled callback, so it shows a confirmation dialog
        // instead of closing at once. Only onConfirm finishes the activity, and cancelling does
        // nothing here.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ExitDialog exitDialog = new ExitDialog(HistoryActivity.this, getString(R.string.exit_page), getString(R.string.confirm_exit_page), new ExitDialog.ExitListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void actionCancel() {

                    }
                });
                exitDialog.show();


            }
        });

        // The on-screen back button finishes directly, without the dialog used for system back.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the header for the search bar, focuses the field and forces the soft
                // keyboard open.
                binding.searchLayout.setVisibility(View.VISIBLE);
                binding.headerLayout.setVisibility(View.GONE);
                binding.edSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });

        binding.btnCloseSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.btnCloseSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the search restores the header, hides the keyboard and reloads the full
                // list in the order sortLatest names, without changing the flag.
                binding.searchLayout.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.edSearch.getWindowToken(), 0);
                if (sortLatest) {
                    mListSource = replaceSource(mListSource, mHomeViewModel.getHistoriesLiveData(), histories -> {
                        if (histories.isEmpty()) {
                            binding.rvHistory.setVisibility(View.GONE);
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.rvHistory.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                            mHistoryAdapter = new HistoryAdapter(HistoryActivity.this, HistoryActivity.this);
                            binding.rvHistory.setAdapter(mHistoryAdapter);
                            mHistoryAdapter.setHistories(histories);
                        }
                    });
                } else {
                    mListSource = replaceSource(mListSource, mHomeViewModel.getHistoriesOldestLiveData(), histories -> {
                        if (histories.isEmpty()) {
                            binding.rvHistory.setVisibility(View.GONE);
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.rvHistory.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                            mHistoryAdapter = new HistoryAdapter(HistoryActivity.this, HistoryActivity.this);
                            binding.rvHistory.setAdapter(mHistoryAdapter);
                            mHistoryAdapter.setHistories(histories);
                        }
                    });
                }
                // Clearing the text fires afterTextChanged once more, so the watcher swaps in a
                // search source for the empty query after the list source was set above.
                binding.edSearch.setText("");
                binding.edSearch.clearFocus();
            }
        });
        // Chooses the source from the current flag and then flips it. Starting from true, one tap
        // loads the oldest-first list, shows the oldest icon and leaves sortLatest false, and a
        // second tap restores newest first.
        binding.btnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortLatest) {
                    binding.ivSort.setImageResource(R.drawable.ic_sort_oldest);
                    mListSource = replaceSource(mListSource, mHomeViewModel.getHistoriesOldestLiveData(), histories -> {
                        if (histories.isEmpty()) {
                            binding.rvHistory.setVisibility(View.GONE);
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.rvHistory.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                            mHistoryAdapter = new HistoryAdapter(HistoryActivity.this, HistoryActivity.this);
                            binding.rvHistory.setAdapter(mHistoryAdapter);
                            mHistoryAdapter.setHistories(histories);
                        }
                    });
                } else {
                    binding.ivSort.setImageResource(R.drawable.ic_sort_latest);
                    mListSource = replaceSource(mListSource, mHomeViewModel.getHistoriesLiveData(), histories -> {
                        if (histories.isEmpty()) {
                            binding.rvHistory.setVisibility(View.GONE);
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.rvHistory.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                            mHistoryAdapter = new HistoryAdapter(HistoryActivity.this, HistoryActivity.this);
                            binding.rvHistory.setAdapter(mHistoryAdapter);
                            mHistoryAdapter.setHistories(histories);
                        }
                    });
                }
                sortLatest = !sortLatest;
            }
        });
    }

    /**
     * Removes every observer this activity registered on old, skipping a null old on first use. It
     * then observes source with this activity's lifecycle and returns source for the caller to
     * store. Without the removal, each switch would add another live observer on the previous
     * query or order.
     */
    private LiveData<List<History>> replaceSource(LiveData<List<History>> old, LiveData<List<History>> source, Observer<List<History>> observer) {
        if (old != null) {
            old.removeObservers(this);
        }
        source.observe(this, observer);
        return source;
    }

    @Override
    public void onClickDeleteHistory(History history) {
        // Only asks the ViewModel to delete by id. The list on screen changes only when an
        // observed source emits again.
        mHomeViewModel.deleteHistoryById(history.getId());
    }

    @Override
    public void onClickSearchHistory(History history) {
        // Reruns the saved query text in SearchByTextActivity, keyed by that class's canonical
        // name.
        Intent intent = new Intent(this, SearchByTextActivity.class);
        intent.putExtra(SearchByTextActivity.class.getCanonicalName(), history.getContent());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so a change in VIP status made elsewhere takes effect when the
        // screen returns. For non-VIP users the ad view is shown, and it is filled only when ads
        // exist for ScreenType.HOME; on a null response it stays visible but unfilled.
        if (App.isVip()){
            binding.nativeAdsView.setVisibility(View.GONE);
        } else {
            binding.nativeAdsView.setVisibility(View.VISIBLE);
            MemberShipNativeAdsResponse memberShipNativeAdsResponse = ScreenIntentFactory.getNativeAds(ScreenType.HOME);
            Log.d("Home", "MemberShipNativeAdsResponse " + memberShipNativeAdsResponse);
            if (memberShipNativeAdsResponse != null ){
                showNativeAdsWithAdChoice(binding.adViewContainer, binding.nativeAdsView,memberShipNativeAdsResponse);
            }
        }
        super.onResume();
    }
}
