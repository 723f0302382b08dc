/*
 * Cleans up scanned barcode text and, when expiration checking is on, validates it before
 * searching the nomenclature by that code. Every path that passes the checks ends in
 * searchNomenclatureByCode, and a failed check posts an error and stops.
 */
package app.receipts.retail

import app.database.migrations.postString
import app.receipt.util.ReceiptUtils
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.CheckExpirationValueType
import com.melrinia.cashdesk.android.prefs.BoolPref
import java.util.regex.Pattern

suspend fun ReceiptsRetailViewModel.handleScannerResult(scannedText: String) {
    // Scans are ignored while the receipt is postponed.
    if (receipt?.status == ReceiptStatus.POSTPONED) return
    var text = Pattern.compile("[\\n\\r]").matcher(scannedText).replaceAll("")
    text = text.replace(" ", "\u001D")
    for (replaceSymbol in replaceSymbols)
        if (text.contains(replaceSymbol.symbol, false)) {
            text = text.replace(replaceSymbol.symbol, "\u001D")
        }
    // With this preference off, both checks are skipped and the text goes straight to search.
    if (userContext.getBooleanProperty(BoolPref.CHECK_EXPIRATION_DATE)) {
        val valueType: CheckExpirationValueType = ReceiptUtils.checkExpirationStatus(text)
        if (valueType === CheckExpirationValueType.NOT_VALID) {
            errorLiveData.postValue(Event(context.getString(R.string.error_date_expiration)))
            return
        } else {
            val organization = organizationRepository.getOrganization(userContext.requiredOrgId())
            val ntwAvailable =
                ReceiptUtils.isNetworkAvailable(context)
            // The online mark check runs only with network access, when the code is valid but has
            // no expiration date, and when the check is not disabled by preference.
            if (ntwAvailable && valueType === CheckExpirationValueType.VALID_WITHOUT_EXPIRATION_DATE &&
                !userContext.getBooleanProperty(BoolPref.DISABLE_OISM_CHECK)
            ) {
                // checkMark posts its own messages to errorLiveData; a true result also posts the
                // expiration error and blocks the search.
                val hasError = crptRepository.checkMark(
                    text,
                    organization
                ) { postString(it, errorLiveData) }
                if (hasError) {
                    errorLiveData.postValue(Event(context.getString(R.string.error_date_expiration)))
                    return
                }
                searchNomenclatureByCode(text)
                return
            }
            searchNomenclatureByCode(text)
            return
        }
    }
    searchNomenclatureByCode(text)
}
