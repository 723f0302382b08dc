package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.tariff.TariffType

/**
 * An organization the user works for (`organizations`): its requisites, whether the service has
 * blocked it and why, and the permissions and tariffs the server granted (kept as JSON sets).
 */
@Entity(tableName = "organizations")
data class OrganizationEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: String?,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "kpp")
    val kpp: String?,
    @ColumnInfo(name = "address")
    val address: String?,
    @ColumnInfo(name = "inn")
    val inn: String?,
    @ColumnInfo(name = "blocked", defaultValue = "0")
    val blocked: Boolean,
    @ColumnInfo(name = "blockedCause")
    val blockedCause: String?,
    @ColumnInfo(name = "email")
    val email: String?,
    @ColumnInfo(name = "partnerKey")
    val partnerKey: String?,
    @ColumnInfo(name = "permissions")
    val permissions: Set<Permission?>?,
    @ColumnInfo(name = "tariffTypes")
    val tariffTypes: Set<TariffType?>?
)
