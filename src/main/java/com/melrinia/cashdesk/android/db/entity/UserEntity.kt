/*
 * Room row of users keyed by numeric id: login, name parts, picture id, pin, refresh and device
 * tokens, last sync time, e-mail and inn.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "users"
)
/**
 * All fields except id, login and inn are var, so a loaded user can be changed in place and saved
 * back. lastSync is non-null, so every new user needs a value for it.
 */
data class UserEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "login")
    val login: String?,
    @ColumnInfo(name = "first_name")
    var firstName: String?,
    @ColumnInfo(name = "last_name")
    var lastName: String?,
    @ColumnInfo(name = "patronymic")
    var patronymic: String?,
    @ColumnInfo(name = "picture_id")
    var pictureId: Long?,
    @ColumnInfo(name = "pin")
    var pin: String?,
    @ColumnInfo(name = "refresh_token")
    var refreshToken: String?,
    @ColumnInfo(name = "device_token")
    var deviceToken: String?,
    @ColumnInfo(name = "last_sync")
    var lastSync: Long,
    @ColumnInfo(name = "email")
    var email: String?,
    @ColumnInfo(name = "inn")
    val inn: String?
)
