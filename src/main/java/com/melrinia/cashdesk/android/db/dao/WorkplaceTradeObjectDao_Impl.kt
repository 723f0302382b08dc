/*
 * Stores links between a workplace and a trade object in the workplace_trade_object table through
 * a Room database. The init block builds an insertion adapter that holds the INSERT OR REPLACE
 * statement and binds each entity's fields to it. The insert method runs that adapter inside a
 * transaction on Room's coroutine executor. The database reference and the adapter are set once,
 * in init, and every insert call shares them.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.WorkplaceTradeObjectEntity
import java.util.concurrent.Callable

public class WorkplaceTradeObjectDao_Impl(
  database: AppDatabase,
) : WorkplaceTradeObjectDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfWorkplaceTradeObjectEntity:
      EntityInsertionAdapter<WorkplaceTradeObjectEntity>

  init {
    this.__db = database
    this.__insertionAdapterOfWorkplaceTradeObjectEntity = object :
        EntityInsertionAdapter<WorkplaceTradeObjectEntity>(database) {
      // nullif turns an id of 0 into NULL, so an entity with id 0 is written without an explicit
      // id. Any other id is written as given, and OR REPLACE then overwrites a row that conflicts
      // on a unique key.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `workplace_trade_object` (`id`,`workplace_id`,`trade_object_id`) VALUES (nullif(?, 0),?,?)"

      // Positions 1 to 3 follow the column order in the query. A null tradeObjectId is bound as
      // SQL NULL rather than as a string.
      protected override fun bind(statement: SupportSQLiteStatement, entity: WorkplaceTradeObjectEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.workplaceId.toLong())
        val _tmpTradeObjectId: String? = entity.tradeObjectId
        if (_tmpTradeObjectId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpTradeObjectId)
        }
      }
    }
    // The update adapter and the delete statements are created but not kept.
    object : EntityDeletionOrUpdateAdapter<WorkplaceTradeObjectEntity>(database) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `workplace_trade_object` SET `id` = ?,`workplace_id` = ?,`trade_object_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: WorkplaceTradeObjectEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.workplaceId.toLong())
        val _tmpTradeObjectId: String? = entity.tradeObjectId
        if (_tmpTradeObjectId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpTradeObjectId)
        }
        statement.bindLong(4, entity.id.toLong())
      }
    }
    object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM workplace_trade_object WHERE workplace_id = ?"
    }
    object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM workplace_trade_object"
    }
  }

  /**
   * CoroutinesRoom.execute suspends the caller and runs the callable as a transactional write. If
   * insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally block
   * rolls the write back.
   */
  public override suspend fun insert(entity: WorkplaceTradeObjectEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfWorkplaceTradeObjectEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
