/*
 * Stores a receipt template's picture as raw bytes with its file name, media type and creation
 * time, keyed by the template id.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "receipt_template_pictures"
)
/**
 * As a data class holding a ByteArray, equality compares the array reference, so two copies with
 * the same bytes are not equal.
 */
data class ReceiptTemplatePictureEntity(
    @PrimaryKey @ColumnInfo(name = "templateId")
    val templateId: Long?,
    @ColumnInfo(name = "file_name")
    val fileName: String?,
    @ColumnInfo(name = "media_type")
    val mediaType: String?,
    @ColumnInfo(name = "picture")
    val picture: ByteArray?,
    @ColumnInfo(name = "templates")
    val templates: List<*>?,
    @ColumnInfo(name = "created")
    val created: Long
)
