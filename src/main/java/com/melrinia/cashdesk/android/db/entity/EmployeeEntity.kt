/*
 * Mirrors each employee's profile and access data per organization in one row, removed with its
 * organization through the cascading foreign key.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.employee.InvitationStatus
import com.melrinia.cashdesk.android.core.permission.Permission
import java.math.BigInteger

/**
 * An employee of the organization (`employees`): person and contact, invitation status, role and
 * its permission bits, the trade objects they work at and their permissions.
 */
@Entity(
    tableName = "employees",
    foreignKeys = [ForeignKey(entity = OrganizationEntity::class, parentColumns = ["id"], childColumns = ["organization_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["organization_id"])]
)
/**
 * id and user_id are separate columns, and id is the row key and is not generated, so the caller
 * must supply it. rolePerms is a BigInteger, tradeObjects an untyped map and permissions a set of
 * nullable values; each of these reaches SQLite only through a Room type converter, so changing
 * their types means changing those converters too.
 */
data class EmployeeEntity(
    @PrimaryKey @ColumnInfo(name = "id")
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
    @ColumnInfo(name = "picture_id")
    val pictureId: Long?,
    @ColumnInfo(name = "phone_number")
    val phoneNumber: String?,
    @ColumnInfo(name = "status")
    val status: InvitationStatus?,
    @ColumnInfo(name = "user_role")
    val userRole: String?,
    @ColumnInfo(name = "role_perms")
    val rolePerms: BigInteger?,
    @ColumnInfo(name = "trade_objects")
    val tradeObjects: Map<*, *>?,
    @ColumnInfo(name = "position")
    val position: String?,
    @ColumnInfo(name = "permissions")
    val permissions: Set<Permission?>?
)
