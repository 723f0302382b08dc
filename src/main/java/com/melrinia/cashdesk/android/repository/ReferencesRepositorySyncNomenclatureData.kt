/*
 * Writes one batch of nomenclature to local storage: it inserts the nomenclature rows, then for
 * trade objects, composite goods, barcodes and features deletes the rows tied to nomenclatureIds
 * and, except for composite goods, inserts the new ones. Each DAO call is timed with
 * currentTimeMillis and printed in seconds. At the end every passed-in list is cleared, so the
 * caller's lists are empty when the next batch is gathered.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectNomenclatureEntity

/**
 * Сохраняет номенклатуру и связанные с ней данные, выводя время каждой операции в секундах.
 */
internal suspend fun ReferencesRepository.syncNomenclatureData(
    calretec: MutableList<NomenclatureEntity>,
    nomenclatureIds: MutableList<Long>,
    tradeObjectCalretec: MutableList<TradeObjectNomenclatureEntity>,
    barcodes: MutableList<NomenclatureBarcodeEntity>,
    features: MutableList<NomenclatureFeatureEntity>
) {
    // Times are held as doubles so dividing by 1000 keeps the fraction: 1234 ms prints as 1.234.
    val startInsertCalretec = System.currentTimeMillis().toDouble()
    calretecDao.insertAll(calretec)
    val endInsertCalretec = System.currentTimeMillis().toDouble()
    // Output goes to standard out through println, tagged REFS_TIME plus the DAO and operation
    // name.
    println("REFS_TIME calretecDao_insert_insertCalretec ${(endInsertCalretec - startInsertCalretec) / 1000}")

    val startDeleteTradeObjectIds = System.currentTimeMillis().toDouble()
    // The delete runs ahead of the insert below, so rows for these ids are cleared first and the
    // new batch is written after; reversing the order could remove the new rows as well.
    tradeObjectCalretecDao.deleteByNomenclatureIds(nomenclatureIds)
    val endDeleteTradeObjectIds = System.currentTimeMillis().toDouble()
    println("REFS_TIME tradeObjectCalretecDao_deleteCustom_deleteNomenclatureIds ${(endDeleteTradeObjectIds - startDeleteTradeObjectIds) / 1000}")

    val startInsertTradeObjects = System.currentTimeMillis().toDouble()
    tradeObjectCalretecDao.insertAll(tradeObjectCalretec)
    val endInsertTradeObjects = System.currentTimeMillis().toDouble()
    println("REFS_TIME tradeObjectCalretecDao_insert_insertTradeObjectCalretec ${(endInsertTradeObjects - startInsertTradeObjects) / 1000}")

    val startDeleteComposite = System.currentTimeMillis().toDouble()
    // Composite goods rows for these parents are only deleted here; nothing is inserted for them.
    compositeGoodsDao.deleteByParentIds(nomenclatureIds)
    val endDeleteComposite = System.currentTimeMillis().toDouble()
    println("REFS_TIME compositeGoodsDao_delete_deleteNomenclatureIds ${(endDeleteComposite - startDeleteComposite) / 1000}")

    val startDeleteBarcodes = System.currentTimeMillis().toDouble()
    nomenclatureBarcodesDao.deleteByNomenclatureIds(nomenclatureIds)
    val endDeleteBarcodes = System.currentTimeMillis().toDouble()
    println("REFS_TIME calretecBarcodesDao_delete_deleteNomenclatureIds ${(endDeleteBarcodes - startDeleteBarcodes) / 1000}")

    val startInsertBarcodes = System.currentTimeMillis().toDouble()
    nomenclatureBarcodesDao.insertAll(barcodes)
    val endInsertBarcodes = System.currentTimeMillis().toDouble()
    println("REFS_TIME calretecBarcodesDao_insert_insertNomenclatureBarcodes ${(endInsertBarcodes - startInsertBarcodes) / 1000}")

    val startDeleteFeatures = System.currentTimeMillis().toDouble()
    nomenclatureFeaturesDao.deleteByIds(nomenclatureIds)
    val endDeleteFeatures = System.currentTimeMillis().toDouble()
    println("REFS_TIME nomenclatureFeaturesDao_delete_deleteNomenclatureIds ${(endDeleteFeatures - startDeleteFeatures) / 1000}")

    val startInsertFeatures = System.currentTimeMillis().toDouble()
    nomenclatureFeaturesDao.insertAll(features)
    val endInsertFeatures = System.currentTimeMillis().toDouble()
    println("REFS_TIME nomenclatureFeaturesDao_insert_insertNomenclatureFeatures ${(endInsertFeatures - startInsertFeatures) / 1000}")

    // The lists are cleared only after every write has finished, so no DAO call sees an emptied
    // list; if any write throws, the lists keep their contents.
    calretec.clear()
    nomenclatureIds.clear()
    tradeObjectCalretec.clear()
    nomenclatureIds.clear()
    nomenclatureIds.clear()
    barcodes.clear()
    nomenclatureIds.clear()
    features.clear()
}
