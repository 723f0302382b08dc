/*
 * Declares Room access to trade_objects_members, the table that links trade objects to
 * organization members. It can add links, remove a single link, and look up the trade objects tied
 * to a member or a user.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectMemberEntity

@Dao
interface TradeObjectsMembersDao {

    /**
     * REPLACE means an insert that collides with an existing key deletes the old row and writes
     * the new one, so repeating an insert does not throw.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(tradeObjectMember: TradeObjectMemberEntity)

    @Query("SELECT trade_object_id FROM trade_objects_members WHERE organization_member_id = :organizationMemberId")
    suspend fun getTradeObjectIdsByMember(organizationMemberId: Long): List<String>

    /**
     * A null orgId matches no rows, because = NULL is never true in SQL, so the result is an empty
     * list.
     */
    @Query("SELECT trade_objects.* FROM trade_objects  INNER JOIN trade_objects_members  ON trade_objects.id = trade_objects_members.trade_object_id WHERE trade_objects.organization_id = :orgId AND trade_objects_members.user_id = :userId ORDER BY trade_objects.name")
    suspend fun getByOrganizationAndUser(userId: Long, orgId: String?): List<TradeObjectEntity>

    /**
     * Deletes only the single member/trade-object link. A null tradeObjectId matches nothing and
     * deletes no rows.
     */
    @Query("DELETE FROM trade_objects_members WHERE organization_member_id = :organizationMemberId AND trade_object_id = :tradeObjectId")
    suspend fun deleteByMemberAndTradeObject(organizationMemberId: Long, tradeObjectId: String?)
}
