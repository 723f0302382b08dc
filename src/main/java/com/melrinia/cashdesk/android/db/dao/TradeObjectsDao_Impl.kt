/*
 * Implements the trade object DAO on Room, with two writes and five reads against trade_objects
 * and its link tables. Inserts and updates each run inside an explicit transaction through
 * CoroutinesRoom. Both adapters use one helper that binds the eight columns, and the update then
 * binds the id again for its WHERE clause. Reads take a pooled RoomSQLiteQuery, bind their
 * arguments in placeholder order, run with a cancellation signal and map each row through one
 * shared reader. Each read closes its cursor and releases its statement in a finally block.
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
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("FunctionName", "LocalVariableName", "RedundantUnitReturnType", "UNCHECKED_CAST")
/**
 * Room DAO for trade_objects.
 */
public class TradeObjectsDao_Impl(
  __db: AppDatabase,
) : TradeObjectsDao {
  /**
   * The database passed to the constructor. Every adapter, transaction and query in this class
   * goes through it.
   */
  internal val __db: RoomDatabase

  /**
   * Both adapters are built once in init and reused for each call, rebinding their statement every
   * time.
   */
  internal val __insertionAdapterOfTradeObjectEntity: EntityInsertionAdapter<TradeObjectEntity>
  internal val __updateAdapterOfTradeObjectEntity: EntityDeletionOrUpdateAdapter<TradeObjectEntity>

  init {
    this.__db = __db
    // INSERT OR ABORT means an insert that breaks a table constraint, such as a clashing key,
    // fails with an error and rolls back the enclosing transaction. It does not replace the
    // existing row.
    this.__insertionAdapterOfTradeObjectEntity = object : EntityInsertionAdapter<TradeObjectEntity>(__db) {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `trade_objects` (`id`,`name`,`kpp`,`mdlp`,`url`,`address`,`tax_system_mask`,`organization_id`) VALUES (?,?,?,?,?,?,?,?)"
      protected override fun bind(statement: SupportSQLiteStatement, entity: TradeObjectEntity) {
        __bindTradeObjectEntityValues(statement, entity)
      }
    }
    // The update has nine slots. The shared helper fills 1–8 in column order, then slot 9 repeats
    // the id for WHERE. For id "T1", slots 1 and 9 both hold "T1", so the key is unchanged.
    this.__updateAdapterOfTradeObjectEntity = object : EntityDeletionOrUpdateAdapter<TradeObjectEntity>(__db) {
      protected override fun createQuery(): String = "UPDATE OR ABORT `trade_objects` SET `id` = ?,`name` = ?,`kpp` = ?,`mdlp` = ?,`url` = ?,`address` = ?,`tax_system_mask` = ?,`organization_id` = ? WHERE `id` = ?"
      protected override fun bind(statement: SupportSQLiteStatement, entity: TradeObjectEntity) {
        __bindTradeObjectEntityValues(statement, entity)
        val _tmpentity_id_47: String? = entity.id
        // A null id binds NULL at slot 9. WHERE id = NULL is never true in SQL, so such an entity
        // updates no row and raises no error.
        if (_tmpentity_id_47 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpentity_id_47)
        }
      }
    }
  }

  /**
   * setTransactionSuccessful is reached only when insert returns normally. If insert throws a
   * constraint error, endTransaction rolls the insert back and the error reaches the caller.
   */
  public override suspend fun insert(tradeObject: TradeObjectEntity): Unit {
    CoroutinesRoom.execute(__db, true, Callable<Unit> {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTradeObjectEntity.insert(tradeObject)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  public override suspend fun update(tradeObject: TradeObjectEntity): Unit {
    CoroutinesRoom.execute(__db, true, Callable<Unit> {
      __db.beginTransaction()
      try {
        // handle returns the number of rows changed, and that count is dropped here. An entity
        // whose id matches no row completes without error.
        __updateAdapterOfTradeObjectEntity.handle(tradeObject)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * Returns the entity built from the first row for the id, or null when the cursor is empty.
   * moveToFirst reads only one row even if several match.
   */
  public override suspend fun getById(id: String): TradeObjectEntity? {
    val _sql: String = "SELECT * FROM trade_objects WHERE id = ?"
    val _argCount: Int = 1
    // acquire takes a query object sized for one argument from Room's pool, and the release in
    // finally hands it back.
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<TradeObjectEntity?> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: TradeObjectEntity? = if (_cursor.moveToFirst()) __readTradeObjectEntity(_cursor) else null
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Matches with = ?, so only rows whose organization_id equals the given string are returned. The
   * result is an empty list when none match.
   */
  public override suspend fun getByOrganization(organizationId: String): List<TradeObjectEntity> {
    val _sql: String = "SELECT * FROM trade_objects WHERE organization_id = ?"
    val _argCount: Int = 1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<TradeObjectEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // getCount sizes the list up front to the number of result rows.
        val _result: MutableList<TradeObjectEntity> = ArrayList<TradeObjectEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readTradeObjectEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * No arguments are bound, so _argIndex stays at 1 unused. With no ORDER BY, rows come back in
   * whatever order SQLite yields them.
   */
  public override suspend fun getAll(): List<TradeObjectEntity> {
    val _sql: String = "SELECT * FROM trade_objects"
    val _argCount: Int = 0
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<TradeObjectEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<TradeObjectEntity> = ArrayList<TradeObjectEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readTradeObjectEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Finds trade objects linked to a user through TRADE_OBJECTS_MEMBERS and to a workplace through
   * WORKPLACE_TRADE_OBJECT, sorted by name. Although both joins are LEFT, the WHERE equalities
   * drop rows where either join found nothing, because NULL never equals a bound value. Each
   * matching pair of link and workplace rows gives one result row, so one trade object can appear
   * more than once.
   */
  public override suspend fun getByWorkplace(userId: Long, organizationId: Long, workplaceId: String): List<TradeObjectEntity> {
    val _sql: String = "SELECT tro.* FROM TRADE_OBJECTS tro    \n             LEFT JOIN TRADE_OBJECTS_MEMBERS link ON tro.ID = link.TRADE_OBJECT_ID\n             LEFT JOIN WORKPLACE_TRADE_OBJECT wto ON tro.ID = wto.TRADE_OBJECT_ID\n         WHERE link.user_id = ? AND tro.ORGANIZATION_ID = ? AND wto.WORKPLACE_ID = ? ORDER BY tro.NAME"
    val _argCount: Int = 3
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Bind order must follow the placeholders: user id, organization id, then workplace id.
    _statement.bindLong(_argIndex, userId)
    _argIndex++
    _statement.bindLong(_argIndex, organizationId)
    _argIndex++
    _statement.bindString(_argIndex, workplaceId)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<TradeObjectEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<TradeObjectEntity> = ArrayList<TradeObjectEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readTradeObjectEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Walks from a trade object to its member links and then to organization members. It keeps trade
   * objects whose organization member has the given user and organization, sorted by name. As in
   * getByWorkplace, the WHERE on om columns drops rows the LEFT JOINs left unmatched. A trade
   * object reached through several member rows is returned once for each of them.
   */
  public override suspend fun getByUserAndOrganization(userId: Long, organizationId: String): List<TradeObjectEntity> {
    val _sql: String = "SELECT tro.* FROM TRADE_OBJECTS tro    \n             LEFT JOIN TRADE_OBJECTS_MEMBERS tom ON tro.ID = tom.TRADE_OBJECT_ID\n             LEFT JOIN ORGANIZATIONS_MEMBERS om ON tom.ORGANIZATION_MEMBER_ID = om.ID\n         WHERE om.USER_ID = ? AND om.ORGANIZATION_ID = ? ORDER BY tro.NAME"
    val _argCount: Int = 2
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, userId)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<TradeObjectEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<TradeObjectEntity> = ArrayList<TradeObjectEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readTradeObjectEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Maps the cursor's current row to an entity. Column indexes are looked up by name on every
   * call. A column missing from the result (index -1) or holding NULL becomes null, so a SELECT
   * that leaves out a column still yields an entity.
   */
  private fun __readTradeObjectEntity(_cursor: Cursor): TradeObjectEntity {
    val _cursorIndexOfId: Int = getColumnIndex(_cursor, "id")
    val _cursorIndexOfName: Int = getColumnIndex(_cursor, "name")
    val _cursorIndexOfKpp: Int = getColumnIndex(_cursor, "kpp")
    val _cursorIndexOfMdlp: Int = getColumnIndex(_cursor, "mdlp")
    val _cursorIndexOfUrl: Int = getColumnIndex(_cursor, "url")
    val _cursorIndexOfAddress: Int = getColumnIndex(_cursor, "address")
    val _cursorIndexOfTaxSystemMask: Int = getColumnIndex(_cursor, "tax_system_mask")
    val _cursorIndexOfOrganizationId: Int = getColumnIndex(_cursor, "organization_id")
    val _tmpId: String? = if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) null else _cursor.getString(_cursorIndexOfId)
    val _tmpName: String? = if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
    val _tmpKpp: String? = if (_cursorIndexOfKpp == -1 || _cursor.isNull(_cursorIndexOfKpp)) null else _cursor.getString(_cursorIndexOfKpp)
    val _tmpMdlp: String? = if (_cursorIndexOfMdlp == -1 || _cursor.isNull(_cursorIndexOfMdlp)) null else _cursor.getString(_cursorIndexOfMdlp)
    val _tmpUrl: String? = if (_cursorIndexOfUrl == -1 || _cursor.isNull(_cursorIndexOfUrl)) null else _cursor.getString(_cursorIndexOfUrl)
    val _tmpAddress: String? = if (_cursorIndexOfAddress == -1 || _cursor.isNull(_cursorIndexOfAddress)) null else _cursor.getString(_cursorIndexOfAddress)
    // tax_system_mask is read with getInt into an Int?, so NULL stays null instead of becoming 0.
    val _tmpTaxSystemMask: Int? = if (_cursorIndexOfTaxSystemMask == -1 || _cursor.isNull(_cursorIndexOfTaxSystemMask)) null else _cursor.getInt(_cursorIndexOfTaxSystemMask)
    val _tmpOrganizationId: String? = if (_cursorIndexOfOrganizationId == -1 || _cursor.isNull(_cursorIndexOfOrganizationId)) null else _cursor.getString(_cursorIndexOfOrganizationId)
    return TradeObjectEntity(_tmpId, _tmpName, _tmpKpp, _tmpMdlp, _tmpUrl, _tmpAddress, _tmpTaxSystemMask, _tmpOrganizationId)
  }

  /**
   * Binds slots 1–8 in the column order shared by the INSERT and the first eight UPDATE
   * placeholders. Changing either column list without this method misaligns both statements. Each
   * null field binds NULL.
   */
  private fun __bindTradeObjectEntityValues(_statement: SupportSQLiteStatement, entity: TradeObjectEntity) {
    val _tmpid_48: String? = entity.id
    if (_tmpid_48 == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, _tmpid_48)
    }
    val _tmpname_49: String? = entity.name
    if (_tmpname_49 == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindString(2, _tmpname_49)
    }
    val _tmpkpp_50: String? = entity.kpp
    if (_tmpkpp_50 == null) {
      _statement.bindNull(3)
    } else {
      _statement.bindString(3, _tmpkpp_50)
    }
    val _tmpmdlp_51: String? = entity.mdlp
    if (_tmpmdlp_51 == null) {
      _statement.bindNull(4)
    } else {
      _statement.bindString(4, _tmpmdlp_51)
    }
    val _tmpurl_52: String? = entity.url
    if (_tmpurl_52 == null) {
      _statement.bindNull(5)
    } else {
      _statement.bindString(5, _tmpurl_52)
    }
    val _tmpaddress_53: String? = entity.address
    if (_tmpaddress_53 == null) {
      _statement.bindNull(6)
    } else {
      _statement.bindString(6, _tmpaddress_53)
    }
    val _tmptaxSystemMask_54: Int? = entity.taxSystemMask
    if (_tmptaxSystemMask_54 == null) {
      _statement.bindNull(7)
    } else {
      // The Int mask is widened to Long because statements bind integers only through bindLong.
      _statement.bindLong(7, _tmptaxSystemMask_54.toLong())
    }
    val _tmporganizationId_55: String? = entity.organizationId
    if (_tmporganizationId_55 == null) {
      _statement.bindNull(8)
    } else {
      _statement.bindString(8, _tmporganizationId_55)
    }
  }

}
