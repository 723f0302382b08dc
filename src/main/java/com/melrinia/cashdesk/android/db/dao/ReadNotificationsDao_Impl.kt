/*
 * Stores and reads records of which notification a user has read, on top of Room. Write adapters
 * and the delete statement are built once in init and reused. Each read binds a pooled query, runs
 * it on Room's executor through CoroutinesRoom, and maps cursor rows to ReadNotificationEntity.
 * Every read closes its cursor and releases its query in finally, and the insert runs inside a
 * transaction.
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
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity
import java.util.concurrent.Callable

@Suppress(names = ["ClassName",  "PrivatePropertyName", "LocalVariableName"])
class ReadNotificationsDao_Impl(
  __db: AppDatabase,
) : ReadNotificationsDao {
  /**
   * The same instance backs the adapters, the transactions and CoroutinesRoom, so all work goes to
   * one database.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfReadNotificationEntity: EntityInsertionAdapter<ReadNotificationEntity>

  private val __updateAdapterOfReadNotificationEntity: EntityDeletionOrUpdateAdapter<ReadNotificationEntity>

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement
 init {
    this.__db = __db
    this.__insertionAdapterOfReadNotificationEntity = object : EntityInsertionAdapter<ReadNotificationEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `read_notifications_table` (`id`,`notification_id`,`user_id`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ReadNotificationEntity) {
        statement.bindLong(1, entity.id)
        // notificationId is an Int widened to Long for bindLong, and the reads get it back with
        // getInt.
        statement.bindLong(2, entity.notificationId.toLong())
        statement.bindLong(3, entity.userId)
      }
    }
    this.__updateAdapterOfReadNotificationEntity = object : EntityDeletionOrUpdateAdapter<ReadNotificationEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `read_notifications_table` SET `id` = ?,`notification_id` = ?,`user_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ReadNotificationEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.notificationId.toLong())
        statement.bindLong(3, entity.userId)
        // The fourth placeholder feeds WHERE id, so the row is found by the entity's own id, and
        // SET id writes back that same value.
        statement.bindLong(4, entity.id)
      }
    }
    // A SharedSQLiteStatement compiles the delete once, and callers share it instead of preparing
    // it on each call.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM read_notifications_table WHERE id = ?"
    }
  }

  public override suspend fun insert(entity: ReadNotificationEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
          __db.beginTransaction()
          // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
          // so no partial write remains.
          try {
            __insertionAdapterOfReadNotificationEntity.insert(entity)
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        }
      })

  public override suspend fun getAll(): List<ReadNotificationEntity> {
    val _sql: String = "SELECT * FROM read_notifications_table"
    // The query comes from a pool with zero arguments and must be released after use, which the
    // finally block below does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Cancelling the calling coroutine can fire this signal, which aborts the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ReadNotificationEntity>> {
      public override fun call(): List<ReadNotificationEntity> {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_cursor, "notification_id")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          // The list is sized to the cursor's row count, and an empty table yields an empty list
          // rather than null.
          val _result: MutableList<ReadNotificationEntity> = ArrayList<ReadNotificationEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ReadNotificationEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            val _tmpNotificationId: Int
            _tmpNotificationId = _cursor.getInt(_columnIndexOfNotificationId)
            val _tmpUserId: Long
            _tmpUserId = _cursor.getLong(_columnIndexOfUserId)
            _item = ReadNotificationEntity(_tmpId,_tmpNotificationId,_tmpUserId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Releasing returns the query to the pool, so it must not be touched after this point.
          _statement.release()
        }
      }
    })
  }

  public override suspend fun getByNotificationAndUser(notificationId: Int, userId: Long):
      ReadNotificationEntity? {
    val _sql: String =
        "SELECT * FROM read_notifications_table WHERE notification_id = ? AND user_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Placeholders are numbered from 1 in SQL order, so index 1 is notification_id and index 2 is
    // user_id.
    _statement.bindLong(_argIndex, notificationId.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, userId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ReadNotificationEntity?> {
      public override fun call(): ReadNotificationEntity? {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_cursor, "notification_id")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _result: ReadNotificationEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            val _tmpNotificationId: Int
            _tmpNotificationId = _cursor.getInt(_columnIndexOfNotificationId)
            val _tmpUserId: Long
            _tmpUserId = _cursor.getLong(_columnIndexOfUserId)
            _result = ReadNotificationEntity(_tmpId,_tmpNotificationId,_tmpUserId)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor before releasing the statement frees the cursor's resources even
          // when mapping throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
