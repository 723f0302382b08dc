/*
 * Updates an existing employees row by id, rewriting all 15 columns from the entity. It is the
 * fallback half of the dao's upsertion adapter, used when the insert meets an existing key.
 * Placeholders 1 to 15 fill the SET list in order, and 16 fills the WHERE clause, so the row is
 * matched by the entity's own id.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.EmployeeEntity

internal class UpdateAdapter(
  private val dao: EmployeesDao_Impl,
  database: AppDatabase,
) : EntityDeletionOrUpdateAdapter<EmployeeEntity>(database) {
  /**
   * If no row has that id, the statement changes nothing and raises no error; SET id = ? writes
   * back the same key value.
   */
  protected override fun createQuery(): String =
      "UPDATE `employees` SET `id` = ?,`user_id` = ?,`organization_id` = ?,`inn` = ?,`first_name` = ?,`last_name` = ?,`patronymic` = ?,`picture_id` = ?,`phone_number` = ?,`status` = ?,`user_role` = ?,`role_perms` = ?,`trade_objects` = ?,`position` = ?,`permissions` = ? WHERE `id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: EmployeeEntity) {
    // id here and the final WHERE parameter carry the same value, so the matched row keeps its
    // key.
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
    // Status is written as its enum constant name, which is the form stringToInvitationStatus
    // reads back.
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
    val _tmp_3: String? = dao.permissionConverter.permissionSetToString(entity.permissions)
    if (_tmp_3 == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, _tmp_3)
    }
    // This WHERE key must be bound last, as parameter 16; left unbound it would be NULL and match
    // no row.
    statement.bindLong(16, entity.id)
  }
}
