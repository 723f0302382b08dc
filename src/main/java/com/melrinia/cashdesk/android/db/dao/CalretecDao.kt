/*
 * Reads calretec rows as NomenclatureEntity objects through Room queries, and also inserts,
 * updates, deletes and bumps a usage counter. The read queries are built from the same few
 * predicates: an organization match, a visibility test, a custom-item rule tied to the trade
 * object's row in trade_object_nomenclature, mark-type, alcohol and agent switches, and a two-flag
 * status filter. Each Kotlin Boolean argument reaches SQLite as 0 or 1, so every "(:flag = 1 OR
 * condition)" clause either turns its condition off or enforces it. Callers choose the query by
 * how they look up rows: by parent, keyword, barcode, GTIN, PLU, ids or the generic filter.
 * incrementUsage keeps up the usage column that listRootGroups can sort on.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.alfa.ParentCount

/**
 * Read and write access to the calretec table. Most queries share two rules. First, a LEFT
 * JOIN to trade_object_nomenclature for the given trade object lets that row's selling_price
 * override the base one through COALESCE. An item with no row for that trade object, or with a
 * null price there, keeps n.selling_price. Second, the excludeFeatures switch is bound as 0 or 1.
 * When on, it drops a row only if neither grouped = 1 nor container = 0 holds and at least one
 * other row names it as parent_id. When off, the clause always passes.
 */
@Dao
interface CalretecDao {

  /**
   * Loads the given ids as sellable items only: grouped = 0 removes groups, and a row passes
   * visibility when visible is 1 or NULL. The barcode join adds one row per extra barcode, but no
   * nb column is selected, so DISTINCT folds those copies back into one. When tradeObjectId is
   * null, ton.trade_object_id = NULL is never true, so no override row joins and every price is
   * the base n.selling_price. Ids that are not in the table are simply missing from the result.
   * Focused items come first, then the rest by name, because grouped is 0 for every row here.
   */
  @Query(" " +
          "SELECT DISTINCT " +
          "        n.id," +
          "        n.organization_id," +
          "        n.barcode," +
          "        n.vendor_code," +
          "        n.name," +
          "        n.parent_id," +
          "        n.vat_value," +
          "        n.unit_code," +
          "        n.purchase_price," +
          "        COALESCE(ton.selling_price, n.selling_price) AS selling_price," +
          "        n.picture," +
          "        n.weighted," +
          "        n.grouped," +
          "        n.payment_subject," +
          "        n.adults_only," +
          "        n.code," +
          "        n.mark_type," +
          "        n.gtin," +
          "        n.plu_code," +
          "        n.contractor_activity_type," +
          "        n.contractor_id," +
          "        n.custom," +
          "        n.type," +
          "        n.country_code," +
          "        n.customs_declaration," +
          "        n.template," +
          "        n.visible," +
          "        n.container," +
          "        n.focused," +
          "        n.orgMemberPoints," +
          "        n.usage " +
          "FROM calretec n" +
          " LEFT JOIN trade_object_nomenclature ton " +
          "        ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId " +
          " LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id " +
          " WHERE n.id IN (:ids) " +
          " AND (visible = 1 OR visible IS NULL) " +
          " AND grouped = 0" +
          " AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (" +
          "    SELECT 1 FROM calretec child " +
          "    WHERE child.parent_id = n.id" +
          " ))" +
          " ORDER BY grouped DESC, focused DESC, name"
  )
  suspend fun findByIds(
      ids: List<Long>,
      tradeObjectId: String?,
      excludeFeatures: Boolean
  ): List<NomenclatureEntity>

  /**
   * Matches plu_code exactly within one organization and only for non-custom rows (custom = 0), so
   * a PLU of "12" does not find "123". There are no joins, so selling_price is always the base
   * value with no trade-object override, and no join copies arise. Visibility is not tested, so
   * hidden rows are returned as well. Several rows can share a PLU and all of them come back, in
   * no set order because there is no ORDER BY.
   */
  @Query(
    "SELECT " +
            "        calretec.id," +
            "        calretec.organization_id," +
            "        calretec.barcode," +
            "        calretec.vendor_code," +
            "        calretec.name," +
            "        calretec.parent_id," +
            "        calretec.vat_value," +
            "        calretec.unit_code," +
            "        calretec.purchase_price," +
            "        calretec.selling_price," +
            "        calretec.picture," +
            "        calretec.weighted," +
            "        calretec.grouped," +
            "        calretec.payment_subject," +
            "        calretec.adults_only," +
            "        calretec.code," +
            "        calretec.mark_type," +
            "        calretec.gtin," +
            "        calretec.plu_code," +
            "        calretec.contractor_activity_type," +
            "        calretec.contractor_id," +
            "        calretec.custom," +
            "        calretec.type," +
            "        calretec.country_code," +
            "        calretec.customs_declaration," +
            "        calretec.template," +
            "        calretec.visible," +
            "        calretec.container," +
            "        calretec.focused," +
            "        calretec.orgMemberPoints," +
            "        calretec.usage" +
            "     FROM calretec" +
            "     WHERE calretec.organization_id = :orgId " +
            "        AND (custom = 0) " +
            "        AND plu_code = :pluCode " +
            "        AND calretec.organization_id = :orgId" +
            "        AND (:excludeFeatures = 0 OR calretec.grouped = 1 OR calretec.container = 0 OR NOT EXISTS (" +
            "        SELECT 1 FROM calretec child " +
            "        WHERE child.parent_id = calretec.id" +
            "    ))" +
            "     "
  )
  suspend fun findByPluCode(orgId: String, pluCode: String, excludeFeatures: Boolean): List<NomenclatureEntity>

  /**
   * Matches n.gtin as a substring for non-custom rows: '%' || :gtin || '%' finds the value
   * anywhere, so "4600" matches every GTIN containing those four digits. In the input, % and _ act
   * as LIKE wildcards, and SQLite compares ASCII letters without regard to case. Prices are the
   * base ones because trade_object_nomenclature is not joined. DISTINCT folds the extra rows
   * produced by the barcode join.
   */
  @Query(
      """
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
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
            AND (visible = 1 OR visible = NULL)
            AND n.gtin LIKE '%' || :gtin || '%'
            AND n.organization_id = :organizationId
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
    """
  )
  suspend fun findByGtinAllOrganizations(
      excludeFeatures: Boolean
  ): List<NomenclatureEntity>

  /**
   * Lists the direct children of parentId in one organization, both groups and items. Non-custom
   * rows always pass the custom rule. A custom row passes only if the trade object has a row for
   * it with blocked = 0, so a custom item with no entry, or a blocked one, is hidden. markType
   * false keeps only UNKNOWN and ALCOHOL mark types, and alco false drops ALCOHOL. With both false
   * only UNKNOWN remains, and a NULL mark_type fails either test. agent false keeps only rows
   * without a contractor_id. Roots never match, since their NULL parent_id fails the equality.
   */
  @Query(
    """ 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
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
            AND (visible = 1 OR visible = NULL) 
            AND parent_id = :parentId
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null)
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
       ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """
  )
  suspend fun findByParentId(
    tradeObjectId: String,
    parentId: Long,
    organizationId: String,
    markType: Boolean,
    alco: Boolean,
    agent: Boolean,
    excludeFeatures: Boolean
  ): List<NomenclatureEntity>

  /**
   * Returns only groups (grouped = 1) under parentId that pass the custom rule for the trade
   * object. Unlike findByParentId, no mark-type, alcohol or agent switch applies. Every returned
   * row already has grouped = 1, which satisfies the excludeFeatures clause for each of them. With
   * no barcode join, the only joined table is trade_object_nomenclature, and that join is limited
   * to the one trade object.
   */
  @Query(
    """
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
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
            AND (visible = 1 OR visible = NULL)
            AND n.organization_id = :organizationId 
            AND grouped = 1
            AND parent_id = :parentId
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """
  )
  suspend fun listGroupsByParent(
    tradeObjectId: String,
    organizationId: String,
    parentId: Long,
    excludeFeatures: Boolean
  ): List<NomenclatureEntity>

  /**
   * Looks up one group row. It must be non-custom, must have visible exactly 1 (NULL fails here,
   * unlike most queries in this interface), must be grouped, and must have a type other than
   * RECIPE. A NULL type also fails that test, because NULL != 'RECIPE' is not true. With a
   * nullable single-entity return, the caller gets the first matching row or null when none
   * matches. selling_price is the base value.
   */
  @Query(" " +
      "SELECT DISTINCT " +
      "        n.id," +
      "        n.organization_id," +
      "        n.barcode," +
      "        n.vendor_code," +
      "        n.name," +
      "        n.parent_id," +
      "        n.vat_value," +
      "        n.unit_code," +
      "        n.purchase_price," +
      "        n.selling_price," +
      "        n.picture," +
      "        n.weighted," +
      "        n.grouped," +
      "        n.payment_subject," +
      "        n.adults_only," +
      "        n.code," +
      "        n.mark_type," +
      "        n.gtin," +
      "        n.plu_code," +
      "        n.contractor_activity_type," +
      "        n.contractor_id," +
      "        n.custom," +
      "        n.type," +
      "        n.country_code," +
      "        n.customs_declaration," +
      "        n.template," +
      "        n.visible," +
      "        n.container," +
      "        n.focused," +
      "        n.orgMemberPoints," +
      "        n.usage " +
      "FROM calretec n LEFT JOIN nomenclature_barcodes nb on n.id = nb.nomenclature_id" +
      " WHERE (custom = 0) " +
      "        AND (visible = 1) " +
      "        AND grouped = 1" +
      "        AND type != 'RECIPE'" +
      "        AND id = :nomenclatureId"
      )
  suspend fun findGroupById(): NomenclatureEntity?

  @Query(
    """ 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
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
            AND (visible = 1 OR visible = NULL) 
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
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
        LIMIT :limit OFFSET :offset
    """
  )
  /**
   * Returns one page of sellable items (grouped = 0) for the organization, at most limit rows.
   * blocked false turns the custom rule off, so custom rows pass whatever their trade-object entry
   * holds; blocked true applies it. Status switches: both true lets every status through, and both
   * false drops NOT_ACTIVE and WITHDRAWN. If only showNotActiveCalretec is false, NOT_ACTIVE is
   * dropped; if only showWithdrawnCalretec is false, WITHDRAWN is dropped. The literals include
   * the double-quote characters, so a stored status matches only with those quotes. The IS NULL
   * branches keep rows with no status, because a != test on NULL is not true.
   */
  suspend fun listUngroupedPage(
      tradeObjectId: String,
      organizationId: String,
      blocked: Boolean,
      markType: Boolean,
      alco: Boolean,
      agent: Boolean,
      showNotActiveCalretec: Boolean,
      showWithdrawnCalretec: Boolean,
      excludeFeatures: Boolean,
      limit: Int,
  ): List<NomenclatureEntity>

  /**
   * Lists top-level groups (parent_id IS NULL, grouped = 1) of the organization that pass the
   * custom rule. With needSort true, usage becomes the first sort key, ascending: lower counts
   * come first, and in SQLite a NULL usage sorts before any number. With needSort false that key
   * is NULL for every row, so the order falls to focused DESC and then name. The grouped = 1
   * requirement already satisfies the excludeFeatures clause for every row.
   */
  @Query(
    """
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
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
            AND (visible = 1 OR visible = NULL)
            AND parent_id is NULL
            AND n.organization_id = :organizationId 
            AND grouped = 1
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """
  )
  suspend fun listRootGroups(
      tradeObjectId: String,
      organizationId: String,
      excludeFeatures: Boolean,
      needSort: Boolean
  ): List<NomenclatureEntity>

  /**
   * Returns every group of the organization at any depth, not only roots, because there is no
   * parent_id test. Visibility is strict (visible = 1; NULL fails), and rows whose type is RECIPE
   * or NULL are dropped. The custom rule and the mark-type, alcohol and agent switches work as in
   * findByParentId. DISTINCT folds the copies added by the barcode join.
   */
  @Query(
      """ 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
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
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """
  )
  suspend fun listGroups(
      tradeObjectId: String,
      organizationId: String,
      markType: Boolean,
      alco: Boolean,
      agent: Boolean,
      excludeFeatures: Boolean
  ): List<NomenclatureEntity>

  /**
   * Searches the main barcode and every extra barcode in nomenclature_barcodes as substrings; a
   * row matches if either one contains the input. For example, "460" matches a main barcode
   * "4601234" or an extra one "0004605". The barcode join gives one row per extra barcode, and
   * DISTINCT keeps each item once. Only non-custom rows with a type other than RECIPE qualify, and
   * a NULL type fails too. Prices are base values and the result has no ORDER BY.
   */
  @Query("""
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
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
            AND (visible = 1 OR visible = NULL) 
            AND (n.barcode LIKE '%' || :barcode || '%' OR nb.barcode LIKE '%' || :barcode || '%')
            AND n.organization_id = :organizationId 
            AND type != 'RECIPE'
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
    """)
  suspend fun findByBarcodeExcludingRecipes(
      barcode: String,
      organizationId: String,
      excludeFeatures: Boolean,
  ): List<NomenclatureEntity>

  /**
   * Lists top-level (parent_id IS NULL) non-custom rows flagged focused = 1, groups and items
   * alike. COALESCE(n.selling_price, 0) gives 0 instead of NULL when the base price is missing,
   * and no trade-object override is applied. Groups come before items and each part is ordered by
   * name, since focused is 1 for every row and that sort key never splits them.
   */
  @Query(
      """ 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
                n.parent_id,
                n.vat_value,
                n.unit_code,
                n.purchase_price,
                COALESCE(n.selling_price, 0) AS selling_price,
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
            AND (visible = 1 OR visible = NULL) 
            AND parent_id is NULL
            AND n.organization_id = :organizationId 
            AND (n.focused = 1)
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
        ORDER BY grouped DESC, focused DESC, name
    """
  )
  suspend fun listFocusedRoots(
      organizationId: String,
      excludeFeatures: Boolean
  ): List<NomenclatureEntity>

  /**
   * Works as a general filter in which each nullable argument turns its condition off when null:
   * organizationId, grouped, parentId, visible and findText only filter when given. withoutParent
   * null allows any parent, true keeps roots only, and false keeps children only. Each list has an
   * ...Empty flag: 1 skips that list's test and 0 applies it, so the caller must set the flag to
   * agree with the list. The trade-object price is used only for custom rows: with base 120 and
   * override 150, custom 0 gives 120 and custom 1 gives 150. There is no ORDER BY.
   */
  @Query(
    """
        SELECT DISTINCT 
            n.id,
            n.organization_id,
            n.barcode,
            n.vendor_code,
            n.name,
            n.parent_id,
            n.vat_value,
            n.unit_code,
            n.purchase_price,
            CASE
                WHEN n.custom = 1 AND ton.selling_price IS NOT NULL 
                    THEN ton.selling_price 
                ELSE n.selling_price 
            END AS selling_price,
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
            LEFT JOIN trade_object_nomenclature ton 
                ON n.id = ton.nomenclature_id AND ton.trade_object_id = :tradeObjectId
        WHERE
            (:organizationId IS NULL OR n.organization_id = :organizationId) AND
            (:grouped IS NULL OR n.grouped = :grouped) AND
            (
                :withoutParent IS NULL OR 
                (:withoutParent = 1 AND n.parent_id IS NULL) OR 
                (:withoutParent = 0 AND n.parent_id IS NOT NULL)
            ) AND
            (:parentId IS NULL OR n.parent_id = :parentId) AND
            (:visible IS NULL OR n.visible = :visible) AND
            (:typesEmpty = 1 OR n.type IN (:types)) AND
            (:includePaymentSubjectsEmpty = 1 OR n.payment_subject IN (:includePaymentSubjects)) AND
            (:findText IS NULL OR n.name LIKE '%' || :findText || '%') AND
            (:excludeNomenclatureIdListEmpty = 1 OR n.id NOT IN (:excludeNomenclatureIdList))
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
        LIMIT :limit OFFSET :offset
    """
  )
  suspend fun filterCalretec(
      tradeObjectId: String?,
      organizationId: String?,
      grouped: Boolean?,
      withoutParent: Boolean?,
      parentId: Long?,
      visible: Boolean?,
      types: List<GoodsType?>,
      typesEmpty: Int,
      includePaymentSubjects: List<Int?>,
      includePaymentSubjectsEmpty: Int,
      excludeNomenclatureIdList: List<Long?>,
      excludeNomenclatureIdListEmpty: Int,
      limit: Int?,
      offset: Int?,
      findText: String?,
      excludeFeatures: Boolean,
  ): List<NomenclatureEntity>

  /**
   * Searches sellable items (grouped = 0) for the keyword anywhere in name, vendor_code, plu_code,
   * the main barcode or any extra barcode. SQLite LIKE ignores ASCII case, so "cola" finds
   * "Coca-Cola" by name, and % or _ in the keyword act as wildcards. recipe false drops RECIPE
   * rows, and because NULL != 'RECIPE' is NULL it drops rows without a type too; recipe true keeps
   * them all. The blocked, mark-type, alcohol, agent and status switches work as described at
   * listUngroupedPage and findByParentId. Every match is returned, with no row cap.
   */
  @Query(
    """
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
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
            AND (visible = 1 OR visible = NULL) 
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
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    """
  )
  suspend fun searchUngroupedByKeyword(
    tradeObjectId: String,
    keyword: String,
    organizationId: String,
    blocked: Boolean,
    markType: Boolean,
    alco: Boolean,
    agent: Boolean,
    showNotActiveCalretec: Boolean,
    showWithdrawnCalretec: Boolean,
    excludeFeatures: Boolean,
    recipe: Boolean,
  ): List<NomenclatureEntity>

  /**
   * Runs a keyword search over the same five columns, capped at limit rows. Unlike
   * searchUngroupedByKeyword, it has no grouped = 0 test and no recipe switch, so matching groups
   * and RECIPE rows are returned too. The status filter is written as ORs with the same outcome as
   * the CASE form. A row passes if both switches are on, if it is NOT_ACTIVE with
   * showNotActiveCalretec on, if it is WITHDRAWN with showWithdrawnCalretec on, or if its status
   * is neither or NULL. In that last term AND binds tighter than OR, so it reads as (neither) OR
   * (NULL).
   */
  @Query(
    """
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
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
            AND (visible = 1 OR visible = NULL) 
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
            OR (:showNotActiveCalretec AND n.status = '"NOT_ACTIVE"')
            OR (:showWithdrawnCalretec AND n.status = '"WITHDRAWN"')
            OR (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"' OR n.status IS NULL))
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
        LIMIT :limit OFFSET :offset
    """
  )
  suspend fun searchUngroupedByKeywordPage(
      tradeObjectId: String,
      keyword: String,
      organizationId: String,
      blocked: Boolean,
      markType: Boolean,
      alco: Boolean,
      agent: Boolean,
      showNotActiveCalretec: Boolean,
      showWithdrawnCalretec: Boolean,
      excludeFeatures: Boolean,
      limit: Int,
  ): List<NomenclatureEntity>

  /**
   * Applies the same filters as searchUngroupedByKeyword, including sellable items only, the
   * recipe switch and the CASE-based status rules, but returns at most limit rows per call. Any
   * row this query returns would also be returned by searchUngroupedByKeyword for the same
   * arguments; only the row cap differs.
   */
  @Query(
      """
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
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
            AND (visible = 1 OR visible = NULL) 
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
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
    LIMIT :limit OFFSET :offset"""
  )
  suspend fun searchByKeywordPage(
    tradeObjectId: String,
    keyword: String,
    organizationId: String,
    blocked: Boolean,
    markType: Boolean,
    alco: Boolean,
    agent: Boolean,
    showNotActiveCalretec: Boolean,
    showWithdrawnCalretec: Boolean,
    excludeFeatures: Boolean,
    recipe: Boolean,
    limit: Int,
  ): List<NomenclatureEntity>

  /**
   * Returns a page of top-level rows (parent_id IS NULL), groups and items together, at most limit
   * rows. blocked false skips the custom rule. The mark-type, alcohol and agent switches drop rows
   * as in findByParentId. Status uses the OR form described at searchUngroupedByKeywordPage, which
   * lets rows with a NULL status through whatever the switches say. DISTINCT folds the copies
   * produced by the barcode join.
   */
  @Query(
    """ 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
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
            AND (visible = 1 OR visible = NULL) 
            AND parent_id is NULL
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null) 
            AND (
            (:showNotActiveCalretec AND :showWithdrawnCalretec) 
            OR (:showNotActiveCalretec AND n.status = '"NOT_ACTIVE"')
            OR (:showWithdrawnCalretec AND n.status = '"WITHDRAWN"')
            OR (n.status != '"NOT_ACTIVE"' AND n.status != '"WITHDRAWN"' OR n.status IS NULL))
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
            SELECT 1 FROM calretec child 
            WHERE child.parent_id = n.id
            ))
        ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
        LIMIT :limit OFFSET :offset
    """
  )
  suspend fun listRootPage(
      tradeObjectId: String,
      organizationId: String,
      blocked: Boolean,
      markType: Boolean,
      alco: Boolean,
      agent: Boolean,
      showNotActiveCalretec: Boolean,
      showWithdrawnCalretec: Boolean,
      excludeFeatures: Boolean,
      limit: Int,
  ): List<NomenclatureEntity>

  /**
   * Returns a page of findByParentId's results: the same children of parentId, with the same
   * custom rule and switches, at most limit rows. There is no blocked switch, so a custom child
   * with no unblocked trade-object entry is always hidden. Children with a NULL mark_type are
   * dropped whenever markType or alco is false.
   */
  @Query(
      """ 
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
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
            AND (visible = 1 OR visible = NULL) 
            AND parent_id = :parentId
            AND n.organization_id = :organizationId 
            AND (:markType = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) 
            AND (:alco = 1 OR n.mark_type != 'ALCOHOL') 
            AND (:agent = 1 OR n.contractor_id is null)
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
       ORDER BY CASE WHEN :needSort THEN usage ELSE null END, grouped DESC, focused DESC, name
     LIMIT :limit OFFSET :offset"""
  )
  suspend fun listByParentPage(
    tradeObjectId: String,
    parentId: Long,
    organizationId: String,
    markType: Boolean,
    alco: Boolean,
    agent: Boolean,
    excludeFeatures: Boolean,
    limit: Int,
  ): List<NomenclatureEntity>

  /**
   * Counts, for each parent in containerIds, the organization's rows whose visible equals the flag
   * exactly and whose type equals the given string; rows with a NULL visible are never counted. A
   * parent with no matching child gets no output row at all, so a caller must read a missing id as
   * zero. For example, containerIds [5, 7], where 5 has three matching children and 7 has none,
   * gives a single ParentCount for parent 5 with count 3.
   */
  @Query(
    """
        SELECT parent_id, COUNT(*) as count
        FROM calretec
        WHERE
            organization_id = :organizationId AND
            visible = :visible AND
            type = :type AND
            parent_id IN (:containerIds)
        GROUP BY parent_id
    """
  )
  suspend fun countChildrenByParent(
    organizationId: String,
    visible: Boolean,
    type: String,
    containerIds: List<Long>
  ): List<ParentCount>

  /**
   * Returns the full row for the id with no visibility, custom or organization filter and with the
   * base selling_price. Returns null when no row has that id.
   */
  @Query("SELECT * FROM calretec WHERE id = :id")
  suspend fun findById(id: Long): NomenclatureEntity?

  /** Поиск по штрихкоду (основному и дополнительным) */
  @Query(
    """
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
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
            AND (visible = 1 OR visible = NULL) 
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
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
    """
  )
  /**
   * Searches the main and extra barcodes as substrings, returning groups and items alike with no
   * ordering. blocked false skips the custom rule. The mark-type, alcohol and agent switches drop
   * rows as in findByParentId, and the status switches follow the CASE rules described at
   * listUngroupedPage. Unlike findByBarcodeExcludingRecipes, this query keeps RECIPE rows, lets
   * custom rows pass when the rule allows, and applies the trade object's price override.
   */
  suspend fun findByBarcode(
    tradeObjectId: String,
    barcode: String,
    organizationId: String,
    blocked: Boolean,
    markType: Boolean,
    alco: Boolean,
    agent: Boolean,
    showNotActiveCalretec: Boolean,
    showWithdrawnCalretec: Boolean,
    excludeFeatures: Boolean,
  ): List<NomenclatureEntity>

  /** Поиск по GTIN (подстрочное совпадение) */
  @Query(
    """
        SELECT DISTINCT 
                n.id,
                n.organization_id,
                n.barcode,
                n.vendor_code,
                n.name,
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
            AND (visible = 1 OR visible = NULL)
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
            AND (:excludeFeatures = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (
                SELECT 1 FROM calretec child 
                WHERE child.parent_id = n.id
            ))
        )
    """
  )
  /**
   * Searches GTIN as a substring. The custom rule always applies because there is no blocked
   * switch, and prices use the trade-object override. The mark-type, alcohol, agent and status
   * switches act as in findByBarcode. The barcode join plays no part in the WHERE clause; DISTINCT
   * removes the duplicate rows it creates.
   */
  suspend fun findByGtin(
    tradeObjectId: String,
    gtin: String,
    organizationId: String,
    markType: Boolean,
    alco: Boolean,
    agent: Boolean,
    showNotActiveCalretec: Boolean,
    showWithdrawnCalretec: Boolean,
    excludeFeatures: Boolean,
  ): List<NomenclatureEntity>

  /**
   * Removes every calretec row of the organization in one statement: groups and items, visible or
   * hidden, custom or not. This query touches no other table.
   */
  @Query("DELETE FROM calretec WHERE organization_id = :organizationId")
  suspend fun deleteByOrganization(organizationId: String)

  /**
   * Adds one to usage for the id. A NULL usage stays NULL, because NULL + 1 is NULL, and an
   * unknown id changes nothing. This counter is the first sort key that listRootGroups applies
   * when needSort is true.
   */
  @Query("UPDATE calretec SET usage = (usage + 1) WHERE id = :nomenclatureId")
  suspend fun incrementUsage(nomenclatureId: Long)

  /**
   * Deletes only the organization's rows with visible = 0; rows whose visible is NULL or 1 stay.
   */
  @Query("DELETE FROM calretec WHERE organization_id = :orgId AND visible = 0")
  suspend fun deleteHidden(orgId: String)

  /**
   * On a key conflict, REPLACE deletes the existing row and writes the new one. Every column,
   * usage included, then takes the incoming entity's values instead of keeping the old ones.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(nomenclature: NomenclatureEntity)

  /**
   * Calls insert once per entity in list order, each as its own statement; an empty list writes
   * nothing. A later entity with the same key as an earlier one replaces it. If an insert throws,
   * the entities written before it stay, and the rest are not attempted.
   */
  suspend fun insertAll(nomenclature: List<NomenclatureEntity>) {
    nomenclature.forEach { insert(it) }
  }

  /**
   * Matches the stored row by the entity's primary key and overwrites its columns with the
   * entity's values. When no row has that key, nothing changes.
   */
  @Update
  suspend fun update(nomenclature: NomenclatureEntity)

}
