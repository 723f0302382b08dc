/*
 * Records a user's membership in an organization: name parts, position, role and a permissions
 * string as stored. Deleting the user cascades to these rows; organization_id is indexed but has
 * no foreign key, so removing an organization leaves them.
 */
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
/**
 * id is autoGenerate, so new rows are built with 0 and get their key on insert; userId has to name
 * an existing user or the foreign key rejects the insert.
 */
data class OrganizationsMemberEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "user_id")
    val userId: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "inn")
    val inn: String?,
    @ColumnInfo(name = "first_name")
    val firstName: String?,
    @ColumnInfo(name = "last_name")
    val lastName: String?,
    @ColumnInfo(name = "patronymic")
    val patronymic: String?,
    @ColumnInfo(name = "position")
    val position: String?,
    @ColumnInfo(name = "user_role")
    val userRole: String?,
    @ColumnInfo(name = "permissions")
    val permissions: String?
)
