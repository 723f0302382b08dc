/*
 * Records error messages per organization in crpt_logs, each with a Long created value.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "crpt_logs",
    indices = [Index(value = ["organization_id"])]
)
/**
 * id has no default, so inserts pass 0 to let Room assign the next id.
 */
data class CrptLogEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "error_message")
    val errorMessage: String?,
    @ColumnInfo(name = "created")
    val created: Long
)
