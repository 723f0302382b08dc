/*
 * Room access to stored goods, each keyed by nomenclature and trade object. Writes replace rows on
 * conflict and can be batched in one transaction, and quantities are lowered directly in SQL.
 * Reads find composite parts of a parent, either as goods with no stock left or as containers
 * carrying nomenclature name, unit and picture.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import java.math.BigDecimal

@Dao
interface GoodsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(good: GoodEntity)

    /**
     * The transaction makes the loop all or nothing, and replacing inserts mean a repeated key in
     * the list keeps its last entry.
     */
    @Transaction
    suspend fun insertAll(goods: ArrayList<GoodEntity>) {
        goods.forEach { insert(it) }
    }

    /**
     * Filtering on G columns in WHERE drops composite rows that have no matching good, despite the
     * LEFT JOIN.
     */
    @Query(
        "SELECT G.* FROM composite_goods CG LEFT JOIN good G on CG.NOMENCLATURE_ID = G.NOMENCLATURE_ID " +
                "WHERE CG.PARENT_ID = :parentId " +
                "AND G.TRADE_OBJECT_ID = :tradeObjectId " +
                "AND CAST(G.quantity as decimal) <= 0 " +
                " AND CG.TYPE = :compositeType"
    )
    suspend fun findZeroQuantityComposites(parentId: Long, tradeObjectId: String, compositeType: String): MutableList<GoodEntity>?


    @Query(
        value = """
        SELECT CG.*, 
        N.NAME AS nomenclatureName, 
        N.UNIT_CODE AS nomenclatureUnitCode, 
        N.PICTURE AS picture 
        FROM composite_goods CG
        LEFT JOIN calretec N on CG.NOMENCLATURE_ID = N.id
        WHERE CG.PARENT_ID = :parentId AND CG.type = :compositeType
    """
    )
    /**
     * The name, unit code and picture stay null for parts with no matching calretec row.
     */
    suspend fun findCompositeGoodContainers (parentId: Long, compositeType: String): List<CompositeGoodContainer>?

    @Query(
        value = """
        SELECT * FROM good
        WHERE NOMENCLATURE_ID = :nomenclatureId AND TRADE_OBJECT_ID = :tradeObjectId
    """
    )
    suspend fun findByNomenclatureAndTradeObject(nomenclatureId: String, tradeObjectId: String): GoodEntity?

    @Query(
        value = """
        UPDATE good
        SET quantity = quantity - :quantity
        WHERE nomenclature_id = :nomenclatureId 
        AND trade_object_id = :tradeObjectId
    """
    )
    /**
     * Subtracting in SQL avoids a separate read, and the result is not held at zero.
     */
    suspend fun decreaseQuantity(nomenclatureId: String, tradeObjectId: String, quantity: BigDecimal)

    @Query(
        "DELETE FROM good"
    )
    /**
     * Clears goods for every trade object.
     */
    suspend fun deleteAll()
}
