/*
 * Implements HistoryDao for the histories table using the SQLite driver API. Every write,
 * insertHistory included, runs through performBlocking on the calling thread inside a write
 * transaction. Each read returns LiveData from the invalidation tracker, which re-runs its query
 * while observed whenever histories changes, so a delete or update refreshes open lists. The list,
 * write and read helpers share the work of preparing, binding, stepping and closing statements,
 * and read turns the current row into a History.
 */
package com.calbedor.photosearch.searchbyimage2020.`data`.room

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.calbedor.photosearch.searchbyimage2020.`data`.entity.History
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class HistoryDao_Impl(
  __db: RoomDatabase,
) : HistoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfHistory: EntityInsertAdapter<History>
  init {
    this.__db = __db
    // id 0 means "not set": nullif lets SQLite pick the next AUTOINCREMENT id.
    this.__insertAdapterOfHistory = object : EntityInsertAdapter<History>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `histories` (`id`,`content`,`created_at`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: History) {
        statement.bindLong(1, entity.getId().toLong())
        val _tmpContent: String? = entity.getContent()
        if (_tmpContent == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpContent)
        }
        val _tmpCreatedAt: Long? = entity.getCreatedAt()
        if (_tmpCreatedAt == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpCreatedAt)
        }
      }
    }
  }

  /**
   * Runs on the calling thread inside a write transaction, binding the id as given so that nullif
   * turns 0 into NULL. OR ABORT makes a clash with an existing id throw instead of replacing the
   * row.
   */
  public override fun insertHistory(history: History): Unit = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfHistory.insert(_connection, history)
  }

  public override fun getAllHistories(): LiveData<List<History>> =
      list("SELECT * FROM histories ORDER BY created_at ASC")

  public override fun getLatestHistories(): LiveData<List<History>> =
      list("SELECT * FROM histories ORDER BY created_at DESC")

  /**
   * Matches on a substring: query "cat" becomes LIKE '%cat%' and matches "black cat". The query is
   * not escaped, so % and _ in it act as wildcards. An empty query matches every row whose content
   * is not null.
   */
  public override fun getHistoriesByQuery(query: String): LiveData<List<History>> =
      list("SELECT * FROM histories WHERE content LIKE '%' || ? || '%' ORDER BY created_at DESC", query)

  /**
   * Emits null when no row has exactly this content. There is no ORDER BY, so when several rows
   * are equal, which one comes back is not fixed.
   */
  public override fun getHistoryByKey(key: String): LiveData<History?> =
      __db.invalidationTracker.createLiveData(arrayOf("histories"), false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM histories WHERE content = ? LIMIT 1")
    try {
      _stmt.bindText(1, key)
      if (_stmt.step()) read(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteHistory(id: Int): Unit =
      write("DELETE FROM histories WHERE id = ?") { it.bindLong(1, id.toLong()) }

  public override fun deleteAllHistories(): Unit = write("DELETE FROM histories") {}

  /**
   * A null time stores NULL. SQLite sorts NULL first in ascending order, so such a row leads
   * getAllHistories and trails getLatestHistories.
   */
  public override fun updateHistory(id: Int, time: Long?): Unit =
      write("UPDATE histories SET created_at = ? WHERE id = ?") {
    if (time == null) it.bindNull(1) else it.bindLong(1, time)
    it.bindLong(2, id.toLong())
  }

  /**
   * Binds each arg as text at position index + 1. The statement is closed in finally even if a
   * step or read throws.
   */
  private fun list(_sql: String, vararg args: String): LiveData<List<History>> =
      __db.invalidationTracker.createLiveData(arrayOf("histories"), false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      args.forEachIndexed { _index, _arg -> _stmt.bindText(_index + 1, _arg) }
      val _result: MutableList<History> = mutableListOf()
      while (_stmt.step()) {
        _result.add(read(_stmt))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  private fun write(_sql: String, bind: (SQLiteStatement) -> Unit): Unit = performBlocking(__db, false,
      true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bind(_stmt)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up columns by name, so a missing column throws. The id is narrowed from Long to Int.
   */
  private fun read(_stmt: SQLiteStatement): History {
    val _item = History()
    _item.setId(_stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt())
    val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
    _item.setContent(if (_stmt.isNull(_columnIndexOfContent)) null else _stmt.getText(_columnIndexOfContent))
    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
    _item.setCreatedAt(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt))
    return _item
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
