package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "receipt_template_pictures"
)
data class ReceiptTemplatePictureEntity(
    @PrimaryKey @ColumnInfo(name = "templateId")
    var templateId: Long?,
    @ColumnInfo(name = "file_name")
    var fileName: String?,
    @ColumnInfo(name = "media_type")
    var mediaType: String?,
    @ColumnInfo(name = "picture")
    var picture: ByteArray?,
    @ColumnInfo(name = "templates")
    var templates: List<*>?,
    @ColumnInfo(name = "created")
    var created: Long
)
