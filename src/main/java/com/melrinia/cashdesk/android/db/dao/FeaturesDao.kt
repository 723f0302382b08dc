/*
 * Room data-access interface for feature rows of an organization: single inserts replace
 * conflicting rows, lists are upserted or inserted one by one, and rows are read by organization
 * or id, or deleted per organization.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.melrinia.cashdesk.android.db.entity.FeatureEntity

@Dao
interface FeaturesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFeature(feature: FeatureEntity)

    @Upsert
    suspend fun upsertFeatures(features: ArrayList<FeatureEntity>)

    // Inserts the features one by one, replacing existing rows
    suspend fun insert(features: List<FeatureEntity>) {
        // With no transaction around the loop, a failure partway leaves the earlier features
        // stored.
        features.forEach { insertFeature(it) }
    }

    @Query("SELECT * FROM features WHERE organization_id = :orgId")
    suspend fun getFeaturesByOrganization(orgId: String): List<FeatureEntity>?

    @Query("SELECT * FROM features WHERE id = :id")
    suspend fun getFeatureById(id: Long): FeatureEntity?

    @Query("DELETE FROM features WHERE organization_id = :orgId")
    suspend fun deleteFeaturesByOrganization(orgId: String)
}
