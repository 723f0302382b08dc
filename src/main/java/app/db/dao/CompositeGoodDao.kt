/*
 * Room DAO that saves goods and reads the components of a composite good. Goods are written one by
 * one through insert inside a single transaction, and composite rows are returned together with
 * their nomenclature details.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity

@Dao
interface CompositeGoodDao {

    /**
     * Runs inside one Room transaction, so if any insert fails the goods already written in this
     * call are rolled back too.
     */
    @Transaction
    suspend fun insertAll(goods: List<GoodEntity>) = goods.forEach { insert(it) }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(good: GoodEntity)

    /**
     * The LEFT JOIN keeps composite rows that have no matching calretec row, with the three
     * aliased columns null. Room maps result columns to CompositeGoodEntity by name, so the
     * aliases must match its fields.
     */
    @Query(
        """
        SELECT CG.*, 
        N.NAME AS nomenclatureName, 
        N.UNIT_CODE AS nomenclatureUnitCode, 
        N.PICTURE AS picture 
        FROM composite_goods CG
        LEFT JOIN calretec N on CG.NOMENCLATURE_ID = N.id
        WHERE CG.PARENT_ID = :parentId AND CG.type = :compositeType
    """,
    )
    suspend fun getCompositeGoods(parentId: Long, compositeType: String): List<CompositeGoodEntity>

    @Query(
        """
        SELECT * FROM good
        WHERE NOMENCLATURE_ID = :nomenclatureId AND TRADE_OBJECT_ID = :tradeObjectId
    """,
    )
    /**
     * Returns null when no good matches the pair. If several rows match, Room returns the first.
     */
    suspend fun findByNomenclatureAndTradeObject(
        nomenclatureId: String,
        tradeObjectId: String,
    ): GoodEntity?

    @Query("DELETE FROM good")
    suspend fun deleteAll()

    // Components of the composite whose quantity at the trade object is zero or less
    @Query("SELECT G.* FROM composite_goods CG LEFT JOIN good G on CG.NOMENCLATURE_ID = G.NOMENCLATURE_ID WHERE CG.PARENT_ID = :parentId AND G.TRADE_OBJECT_ID = :tradeObjectId AND CAST(G.quantity as decimal) <= 0  AND CG.TYPE = :compositeType")
    suspend fun findNonZeroCompositeGoods(parentId: Long, tradeObjectId: String, compositeType: String):List<GoodEntity>


}
