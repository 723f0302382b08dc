/*
 * Runs a prepared employee query and turns the first cursor row into an EmployeeEntity, or returns
 * null when no row matches. Column indexes are looked up by name first, so the SELECT's column
 * order does not matter, but a missing column throws. Text columns pass through the dao's status
 * mapper and converters to rebuild the typed fields. The cursor and the pooled query are both
 * freed in finally, so each instance's query is used for one call.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.melrinia.cashdesk.android.core.beans.employee.InvitationStatus
import com.melrinia.cashdesk.android.db.entity.EmployeeEntity
import java.math.BigInteger
import java.util.concurrent.Callable

internal class QueryCallable(
  private val dao: EmployeesDao_Impl,
  private val query: RoomSQLiteQuery,
) : Callable<EmployeeEntity?> {
  public override fun call(): EmployeeEntity? {
    // The false argument tells Room not to copy the result into an in-memory cursor; the cursor is
    // read in place and closed below.
    val _cursor: Cursor = androidx.room.util.query(dao.__db, query, false, null)
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, for example
      // after a column is dropped from the table.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
      val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
          "organization_id")
      val _cursorIndexOfInn: Int = getColumnIndexOrThrow(_cursor, "inn")
      val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "first_name")
      val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "last_name")
      val _cursorIndexOfPatronymic: Int = getColumnIndexOrThrow(_cursor, "patronymic")
      val _cursorIndexOfPictureId: Int = getColumnIndexOrThrow(_cursor, "picture_id")
      val _cursorIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phone_number")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfUserRole: Int = getColumnIndexOrThrow(_cursor, "user_role")
      val _cursorIndexOfRolePerms: Int = getColumnIndexOrThrow(_cursor, "role_perms")
      val _cursorIndexOfTradeObjects: Int = getColumnIndexOrThrow(_cursor, "trade_objects")
      val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
      val _cursorIndexOfPermissions: Int = getColumnIndexOrThrow(_cursor, "permissions")
      val _result: EmployeeEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        // id and user_id map to non-null Longs, so they are read without an isNull check.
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
        val _tmpPictureId: Long?
        if (_cursor.isNull(_cursorIndexOfPictureId)) {
          _tmpPictureId = null
        } else {
          _tmpPictureId = _cursor.getLong(_cursorIndexOfPictureId)
        }
        val _tmpPhoneNumber: String?
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
        }
        val _tmpStatus: InvitationStatus?
        val _tmp: String? = _cursor.getString(_cursorIndexOfStatus)
        _tmpStatus = EmployeesDao_Impl.stringToInvitationStatus(_tmp)
        val _tmpUserRole: String?
        if (_cursor.isNull(_cursorIndexOfUserRole)) {
          _tmpUserRole = null
        } else {
          _tmpUserRole = _cursor.getString(_cursorIndexOfUserRole)
        }
        val _tmpRolePerms: BigInteger?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfRolePerms)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRolePerms)
        }
        // rolePerms and tradeObjects are converted only when the column has text; a NULL column
        // stays null without the converter being called.
        _tmpRolePerms = _tmp_1?.let { dao.bigIntegerConverter.toBigInteger(it) }
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfTradeObjects)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTradeObjects)
        }
        val _tmpTradeObjects = _tmp_2?.let { dao.mapTypesConverter.jsonToMap(it) }
        val _tmpPosition: String?
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null
        } else {
          _tmpPosition = _cursor.getString(_cursorIndexOfPosition)
        }
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPermissions)
        }
        // Permissions differ: the possibly null string goes to toPermissionSet directly, so that
        // converter decides what a NULL column becomes.
        val _tmpPermissions = dao.permissionConverter.toPermissionSet(_tmp_3)
        // The arguments follow the EmployeeEntity constructor order, which must match the entity's
        // declaration.
        _result = EmployeeEntity(_tmpId,_tmpUserId,_tmpOrganizationId,_tmpInn,_tmpFirstName,_tmpLastName,_tmpPatronymic,_tmpPictureId,_tmpPhoneNumber,_tmpStatus,_tmpUserRole,_tmpRolePerms,_tmpTradeObjects,_tmpPosition,_tmpPermissions)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Both cleanup steps run even when a conversion throws; the pooled query goes back only
      // after its cursor is closed.
      _cursor.close()
      query.release()
    }
  }
}
