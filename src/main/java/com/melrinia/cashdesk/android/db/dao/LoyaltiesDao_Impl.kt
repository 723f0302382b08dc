/*
 * Implements LoyaltiesDao directly on Room's runtime classes. init builds an insertion adapter and
 * a shared DELETE statement tied to the database. Each suspend method passes a Callable to
 * CoroutinesRoom.execute, and the two writes each run inside their own transaction. The loyalty
 * column holds JSON: toJson writes it and gson.fromJson reads it back into LoyaltyV2Container.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Container
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.LoyaltyContainerConverter
import com.melrinia.cashdesk.android.db.entity.LoyaltyEntity

class LoyaltiesDao_Impl(
        __db: AppDatabase
) : LoyaltiesDao {
    /**
     * Database handle that every statement, cursor and transaction below uses.
     */
    private val __db: RoomDatabase

    private val __insertAdapterOfLoyaltyEntity: EntityInsertionAdapter<LoyaltyEntity>

    private val containerConverter: LoyaltyContainerConverter = LoyaltyContainerConverter()

    /**
     * One compiled DELETE that calls reuse; every acquire must be matched by a release.
     */
    private val __preparedStmtOfDeleteByOrganizationId: SharedSQLiteStatement

    init {
        this.__db = __db
        // The bind positions 1 to 3 must follow the column order in the INSERT text.
        this.__insertAdapterOfLoyaltyEntity = object : EntityInsertionAdapter<LoyaltyEntity>(__db) {
            public override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `loyalties` (`id`,`organization_id`,`loyalty`) VALUES (?,?,?)"

            public override fun bind(statement: SupportSQLiteStatement, value: LoyaltyEntity) {
                statement.bindLong(1, value.id)
                // A null organization id is stored as SQL NULL.
                if (value.organizationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.organizationId)
                }
                // The loyalty container is stored as JSON text in column 3.
                val _tmp: String? = value.loyalty.toJson()!!
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmp)
                }
            }
        }
        this.__preparedStmtOfDeleteByOrganizationId = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM loyalties WHERE organization_id = ?"
        }
    }

    /**
     * true marks this as a write. The insert runs in its own transaction, and a row with the same
     * id is replaced.
     */
    public override suspend fun insert(loyalties: LoyaltyEntity): Unit = CoroutinesRoom.execute(__db, true,
            object : java.util.concurrent.Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertAdapterOfLoyaltyEntity.insert(loyalties)
                // Marking success before endTransaction commits the insert; if insert throws,
                // endTransaction rolls it back.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun getByOrganizationId(orgId: String): List<LoyaltyEntity> {
        val _sql: String = "SELECT * FROM loyalties WHERE organization_id = ?"
        // Takes a pooled query with one argument slot; the finally block further down releases it
        // back to the pool.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (orgId ==null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, orgId)
        }
        // false marks a read; the cancellation signal lets coroutine cancellation stop the query.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(),
                object : java.util.concurrent.Callable<List<LoyaltyEntity>> {
            public override fun call(): List<LoyaltyEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Column indexes are looked up by name once before the loop; a missing column
                    // throws.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
                            "organization_id")
                    val _cursorIndexOfLoyalty: Int = getColumnIndexOrThrow(_cursor, "loyalty")
                    // Sized to the row count, so adding rows does not grow the list.
                    val _result: MutableList<LoyaltyEntity> = ArrayList<LoyaltyEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: LoyaltyEntity
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpOrganizationId: String?
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
                        }
                        val _tmpLoyalty: LoyaltyV2Container?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfLoyalty)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfLoyalty)
                        }
                        // Parses the JSON text back into a container; Gson returns null for null
                        // input, so a NULL column gives a null loyalty.
                        _tmpLoyalty = gson.fromJson(_tmp, LoyaltyV2Container::class.java)

                        _item = LoyaltyEntity(_tmpId,_tmpOrganizationId,_tmpLoyalty)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor is closed and the query returned to the pool even if reading a
                    // row throws.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    public override suspend fun deleteByOrganizationId(orgId: String): Unit {
        // true marks a write; binding and execution happen inside the Callable.
        return CoroutinesRoom.execute<Unit>(__db, true, object : java.util.concurrent.Callable<Unit> {
            public override fun call() {
                // Acquires the shared statement; the finally block releases it so later calls can
                // reuse it.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByOrganizationId.acquire()
                var _argIndex: Int = 1
                if (orgId ==null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindString(_argIndex, orgId)
                }
                __db.beginTransaction()
                try {
                    // Deletes the organization's rows; when none match, nothing changes and the
                    // transaction still commits.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    // Released only after the transaction ends, so no other call can rebind it
                    // mid-delete.
                    __preparedStmtOfDeleteByOrganizationId.release(_stmt)
                }
            }
        })
    }
}
