/*
 * Implements EmployeesDao on AppDatabase. upsertEmployee writes through an upsertion adapter that
 * pairs a plain insert with an update by id. getEmployeeByInn binds the inn into a pooled query
 * that QueryCallable runs and then releases. The InvitationStatus enum is mapped to and from its
 * constant name here, and the converter objects are exposed so the adapters and QueryCallable can
 * reach them through this instance.
 */
package com.melrinia.cashdesk.android.db.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.melrinia.cashdesk.android.core.beans.employee.InvitationStatus
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.BigIntegerConverter
import com.melrinia.cashdesk.android.db.converters.MapTypesConverter
import com.melrinia.cashdesk.android.db.converters.PermissionConverter
import com.melrinia.cashdesk.android.db.entity.EmployeeEntity
import java.util.concurrent.Callable

/**
 * Генерируется Room автоматически при компиляции из `@Dao` интерфейса [EmployeesDao].
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class EmployeesDao_Impl(
  `__db`: AppDatabase,
) : EmployeesDao {
  public val __db: RoomDatabase

  /**
   * This is upsertEmployee's only write path: it inserts with InsertAdapter and falls back to
   * UpdateAdapter when the insert hits a unique-key conflict.
   */
  public val __upsertionAdapterOfEmployeeEntity: EntityUpsertionAdapter<EmployeeEntity>

  public val bigIntegerConverter: BigIntegerConverter

  public val mapTypesConverter: MapTypesConverter

  public val permissionConverter: PermissionConverter

  init {
    this.__db = `__db`
    this.bigIntegerConverter = BigIntegerConverter
    this.mapTypesConverter = MapTypesConverter
    this.permissionConverter = PermissionConverter
    // Эти адаптеры создаются, но нигде не сохраняются
    InsertOrReplaceAdapter(this, `__db`)
    DeleteAdapter(`__db`)
    UpdateOrAbortAdapter(this, `__db`)
    this.__upsertionAdapterOfEmployeeEntity = EntityUpsertionAdapter<EmployeeEntity>(
        InsertAdapter(this, `__db`), UpdateAdapter(this, `__db`))
  }

  /**
   * Stores a status as its constant name, so renaming a constant breaks reading rows already
   * saved; null stays null and is bound as NULL.
   */
  public fun invitationStatusToString(invitationStatus: InvitationStatus?): String? {
    val _result: String? = when (invitationStatus) {
      null -> null
      InvitationStatus.CREATED -> "CREATED"
      InvitationStatus.ACCEPTED -> "ACCEPTED"
      InvitationStatus.DELETED -> "DELETED"

      else ->
        throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + invitationStatus)
    }
    return _result
  }

  /**
   * Besides inTransaction = true, an explicit transaction wraps the upsert so its insert attempt
   * and any fallback update commit together; if upsert throws, endTransaction runs without
   * setTransactionSuccessful and rolls back.
   */
  public override suspend fun upsertEmployee(employee: EmployeeEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfEmployeeEntity.upsert(employee)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun getEmployeeByInn(inn: String): EmployeeEntity? {
    val _sql: String = "SELECT * FROM employees WHERE inn = ?"
    // One argument slot holds the inn; QueryCallable takes ownership of this query and releases it
    // after reading.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, inn)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement))
  }

  public companion object {
    @JvmStatic
    internal fun stringToInvitationStatus(invitationStatus: String?): InvitationStatus? {
      val _result: InvitationStatus? = when (invitationStatus) {
        null -> null
        "CREATED" -> InvitationStatus.CREATED
        "ACCEPTED" -> InvitationStatus.ACCEPTED
        "DELETED" -> InvitationStatus.DELETED
        else ->
          throw IllegalArgumentException("Can't convert value to enum, unknown value: " + invitationStatus)
      }
      return _result
    }
  }
}
