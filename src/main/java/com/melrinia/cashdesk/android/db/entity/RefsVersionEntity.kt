/*
 * Keeps one reference data version per organization and reference type; the composite key allows a
 * single row for each pair.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.melrinia.cashdesk.android.core.enums.RefsType

@Entity(
    tableName = "refs_version",
    primaryKeys = ["organization_id", "refs_type"],
    indices = [Index(value = ["organization_id"])]
)
data class RefsVersionEntity(
    @ColumnInfo(name = "refs_type")
    val refsType: RefsType,
    @ColumnInfo(name = "organization_id")
    val organizationId: String,
    @ColumnInfo(name = "version")
    val version: Int
)
