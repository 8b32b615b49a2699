/*
 * Declares the History operations: LiveData reads of all records, of records matching a query, of
 * one by key, or of the latest ones, plus insert, delete by id or all, and a time update by id.
 */
package com.calbedor.photosearch.searchbyimage2020.data.room;

import androidx.lifecycle.LiveData;

import com.calbedor.photosearch.searchbyimage2020.data.entity.History;

public interface HistoryDao {
    LiveData getAllHistories();

    LiveData getHistoriesByQuery(String query);

    void deleteHistory(int id);

    LiveData getHistoryByKey(String key);

    void deleteAllHistories();

    void updateHistory(int id, Long time);

    LiveData getLatestHistories();

    void insertHistory(History history);
}
