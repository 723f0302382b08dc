/*
 * Prepares receipt items for registration and builds the record of a successful one.
 * normalizeItemCodes walks each item of a Document whose request must be a Receipt. It fills in
 * missing original values and a uid, then classifies the hex marking code by its prefix or its
 * length into a mark type with GTIN and serial, or rewrites the code itself. toRegistrationEntity
 * copies fiscalization data, register parameters and the cashier into a
 * DocumentRegistrationResultEntity that holds a JSON RegistrationSuccessResponse.
 */
package com.melrinia.cashdesk.android.utils

import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.beans.KktParametersInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.utils.BitmapConvertUtils
import com.melrinia.cashdesk.android.db.entity.DocumentRegistrationResultEntity
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.Document
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.RegistrationSuccessResponse
import java.math.BigDecimal
import java.math.BigInteger
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import kotlin.text.Charsets

object SharedKkmUtil {
    // Заполняет исходные значения позиций, uid и разбирает код маркировки на тип, GTIN и серийный номер
    @JvmStatic
    fun normalizeItemCodes(receiptDocument: Document<*>) {
        // The cast throws ClassCastException if the request is not a Receipt, and items are
        // changed in place.
        val receipt = receiptDocument.request as Receipt
        receipt.items.forEach { item ->
            if (item.origPrice == null && item.price != null) {
                item.origPrice = item.price
            }
            if (item.origQuantity == null && item.quantity != null) {
                item.origQuantity = item.quantity
            }
            if (item.origDiscount == null && item.discount != null) {
                item.origDiscount = item.discount
            }
            if (item.uid == null) {
                item.uid = UUID.randomUUID().toString()
            }
            if (item.code != null) {
                // This is read before the branches because the "5246" branch replaces item.code
                // with decoded text. Testing afterwards would check the new value and let rawCode
                // overwrite it.
                val keepsDecodedCode = item.code!!.startsWith("5246")
                // The prefix is matched case-insensitively. The decoded bytes hold two prefix
                // bytes, six GTIN bytes at offsets 2–7 and the serial from offset 8.
                if (item.code!!.lowercase().startsWith("444d")) {
                    item.markType = MarkType.OTHER
                    val codeBytes = BitmapConvertUtils.hexStringToBytes(item.code)

                    val gtin = if (codeBytes != null) {
                        // Needs at least 8 decoded bytes, or copyOfRange throws. The six bytes are
                        // reversed and put into a little-endian buffer above two zero bytes, then
                        // flipped so reading starts at position 0, which yields an unsigned
                        // big-endian number. For example, 00 00 00 00 01 02 gives 258, padded with
                        // spaces to 14 characters.
                        val gtinBytes = codeBytes.copyOfRange(2, 8).reversedArray()
                        ByteBuffer
                            .allocate(8)
                            .apply {
                                order(ByteOrder.LITTLE_ENDIAN)
                                put(gtinBytes)
                                put(0)
                                put(0)
                                (this as Buffer).flip()
                            }
                            .long
                            .toString()
                            .padStart(14)
                    } else null

                    // Everything after offset 8 is decoded as US-ASCII. A failed hex decode leaves
                    // both gtin and serial null.
                    val serialBytes = codeBytes?.copyOfRange(8, codeBytes.size)
                    val serial = try {
                        serialBytes?.toString(Charsets.US_ASCII)
                    } catch (e: Exception) {
                        null
                    }

                    item.gtin = gtin
                    item.serial = serial
                } else if (item.code!!.startsWith("5246")) {
                    item.markType = MarkType.OTHER
                    // Drops the first two decoded bytes and keeps the rest as ASCII text in
                    // item.code. Gtin and serial are not set here, and a failed decode sets code
                    // to null.
                    val codeBytes = BitmapConvertUtils.hexStringToBytes(item.code!!)
                    val codePart = codeBytes?.copyOfRange(2, codeBytes.size)
                    val code = try {
                        codePart?.toString(Charsets.US_ASCII)
                    } catch (e: Exception) {
                        null
                    }
                    item.code = code
                } else {
                    // Without a known prefix, the code is split by its hex length. Both sizes
                    // carry a 12-digit hex GTIN at chars 4–15 and a hex serial from char 16: 13
                    // bytes for 42 chars, 7 bytes for 30. Non-hex digits throw
                    // NumberFormatException.
                    when (item.code!!.length) {
                        42 -> {
                            item.markType = MarkType.OTHER
                            // For example, chars 4–15 "000000000102" parse to 258, which is padded
                            // with spaces to 14 characters.
                            item.gtin = BigInteger(item.code!!.substring(4, 16), 16).toString().padStart(14)
                            val serialPart = item.code!!.substring(16, 42)
                            val serialBytes = ByteArray(serialPart.length / 2) {
                                serialPart.substring(2 * it, 2 * it + 2).toInt(16).toByte()
                            }
                            item.serial = String(serialBytes, Charsets.UTF_8)
                        }
                        30 -> {
                            item.markType = MarkType.TOBACCO
                            item.gtin = BigInteger(item.code!!.substring(4, 16), 16).toString().padStart(14)
                            val serialPart = item.code!!.substring(16, 30)
                            val serialBytes = ByteArray(serialPart.length / 2) {
                                serialPart.substring(2 * it, 2 * it + 2).toInt(16).toByte()
                            }
                            item.serial = String(serialBytes, Charsets.UTF_8)
                        }
                        else -> item.markType = MarkType.UNKNOWN
                    }
                }
                // After parsing, code is replaced by rawCode when rawCode is set, except in the
                // branch that decodes the code itself.
                if (!keepsDecodedCode) item.code = item.rawCode ?: item.code
            } else if (item.rawCode != null) {
                item.markType = MarkType.OTHER
                item.code = item.rawCode
            } else {
                item.markType = MarkType.UNKNOWN
            }
        }
    }

    /**
     * Throws NumberFormatException when receiptFpId is not a number. The id argument is the id of
     * the cash register that registered the document.
     */
    @JvmStatic
    fun toRegistrationEntity(fiscalizationInfo: FiscalizationInfo, receiptFpId: String, id: Long, total: BigDecimal, kktParametersInfo: KktParametersInfo, cashier: Cashier): DocumentRegistrationResultEntity {
        // shiftNumber fills both fiscalDocRef in the JSON response and the entity's shiftNumber.
        // receiptNumber likewise fills both fiscalNumber and receiptNumber. Fields read from
        // fiscalInfo stay null when fiscalInfo is null, and isSuccess is always true.
        val fiscalDocRef = fiscalizationInfo.shiftNumber
        val fiscalNumber = fiscalizationInfo.receiptNumber
        return DocumentRegistrationResultEntity(
                documentId = receiptFpId.toLong(),
                response = toJson(
                    RegistrationSuccessResponse(
                        fiscalDocRef = fiscalDocRef,
                        fiscalNumber = fiscalNumber,
                        orgAddress = kktParametersInfo.orgAddress,
                        orgName = kktParametersInfo.orgName,
                        physicalAddress = kktParametersInfo.physicalAddress,
                        cashier = cashier
                    )
                ),
                kkmId = id,
                fiscalTime = fiscalizationInfo.fiscalInfo?.ts,
                fiscalDocument = fiscalizationInfo.fiscalInfo?.fd?.toLong(),
                fiscalAmount = total,
                fiscalSign = fiscalizationInfo.fiscalInfo?.fp?.toLong(),
                fiscalDrive = fiscalizationInfo.fiscalInfo?.fn?.toLong(),
                isSuccess = true,
            shiftNumber = fiscalDocRef, receiptNumber = fiscalNumber
        )
    }
}
