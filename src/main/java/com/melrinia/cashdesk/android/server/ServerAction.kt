/*
 * Defines a closed set of immutable request values, each pairing its parameters with a uuid and
 * compared by value through the data-class equals, hashCode, toString and copy that Kotlin
 * generates from constructor properties. Because the hierarchy is sealed, a when over ServerAction
 * can list every subclass and skip an else branch. The base execute does nothing and no subclass
 * overrides it, so any behaviour must come from the code that matches on these values.
 */
package com.melrinia.cashdesk.android.server

sealed class ServerAction {
    /**
     * The body is empty and no subclass here overrides it, so calling execute on any action does
     * nothing and returns Unit.
     */
    open fun execute() {}
    /**
     * Every subclass carries a uuid, so two actions with the same payload but different uuid
     * values are not equal and hash apart.
     */
    data class ReplaceSymbolsInScanner(val uuid: Any?) : ServerAction()
    data class Ping(val uuid: Any?) : ServerAction()
    /**
     * isCrossAction is a plain Boolean, so it can never be null, unlike the Any? fields beside it,
     * and it takes part in equality like every other constructor property.
     */
    data class ReceiptCancel(val receiptContainer: Any?, val isCrossAction: Boolean, val uuid: Any?) :
        ServerAction()

    data class GetFilteredCalretec(val filter: Any?, val uuid: Any?) : ServerAction()
    data class GetFilteredCalretecPage(val filter: Any?, val uuid: Any?) : ServerAction()
    /**
     * groupId is a non-null Int, while filter and uuid accept any value, null included.
     */
    data class GetFilteredCalretecByGroup(
        val groupId: Int, val filter: Any?,
        val uuid: Any?
    ) : ServerAction()

    data class ReadFeatureList(val organizationId: Any?, val uuid: Any?) : ServerAction()
    data class SearchByGtin(val organizationId: Any?, val gtin: Any?, val uuid: Any?) : ServerAction()
    data class Receipt(val receiptContainer: Any?, val uuid: Any?) : ServerAction()
    data class SearchByBarcode(val organizationId: Any?, val barcode: Any?, val uuid: Any?) :
        ServerAction()

    data class SearchByPluCode(val organizationId: Any?, val plu: Any?, val uuid: Any?) : ServerAction()
    data class GetTaxSystems(val uuid: Any?) : ServerAction()
    data class ConnectKkm(val uuid: Any?) : ServerAction()
    data class Init(val uuid: Any?) : ServerAction()
    data class Fiscalization(val receiptIdAndCashierInfo: Any?, val uuid: Any?) : ServerAction()
    /**
     * Every field is Any?, so nothing here checks the type or presence of the method, uri,
     * headers, body or parameters given.
     */
    data class UnhandledRequest(
        val method: Any?,
        val uri: Any?,
        val headers: Any?,
        val body: Any?,
        val parameters: Any?,
        val uuid: Any?
    ) : ServerAction()

    data class GetVariantQuantities(val containerIds: Any?, val uuid: Any?) : ServerAction()
    data class GetOrganizations(val uuid: Any?) : ServerAction()
    /**
     * limit and offset are plain Ints with no range check, so zero or negative values pass through
     * as given; copy gives the next page by changing only offset, e.g. limit 20 and offset 40
     * become copy(offset = 60).
     */
    data class GetReceiptsPage(
        val organizationId: Any?,
        val limit: Int,
        val offset: Int,
        val sortVariable: Any?,
        val sortAscending: Boolean,
        val cashierUserId: Any?,
        val beginDate: Any?,
        val endDate: Any?,
        val receiptStatus: Any?,
        val receiptType: Any?,
        val paymentType: Any?,
        val cardTerminalProvider: Any?,
        val uuid: Any?
    ) : ServerAction()

    data class GetReceiptById(val externalId: Any?, val uuid: Any?) : ServerAction()
    data class GetNomenclature(val id: Int, val uuid: Any?) : ServerAction()
    data class GetCalretec(val organizationId: Any?, val parentId: Any?, val uuid: Any?) :
        ServerAction()

    data class GetNomenclatureGroup(val groupId: Int, val uuid: Any?) : ServerAction()
    data class ShowError(val error: Any?, val uuid: Any?) : ServerAction()
    data class DeleteCurrentReceipt(val uuid: Any?) : ServerAction()
    data class CloseReceiptInfo(val uuid: Any?) : ServerAction()
    data class SelectOrganization(val container: Any?, val uuid: Any?) : ServerAction()

    data class DisplayReceiptItems(val container: Any?, val uuid: Any?) : ServerAction()
    data class SelectTradeObject(val tradeObjectId: Any?, val uuid: Any?) : ServerAction()
    data class DisplayReports(val userInfoContainer: Any?, val uuid: Any?) : ServerAction()
    data class SyncWorkplace(val uuid: Any?) : ServerAction()
    data class SyncReceiptTemplates(val uuid: Any?) : ServerAction()
    /**
     * Both dates are non-null Ints, so a caller must supply a number for each.
     */
    data class SyncRefs(val vatDate: Int, val unitDate: Int, val uuid: Any?) : ServerAction()
    data class FiscalizationPostpone(val receiptContainer: Any?, val uuid: Any?) : ServerAction()

    data class PrintReceipt(val receiptContainer: Any?, val uuid: Any?) : ServerAction()
    data class IsSbpAvailable(val uuid: Any?) : ServerAction()
    data class ProcessPayment(val receiptContainer: Any?, val uuid: Any?) : ServerAction()

    data class DisplaySettings(val uuid: Any?) : ServerAction()

    data class ChangeMode(val mode: Any?, val uuid: Any?) : ServerAction()

    data class GetSelectedMode(val uuid: Any?) : ServerAction()
    data class GetTradeObjects(val organizationId: Any?, val uuid: Any?) : ServerAction()

    data class GetProfile(val uuid: Any?) : ServerAction()
    data class ReadDeferredCalretec(val ids: Any?, val uuid: Any?) : ServerAction()
    data class ReadFocusedCalretec(val uuid: Any?) : ServerAction()
    data class GetWorkplaceId(val uuid: Any?) : ServerAction()
    data class GetSetting(val settingKey: Any?, val uuid: Any?) : ServerAction()
    data class InternetSettingsMode(val uuid: Any?) : ServerAction()
    data class ReadContractors(val organizationId: Any?, val uuid: Any?) : ServerAction()
    data class WifiInfo(val ip: Any?, val alfaBoxedKkmContainer: Any?, val uuid: Any?) : ServerAction()
    /**
     * Unlike the other subclasses, uuid comes first here, so component1 and positional
     * destructuring yield uuid rather than a payload field; inputStream is compared by whatever
     * equals its stored object defines.
     */
    data class UpdateBuyerScreen(val uuid: Any?, val inputStream: Any?, val contentType: Any?) : ServerAction()
    data class SyncCdn(val paramInfo: Any?, val uuid: Any?) : ServerAction()
    data class GetSync(val uuid: Any?) : ServerAction()
    data class CheckMarkCodes(val markCodes: Any?, val uuid: Any?) : ServerAction()
}
