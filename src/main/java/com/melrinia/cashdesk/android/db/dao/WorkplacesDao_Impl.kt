/*
 * Stores and reads WorkplaceEntity rows in the `workplaces` table of AppDatabase through Room's
 * statement adapters. The constructor prepares three reusable statements: an INSERT OR REPLACE, an
 * UPDATE OR ABORT keyed by id, and a DELETE by id. Each suspend write method runs one of them
 * inside its own transaction through CoroutinesRoom.execute. getWorkplacesByOrganizationId goes
 * the other way, binding the organization id and rebuilding each entity column by column from the
 * cursor. Both directions share one column mapping: booleans as 0/1, the application type as its
 * enum name through the two private helpers, and the template map as a JSON string through
 * MapTypesConverter.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.MapTypesConverter
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity

import java.util.concurrent.Callable

/**
 * The unchecked cast being silenced is the JSON-to-map conversion in the query, where the
 * converter's result is cast to Map<String, String>?.
 */
@Suppress("UNCHECKED_CAST")
public class WorkplacesDao_Impl(
  __db: AppDatabase,
) : WorkplacesDao {
  /**
   * The single database that every adapter, shared statement and query in this class is bound to;
   * it is assigned in init before any adapter is built.
   */
  private val __db: AppDatabase

  /**
   * Holds the insert statement and binds one entity's 16 fields into it; used only by insert.
   */
  private val __insertionAdapterOfWorkplaceEntity: EntityInsertionAdapter<WorkplaceEntity>

  /**
   * Holds the UPDATE statement keyed by id; used only by update through handle.
   */
  private val __deletionOrUpdateAdapterOfWorkplaceEntity: EntityDeletionOrUpdateAdapter<WorkplaceEntity>

  /**
   * Shared converter object that turns the template map into a JSON string for the template_info
   * column and back into a map when reading.
   */
  private val __converters: MapTypesConverter = MapTypesConverter

  /**
   * One compiled DELETE statement that is reused across calls, so each use must pair acquire with
   * release.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  init {
    this.__db = __db
    // With OR REPLACE, inserting an entity whose id already exists makes SQLite delete the old row
    // and write the new one, so insert also acts as an overwrite instead of failing on the id.
    this.__insertionAdapterOfWorkplaceEntity = object : EntityInsertionAdapter<WorkplaceEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `workplaces` (`id`,`organization_id`,`name`,`sequence_id`,`device_token`,`device_identifier`,`application_type`,`application_version`,`access_time`,`template_id`,`template_info`,`parent_id`,`orderNumber`,`orderNumberUpdateTime`,`group`,`visible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 16 follow the column list in the query above. A nullable field
      // binds SQL NULL instead of a value, so moving a column means changing both the query and
      // these indexes.
      public override fun bind(
        statement: SupportSQLiteStatement,
        entity: WorkplaceEntity,
      ) {
        statement.bindLong(1, entity.id)
        if (entity.organizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.organizationId)
        }
        if (entity.name == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.name!!)
        }
        statement.bindLong(4, entity.sequenceId)
        if (entity.deviceToken == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.deviceToken)
        }
        if (entity.deviceIdentifier == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.deviceIdentifier)
        }
        if (entity.applicationType == null) {
          statement.bindNull(7)
        } else {
          // The enum is stored as its name text, for example RETAIL becomes "RETAIL". The `!!`
          // holds because the helper returns null only for a null input, and that case is handled
          // above.
          statement.bindString(7, workplaceApplicationTypeToString(entity.applicationType)!!)
        }
        if (entity.applicationVersion == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.applicationVersion)
        }
        statement.bindLong(9, entity.accessTime)
        if (entity.templateId == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, entity.templateId)
        }
        // The map is stored as JSON text. When the converter yields null, the column is written as
        // NULL.
        val _tmp: String? = __converters.mapToJsonString(entity.templateValueMap)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp)
        }
        if (entity.parentId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, entity.parentId)
        }
        if (entity.orderNumber == null) {
          statement.bindNull(13)
        } else {
          // orderNumber is an Int, but SQLite binding takes a long, so it is widened. For example,
          // 7 is bound as 7L.
          statement.bindLong(13, entity.orderNumber.toLong())
        }
        if (entity.orderNumberUpdateTime == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, entity.orderNumberUpdateTime)
        }
        // Booleans have no SQLite type and are stored as integers: true is 1 and false is 0. The
        // reader turns any nonzero value back into true.
        val _tmp_1: Int = if (entity.group) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.visible) 1 else 0
        statement.bindLong(16, _tmp_2.toLong())
      }
    }
    this.__deletionOrUpdateAdapterOfWorkplaceEntity = object : EntityDeletionOrUpdateAdapter<WorkplaceEntity>(__db) {
      // Parameters 1 to 16 set every column, and parameter 17 selects the row by id. Because id is
      // bound both as the new value and as the key, an update never moves a row to a different id.
      // OR ABORT makes a constraint violation cancel this statement.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `workplaces` SET `id` = ?,`organization_id` = ?,`name` = ?,`sequence_id` = ?,`device_token` = ?,`device_identifier` = ?,`application_type` = ?,`application_version` = ?,`access_time` = ?,`template_id` = ?,`template_info` = ?,`parent_id` = ?,`orderNumber` = ?,`orderNumberUpdateTime` = ?,`group` = ?,`visible` = ? WHERE `id` = ?"

      public override fun bind(
        statement: SupportSQLiteStatement,
        entity: WorkplaceEntity,
      ) {
        statement.bindLong(1, entity.id)
        if (entity.organizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.organizationId)
        }
        if (entity.name == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.name!!)
        }
        statement.bindLong(4, entity.sequenceId)
        if (entity.deviceToken == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.deviceToken)
        }
        if (entity.deviceIdentifier == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.deviceIdentifier)
        }
        if (entity.applicationType == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, workplaceApplicationTypeToString(entity.applicationType)!!)
        }
        if (entity.applicationVersion == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.applicationVersion)
        }
        statement.bindLong(9, entity.accessTime)
        if (entity.templateId == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, entity.templateId)
        }
        val _tmp: String? = __converters.mapToJsonString(entity.templateValueMap)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp)
        }
        if (entity.parentId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, entity.parentId)
        }
        if (entity.orderNumber == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, entity.orderNumber.toLong())
        }
        if (entity.orderNumberUpdateTime == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, entity.orderNumberUpdateTime)
        }
        val _tmp_1: Int = if (entity.group) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.visible) 1 else 0
        statement.bindLong(16, _tmp_2.toLong())
        // This binds the WHERE key. If no row has this id, the UPDATE matches nothing and changes
        // no data without raising an error.
        statement.bindLong(17, entity.id)
      }
    }
    // The delete takes only the row id, so callers do not need a full entity to remove a
    // workplace.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM workplaces WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * The true flag marks this as a write, so Room runs it as a transaction. The explicit begin and
   * end pair commits only when the insert returns without throwing.
   */
  override suspend fun insert(workplaceEntity: WorkplaceEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfWorkplaceEntity.insert(workplaceEntity)
        // endTransaction in the finally block commits only if this flag was set first. If the
        // insert throws, the flag is skipped and the work is rolled back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun getWorkplacesByOrganizationId(orgId: String): List<WorkplaceEntity> {
    val _sql: String = "SELECT * FROM workplaces WHERE organization_id = ?"
    // The query object comes from Room's pool with room for one argument. It is returned in the
    // finally block after the cursor is read, so the same object must not be used after this
    // method returns.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // In SQL, "organization_id = NULL" is never true. Passing null therefore always yields no row
    // and an empty list, even for rows whose organization_id is NULL.
    if (orgId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, orgId)
    }
    // The signal lets cancelling the calling coroutine abort the running query instead of letting
    // it finish.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false flag marks this as a plain read, so the cursor walk runs without a write
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<WorkplaceEntity>> {
      public override fun call(): List<WorkplaceEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Every column index is looked up by name once before the loop. If any column is
          // missing, this throws before a single row is read, instead of failing partway through
          // the list.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfSequenceId: Int = getColumnIndexOrThrow(_cursor, "sequence_id")
          val _cursorIndexOfDeviceToken: Int = getColumnIndexOrThrow(_cursor, "device_token")
          val _cursorIndexOfDeviceIdentifier: Int = getColumnIndexOrThrow(_cursor, "device_identifier")
          val _cursorIndexOfApplicationType: Int = getColumnIndexOrThrow(_cursor, "application_type")
          val _cursorIndexOfApplicationVersion: Int = getColumnIndexOrThrow(_cursor, "application_version")
          val _cursorIndexOfAccessTime: Int = getColumnIndexOrThrow(_cursor, "access_time")
          val _cursorIndexOfTemplateId: Int = getColumnIndexOrThrow(_cursor, "template_id")
          val _cursorIndexOfTemplateValueMap: Int = getColumnIndexOrThrow(_cursor, "template_info")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parent_id")
          val _cursorIndexOfOrderNumber: Int = getColumnIndexOrThrow(_cursor, "orderNumber")
          val _cursorIndexOfOrderNumberUpdateTime: Int = getColumnIndexOrThrow(_cursor, "orderNumberUpdateTime")
          val _cursorIndexOfGroup: Int = getColumnIndexOrThrow(_cursor, "group")
          val _cursorIndexOfVisible: Int = getColumnIndexOrThrow(_cursor, "visible")
          // The list is sized to the row count up front. An empty result still returns an empty
          // list, never null.
          val _result: MutableList<WorkplaceEntity> = ArrayList<WorkplaceEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpId: Long
            // id, sequence_id and access_time map to non-null Long fields, so they are read
            // without a null check.
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpSequenceId: Long
            _tmpSequenceId = _cursor.getLong(_cursorIndexOfSequenceId)
            val _tmpDeviceToken: String?
            if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
              _tmpDeviceToken = null
            } else {
              _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken)
            }
            val _tmpDeviceIdentifier: String?
            if (_cursor.isNull(_cursorIndexOfDeviceIdentifier)) {
              _tmpDeviceIdentifier = null
            } else {
              _tmpDeviceIdentifier = _cursor.getString(_cursorIndexOfDeviceIdentifier)
            }
            val _tmpApplicationType: WorkplaceApplicationType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfApplicationType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfApplicationType)
            }
            // A NULL column yields a null type. Text that matches no enum name throws, which
            // aborts the whole query, not just this row.
            _tmpApplicationType = workplaceApplicationTypeFromString(_tmp)
            val _tmpApplicationVersion: String?
            if (_cursor.isNull(_cursorIndexOfApplicationVersion)) {
              _tmpApplicationVersion = null
            } else {
              _tmpApplicationVersion = _cursor.getString(_cursorIndexOfApplicationVersion)
            }
            val _tmpAccessTime: Long
            _tmpAccessTime = _cursor.getLong(_cursorIndexOfAccessTime)
            val _tmpTemplateId: Long?
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null
            } else {
              _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId)
            }
            val _tmpTemplateValueMap: Map<String, String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfTemplateValueMap)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTemplateValueMap)
            }
            // JSON text becomes a map only when the column is non-null; a NULL column leaves the
            // field null.
            _tmpTemplateValueMap = (_tmp_1?.let { __converters.jsonToMap(it) } as Map<String, String>?)
            val _tmpParentId: Long?
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
            }
            val _tmpOrderNumber: Int?
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null
            } else {
              // orderNumber is read as an Int, which mirrors the widening to Long on write.
              _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber)
            }
            val _tmpOrderNumberUpdateTime: Long?
            if (_cursor.isNull(_cursorIndexOfOrderNumberUpdateTime)) {
              _tmpOrderNumberUpdateTime = null
            } else {
              _tmpOrderNumberUpdateTime = _cursor.getLong(_cursorIndexOfOrderNumberUpdateTime)
            }
            val _tmpGroup: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfGroup)
            // Only exactly 0 reads as false, so a stored 1, or any other nonzero number, reads as
            // true.
            _tmpGroup = _tmp_3 != 0
            val _tmpVisible: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfVisible)
            _tmpVisible = _tmp_4 != 0
            // The constructor arguments are positional, so their order must match
            // WorkplaceEntity's constructor parameters.
            _result += WorkplaceEntity(_tmpId, _tmpOrganizationId, _tmpName, _tmpSequenceId,
                _tmpDeviceToken, _tmpDeviceIdentifier, _tmpApplicationType, _tmpApplicationVersion,
                _tmpAccessTime, _tmpTemplateId, _tmpTemplateValueMap, _tmpParentId,
                _tmpOrderNumber, _tmpOrderNumberUpdateTime, _tmpGroup, _tmpVisible)
          }
          return _result
        } finally {
          // The cursor is closed and the pooled query released even if reading a row throws, for
          // example on an unknown application type.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * The id is bound into the shared DELETE, which runs in its own transaction. An id with no
   * matching row deletes nothing and raises no error.
   */
  override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // acquire hands out the shared compiled statement. The release in the finally block returns
      // it so later calls can reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      __db.beginTransaction()
      try {
        // The returned count of deleted rows is not passed to the caller.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * The entity's id picks the row to overwrite. All 16 columns are rewritten from the entity,
   * including null fields, which clear their columns.
   */
  override suspend fun update(workplaceEntity: WorkplaceEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle binds the entity into the UPDATE statement and executes it inside the transaction
        // begun above.
        __deletionOrUpdateAdapterOfWorkplaceEntity.handle(workplaceEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Each constant maps to text equal to its own name. That text is what the application_type
   * column holds and what workplaceApplicationTypeFromString must accept back.
   */
  private fun workplaceApplicationTypeToString(enumValue: WorkplaceApplicationType?): String? =
      when(enumValue) {
    null -> null
    // Renaming a constant changes the stored text, so both helpers and any rows already written
    // with the old name must agree afterwards.
    WorkplaceApplicationType.DESKTOP -> "DESKTOP"
    WorkplaceApplicationType.RETAIL -> "RETAIL"
    WorkplaceApplicationType.COURIER -> "COURIER"
    WorkplaceApplicationType.TRANSPORT -> "TRANSPORT"
    WorkplaceApplicationType.COMMUNAL -> "COMMUNAL"
    WorkplaceApplicationType.HORECA -> "HORECA"
    WorkplaceApplicationType.WEB_SERVER -> "WEB_SERVER"
    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + enumValue)
  }

  // A null column stays null; any text that names no enum value is rejected.
  private fun workplaceApplicationTypeFromString(value: String?): WorkplaceApplicationType? =
      when(value) {
    // Matching is case-sensitive and exact: "HORECA" gives HORECA, while "horeca" or "HORECA "
    // with a trailing space falls through to the throwing branch.
    null -> null
    "DESKTOP" -> WorkplaceApplicationType.DESKTOP
    "RETAIL" -> WorkplaceApplicationType.RETAIL
    "TRANSPORT" -> WorkplaceApplicationType.TRANSPORT
    "WEB_SERVER" -> WorkplaceApplicationType.WEB_SERVER
    "COMMUNAL" -> WorkplaceApplicationType.COMMUNAL
    "COURIER" -> WorkplaceApplicationType.COURIER
    "HORECA" -> WorkplaceApplicationType.HORECA
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }
}
