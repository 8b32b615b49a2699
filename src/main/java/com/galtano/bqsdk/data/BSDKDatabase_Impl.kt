/*
 * Implements the Room database for the single `Setting` table at schema version 1, with no
 * migrations or auto-migrations declared. Room calls the delegate from `createOpenDelegate` when
 * it opens the file: it creates the tables, checks the stored schema against the expected one, and
 * starts change tracking on open. `createInvalidationTracker` watches only `Setting`, so observers
 * hear about writes to it. `settingDao()` hands out one shared DAO bound to this database, created
 * on its first call.
 */
package com.galtano.bqsdk.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("unchecked_cast", "LocalVariableName")
public class BSDKDatabase_Impl : BSDKDatabase() {
  /**
   * `lazy` builds the DAO on the first `settingDao()` call and returns that same instance
   * afterwards; the default `lazy` mode is synchronized, so concurrent first calls still share one
   * instance.
   */
  private val _settingDao: Lazy<SettingDao> = lazy {
    SettingDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash string is the identity hash that `createAllTables` writes into
    // `room_master_table`, and it is passed alongside version 1 and the second hash.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "01ade19e194c262187a2bec30238ed77", "533ca6a34f31e66dd9c5509f774f286d") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The columns follow the fields of `Setting`, with `valueBoolean` stored as INTEGER; `IF
        // NOT EXISTS` makes a repeated call leave an existing table untouched.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Setting` (`id` INTEGER NOT NULL, `mapName` TEXT, `valueString` TEXT, `valueInt` INTEGER, `valueFloat` INTEGER, `valueBoolean` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row id 42 is the only row written, and `INSERT OR REPLACE` overwrites it, so the table
        // keeps exactly one stored hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01ade19e194c262187a2bec30238ed77')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only `Setting` is dropped; `room_master_table` is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `Setting`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts the invalidation tracker on this connection so that later writes to `Setting` get
        // recorded.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected shape of `Setting` from the entity, reads the actual shape from the
      // open database, and fails with both descriptions in the message if they differ.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsSetting: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The `1` marks `id` as the first primary-key column, and `true` marks it NOT NULL; every
        // other column is nullable and has position 0, outside the key.
        _columnsSetting.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSetting.put("mapName", TableInfo.Column("mapName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSetting.put("valueString", TableInfo.Column("valueString", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSetting.put("valueInt", TableInfo.Column("valueInt", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSetting.put("valueFloat", TableInfo.Column("valueFloat", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSetting.put("valueBoolean", TableInfo.Column("valueBoolean", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSetting: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSetting: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSetting: TableInfo = TableInfo("Setting", _columnsSetting, _foreignKeysSetting,
            _indicesSetting)
        val _existingSetting: TableInfo = read(connection, "Setting")
        // Equality covers the columns, foreign keys and indices, so an extra column or index in
        // the file also fails validation.
        if (!_infoSetting.equals(_existingSetting)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Setting(com.galtano.bqsdk.data.Setting).
              | Expected:
              |""".trimMargin() + _infoSetting + """
              |
              | Found:
              |""".trimMargin() + _existingSetting)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views are passed, so `Setting` is the only tracked name.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Setting")
  }

  public override fun clearAllTables() {
    // `false` tells Room there are no foreign keys to switch off around the delete.
    super.performClear(false, "Setting")
  }

  public override
      fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    // The DAO is registered even though its converter list is empty.
    _typeConvertersMap.put(SettingDao::class, SettingDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * No auto-migrations are built, so the returned list is always empty.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun settingDao(): SettingDao = _settingDao.value
}
