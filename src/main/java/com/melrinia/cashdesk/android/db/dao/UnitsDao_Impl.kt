/*
 * Implements UnitsDao on Room. Writes go through the insertion adapter inside a transaction. Each
 * read builds a pooled RoomSQLiteQuery, binds its arguments and passes a Callable to
 * CoroutinesRoom.execute, which runs it off the calling coroutine's thread. Every read callable
 * opens a cursor on __db, maps columns by name into UnitEntity, and in finally closes the cursor
 * and releases the statement. getAll hands that work to GetAllUnitsCallable, which reaches __db
 * through this instance; the other reads do it inline.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.withTransaction
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.UnitEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class UnitsDao_Impl(
    database: AppDatabase
) : UnitsDao {
    /**
     * This is public, not private, because GetAllUnitsCallable reads it to run its query.
     */
    val __db: RoomDatabase = database

    /**
     * Assigned once in init and reused by every insert call.
     */
    val __insertionAdapterOfUnitEntity: EntityInsertionAdapter<UnitEntity>

    init {
        this.__insertionAdapterOfUnitEntity = UnitInsertAdapter(database)
        UnitDeleteAdapter(database)
    }

    /**
     * true marks the call as a write run inside a transaction. The begin, setTransactionSuccessful
     * and end sequence commits only when insert returns normally; if insert throws, the row is
     * rolled back.
     */
    override suspend fun insert(unit: UnitEntity): Unit = CoroutinesRoom.execute(__db, true,
        Callable<Unit> {
            __db.beginTransaction()
            try {
                __insertionAdapterOfUnitEntity.insert(unit)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })

    /**
     * withTransaction makes the inherited insertAll one atomic unit: if it throws, the transaction
     * is rolled back and none of its writes on __db are kept.
     */
    override suspend fun insertAll(unitsEntities: List<UnitEntity>): Unit =
        __db.withTransaction {
            super.insertAll(unitsEntities)
        }

    override suspend fun getAll(): List<UnitEntity> {
        val _sql: String = "SELECT * FROM units"
        // The second argument is the number of placeholders, 0 here. The callable releases the
        // pooled statement after its single run.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // This lets execute cancel the query when the calling coroutine is cancelled. It may be
        // null, and execute accepts a null signal.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, GetAllUnitsCallable(this, _statement))
    }

    override suspend fun getByCode(code: Long): UnitEntity? {
        val _sql: String = "SELECT * FROM units WHERE code = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        // SQLite placeholders are 1-based, so the single ? is index 1.
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, code)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<UnitEntity?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                val _cursorIndexOfCodeNationalUnit: Int = getColumnIndexOrThrow(_cursor,
                    "code_national_unit")
                val _cursorIndexOfChanged: Int = getColumnIndexOrThrow(_cursor, "changed")
                val _result: UnitEntity?
                if (_cursor.moveToFirst()) {
                    val _tmpCode: Int
                    _tmpCode = _cursor.getInt(_cursorIndexOfCode)
                    val _tmpName: String?
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                    }
                    val _tmpCodeNationalUnit: String?
                    if (_cursor.isNull(_cursorIndexOfCodeNationalUnit)) {
                        _tmpCodeNationalUnit = null
                    } else {
                        _tmpCodeNationalUnit = _cursor.getString(_cursorIndexOfCodeNationalUnit)
                    }
                    val _tmpChanged: Long
                    _tmpChanged = _cursor.getLong(_cursorIndexOfChanged)
                    _result = UnitEntity(_tmpCode,_tmpName,_tmpCodeNationalUnit,_tmpChanged)
                } else {
                    _result = null
                }
                return@Callable _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun getChangedAfter(changed: Long): List<UnitEntity> {
        // The comparison is strictly greater than, so a row whose changed equals the argument is
        // left out. For example, with rows at 5 and 7, getChangedAfter(5) returns only the row at
        // 7. Passing in getMaxChanged's earlier result therefore yields only rows stamped later
        // than that mark.
        val _sql: String = "SELECT * FROM units WHERE changed > ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, changed)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<UnitEntity>> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                val _cursorIndexOfCodeNationalUnit: Int = getColumnIndexOrThrow(_cursor,
                    "code_national_unit")
                val _cursorIndexOfChanged: Int = getColumnIndexOrThrow(_cursor, "changed")
                val _result: MutableList<UnitEntity> = ArrayList<UnitEntity>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: UnitEntity
                    val _tmpCode: Int
                    _tmpCode = _cursor.getInt(_cursorIndexOfCode)
                    val _tmpName: String?
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                    }
                    val _tmpCodeNationalUnit: String?
                    if (_cursor.isNull(_cursorIndexOfCodeNationalUnit)) {
                        _tmpCodeNationalUnit = null
                    } else {
                        _tmpCodeNationalUnit = _cursor.getString(_cursorIndexOfCodeNationalUnit)
                    }
                    val _tmpChanged: Long
                    _tmpChanged = _cursor.getLong(_cursorIndexOfChanged)
                    _item = UnitEntity(_tmpCode,_tmpName,_tmpCodeNationalUnit,_tmpChanged)
                    _result.add(_item)
                }
                return@Callable _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun getMaxChanged(): Long? {
        // The aggregate always returns exactly one row. On an empty table MAX gives NULL, and the
        // isNull check turns that into null rather than the 0 getLong would return, so an empty
        // table stays distinct from a maximum of 0.
        val _sql: String = "SELECT MAX(changed) FROM units"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<Long?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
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
                return@Callable _result
            } finally {
                // The cursor is closed and the statement released on every path, including when
                // the read throws.
                _cursor.close()
                _statement.release()
            }
        })
    }
}
