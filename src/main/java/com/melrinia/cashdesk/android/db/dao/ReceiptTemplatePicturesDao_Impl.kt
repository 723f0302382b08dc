/*
 * Room-backed implementation of the picture DAO on top of AppDatabase. The init block builds the
 * statements once, and each suspend method hands its work as a Callable to CoroutinesRoom.execute.
 * Writes run inside a transaction, and reads go through a cursor that is mapped row by row into
 * entities. The templates list is stored as one string through ListConverter in both directions.
 * Null columns map to null fields, except created, which is always bound and read as a long.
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
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.ListConverter
import com.melrinia.cashdesk.android.db.entity.ReceiptTemplatePictureEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class ReceiptTemplatePicturesDao_Impl(
  __db: AppDatabase,
) : ReceiptTemplatePicturesDao {
  /**
   * Shared by both bind methods and the read path to turn the templates list into one string
   * column and back.
   */
  private val converter: ListConverter = ListConverter

  private val __db: RoomDatabase

  private val __insertionAdapterOfReceiptTemplatePictureEntity:
      EntityInsertionAdapter<ReceiptTemplatePictureEntity>

  private val __updateAdapterOfReceiptTemplatePictureEntity:
      EntityDeletionOrUpdateAdapter<ReceiptTemplatePictureEntity>

  private val __preparedStmtOfDeleteByIds: SharedSQLiteStatement
  init {
    this.__db = __db
    // Upsert adapter: with INSERT OR REPLACE, a row that clashes on a unique key is replaced
    // instead of raising a conflict.
    this.__insertionAdapterOfReceiptTemplatePictureEntity = object :
        EntityInsertionAdapter<ReceiptTemplatePictureEntity>(__db) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `receipt_template_pictures` (`templateId`,`file_name`,`media_type`,`picture`,`templates`,`created`) VALUES (?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column order in the SQL above; for example,
      // fileName goes to index 2 and the converted templates string to index 5.
      override fun bind(statement: SupportSQLiteStatement, entity: ReceiptTemplatePictureEntity) {
        if (entity.templateId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.templateId)
        }
        if (entity.fileName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.fileName)
        }
        if (entity.mediaType == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.mediaType)
        }
        if (entity.picture == null) {
          statement.bindNull(4)
        } else {
          statement.bindBlob(4, entity.picture)
        }
        // The converter's output decides the column value; a null result is stored as SQL NULL.
        val _tmp: String? = converter.fromList(entity.templates)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        // created is a non-null Long, so it is bound directly with no null branch.
        statement.bindLong(6, entity.created)
      }
    }
    // Update adapter that overwrites all six columns of the row whose templateId equals the
    // entity's. OR ABORT makes a constraint clash fail the statement instead of replacing rows.
    this.__updateAdapterOfReceiptTemplatePictureEntity = object :
        EntityDeletionOrUpdateAdapter<ReceiptTemplatePictureEntity>(__db) {
      override fun createQuery(): String =
          "UPDATE OR ABORT `receipt_template_pictures` SET `templateId` = ?,`file_name` = ?,`media_type` = ?,`picture` = ?,`templates` = ?,`created` = ? WHERE `templateId` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: ReceiptTemplatePictureEntity) {
        if (entity.templateId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.templateId)
        }
        if (entity.fileName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.fileName)
        }
        if (entity.mediaType == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.mediaType)
        }
        if (entity.picture == null) {
          statement.bindNull(4)
        } else {
          statement.bindBlob(4, entity.picture)
        }
        val _tmp: String? = converter.fromList(entity.templates)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        statement.bindLong(6, entity.created)
        // The seventh placeholder is the WHERE key, so the row is matched on the entity's
        // templateId; with a null id, templateId = NULL matches no row.
        if (entity.templateId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, entity.templateId)
        }
      }
    }
    // Deletes the pictures for one templateId; SharedSQLiteStatement lets Room reuse the compiled
    // statement across calls.
    this.__preparedStmtOfDeleteByIds = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM receipt_template_pictures WHERE templateId = ?"
        return _query
      }
    }
  }

  /**
   * Runs the single upsert in a write transaction; endTransaction in finally rolls back if the
   * adapter throws before setTransactionSuccessful.
   */
  public override suspend fun insert(entity: ReceiptTemplatePictureEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfReceiptTemplatePictureEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Wraps the interface's default loop in withTransaction, so each per-entity insert joins one
   * outer transaction and an exception in any of them undoes the batch.
   */
  public override suspend fun insert(entities: List<ReceiptTemplatePictureEntity>): Unit =
      __db.withTransaction {
    super@ReceiptTemplatePicturesDao_Impl.insert(entities)
  }

  /**
   * The query object comes from Room's shared pool and must be released, which the finally block
   * does after the cursor closes; the cancellation signal lets a cancelled coroutine abort the
   * running query.
   */
  public override suspend fun getByTemplateId(id: Long): List<ReceiptTemplatePictureEntity> {
    val _sql: String = "SELECT * FROM receipt_template_pictures WHERE templateId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ReceiptTemplatePictureEntity>> {
      public override fun call(): List<ReceiptTemplatePictureEntity> {
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
          // Column indexes are looked up once by name before the loop; a missing column throws
          // IllegalArgumentException instead of reading the wrong data.
          val _cursorIndexOfTemplateId: Int = getColumnIndexOrThrow(_cursor, "templateId")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "file_name")
          val _cursorIndexOfMediaType: Int = getColumnIndexOrThrow(_cursor, "media_type")
          val _cursorIndexOfPicture: Int = getColumnIndexOrThrow(_cursor, "picture")
          val _cursorIndexOfTemplates: Int = getColumnIndexOrThrow(_cursor, "templates")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
          // Capacity is presized to the row count; with no matching rows the method returns an
          // empty list, never null.
          val _result: MutableList<ReceiptTemplatePictureEntity> =
              ArrayList<ReceiptTemplatePictureEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ReceiptTemplatePictureEntity
            val _tmpTemplateId: Long?
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null
            } else {
              _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId)
            }
            val _tmpFileName: String?
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
            }
            val _tmpMediaType: String?
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType)
            }
            val _tmpPicture: ByteArray?
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null
            } else {
              _tmpPicture = _cursor.getBlob(_cursorIndexOfPicture)
            }
            val _tmpTemplates: String?
            if (_cursor.isNull(_cursorIndexOfTemplates)) {
              _tmpTemplates = null
            } else {
              _tmpTemplates = _cursor.getString(_cursorIndexOfTemplates)
            }
            // The stored string is turned back into a list only when present; a NULL column leaves
            // templates null without calling the converter.
            val _tmpTemplates_1 = _tmpTemplates?.let { converter.toList(it) }
            val _tmpCreated: Long
            // created is read without a null check, matching the non-null bind on write.
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
            _item =
                ReceiptTemplatePictureEntity(_tmpTemplateId,_tmpFileName,_tmpMediaType,_tmpPicture,_tmpTemplates_1,_tmpCreated)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Runs any raw query outside a transaction and returns the first column of the first row as an
   * Int. It returns null when there is no row or that value is NULL. A DELETE yields no rows, so
   * deleteByIds always gets null back.
   */
  public override suspend fun executeQuery(query: SupportSQLiteQuery): Int? {
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = androidx.room.util.query(__db, query, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }
}
