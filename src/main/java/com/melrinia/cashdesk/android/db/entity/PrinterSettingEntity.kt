/*
 * Rows belong to an organization and are removed with it through the cascade; the settings map and
 * vendor info need type converters to be stored.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo

/** A printer set up on this device (`printer_settings`): driver artifact, default flag, settings and vendor info. */
@Entity(
    tableName = "printer_settings",
    foreignKeys = [ForeignKey(entity = OrganizationEntity::class, parentColumns = ["id"], childColumns = ["organization_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["organization_id"])]
)
/**
 * id defaults to 0 so Room assigns it on insert, and isDefault starts false; nothing in the table
 * limits how many rows of one organization are marked default.
 */
data class PrinterSettingEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "artifact_id")
    val artifactId: String?,
    @ColumnInfo(name = "is_default")
    var isDefault: Boolean = false,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "settings")
    var settings: Map<String, String>? = null,
    @ColumnInfo(name = "info")
    var info: DeviceVendorInfo?
)
