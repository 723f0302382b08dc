package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "organizations_members",
    indices = [Index(value = ["organization_id"]), Index(value = ["user_id"])],
    foreignKeys = [
        ForeignKey(
            entity = UserEntity::class,
            parentColumns = ["id"],
            childColumns = ["user_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class OrganizationsMemberEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "user_id")
    var userId: Long,
    @ColumnInfo(name = "organization_id")
    var organizationId: String?,
    @ColumnInfo(name = "inn")
    var inn: String?,
    @ColumnInfo(name = "first_name")
    var firstName: String?,
    @ColumnInfo(name = "last_name")
    var lastName: String?,
    @ColumnInfo(name = "patronymic")
    var patronymic: String?,
    @ColumnInfo(name = "position")
    var position: String?,
    @ColumnInfo(name = "user_role")
    var userRole: String?,
    @ColumnInfo(name = "permissions")
    var permissions: String?
)
