/*
 * Turns a UserEntity into one INSERT OR REPLACE on the users table. Room's EntityInsertionAdapter
 * takes the SQL from createQuery, acquires a compiled statement, calls bind with the entity and
 * executes it. Each nullable property is bound as SQL NULL when it is null and as its value
 * otherwise, so a column listed here receives NULL and not its column default.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.UserEntity

class UserInsertionAdapter constructor(
  database: AppDatabase,
) : EntityInsertionAdapter<UserEntity>(database) {
  /**
   * OR REPLACE deletes and replaces a row that conflicts on a unique or primary key, so the
   * conflict is not rejected. The twelve columns and twelve placeholders must stay in the same
   * order as the binds below.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `users` (`id`,`login`,`first_name`,`last_name`,`patronymic`,`picture_id`,`pin`,`refresh_token`,`device_token`,`last_sync`,`email`,`inn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: UserEntity) {
    // Indices are 1-based and follow the column list: id is 1 and inn is 12.
    statement.bindLong(1, entity.id)
    val _tmpLogin: String? = entity.login
    if (_tmpLogin == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpLogin)
    }
    val _tmpFirstName: String? = entity.firstName
    if (_tmpFirstName == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpFirstName)
    }
    val _tmpLastName: String? = entity.lastName
    if (_tmpLastName == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpLastName)
    }
    val _tmpPatronymic: String? = entity.patronymic
    if (_tmpPatronymic == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpPatronymic)
    }
    val _tmpPictureId: Long? = entity.pictureId
    if (_tmpPictureId == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpPictureId)
    }
    val _tmpPin: String? = entity.pin
    if (_tmpPin == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpPin)
    }
    val _tmpRefreshToken: String? = entity.refreshToken
    if (_tmpRefreshToken == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpRefreshToken)
    }
    val _tmpDeviceToken: String? = entity.deviceToken
    if (_tmpDeviceToken == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpDeviceToken)
    }
    // Like id, lastSync is a non-null Long, so it is bound without a null branch.
    statement.bindLong(10, entity.lastSync)
    val _tmpEmail: String? = entity.email
    if (_tmpEmail == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmpEmail)
    }
    val _tmpInn: String? = entity.inn
    if (_tmpInn == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmpInn)
    }
  }
}
