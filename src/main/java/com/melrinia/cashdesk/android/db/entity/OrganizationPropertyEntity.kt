/*
 * Holds free-form key and value strings per organization, one property per row.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "organization_properties",
    indices = [Index(value = ["organization_id"])]
)
/**
 * id is autoGenerate, so passing 0 lets Room assign the next key on insert.
 */
data class OrganizationPropertyEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String,
    @ColumnInfo(name = "property_key")
    val propertyKey: String?,
    @ColumnInfo(name = "value")
    val value: String?
)
