/*
 * Lets ViewModelProvider build HomeViewModel, which needs two repositories and so cannot use the
 * default no-argument factory.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import common.HistoryRepository;
import common.ResourceRepository;

public class HomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private HistoryRepository historyRepository;
    private ResourceRepository resourceRepository;

    public HomeViewModelFactory(HistoryRepository historyRepository, ResourceRepository resourceRepository) {
        this.historyRepository = historyRepository;
        this.resourceRepository = resourceRepository;

    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Always builds a HomeViewModel, whatever modelClass asks for. The cast is unchecked, so
        // the result matches T only when HomeViewModel is requested.
        return (T) new HomeViewModel(historyRepository, resourceRepository);
    }
}
