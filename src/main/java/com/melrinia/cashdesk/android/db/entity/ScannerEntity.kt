package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerConnectionType
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerVendor

/** A barcode scanner model the setup guide knows (`scanners`): vendor, connection and the text to replace in its output. */
@Entity(tableName = "scanners")
data class ScannerEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "vendor")
    val vendor: ScannerVendor?,
    @ColumnInfo(name = "connectionType")
    val connectionType: ScannerConnectionType?,
    @ColumnInfo(name = "replaceValue")
    val replaceValue: String?
)
