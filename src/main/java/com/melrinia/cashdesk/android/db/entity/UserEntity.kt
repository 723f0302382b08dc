package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "users"
)
data class UserEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "login")
    val login: String?,
    @ColumnInfo(name = "first_name")
    val firstName: String?,
    @ColumnInfo(name = "last_name")
    val lastName: String?,
    @ColumnInfo(name = "patronymic")
    val patronymic: String?,
    @ColumnInfo(name = "picture_id")
    val pictureId: Long?,
    @ColumnInfo(name = "pin")
    val pin: String?,
    @ColumnInfo(name = "refresh_token")
    val refreshToken: String?,
    @ColumnInfo(name = "device_token")
    val deviceToken: String?,
    @ColumnInfo(name = "last_sync")
    val lastSync: Long,
    @ColumnInfo(name = "email")
    val email: String?,
    @ColumnInfo(name = "inn")
    val inn: String?
)
