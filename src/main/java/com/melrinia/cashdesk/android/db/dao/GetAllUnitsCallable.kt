/*
 * Runs one prepared query on the units table and turns each row into a UnitEntity, for
 * UnitsDao_Impl.getAll to pass to Room's coroutine executor. Column positions are looked up by
 * name once, and then the cursor is walked row by row. The callable owns the query it is given and
 * releases it after one run, so each instance serves a single call.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.melrinia.cashdesk.android.db.entity.UnitEntity
import java.util.concurrent.Callable

internal class GetAllUnitsCallable(
    private val dao: UnitsDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<List<UnitEntity>> {
    override fun call(): List<UnitEntity> {
        val _cursor: Cursor = androidx.room.util.query(dao.__db, query, false, null)
        try {
            // Indices are found by column name, not position, so the mapping holds whatever order
            // SELECT * returns. A missing column throws before any row is read.
            val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCodeNationalUnit: Int = getColumnIndexOrThrow(_cursor,
                "code_national_unit")
            val _cursorIndexOfChanged: Int = getColumnIndexOrThrow(_cursor, "changed")
            // The list is presized to the row count so it does not have to grow. An empty table
            // gives an empty list, never null.
            val _result: MutableList<UnitEntity> = ArrayList<UnitEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                @Suppress("NAME_SHADOWING")
                val _item: UnitEntity
                val _tmpCode: Int
                _tmpCode = _cursor.getInt(_cursorIndexOfCode)
                // name and code_national_unit are nullable, so isNull is checked first and
                // getString is called only on non-null cells.
                @Suppress("NAME_SHADOWING")
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                @Suppress("NAME_SHADOWING")
                val _tmpCodeNationalUnit: String?
                if (_cursor.isNull(_cursorIndexOfCodeNationalUnit)) {
                    _tmpCodeNationalUnit = null
                } else {
                    _tmpCodeNationalUnit = _cursor.getString(_cursorIndexOfCodeNationalUnit)
                }
                @Suppress("NAME_SHADOWING")
                val _tmpChanged: Long
                _tmpChanged = _cursor.getLong(_cursorIndexOfChanged)
                _item = UnitEntity(_tmpCode,_tmpName,_tmpCodeNationalUnit,_tmpChanged)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws. After
            // release the query goes back to Room's shared pool and must not be used again.
            _cursor.close()
            query.release()
        }
    }
}
