/*
 * Room row of workplaces, indexed by organization. It holds a workplace's name and sequence id,
 * the device and application that use it with their last access time, an optional template with
 * its values, an optional parent id, an order number with its update time, and the group and
 * visible flags.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType

@Entity(
    tableName = "workplaces",
    indices = [Index(value = ["organization_id"])]
)
/**
 * group is an SQL keyword, so raw queries must quote that column, as in "group". templateValueMap
 * lives in column template_info and, being a Map, is stored through a type converter.
 */
data class WorkplaceEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "name")
    var name: String?,
    @ColumnInfo(name = "sequence_id")
    val sequenceId: Long,
    @ColumnInfo(name = "device_token")
    val deviceToken: String?,
    @ColumnInfo(name = "device_identifier")
    val deviceIdentifier: String?,
    @ColumnInfo(name = "application_type")
    val applicationType: WorkplaceApplicationType?,
    @ColumnInfo(name = "application_version")
    val applicationVersion: String?,
    @ColumnInfo(name = "access_time")
    val accessTime: Long,
    @ColumnInfo(name = "template_id")
    val templateId: Long?,
    @ColumnInfo(name = "template_info")
    val templateValueMap: Map<String, String>?,
    @ColumnInfo(name = "parent_id")
    val parentId: Long?,
    @ColumnInfo(name = "orderNumber")
    val orderNumber: Int?,
    @ColumnInfo(name = "orderNumberUpdateTime")
    val orderNumberUpdateTime: Long?,
    @ColumnInfo(name = "group")
    val group: Boolean,
    @ColumnInfo(name = "visible")
    val visible: Boolean
)
