/*
 * Thin view model for the home screen. Every method passes straight through to the history
 * repository or the resource repository given to the constructor, and the class keeps no state of
 * its own. History lists come back as LiveData to observe, while upload and image deletion return
 * the repository's AsyncResult. Because there is no no-argument constructor, instances must come
 * from HomeViewModelFactory.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calbedor.photosearch.searchbyimage2020.data.entity.History;
import com.calbedor.photosearch.searchbyimage2020.data.entity.Resource;

import java.util.List;

import okhttp3.MultipartBody;

import common.AsyncResult;
import common.HistoryRepository;
import common.ResourceRepository;

public class HomeViewModel extends ViewModel {
    private HistoryRepository historyRepository;
    private ResourceRepository resourceRepository;

    public HomeViewModel(HistoryRepository historyRepository, ResourceRepository resourceRepository) {
        this.historyRepository = historyRepository;
        this.resourceRepository = resourceRepository;
    }

    public void deleteHistories() {
        historyRepository.deleteHistories();
    }

    public void deleteHistoryById(int id) {
        historyRepository.deleteHistoryById(id);
    }

    /**
     * The caller builds the multipart part, and it is forwarded unchanged.
     */
    public AsyncResult<Resource> postUploadImage(MultipartBody.Part part) {
        return resourceRepository.postUploadImage(part);
    }

    public AsyncResult<Boolean> deleteImage(String imageName) {
        return resourceRepository.deleteImage(imageName);
    }


    /**
     * Unlike the list queries, this returns a single History directly rather than LiveData.
     */
    public History getHistoryByContent(String content) {
        return historyRepository.getHistoryByContent(content);
    }

    public LiveData<List<History>> getHistoriesLiveData() {
        return historyRepository.getHistoriesLiveData();
    }

    public LiveData<List<History>> getHistoriesOldestLiveData() {
        return historyRepository.getHistoriesOldestLiveData();
    }

    public LiveData<List<History>> searchHistories(String keyword) {
        return historyRepository.searchHistories(keyword);
    }

    public void insertHistory(History history) {
        historyRepository.insertHistory(history);
    }

    /**
     * Replaces the timestamp of the history with the given id.
     */
    public void updateHistory(int historyId, Long newTimeStamp) {
        historyRepository.updateHistory(historyId, newTimeStamp);
    }


}
