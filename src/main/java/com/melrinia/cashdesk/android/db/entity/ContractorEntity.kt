/*
 * Keeps each contractor as one row whose info column holds the whole Contractor object, indexed by
 * organization for per-organization lookups.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.Contractor

@Entity(
    tableName = "contractors",
    indices = [Index(value = ["organization_id"])]
)
/**
 * id is not generated, so it must come with the data.
 */
data class ContractorEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "info")
    val info: Contractor
)
