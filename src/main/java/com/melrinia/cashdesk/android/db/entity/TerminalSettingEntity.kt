package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.enums.PrintSlipType

/**
 * A card terminal set up on this device (`terminal_settings`): the driver artifact, whether it is
 * the default one, its settings, the vendor info the driver reported, how many slip copies to print
 * and how it works with the web server.
 */
@Entity(
    tableName = "terminal_settings",
    foreignKeys = [ForeignKey(entity = OrganizationEntity::class, parentColumns = ["id"], childColumns = ["organization_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["organization_id"])]
)
data class TerminalSettingEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "artifact_id")
    val artifactId: String?,
    @ColumnInfo(name = "is_default")
    var isDefault: Boolean = false,
    @ColumnInfo(name = "organization_id")
    val organizationId: String? = null,
    @ColumnInfo(name = "settings")
    var settings: MutableMap<String, String>? = null,
    @ColumnInfo(name = "info")
    var info: DeviceVendorInfo? = null,
    @ColumnInfo(name = "slipType", defaultValue = "TWO")
    var slipType: PrintSlipType? = PrintSlipType.TWO,
    @ColumnInfo(name = "no_webserver_terminal_mode", defaultValue = "0")
    var noWebserverTerminalMode: Boolean = false,
    @ColumnInfo(name = "workplaceId")
    var workplaceId: Long? = null,
    @ColumnInfo(name = "is_webserver_main_terminal", defaultValue = "0")
    var isWebServerMainTerminal: Boolean = false
)
