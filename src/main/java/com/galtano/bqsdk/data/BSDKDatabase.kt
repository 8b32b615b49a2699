/*
 * Room database at schema version 1 with one entity, Setting, reached through settingDao.
 */
package com.galtano.bqsdk.data

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Setting::class], version = 1, exportSchema = false)
abstract class BSDKDatabase : RoomDatabase() {
    abstract fun settingDao(): SettingDao
}
