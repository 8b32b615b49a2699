/*
 * Runs the Room setting DAO on a new in-memory database under Robolectric, so nothing carries over
 * between runs: rows are bulk-inserted, one is written again, rows are read back by key, and one
 * is deleted.
 */
package com.galtano.bqsdk.data

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingDaoTest {
    @Test
    fun insertReplaceFindAndDelete() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BSDKDatabase::class.java)
            .build()
        val dao = db.settingDao()
        dao.insertAll(listOf(Setting(1, "lang", "en", null, null, null), Setting(2, "vip", null, null, null, false)))
        dao.insert(Setting(1, "lang", "vi", null, null, null))
        assertEquals("vi", dao.findByKey("lang")?.valueString)
        assertEquals(false, dao.findByKey("vip")?.valueBoolean)
        dao.delete(Setting(2, "vip", null, null, null, false))
        assertNull(dao.findByKey("vip"))
        // Two rows go in, the second insert reuses id 1 and so still leaves two, and the delete
        // removes vip, which leaves one.
        assertEquals(1, dao.getAll().size)
        db.close()
    }
}
