/*
 * Room DAO over the calretec table, mapping its rows to NomenclatureEntity. Writes go through
 * insert, which replaces on conflict, and through update. The read queries serve a tree view: root
 * groups, then children by parentId. They also serve flat paged lists and searches by text,
 * barcode and GTIN. Most reads LEFT JOIN trade_object_nomenclature for the given trade object to
 * swap in its selling price and to hide custom rows not linked to it. They also join
 * nomenclature_barcodes so extra barcodes count in searches, and they share the markType, alco,
 * agent, status and needSort switches. Paged reads take limit and offset from the caller and keep
 * no state between calls.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

/**
 * Queries that name their columns one by one do so mostly to replace selling_price with a COALESCE
 * over the trade-object price. findByBarcode names them but keeps n.selling_price, and it and
 * getByIdsForTradeObject leave status out of the selected columns.
 */
@Dao
interface CalretecDao {

    /**
     * On a primary key clash, SQLite's REPLACE deletes the old row and inserts the new one. Every
     * column therefore takes the new entity's value, and nothing from the old row is merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(productEntity: NomenclatureEntity)

    /**
     * Nothing in this method opens a transaction. If one insert throws, the elements before it
     * stay written and the rest are skipped, unless the caller runs this inside a transaction.
     */
    suspend fun insert(productEntities: List<NomenclatureEntity>) {
        // Each element goes through the single-row insert above. A repeated id in the list is
        // settled by REPLACE, so the later element wins, and an empty list writes nothing.
        for (it in productEntities) {
            insert(it)
        }
    }

    @Update
    suspend fun update(productEntity: NomenclatureEntity)

    /**
     * The trade-object link comes from a LEFT JOIN whose ON clause carries :tradeObjectId. An item
     * with no link for that trade object keeps its calretec columns but gets NULL ton columns, so
     * COALESCE falls back to n.selling_price. A custom = 1 row is then dropped, because
     * ton.nomenclature_id is NULL. The nomenclature_barcodes join adds one row per extra barcode
     * without feeding any selected column, and DISTINCT folds those copies back into one. Here
     * visible must be exactly 1, so rows with NULL visible are left out.
     */
    @Query(
        """ 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n 
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId 
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))  
            AND (visible = 1) 
            AND grouped = 1
            AND type != 'RECIPE'
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """
    )
    /**
     * Returns only visible groups (grouped = 1) of the organization that are not recipes, across
     * every parent level. Since every row is a group, the order is usage first when needSort is
     * set, then focused, then name.
     */
    suspend fun getGroupCalretec(
        tradeObjectId: String,
        organizationId: String,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        needSort: Boolean
    ): List<NomenclatureEntity>


    /**
     * The three switches pass everything when true. With markType false, only mark_type 'UNKNOWN'
     * or 'ALCOHOL' passes; with alco false, 'ALCOHOL' is removed, so both false leaves only
     * 'UNKNOWN'. A NULL mark_type fails either test when its switch is false, because a comparison
     * with NULL is never true. With agent false, only rows with a NULL contractor_id are kept.
     * NULL visible counts as visible here, and direct children of both kinds are returned.
     */
    @Query(
        """ 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n
            LEFT JOIN trade_object_nomenclature ton ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId 
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE n.organization_id = :organizationId 
            AND (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))
            AND (visible = 1 OR visible IS NULL) 
            AND parent_id = :parentId
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null)
       ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """
    )
    /**
     * When needSort is false, the first ORDER BY key is NULL for every row and has no effect. When
     * it is true, rows go by usage ascending, and SQLite puts NULL usage before any number. Ties
     * then fall to groups before items, focused rows first, then name. A parentId with no
     * children, or one from another organization, gives an empty list.
     */
    suspend fun getChildCalretec(
        tradeObjectId: String,
        parentId: Long,
        organizationId: String,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        needSort: Boolean
    ): List<NomenclatureEntity>


    /**
     * Ids of every calretec row across all organizations, with no visibility or trade-object
     * filter.
     */
    @Query("SELECT id FROM calretec")
    suspend fun getAllIds(): List<Long>

    /**
     * Only items (grouped = 0) are searched. When blocked is false, the custom/blocked test is
     * skipped, so custom rows without an unblocked link to the trade object also appear. The
     * keyword is matched as a substring of name, vendor_code, plu_code, the main barcode or any
     * extra barcode. A '%' or '_' inside it acts as a LIKE wildcard. An empty keyword becomes
     * '%%', which matches any non-null value. SQLite LIKE ignores case only for ASCII letters.
     */
    @Query(
        """
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId 
            LEFT JOIN nomenclature_barcodes nb 
                ON n.id = nb.nomenclature_id 
        WHERE (:blocked = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) 
            AND grouped = 0
            AND (visible = 1 OR visible IS NULL) 
            AND (name LIKE '%' || :keyword || '%' 
            OR vendor_code LIKE '%' || :keyword || '%'   
            OR plu_code LIKE '%' || :keyword || '%' 
            OR (n.barcode LIKE '%' || :keyword || '%' OR nb.barcode LIKE '%' || :keyword || '%')) 
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (CASE WHEN :recipe = 0 THEN n.type != 'RECIPE' ELSE 1 END)
            AND (
                CASE 
                    WHEN :showNotActiveCalretec AND :showWithdrawnCalretec THEN 1 = 1
                    WHEN NOT :showNotActiveCalretec AND NOT :showWithdrawnCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"') OR n.status IS NULL
                    WHEN NOT :showNotActiveCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' OR n.status IS NULL)
                    ELSE 
                        (n.status != '"WITHDRAWN"' OR n.status IS NULL)
                END
            )
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """
    )
    /**
     * recipe = false drops type 'RECIPE', and also rows whose type is NULL, since NULL != 'RECIPE'
     * is not true. The status CASE keeps every status when both show switches are true; otherwise
     * it removes each status whose switch is false. For example, showNotActiveCalretec = true with
     * showWithdrawnCalretec = false keeps NOT_ACTIVE rows and drops WITHDRAWN ones. A NULL status
     * passes in every branch. The compared literals include the double-quote characters, so they
     * match only statuses stored with those quotes.
     */
    suspend fun searchAll(
        tradeObjectId: String,
        keyword: String,
        organizationId: String,
        blocked: Boolean,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        recipe: Boolean,
        showNotActiveCalretec: Boolean,
        showWithdrawnCalretec: Boolean,
        needSort: Boolean
    ): List<NomenclatureEntity>


    /**
     * Same filters as searchAll, with LIMIT and OFFSET applied after the ORDER BY, so one page is
     * cut from the sorted result.
     */
    @Query(
        """
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId 
            LEFT JOIN nomenclature_barcodes nb 
                ON n.id = nb.nomenclature_id 
        WHERE (:blocked = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) 
            AND grouped = 0
            AND (visible = 1 OR visible IS NULL) 
            AND (name LIKE '%' || :keyword || '%' 
            OR vendor_code LIKE '%' || :keyword || '%'   
            OR plu_code LIKE '%' || :keyword || '%' 
            OR (n.barcode LIKE '%' || :keyword || '%' OR nb.barcode LIKE '%' || :keyword || '%')) 
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (CASE WHEN :recipe = 0 THEN n.type != 'RECIPE' ELSE 1 END)
            AND (
                CASE 
                    WHEN :showNotActiveCalretec AND :showWithdrawnCalretec THEN 1 = 1
                    WHEN NOT :showNotActiveCalretec AND NOT :showWithdrawnCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"') OR n.status IS NULL
                    WHEN NOT :showNotActiveCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' OR n.status IS NULL)
                    ELSE 
                        (n.status != '"WITHDRAWN"' OR n.status IS NULL)
                END
            )
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    LIMIT :limit OFFSET :offset"""
    )
    /**
     * offset counts rows, not pages: with limit = 20, the third page needs offset = 40. Changing
     * the keyword or any switch between calls changes which rows a given offset points at, so a
     * caller must restart from offset 0 when filters change.
     */
    suspend fun searchCalretec(
        tradeObjectId: String,
        keyword: String,
        organizationId: String,
        blocked: Boolean,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        recipe: Boolean,
        showNotActiveCalretec: Boolean,
        showWithdrawnCalretec: Boolean,
        limit: Int,
        offset: Int,
        needSort: Boolean
    ): List<NomenclatureEntity>

    /**
     * Plain primary key lookup with no trade-object join. selling_price is the stored calretec
     * value, and custom, visible and status are not checked. The result is null when no row has
     * this id.
     */
    @Query("SELECT * FROM calretec WHERE id = :id")
    suspend fun getById(id: Long): NomenclatureEntity?

    @Query("""
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n 
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId 
        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))  
            AND (visible = 1 OR visible IS NULL)
            AND parent_id is NULL
            AND n.organization_id = :organizationId 
            AND grouped = 1
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """)
    /**
     * Top-level groups only, where parent_id is NULL and grouped = 1. It takes none of the
     * markType, alco, agent or status switches and always applies the custom/blocked test. Rows
     * whose visible is NULL count as visible.
     */
    suspend fun getRootGroupCalretec(
        tradeObjectId: String,
        organizationId: String,
        needSort: Boolean
    ): List<NomenclatureEntity>

    /**
     * Unlike searchAll, there is no grouped filter and no recipe filter. Groups whose name or
     * codes match the keyword come back too, ahead of items through grouped DESC, and RECIPE rows
     * are not removed.
     */
    @Query("""
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId 
            LEFT JOIN nomenclature_barcodes nb 
                ON n.id = nb.nomenclature_id 
        WHERE (:blocked = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) 
            AND (visible = 1 OR visible IS NULL) 
            AND (name LIKE '%' || :keyword || '%' 
            OR vendor_code LIKE '%' || :keyword || '%'   
            OR plu_code LIKE '%' || :keyword || '%' 
            OR (n.barcode LIKE '%' || :keyword || '%' OR nb.barcode LIKE '%' || :keyword || '%')) 
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (
            (:showNotActiveCalretec AND :showWithdrawnCalretec) 
            OR (:showNotActiveCalretec AND n.status != '"WITHDRAWN"')
            OR (:showWithdrawnCalretec AND n.status != '"NOT_ACTIVE"')
            OR (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"' OR n.status IS NULL))
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
        LIMIT :limit OFFSET :offset
    """)
    /**
     * Because AND binds tighter than OR, the last status term reads as (neither status) OR status
     * IS NULL. Trace showNotActiveCalretec = true with showWithdrawnCalretec = false. A NOT_ACTIVE
     * row passes through the second term, a WITHDRAWN row fails all four terms, and a NULL status
     * passes through the last. This yields the same rows as the CASE form used by searchAll.
     */
    suspend fun searchPage(
        tradeObjectId: String,
        keyword: String,
        organizationId: String,
        blocked: Boolean,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        showNotActiveCalretec: Boolean,
        showWithdrawnCalretec: Boolean,
        limit: Int,
        offset: Int,
        needSort: Boolean
    ): List<NomenclatureEntity>

    /**
     * The GTIN is matched as a substring, not compared for equality: '123' also matches a gtin
     * that merely contains it. An empty gtin matches every row with a non-null gtin. The
     * custom/blocked test always applies here, since there is no blocked switch.
     */
    @Query(
        """
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId 
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0)) 
            AND (visible = 1 OR visible IS NULL)
            AND n.gtin LIKE '%' || :gtin || '%'
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (
            CASE 
                WHEN :showNotActiveCalretec AND :showWithdrawnCalretec THEN 1 = 1
                WHEN NOT :showNotActiveCalretec AND NOT :showWithdrawnCalretec THEN 
                    (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"') OR n.status IS NULL
                WHEN NOT :showNotActiveCalretec THEN 
                    (n.status != '"NOT_ACTIVE"' OR n.status IS NULL)
                ELSE 
                    (n.status != '"WITHDRAWN"' OR n.status IS NULL)
            END
        )
    """
    )
    /**
     * Room maps the first row of the result, and the query has no ORDER BY, so the SQL does not
     * fix which of several matches comes first. The result is null when nothing matches.
     */
    suspend fun getByGtin(
        tradeObjectId: String,
        gtin: String,
        organizationId: String,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        showNotActiveCalretec: Boolean,
        showWithdrawnCalretec: Boolean
    ): NomenclatureEntity?

    @Query(
        """
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                n.selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage
        FROM calretec n
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE (custom = 0)  
            AND (visible = 1 OR visible IS NULL) 
            AND (n.barcode LIKE '%' || :barcode || '%' OR nb.barcode LIKE '%' || :barcode || '%')
            AND n.organization_id = :organizationId 
            AND type != 'RECIPE'
    """
    )
    /**
     * Independent of any trade object: custom rows are always excluded, selling_price is the
     * stored calretec price, and status is not among the selected columns. Recipes are excluded,
     * no markType, alco, agent or status switch applies, and there is no ORDER BY.
     */
    suspend fun findByBarcode(barcode: String, organizationId: String): List<NomenclatureEntity>


    /**
     * Removes every calretec row of the organization, whatever its visible, custom or status
     * value.
     */
    @Query("DELETE FROM calretec WHERE organization_id = :organizationId")
    suspend fun deleteByOrganization(organizationId: String)

    /**
     * Only rows with visible = 0 are deleted. Rows with NULL visible stay, because NULL = 0 is not
     * true, which agrees with the reads that treat NULL visible as visible.
     */
    @Query("DELETE FROM calretec WHERE organization_id = :orgId AND visible = 0")
    suspend fun deleteHidden(orgId: String)

    /**
     * Returns the direct child groups of :parentId. Since every row has grouped = 1, the grouped
     * DESC key changes nothing, and needSort, focused and name decide the order. Unlike
     * getChildCalretec, no markType, alco or agent switch applies.
     */
    @Query(
        """
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n 
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId 
        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))  
            AND (visible = 1 OR visible IS NULL)
            AND n.organization_id = :organizationId 
            AND grouped = 1
            AND parent_id = :parentId
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """
    )
    /**
     * The parameter order here is tradeObjectId, organizationId, parentId, which differs from
     * getChildCalretec. Kotlin callers pass arguments by position, so they must follow this order
     * even though Room binds the SQL by name.
     */
    suspend fun getGroupsByParent(tradeObjectId: String, organizationId: String, parentId: Long, needSort: Boolean): List<NomenclatureEntity>

    /**
     * A flat list of items across every parent of the organization. It has the blocked switch and
     * the CASE status filter of searchAll, but no keyword and no recipe filter.
     */
    @Query(
        """ 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n 
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId 
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE (:blocked = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0)))
            AND (visible = 1 OR visible IS NULL) 
            AND grouped = 0
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (
                CASE 
                    WHEN :showNotActiveCalretec AND :showWithdrawnCalretec THEN 1 = 1
                    WHEN NOT :showNotActiveCalretec AND NOT :showWithdrawnCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"') OR n.status IS NULL
                    WHEN NOT :showNotActiveCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' OR n.status IS NULL)
                    ELSE 
                        (n.status != '"WITHDRAWN"' OR n.status IS NULL)
                END
            )
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
        LIMIT :limit OFFSET :offset
    """
    )
    /**
     * Every row has grouped = 0, so paging runs over a flat list ordered by needSort, then
     * focused, then name.
     */
    suspend fun getPage(
        tradeObjectId: String,
        organizationId: String,
        blocked: Boolean,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        showNotActiveCalretec: Boolean,
        showWithdrawnCalretec: Boolean,
        limit: Int,
        offset: Int,
        needSort: Boolean
    ): List<NomenclatureEntity>

    /**
     * The top level of the tree: rows with a NULL parent_id, groups and items together, with
     * groups ahead of items when needSort is false. Status is filtered by the same OR chain as
     * searchPage.
     */
    @Query(
        """ 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n 
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId 
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE (:blocked = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0)))
            AND (visible = 1 OR visible IS NULL) 
            AND parent_id is NULL
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (
            (:showNotActiveCalretec AND :showWithdrawnCalretec) 
            OR (:showNotActiveCalretec AND n.status != '"WITHDRAWN"')
            OR (:showWithdrawnCalretec AND n.status != '"NOT_ACTIVE"')
            OR (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"' OR n.status IS NULL))
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
        LIMIT :limit OFFSET :offset
    """
    )
    /**
     * Unlike getRootGroupCalretec, this query honours the blocked, markType, alco, agent and
     * status switches and also returns items. A root group dropped here by a switch can therefore
     * still come back from getRootGroupCalretec.
     */
    suspend fun getRootPage(
        tradeObjectId: String,
        organizationId: String,
        blocked: Boolean,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        showNotActiveCalretec: Boolean,
        showWithdrawnCalretec: Boolean,
        limit: Int,
        offset: Int,
        needSort: Boolean
    ): List<NomenclatureEntity>

    /**
     * With no blocked switch, the custom/blocked test always applies here. NULL visible counts as
     * visible, and when needSort is false a page lists groups before items.
     */
    @Query(
        """ 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n
            LEFT JOIN trade_object_nomenclature ton ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId 
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE n.organization_id = :organizationId 
            AND (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))
            AND (visible = 1 OR visible IS NULL) 
            AND parent_id = :parentId
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null)
       ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
     LIMIT :limit OFFSET :offset"""
    )
    /**
     * Paged form of getChildCalretec. It has no status switches, so every status passes.
     */
    suspend fun getChildPage(
        tradeObjectId: String,
        parentId: Long,
        organizationId: String,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        limit: Int,
        offset: Int,
        needSort: Boolean
    ): List<NomenclatureEntity>

    /**
     * A barcode-only search over both n.barcode and the extra barcodes table, with the blocked
     * switch and the CASE status filter. Neither groups nor RECIPE rows are excluded.
     */
    @Query(
        """
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.shortName,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(ton.selling_price, n.selling_price) AS selling_price,
                n.picture,
                n.weighted,
                n.grouped,
                n.payment_subject,
                n.adults_only,
                n.code,
                n.mark_type,
                n.gtin,
                n.plu_code,
                n.contractor_activity_type,
                n.contractor_id,
                n.custom,
                n.type,
                n.country_code,
                n.customs_declaration,
                n.template,
                n.visible,
                n.container,
                n.focused,
                n.orgMemberPoints,
                n.usage,
                n.status
        FROM calretec n
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId 
            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
        WHERE (:blocked = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) 
            AND (visible = 1 OR visible IS NULL) 
            AND (n.barcode LIKE '%' || :barcode || '%' OR nb.barcode LIKE '%' || :barcode || '%')
            AND n.organization_id = :organizationId
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (
                CASE 
                    WHEN :showNotActiveCalretec AND :showWithdrawnCalretec THEN 1 = 1
                    WHEN NOT :showNotActiveCalretec AND NOT :showWithdrawnCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"') OR n.status IS NULL
                    WHEN NOT :showNotActiveCalretec THEN 
                        (n.status != '"NOT_ACTIVE"' OR n.status IS NULL)
                    ELSE 
                        (n.status != '"WITHDRAWN"' OR n.status IS NULL)
                END
            )
    """
    )
    /**
     * There is no ORDER BY or LIMIT, so all matches come back in whatever order SQLite produces
     * them. An item with several matching extra barcodes still appears once, thanks to DISTINCT.
     */
    suspend fun searchByBarcode(
        tradeObjectId: String,
        barcode: String,
        organizationId: String,
        blocked: Boolean,
        markType: Boolean,
        alco: Boolean,
        agent: Boolean,
        showNotActiveCalretec: Boolean,
        showWithdrawnCalretec: Boolean,
    ): List<NomenclatureEntity>

    /**
     * Room expands the list into one bound parameter per id. There is no organization, visibility
     * or trade-object filter. Ids with no row are simply absent, and the result order is not tied
     * to the order of ids.
     */
    @Query("SELECT * FROM calretec WHERE id IN (:ids)")
    suspend fun findByIds(ids: ArrayList<Long>): List<NomenclatureEntity>

    /**
     * The trade-object join is used only for the price. No custom/blocked, organization or switch
     * filter applies, and status is not selected. Only items come back, focused first and then by
     * name.
     */
    @Query(
        """ 
    SELECT DISTINCT 
            n.id,
            n.organization_id,
            n.barcode,
            n.vendor_code,
            n.name,
            n.shortName,
            n.parent_id,
            n.vat_value,
            n.unit_code,
            n.purchase_price,
            COALESCE(ton.selling_price, n.selling_price) AS selling_price,
            n.picture,
            n.weighted,
            n.grouped,
            n.payment_subject,
            n.adults_only,
            n.code,
            n.mark_type,
            n.gtin,
            n.plu_code,
            n.contractor_activity_type,
            n.contractor_id,
            n.custom,
            n.type,
            n.country_code,
            n.customs_declaration,
            n.template,
            n.visible,
            n.container,
            n.focused,
            n.orgMemberPoints,
            n.usage
    FROM calretec n
    LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId 
        LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id 
    WHERE n.id IN (:ids) 
        AND (visible = 1 OR visible IS NULL) 
        AND grouped = 0
    ORDER BY grouped DESC, focused DESC, name
    """
    )
    /**
     * A null tradeObjectId makes ton.trade_object_id = NULL never true, so no ton row joins and
     * every selling_price falls back to the calretec value. Null entries in ids match nothing,
     * because IN never matches NULL.
     */
    suspend fun getByIdsForTradeObject(
        tradeObjectId: String?,
        ids: List<Long?>
    ): List<NomenclatureEntity>

    /**
     * Returns the direct non-group children of a row across all organizations, with no visibility
     * filter, no trade-object price and no ORDER BY.
     */
    @Query("""
        SELECT *
        FROM calretec
        WHERE parent_id = :id AND grouped = 0
    """)
    /**
     * Only one level is read: if the id has only subgroups under it, the list is empty, and items
     * deeper in the tree are not collected.
     */
    suspend fun getChildren(id: Long): List<NomenclatureEntity>
}
