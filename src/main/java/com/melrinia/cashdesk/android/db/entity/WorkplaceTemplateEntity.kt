/*
 * Room row of workplace_templates: a template keyed by numeric id, with its organization, name,
 * changed stamp and visible flag. The organization_id index serves per-organization lookups, and
 * no foreign key ties these rows to organizations.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "workplace_templates",
    indices = [Index(value = ["organization_id"])]
)
data class WorkplaceTemplateEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "changed")
    val changed: Long,
    @ColumnInfo(name = "visible")
    val visible: Boolean
)
