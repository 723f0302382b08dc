/*
 * Implements CalretecDao over the calretec table of the AppDatabase. Each query method builds its
 * SQL, binds arguments by position, runs the read through CoroutinesRoom.execute with a
 * cancellation signal, and maps every cursor row with __readNomenclatureEntity or
 * __readParentCount. Writes go through the two adapters built in init, which both fill the 35
 * column parameters with __bindNomenclatureEntityValues, and through compiled DELETE and UPDATE
 * statements, each run in its own transaction. Most listing queries LEFT JOIN
 * trade_object_nomenclature for the trade object's own price and block flag; many also join
 * nomenclature_barcodes and fold the repeated rows with DISTINCT. Placeholders are positional, so
 * the order of bind calls must follow the order of ? in each SQL text.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import java.math.BigDecimal
import com.melrinia.cashdesk.android.core.beans.Template
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus
import com.melrinia.cashdesk.android.db.converters.NomenclatureStatusConverter
import com.melrinia.cashdesk.android.db.converters.TemplateConverter
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.alfa.ParentCount
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * The suppressions cover the underscore-prefixed names and the unchecked casts used throughout
 * this class; they change no behaviour.
 */
@Suppress("FunctionName", "LocalVariableName", "RedundantUnitReturnType", "UNCHECKED_CAST")
/**
 * Room DAO for the calretec table. Rows are read by column name, so a query that selects only
 * some columns leaves the others null (false or 0 for non-null flags and counters).
 */
public class CalretecDao_Impl(
  __db: AppDatabase,
) : CalretecDao {
  /**
   * The handle for every query, compiled statement and transaction below. It is set once in init
   * from the AppDatabase given to the constructor.
   */
  internal val __db: RoomDatabase

  /**
   * Writes one NomenclatureEntity with INSERT OR REPLACE; insert uses it.
   */
  internal val __insertionAdapterOfNomenclatureEntity: EntityInsertionAdapter<NomenclatureEntity>
  /**
   * Rewrites one NomenclatureEntity with UPDATE OR ABORT, matched on id; update uses it.
   */
  internal val __updateAdapterOfNomenclatureEntity: EntityDeletionOrUpdateAdapter<NomenclatureEntity>
  internal val __bigDecimalConverter: BigDecimalConverter = BigDecimalConverter

  internal val __templateConverter: TemplateConverter = TemplateConverter

  internal val __statusConverter: NomenclatureStatusConverter = NomenclatureStatusConverter

  internal val __nomenclatureStatusConverter: NomenclatureStatusConverter = NomenclatureStatusConverter


  /**
   * Both adapters need the database handle, so they are built here after __db is set. Each adapter
   * turns its createQuery text into a statement and calls bind for every entity it writes.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfNomenclatureEntity = object : EntityInsertionAdapter<NomenclatureEntity>(__db) {
      // When a row with the same id or another unique key exists, INSERT OR REPLACE deletes it and
      // inserts this one, so insert also overwrites. The 35 listed columns are parameters 1 to 35,
      // in the order __bindNomenclatureEntityValues fills them.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `calretec` (`id`,`organization_id`,`barcode`,`vendor_code`,`name`,`parent_id`,`vat_value`,`unit_code`,`purchase_price`,`selling_price`,`picture`,`weighted`,`grouped`,`payment_subject`,`adults_only`,`code`,`mark_type`,`gtin`,`plu_code`,`contractor_activity_type`,`contractor_id`,`custom`,`usage`,`type`,`country_code`,`customs_declaration`,`template`,`description`,`container`,`visible`,`orgMemberPoints`,`focused`,`status`,`expiration`,`expirationDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      protected override fun bind(statement: SupportSQLiteStatement, entity: NomenclatureEntity) {
        // The same binder serves insert and update, so the column order of the two query strings
        // must stay identical.
        __bindNomenclatureEntityValues(statement, entity)
      }
    }
    this.__updateAdapterOfNomenclatureEntity = object : EntityDeletionOrUpdateAdapter<NomenclatureEntity>(__db) {
      // UPDATE OR ABORT undoes this statement and throws on a constraint failure instead of
      // replacing other rows. SET repeats the insert's 35 columns in the same order so the shared
      // binder fills them, and the ? after WHERE is parameter 36.
      protected override fun createQuery(): String = "UPDATE OR ABORT `calretec` SET `id` = ?,`organization_id` = ?,`barcode` = ?,`vendor_code` = ?,`name` = ?,`parent_id` = ?,`vat_value` = ?,`unit_code` = ?,`purchase_price` = ?,`selling_price` = ?,`picture` = ?,`weighted` = ?,`grouped` = ?,`payment_subject` = ?,`adults_only` = ?,`code` = ?,`mark_type` = ?,`gtin` = ?,`plu_code` = ?,`contractor_activity_type` = ?,`contractor_id` = ?,`custom` = ?,`usage` = ?,`type` = ?,`country_code` = ?,`customs_declaration` = ?,`template` = ?,`description` = ?,`container` = ?,`visible` = ?,`orgMemberPoints` = ?,`focused` = ?,`status` = ?,`expiration` = ?,`expirationDate` = ? WHERE `id` = ?"
      protected override fun bind(statement: SupportSQLiteStatement, entity: NomenclatureEntity) {
        __bindNomenclatureEntityValues(statement, entity)
        // Parameter 36 selects the row. For an entity with id 42, parameters 1 and 36 both hold
        // 42, so the id column is rewritten with its own value.
        statement.bindLong(36, entity.id)
      }
    }
  }

  /**
   * Loads the listed rows that are goods (grouped = 0), priced for one trade object. The SQL is
   * built at run time because the IN list needs one placeholder per id.
   */
  public override suspend fun findByIds(ids: List<Long>, tradeObjectId: String?, excludeFeatures: Boolean): List<NomenclatureEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // COALESCE(ton.selling_price, n.selling_price) picks the trade object's price when its
    // trade_object_nomenclature row has one. A catalogue price of 100 with a trade-object price of
    // 90 gives 90; with no such row, or a NULL price there, it gives 100. Status, description and
    // expiration are not selected, so those fields read as null.
    _stringBuilder.append("SELECT DISTINCT         n.id,        n.organization_id,        n.barcode,        n.vendor_code,        n.name,        n.parent_id,        n.vat_value,        n.unit_code,        n.purchase_price,        COALESCE(ton.selling_price, n.selling_price) AS selling_price,        n.picture,        n.weighted,        n.grouped,        n.payment_subject,        n.adults_only,        n.code,        n.mark_type,        n.gtin,        n.plu_code,        n.contractor_activity_type,        n.contractor_id,        n.custom,        n.type,        n.country_code,        n.customs_declaration,        n.template,        n.visible,        n.container,        n.focused,        n.orgMemberPoints,        n.usage FROM calretec n LEFT JOIN trade_object_nomenclature ton         ON n.id = ton.nomenclature_id AND ton.trade_object_id = ")
    _stringBuilder.append("?")
    // The barcodes join yields one row per extra barcode of a good. DISTINCT folds those copies
    // into one, since every selected column comes from n or ton.
    _stringBuilder.append("  LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id  WHERE n.id IN (")
    // appendPlaceholders writes one ? per id, comma separated: ids [5, 7] give ?,?. An empty list
    // leaves IN (), which SQLite accepts and which matches nothing, so the result is empty.
    appendPlaceholders(_stringBuilder, ids.size)
    // Rows whose visible is 1 or NULL pass and hidden rows (0) do not; grouped = 0 keeps only
    // goods.
    _stringBuilder.append(")  AND (visible = 1 OR visible IS NULL)  AND grouped = 0 AND (")
    _stringBuilder.append("?")
    // With excludeFeatures bound as 1, a row survives only if it is a group, is not a container,
    // or no row names it as parent. A non-group container with at least one child is dropped; the
    // same container with no children stays. Bound as 0, the clause is true for every row.
    _stringBuilder.append(" = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (    SELECT 1 FROM calretec child     WHERE child.parent_id = n.id )) ORDER BY grouped DESC, focused DESC, name")
    val _sql: String = _stringBuilder.toString()
    // One trade object slot, one slot per id and the excludeFeatures flag. Ids [5, 7] give 2 + 2 =
    // 4: ?1 is the trade object, ?2 and ?3 the ids, ?4 the flag.
    val _argCount: Int = 2 + ids.size
    // acquire takes a pooled query object with room for argCount bindings; the finally block below
    // returns it once the cursor is closed.
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _tmptradeObjectId_1: String? = tradeObjectId
    // A null trade object id is bound as NULL. ton.trade_object_id = NULL is never true, so no
    // trade_object_nomenclature row joins and every price falls back to the catalogue one.
    if (_tmptradeObjectId_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmptradeObjectId_1)
    }
    _argIndex++
    for (_item in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // Booleans travel as 1 or 0, the values the ? = 0 test in the SQL compares against.
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means the read is not wrapped in a transaction. The Callable runs off the caller's
    // thread and its result resumes the suspended caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      // With maybeCopy false, the cursor is read directly rather than first copied into memory.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Sized from the row count so the list does not grow while it fills.
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          // Each row is mapped by column name, so any query whose columns carry the entity's
          // column names can share this reader.
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        // Runs even when mapping throws, for example on an unknown enum name, so the cursor is
        // never left open.
        _cursor.close()
        // Releasing returns the query object to Room's pool; it comes after the cursor is closed.
        _statement.release()
      }
    })
  }

  /**
   * Exact PLU lookup among one organization's non-custom goods. No trade object is joined, so
   * prices are catalogue ones, and there is no DISTINCT because nothing can repeat a row.
   */
  public override suspend fun findByPluCode(orgId: String, pluCode: String, excludeFeatures: Boolean): List<NomenclatureEntity> {
    // organization_id = ? appears twice and both slots get orgId. Status, description and
    // expiration are not selected and read as null.
    val _sql: String = "SELECT         calretec.id,        calretec.organization_id,        calretec.barcode,        calretec.vendor_code,        calretec.name,        calretec.parent_id,        calretec.vat_value,        calretec.unit_code,        calretec.purchase_price,        calretec.selling_price,        calretec.picture,        calretec.weighted,        calretec.grouped,        calretec.payment_subject,        calretec.adults_only,        calretec.code,        calretec.mark_type,        calretec.gtin,        calretec.plu_code,        calretec.contractor_activity_type,        calretec.contractor_id,        calretec.custom,        calretec.type,        calretec.country_code,        calretec.customs_declaration,        calretec.template,        calretec.visible,        calretec.container,        calretec.focused,        calretec.orgMemberPoints,        calretec.usage     FROM calretec     WHERE calretec.organization_id = ?         AND (custom = 0)         AND plu_code = ?         AND calretec.organization_id = ?        AND (? = 0 OR calretec.grouped = 1 OR calretec.container = 0 OR NOT EXISTS (        SELECT 1 FROM calretec child         WHERE child.parent_id = calretec.id    ))"
    val _argCount: Int = 4
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Slots follow the SQL text: orgId first, pluCode second, orgId again third.
    _statement.bindString(_argIndex, orgId)
    _argIndex++
    _statement.bindString(_argIndex, pluCode)
    _argIndex++
    _statement.bindString(_argIndex, orgId)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Reads non-custom rows by a gtin substring, with the barcode join, DISTINCT and excludeFeatures
   * switch of the other lookups. The selected list omits status, description and expiration, so
   * those fields read as null.
   */
  public override suspend fun findByGtinAllOrganizations(excludeFeatures: Boolean): List<NomenclatureEntity> {
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                n.selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage\n        FROM calretec n\n            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id \n        WHERE (custom = 0) \n            AND (visible = 1 OR visible = NULL)\n            AND n.gtin LIKE '%' || ? || '%'\n            AND n.organization_id = ?\n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))"
    val _argCount: Int = 3
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // No argument of this method supplies :gtin, so it is bound as SQL NULL.
    _statement.bindNull(_argIndex)
    _argIndex++
    // No argument of this method supplies :organizationId, so it is bound as SQL NULL.
    _statement.bindNull(_argIndex)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Lists the children of one parent for a trade object, priced for that trade object and passed
   * through its block flag and the mark, alcohol and agent filters.
   */
  public override suspend fun findByParentId(tradeObjectId: String, parentId: Long, organizationId: String, markType: Boolean, alco: Boolean, agent: Boolean, excludeFeatures: Boolean): List<NomenclatureEntity> {
    // custom = 0 OR (ton row present AND ton.blocked = 0): catalogue goods always pass, while a
    // custom good passes only when this trade object has an unblocked row for it. markType 0 keeps
    // only UNKNOWN or ALCOHOL mark types and alco 0 drops ALCOHOL, so both at 0 leave UNKNOWN
    // alone; agent 0 keeps goods with no contractor. mark_type holds the MarkType constant name,
    // which is why it is compared with these literals. A NULL mark_type fails both tests whenever
    // their flag is 0.
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                COALESCE(ton.selling_price, n.selling_price) AS selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage,\n                n.status\n        FROM calretec n\n            LEFT JOIN trade_object_nomenclature ton ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? \n            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id \n        WHERE n.organization_id = ? \n            AND (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))\n            AND (visible = 1 OR visible = NULL) \n            AND parent_id = ?\n            AND n.organization_id = ? \n            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) \n            AND (? = 1 OR n.mark_type != 'ALCOHOL') \n            AND (? = 1 OR n.contractor_id is null)\n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))\n       ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name"
    val _argCount: Int = 9
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Bind order follows the ? order in the text: trade object, organization, parent id,
    // organization again, then markType, alco, agent, excludeFeatures and the sort slot.
    _statement.bindString(_argIndex, tradeObjectId)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, parentId)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, if (markType) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (alco) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (agent) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    // No argument of this method supplies :needSort, so it is bound as SQL NULL.
    _statement.bindNull(_argIndex)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Lists the subgroups (grouped = 1) under one parent for a trade object. Unlike findByParentId,
   * it has no mark, alcohol or agent filters and no barcode join.
   */
  public override suspend fun listGroupsByParent(tradeObjectId: String, organizationId: String, parentId: Long, excludeFeatures: Boolean): List<NomenclatureEntity> {
    // The custom/blocked test is always on here: a custom group shows only when this trade object
    // has an unblocked row for it.
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                COALESCE(ton.selling_price, n.selling_price) AS selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage,\n                n.status\n        FROM calretec n \n            LEFT JOIN trade_object_nomenclature ton \n                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? \n        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))  \n            AND (visible = 1 OR visible = NULL)\n            AND n.organization_id = ? \n            AND grouped = 1\n            AND parent_id = ?\n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))\n        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name"
    val _argCount: Int = 5
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Bound in text order: trade object in the join, organization, parent id, excludeFeatures,
    // then the sort slot.
    _statement.bindString(_argIndex, tradeObjectId)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, parentId)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    // No argument of this method supplies :needSort, so it is bound as SQL NULL.
    _statement.bindNull(_argIndex)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Looks for a visible, non-custom group that is not a RECIPE, reading it with moveToFirst, so an
   * empty result gives null.
   */
  public override suspend fun findGroupById(): NomenclatureEntity? {
    // type != 'RECIPE' also drops rows whose type is NULL, since a comparison with NULL is never
    // true.
    val _sql: String = "SELECT DISTINCT         n.id,        n.organization_id,        n.barcode,        n.vendor_code,        n.name,        n.parent_id,        n.vat_value,        n.unit_code,        n.purchase_price,        n.selling_price,        n.picture,        n.weighted,        n.grouped,        n.payment_subject,        n.adults_only,        n.code,        n.mark_type,        n.gtin,        n.plu_code,        n.contractor_activity_type,        n.contractor_id,        n.custom,        n.type,        n.country_code,        n.customs_declaration,        n.template,        n.visible,        n.container,        n.focused,        n.orgMemberPoints,        n.usage FROM calretec n LEFT JOIN nomenclature_barcodes nb on n.id = nb.nomenclature_id WHERE (custom = 0)         AND (visible = 1)         AND grouped = 1        AND type != 'RECIPE'        AND id = ?"
    val _argCount: Int = 1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // No argument of this method supplies :nomenclatureId, so it is bound as SQL NULL.
    _statement.bindNull(_argIndex)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<NomenclatureEntity?> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Only the first row is read; any further rows are ignored.
        val _result: NomenclatureEntity? = if (_cursor.moveToFirst()) __readNomenclatureEntity(_cursor) else null
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Returns one page of goods (grouped = 0) for a trade object, with the block, mark, alcohol,
   * agent and status filters.
   */
  public override suspend fun listUngroupedPage(tradeObjectId: String, organizationId: String, blocked: Boolean, markType: Boolean, alco: Boolean, agent: Boolean, showNotActiveCalretec: Boolean, showWithdrawnCalretec: Boolean, excludeFeatures: Boolean, limit: Int): List<NomenclatureEntity> {
    // The status CASE reads showNotActiveCalretec (N) and showWithdrawnCalretec (W). N and W both
    // 1 keep every status, and both 0 drop NOT_ACTIVE and WITHDRAWN. N 0 with W 1 drops only
    // NOT_ACTIVE; N 1 with W 0 falls to ELSE and drops only WITHDRAWN. A NULL status always
    // passes. The literals carry JSON quotes because the binder writes status with toJson.
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                COALESCE(ton.selling_price, n.selling_price) AS selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage,\n                n.status\n        FROM calretec n \n            LEFT JOIN trade_object_nomenclature ton \n                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? \n            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id \n        WHERE (? = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0)))\n            AND (visible = 1 OR visible = NULL) \n            AND grouped = 0\n            AND n.organization_id = ? \n            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) \n            AND (? = 1 OR n.mark_type != 'ALCOHOL') \n            AND (? = 1 OR n.contractor_id is null) \n            AND (\n                CASE \n                    WHEN ? AND ? THEN 1 = 1\n                    WHEN NOT ? AND NOT ? THEN \n                        (n.status != '\"NOT_ACTIVE\"' AND n.status != '\"WITHDRAWN\"') OR n.status IS NULL\n                    WHEN NOT ? THEN \n                        (n.status != '\"NOT_ACTIVE\"' OR n.status IS NULL)\n                    ELSE \n                        (n.status != '\"WITHDRAWN\"' OR n.status IS NULL)\n                END\n            )\n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))\n        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name\n        LIMIT ? OFFSET ?"
    val _argCount: Int = 15
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, tradeObjectId)
    _argIndex++
    _statement.bindLong(_argIndex, if (blocked) 1L else 0L)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, if (markType) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (alco) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (agent) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showWithdrawnCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showWithdrawnCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    // No argument of this method supplies :needSort, so it is bound as SQL NULL.
    _statement.bindNull(_argIndex)
    _argIndex++
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex++
    // No argument of this method supplies :offset: the callers page by the limit and drop the rows they have.
    _statement.bindLong(_argIndex, 0L)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Lists the top-level groups (parent_id NULL, grouped = 1) for a trade object; it is the only
   * listing here that takes needSort from its caller.
   */
  public override suspend fun listRootGroups(tradeObjectId: String, organizationId: String, excludeFeatures: Boolean, needSort: Boolean): List<NomenclatureEntity> {
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                COALESCE(ton.selling_price, n.selling_price) AS selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage,\n                n.status\n        FROM calretec n \n            LEFT JOIN trade_object_nomenclature ton \n                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? \n        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))  \n            AND (visible = 1 OR visible = NULL)\n            AND parent_id is NULL\n            AND n.organization_id = ? \n            AND grouped = 1\n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))\n        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name"
    val _argCount: Int = 4
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, tradeObjectId)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (needSort) 1L else 0L)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Lists all visible groups of the organization except RECIPE ones, applying the mark, alcohol
   * and agent filters to the groups themselves.
   */
  public override suspend fun listGroups(tradeObjectId: String, organizationId: String, markType: Boolean, alco: Boolean, agent: Boolean, excludeFeatures: Boolean): List<NomenclatureEntity> {
    // visible must be exactly 1 here, so a row with NULL visible fails, unlike the visible IS NULL
    // test in findByIds.
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                COALESCE(ton.selling_price, n.selling_price) AS selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage,\n                n.status\n        FROM calretec n \n            LEFT JOIN trade_object_nomenclature ton \n                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? \n            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id \n        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))  \n            AND (visible = 1) \n            AND grouped = 1\n            AND type != 'RECIPE'\n            AND n.organization_id = ? \n            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) \n            AND (? = 1 OR n.mark_type != 'ALCOHOL') \n            AND (? = 1 OR n.contractor_id is null) \n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))\n        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name"
    val _argCount: Int = 7
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Bound in text order: trade object, organization, markType, alco, agent, excludeFeatures,
    // then the sort slot.
    _statement.bindString(_argIndex, tradeObjectId)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, if (markType) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (alco) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (agent) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    // No argument of this method supplies :needSort, so it is bound as SQL NULL.
    _statement.bindNull(_argIndex)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Barcode substring search over an organization's non-custom rows, skipping RECIPE types. There
   * is no trade object join, so prices are catalogue ones.
   */
  public override suspend fun findByBarcodeExcludingRecipes(barcode: String, organizationId: String, excludeFeatures: Boolean): List<NomenclatureEntity> {
    // The same text fills both LIKE tests, one on the row's own barcode and one on its extra
    // barcodes: 4600 matches 4600123 in either. SQLite's LIKE ignores case only for ASCII letters,
    // and a % or _ in the text acts as a wildcard.
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                n.selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage\n        FROM calretec n\n            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id \n        WHERE (custom = 0)  \n            AND (visible = 1 OR visible = NULL) \n            AND (n.barcode LIKE '%' || ? || '%' OR nb.barcode LIKE '%' || ? || '%')\n            AND n.organization_id = ? \n            AND type != 'RECIPE'\n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))"
    val _argCount: Int = 4
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Slots 1 and 2 both take barcode, then come organization and excludeFeatures.
    _statement.bindString(_argIndex, barcode)
    _argIndex++
    _statement.bindString(_argIndex, barcode)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Lists the focused top-level rows (parent_id NULL, focused = 1) of an organization without any
   * trade object; groups sort first.
   */
  public override suspend fun listFocusedRoots(organizationId: String, excludeFeatures: Boolean): List<NomenclatureEntity> {
    // COALESCE(n.selling_price, 0) turns a missing price into 0, so these rows read back with a
    // price of 0 rather than null.
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                COALESCE(n.selling_price, 0) AS selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage\n        FROM calretec n\n            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id \n        WHERE (custom = 0)  \n            AND (visible = 1 OR visible = NULL) \n            AND parent_id is NULL\n            AND n.organization_id = ? \n            AND (n.focused = 1)\n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))\n        ORDER BY grouped DESC, focused DESC, name"
    val _argCount: Int = 2
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * A general filter in which each nullable argument switches its clause off when null. The SQL is
   * built at run time for the three lists, and it has no ORDER BY.
   */
  public override suspend fun filterCalretec(tradeObjectId: String?, organizationId: String?, grouped: Boolean?, withoutParent: Boolean?, parentId: Long?, visible: Boolean?, types: List<GoodsType?>, typesEmpty: Int, includePaymentSubjects: List<Int?>, includePaymentSubjectsEmpty: Int, excludeNomenclatureIdList: List<Long?>, excludeNomenclatureIdListEmpty: Int, limit: Int?, offset: Int?, findText: String?, excludeFeatures: Boolean): List<NomenclatureEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The price CASE takes the trade object's price only for custom goods. A custom good at 90 for
    // the trade object and 100 in the catalogue gives 90; a catalogue good in the same case keeps
    // 100. This LEFT JOIN has no custom/blocked test, so it never removes rows.
    _stringBuilder.append("SELECT DISTINCT \n            n.id,\n            n.organization_id,\n            n.barcode,\n            n.vendor_code,\n            n.name,\n            n.parent_id,\n            n.vat_value,\n            n.unit_code,\n            n.purchase_price,\n            CASE\n                WHEN n.custom = 1 AND ton.selling_price IS NOT NULL \n                    THEN ton.selling_price \n                ELSE n.selling_price \n            END AS selling_price,\n            n.picture,\n            n.weighted,\n            n.grouped,\n            n.payment_subject,\n            n.adults_only,\n            n.code,\n            n.mark_type,\n            n.gtin,\n            n.plu_code,\n            n.contractor_activity_type,\n            n.contractor_id,\n            n.custom,\n            n.type,\n            n.country_code,\n            n.customs_declaration,\n            n.template,\n            n.visible,\n            n.container,\n            n.focused,\n            n.orgMemberPoints,\n            n.usage \n        FROM calretec n\n            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id \n            LEFT JOIN trade_object_nomenclature ton \n                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ")
    _stringBuilder.append("?")
    // Each optional filter reads '? IS NULL OR column = ?', so its value is bound twice. A null in
    // the first slot makes the clause true and leaves the second slot unused.
    _stringBuilder.append("\n        WHERE\n            (")
    _stringBuilder.append("?")
    _stringBuilder.append(" IS NULL OR n.organization_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(") AND\n            (")
    _stringBuilder.append("?")
    _stringBuilder.append(" IS NULL OR n.grouped = ")
    _stringBuilder.append("?")
    _stringBuilder.append(") AND\n            (\n                ")
    _stringBuilder.append("?")
    // withoutParent fills three slots: null accepts every row, 1 keeps rows with no parent, and 0
    // keeps rows that have a parent.
    _stringBuilder.append(" IS NULL OR \n                (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 1 AND n.parent_id IS NULL) OR \n                (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 0 AND n.parent_id IS NOT NULL)\n            ) AND\n            (")
    _stringBuilder.append("?")
    _stringBuilder.append(" IS NULL OR n.parent_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(") AND\n            (")
    _stringBuilder.append("?")
    _stringBuilder.append(" IS NULL OR n.visible = ")
    _stringBuilder.append("?")
    _stringBuilder.append(") AND\n            (")
    _stringBuilder.append("?")
    // Each list filter has its own flag. The caller passes typesEmpty 1 for an empty list, which
    // makes the clause true instead of letting the empty IN () match nothing.
    _stringBuilder.append(" = 1 OR n.type IN (")
    appendPlaceholders(_stringBuilder, types.size)
    _stringBuilder.append(")) AND\n            (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 1 OR n.payment_subject IN (")
    appendPlaceholders(_stringBuilder, includePaymentSubjects.size)
    _stringBuilder.append(")) AND\n            (")
    _stringBuilder.append("?")
    // findText is bound twice, once for the IS NULL test and once inside the LIKE pattern. A
    // non-null text therefore gives a substring match on name.
    _stringBuilder.append(" IS NULL OR n.name LIKE '%' || ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%') AND\n            (")
    _stringBuilder.append("?")
    // excludeNomenclatureIdListEmpty 1 skips the exclusion; with 0, every listed id is dropped.
    _stringBuilder.append(" = 1 OR n.id NOT IN (")
    appendPlaceholders(_stringBuilder, excludeNomenclatureIdList.size)
    _stringBuilder.append("))\n            AND (")
    _stringBuilder.append("?")
    // LIMIT and OFFSET take the last two slots.
    _stringBuilder.append(" = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))\n        LIMIT ")
    _stringBuilder.append("?")
    _stringBuilder.append(" OFFSET ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    // Twenty fixed slots plus one per list item: trade object 1, organization 2, grouped 2,
    // withoutParent 3, parentId 2, visible 2, list flags 3, findText 2, excludeFeatures 1, limit
    // and offset 2. Two types, one payment subject and no excluded ids give 20 + 2 + 1 + 0 = 23.
    val _argCount: Int = 20 + types.size + includePaymentSubjects.size + excludeNomenclatureIdList.size
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Binding walks the placeholders left to right. Each nullable value goes in as NULL or as its
    // value, and a repeated value is bound once per slot.
    val _tmptradeObjectId_2: String? = tradeObjectId
    if (_tmptradeObjectId_2 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmptradeObjectId_2)
    }
    _argIndex++
    val _tmporganizationId_3: String? = organizationId
    if (_tmporganizationId_3 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmporganizationId_3)
    }
    _argIndex++
    val _tmporganizationId_4: String? = organizationId
    if (_tmporganizationId_4 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmporganizationId_4)
    }
    _argIndex++
    val _tmpgrouped_5: Boolean? = grouped
    if (_tmpgrouped_5 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, if (_tmpgrouped_5) 1L else 0L)
    }
    _argIndex++
    val _tmpgrouped_6: Boolean? = grouped
    if (_tmpgrouped_6 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, if (_tmpgrouped_6) 1L else 0L)
    }
    _argIndex++
    val _tmpwithoutParent_7: Boolean? = withoutParent
    if (_tmpwithoutParent_7 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, if (_tmpwithoutParent_7) 1L else 0L)
    }
    _argIndex++
    val _tmpwithoutParent_8: Boolean? = withoutParent
    if (_tmpwithoutParent_8 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, if (_tmpwithoutParent_8) 1L else 0L)
    }
    _argIndex++
    val _tmpwithoutParent_9: Boolean? = withoutParent
    if (_tmpwithoutParent_9 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, if (_tmpwithoutParent_9) 1L else 0L)
    }
    _argIndex++
    val _tmpparentId_10: Long? = parentId
    if (_tmpparentId_10 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, _tmpparentId_10)
    }
    _argIndex++
    val _tmpparentId_11: Long? = parentId
    if (_tmpparentId_11 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, _tmpparentId_11)
    }
    _argIndex++
    val _tmpvisible_12: Boolean? = visible
    if (_tmpvisible_12 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, if (_tmpvisible_12) 1L else 0L)
    }
    _argIndex++
    val _tmpvisible_13: Boolean? = visible
    if (_tmpvisible_13 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, if (_tmpvisible_13) 1L else 0L)
    }
    _argIndex++
    _statement.bindLong(_argIndex, typesEmpty.toLong())
    _argIndex++
    for (_item in types) {
      val _tmpItem_14: GoodsType? = _item
      if (_tmpItem_14 == null) {
        _statement.bindNull(_argIndex)
      } else {
        // Types are bound as their constant name, the form the binder writes to the type column.
        _statement.bindString(_argIndex, __GoodsType_enumToString(_tmpItem_14))
      }
      _argIndex++
    }
    _statement.bindLong(_argIndex, includePaymentSubjectsEmpty.toLong())
    _argIndex++
    for (_item in includePaymentSubjects) {
      val _tmpItem_15: Int? = _item
      if (_tmpItem_15 == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindLong(_argIndex, _tmpItem_15.toLong())
      }
      _argIndex++
    }
    // The findText slots come after the payment subjects and before the exclusion flag, following
    // the text order.
    val _tmpfindText_16: String? = findText
    if (_tmpfindText_16 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpfindText_16)
    }
    _argIndex++
    val _tmpfindText_17: String? = findText
    if (_tmpfindText_17 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpfindText_17)
    }
    _argIndex++
    _statement.bindLong(_argIndex, excludeNomenclatureIdListEmpty.toLong())
    _argIndex++
    for (_item in excludeNomenclatureIdList) {
      val _tmpItem_18: Long? = _item
      if (_tmpItem_18 == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindLong(_argIndex, _tmpItem_18)
      }
      _argIndex++
    }
    // excludeFeatures is bound after the excluded ids, then limit and offset.
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    val _tmplimit_19: Int? = limit
    if (_tmplimit_19 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, _tmplimit_19.toLong())
    }
    _argIndex++
    val _tmpoffset_20: Int? = offset
    if (_tmpoffset_20 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, _tmpoffset_20.toLong())
    }
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Keyword search over goods (grouped = 0) for a trade object, with block, mark, alcohol, agent,
   * recipe and status filters and no page limit.
   */
  public override suspend fun searchUngroupedByKeyword(tradeObjectId: String, keyword: String, organizationId: String, blocked: Boolean, markType: Boolean, alco: Boolean, agent: Boolean, showNotActiveCalretec: Boolean, showWithdrawnCalretec: Boolean, excludeFeatures: Boolean, recipe: Boolean): List<NomenclatureEntity> {
    // The keyword matches as a substring of name, vendor_code, plu_code, the good's own barcode or
    // any extra barcode, so keyword 46 finds a good with vendor code A46. recipe 0 drops RECIPE
    // goods through the CASE; recipe 1 lets every type pass.
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                COALESCE(ton.selling_price, n.selling_price) AS selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage,\n                n.status\n        FROM calretec n\n            LEFT JOIN trade_object_nomenclature ton \n                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? \n            LEFT JOIN nomenclature_barcodes nb \n                ON n.id = nb.nomenclature_id \n        WHERE (? = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) \n            AND grouped = 0\n            AND (visible = 1 OR visible = NULL) \n            AND (name LIKE '%' || ? || '%' \n            OR vendor_code LIKE '%' || ? || '%'   \n            OR plu_code LIKE '%' || ? || '%' \n            OR (n.barcode LIKE '%' || ? || '%' OR nb.barcode LIKE '%' || ? || '%')) \n            AND n.organization_id = ? \n            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) \n            AND (? = 1 OR n.mark_type != 'ALCOHOL') \n            AND (? = 1 OR n.contractor_id is null) \n            AND (CASE WHEN ? = 0 THEN n.type != 'RECIPE' ELSE 1 END)\n            AND (\n                CASE \n                    WHEN ? AND ? THEN 1 = 1\n                    WHEN NOT ? AND NOT ? THEN \n                        (n.status != '\"NOT_ACTIVE\"' AND n.status != '\"WITHDRAWN\"') OR n.status IS NULL\n                    WHEN NOT ? THEN \n                        (n.status != '\"NOT_ACTIVE\"' OR n.status IS NULL)\n                    ELSE \n                        (n.status != '\"WITHDRAWN\"' OR n.status IS NULL)\n                END\n            )\n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))\n        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name"
    val _argCount: Int = 19
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, tradeObjectId)
    _argIndex++
    _statement.bindLong(_argIndex, if (blocked) 1L else 0L)
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    // keyword fills the five LIKE slots in a row: name, vendor code, PLU code, own barcode, extra
    // barcode.
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, if (markType) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (alco) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (agent) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (recipe) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showWithdrawnCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showWithdrawnCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    // No argument of this method supplies :needSort, so it is bound as SQL NULL.
    _statement.bindNull(_argIndex)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Keyword search page. This query has no grouped = 0 test, so groups whose text matches come
   * back too, sorted before goods by grouped DESC.
   */
  public override suspend fun searchUngroupedByKeywordPage(tradeObjectId: String, keyword: String, organizationId: String, blocked: Boolean, markType: Boolean, alco: Boolean, agent: Boolean, showNotActiveCalretec: Boolean, showWithdrawnCalretec: Boolean, excludeFeatures: Boolean, limit: Int): List<NomenclatureEntity> {
    // Here the status test is a union of cases. N and W both 1 keep everything; N 1 adds
    // NOT_ACTIVE rows and W 1 adds WITHDRAWN rows. Rows with any other status, or NULL, always
    // pass, since AND binds tighter than OR on the last line. With N 1 and W 0, NOT_ACTIVE and
    // ordinary rows come back but WITHDRAWN ones do not.
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                COALESCE(ton.selling_price, n.selling_price) AS selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage,\n                n.status\n        FROM calretec n\n            LEFT JOIN trade_object_nomenclature ton \n                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? \n            LEFT JOIN nomenclature_barcodes nb \n                ON n.id = nb.nomenclature_id \n        WHERE (? = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) \n            AND (visible = 1 OR visible = NULL) \n            AND (name LIKE '%' || ? || '%' \n            OR vendor_code LIKE '%' || ? || '%'   \n            OR plu_code LIKE '%' || ? || '%' \n            OR (n.barcode LIKE '%' || ? || '%' OR nb.barcode LIKE '%' || ? || '%')) \n            AND n.organization_id = ? \n            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) \n            AND (? = 1 OR n.mark_type != 'ALCOHOL') \n            AND (? = 1 OR n.contractor_id is null) \n            AND (\n            (? AND ?) \n            OR (? AND n.status = '\"NOT_ACTIVE\"')\n            OR (? AND n.status = '\"WITHDRAWN\"')\n            OR (n.status != '\"NOT_ACTIVE\"' AND n.status != '\"WITHDRAWN\"' OR n.status IS NULL))\n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))\n        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name\n        LIMIT ? OFFSET ?"
    val _argCount: Int = 19
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, tradeObjectId)
    _argIndex++
    _statement.bindLong(_argIndex, if (blocked) 1L else 0L)
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, if (markType) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (alco) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (agent) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showWithdrawnCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showWithdrawnCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    // No argument of this method supplies :needSort, so it is bound as SQL NULL.
    _statement.bindNull(_argIndex)
    _argIndex++
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex++
    // No argument of this method supplies :offset: the callers page by the limit and drop the rows they have.
    _statement.bindLong(_argIndex, 0L)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Keyword search page over goods only (grouped = 0), with the recipe switch and the CASE form of
   * the status test: the filters of searchUngroupedByKeyword plus a limit.
   */
  public override suspend fun searchByKeywordPage(tradeObjectId: String, keyword: String, organizationId: String, blocked: Boolean, markType: Boolean, alco: Boolean, agent: Boolean, showNotActiveCalretec: Boolean, showWithdrawnCalretec: Boolean, excludeFeatures: Boolean, recipe: Boolean, limit: Int): List<NomenclatureEntity> {
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                COALESCE(ton.selling_price, n.selling_price) AS selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage,\n                n.status\n        FROM calretec n\n            LEFT JOIN trade_object_nomenclature ton \n                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? \n            LEFT JOIN nomenclature_barcodes nb \n                ON n.id = nb.nomenclature_id \n        WHERE (? = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) \n            AND grouped = 0\n            AND (visible = 1 OR visible = NULL) \n            AND (name LIKE '%' || ? || '%' \n            OR vendor_code LIKE '%' || ? || '%'   \n            OR plu_code LIKE '%' || ? || '%' \n            OR (n.barcode LIKE '%' || ? || '%' OR nb.barcode LIKE '%' || ? || '%')) \n            AND n.organization_id = ? \n            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) \n            AND (? = 1 OR n.mark_type != 'ALCOHOL') \n            AND (? = 1 OR n.contractor_id is null) \n            AND (CASE WHEN ? = 0 THEN n.type != 'RECIPE' ELSE 1 END)\n            AND (\n                CASE \n                    WHEN ? AND ? THEN 1 = 1\n                    WHEN NOT ? AND NOT ? THEN \n                        (n.status != '\"NOT_ACTIVE\"' AND n.status != '\"WITHDRAWN\"') OR n.status IS NULL\n                    WHEN NOT ? THEN \n                        (n.status != '\"NOT_ACTIVE\"' OR n.status IS NULL)\n                    ELSE \n                        (n.status != '\"WITHDRAWN\"' OR n.status IS NULL)\n                END\n            )\n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))\n        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name\n    LIMIT ? OFFSET ?"
    // 21 slots: the 19 of searchUngroupedByKeyword plus limit and offset.
    val _argCount: Int = 21
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, tradeObjectId)
    _argIndex++
    _statement.bindLong(_argIndex, if (blocked) 1L else 0L)
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    _argIndex++
    _statement.bindString(_argIndex, keyword)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, if (markType) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (alco) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (agent) 1L else 0L)
    // recipe again sits between agent and the status flags, following the SQL.
    _argIndex++
    _statement.bindLong(_argIndex, if (recipe) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showWithdrawnCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showWithdrawnCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    // No argument of this method supplies :needSort, so it is bound as SQL NULL.
    _statement.bindNull(_argIndex)
    _argIndex++
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex++
    // No argument of this method supplies :offset: the callers page by the limit and drop the rows they have.
    _statement.bindLong(_argIndex, 0L)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Returns one page of top-level rows (parent_id NULL), goods and groups together, for a trade
   * object, using the OR form of the status test.
   */
  public override suspend fun listRootPage(tradeObjectId: String, organizationId: String, blocked: Boolean, markType: Boolean, alco: Boolean, agent: Boolean, showNotActiveCalretec: Boolean, showWithdrawnCalretec: Boolean, excludeFeatures: Boolean, limit: Int): List<NomenclatureEntity> {
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                COALESCE(ton.selling_price, n.selling_price) AS selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage,\n                n.status\n        FROM calretec n \n            LEFT JOIN trade_object_nomenclature ton \n                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? \n            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id \n        WHERE (? = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0)))\n            AND (visible = 1 OR visible = NULL) \n            AND parent_id is NULL\n            AND n.organization_id = ? \n            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) \n            AND (? = 1 OR n.mark_type != 'ALCOHOL') \n            AND (? = 1 OR n.contractor_id is null) \n            AND (\n            (? AND ?) \n            OR (? AND n.status = '\"NOT_ACTIVE\"')\n            OR (? AND n.status = '\"WITHDRAWN\"')\n            OR (n.status != '\"NOT_ACTIVE\"' AND n.status != '\"WITHDRAWN\"' OR n.status IS NULL))\n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n            SELECT 1 FROM calretec child \n            WHERE child.parent_id = n.id\n            ))\n        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name\n        LIMIT ? OFFSET ?"
    // 14 slots: trade object, blocked, organization, three filters, four status slots,
    // excludeFeatures, sort, limit and offset.
    val _argCount: Int = 14
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, tradeObjectId)
    _argIndex++
    _statement.bindLong(_argIndex, if (blocked) 1L else 0L)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, if (markType) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (alco) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (agent) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showWithdrawnCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showWithdrawnCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    // No argument of this method supplies :needSort, so it is bound as SQL NULL.
    _statement.bindNull(_argIndex)
    _argIndex++
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex++
    // No argument of this method supplies :offset: the callers page by the limit and drop the rows they have.
    _statement.bindLong(_argIndex, 0L)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * The paged form of findByParentId, with the same filters and bind order plus limit and offset.
   */
  public override suspend fun listByParentPage(tradeObjectId: String, parentId: Long, organizationId: String, markType: Boolean, alco: Boolean, agent: Boolean, excludeFeatures: Boolean, limit: Int): List<NomenclatureEntity> {
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                COALESCE(ton.selling_price, n.selling_price) AS selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage,\n                n.status\n        FROM calretec n\n            LEFT JOIN trade_object_nomenclature ton ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? \n            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id \n        WHERE n.organization_id = ? \n            AND (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))\n            AND (visible = 1 OR visible = NULL) \n            AND parent_id = ?\n            AND n.organization_id = ? \n            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) \n            AND (? = 1 OR n.mark_type != 'ALCOHOL') \n            AND (? = 1 OR n.contractor_id is null)\n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))\n       ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name\n     LIMIT ? OFFSET ?"
    val _argCount: Int = 11
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, tradeObjectId)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, parentId)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, if (markType) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (alco) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (agent) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    // No argument of this method supplies :needSort, so it is bound as SQL NULL.
    _statement.bindNull(_argIndex)
    _argIndex++
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex++
    // No argument of this method supplies :offset: the callers page by the limit and drop the rows they have.
    _statement.bindLong(_argIndex, 0L)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * For each given parent id, counts the rows under it that match organization, visibility and
   * type. A parent with no matching rows gets no entry rather than a zero.
   */
  public override suspend fun countChildrenByParent(organizationId: String, visible: Boolean, type: String, containerIds: List<Long>): List<ParentCount> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // GROUP BY parent_id yields one row per parent that has matches. Ids [10, 11], where 10 has
    // three matching children and 11 none, give one ParentCount(10, 3).
    _stringBuilder.append("SELECT parent_id, COUNT(*) as count\n        FROM calretec\n        WHERE\n            organization_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND\n            visible = ")
    _stringBuilder.append("?")
    // type compares the stored text directly, and the binder stores the GoodsType constant name
    // there.
    _stringBuilder.append(" AND\n            type = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND\n            parent_id IN (")
    appendPlaceholders(_stringBuilder, containerIds.size)
    _stringBuilder.append(")\n        GROUP BY parent_id")
    val _sql: String = _stringBuilder.toString()
    // Three fixed slots plus one per container id; an empty list leaves IN () and returns no rows.
    val _argCount: Int = 3 + containerIds.size
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, if (visible) 1L else 0L)
    _argIndex++
    _statement.bindString(_argIndex, type)
    _argIndex++
    for (_item in containerIds) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<ParentCount>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<ParentCount> = ArrayList<ParentCount>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          // __readParentCount reads each row from its parent_id and count columns.
          _result.add(__readParentCount(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * SELECT * returns every column, so unlike the listing queries the entity comes back with
   * description, status and expiration filled. An id with no row gives null.
   */
  public override suspend fun findById(id: Long): NomenclatureEntity? {
    val _sql: String = "SELECT * FROM calretec WHERE id = ?"
    val _argCount: Int = 1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<NomenclatureEntity?> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: NomenclatureEntity? = if (_cursor.moveToFirst()) __readNomenclatureEntity(_cursor) else null
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Barcode substring search for a trade object with the block, mark, alcohol, agent and CASE
   * status filters, unsorted and unlimited.
   */
  public override suspend fun findByBarcode(tradeObjectId: String, barcode: String, organizationId: String, blocked: Boolean, markType: Boolean, alco: Boolean, agent: Boolean, showNotActiveCalretec: Boolean, showWithdrawnCalretec: Boolean, excludeFeatures: Boolean): List<NomenclatureEntity> {
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                COALESCE(ton.selling_price, n.selling_price) AS selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage,\n                n.status\n        FROM calretec n\n            LEFT JOIN trade_object_nomenclature ton \n                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? \n            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id \n        WHERE (? = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) \n            AND (visible = 1 OR visible = NULL) \n            AND (n.barcode LIKE '%' || ? || '%' OR nb.barcode LIKE '%' || ? || '%')\n            AND n.organization_id = ?\n            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) \n            AND (? = 1 OR n.mark_type != 'ALCOHOL') \n            AND (? = 1 OR n.contractor_id is null) \n            AND (\n                CASE \n                    WHEN ? AND ? THEN 1 = 1\n                    WHEN NOT ? AND NOT ? THEN \n                        (n.status != '\"NOT_ACTIVE\"' AND n.status != '\"WITHDRAWN\"') OR n.status IS NULL\n                    WHEN NOT ? THEN \n                        (n.status != '\"NOT_ACTIVE\"' OR n.status IS NULL)\n                    ELSE \n                        (n.status != '\"WITHDRAWN\"' OR n.status IS NULL)\n                END\n            )\n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))"
    val _argCount: Int = 14
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Order: trade object, blocked, barcode twice, organization, three filters, five status slots
    // and excludeFeatures, 14 in all.
    _statement.bindString(_argIndex, tradeObjectId)
    _argIndex++
    _statement.bindLong(_argIndex, if (blocked) 1L else 0L)
    _argIndex++
    _statement.bindString(_argIndex, barcode)
    _argIndex++
    _statement.bindString(_argIndex, barcode)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, if (markType) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (alco) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (agent) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showWithdrawnCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showWithdrawnCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * GTIN substring search for a trade object. The custom/blocked test is always on here, since
   * this method has no blocked switch.
   */
  public override suspend fun findByGtin(tradeObjectId: String, gtin: String, organizationId: String, markType: Boolean, alco: Boolean, agent: Boolean, showNotActiveCalretec: Boolean, showWithdrawnCalretec: Boolean, excludeFeatures: Boolean): List<NomenclatureEntity> {
    // The excludeFeatures clause sits inside the same parentheses as the status CASE, joined to it
    // by AND, which filters the same way as a separate AND clause.
    val _sql: String = "SELECT DISTINCT \n                n.id,\n                n.organization_id,\n                n.barcode,\n                n.vendor_code,\n                n.name,\n                n.parent_id,\n                n.vat_value,\n                n.unit_code,\n                n.purchase_price,\n                COALESCE(ton.selling_price, n.selling_price) AS selling_price,\n                n.picture,\n                n.weighted,\n                n.grouped,\n                n.payment_subject,\n                n.adults_only,\n                n.code,\n                n.mark_type,\n                n.gtin,\n                n.plu_code,\n                n.contractor_activity_type,\n                n.contractor_id,\n                n.custom,\n                n.type,\n                n.country_code,\n                n.customs_declaration,\n                n.template,\n                n.visible,\n                n.container,\n                n.focused,\n                n.orgMemberPoints,\n                n.usage,\n                n.status\n        FROM calretec n\n            LEFT JOIN trade_object_nomenclature ton \n                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? \n            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id \n        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0)) \n            AND (visible = 1 OR visible = NULL)\n            AND n.gtin LIKE '%' || ? || '%'\n            AND n.organization_id = ? \n            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) \n            AND (? = 1 OR n.mark_type != 'ALCOHOL') \n            AND (? = 1 OR n.contractor_id is null) \n            AND (\n            CASE \n                WHEN ? AND ? THEN 1 = 1\n                WHEN NOT ? AND NOT ? THEN \n                    (n.status != '\"NOT_ACTIVE\"' AND n.status != '\"WITHDRAWN\"') OR n.status IS NULL\n                WHEN NOT ? THEN \n                    (n.status != '\"NOT_ACTIVE\"' OR n.status IS NULL)\n                ELSE \n                    (n.status != '\"WITHDRAWN\"' OR n.status IS NULL)\n            END\n            AND (? = 0 OR n.grouped = 1 OR n.container = 0 OR NOT EXISTS (\n                SELECT 1 FROM calretec child \n                WHERE child.parent_id = n.id\n            ))\n        )"
    val _argCount: Int = 12
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, tradeObjectId)
    _argIndex++
    _statement.bindString(_argIndex, gtin)
    _argIndex++
    _statement.bindString(_argIndex, organizationId)
    _argIndex++
    _statement.bindLong(_argIndex, if (markType) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (alco) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (agent) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showWithdrawnCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showWithdrawnCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (showNotActiveCalretec) 1L else 0L)
    _argIndex++
    _statement.bindLong(_argIndex, if (excludeFeatures) 1L else 0L)
    _argIndex++
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<NomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          _result.add(__readNomenclatureEntity(_cursor))
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Deletes every row of one organization.
   */
  public override suspend fun deleteByOrganization(organizationId: String): Unit {
    val _sql: String = "DELETE FROM calretec WHERE organization_id = ?"
    val _argCount: Int = 1
    // true marks this as a write. The statement is compiled on each call and executed inside an
    // explicit transaction.
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      val _statement: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      _statement.bindString(_argIndex, organizationId)
      _argIndex++
      __db.beginTransaction()
      try {
        _statement.executeUpdateDelete()
        // The transaction is marked successful only after the delete returns; if it throws,
        // endTransaction rolls it back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * Adds one to a row's usage counter, the key that the needSort ordering reads: usage 4 becomes
   * 5. An id with no row changes nothing.
   */
  public override suspend fun incrementUsage(nomenclatureId: Long): Unit {
    val _sql: String = "UPDATE calretec SET usage = (usage + 1) WHERE id = ?"
    val _argCount: Int = 1
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      val _statement: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      _statement.bindLong(_argIndex, nomenclatureId)
      _argIndex++
      __db.beginTransaction()
      try {
        _statement.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * Deletes one organization's hidden rows (visible = 0); rows with visible 1 stay.
   */
  public override suspend fun deleteHidden(orgId: String): Unit {
    val _sql: String = "DELETE FROM calretec WHERE organization_id = ? AND visible = 0"
    val _argCount: Int = 1
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      val _statement: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      _statement.bindString(_argIndex, orgId)
      _argIndex++
      __db.beginTransaction()
      try {
        _statement.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * Writes the entity through the INSERT OR REPLACE adapter, so an existing row with the same id
   * is replaced whole, usage included.
   */
  public override suspend fun insert(nomenclature: NomenclatureEntity): Unit {
    CoroutinesRoom.execute(__db, true, Callable<Unit> {
      __db.beginTransaction()
      try {
        __insertionAdapterOfNomenclatureEntity.insert(nomenclature)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * Rewrites the row with the entity's id. With no such row nothing is written and no error is
   * raised, since the affected-row count is dropped.
   */
  public override suspend fun update(nomenclature: NomenclatureEntity): Unit {
    CoroutinesRoom.execute(__db, true, Callable<Unit> {
      __db.beginTransaction()
      try {
        __updateAdapterOfNomenclatureEntity.handle(nomenclature)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  /**
   * Builds an entity from the current cursor row, looking each column up by name. A lookup that
   * finds no column gives -1, and that field takes its default. Indexes are looked up again for
   * every row.
   */
  private fun __readNomenclatureEntity(_cursor: Cursor): NomenclatureEntity {
    val _cursorIndexOfId: Int = getColumnIndex(_cursor, "id")
    val _cursorIndexOfOrganizationId: Int = getColumnIndex(_cursor, "organization_id")
    val _cursorIndexOfBarcode: Int = getColumnIndex(_cursor, "barcode")
    val _cursorIndexOfVendorCode: Int = getColumnIndex(_cursor, "vendor_code")
    val _cursorIndexOfName: Int = getColumnIndex(_cursor, "name")
    val _cursorIndexOfParentId: Int = getColumnIndex(_cursor, "parent_id")
    val _cursorIndexOfVatValue: Int = getColumnIndex(_cursor, "vat_value")
    val _cursorIndexOfUnitCode: Int = getColumnIndex(_cursor, "unit_code")
    val _cursorIndexOfPurchasePrice: Int = getColumnIndex(_cursor, "purchase_price")
    val _cursorIndexOfSellingPrice: Int = getColumnIndex(_cursor, "selling_price")
    val _cursorIndexOfPicture: Int = getColumnIndex(_cursor, "picture")
    val _cursorIndexOfWeighted: Int = getColumnIndex(_cursor, "weighted")
    val _cursorIndexOfGrouped: Int = getColumnIndex(_cursor, "grouped")
    val _cursorIndexOfPaymentSubject: Int = getColumnIndex(_cursor, "payment_subject")
    val _cursorIndexOfAdultsOnly: Int = getColumnIndex(_cursor, "adults_only")
    val _cursorIndexOfCode: Int = getColumnIndex(_cursor, "code")
    val _cursorIndexOfMarkType: Int = getColumnIndex(_cursor, "mark_type")
    val _cursorIndexOfGtin: Int = getColumnIndex(_cursor, "gtin")
    val _cursorIndexOfPluCode: Int = getColumnIndex(_cursor, "plu_code")
    val _cursorIndexOfContractorActivityType: Int = getColumnIndex(_cursor, "contractor_activity_type")
    val _cursorIndexOfContractorId: Int = getColumnIndex(_cursor, "contractor_id")
    val _cursorIndexOfCustom: Int = getColumnIndex(_cursor, "custom")
    val _cursorIndexOfUsage: Int = getColumnIndex(_cursor, "usage")
    val _cursorIndexOfType: Int = getColumnIndex(_cursor, "type")
    val _cursorIndexOfCountryCode: Int = getColumnIndex(_cursor, "country_code")
    val _cursorIndexOfCustomsDeclaration: Int = getColumnIndex(_cursor, "customs_declaration")
    val _cursorIndexOfTemplate: Int = getColumnIndex(_cursor, "template")
    val _cursorIndexOfDescription: Int = getColumnIndex(_cursor, "description")
    val _cursorIndexOfContainer: Int = getColumnIndex(_cursor, "container")
    val _cursorIndexOfVisible: Int = getColumnIndex(_cursor, "visible")
    val _cursorIndexOfOrgMemberPoints: Int = getColumnIndex(_cursor, "orgMemberPoints")
    val _cursorIndexOfFocused: Int = getColumnIndex(_cursor, "focused")
    val _cursorIndexOfStatus: Int = getColumnIndex(_cursor, "status")
    val _cursorIndexOfExpiration: Int = getColumnIndex(_cursor, "expiration")
    val _cursorIndexOfExpirationDate: Int = getColumnIndex(_cursor, "expirationDate")
    // id is non-null, so a query without an id column yields 0.
    val _tmpId: Long = if (_cursorIndexOfId == -1) 0L else _cursor.getLong(_cursorIndexOfId)
    val _tmpOrganizationId: String? = if (_cursorIndexOfOrganizationId == -1 || _cursor.isNull(_cursorIndexOfOrganizationId)) null else _cursor.getString(_cursorIndexOfOrganizationId)
    val _tmpBarcode: String? = if (_cursorIndexOfBarcode == -1 || _cursor.isNull(_cursorIndexOfBarcode)) null else _cursor.getString(_cursorIndexOfBarcode)
    val _tmpVendorCode: String? = if (_cursorIndexOfVendorCode == -1 || _cursor.isNull(_cursorIndexOfVendorCode)) null else _cursor.getString(_cursorIndexOfVendorCode)
    val _tmpName: String? = if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
    val _tmpParentId: Long? = if (_cursorIndexOfParentId == -1 || _cursor.isNull(_cursorIndexOfParentId)) null else _cursor.getLong(_cursorIndexOfParentId)
    // Decimal columns hold the text that BigDecimalConverter.fromBigDecimal writes, and
    // toBigDecimal parses it back.
    val _tmpVatValue: BigDecimal? = if (_cursorIndexOfVatValue == -1 || _cursor.isNull(_cursorIndexOfVatValue)) null else BigDecimalConverter.toBigDecimal(_cursor.getString(_cursorIndexOfVatValue))
    val _tmpUnitCode: Long? = if (_cursorIndexOfUnitCode == -1 || _cursor.isNull(_cursorIndexOfUnitCode)) null else _cursor.getLong(_cursorIndexOfUnitCode)
    val _tmpPurchasePrice: BigDecimal? = if (_cursorIndexOfPurchasePrice == -1 || _cursor.isNull(_cursorIndexOfPurchasePrice)) null else BigDecimalConverter.toBigDecimal(_cursor.getString(_cursorIndexOfPurchasePrice))
    val _tmpSellingPrice: BigDecimal? = if (_cursorIndexOfSellingPrice == -1 || _cursor.isNull(_cursorIndexOfSellingPrice)) null else BigDecimalConverter.toBigDecimal(_cursor.getString(_cursorIndexOfSellingPrice))
    val _tmpPicture: Long? = if (_cursorIndexOfPicture == -1 || _cursor.isNull(_cursorIndexOfPicture)) null else _cursor.getLong(_cursorIndexOfPicture)
    // Non-null flags read any non-zero integer as true and a missing column as false.
    val _tmpWeighted: Boolean = if (_cursorIndexOfWeighted == -1) false else _cursor.getInt(_cursorIndexOfWeighted) != 0
    val _tmpGrouped: Boolean = if (_cursorIndexOfGrouped == -1) false else _cursor.getInt(_cursorIndexOfGrouped) != 0
    // Enum columns go through valueOf, so a stored name with no matching constant throws
    // IllegalArgumentException and the whole query fails.
    val _tmpPaymentSubject: PaymentSubject? = if (_cursorIndexOfPaymentSubject == -1 || _cursor.isNull(_cursorIndexOfPaymentSubject)) null else __PaymentSubject_stringToEnum(_cursor.getString(_cursorIndexOfPaymentSubject))
    val _tmpAdultsOnly: Boolean = if (_cursorIndexOfAdultsOnly == -1) false else _cursor.getInt(_cursorIndexOfAdultsOnly) != 0
    val _tmpCode: String? = if (_cursorIndexOfCode == -1 || _cursor.isNull(_cursorIndexOfCode)) null else _cursor.getString(_cursorIndexOfCode)
    val _tmpMarkType: MarkType? = if (_cursorIndexOfMarkType == -1 || _cursor.isNull(_cursorIndexOfMarkType)) null else __MarkType_stringToEnum(_cursor.getString(_cursorIndexOfMarkType))
    val _tmpGtin: String? = if (_cursorIndexOfGtin == -1 || _cursor.isNull(_cursorIndexOfGtin)) null else _cursor.getString(_cursorIndexOfGtin)
    val _tmpPluCode: String? = if (_cursorIndexOfPluCode == -1 || _cursor.isNull(_cursorIndexOfPluCode)) null else _cursor.getString(_cursorIndexOfPluCode)
    val _tmpContractorActivityType: ContractorActivityType? = if (_cursorIndexOfContractorActivityType == -1 || _cursor.isNull(_cursorIndexOfContractorActivityType)) null else __ContractorActivityType_stringToEnum(_cursor.getString(_cursorIndexOfContractorActivityType))
    val _tmpContractorId: Long? = if (_cursorIndexOfContractorId == -1 || _cursor.isNull(_cursorIndexOfContractorId)) null else _cursor.getLong(_cursorIndexOfContractorId)
    val _tmpCustom: Boolean = if (_cursorIndexOfCustom == -1) false else _cursor.getInt(_cursorIndexOfCustom) != 0
    // usage defaults to 0 when the column is absent.
    val _tmpUsage: Int = if (_cursorIndexOfUsage == -1) 0 else _cursor.getInt(_cursorIndexOfUsage)
    val _tmpType: GoodsType? = if (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) null else __GoodsType_stringToEnum(_cursor.getString(_cursorIndexOfType))
    val _tmpCountryCode: String? = if (_cursorIndexOfCountryCode == -1 || _cursor.isNull(_cursorIndexOfCountryCode)) null else _cursor.getString(_cursorIndexOfCountryCode)
    val _tmpCustomsDeclaration: String? = if (_cursorIndexOfCustomsDeclaration == -1 || _cursor.isNull(_cursorIndexOfCustomsDeclaration)) null else _cursor.getString(_cursorIndexOfCustomsDeclaration)
    // template is stored as JSON and parsed by TemplateConverter.
    val _tmpTemplate: Template? = if (_cursorIndexOfTemplate == -1 || _cursor.isNull(_cursorIndexOfTemplate)) null else TemplateConverter.toTemplate(_cursor.getString(_cursorIndexOfTemplate))
    val _tmpDescription: String? = if (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
    val _tmpContainer: Boolean = if (_cursorIndexOfContainer == -1) false else _cursor.getInt(_cursorIndexOfContainer) != 0
    val _tmpVisible: Boolean = if (_cursorIndexOfVisible == -1) false else _cursor.getInt(_cursorIndexOfVisible) != 0
    val _tmpOrgMemberPoints: BigDecimal? = if (_cursorIndexOfOrgMemberPoints == -1 || _cursor.isNull(_cursorIndexOfOrgMemberPoints)) null else BigDecimalConverter.toBigDecimal(_cursor.getString(_cursorIndexOfOrgMemberPoints))
    val _tmpFocused: Boolean = if (_cursorIndexOfFocused == -1) false else _cursor.getInt(_cursorIndexOfFocused) != 0
    // NomenclatureStatusConverter parses status from the JSON text the binder writes with toJson.
    val _tmpStatus: NomenclatureStatus? = if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) null else NomenclatureStatusConverter.toNomenclatureStatus(_cursor.getString(_cursorIndexOfStatus))
    val _tmpExpiration: String? = if (_cursorIndexOfExpiration == -1 || _cursor.isNull(_cursorIndexOfExpiration)) null else _cursor.getString(_cursorIndexOfExpiration)
    val _tmpExpirationDate: Long? = if (_cursorIndexOfExpirationDate == -1 || _cursor.isNull(_cursorIndexOfExpirationDate)) null else _cursor.getLong(_cursorIndexOfExpirationDate)
    // Arguments are positional, so adding or moving a field of NomenclatureEntity means changing
    // this call in the same order.
    return NomenclatureEntity(_tmpId, _tmpOrganizationId, _tmpBarcode, _tmpVendorCode, _tmpName, _tmpParentId, _tmpVatValue, _tmpUnitCode, _tmpPurchasePrice, _tmpSellingPrice, _tmpPicture, _tmpWeighted, _tmpGrouped, _tmpPaymentSubject, _tmpAdultsOnly, _tmpCode, _tmpMarkType, _tmpGtin, _tmpPluCode, _tmpContractorActivityType, _tmpContractorId, _tmpCustom, _tmpUsage, _tmpType, _tmpCountryCode, _tmpCustomsDeclaration, _tmpTemplate, _tmpDescription, _tmpContainer, _tmpVisible, _tmpOrgMemberPoints, _tmpFocused, _tmpStatus, _tmpExpiration, _tmpExpirationDate)
  }

  /**
   * Fills parameters 1 to 35 in the column order of both adapter queries. Nullable fields become
   * NULL when null; other fields are bound as their value.
   */
  private fun __bindNomenclatureEntityValues(_statement: SupportSQLiteStatement, entity: NomenclatureEntity) {
    // id is non-null and is always bound as a number.
    _statement.bindLong(1, entity.id)
    val _tmporganizationId_21: String? = entity.organizationId
    if (_tmporganizationId_21 == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindString(2, _tmporganizationId_21)
    }
    val _tmpbarcode_22: String? = entity.barcode
    if (_tmpbarcode_22 == null) {
      _statement.bindNull(3)
    } else {
      _statement.bindString(3, _tmpbarcode_22)
    }
    val _tmpvendorCode_23: String? = entity.vendorCode
    if (_tmpvendorCode_23 == null) {
      _statement.bindNull(4)
    } else {
      _statement.bindString(4, _tmpvendorCode_23)
    }
    val _tmpname_24: String? = entity.name
    if (_tmpname_24 == null) {
      _statement.bindNull(5)
    } else {
      _statement.bindString(5, _tmpname_24)
    }
    val _tmpparentId_25: Long? = entity.parentId
    if (_tmpparentId_25 == null) {
      _statement.bindNull(6)
    } else {
      _statement.bindLong(6, _tmpparentId_25)
    }
    val _tmpvatValue_26: BigDecimal? = entity.vatValue
    if (_tmpvatValue_26 == null) {
      _statement.bindNull(7)
    } else {
      // fromBigDecimal gets a non-null value here. The !! asserts that it returns text, and throws
      // if it returns null.
      _statement.bindString(7, BigDecimalConverter.fromBigDecimal(_tmpvatValue_26)!!)
    }
    val _tmpunitCode_27: Long? = entity.unitCode
    if (_tmpunitCode_27 == null) {
      _statement.bindNull(8)
    } else {
      _statement.bindLong(8, _tmpunitCode_27)
    }
    val _tmppurchasePrice_28: BigDecimal? = entity.purchasePrice
    if (_tmppurchasePrice_28 == null) {
      _statement.bindNull(9)
    } else {
      _statement.bindString(9, BigDecimalConverter.fromBigDecimal(_tmppurchasePrice_28)!!)
    }
    val _tmpsellingPrice_29: BigDecimal? = entity.sellingPrice
    if (_tmpsellingPrice_29 == null) {
      _statement.bindNull(10)
    } else {
      _statement.bindString(10, BigDecimalConverter.fromBigDecimal(_tmpsellingPrice_29)!!)
    }
    val _tmppicture_30: Long? = entity.picture
    if (_tmppicture_30 == null) {
      _statement.bindNull(11)
    } else {
      _statement.bindLong(11, _tmppicture_30)
    }
    // Booleans are stored as 1 or 0.
    _statement.bindLong(12, if (entity.weighted) 1L else 0L)
    _statement.bindLong(13, if (entity.grouped) 1L else 0L)
    val _tmppaymentSubject_31: PaymentSubject? = entity.paymentSubject
    if (_tmppaymentSubject_31 == null) {
      _statement.bindNull(14)
    } else {
      // Enums are stored as their constant name, so a renamed constant no longer reads back from
      // rows already stored.
      _statement.bindString(14, __PaymentSubject_enumToString(_tmppaymentSubject_31))
    }
    _statement.bindLong(15, if (entity.adultsOnly) 1L else 0L)
    val _tmpcode_32: String? = entity.code
    if (_tmpcode_32 == null) {
      _statement.bindNull(16)
    } else {
      _statement.bindString(16, _tmpcode_32)
    }
    val _tmpmarkType_33: MarkType? = entity.markType
    if (_tmpmarkType_33 == null) {
      _statement.bindNull(17)
    } else {
      _statement.bindString(17, __MarkType_enumToString(_tmpmarkType_33))
    }
    val _tmpgtin_34: String? = entity.gtin
    if (_tmpgtin_34 == null) {
      _statement.bindNull(18)
    } else {
      _statement.bindString(18, _tmpgtin_34)
    }
    val _tmppluCode_35: String? = entity.pluCode
    if (_tmppluCode_35 == null) {
      _statement.bindNull(19)
    } else {
      _statement.bindString(19, _tmppluCode_35)
    }
    val _tmpcontractorActivityType_36: ContractorActivityType? = entity.contractorActivityType
    if (_tmpcontractorActivityType_36 == null) {
      _statement.bindNull(20)
    } else {
      _statement.bindString(20, __ContractorActivityType_enumToString(_tmpcontractorActivityType_36))
    }
    val _tmpcontractorId_37: Long? = entity.contractorId
    if (_tmpcontractorId_37 == null) {
      _statement.bindNull(21)
    } else {
      _statement.bindLong(21, _tmpcontractorId_37)
    }
    _statement.bindLong(22, if (entity.custom) 1L else 0L)
    // usage is written from the entity. An insert or update with an older copy of the entity
    // therefore overwrites the counter that incrementUsage keeps.
    _statement.bindLong(23, entity.usage.toLong())
    val _tmptype_38: GoodsType? = entity.type
    if (_tmptype_38 == null) {
      _statement.bindNull(24)
    } else {
      _statement.bindString(24, __GoodsType_enumToString(_tmptype_38))
    }
    val _tmpcountryCode_39: String? = entity.countryCode
    if (_tmpcountryCode_39 == null) {
      _statement.bindNull(25)
    } else {
      _statement.bindString(25, _tmpcountryCode_39)
    }
    val _tmpcustomsDeclaration_40: String? = entity.customsDeclaration
    if (_tmpcustomsDeclaration_40 == null) {
      _statement.bindNull(26)
    } else {
      _statement.bindString(26, _tmpcustomsDeclaration_40)
    }
    val _tmptemplate_41: Template? = entity.template
    if (_tmptemplate_41 == null) {
      _statement.bindNull(27)
    } else {
      // template and status are written with toJson, the form their readers expect.
      _statement.bindString(27, toJson(_tmptemplate_41)!!)
    }
    val _tmpdescription_42: String? = entity.description
    if (_tmpdescription_42 == null) {
      _statement.bindNull(28)
    } else {
      _statement.bindString(28, _tmpdescription_42)
    }
    _statement.bindLong(29, if (entity.container) 1L else 0L)
    _statement.bindLong(30, if (entity.visible) 1L else 0L)
    val _tmporgMemberPoints_43: BigDecimal? = entity.orgMemberPoints
    if (_tmporgMemberPoints_43 == null) {
      _statement.bindNull(31)
    } else {
      _statement.bindString(31, BigDecimalConverter.fromBigDecimal(_tmporgMemberPoints_43)!!)
    }
    _statement.bindLong(32, if (entity.focused) 1L else 0L)
    val _tmpstatus_44: NomenclatureStatus? = entity.status
    if (_tmpstatus_44 == null) {
      _statement.bindNull(33)
    } else {
      // This JSON text is what the status filters compare with the quoted NOT_ACTIVE and WITHDRAWN
      // literals.
      _statement.bindString(33, toJson(_tmpstatus_44)!!)
    }
    val _tmpexpiration_45: String? = entity.expiration
    if (_tmpexpiration_45 == null) {
      _statement.bindNull(34)
    } else {
      _statement.bindString(34, _tmpexpiration_45)
    }
    val _tmpexpirationDate_46: Long? = entity.expirationDate
    if (_tmpexpirationDate_46 == null) {
      _statement.bindNull(35)
    } else {
      _statement.bindLong(35, _tmpexpirationDate_46)
    }
  }

  /**
   * Maps one GROUP BY row; a missing column reads as 0.
   */
  private fun __readParentCount(_cursor: Cursor): ParentCount {
    val _cursorIndexOfParentId: Int = getColumnIndex(_cursor, "parent_id")
    val _cursorIndexOfCount: Int = getColumnIndex(_cursor, "count")
    val _tmpParentId: Long = if (_cursorIndexOfParentId == -1) 0L else _cursor.getLong(_cursorIndexOfParentId)
    val _tmpCount: Int = if (_cursorIndexOfCount == -1) 0 else _cursor.getInt(_cursorIndexOfCount)
    return ParentCount(_tmpParentId, _tmpCount)
  }

  /**
   * Name round trip for enum columns: null stays null, and an unknown name throws from valueOf.
   */
  internal fun __ContractorActivityType_stringToEnum(_value: String?): ContractorActivityType? = _value?.let { ContractorActivityType.valueOf(it) }

  internal fun __ContractorActivityType_enumToString(_value: ContractorActivityType): String = _value.name

  internal fun __GoodsType_stringToEnum(_value: String?): GoodsType? = _value?.let { GoodsType.valueOf(it) }

  internal fun __GoodsType_enumToString(_value: GoodsType): String = _value.name

  internal fun __MarkType_stringToEnum(_value: String?): MarkType? = _value?.let { MarkType.valueOf(it) }

  internal fun __MarkType_enumToString(_value: MarkType): String = _value.name

  internal fun __PaymentSubject_stringToEnum(_value: String?): PaymentSubject? = _value?.let { PaymentSubject.valueOf(it) }

  internal fun __PaymentSubject_enumToString(_value: PaymentSubject): String = _value.name

  /**
   * Enum columns hold the constant name; the row readers read them without a null check, so a
   * NULL or unknown name throws here.
   */
  internal fun stringToPaymentSubject(_value: String): PaymentSubject = PaymentSubject.valueOf(_value)

  internal fun stringToMarkType(_value: String): MarkType = MarkType.valueOf(_value)

  internal fun stringToContractorActivityType(_value: String): ContractorActivityType =
      ContractorActivityType.valueOf(_value)

  internal fun stringToGoodsType(_value: String): GoodsType = GoodsType.valueOf(_value)

  /** Enum columns are written as the constant name; the caller binds NULL for a null value first. */
  internal fun paymentSubjectToString(_value: PaymentSubject?): String = requireNotNull(_value).name

  internal fun markTypeToString(_value: MarkType?): String = requireNotNull(_value).name

  internal fun contractorActivityTypeToString(_value: ContractorActivityType?): String = requireNotNull(_value).name

  /**
   * Static forms of the enum helpers. The ones taking a DAO delegate to that instance's helper, so
   * both paths convert the same way.
   */
  public companion object {
    /**
     * requireNotNull throws IllegalArgumentException for null.
     */
    internal fun goodsTypeToString(_value: GoodsType?): String = requireNotNull(_value).name

    internal fun __paymentSubjectType_stringToEnum(impl: CalretecDao_Impl, _value: String?): PaymentSubject? =
        impl.__PaymentSubject_stringToEnum(_value)

    internal fun __markType_stringToEnum(impl: CalretecDao_Impl, _value: String?): MarkType? =
        impl.__MarkType_stringToEnum(_value)

    internal fun __contractorActivityType_stringToEnum(impl: CalretecDao_Impl, _value: String?): ContractorActivityType? =
        impl.__ContractorActivityType_stringToEnum(_value)

    internal fun __goodsType_stringToEnum(impl: CalretecDao_Impl, _value: String?): GoodsType? =
        impl.__GoodsType_stringToEnum(_value)

    internal fun __PaymentSubject_stringToPaymentSubject(dao: CalretecDao_Impl, _value: String?): PaymentSubject? =
        dao.__PaymentSubject_stringToEnum(_value)

    internal fun __MarkType_stringToMarkType(dao: CalretecDao_Impl, _value: String?): MarkType? =
        dao.__MarkType_stringToEnum(_value)

    internal fun __ContractorActivityType_stringToContractorActivityType(dao: CalretecDao_Impl, _value: String?): ContractorActivityType? =
        dao.__ContractorActivityType_stringToEnum(_value)

    internal fun __GoodsType_stringToGoodsType(dao: CalretecDao_Impl, _value: String?): GoodsType? =
        dao.__GoodsType_stringToEnum(_value)

    internal fun __PaymentSubject_paymentSubjectToString(dao: CalretecDao_Impl, _value: PaymentSubject): String =
        dao.__PaymentSubject_enumToString(_value)

    internal fun __MarkType_markTypeToString(dao: CalretecDao_Impl, _value: MarkType): String =
        dao.__MarkType_enumToString(_value)

    internal fun __ContractorActivityType_contractorActivityTypeToString(dao: CalretecDao_Impl, _value: ContractorActivityType): String =
        dao.__ContractorActivityType_enumToString(_value)

    /**
     * Needs no DAO instance; it writes the constant name directly, as __GoodsType_enumToString
     * does.
     */
    internal fun __GoodsType_goodsTypeToString(_value: GoodsType): String = _value.name
  }
}
