/*
 * Runs a caller-built query and returns the first column of its first row as an Int, or null when
 * there are no rows or that value is SQL NULL.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import java.util.concurrent.Callable

internal open class ReceiptsDao_Impl42(
  private val `this`: ReceiptsDao_Impl,
  query: SimpleSQLiteQuery) : Callable<Int?> {
  private val `$query`: SupportSQLiteQuery = query

  public override fun call(): Int? {
    val _cursor: Cursor = androidx.room.util.query(`this`.__db, `$query`, false, null)
    try {
      val _result: Int?
      if (_cursor.moveToFirst()) {
        val _tmp: Int?
        if (_cursor.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(0)
        }
        _result = _tmp
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
    }
  }
}
