/*
 * Room database that holds only the History entity, at schema version 1 with schema export off,
 * and hands out its HistoryDao through an abstract accessor that Room implements.
 */
package com.calbedor.photosearch.searchbyimage2020.data.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.calbedor.photosearch.searchbyimage2020.data.entity.History;

@Database(entities = {History.class}, exportSchema = false,  version = 1)
public abstract class ImageSearchDatabase extends RoomDatabase {
    public abstract HistoryDao historyDao();
}
