/*
 * Maps TerminalSettingEntity objects to and from rows of the terminal_settings table for the
 * TerminalSettingsDao contract. Writes use two entity adapters (insert-or-replace, and update by
 * id) and shared SQL statements that are built once in init. Each write runs in its own database
 * transaction, which is committed only if the statement finishes without throwing. Reads borrow a
 * pooled query, find columns by name, and rebuild entities: 0/1 integers become booleans, JSON
 * text becomes the settings map and device info, and slip-type text becomes PrintSlipType. All
 * public methods suspend and hand their database work to Room's coroutine helpers.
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
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.DeviceVendorInfoConverter
import com.melrinia.cashdesk.android.db.converters.MapTypesConverter
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import java.util.concurrent.Callable

/**
 * Implements TerminalSettingsDao against one AppDatabase. The suppressed warnings concern the
 * casts applied to converter results in the read paths.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class TerminalSettingsDao_Impl(
  database: AppDatabase
) : TerminalSettingsDao {
  /**
   * Converts between the settings map and its JSON text. It is used when binding parameter 5 and
   * when reading the settings column.
   */
  val mapTypesConverter: MapTypesConverter = MapTypesConverter

  /**
   * Converts between DeviceVendorInfo and its stored text in the info column. It is only called
   * for non-null values, so a null info stays SQL NULL in both directions.
   */
  val deviceVendorInfoConverter: DeviceVendorInfoConverter = DeviceVendorInfoConverter

  /**
   * The database that every query, statement and transaction in this class runs on. It is assigned
   * first in init, before the adapters and statements are built from the same instance.
   */
  val __db: RoomDatabase

  /**
   * Binds all ten columns of an entity to the INSERT OR REPLACE statement defined in init.
   */
  val __insertionAdapterOfTerminalSettingEntity: EntityInsertionAdapter<TerminalSettingEntity>

  /**
   * Binds an entity to UPDATE OR ABORT and matches the row by id. The id is bound twice: once as
   * the new value and once in the WHERE clause.
   */
  val __updateAdapterOfTerminalSettingEntity:
      EntityDeletionOrUpdateAdapter<TerminalSettingEntity>


  /**
   * Shared DELETE by id. It is reused between calls, so each caller must acquire, bind, run and
   * release it in that order.
   */
  val __deleteByIdStatement: SharedSQLiteStatement

  /**
   * Shared DELETE of rows whose artifact differs from the bound one and that have no workplace.
   * deleteOtherArtifacts uses it.
   */
  val __preparedStmtOfDeleteExternal: SharedSQLiteStatement

  /**
   * Shared UPDATE that marks one row as default and clears the flag on the other rows of its
   * organization. updateDefaultById uses it.
   */
  val __preparedStmtOfSetDefault: SharedSQLiteStatement

  /**
   * Shared UPDATE that clears the default flag on a single row. clearDefaultById uses it.
   */
  val __preparedStmtOfClearDefault: SharedSQLiteStatement

  /**
   * Shared DELETE of no-webserver rows that have no workplace. It takes no arguments, and
   * deleteNoWebserverMode uses it.
   */
  val __preparedStmtOfDeleteNoWebserver: SharedSQLiteStatement

  init {
    this.__db = database
    // The parameter positions 1 to 10 in bind must follow the column order listed in createQuery.
    // Reordering a column on only one side would write values into the wrong columns.
    this.__insertionAdapterOfTerminalSettingEntity = object :
        EntityInsertionAdapter<TerminalSettingEntity>(database) {
      public override fun bind(statement: SupportSQLiteStatement, entity: TerminalSettingEntity) {
        statement.bindLong(1, entity.id)
        val _tmpArtifactId: String? = entity.artifactId
        if (_tmpArtifactId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpArtifactId)
        }
        // Booleans are stored as 1 or 0 in integer columns. The readers treat any nonzero value as
        // true.
        statement.bindLong(3, if (entity.isDefault) 1L else 0L)
        val _tmpOrganizationId: String? = entity.organizationId
        if (_tmpOrganizationId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpOrganizationId)
        }
        // Whatever text mapToJsonString returns is stored. If it returns null, column 5 becomes
        // SQL NULL.
        val _tmpSettings: String? = mapTypesConverter.mapToJsonString(entity.settings)
        if (_tmpSettings == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpSettings)
        }
        val _tmpInfo: DeviceVendorInfo? = entity.info
        // The converter is skipped for a null info. Column 6 is therefore NULL whenever info is
        // null or the converter returns null.
        val _tmpInfoString: String? = _tmpInfo?.let { deviceVendorInfoConverter.fromDeviceVendorInfo(it) }
        if (_tmpInfoString == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpInfoString)
        }
        val _tmpSlipType: PrintSlipType? = entity.slipType
        if (_tmpSlipType == null) {
          statement.bindNull(7)
        } else {
          // The slip type is stored as its constant name, so PrintSlipType.TWO becomes "TWO". The
          // not-null assertion holds because the helper returns null only for a null input, and
          // this branch excludes that.
          statement.bindString(7, __PrintSlipType_enumToString(_tmpSlipType)!!)
        }
        statement.bindLong(8, if (entity.noWebserverTerminalMode) 1L else 0L)
        // workplaceId keeps NULL rather than a placeholder number. This matters because the delete
        // statements below only remove rows whose workplaceId IS NULL.
        val _tmpWorkplaceId: Long? = entity.workplaceId
        if (_tmpWorkplaceId == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpWorkplaceId)
        }
        statement.bindLong(10, if (entity.isWebServerMainTerminal) 1L else 0L)
      }

      // nullif binds an id of 0 as NULL so the database chooses the key, while any other id is
      // written as given. For example, id 0 becomes NULL and id 12 stays 12. OR REPLACE first
      // deletes any existing row that would clash with the new one on a uniqueness constraint and
      // then inserts, instead of failing.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `terminal_settings` (`id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`slipType`,`no_webserver_terminal_mode`,`workplaceId`,`is_webserver_main_terminal`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
    }
    this.__updateAdapterOfTerminalSettingEntity = object :
        EntityDeletionOrUpdateAdapter<TerminalSettingEntity>(database) {
      // Uses the same bindings as the insert adapter for positions 1 to 10, plus position 11 for
      // the WHERE clause.
      public override fun bind(statement: SupportSQLiteStatement, entity: TerminalSettingEntity) {
        statement.bindLong(1, entity.id)
        val _tmpArtifactId: String? = entity.artifactId
        if (_tmpArtifactId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpArtifactId)
        }
        statement.bindLong(3, if (entity.isDefault) 1L else 0L)
        val _tmpOrganizationId: String? = entity.organizationId
        if (_tmpOrganizationId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpOrganizationId)
        }
        val _tmpSettings: String? = mapTypesConverter.mapToJsonString(entity.settings)
        if (_tmpSettings == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpSettings)
        }
        val _tmpInfo: DeviceVendorInfo? = entity.info
        val _tmpInfoString: String? = _tmpInfo?.let { deviceVendorInfoConverter.fromDeviceVendorInfo(it) }
        if (_tmpInfoString == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpInfoString)
        }
        val _tmpSlipType: PrintSlipType? = entity.slipType
        if (_tmpSlipType == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, __PrintSlipType_enumToString(_tmpSlipType)!!)
        }
        statement.bindLong(8, if (entity.noWebserverTerminalMode) 1L else 0L)
        val _tmpWorkplaceId: Long? = entity.workplaceId
        if (_tmpWorkplaceId == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpWorkplaceId)
        }
        statement.bindLong(10, if (entity.isWebServerMainTerminal) 1L else 0L)
        // Position 11 fills WHERE `id` = ?. Because position 1 writes the same id back, this
        // adapter never changes a row's key.
        statement.bindLong(11, entity.id)
      }

      // With OR ABORT, an update that breaks a constraint is undone and an exception reaches the
      // caller. The surrounding transaction in update() then ends without being marked successful.
      // An id that matches no row updates nothing and raises no error.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `terminal_settings` SET `id` = ?,`artifact_id` = ?,`is_default` = ?,`organization_id` = ?,`settings` = ?,`info` = ?,`slipType` = ?,`no_webserver_terminal_mode` = ?,`workplaceId` = ?,`is_webserver_main_terminal` = ? WHERE `id` = ?"
    }
    // Has a single placeholder, which deleteById binds to the id.
    this.__deleteByIdStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM terminal_settings WHERE id = ?"
    }
    // Created but never stored
    object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM terminal_settings"
    }
    this.__preparedStmtOfDeleteExternal = object : SharedSQLiteStatement(database) {
      // In SQL, != compared with NULL gives NULL, so rows whose artifact_id is NULL are never
      // deleted. Rows with a workplace are kept whatever their artifact. Example with "A" bound:
      // ("A", no workplace) is kept, ("B", no workplace) is deleted, ("B", workplace 4) is kept,
      // and (NULL, no workplace) is kept.
      public override fun createQuery(): String =
          "DELETE FROM terminal_settings WHERE artifact_id != ? AND workplaceId IS NULL"
    }
    this.__preparedStmtOfSetDefault = object : SharedSQLiteStatement(database) {
      // (id == ?) evaluates to 1 for the matching row and 0 for every other row, so one pass both
      // sets and clears the flag within the organization. Example: organization "X" has rows 3, 5
      // and 7. Binding 5 and "X" leaves row 5 with is_default 1 and rows 3 and 7 with 0, and rows
      // of other organizations are untouched. If the id is not in that organization, all of its
      // rows end up with 0.
      public override fun createQuery(): String =
          "UPDATE terminal_settings SET is_default = (id == ?) \n         WHERE organization_id = ?"
    }
    this.__preparedStmtOfClearDefault = object : SharedSQLiteStatement(database) {
      // Touches only the given row, so all other rows keep their flags. An unknown id changes
      // nothing.
      public override fun createQuery(): String =
          "UPDATE terminal_settings SET is_default = 0\n         WHERE id = ?"
    }
    this.__preparedStmtOfDeleteNoWebserver = object : SharedSQLiteStatement(database) {
      // Both conditions must hold. A no-webserver row that has a workplace is kept.
      public override fun createQuery(): String =
          "DELETE FROM terminal_settings WHERE no_webserver_terminal_mode = 1 AND workplaceId IS NULL"
    }
  }

  /**
   * Returns null for null, otherwise the constant's name as stored text. Any constant without a
   * branch throws IllegalArgumentException, so a new PrintSlipType constant needs a branch here
   * and in __PrintSlipType_stringToEnum.
   */
  fun __PrintSlipType_enumToString(_value: PrintSlipType?): String? {
    if (_value == null) {
      return null
    }
    return when (_value) {
      PrintSlipType.NONE -> "NONE"
      PrintSlipType.ONE -> "ONE"
      PrintSlipType.TWO -> "TWO"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
    }
  }

  /**
   * The inverse of the helper above. The text must match a name exactly, including case: "two"
   * throws IllegalArgumentException, which aborts the whole read that reached that row. A null
   * input returns null.
   */
  fun __PrintSlipType_stringToEnum(_value: String?): PrintSlipType? {
    if (_value == null) {
      return null
    }
    return when (_value) {
      "ONE" -> PrintSlipType.ONE
      "TWO" -> PrintSlipType.TWO
      "NONE" -> PrintSlipType.NONE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Looks up one row by id and returns null when no row matches.
   */
  public override suspend fun getById(id: Long): TerminalSettingEntity? {
    val _sql: String = "SELECT * FROM terminal_settings WHERE id = ?"
    // Borrows a pooled query with one argument slot. It must be released after the cursor is
    // closed, and the finally block below does this.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // Lets cancellation of the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means the read is not wrapped in a transaction. The Callable's return value becomes
    // this function's result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<TerminalSettingEntity?> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Columns are found by name, so the column order of SELECT * does not matter. A renamed or
        // dropped column makes getColumnIndexOrThrow throw before any row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfArtifactId: Int = getColumnIndexOrThrow(_cursor, "artifact_id")
        val _cursorIndexOfDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
        val _cursorIndexOfOrganization: Int = getColumnIndexOrThrow(_cursor, "organization_id")
        val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
        val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")
        val _cursorIndexOfSlipType: Int = getColumnIndexOrThrow(_cursor, "slipType")
        val _cursorIndexOfNoWebserverTerminalMode: Int = getColumnIndexOrThrow(_cursor,
            "no_webserver_terminal_mode")
        val _cursorIndexOfWorkplaceId: Int = getColumnIndexOrThrow(_cursor, "workplaceId")
        val _cursorIndexOfIsWebServerMainTerminal: Int = getColumnIndexOrThrow(_cursor,
            "is_webserver_main_terminal")
        // moveToFirst returns false on an empty result, which leaves the result null. When rows
        // exist, only the first one is used.
        val _result: TerminalSettingEntity?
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
          _tmp = _cursor.getInt(_cursorIndexOfDefault)
          // Any nonzero value reads as true, so 2 gives true and 0 gives false.
          _tmpIsDefault = _tmp != 0
          val _tmpOrganizationId: String?
          if (_cursor.isNull(_cursorIndexOfOrganization)) {
            _tmpOrganizationId = null
          } else {
            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganization)
          }
          val _tmpSettings: Map<String, String>?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfSettings)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSettings)
          }
          // A NULL settings column stays null. Otherwise the JSON text is decoded and later copied
          // into a mutable map for the entity.
          _tmpSettings = (_tmp_1?.let { mapTypesConverter.jsonToMap(it) } as Map<String, String>?)
          val _tmpInfo: DeviceVendorInfo?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfInfo)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfInfo)
          }
          // The converter is called only for non-null text, so a NULL info column gives a null
          // info.
          _tmpInfo = _tmp_2?.let { deviceVendorInfoConverter.toDeviceVendorInfo(it) }
          val _tmpSlipType: PrintSlipType?
          val _tmp_3: String?
          _tmp_3 = _cursor.getString(_cursorIndexOfSlipType)
          // slipType is read without an isNull check. The helper maps a null string to null and
          // throws on any unrecognised text.
          _tmpSlipType = __PrintSlipType_stringToEnum(_tmp_3)
          val _tmpNoWebserverTerminalMode: Boolean
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfNoWebserverTerminalMode)
          _tmpNoWebserverTerminalMode = _tmp_4 != 0
          val _tmpWorkplaceId: Long?
          if (_cursor.isNull(_cursorIndexOfWorkplaceId)) {
            _tmpWorkplaceId = null
          } else {
            _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId)
          }
          val _tmpIsWebServerMainTerminal: Boolean
          val _tmp_5: Int
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsWebServerMainTerminal)
          _tmpIsWebServerMainTerminal = _tmp_5 != 0
          // toMutableMap gives the entity its own mutable copy of the decoded settings. The
          // positional arguments must follow the entity constructor's parameter order.
          _result = TerminalSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings?.toMutableMap(),_tmpInfo,_tmpSlipType,_tmpNoWebserverTerminalMode,_tmpWorkplaceId,_tmpIsWebServerMainTerminal)
        } else {
          _result = null
        }
        return@Callable _result
      } finally {
        // Runs even if decoding throws, so on every path the cursor is closed and the pooled query
        // is returned.
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Returns every row of one organization in no fixed order, because there is no ORDER BY. The
   * list is empty when no row matches.
   */
  public override suspend fun getByOrganization(orgId: String): List<TerminalSettingEntity> {
    // trimMargin removes the leading whitespace, the | markers and the blank first and last lines.
    // The spaces before WHERE remain, and SQLite ignores them.
    val _sql: String = """
        |SELECT * FROM terminal_settings 
        |         WHERE organization_id = ?
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null organization orgId is bound as NULL. The "=" test then matches nothing and the list
    // comes back empty.
    if (orgId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, orgId)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<TerminalSettingEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfArtifactId: Int = getColumnIndexOrThrow(_cursor, "artifact_id")
        val _cursorIndexOfDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
        val _cursorIndexOfOrganization: Int = getColumnIndexOrThrow(_cursor, "organization_id")
        val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
        val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")
        val _cursorIndexOfSlipType: Int = getColumnIndexOrThrow(_cursor, "slipType")
        val _cursorIndexOfNoWebserverTerminalMode: Int = getColumnIndexOrThrow(_cursor,
            "no_webserver_terminal_mode")
        val _cursorIndexOfWorkplaceId: Int = getColumnIndexOrThrow(_cursor, "workplaceId")
        val _cursorIndexOfIsWebServerMainTerminal: Int = getColumnIndexOrThrow(_cursor,
            "is_webserver_main_terminal")
        // Presized to the cursor's row count. The loop below appends one entity per row.
        val _result: MutableList<TerminalSettingEntity> =
            ArrayList<TerminalSettingEntity>(_cursor.getCount())
        // moveToNext starts before the first row. An empty result therefore skips the loop and
        // returns an empty list.
        while (_cursor.moveToNext()) {
          val _item: TerminalSettingEntity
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
          _tmp = _cursor.getInt(_cursorIndexOfDefault)
          _tmpIsDefault = _tmp != 0
          val _tmpOrganizationId: String?
          if (_cursor.isNull(_cursorIndexOfOrganization)) {
            _tmpOrganizationId = null
          } else {
            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganization)
          }
          val _tmpSettings: Map<String, String>?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfSettings)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSettings)
          }
          _tmpSettings = (_tmp_1?.let { mapTypesConverter.jsonToMap(it) } as Map<String, String>?)
          val _tmpInfo: DeviceVendorInfo?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfInfo)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfInfo)
          }
          _tmpInfo = _tmp_2?.let { deviceVendorInfoConverter.toDeviceVendorInfo(it) }
          val _tmpSlipType: PrintSlipType?
          val _tmp_3: String?
          _tmp_3 = _cursor.getString(_cursorIndexOfSlipType)
          _tmpSlipType = __PrintSlipType_stringToEnum(_tmp_3)
          val _tmpNoWebserverTerminalMode: Boolean
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfNoWebserverTerminalMode)
          _tmpNoWebserverTerminalMode = _tmp_4 != 0
          val _tmpWorkplaceId: Long?
          if (_cursor.isNull(_cursorIndexOfWorkplaceId)) {
            _tmpWorkplaceId = null
          } else {
            _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId)
          }
          val _tmpIsWebServerMainTerminal: Boolean
          val _tmp_5: Int
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsWebServerMainTerminal)
          _tmpIsWebServerMainTerminal = _tmp_5 != 0
          // Uses the same per-row mapping as getById, including the nonzero-is-true rule and the
          // slip-type text check.
          _item =
              TerminalSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings?.toMutableMap(),_tmpInfo,_tmpSlipType,_tmpNoWebserverTerminalMode,_tmpWorkplaceId,_tmpIsWebServerMainTerminal)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Reads the whole table. There are no arguments, so the pooled query is acquired with zero
   * slots.
   */
  public override suspend fun getAll(): List<TerminalSettingEntity> {
    val _sql: String = "SELECT * FROM terminal_settings"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<TerminalSettingEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfArtifactId: Int = getColumnIndexOrThrow(_cursor, "artifact_id")
        val _cursorIndexOfDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
        val _cursorIndexOfOrganization: Int = getColumnIndexOrThrow(_cursor, "organization_id")
        val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
        val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")
        val _cursorIndexOfSlipType: Int = getColumnIndexOrThrow(_cursor, "slipType")
        val _cursorIndexOfNoWebserverTerminalMode: Int = getColumnIndexOrThrow(_cursor,
            "no_webserver_terminal_mode")
        val _cursorIndexOfWorkplaceId: Int = getColumnIndexOrThrow(_cursor, "workplaceId")
        val _cursorIndexOfIsWebServerMainTerminal: Int = getColumnIndexOrThrow(_cursor,
            "is_webserver_main_terminal")
        val _result: MutableList<TerminalSettingEntity> =
            ArrayList<TerminalSettingEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: TerminalSettingEntity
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
          _tmp = _cursor.getInt(_cursorIndexOfDefault)
          _tmpIsDefault = _tmp != 0
          val _tmpOrganizationId: String?
          if (_cursor.isNull(_cursorIndexOfOrganization)) {
            _tmpOrganizationId = null
          } else {
            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganization)
          }
          val _tmpSettings: Map<String, String>?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfSettings)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSettings)
          }
          _tmpSettings = (_tmp_1?.let { mapTypesConverter.jsonToMap(it) } as Map<String, String>?)
          val _tmpInfo: DeviceVendorInfo?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfInfo)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfInfo)
          }
          _tmpInfo = _tmp_2?.let { deviceVendorInfoConverter.toDeviceVendorInfo(it) }
          val _tmpSlipType: PrintSlipType?
          val _tmp_3: String?
          _tmp_3 = _cursor.getString(_cursorIndexOfSlipType)
          _tmpSlipType = __PrintSlipType_stringToEnum(_tmp_3)
          val _tmpNoWebserverTerminalMode: Boolean
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfNoWebserverTerminalMode)
          _tmpNoWebserverTerminalMode = _tmp_4 != 0
          val _tmpWorkplaceId: Long?
          if (_cursor.isNull(_cursorIndexOfWorkplaceId)) {
            _tmpWorkplaceId = null
          } else {
            _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId)
          }
          val _tmpIsWebServerMainTerminal: Boolean
          val _tmp_5: Int
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsWebServerMainTerminal)
          _tmpIsWebServerMainTerminal = _tmp_5 != 0
          _item =
              TerminalSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings?.toMutableMap(),_tmpInfo,_tmpSlipType,_tmpNoWebserverTerminalMode,_tmpWorkplaceId,_tmpIsWebServerMainTerminal)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Returns the rows whose artifact differs from the given one, using the same per-row mapping as
   * getAll.
   */
  public override suspend fun getByOtherArtifact(artifactId: String): List<TerminalSettingEntity> {
    val _sql: String = "SELECT * FROM terminal_settings WHERE artifact_id != ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The artifact id defaults to the external terminal's (see TerminalSettingsDao). Rows with a
    // NULL artifact id are left out of the result.
    _statement.bindString(_argIndex, artifactId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<TerminalSettingEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfArtifactId: Int = getColumnIndexOrThrow(_cursor, "artifact_id")
        val _cursorIndexOfDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
        val _cursorIndexOfOrganization: Int = getColumnIndexOrThrow(_cursor, "organization_id")
        val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
        val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")
        val _cursorIndexOfSlipType: Int = getColumnIndexOrThrow(_cursor, "slipType")
        val _cursorIndexOfNoWebserverTerminalMode: Int = getColumnIndexOrThrow(_cursor,
            "no_webserver_terminal_mode")
        val _cursorIndexOfWorkplaceId: Int = getColumnIndexOrThrow(_cursor, "workplaceId")
        val _cursorIndexOfIsWebServerMainTerminal: Int = getColumnIndexOrThrow(_cursor,
            "is_webserver_main_terminal")
        val _result: MutableList<TerminalSettingEntity> =
            ArrayList<TerminalSettingEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: TerminalSettingEntity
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
          _tmp = _cursor.getInt(_cursorIndexOfDefault)
          _tmpIsDefault = _tmp != 0
          val _tmpOrganizationId: String?
          if (_cursor.isNull(_cursorIndexOfOrganization)) {
            _tmpOrganizationId = null
          } else {
            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganization)
          }
          val _tmpSettings: Map<String, String>?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfSettings)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSettings)
          }
          _tmpSettings = (_tmp_1?.let { mapTypesConverter.jsonToMap(it) } as Map<String, String>?)
          val _tmpInfo: DeviceVendorInfo?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfInfo)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfInfo)
          }
          _tmpInfo = _tmp_2?.let { deviceVendorInfoConverter.toDeviceVendorInfo(it) }
          val _tmpSlipType: PrintSlipType?
          val _tmp_3: String?
          _tmp_3 = _cursor.getString(_cursorIndexOfSlipType)
          _tmpSlipType = __PrintSlipType_stringToEnum(_tmp_3)
          val _tmpNoWebserverTerminalMode: Boolean
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfNoWebserverTerminalMode)
          _tmpNoWebserverTerminalMode = _tmp_4 != 0
          val _tmpWorkplaceId: Long?
          if (_cursor.isNull(_cursorIndexOfWorkplaceId)) {
            _tmpWorkplaceId = null
          } else {
            _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId)
          }
          val _tmpIsWebServerMainTerminal: Boolean
          val _tmp_5: Int
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsWebServerMainTerminal)
          _tmpIsWebServerMainTerminal = _tmp_5 != 0
          _item =
              TerminalSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings?.toMutableMap(),_tmpInfo,_tmpSlipType,_tmpNoWebserverTerminalMode,_tmpWorkplaceId,_tmpIsWebServerMainTerminal)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Returns the first row with this workplace, or null if there is none. If several rows share the
   * workplace, which one comes first is not fixed, because there is no ORDER BY.
   */
  public override suspend fun findByWorkplaceId(workplaceId: Long): TerminalSettingEntity? {
    val _sql: String = "SELECT * FROM terminal_settings WHERE workplaceId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, workplaceId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<TerminalSettingEntity?> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfArtifactId: Int = getColumnIndexOrThrow(_cursor, "artifact_id")
        val _cursorIndexOfDefault: Int = getColumnIndexOrThrow(_cursor, "is_default")
        val _cursorIndexOfOrganization: Int = getColumnIndexOrThrow(_cursor, "organization_id")
        val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
        val _cursorIndexOfInfo: Int = getColumnIndexOrThrow(_cursor, "info")
        val _cursorIndexOfSlipType: Int = getColumnIndexOrThrow(_cursor, "slipType")
        val _cursorIndexOfNoWebserverTerminalMode: Int = getColumnIndexOrThrow(_cursor,
            "no_webserver_terminal_mode")
        val _cursorIndexOfWorkplaceId: Int = getColumnIndexOrThrow(_cursor, "workplaceId")
        val _cursorIndexOfIsWebServerMainTerminal: Int = getColumnIndexOrThrow(_cursor,
            "is_webserver_main_terminal")
        val _result: TerminalSettingEntity?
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
          _tmp = _cursor.getInt(_cursorIndexOfDefault)
          _tmpIsDefault = _tmp != 0
          val _tmpOrganizationId: String?
          if (_cursor.isNull(_cursorIndexOfOrganization)) {
            _tmpOrganizationId = null
          } else {
            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganization)
          }
          val _tmpSettings: Map<String, String>?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfSettings)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSettings)
          }
          _tmpSettings = (_tmp_1?.let { mapTypesConverter.jsonToMap(it) } as Map<String, String>?)
          val _tmpInfo: DeviceVendorInfo?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfInfo)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfInfo)
          }
          _tmpInfo = _tmp_2?.let { deviceVendorInfoConverter.toDeviceVendorInfo(it) }
          val _tmpSlipType: PrintSlipType?
          val _tmp_3: String?
          _tmp_3 = _cursor.getString(_cursorIndexOfSlipType)
          _tmpSlipType = __PrintSlipType_stringToEnum(_tmp_3)
          val _tmpNoWebserverTerminalMode: Boolean
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfNoWebserverTerminalMode)
          _tmpNoWebserverTerminalMode = _tmp_4 != 0
          val _tmpWorkplaceId: Long?
          if (_cursor.isNull(_cursorIndexOfWorkplaceId)) {
            _tmpWorkplaceId = null
          } else {
            _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId)
          }
          val _tmpIsWebServerMainTerminal: Boolean
          val _tmp_5: Int
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsWebServerMainTerminal)
          _tmpIsWebServerMainTerminal = _tmp_5 != 0
          _result = TerminalSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings?.toMutableMap(),_tmpInfo,_tmpSlipType,_tmpNoWebserverTerminalMode,_tmpWorkplaceId,_tmpIsWebServerMainTerminal)
        } else {
          _result = null
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Deletes the row with this id. An id with no row changes nothing and raises no error.
   */
  public override suspend fun deleteById(id: Long): Unit {
    // true marks this as a write for Room. The Callable still opens and ends its own transaction
    // below.
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      // acquire hands out the shared compiled statement. The release in finally returns it so the
      // next call can reuse it.
      val _stmt: SupportSQLiteStatement = __deleteByIdStatement.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // Begins before executing. If executeUpdateDelete throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the delete back.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        // Must come after the statement and before endTransaction. Without it, endTransaction
        // discards the change.
        __db.setTransactionSuccessful()
        return@Callable Unit
      } finally {
        __db.endTransaction()
        // The statement is released after the transaction ends, on success and on failure alike.
        __deleteByIdStatement.release(_stmt)
      }
    })
  }

  /**
   * Makes id the only default row of orgId and clears the flag on that organization's other rows
   * in the same statement.
   */
  public override suspend fun updateDefaultById(id: Long, orgId: String): Unit {
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfSetDefault.acquire()
      var _argIndex: Int = 1
      // The bindings follow the placeholder order in the SQL: position 1 is the id compared in (id
      // == ?), and position 2 is the organization in the WHERE clause.
      _stmt.bindLong(_argIndex, id)
      _argIndex = 2
      if (orgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, orgId)
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return@Callable Unit
      } finally {
        __db.endTransaction()
        __preparedStmtOfSetDefault.release(_stmt)
      }
    })
  }

  /**
   * Clears the default flag on one row only. No other row is made default in its place, so the
   * organization can be left with no default.
   */
  public override suspend fun clearDefaultById(id: Long): Unit {
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearDefault.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return@Callable Unit
      } finally {
        __db.endTransaction()
        __preparedStmtOfClearDefault.release(_stmt)
      }
    })
  }

  /**
   * Removes, in one transaction, the rows that belong to other artifacts and have no workplace.
   * The example at the statement's query shows which rows survive.
   */
  public override suspend fun deleteOtherArtifacts(artifactId: String): Unit {
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteExternal.acquire()
      var _argIndex: Int = 1
      val _artifactId: String? = artifactId
      if (_artifactId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _artifactId)
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return@Callable Unit
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteExternal.release(_stmt)
      }
    })
  }

  /**
   * Writes every column of e to the row whose id equals e.id. See the update adapter's query for
   * what happens on a constraint failure or a missing row.
   */
  public override suspend fun update(e: TerminalSettingEntity): Unit {
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      __db.beginTransaction()
      try {
        // handle binds e through the update adapter and runs the UPDATE once.
        __updateAdapterOfTerminalSettingEntity.handle(e)
        __db.setTransactionSuccessful()
        return@Callable Unit
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * Runs the interface's default upsertByWorkplace inside withTransaction. Whatever database work
   * it does then commits together, or rolls back together if it throws.
   */
  public override suspend fun upsertByWorkplace(e: TerminalSettingEntity): Unit = __db.withTransaction {
    // super@ selects the interface's default body. Calling upsertByWorkplace(e) here without it
    // would recurse into this override.
    super@TerminalSettingsDao_Impl.upsertByWorkplace(e)
  }

  /**
   * Deletes every no-webserver row that has no workplace. There are no arguments to bind, so the
   * statement runs as soon as it is acquired.
   */
  public override suspend fun deleteNoWebserverMode(): Unit {
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteNoWebserver.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return@Callable Unit
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteNoWebserver.release(_stmt)
      }
    })
  }

  /**
   * Inserts the entity, or replaces a clashing row. An id of 0 gets a key chosen by the database,
   * as shown in the insert adapter's query.
   */
  public override suspend fun insert(entity: TerminalSettingEntity): Unit {
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      __db.beginTransaction()
      try {
        // insert binds the entity through the adapter and runs the statement. The new row's key is
        // not returned to the caller.
        __insertionAdapterOfTerminalSettingEntity.insert(entity)
        __db.setTransactionSuccessful()
        return@Callable Unit
      } finally {
        __db.endTransaction()
      }
    })
  }

  private object TerminalSettingsCallable12 : Callable<Any>{
    override fun call(): Nothing {
        throw NullPointerException()
    }
  }

  private object TerminalSettingsCallable21 : Callable<Unit>{
    override fun call(): Nothing {
        throw NullPointerException()
    }
  }
}
