package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "scanner_images"
)
data class ScannerImageEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "scannerStepId")
    var scannerStepId: Long,
    @ColumnInfo(name = "step_id")
    var stepId: Long?,
    @ColumnInfo(name = "order")
    var order: Int,
    @ColumnInfo(name = "image")
    var image: ByteArray?
)
