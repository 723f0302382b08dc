package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerSettingImage

/** One step of a scanner's setup guide (`scanners_settings_steps`): its place, title, text and the images to show. */
@Entity(tableName = "scanners_settings_steps")
data class ScannerSettingStepEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "order")
    val order: Int,
    @ColumnInfo(name = "scanner_id")
    val scannerId: Long,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "image_list")
    val imageList: List<ScannerSettingImage?>?
)
