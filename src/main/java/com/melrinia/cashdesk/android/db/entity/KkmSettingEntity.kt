package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo

/**
 * A cash register (KKM) set up on this device (`kkm_settings`): driver artifact, default flag,
 * settings, vendor info, when it was last checked, the driver's configuration and the part of it
 * the user may not change, and whether it is the web server's main KKM.
 */
@Entity(
    tableName = "kkm_settings",
    foreignKeys = [ForeignKey(entity = OrganizationEntity::class, parentColumns = ["id"], childColumns = ["organization_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["organization_id"])]
)
data class KkmSettingEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "artifact_id")
    val artifactId: String?,
    @ColumnInfo(name = "is_default")
    var isDefault: Boolean = false,
    @ColumnInfo(name = "organization_id")
    val organizationId: String? = null,
    @ColumnInfo(name = "settings")
    var settings: Map<String, String>? = null,
    @ColumnInfo(name = "info")
    var info: DeviceVendorInfo? = null,
    @ColumnInfo(name = "last_check")
    var lastCheck: Long? = null,
    @ColumnInfo(name = "config")
    var config: Map<String, Any>? = null,
    @ColumnInfo(name = "restricted_config")
    var restrictedConfig: Map<String, Any?>? = null,
    @ColumnInfo(name = "description")
    var description: String? = null,
    @ColumnInfo(name = "is_webserver_main_kkm", defaultValue = "1")
    var isWebServerMainKkm: Boolean = true
)
