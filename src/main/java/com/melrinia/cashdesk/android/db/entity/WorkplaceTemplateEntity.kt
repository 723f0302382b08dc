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
    var id: Long,
    @ColumnInfo(name = "organization_id")
    var organizationId: String?,
    @ColumnInfo(name = "name")
    var name: String?,
    @ColumnInfo(name = "changed")
    var changed: Long,
    @ColumnInfo(name = "visible")
    var visible: Boolean
)
