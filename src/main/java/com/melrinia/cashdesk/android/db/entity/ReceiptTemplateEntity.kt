/*
 * Stores an organization's receipt templates: document type, name, visibility, template strings
 * and creation and change times, under a caller-supplied id.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.enums.ReceiptTemplateDocumentType

@Entity(
    tableName = "receipt_templates",
    indices = [Index(value = ["organization_id"])]
)
/**
 * templates and documentType are non-null, so a template with none needs an empty list rather than
 * null, and the list needs a type converter.
 */
data class ReceiptTemplateEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "visible")
    val visible: Boolean,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "document_type")
    val documentType: ReceiptTemplateDocumentType,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "templates")
    val templates: List<String>,
    @ColumnInfo(name = "created")
    val created: Long,
    @ColumnInfo(name = "changed")
    val changed: Long
)
