/*
 * Normalises a scanned code and passes it to checkBarcode, unless the receipt is postponed or an
 * expiry check rejects it. When expiration checking is on, the code is first checked locally. A
 * code without its own expiry date is then checked online, if a network is available and the OISM
 * check is not disabled. Each rejection posts an error Event instead of checking the barcode.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.CheckExpirationValueType
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailViewModel.Companion.checkBarcode

internal suspend fun ReceiptsRetailViewModel.handleScannerResult(result: String) {
    // Scans are ignored while the current receipt is postponed; a null receipt does not stop them.
    if (currentReceipt?.status == ReceiptStatus.POSTPONED) {
        return
    }
    // Line breaks are dropped; spaces and configured symbols become the GS (0x1D) separator
    var barcode = result.replace("[\\n\\r]".toRegex(), "")
        .replace(" ", "\u001d")

    for (replaceSymbolEntity in replaceSymbols) {
        // Entries with a null symbol are skipped; every occurrence of each other symbol becomes
        // GS.
        val symbol = replaceSymbolEntity.symbol ?: continue
        if (barcode.contains(symbol)) {
            barcode = barcode.replace(
                symbol,
                "\u001d"
            )
        }
    }
    if (userContext.getBooleanProperty(BoolPref.CHECK_EXPIRATION_DATE)) {
        val expirationValueType = PlainUtils.getExpirationStatus(barcode)
        if (expirationValueType == CheckExpirationValueType.NOT_VALID) {
            errorMessage.postValue(
                Event(context.getString(R.string.error_date_expiration))
            )
            return
        }

        val agreement = organizationRepository.getOrganization(
            userContext.requiredOrgId()
        )
        if (PlainUtils.isNetworkAvailable(context)
            && expirationValueType == CheckExpirationValueType.VALID_WITHOUT_EXPIRATION_DATE
            && !userContext.getBooleanProperty(BoolPref.DISABLE_OISM_CHECK)
        ) {
            // A true result from checkExpiration rejects the code; errors it reports reach
            // errorMessage through the callback.
            if (crptRepository.checkExpiration(
                    barcode,
                    agreement
                ) { err: String -> errorMessage.postValue(Event(err)) }
            ) {
                errorMessage.postValue(
                    Event(context.getString(R.string.error_date_expiration))
                )
                return
            }
            checkBarcode(barcode)
            return
        }
        checkBarcode(barcode)
        return
    }
    checkBarcode(barcode)
}
