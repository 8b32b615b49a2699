/*
 * Gives the home screen access to stored search history and to remote image upload and deletion by
 * passing each call to one of two repositories. Its only state of its own is the content value.
 * setContent stores it, and history follows it through switchMap, so observers see the
 * repository's record for the latest content. Until setContent is first called, history emits
 * nothing. The Rx Singles are returned as the repository gives them, leaving subscription and
 * threading to the caller.
 */
package com.calbedor.photosearch.searchbyimage2020.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.calbedor.photosearch.searchbyimage2020.data.entity.History;
import com.calbedor.photosearch.searchbyimage2020.data.entity.Resource;
import com.calbedor.photosearch.searchbyimage2020.data.entity.Result;

import java.util.List;

import okhttp3.MultipartBody;

import repository.HistoryRepository;
import repository.ImageSearchRepository;

import io.reactivex.Single;

public class HomeViewModel extends ViewModel {

    @NonNull
    private final HistoryRepository historyRepository;
    @NonNull
    private final ImageSearchRepository resourceRepository;

    private final MutableLiveData<String> content = new MutableLiveData<>();

    public final LiveData<History> history;

    public HomeViewModel(
            @NonNull HistoryRepository historyRepository,
            @NonNull ImageSearchRepository resourceRepository) {
        this.historyRepository = historyRepository;
        this.resourceRepository = resourceRepository;
        // Each new content value drops the previous repository source and observes the one for the
        // new value; for example, setting "a" and then "b" stops updates for "a".
        history = Transformations.switchMap(content, historyRepository::getHistoryByContent);
    }

    @NonNull
    public LiveData<List<History>> getHistoriesLiveData() {
        return historyRepository.getHistories();
    }

    @NonNull
    public LiveData<List<History>> getHistoriesOldestLiveData() {
        return historyRepository.getHistoriesOldest();
    }

    @NonNull
    public LiveData<List<History>> searchHistories(@NonNull String keyword) {
        return historyRepository.search(keyword);
    }

    /**
     * A null lastActivity is passed on unchanged; how it is stored is up to the repository.
     */
    public void updateHistory(int resourceId, @Nullable Long lastActivity) {
        historyRepository.update(resourceId, lastActivity);
    }

    public void deleteHistories() {
        historyRepository.deleteAll();
    }

    @NonNull
    public Single<Resource> postUploadImage(@NonNull MultipartBody.Part imgFile) {
        return resourceRepository.uploadImage(imgFile);
    }

    @NonNull
    public Single<Result> deleteImage(@NonNull String publicId) {
        return resourceRepository.deleteImage(publicId);
    }

    public void setContent(String content) {
        // LiveData.setValue must run on the main thread, so this method has to be called from
        // there.
        this.content.setValue(content);
    }

    public void insertHistory(@NonNull History entity) {
        historyRepository.insert(entity);
    }

    public void deleteHistoryById(int id) {
        historyRepository.deleteById(id);
    }
}
