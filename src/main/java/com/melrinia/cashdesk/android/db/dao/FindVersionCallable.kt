/*
 * Reads column 0 of the first row of a findVersion query as a Long, giving null when no row
 * matches or the stored value is NULL.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

import java.util.concurrent.Callable

class FindVersionCallable(
  val outer: RefsDao_Impl,
  val _statement: RoomSQLiteQuery,
) : Callable<Long?> {
  override fun call(): Long? {
    val _cursor = query(outer.__db, _statement, false, null)
    try {
      val _result: Long?
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null
        } else {
          _result = _cursor.getLong(0)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // Hands the query back to Room's pool, so one instance serves only a single call.
      _statement.release()
    }
  }
}
