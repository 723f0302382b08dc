/*
 * Declares the Room queries on trade_objects. Room supplies the implementation, and every method
 * suspends. The two workplace and user queries keep only trade objects the user is linked to,
 * joining through the membership tables and ordering by name.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity

@Dao
interface TradeObjectsDao {

    /**
     * The default conflict strategy is ABORT, so inserting an id that already exists throws.
     */
    @Insert
    suspend fun insert(tradeObject: TradeObjectEntity)

    /**
     * Matches the row by primary key. If no row matches, nothing changes.
     */
    @Update
    suspend fun update(tradeObject: TradeObjectEntity)

    /**
     * Returns null when no trade object has this id.
     */
    @Query("SELECT * FROM trade_objects WHERE id = :id")
    suspend fun getById(id: String): TradeObjectEntity?

    @Query("SELECT * FROM trade_objects WHERE organization_id = :organizationId")
    suspend fun getByOrganization(organizationId: String): List<TradeObjectEntity>

    @Query("SELECT * FROM trade_objects")
    suspend fun getAll(): List<TradeObjectEntity>

    /**
     * The WHERE tests on link and wto columns drop the unmatched rows of the LEFT JOINs, so a
     * trade object is returned only if it is linked to both the user and the workplace. Several
     * matching link rows repeat that object.
     */
    @Query("""SELECT tro.* FROM TRADE_OBJECTS tro    
             LEFT JOIN TRADE_OBJECTS_MEMBERS link ON tro.ID = link.TRADE_OBJECT_ID
             LEFT JOIN WORKPLACE_TRADE_OBJECT wto ON tro.ID = wto.TRADE_OBJECT_ID
         WHERE link.user_id = :userId AND tro.ORGANIZATION_ID = :organizationId AND wto.WORKPLACE_ID = :workplaceId ORDER BY tro.NAME""")
    suspend fun getByWorkplace(userId:Long, organizationId: Long, workplaceId: String):List<TradeObjectEntity>


    /**
     * Here the user is reached through ORGANIZATIONS_MEMBERS via ORGANIZATION_MEMBER_ID, not
     * through the user_id column of the link table.
     */
    @Query("""SELECT tro.* FROM TRADE_OBJECTS tro    
             LEFT JOIN TRADE_OBJECTS_MEMBERS tom ON tro.ID = tom.TRADE_OBJECT_ID
             LEFT JOIN ORGANIZATIONS_MEMBERS om ON tom.ORGANIZATION_MEMBER_ID = om.ID
         WHERE om.USER_ID = :userId AND om.ORGANIZATION_ID = :organizationId ORDER BY tro.NAME""")
    suspend fun getByUserAndOrganization(userId: Long, organizationId: String): List<TradeObjectEntity>
}
