/*
 * Implements the organization-member DAO over Room's organizations_members table. The init block
 * builds each statement object once against the shared database: an insert-or-replace adapter, an
 * update adapter keyed on id, a delete-by-id adapter and a shared delete statement keyed on user
 * and organization. Each suspend method hands a Callable to CoroutinesRoom.execute. getMember
 * reads without a transaction and maps at most one row. deleteMember, update and insert wrap their
 * write in beginTransaction, setTransactionSuccessful and endTransaction, so the change is
 * committed only when the statement finishes without throwing.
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
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class OrganizationsMembersDao_Impl(
  __db: AppDatabase,
) : OrganizationsMembersDao {
  /**
   * Database that every adapter and statement below is created against; the suspend methods run
   * their Callables and transactions on it.
   */
  private val __db: RoomDatabase

  /**
   * Writes whole rows with INSERT OR REPLACE; used only by insert.
   */
  private val __insertionAdapterOfOrganizationsMemberEntity:
      EntityInsertionAdapter<OrganizationsMemberEntity>

  private val __deletionAdapterOfOrganizationsMemberEntity:
      EntityDeletionOrUpdateAdapter<OrganizationsMemberEntity>

  /**
   * Rewrites every column of the row whose id equals the entity's id; used by update.
   */
  private val __updateAdapterOfOrganizationsMemberEntity:
      EntityDeletionOrUpdateAdapter<OrganizationsMemberEntity>

  /**
   * Reusable compiled DELETE keyed on user_id and organization_id, acquired and released by
   * deleteMember.
   */
  private val __preparedStmtOfDeleteMember: SharedSQLiteStatement

  /**
   * All adapters are assigned here before any method can run, so each method can rely on its
   * statement object existing.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfOrganizationsMemberEntity = object :
        EntityInsertionAdapter<OrganizationsMemberEntity>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid: id 0 inserts a
      // fresh row, while id 7 replaces an existing row 7 with this entity.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `organizations_members` (`id`,`user_id`,`organization_id`,`inn`,`first_name`,`last_name`,`patronymic`,`position`,`user_role`,`permissions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Binds in the same order as the column list: index 1 is id, 2 is user_id, and so on up to
      // 10 for permissions. Changing the column list means shifting these indices to match.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: OrganizationsMemberEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.userId)
        // Nullable String fields bind SQL NULL explicitly because bindString takes a non-null
        // value; the same pattern repeats for columns 4 to 10.
        if (entity.organizationId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.organizationId)
        }
        if (entity.inn == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.inn)
        }
        if (entity.firstName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.firstName)
        }
        if (entity.lastName == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.lastName)
        }
        if (entity.patronymic == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.patronymic)
        }
        if (entity.position == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.position)
        }
        if (entity.userRole == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.userRole)
        }
        if (entity.permissions == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.permissions)
        }
      }
    }
    this.__deletionAdapterOfOrganizationsMemberEntity = object :
        EntityDeletionOrUpdateAdapter<OrganizationsMemberEntity>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `organizations_members` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: OrganizationsMemberEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfOrganizationsMemberEntity = object :
        EntityDeletionOrUpdateAdapter<OrganizationsMemberEntity>(__db) {
      // OR ABORT makes a constraint violation roll back this statement and throw; an id that
      // matches no row changes nothing and raises no error.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `organizations_members` SET `id` = ?,`user_id` = ?,`organization_id` = ?,`inn` = ?,`first_name` = ?,`last_name` = ?,`patronymic` = ?,`position` = ?,`user_role` = ?,`permissions` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: OrganizationsMemberEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.userId)
        if (entity.organizationId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.organizationId)
        }
        if (entity.inn == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.inn)
        }
        if (entity.firstName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.firstName)
        }
        if (entity.lastName == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.lastName)
        }
        if (entity.patronymic == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.patronymic)
        }
        if (entity.position == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.position)
        }
        if (entity.userRole == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.userRole)
        }
        if (entity.permissions == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.permissions)
        }
        // Index 11 feeds the WHERE id = ? clause, so the row is located by the entity's current
        // id, and SET id writes back that same value.
        statement.bindLong(11, entity.id)
      }
    }
    // One compiled statement shared across calls: acquire hands it out and release returns it, so
    // deleteMember must release it even when the delete throws.
    this.__preparedStmtOfDeleteMember = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM organizations_members WHERE user_id = ? AND organization_id = ?"
        return _query
      }
    }
  }

  /**
   * Returns the member row for the given user and organization, or null when no row matches.
   */
  public override suspend fun getMember(userId: Long, organizationId: String?):
      OrganizationsMemberEntity? {
    val _sql: String = "SELECT * FROM organizations_members WHERE user_id = ? AND organization_id = ?"
    // Acquires a pooled query object sized for 2 arguments; the finally block below releases it
    // after the cursor has been read.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, userId)
    _argIndex = 2
    // A null organizationId binds SQL NULL, and organization_id = NULL is never true in SQL, so a
    // null argument yields a null result even when rows with a NULL organization exist.
    if (organizationId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, organizationId)
    }
    // Lets coroutine cancellation cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false flag runs the read outside a transaction, so the Callable performs only the single
    // SELECT.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<OrganizationsMemberEntity?> {
      public override fun call(): OrganizationsMemberEntity? {
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
          // Column indices are resolved by name once, before any row is read. A missing column
          // throws IllegalArgumentException instead of reading the wrong field.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfInn: Int = getColumnIndexOrThrow(_cursor, "inn")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "first_name")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "last_name")
          val _cursorIndexOfPatronymic: Int = getColumnIndexOrThrow(_cursor, "patronymic")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfUserRole: Int = getColumnIndexOrThrow(_cursor, "user_role")
          val _cursorIndexOfPermissions: Int = getColumnIndexOrThrow(_cursor,
              "permissions")
          val _result: OrganizationsMemberEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUserId: Long
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpInn: String?
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpLastName: String?
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            }
            val _tmpPatronymic: String?
            if (_cursor.isNull(_cursorIndexOfPatronymic)) {
              _tmpPatronymic = null
            } else {
              _tmpPatronymic = _cursor.getString(_cursorIndexOfPatronymic)
            }
            val _tmpPosition: String?
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = _cursor.getString(_cursorIndexOfPosition)
            }
            val _tmpUserRole: String?
            if (_cursor.isNull(_cursorIndexOfUserRole)) {
              _tmpUserRole = null
            } else {
              _tmpUserRole = _cursor.getString(_cursorIndexOfUserRole)
            }
            val _tmpPermissions: String?
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpPermissions = null
            } else {
              _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions)
            }
            _result = OrganizationsMemberEntity(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpInn,_tmpFirstName,_tmpLastName,_tmpPatronymic,_tmpPosition,_tmpUserRole,_tmpPermissions)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _stmt.release()
        }
      }
    })
  }

  /**
   * Deletes every row matching the user and organization inside its own transaction; finding no
   * matching row is not an error.
   */
  public override suspend fun deleteMember(userId: Long, organizationId: String?): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteMember.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId)
        _argIndex = 2
        if (organizationId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, organizationId)
        }
        // The outer finally releases the shared statement even if beginTransaction or the delete
        // throws. The inner finally ends the transaction, which commits only if
        // setTransactionSuccessful was reached.
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteMember.release(_stmt)
        }
      }
    })
  }

  /**
   * Updates the row with the entity's id inside a transaction. The affected-row count from handle
   * is discarded, so callers cannot tell whether any row matched.
   */
  public override suspend fun update(entity: OrganizationsMemberEntity): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfOrganizationsMemberEntity.handle(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Inserts or replaces the entity in a transaction and returns the rowid SQLite reports for it;
   * with id 0 this is the newly assigned id.
   */
  public override suspend fun insert(entity: OrganizationsMemberEntity): Long {
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        __db.beginTransaction()
        try {
          val _result: Long = __insertionAdapterOfOrganizationsMemberEntity.insertAndReturnId(entity)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }
}
