/*
 * Stores mark code answers per organization; deleting the organization row removes them through
 * the cascade.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo

/** What the marking system (CZ) answered for one scanned mark code (`mark_code_cz`), kept with the raw code. */
@Entity(
    tableName = "mark_code_cz",
    foreignKeys = [ForeignKey(entity = OrganizationEntity::class, parentColumns = ["id"], childColumns = ["organization_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["organization_id"])]
)
/**
 * id defaults to 0, so Room assigns one on insert; with no unique index on raw_code, the same raw
 * code can be stored more than once, and changed is a required Long set by the caller.
 */
data class MarkCodeCzEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "mark_code_info")
    val markCodeInfo: MarkCodeCzInfo?,
    @ColumnInfo(name = "raw_code")
    val rawCode: String?,
    @ColumnInfo(name = "changed")
    val changed: Long
)
