/*
 * Stores and reads contractors in the `contractors` table, where each row holds a long id, a
 * nullable organization id and the contractor info as JSON text. The constructor builds one insert
 * adapter, one update adapter and two shared delete statements, each with fixed SQL. The converter
 * turns a Contractor into JSON when writing and parses it back when reading. Each write method is
 * a suspend call that runs in its own transaction. Both finders run read-only queries and map
 * cursor rows into ContractorEntity objects.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.ContractorConverter
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import java.util.concurrent.Callable

/**
 * Only the RoomDatabase side of the given AppDatabase is used, both by the adapters and by the
 * query helpers.
 */
public class ContractorsDao_Impl(
  __db: AppDatabase,
) : ContractorsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfContractorEntity: EntityInsertionAdapter<ContractorEntity>

  private val __updateAdapterOfContractorEntity: EntityDeletionOrUpdateAdapter<ContractorEntity>

  private val __contractorConverter: ContractorConverter

  /**
   * The statement is compiled once and reused across calls. Each use pairs acquire() with
   * release(), so a statement left unreleased would not be handed out again.
   */
  private val __preparedStmtOfDeleteByOrganizationId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  init {
    this.__db = __db
    // INSERT OR ABORT makes an id that already exists fail with a constraint error instead of
    // overwriting the row.
    this.__insertAdapterOfContractorEntity = object : EntityInsertionAdapter<ContractorEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `contractors` (`id`,`organization_id`,`info`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ContractorEntity) {
        statement.bindLong(1, entity.id)
        // A null organization id is stored as SQL NULL.
        if (entity.organizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.organizationId)
        }
        // The info value is always written as the JSON text that ContractorConverter produces.
        val _contractorConverter: String = __contractorConverter.toJson(entity.info)
        statement.bindString(3, _contractorConverter)
      }
    }
    // The row is matched by id. An entity whose id has no row changes nothing.
    this.__updateAdapterOfContractorEntity = object : EntityDeletionOrUpdateAdapter<ContractorEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `contractors` SET `id` = ?,`organization_id` = ?,`info` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ContractorEntity) {
        statement.bindLong(1, entity.id)
        if (entity.organizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.organizationId)
        }
        val _contractorConverter: String = __contractorConverter.toJson(entity.info)
        statement.bindString(3, _contractorConverter)
        // Parameter 4 is the WHERE id. Because it takes the same value as parameter 1, the id is
        // rewritten to itself.
        statement.bindLong(4, entity.id)
      }
    }
    // The adapters above use this converter inside bind(). That works because bind() only runs
    // during later insert or update calls, after this assignment.
    this.__contractorConverter = ContractorConverter()
    this.__preparedStmtOfDeleteByOrganizationId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM contractors WHERE organization_id = ?"
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM contractors WHERE id = ?"
    }
  }

  /**
   * The second argument, true, runs the callable as a transaction on Room's transaction executor.
   */
  public override suspend fun insert(entity: ContractorEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfContractorEntity.insert(entity)
        // The transaction commits only if this line is reached. If the insert throws,
        // endTransaction() rolls it back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(entity: ContractorEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle() returns the number of updated rows, and that count is ignored here.
        __updateAdapterOfContractorEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteByOrganizationId(orgId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // acquire() hands back the cached statement, or a fresh one if it is in use. The argument is
      // bound before the transaction opens.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByOrganizationId.acquire()
      var _argIndex: Int = 1
      if (orgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, orgId)
      }
      try {
        __db.beginTransaction()
        try {
          // The affected-row count is ignored, so deleting an organization that has no contractors
          // is not an error.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Releasing in finally returns the statement for reuse even when the delete throws.
        __preparedStmtOfDeleteByOrganizationId.release(_stmt)
      }
    }
  })

  public override suspend fun deleteById(contractorId: Long): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      var _argIndex: Int = 1
      // An id with no row deletes nothing and raises no error.
      _stmt.bindLong(_argIndex, contractorId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  public override suspend fun findByOrganizationId(orgId: String): List<ContractorEntity> {
    val _sql: String = "SELECT * FROM contractors WHERE organization_id = ?"
    val _argCount: Int = 1
    // The query object comes from a pool sized for one argument, and release() in the finally
    // block below returns it to that pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    if (orgId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, orgId)
    }
    // The signal ties the query to the calling coroutine, so cancelling the coroutine can cancel
    // the query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The argument false runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ContractorEntity>> {
      public override fun call(): List<ContractorEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Each column index is looked up once per query. A missing column throws before any row
          // is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")
          // The list is presized to the row count, so an organization with no rows yields an empty
          // list.
          val _result: MutableList<ContractorEntity> = ArrayList<ContractorEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ContractorEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInfo)
            }
            // Info JSON is parsed only when the column is non-null. Because of the !! below, a row
            // with NULL info throws a NullPointerException.
            val _tmpInfo: Contractor? = _tmp?.let { __contractorConverter.fromJson(it) }
            _item = ContractorEntity(_tmpId,_tmpOrganizationId,_tmpInfo!!)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing the cursor and releasing the query happen whether mapping succeeds or throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findById(contractorId: Long): ContractorEntity? {
    val _sql: String = "SELECT * FROM contractors WHERE id = ?"
    val _argCount: Int = 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, contractorId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<ContractorEntity?> {
      public override fun call(): ContractorEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")
          val _result: ContractorEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInfo)
            }
            val _tmpInfo: Contractor? = _tmp?.let { __contractorConverter.fromJson(it) }
            _result = ContractorEntity(_tmpId,_tmpOrganizationId,_tmpInfo!!)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
