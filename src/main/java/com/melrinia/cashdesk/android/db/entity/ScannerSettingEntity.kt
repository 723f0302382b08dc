/*
 * Rows belong to an organization and are removed with it through the cascade; the vendor info
 * column needs a type converter.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo

/** A scanner set up on this device (`scanner_setting`): driver artifact, device address and vendor info. */
@Entity(
    tableName = "scanner_setting",
    foreignKeys = [ForeignKey(entity = OrganizationEntity::class, parentColumns = ["id"], childColumns = ["organization_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["organization_id"])]
)
/**
 * id defaults to 0 so Room assigns it on insert; every field is val, so a change is saved as a
 * modified copy.
 */
data class ScannerSettingEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "artifact_id")
    val artifactId: String?,
    @ColumnInfo(name = "device")
    val device: String?,
    @ColumnInfo(name = "info")
    val info: DeviceVendorInfo?,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?
)
