/*
 * Stores a feature definition per organization: a name, a FeatureType and a list of option strings
 * kept in one column through a type converter.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.enums.FeatureType

@Entity(
    tableName = "features",
    indices = [Index(value = ["organization_id"])]
)
/**
 * id is supplied, not generated.
 */
data class FeatureEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "feature_type")
    val featureType: FeatureType?,
    @ColumnInfo(name = "options")
    val options: List<String>?
)
