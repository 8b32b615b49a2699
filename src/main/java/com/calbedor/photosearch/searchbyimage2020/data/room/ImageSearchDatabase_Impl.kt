/*
 * Implements the Room database for a single `histories` table and supplies Room with what it needs
 * to open it. `createOpenDelegate` creates the table at schema version 1, hooks invalidation
 * tracking when the database opens, and checks on open that the table's live shape matches the
 * expected columns. The invalidation tracker, `clearAllTables` and the DAO all work against the
 * same `histories` table. No auto-migrations or migration specs are declared, and the only
 * type-converter entry comes from `HistoryDao_Impl`.
 */
package com.calbedor.photosearch.searchbyimage2020.data.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class ImageSearchDatabase_Impl : ImageSearchDatabase() {
  /**
   * Lazy, so one `HistoryDao_Impl` is built per database instance, on the first `historyDao()`
   * call, and then reused.
   */
  private val _historyDao: Lazy<HistoryDao> = lazy {
    HistoryDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The version is 1; the first hash string is the same one written into `room_master_table` by
    // `createAllTables`.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "4c938dbaada2aed7a61f5bb508bd3925", "d742b032b2cb0defe12341cdb96f63a5") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // `id` is the only NOT NULL column, assigned by AUTOINCREMENT; `content` and `created_at`
        // may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `created_at` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at that id, so re-running table creation does not
        // duplicate it.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c938dbaada2aed7a61f5bb508bd3925')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `histories`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Invalidation tracking has to be initialised on every open, not just on creation, so
        // observers of `histories` get change notifications.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step, so the migration never works against FTS sync triggers.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected `TableInfo` from the declared columns, with no foreign keys or
      // indices, and compares it with what `TableInfo.read` finds in the database.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsHistories: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // The arguments are name, type, notNull, primary-key position, default value and
        // created-from; `id` is the only column with key position 1 and notNull true.
        _columnsHistories.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsHistories.put("content", Column("content", "TEXT", false, 0, null, 1))
        _columnsHistories.put("created_at", Column("created_at", "INTEGER", false, 0, null, 1))
        val _foreignKeysHistories: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesHistories: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoHistories: TableInfo = TableInfo("histories", _columnsHistories, _foreignKeysHistories, _indicesHistories)
        val _existingHistories: TableInfo = TableInfo.read(connection, "histories")
        // Any difference, such as a missing column or a changed type, fails validation, and the
        // message holds both the Expected and the Found table descriptions.
        if (!_infoHistories.equals(_existingHistories)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |histories(com.calbedor.photosearch.searchbyimage2020.data.entity.History).
              | Expected:
              |""".trimMargin() + _infoHistories + """
              |
              | Found:
              |""".trimMargin() + _existingHistories)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // `histories` is the only table tracked; there are no shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "histories")
  }

  public override fun clearAllTables() {
    // `false` tells the clear that there are no foreign keys to handle while deleting rows from
    // `histories`.
    super.performClear(false, "histories")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Keyed by the DAO interface, so Room can check that the converters `HistoryDao_Impl` needs
    // have been supplied.
    _typeConvertersMap.put(HistoryDao::class, HistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun historyDao(): HistoryDao = _historyDao.value
}
