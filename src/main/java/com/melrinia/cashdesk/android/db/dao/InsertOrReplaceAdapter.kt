/*
 * Writes an EmployeeEntity with INSERT OR REPLACE, binding the same 15 columns in the same order
 * as the plain insert. When a row already holds the same id or another unique value, SQLite
 * removes it and inserts the new row in its place, so a unique-key clash does not fail the call.
 * The dao reference supplies the status mapper and the three converters used while binding.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.EmployeeEntity

internal class InsertOrReplaceAdapter(
  private val dao: EmployeesDao_Impl,
  database: AppDatabase,
) : EntityInsertionAdapter<EmployeeEntity>(database) {
  /**
   * The column order here defines placeholder numbers 1 to 15, and bind must follow it exactly.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `employees` (`id`,`user_id`,`organization_id`,`inn`,`first_name`,`last_name`,`patronymic`,`picture_id`,`phone_number`,`status`,`user_role`,`role_perms`,`trade_objects`,`position`,`permissions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: EmployeeEntity) {
    // Both ids are bound unconditionally; id is also the key that REPLACE matches an existing row
    // on.
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.userId)
    val _tmpOrganizationId: String? = entity.organizationId
    if (_tmpOrganizationId == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpOrganizationId)
    }
    val _tmpInn: String? = entity.inn
    if (_tmpInn == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpInn)
    }
    val _tmpFirstName: String? = entity.firstName
    if (_tmpFirstName == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpFirstName)
    }
    val _tmpLastName: String? = entity.lastName
    if (_tmpLastName == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpLastName)
    }
    val _tmpPatronymic: String? = entity.patronymic
    if (_tmpPatronymic == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpPatronymic)
    }
    // pictureId is the only nullable numeric field, so a value goes through bindLong rather than
    // bindString.
    val _tmpPictureId: Long? = entity.pictureId
    if (_tmpPictureId == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpPictureId)
    }
    val _tmpPhoneNumber: String? = entity.phoneNumber
    if (_tmpPhoneNumber == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpPhoneNumber)
    }
    val _tmp: String? = dao.invitationStatusToString(entity.status)
    if (_tmp == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmp)
    }
    val _tmpUserRole: String? = entity.userRole
    if (_tmpUserRole == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmpUserRole)
    }
    val _tmp_1: String? = dao.bigIntegerConverter.fromBigInteger(entity.rolePerms)
    if (_tmp_1 == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmp_1)
    }
    val _tmp_2: String? = dao.mapTypesConverter.mapToJsonString(entity.tradeObjects)
    if (_tmp_2 == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmp_2)
    }
    val _tmpPosition: String? = entity.position
    if (_tmpPosition == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, _tmpPosition)
    }
    // Whatever permissionSetToString returns decides the binding: a null result stores NULL even
    // if entity.permissions itself was not null.
    val _tmp_3: String? = dao.permissionConverter.permissionSetToString(entity.permissions)
    if (_tmp_3 == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, _tmp_3)
    }
  }
}
