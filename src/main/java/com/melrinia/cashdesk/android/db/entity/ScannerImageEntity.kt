/*
 * Stores images for scanner setup steps as raw bytes, with their step id and display order.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "scanner_images"
)
/**
 * The generated primary key is scannerStepId; stepId is a separate, nullable column.
 */
data class ScannerImageEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "scannerStepId")
    val scannerStepId: Long,
    @ColumnInfo(name = "step_id")
    val stepId: Long?,
    @ColumnInfo(name = "order")
    val order: Int,
    @ColumnInfo(name = "image")
    val image: ByteArray?
)
