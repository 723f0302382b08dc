/*
 * Implements FeaturesDao against the features table of a Room database. Writes go through adapters
 * and shared statements built once in init, while each read builds a pooled query per call. Every
 * bind routine maps an entity's fields to the columns id, name, organization_id, feature_type and
 * options, binding SQL NULL for a null name, organization or type and for a null converted options
 * string. The enum is stored as its name text and options as the string ListConverter yields, and
 * queries reverse both per row through the same converters. Suspend methods hand their work to
 * CoroutinesRoom.execute; writes are flagged for a transaction and wrapped in begin,
 * setTransactionSuccessful and end, so an exception skips the success mark and rolls back.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.enums.FeatureType
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.ListConverter
import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class FeaturesDao_Impl(
  __db: AppDatabase,
) : FeaturesDao {
  /**
   * Every adapter, statement and query below runs against this database, and write methods open
   * their transactions on it.
   */
  private val __db: RoomDatabase

  /**
   * Used by insertFeature; its INSERT OR REPLACE means a row that conflicts on a constraint is
   * replaced rather than causing an error.
   */
  private val __insertAdapterOfFeatureEntity: EntityInsertionAdapter<FeatureEntity>

  /**
   * Shared by all bind routines and both readers, so the options text written and the list read
   * back come from one converter.
   */
  private val __converter: ListConverter = ListConverter

  /**
   * Binds six parameters: the five columns, then the id again for the WHERE clause, so an entity
   * with id 5 updates the row whose id is 5.
   */
  private val __updateAdapterOfFeatureEntity: EntityDeletionOrUpdateAdapter<FeatureEntity>

  /**
   * Compiled once and reused; each acquire must be paired with a release after execution.
   */
  private val __preparedStmtOfDeleteByOrganization: SharedSQLiteStatement

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  /**
   * Used by upsertFeatures: each entity is first inserted with a plain INSERT, and when that
   * insert hits a unique-constraint conflict the paired UPDATE is run for it instead.
   */
  private val __upsertionAdapterOfFeatureEntity: EntityUpsertionAdapter<FeatureEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfFeatureEntity = object : EntityInsertionAdapter<FeatureEntity>(__db) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `features` (`id`,`name`,`organization_id`,`feature_type`,`options`) VALUES (?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: FeatureEntity) {
        statement.bindLong(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpName)
        }
        val _tmpOrganizationId: String? = entity.organizationId
        if (_tmpOrganizationId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpOrganizationId)
        }
        val _tmpFeatureType: FeatureType? = entity.featureType
        // The enum becomes its name text, for example FeatureType.TAG becomes "TAG"; a null type
        // is bound as NULL.
        val _tmp: String? = _tmpFeatureType?.let { featureTypeToString(it) }
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        // The options list is stored as the single string ListConverter returns; a null result is
        // bound as NULL.
        val _tmp_1: String? = __converter.fromList(entity.options)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_1)
        }
      }
    }
    this.__updateAdapterOfFeatureEntity = object : EntityDeletionOrUpdateAdapter<FeatureEntity>(__db) {
      override fun createQuery(): String =
          "UPDATE OR ABORT `features` SET `id` = ?,`name` = ?,`organization_id` = ?,`feature_type` = ?,`options` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: FeatureEntity) {
        statement.bindLong(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpName)
        }
        val _tmpOrganizationId: String? = entity.organizationId
        if (_tmpOrganizationId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpOrganizationId)
        }
        val _tmpFeatureType: FeatureType? = entity.featureType
        val _tmp: String? = _tmpFeatureType?.let { featureTypeToString(it) }
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        val _tmp_1: String? = __converter.fromList(entity.options)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_1)
        }
        // The sixth parameter is the WHERE key, so the row is matched by the entity's own id.
        statement.bindLong(6, entity.id)
      }
    }
    this.__preparedStmtOfDeleteByOrganization = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM features WHERE organization_id = ?"
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM features WHERE id = ?"
    }
    this.__upsertionAdapterOfFeatureEntity = EntityUpsertionAdapter<FeatureEntity>(
      object : EntityInsertionAdapter<FeatureEntity>(__db) {
        override fun createQuery(): String =
            "INSERT INTO `features` (`id`,`name`,`organization_id`,`feature_type`,`options`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FeatureEntity) {
          statement.bindLong(1, entity.id)
          val _tmpName: String? = entity.name
          if (_tmpName == null) {
            statement.bindNull(2)
          } else {
            statement.bindString(2, _tmpName)
          }
          val _tmpOrganizationId: String? = entity.organizationId
          if (_tmpOrganizationId == null) {
            statement.bindNull(3)
          } else {
            statement.bindString(3, _tmpOrganizationId)
          }
          val _tmpFeatureType: FeatureType? = entity.featureType
          val _tmp: String? = _tmpFeatureType?.let { featureTypeToString(it) }
          if (_tmp == null) {
            statement.bindNull(4)
          } else {
            statement.bindString(4, _tmp)
          }
          val _tmp_1: String? = __converter.fromList(entity.options)
          if (_tmp_1 == null) {
            statement.bindNull(5)
          } else {
            statement.bindString(5, _tmp_1)
          }
        }
      },
      object : EntityDeletionOrUpdateAdapter<FeatureEntity>(__db) {
        override fun createQuery(): String =
            "UPDATE `features` SET `id` = ?,`name` = ?,`organization_id` = ?,`feature_type` = ?,`options` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: FeatureEntity) {
          statement.bindLong(1, entity.id)
          val _tmpName: String? = entity.name
          if (_tmpName == null) {
            statement.bindNull(2)
          } else {
            statement.bindString(2, _tmpName)
          }
          val _tmpOrganizationId: String? = entity.organizationId
          if (_tmpOrganizationId == null) {
            statement.bindNull(3)
          } else {
            statement.bindString(3, _tmpOrganizationId)
          }
          val _tmpFeatureType: FeatureType? = entity.featureType
          val _tmp: String? = _tmpFeatureType?.let { featureTypeToString(it) }
          if (_tmp == null) {
            statement.bindNull(4)
          } else {
            statement.bindString(4, _tmp)
          }
          val _tmp_1: String? = __converter.fromList(entity.options)
          if (_tmp_1 == null) {
            statement.bindNull(5)
          } else {
            statement.bindString(5, _tmp_1)
          }
          // Same six-parameter layout as the standalone update adapter: the id is bound both as a
          // column value and as the WHERE key.
          statement.bindLong(6, entity.id)
        }
      }
    )
  }

  /**
   * With a list holding id 1 twice, the first entry inserts and the second conflicts and updates,
   * so the stored row ends with the second entry's values.
   */
  public override suspend fun upsertFeatures(features: ArrayList<FeatureEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The whole list is written in one transaction, so an exception on any entity rolls back the
      // entries written before it.
      __db.beginTransaction()
      try {
        __upsertionAdapterOfFeatureEntity.upsert(features)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertFeature(feature: FeatureEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Runs inside its own transaction, committed only when setTransactionSuccessful is reached
        // without an exception.
        __insertAdapterOfFeatureEntity.insert(feature)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteFeaturesByOrganization(orgId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The shared statement is bound before the transaction starts and released in finally,
      // whether or not the delete succeeds.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByOrganization.acquire()
      var _argIndex: Int = 1
      if (orgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, orgId)
      }
      __db.beginTransaction()
      try {
        // Removes every row whose organization_id equals the argument; no matching rows is not an
        // error.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Release comes after endTransaction so the statement can be acquired again by the next
        // call.
        __preparedStmtOfDeleteByOrganization.release(_stmt)
      }
    }
  })

  /**
   * Returns every row for the organization in cursor order, or an empty list when none match.
   */
  public override suspend fun getFeaturesByOrganization(orgId: String): List<FeatureEntity> {
    val _sql: String = "SELECT * FROM features WHERE organization_id = ?"
    // Takes a pooled query sized for one argument; it is released in finally once the cursor is
    // closed.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, orgId)
    // Passed to execute so that cancelling the calling coroutine can also cancel the running
    // query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<FeatureEntity>> {
      public override fun call(): List<FeatureEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up once by name, before the loop, and a missing column
          // throws instead of reading the wrong index.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfFeatureType: Int = getColumnIndexOrThrow(_cursor, "feature_type")
          val _cursorIndexOfOptions: Int = getColumnIndexOrThrow(_cursor, "options")
          // Pre-sized to the row count so adding each mapped row does not grow the list.
          val _result: MutableList<FeatureEntity> = ArrayList<FeatureEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FeatureEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpFeatureType: FeatureType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfFeatureType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFeatureType)
            }
            // Stored text must match an enum name exactly; for example, "bool" makes
            // stringToFeatureType throw IllegalArgumentException and aborts the whole read.
            _tmpFeatureType = _tmp?.let { stringToFeatureType(it) }
            val _tmpOptions: List<String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfOptions)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOptions)
            }
            // A NULL options column stays null and is never passed to the converter.
            _tmpOptions = (_tmp_1?.let { __converter.toList(it) } as List<String>?)
            _item = FeatureEntity(_tmpId,_tmpName,_tmpOrganizationId,_tmpFeatureType,_tmpOptions)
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
   * Returns the row with the given id, or null when no row matches.
   */
  public override suspend fun getFeatureById(id: Long): FeatureEntity? {
    val _sql: String = "SELECT * FROM features WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<FeatureEntity?> {
      public override fun call(): FeatureEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfFeatureType: Int = getColumnIndexOrThrow(_cursor, "feature_type")
          val _cursorIndexOfOptions: Int = getColumnIndexOrThrow(_cursor, "options")
          val _result: FeatureEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpFeatureType: FeatureType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfFeatureType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFeatureType)
            }
            _tmpFeatureType = _tmp?.let { stringToFeatureType(it) }
            val _tmpOptions: List<String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfOptions)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOptions)
            }
            _tmpOptions = (_tmp_1?.let { __converter.toList(it) } as List<String>?)
            _result = FeatureEntity(_tmpId,_tmpName,_tmpOrganizationId,_tmpFeatureType,_tmpOptions)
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

  /**
   * Writes each value as its exact enum name, the same text stringToFeatureType accepts, so a
   * stored type reads back unchanged.
   */
  private fun featureTypeToString(_value: FeatureType): String = when (_value) {
    FeatureType.BOOLEAN -> "BOOLEAN"
    FeatureType.STRING -> "STRING"
    FeatureType.NUMBER -> "NUMBER"
    FeatureType.TAG -> "TAG"
    FeatureType.DATE -> "DATE"
    FeatureType.INTERVAL -> "INTERVAL"
    FeatureType.TIMESTAMP -> "TIMESTAMP"
    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
  }

  /**
   * Matching is exact and case-sensitive; any text outside the seven names throws instead of
   * yielding a default.
   */
  private fun stringToFeatureType(_value: String): FeatureType = when (_value) {
    "BOOLEAN" -> FeatureType.BOOLEAN
    "STRING" -> FeatureType.STRING
    "NUMBER" -> FeatureType.NUMBER
    "TAG" -> FeatureType.TAG
    "DATE" -> FeatureType.DATE
    "INTERVAL" -> FeatureType.INTERVAL
    "TIMESTAMP" -> FeatureType.TIMESTAMP
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
