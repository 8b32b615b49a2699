/*
 * Implements `SettingDao` against a `RoomDatabase`. `init` builds two write adapters once: an
 * `INSERT OR REPLACE` that binds all six columns, and a delete keyed on `id`. The two reads
 * prepare their own SELECT, map each row to `Setting` by column name, and close the statement in
 * `finally`. Every method suspends inside `performSuspending`: writes run read-write in a
 * transaction, reads run read-only without one. Null fields round-trip as SQL NULL, and booleans
 * are stored as 0 or 1.
 */
package com.galtano.bqsdk.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("unchecked_cast", "LocalVariableName")
public class SettingDao_Impl(
  __db: RoomDatabase,
) : SettingDao {
  private val __db: RoomDatabase

  /**
   * `INSERT OR REPLACE` turns an insert whose `id` already exists into a replacement of that row,
   * so inserting works as an upsert by `id`.
   */
  private val __insertAdapterOfSetting: EntityInsertAdapter<Setting>

  private val __deleteAdapterOfSetting: EntityDeleteOrUpdateAdapter<Setting>
  init {
    this.__db = __db
    this.__insertAdapterOfSetting = object : EntityInsertAdapter<Setting>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Setting` (`id`,`mapName`,`valueString`,`valueInt`,`valueFloat`,`valueBoolean`) VALUES (?,?,?,?,?,?)"

      // Placeholders 1 to 6 follow the column order in the query; each null field is bound
      // explicitly as NULL.
      public override fun bind(statement: SQLiteStatement, entity: Setting) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpMapName: String? = entity.mapName
        if (_tmpMapName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpMapName)
        }
        val _tmpValueString: String? = entity.valueString
        if (_tmpValueString == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpValueString)
        }
        val _tmpValueInt: Int? = entity.valueInt
        if (_tmpValueInt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpValueInt.toLong())
        }
        val _tmpValueFloat: Int? = entity.valueFloat
        if (_tmpValueFloat == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpValueFloat.toLong())
        }
        val _tmpValueBoolean: Boolean? = entity.valueBoolean
        // Maps true to 1, false to 0 and null to NULL; for example, `false` is stored as 0.
        val _tmp: Int? = if (_tmpValueBoolean == null) null else if (_tmpValueBoolean) 1 else 0
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
      }
    }
    this.__deleteAdapterOfSetting = object : EntityDeleteOrUpdateAdapter<Setting>() {
      // Deletes by primary key only, so the other fields of the passed entity are ignored; if no
      // row has that `id`, nothing changes.
      public override fun createQuery(): String = "DELETE FROM `Setting` WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: Setting) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * Because `id` is an INTEGER primary key, SQLite uses it as the rowid, so the returned id equals
   * `setting.id`; inserting id 7 returns 7.
   */
  public override suspend fun insert(setting: Setting): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfSetting.insertAndReturnId(_connection, setting)
    _result
  }

  /**
   * The whole list is inserted in one transaction, and the ids come back in list order; an empty
   * list returns an empty list.
   */
  public override suspend fun insertAll(settings: List<Setting>): List<Long> = performSuspending(__db,
      false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfSetting.insertAndReturnIdsList(_connection,
        settings)
    _result
  }

  /**
   * The count of deleted rows from `handle` is discarded.
   */
  public override suspend fun delete(setting: Setting): Unit = performSuspending(__db, false, true)
      { _connection ->
    __deleteAdapterOfSetting.handle(_connection, setting)
  }

  public override suspend fun getAll(): List<Setting> {
    // SQLite matches table names without regard to case, so `setting` refers to `Setting`.
    val _sql: String = "SELECT * FROM setting"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once, before any row is read; a missing column
        // throws instead of reading the wrong slot.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMapName: Int = getColumnIndexOrThrow(_stmt, "mapName")
        val _columnIndexOfValueString: Int = getColumnIndexOrThrow(_stmt, "valueString")
        val _columnIndexOfValueInt: Int = getColumnIndexOrThrow(_stmt, "valueInt")
        val _columnIndexOfValueFloat: Int = getColumnIndexOrThrow(_stmt, "valueFloat")
        val _columnIndexOfValueBoolean: Int = getColumnIndexOrThrow(_stmt, "valueBoolean")
        val _result: MutableList<Setting> = mutableListOf()
        // Each `step()` that returns true moves to the next row, so an empty table yields an empty
        // list.
        while (_stmt.step()) {
          val _item: Setting
          val _tmpId: Int
          // The stored value is read as a Long and narrowed with `toInt()`, matching how
          // `bindLong` wrote the Int.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMapName: String?
          if (_stmt.isNull(_columnIndexOfMapName)) {
            _tmpMapName = null
          } else {
            _tmpMapName = _stmt.getText(_columnIndexOfMapName)
          }
          val _tmpValueString: String?
          if (_stmt.isNull(_columnIndexOfValueString)) {
            _tmpValueString = null
          } else {
            _tmpValueString = _stmt.getText(_columnIndexOfValueString)
          }
          val _tmpValueInt: Int?
          if (_stmt.isNull(_columnIndexOfValueInt)) {
            _tmpValueInt = null
          } else {
            _tmpValueInt = _stmt.getLong(_columnIndexOfValueInt).toInt()
          }
          val _tmpValueFloat: Int?
          if (_stmt.isNull(_columnIndexOfValueFloat)) {
            _tmpValueFloat = null
          } else {
            _tmpValueFloat = _stmt.getLong(_columnIndexOfValueFloat).toInt()
          }
          val _tmpValueBoolean: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfValueBoolean)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfValueBoolean).toInt()
          }
          // Any nonzero value becomes true, so a stored 2 reads as true, while NULL stays null.
          _tmpValueBoolean = _tmp?.let { it != 0 }
          _item = Setting(_tmpId,_tmpMapName,_tmpValueString,_tmpValueInt,_tmpValueFloat,_tmpValueBoolean)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in `finally` releases the statement even when a column lookup or row mapping
        // throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun findByKey(key: String): Setting? {
    // `mapName` has no unique index, so `LIMIT 1` returns one matching row without a fixed order;
    // rows whose `mapName` is NULL never match `= ?`.
    val _sql: String = "SELECT * FROM setting WHERE mapName = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // `key` fills the query's only placeholder.
        _stmt.bindText(_argIndex, key)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMapName: Int = getColumnIndexOrThrow(_stmt, "mapName")
        val _columnIndexOfValueString: Int = getColumnIndexOrThrow(_stmt, "valueString")
        val _columnIndexOfValueInt: Int = getColumnIndexOrThrow(_stmt, "valueInt")
        val _columnIndexOfValueFloat: Int = getColumnIndexOrThrow(_stmt, "valueFloat")
        val _columnIndexOfValueBoolean: Int = getColumnIndexOrThrow(_stmt, "valueBoolean")
        val _result: Setting?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMapName: String?
          if (_stmt.isNull(_columnIndexOfMapName)) {
            _tmpMapName = null
          } else {
            _tmpMapName = _stmt.getText(_columnIndexOfMapName)
          }
          val _tmpValueString: String?
          if (_stmt.isNull(_columnIndexOfValueString)) {
            _tmpValueString = null
          } else {
            _tmpValueString = _stmt.getText(_columnIndexOfValueString)
          }
          val _tmpValueInt: Int?
          if (_stmt.isNull(_columnIndexOfValueInt)) {
            _tmpValueInt = null
          } else {
            _tmpValueInt = _stmt.getLong(_columnIndexOfValueInt).toInt()
          }
          val _tmpValueFloat: Int?
          if (_stmt.isNull(_columnIndexOfValueFloat)) {
            _tmpValueFloat = null
          } else {
            _tmpValueFloat = _stmt.getLong(_columnIndexOfValueFloat).toInt()
          }
          val _tmpValueBoolean: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfValueBoolean)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfValueBoolean).toInt()
          }
          _tmpValueBoolean = _tmp?.let { it != 0 }
          _result = Setting(_tmpId,_tmpMapName,_tmpValueString,_tmpValueInt,_tmpValueFloat,_tmpValueBoolean)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The DAO uses no type converters, so this list is empty.
     */
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
