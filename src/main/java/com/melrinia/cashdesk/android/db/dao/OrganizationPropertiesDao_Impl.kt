/*
 * Reads and writes organization properties, which are key and value pairs stored per organization
 * in organization_properties. Every suspend method hands a Callable to CoroutinesRoom.execute,
 * which runs it away from the caller's thread. Writes pass true, and their body sits between
 * beginTransaction and endTransaction, so a throw before setTransactionSuccessful rolls the change
 * back. The insert and update adapters share one binder for positions 1 to 4. The update then adds
 * the id as its WHERE key. getProperty reads rows back through __readOrganizationPropertyEntity.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import java.math.BigDecimal
import com.melrinia.cashdesk.android.core.beans.Template
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus
import com.melrinia.cashdesk.android.db.converters.NomenclatureStatusConverter
import com.melrinia.cashdesk.android.db.converters.TemplateConverter
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("FunctionName", "LocalVariableName", "RedundantUnitReturnType", "UNCHECKED_CAST")
/**
 * Room DAO for organization_properties.
 */
public class OrganizationPropertiesDao_Impl(
  __db: AppDatabase,
) : OrganizationPropertiesDao {
  /**
   * Every query, compiled statement and transaction in this DAO runs against this one database.
   */
  internal val __db: RoomDatabase

  /**
   * Both adapters are built once in init and reused for every insert or update.
   */
  internal val __insertionAdapterOfOrganizationPropertyEntity: EntityInsertionAdapter<OrganizationPropertyEntity>
  internal val __updateAdapterOfOrganizationPropertyEntity: EntityDeletionOrUpdateAdapter<OrganizationPropertyEntity>

  init {
    this.__db = __db
    this.__insertionAdapterOfOrganizationPropertyEntity = object : EntityInsertionAdapter<OrganizationPropertyEntity>(__db) {
      // OR REPLACE means a row that clashes on the primary key or a unique constraint is deleted
      // and the new one is written. The id is bound as given, with no nullif mapping.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `organization_properties` (`id`,`organization_id`,`property_key`,`value`) VALUES (?,?,?,?)"
      protected override fun bind(statement: SupportSQLiteStatement, entity: OrganizationPropertyEntity) {
        __bindOrganizationPropertyEntityValues(statement, entity)
      }
    }
    this.__updateAdapterOfOrganizationPropertyEntity = object : EntityDeletionOrUpdateAdapter<OrganizationPropertyEntity>(__db) {
      // UPDATE OR REPLACE means that if the new values clash on a unique constraint with another
      // row, that row is removed instead of the update failing.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `organization_properties` SET `id` = ?,`organization_id` = ?,`property_key` = ?,`value` = ? WHERE `id` = ?"
      protected override fun bind(statement: SupportSQLiteStatement, entity: OrganizationPropertyEntity) {
        __bindOrganizationPropertyEntityValues(statement, entity)
        // Position 5 repeats entity.id as the WHERE key, so the row keeps its id. An entity whose
        // id is not stored changes nothing.
        statement.bindLong(5, entity.id)
      }
    }
  }

  /**
   * Returns the row for this organization and key, or null when none matches. If several rows
   * share the pair, only the first one the cursor yields is read.
   */
  public override suspend fun getProperty(organizationId: String, key: String): OrganizationPropertyEntity? {
    val _sql: String = "SELECT * FROM organization_properties WHERE organization_id = ? AND property_key = ?"
    val _argCount: Int = 2
    // The query object comes from Room's pool, and the finally block returns it once the cursor
    // has been read.
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindString(_argIndex, key)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<OrganizationPropertyEntity?> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // An empty cursor yields null rather than an entity with default values.
        val _result: OrganizationPropertyEntity? = if (_cursor.moveToFirst()) __readOrganizationPropertyEntity(_cursor) else null
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
   * back.
   */
  public override suspend fun insert(entity: OrganizationPropertyEntity): Unit {
    CoroutinesRoom.execute(__db, true, Callable<Unit> {
      __db.beginTransaction()
      try {
        __insertionAdapterOfOrganizationPropertyEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  public override suspend fun update(entity: OrganizationPropertyEntity): Unit {
    CoroutinesRoom.execute(__db, true, Callable<Unit> {
      __db.beginTransaction()
      try {
        // handle returns the number of rows changed, and that count is dropped here. Updating an
        // id that is not stored is therefore silent.
        __updateAdapterOfOrganizationPropertyEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * The IN list is built at call time because its length follows the key list. For example, three
   * keys give IN (?,?,?) and four parameters, with the organization id bound first. An empty list
   * gives IN (), which SQLite treats as matching nothing.
   */
  public override suspend fun deleteKeys(organizationId: String, propertyKeysToDelete: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM organization_properties\n            WHERE organization_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n            AND property_key IN (")
    appendPlaceholders(_stringBuilder, propertyKeysToDelete.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 1 + propertyKeysToDelete.size
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      // This statement is compiled anew on each call, because its SQL depends on the key count.
      val _statement: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      _statement.bindString(_argIndex, organizationId)
      _argIndex++
      for (_item in propertyKeysToDelete) {
        _statement.bindString(_argIndex, _item)
        _argIndex++
      }
      // Binding happens before the transaction starts. Only the execution is wrapped.
      __db.beginTransaction()
      try {
        _statement.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * Removes every row with this organization and key, not just one.
   */
  public override suspend fun deleteProperty(organizationId: String, propertyKey: String): Unit {
    val _sql: String = "DELETE FROM organization_properties WHERE organization_id = ? AND property_key =?"
    val _argCount: Int = 2
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      val _statement: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      _statement.bindString(_argIndex, organizationId)
      _argIndex++
      _statement.bindString(_argIndex, propertyKey)
      _argIndex++
      __db.beginTransaction()
      try {
        _statement.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * getColumnIndex gives -1 for a column absent from the cursor. Id then defaults to 0 and
   * organization id to an empty string. Key and value are also checked for SQL NULL.
   */
  private fun __readOrganizationPropertyEntity(_cursor: Cursor): OrganizationPropertyEntity {
    val _cursorIndexOfId: Int = getColumnIndex(_cursor, "id")
    val _cursorIndexOfOrganizationId: Int = getColumnIndex(_cursor, "organization_id")
    val _cursorIndexOfPropertyKey: Int = getColumnIndex(_cursor, "property_key")
    val _cursorIndexOfValue: Int = getColumnIndex(_cursor, "value")
    val _tmpId: Long = if (_cursorIndexOfId == -1) 0L else _cursor.getLong(_cursorIndexOfId)
    val _tmpOrganizationId: String = if (_cursorIndexOfOrganizationId == -1) "" else _cursor.getString(_cursorIndexOfOrganizationId)
    val _tmpPropertyKey: String? = if (_cursorIndexOfPropertyKey == -1 || _cursor.isNull(_cursorIndexOfPropertyKey)) null else _cursor.getString(_cursorIndexOfPropertyKey)
    val _tmpValue: String? = if (_cursorIndexOfValue == -1 || _cursor.isNull(_cursorIndexOfValue)) null else _cursor.getString(_cursorIndexOfValue)
    return OrganizationPropertyEntity(_tmpId, _tmpOrganizationId, _tmpPropertyKey, _tmpValue)
  }

  /**
   * id and organizationId are bound with no null check. propertyKey and value are bound as NULL
   * when absent, so getProperty reads them back as null.
   */
  private fun __bindOrganizationPropertyEntityValues(_statement: SupportSQLiteStatement, entity: OrganizationPropertyEntity) {
    _statement.bindLong(1, entity.id)
    _statement.bindString(2, entity.organizationId)
    val _tmppropertyKey_56: String? = entity.propertyKey
    if (_tmppropertyKey_56 == null) {
      _statement.bindNull(3)
    } else {
      _statement.bindString(3, _tmppropertyKey_56)
    }
    val _tmpvalue_57: String? = entity.value
    if (_tmpvalue_57 == null) {
      _statement.bindNull(4)
    } else {
      _statement.bindString(4, _tmpvalue_57)
    }
  }

}
