/*
 * Room data access for the composite_goods table, which records for each parent id the
 * nomenclature rows that make up a composite good. Callers count rows, bulk-insert rows while
 * skipping conflicts, and delete rows by parent id through a raw statement that the companion
 * object builds. The lookups join calretec to read nomenclature details and
 * trade_object_nomenclature to decide which custom rows a trade object may see.
 */
package com.melrinia.cashdesk.android.db.dao

import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer

@Dao
interface CompositeGoodsDao {

    @Query("SELECT count(*) FROM composite_goods ")
    suspend fun countAll(): Int

    @Transaction
    suspend fun insertAll(entities: List<CompositeGoodEntity>) { entities.forEach{ insert(it) }}

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: CompositeGoodEntity)

    /**
     * The parent-id list is variable-length, so the statement is built at runtime and run as a raw
     * query.
     */
    suspend fun deleteByParentIds(nomenclatureIds: List<Long>){
        // an empty table has nothing to delete
        if (countAll() == 0) {
            return
        }

        val query = deleteByParentIdsQuery(nomenclatureIds)
        executeRawQuery(query)
    }


    /**
     * Room cannot check this SQL at compile time; the text comes from deleteByParentIdsQuery.
     */
    @RawQuery
    suspend fun executeRawQuery(query: SimpleSQLiteQuery): Int


    @Query("DELETE FROM composite_goods")
    suspend fun deleteAll()


    /**
     * @param nomenclatureId    маппится на "link_id"
     * @param parentId          маппится на "parent_id"
     */
    @Query("""
        SELECT DISTINCT CG.*, N.NAME AS nomenclatureName, N.UNIT_CODE AS nomenclatureUnitCode, N.PICTURE AS picture
        FROM composite_goods CG
        LEFT JOIN calretec N on CG.nomenclature_id = N.id
        WHERE CG.link_id = :nomenclatureId AND CG.parent_id = :parentId
    """)
    /**
     * The LEFT JOIN keeps composite rows with no matching calretec id; their name, unit code and
     * picture come back null.
     */
    suspend fun findContainersByNomenclature(nomenclatureId: Long, parentId: Long): List<CompositeGoodContainer>


    @Query("SELECT * FROM composite_goods WHERE parent_id = :parentId AND nomenclature_id = :nomenclatureId")
    suspend fun findByParentAndNomenclature(parentId: Long, nomenclatureId: Long): CompositeGoodEntity?


    @Query("SELECT DISTINCT cg.* FROM composite_goods cg " +
            "LEFT JOIN calretec ON calretec.id = cg.nomenclature_id " +
            "LEFT JOIN trade_object_nomenclature ton ON calretec.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId " +
            "WHERE (custom = 0 OR ton.nomenclature_id IS NOT NULL) " +
            "AND cg.parent_id = :parentId AND cg.type = :type")
    /**
     * The trade-object test sits in the ON clause, so rows with custom = 0 pass whether or not
     * they are linked. A custom row passes only if its nomenclature is listed for this trade
     * object. DISTINCT removes duplicate rows produced by the joins.
     */
    suspend fun findCompositeGoodsByTradeObjectRaw(
        parentId: Long,
        tradeObjectId: String?,
        type: String?
    ): List<CompositeGoodEntity>


    /**
     * Ищет композитные товары для элемента
     *
     * @param tradeObjectId ТО товара
     * @param parentId      "parent_id" композитного товара
     * @param compositeType тип композита
     */
    @Query("""
        SELECT DISTINCT cg.*
        FROM composite_goods cg
        LEFT JOIN calretec ON calretec.id = cg.nomenclature_id
        LEFT JOIN trade_object_nomenclature ton ON calretec.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId
        WHERE (custom = 0 OR ton.nomenclature_id IS NOT NULL)
        AND cg.parent_id = :parentId AND cg.type = :compositeType
    """)
    suspend fun findCompositeGoodsByTradeObject(
        tradeObjectId: Long,
        parentId: String,
        compositeType: String
    ): List<CompositeGoodEntity>


    @Query("""
        SELECT DISTINCT cg.*
        FROM composite_goods cg
        LEFT JOIN calretec ON calretec.id = cg.nomenclature_id
        LEFT JOIN trade_object_nomenclature ton ON calretec.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId
        WHERE (custom = 0 OR ton.nomenclature_id IS NOT NULL)
        AND cg.parent_id = :parentId AND cg.type = :compositeType
    """)
    /**
     * Runs the same SQL and filtering as findCompositeGoodsByTradeObject.
     */
    suspend fun findCompositeGoodsByTradeObjectCont(
        tradeObjectId: Long,
        parentId: String,
        compositeType: String
    ): List<CompositeGoodEntity>


    companion object {
        // one bound "?" per id
        fun deleteByParentIdsQuery(nomenclatureIds: List<Long>): SimpleSQLiteQuery {
            val placeholders = List(nomenclatureIds.size) { "?" }
            // For the ids [5, 9], this yields "parent_id IN (?,?)" with 5 and 9 bound as
            // arguments, so no id is spliced into the SQL text.
            return SimpleSQLiteQuery("DELETE FROM composite_goods WHERE parent_id IN (${TextUtils.join(",", placeholders)})", nomenclatureIds.toTypedArray())
        }
    }
}
