/*
 * Rows belong to an organization and are removed with it through the cascade; vendor info needs a
 * type converter to be stored.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo

/** A scale set up on this device (`scale_settings`): driver artifact, whether it connects asynchronously, device address and vendor info. */
@Entity(
    tableName = "scale_settings",
    foreignKeys = [ForeignKey(entity = OrganizationEntity::class, parentColumns = ["id"], childColumns = ["organization_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["organization_id"])]
)
/**
 * The async flag lives in a column named async_connect while the property is isAsync, so raw SQL
 * must use the column name. id defaults to 0 so Room assigns it on insert.
 */
data class ScaleSettingEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "artifact_id")
    val artifactId: String?,
    @ColumnInfo(name = "async_connect")
    val isAsync: Boolean,
    @ColumnInfo(name = "device")
    val device: String?,
    @ColumnInfo(name = "info")
    val info: DeviceVendorInfo?,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?
)
