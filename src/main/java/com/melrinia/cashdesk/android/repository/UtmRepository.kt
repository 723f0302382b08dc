/*
 * Reads the UTM record for a trade object and converts receipt items into EGAIS bottles. For each
 * item, convert looks up its nomenclature through CalretecRepository to build a MarkCode. It keeps
 * only alcohol items whose mark yields a GTIN, and fills each bottle's serial, GTIN and formatted
 * price.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.MarkCode
import com.melrinia.cashdesk.android.core.egais.Bottle
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.dao.UtmDao
import com.melrinia.cashdesk.android.db.entity.UtmEntity
import com.melrinia.cashdesk.android.log.Logger

class UtmRepository(
    private val utmDao: UtmDao,
    private val calretecRepository: CalretecRepository,
    private val logger: Logger
) {

    suspend fun loadUtm(tradeObjectId: String): UtmEntity? {
        return try {
            utmDao.findByTradeObjectId(tradeObjectId)
        } catch (e: Throwable) {
            logger.log(e.message.toString(), explicit = true)
            null
        }
    }

    suspend fun convert(items: List<ReceiptItem>, negatePrices: Boolean): MutableList<Bottle> {
        val egaisBottles = mutableListOf<Bottle>()
        for (item in items) {
            val markCode = item.rawCode
            val nomenclatureId = item.nomenclatureId
            // Items lacking a raw mark code or a nomenclature id are skipped and produce no
            // bottle.
            if (markCode.isNullOrEmpty() || nomenclatureId == null) continue

            val nomenclature = calretecRepository.loadById(nomenclatureId, allowNullable = false)
            // The nomenclature may come back null, and then the barcode is null while the raw code
            // is still used.
            val mark = MarkCode(barcode = nomenclature?.barcode, rawCode = markCode)
            if (item.markType == MarkType.ALCOHOL && !mark.gtin.isNullOrEmpty()) {
                val bottle = Bottle()
                bottle.barcode = mark.serial
                bottle.ean = mark.gtin
                // A price of 12.5 with negatePrices set becomes "-12.50" here. setScale(2) without
                // a rounding mode throws if the price has more than two decimals.
                val priceStr = item.price.let { if (negatePrices) it.negate() else it }
                    .setScale(2)
                    .toString()
                bottle.price = PriceFormat.prepare(priceStr)
                egaisBottles.add(bottle)
            }
        }
        return egaisBottles
    }
}
