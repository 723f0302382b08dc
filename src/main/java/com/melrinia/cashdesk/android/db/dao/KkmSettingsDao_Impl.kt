/*
 * Implements KkmSettingsDao on a Room database for the kkm_settings table. Writes go through the
 * insertion and update adapters or through two shared statements, each wrapped in a database
 * transaction and run through CoroutinesRoom.execute. If a write throws, setTransactionSuccessful
 * is skipped and endTransaction rolls the change back. Each of the three reads acquires a pooled
 * RoomSQLiteQuery, binds its arguments and maps each cursor row column by column into a
 * KkmSettingEntity. It then closes the cursor and releases the query in finally. The adapters call
 * back into this class for the two converters that turn map and device-info fields into strings
 * and back.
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

import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.DeviceVendorInfoConverter
import com.melrinia.cashdesk.android.db.converters.MapTypesConverter
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity

import java.util.concurrent.Callable

/**
 * The unchecked casts happen when converter results are narrowed to the entity's generic map types
 * in the read methods.
 */
@Suppress("UNCHECKED_CAST")
public class KkmSettingsDao_Impl(
  __db: AppDatabase,
) : KkmSettingsDao {
  /**
   * Typed as RoomDatabase even though an AppDatabase is passed in. Every transaction, statement
   * and query below runs against this instance.
   */
  private val __db: RoomDatabase

  /**
   * A single adapter reused by every insert call. It builds INSERT OR REPLACE and binds one entity
   * per call.
   */
  private val __insertionAdapterOfKkmSettingEntity: EntityInsertionAdapter<KkmSettingEntity>

  /**
   * Runs the id-matched UPDATE for one entity. It returns the number of rows changed, which update
   * discards.
   */
  private val __updateAdapterOfKkmSettingEntity: EntityDeletionOrUpdateAdapter<KkmSettingEntity>

  /**
   * Both shared statements are acquired for each call and must be released afterwards, so that the
   * next caller can reuse the cached compiled statement.
   */
  private val __preparedStmtOfDeleteKkmSetting: SharedSQLiteStatement

  private val __preparedStmtOfSetDefaultForOrganization: SharedSQLiteStatement

  /**
   * A singleton converter object. It is internal so that the adapters in this module can reach it
   * through their daoImpl reference.
   */
  internal val __mapTypesConverter: MapTypesConverter = MapTypesConverter

  internal val __deviceVendorInfoConverter: DeviceVendorInfoConverter = DeviceVendorInfoConverter

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so both converter
   * fields are set before the adapters receive this. The adapters read the converters only later,
   * when they bind.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfKkmSettingEntity = KkmSettingEntityInsertionAdapter(this, __db)
    this.__updateAdapterOfKkmSettingEntity = KkmSettingEntityUpdateAdapter(this, __db)
    this.__preparedStmtOfDeleteKkmSetting = DeleteKkmSettingStatement(__db)
    this.__preparedStmtOfSetDefaultForOrganization = SetDefaultKkmSettingStatement(__db)
  }

  /**
   * The insert runs inside a transaction. If the adapter or a converter throws, the commit is
   * skipped, nothing is written and the exception reaches the caller.
   */
  public override suspend fun insert(setting: KkmSettingEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfKkmSettingEntity.insert(setting)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Updating an id that has no row writes nothing and does not throw, because the affected-row
   * count from handle is dropped.
   */
  public override suspend fun update(setting: KkmSettingEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfKkmSettingEntity.handle(setting)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // acquire gives back the cached compiled statement when it is free, or a new one otherwise.
      // The release in finally returns it even when execution throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteKkmSetting.acquire()
      var _argIndex: Int = 1
      // The id is bound before the transaction starts. Deleting an id that is not present affects
      // zero rows and is not treated as an error.
      _stmt.bindLong(_argIndex, id)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteKkmSetting.release(_stmt)
      }
    }
  })

  /**
   * In one transaction, every row of orgId gets is_default 1 if its id equals id and 0 otherwise.
   * For example, org A with rows 3 and 5, called with id 5, leaves row 3 at 0 and row 5 at 1. If
   * id is not in that organization, all of its rows end at 0. Rows of other organizations are
   * untouched.
   */
  public override suspend fun setDefaultForOrganization(id: Long, orgId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfSetDefaultForOrganization.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // Index 2 fills the organization_id placeholder in the WHERE clause. Index 1 is the id
      // compared in the SET expression.
      _argIndex = 2
      if (orgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, orgId)
      }
      // Binding comes first so the transaction covers only the execution. The statement is
      // released after endTransaction, whether the execution succeeded or not.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfSetDefaultForOrganization.release(_stmt)
      }
    }
  })

  /**
   * Runs as a read without a transaction (the false argument). It yields null when no row has the
   * given id.
   */
  public override suspend fun getById(id: Long): KkmSettingEntity? {
    val _sql: String = "SELECT * FROM kkm_settings WHERE id = ?"
    // The 1 is the number of bound arguments. The pooled query goes back to the pool in finally,
    // after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<KkmSettingEntity?> {
      public override fun call(): KkmSettingEntity? {
        // The false asks for no in-memory copy of the cursor, so all reading must finish before
        // the finally closes it.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name rather than position, so SELECT * works in any table
          // column order. A missing column makes getColumnIndexOrThrow throw.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfArtifactId: Int = getColumnIndexOrThrow(_cursor,
              "artifact_id")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
          val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")
          val _cursorIndexOfLastCheck: Int = getColumnIndexOrThrow(_cursor,
              "last_check")
          val _cursorIndexOfConfig: Int = getColumnIndexOrThrow(_cursor, "config")
          val _cursorIndexOfRestrictedConfig: Int = getColumnIndexOrThrow(_cursor,
              "restricted_config")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfIsWebServerMainKkm: Int = getColumnIndexOrThrow(_cursor,
              "is_webserver_main_kkm")
          val _result: KkmSettingEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpArtifactId: String?
            if (_cursor.isNull(_cursorIndexOfArtifactId)) {
              _tmpArtifactId = null
            } else {
              _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId)
            }
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            // Any non-zero stored value reads as true, which reverses the 1 or 0 written by the
            // adapters. For example, 1 gives true and 0 gives false.
            _tmpIsDefault = _tmp != 0
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpSettings: Map<String, String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSettings)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSettings)
            }
            // A NULL column skips the converter and leaves settings null. Otherwise the parsed
            // result is cast without checking, so element types are not verified here.
            _tmpSettings = (_tmp_1?.let { __mapTypesConverter.jsonToMap(it) } as Map<String, String>?)
            val _tmpInfo: DeviceVendorInfo?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfInfo)
            }
            // A NULL info column gives a null DeviceVendorInfo without calling the converter.
            _tmpInfo = _tmp_2?.let { __deviceVendorInfoConverter.toDeviceVendorInfo(it) }
            val _tmpLastCheck: Long?
            if (_cursor.isNull(_cursorIndexOfLastCheck)) {
              _tmpLastCheck = null
            } else {
              // The value is read as a Long, matching the bindLong used on write, so large values
              // round-trip unchanged.
              _tmpLastCheck = _cursor.getLong(_cursorIndexOfLastCheck)
            }
            val _tmpConfig: Map<String, Any>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConfig)
            }
            // config and restrictedConfig are parsed by the same jsonToMapChecked call but cast to
            // different map types. Only restrictedConfig's type allows null values.
            _tmpConfig = (_tmp_3?.let { __mapTypesConverter.jsonToMapChecked(it) } as Map<String, Any>?)
            val _tmpRestrictedConfig: Map<String, Any?>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfRestrictedConfig)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRestrictedConfig)
            }
            // The same null short-circuit applies: a NULL column leaves restrictedConfig null.
            _tmpRestrictedConfig = (_tmp_4?.let { __mapTypesConverter.jsonToMapChecked(it) } as Map<String, Any?>?)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpIsWebServerMainKkm: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsWebServerMainKkm)
            _tmpIsWebServerMainKkm = _tmp_5 != 0
            // Arguments are positional and must follow the entity constructor's parameter order.
            // Reordering either side would silently swap fields that share a type, such as the two
            // strings or the two booleans.
            _result = KkmSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings,_tmpInfo,_tmpLastCheck,_tmpConfig,_tmpRestrictedConfig,_tmpDescription,_tmpIsWebServerMainKkm)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed before the query is released, on every path, including when a
          // converter throws while mapping.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every row whose organization_id equals orgId, in the order SQLite yields them. No
   * match gives an empty list.
   */
  public override suspend fun getByOrganizationId(orgId: String): List<KkmSettingEntity> {
    // The newline and spaces inside the SQL are only whitespace and do not change the query.
    val _sql: String = "SELECT * FROM kkm_settings \n         WHERE organization_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null orgId matches no row, because SQL NULL never equals NULL, so the result is
    // an empty list.
    if (orgId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, orgId)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<KkmSettingEntity>> {
      public override fun call(): List<KkmSettingEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfArtifactId: Int = getColumnIndexOrThrow(_cursor,
              "artifact_id")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
          val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")
          val _cursorIndexOfLastCheck: Int = getColumnIndexOrThrow(_cursor,
              "last_check")
          val _cursorIndexOfConfig: Int = getColumnIndexOrThrow(_cursor, "config")
          val _cursorIndexOfRestrictedConfig: Int = getColumnIndexOrThrow(_cursor,
              "restricted_config")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfIsWebServerMainKkm: Int = getColumnIndexOrThrow(_cursor,
              "is_webserver_main_kkm")
          // The list is sized from the cursor's row count up front, so adding rows never makes it
          // grow.
          val _result: MutableList<KkmSettingEntity> = ArrayList<KkmSettingEntity>(_cursor.getCount())
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // does nothing on an empty cursor.
          while (_cursor.moveToNext()) {
            val _item: KkmSettingEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpArtifactId: String?
            if (_cursor.isNull(_cursorIndexOfArtifactId)) {
              _tmpArtifactId = null
            } else {
              _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId)
            }
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            _tmpIsDefault = _tmp != 0
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpSettings: Map<String, String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSettings)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSettings)
            }
            _tmpSettings = (_tmp_1?.let { __mapTypesConverter.jsonToMap(it) } as Map<String, String>?)
            val _tmpInfo: DeviceVendorInfo?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfInfo)
            }
            _tmpInfo = _tmp_2?.let { __deviceVendorInfoConverter.toDeviceVendorInfo(it) }
            val _tmpLastCheck: Long?
            if (_cursor.isNull(_cursorIndexOfLastCheck)) {
              _tmpLastCheck = null
            } else {
              _tmpLastCheck = _cursor.getLong(_cursorIndexOfLastCheck)
            }
            val _tmpConfig: Map<String, Any>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConfig)
            }
            _tmpConfig = (_tmp_3?.let { __mapTypesConverter.jsonToMapChecked(it) } as Map<String, Any>?)
            val _tmpRestrictedConfig: Map<String, Any?>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfRestrictedConfig)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRestrictedConfig)
            }
            _tmpRestrictedConfig = (_tmp_4?.let { __mapTypesConverter.jsonToMapChecked(it) } as Map<String, Any?>?)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpIsWebServerMainKkm: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsWebServerMainKkm)
            _tmpIsWebServerMainKkm = _tmp_5 != 0
            // Each row uses the same positional mapping as getById. A change to the entity's
            // fields must be repeated in all three read methods.
            _item = KkmSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings,_tmpInfo,_tmpLastCheck,_tmpConfig,_tmpRestrictedConfig,_tmpDescription,_tmpIsWebServerMainKkm)
            _result.add(_item)
          }
          return _result
        } finally {
          // This runs even if mapping a row throws, so neither the cursor nor the pooled query is
          // left open.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Loads the whole table with no filter and no ORDER BY. Every entity is built before the method
   * returns, so memory use grows with the row count.
   */
  public override suspend fun getAll(): List<KkmSettingEntity> {
    val _sql: String = "SELECT * FROM kkm_settings"
    // The query has zero arguments, so nothing is bound before it runs.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<KkmSettingEntity>> {
      public override fun call(): List<KkmSettingEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfArtifactId: Int = getColumnIndexOrThrow(_cursor,
              "artifact_id")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
          val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")
          val _cursorIndexOfLastCheck: Int = getColumnIndexOrThrow(_cursor,
              "last_check")
          val _cursorIndexOfConfig: Int = getColumnIndexOrThrow(_cursor, "config")
          val _cursorIndexOfRestrictedConfig: Int = getColumnIndexOrThrow(_cursor,
              "restricted_config")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfIsWebServerMainKkm: Int = getColumnIndexOrThrow(_cursor,
              "is_webserver_main_kkm")
          // Sized from the row count, as in getByOrganizationId. An empty table yields an empty
          // list rather than null.
          val _result: MutableList<KkmSettingEntity> = ArrayList<KkmSettingEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: KkmSettingEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpArtifactId: String?
            if (_cursor.isNull(_cursorIndexOfArtifactId)) {
              _tmpArtifactId = null
            } else {
              _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId)
            }
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            _tmpIsDefault = _tmp != 0
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpSettings: Map<String, String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSettings)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSettings)
            }
            // settings goes through jsonToMap while config and restrictedConfig go through
            // jsonToMapChecked. This mirrors mapToJsonString and mapToJson on the write side.
            _tmpSettings = (_tmp_1?.let { __mapTypesConverter.jsonToMap(it) } as Map<String, String>?)
            val _tmpInfo: DeviceVendorInfo?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfInfo)
            }
            _tmpInfo = _tmp_2?.let { __deviceVendorInfoConverter.toDeviceVendorInfo(it) }
            val _tmpLastCheck: Long?
            if (_cursor.isNull(_cursorIndexOfLastCheck)) {
              _tmpLastCheck = null
            } else {
              _tmpLastCheck = _cursor.getLong(_cursorIndexOfLastCheck)
            }
            val _tmpConfig: Map<String, Any>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConfig)
            }
            _tmpConfig = (_tmp_3?.let { __mapTypesConverter.jsonToMapChecked(it) } as Map<String, Any>?)
            val _tmpRestrictedConfig: Map<String, Any?>?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfRestrictedConfig)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRestrictedConfig)
            }
            _tmpRestrictedConfig = (_tmp_4?.let { __mapTypesConverter.jsonToMapChecked(it) } as Map<String, Any?>?)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpIsWebServerMainKkm: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsWebServerMainKkm)
            _tmpIsWebServerMainKkm = _tmp_5 != 0
            _item = KkmSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings,_tmpInfo,_tmpLastCheck,_tmpConfig,_tmpRestrictedConfig,_tmpDescription,_tmpIsWebServerMainKkm)
            _result.add(_item)
          }
          // The list holds one entity per table row.
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
