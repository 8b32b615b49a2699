/*
 * Room queries over the setting table; every call suspends, so it must run from a coroutine.
 */
package com.galtano.bqsdk.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SettingDao {
    /**
     * REPLACE: a conflicting row is overwritten instead of failing; the returned Long is the row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(setting: Setting): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(settings: List<Setting>): List<Long>

    @Delete
    suspend fun delete(setting: Setting)

    @Query("SELECT * FROM setting")
    suspend fun getAll(): List<Setting>

    @Query("SELECT * FROM setting WHERE mapName = :key LIMIT 1")
    suspend fun findByKey(key: String): Setting?
}
