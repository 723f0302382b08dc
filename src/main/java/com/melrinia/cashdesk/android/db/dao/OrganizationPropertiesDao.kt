/*
 * Declares Room access to organization properties, where each row is addressed by an organization
 * id together with a property key. It can fetch one property, insert or replace it, update it, and
 * delete one key or a list of keys.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity

@Dao
interface OrganizationPropertiesDao {

    /**
     * Returns null when the organization has no row for this key.
     */
    @Query("SELECT * FROM organization_properties WHERE organization_id = :organizationId AND property_key = :key")
    suspend fun getProperty(organizationId: String, key: String): OrganizationPropertyEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: OrganizationPropertyEntity)

    /**
     * Room matches the entity by primary key, and a row that does not exist is left absent.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entity: OrganizationPropertyEntity)


    @Query(
        """
            DELETE FROM organization_properties
            WHERE organization_id = :organizationId
            AND property_key IN (:propertyKeysToDelete)
        """
    )
    /**
     * Room expands the list into one placeholder per key; rows of other organizations are never
     * touched.
     */
    suspend fun deleteKeys(organizationId: String, propertyKeysToDelete: List<String>)

    /**
     * Deleting a key that does not exist is a no-op.
     */
    @Query("DELETE FROM organization_properties WHERE organization_id = :organizationId AND property_key =:propertyKey")
    suspend fun deleteProperty(organizationId: String, propertyKey: String)

}
