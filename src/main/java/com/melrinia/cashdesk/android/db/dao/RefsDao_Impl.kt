/*
 * Implements RefsDao on Room. The constructor builds the insertion adapter and the shared delete
 * statement, and each suspend method hands a callable to CoroutinesRoom.execute: the writes pass
 * inTransaction true, and the read passes false plus a cancellation signal. The callables reach
 * back through the public fields, so init sets those fields before any call. RefsType values are
 * stored as their constant names through __RefsType_enumToString, which the adapters also use, so
 * written and queried refs_type text match.
 */
package com.melrinia.cashdesk.android.db.dao

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement

import com.melrinia.cashdesk.android.core.enums.RefsType
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.RefsVersionEntity

import java.util.concurrent.Callable

public class RefsDao_Impl(
  __db: AppDatabase,
) : RefsDao {
  public val __db: RoomDatabase

  public val __insertionAdapterOfRefsVersionEntity: EntityInsertionAdapter<RefsVersionEntity>

  public val __preparedStmtOfDeleteByOrganization: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfRefsVersionEntity = RefsVersionInsertionAdapter(this, __db)
    // The deletion adapter is created but not kept.
    RefsVersionDeletionAdapter(this, __db)
    this.__preparedStmtOfDeleteByOrganization = DeleteRefsByOrganizationStatement(__db)
  }

  public override suspend fun insertVersion(version: RefsVersionEntity): Unit =
      CoroutinesRoom.execute(__db, true, InsertVersionCallable(this, version))

  public override suspend fun deleteByOrganization(orgId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Takes the cached compiled DELETE, and if it is already in use Room hands out a fresh one,
      // so concurrent calls never share bindings.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByOrganization.acquire()
      var _argIndex: Int = 1
      if (orgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, orgId)
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Release runs after endTransaction even when the delete fails, returning the statement
        // for the next caller.
        __preparedStmtOfDeleteByOrganization.release(_stmt)
      }
    }
  })

  public override suspend fun findVersion(orgId: String, type: RefsType): Long? {
    val _sql: String = "SELECT version FROM refs_version WHERE organization_id = ? AND refs_type = ?"
    // Borrows a pooled query sized for two arguments, and FindVersionCallable releases it once the
    // read finishes.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (orgId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, orgId)
    }
    _argIndex = 2
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, __RefsType_enumToString(type)!!)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, FindVersionCallable(this, _statement))
  }

  public companion object {
    @JvmStatic
    public fun __RefsType_enumToString(_value: RefsType?): String? {
      // Maps each constant to its own name, for example RefsType.GOODS to "GOODS", and maps null
      // to null.
      if (_value == null) return null
      return when (_value) {
        RefsType.VATS -> "VATS"
        RefsType.CALRETEC -> "CALRETEC"
        RefsType.UNITS -> "UNITS"
        RefsType.GOODS -> "GOODS"
        RefsType.ACTIONS -> "ACTIONS"
        RefsType.RECEIPT_TEMPLATE -> "RECEIPT_TEMPLATE"
        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " +
            _value)
      }
    }
  }
}
