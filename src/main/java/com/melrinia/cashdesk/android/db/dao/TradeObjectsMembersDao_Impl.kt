/*
 * Implements the trade object membership DAO on Room. The two reads acquire a pooled query, bind
 * arguments, run through CoroutinesRoom outside a transaction with a cancellation signal, and copy
 * cursor rows into a list before releasing cursor and query. The two writes wrap their work in
 * InsertCallable or DeleteCallable, which reach back into this object's public database, insertion
 * adapter and shared delete statement. Those three fields are set once in init, so they exist
 * before any callable runs.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectMemberEntity
import java.util.concurrent.Callable

@Suppress("unchecked_cast")
public class TradeObjectsMembersDao_Impl(
  __db: AppDatabase,
) : TradeObjectsMembersDao {
  /**
   * Database that every query and transaction here goes through; the callables read it directly.
   */
  public val __db: RoomDatabase

  /**
   * Binds and runs the INSERT OR REPLACE used by InsertCallable.
   */
  public val __insertionAdapterOfTradeObjectMemberEntity: EntityInsertionAdapter<TradeObjectMemberEntity>

  /**
   * One compiled delete shared across calls; DeleteCallable must acquire and release it around
   * each use.
   */
  public val __preparedStmtOfDeleteByMemberAndTradeObject: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfTradeObjectMemberEntity = MemberInsertionAdapter(__db)
    // Created but not kept; no method uses this statement.
    DeleteByMemberStatement(__db)
    this.__preparedStmtOfDeleteByMemberAndTradeObject = DeleteByMemberAndTradeObjectStatement(__db)
  }

  override suspend fun getTradeObjectIdsByMember(organizationMemberId: Long): List<String> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT trade_object_id FROM trade_objects_members WHERE organization_member_id = ?", 1)
    _statement.bindLong(1, organizationMemberId)
    // Lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false: reads run without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<String>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // One entry per row in cursor order, null where trade_object_id is null; sized to the row
        // count up front.
        val _result = ArrayList<String?>(_cursor.count)
        while (_cursor.moveToNext()) {
          _result.add(if (_cursor.isNull(0)) null else _cursor.getString(0))
        }
        _result as List<String>
      } finally {
        _cursor.close()
        // Released in finally so the pooled query goes back to the pool even when reading throws.
        _statement.release()
      }
    })
  }

  override suspend fun getByOrganizationAndUser(userId: Long, organizationId: String?): List<TradeObjectEntity> {
    // Joins memberships to trade objects, so a trade object linked twice to the same user appears
    // twice; results are sorted by name.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT trade_objects.* FROM trade_objects  INNER JOIN trade_objects_members  ON trade_objects.id = trade_objects_members.trade_object_id WHERE trade_objects.organization_id = ? AND trade_objects_members.user_id = ? ORDER BY trade_objects.name", 2)
    // A null organization id is bound as NULL, which matches no row, giving an empty list.
    if (organizationId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, organizationId)
    }
    _statement.bindLong(2, userId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<TradeObjectEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Indices are resolved once before the loop; a missing column throws here instead of
        // reading the wrong field.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfKpp: Int = getColumnIndexOrThrow(_cursor, "kpp")
        val _cursorIndexOfMdlp: Int = getColumnIndexOrThrow(_cursor, "mdlp")
        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
        val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
        val _cursorIndexOfTaxSystemMask: Int = getColumnIndexOrThrow(_cursor, "tax_system_mask")
        val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
        val _result = ArrayList<TradeObjectEntity>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _tmpId: String? = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getString(_cursorIndexOfId)
          val _tmpName: String? = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
          val _tmpKpp: String? = if (_cursor.isNull(_cursorIndexOfKpp)) null else _cursor.getString(_cursorIndexOfKpp)
          val _tmpMdlp: String? = if (_cursor.isNull(_cursorIndexOfMdlp)) null else _cursor.getString(_cursorIndexOfMdlp)
          val _tmpUrl: String? = if (_cursor.isNull(_cursorIndexOfUrl)) null else _cursor.getString(_cursorIndexOfUrl)
          val _tmpAddress: String? = if (_cursor.isNull(_cursorIndexOfAddress)) null else _cursor.getString(_cursorIndexOfAddress)
          // Every column is read as nullable, so SQL NULL becomes a Kotlin null rather than a
          // default value.
          val _tmpTaxSystemMask: Int? = if (_cursor.isNull(_cursorIndexOfTaxSystemMask)) null else _cursor.getInt(_cursorIndexOfTaxSystemMask)
          val _tmpOrganizationId: String? = if (_cursor.isNull(_cursorIndexOfOrganizationId)) null else _cursor.getString(_cursorIndexOfOrganizationId)
          _result.add(TradeObjectEntity(_tmpId, _tmpName, _tmpKpp, _tmpMdlp, _tmpUrl, _tmpAddress, _tmpTaxSystemMask, _tmpOrganizationId))
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  override suspend fun insert(entity: TradeObjectMemberEntity) {
    val _callable = InsertCallable(this, entity)
    // true selects Room's transaction dispatcher; the callable still opens its own transaction.
    return CoroutinesRoom.execute(__db, true, _callable)
  }

  override suspend fun deleteByMemberAndTradeObject(organizationMemberId: Long, tradeObjectId: String?) {
    val _callable = DeleteCallable(this, organizationMemberId, tradeObjectId)
    // Same path as insert, with the delete done in DeleteCallable.
    return CoroutinesRoom.execute(__db, true, _callable)
  }

  /**
   * Inserts one entity through the DAO's insertion adapter inside a transaction; if the insert
   * throws, endTransaction in finally rolls it back, otherwise it commits.
   */
  @Suppress("unchecked_cast", "LocalVariableName")
  internal class InsertCallable(
    private val dao: TradeObjectsMembersDao_Impl,
    private val entity: TradeObjectMemberEntity,
  ) : Callable<Unit> {
    public override fun call() {
      this@`InsertCallable`.dao.__db.beginTransaction()
      try {
        this@`InsertCallable`.dao.__insertionAdapterOfTradeObjectMemberEntity.insert(this@`InsertCallable`.entity)
        this@`InsertCallable`.dao.__db.setTransactionSuccessful()
      } finally {
        this@`InsertCallable`.dao.__db.endTransaction()
      }
    }
  }
}
