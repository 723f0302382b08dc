/*
 * Runs a caller-built SimpleSQLiteQuery on the DAO's database and maps each row to a
 * ReceiptContainerEntity through the DAO's shared cursor converter.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

import java.util.concurrent.Callable

internal open class ReceiptsDao_Impl41(
  private val `this`: ReceiptsDao_Impl,
  query: SimpleSQLiteQuery) : Callable<List<ReceiptContainerEntity>> {
  private val `$query`: SupportSQLiteQuery = query

  public override fun call(): List<ReceiptContainerEntity> {
    val _cursor: Cursor = androidx.room.util.query(`this`.__db, `$query`, false, null)
    try {
      val _result: MutableList<ReceiptContainerEntity> = ArrayList<ReceiptContainerEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: ReceiptContainerEntity
        // The shared converter reads the columns from the cursor itself, so the query must select
        // the columns that converter expects.
        _item = ReceiptsDao_Impl.__entityCursorConverter_comMelriniaCashdeskAndroidDbEntityReceiptContainerEntity(`this`, _cursor)
        _result.add(_item)
      }
      return _result
    } finally {
      // SimpleSQLiteQuery has no release step, so only the cursor is closed.
      _cursor.close()
    }
  }
}
