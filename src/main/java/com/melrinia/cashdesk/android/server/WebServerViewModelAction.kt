/*
 * Defines the closed set of actions as data classes. Each action carries a uuid plus the data its
 * step needs, such as a receipt container, an organization, mark-code items or a content stream.
 * Because the base class is sealed, a when over an action can be exhaustive, and adding a subclass
 * forces every such exhaustive when to handle it. Data-class equality means two actions with equal
 * fields compare equal.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.DisplayWebServerContainer
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptIdAndCashierInfoContainer
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.rest.bean.web_server.UserInfoContainer
import java.io.InputStream

sealed class WebServerViewModelAction {

    /**
     * This is the only action whose uuid is nullable, so code reading it must allow a missing id
     * here.
     */
    data class ChangeAppMode(
        val mode: AppMode,
        val userContext: UserContext,
        val uuid: String?
    ) : WebServerViewModelAction()

    data class InternetSettingsMode(
        val uuid: String,
        val appMode: AppMode
    ) : WebServerViewModelAction()

    data class ReceiptProceed(
        val receiptContainer: ReceiptServerContainer,
        val uuid: String,
    ) : WebServerViewModelAction()

    data class CancelReceiptProceed(
        val receiptContainer: ReceiptServerContainer,
        val uuid: String,
    ) : WebServerViewModelAction()

    data class CloseReceiptInfo(
        val uuid: String
    ) : WebServerViewModelAction()

    data class ShowReceiptInfo(
        val container: DisplayWebServerContainer,
        val uuid: String,
    ) : WebServerViewModelAction()

    data class ProcessReceipt(
        val receiptContainer: ReceiptServerContainer,
        val uuid: String,
    ) : WebServerViewModelAction()

    data class DeleteCurrentReceipt(
        val uuid: String,
    ) : WebServerViewModelAction()

    /**
     * Has the same payload as CancelReceiptProceed plus isCrossAction. Equality includes the flag,
     * so two otherwise identical cancels with different flags are distinct.
     */
    data class CancelReceipt(
        val receiptContainer: ReceiptServerContainer,
        val isCrossAction: Boolean,
        val uuid: String,
    ) : WebServerViewModelAction()

    data class PrintReceipt(
        val receiptContainer: ReceiptServerContainer,
        val organization: OrganizationEntity,
        val uuid: String,
    ) : WebServerViewModelAction()

    data class CheckMarkCodes(
        val markCodes: List<ReceiptItem>,
        val uuid: String,
    ) : WebServerViewModelAction()

    data class Fiscalization(
        val receiptIdAndCashierInfo: ReceiptIdAndCashierInfoContainer,
        val uuid: String,
    ) : WebServerViewModelAction()

    data class InitDefaultCores(
        val uuid: String,
    ) : WebServerViewModelAction()

    /**
     * Holds the open stream rather than its bytes. InputStream does not override equals, so two
     * such actions are equal only when they share the same stream object, and that stream can be
     * read through only once.
     */
    data class UpdateBuyerScreen(
        val uuid: String,
        val inputStream: InputStream,
        val contentType: String?
    ) : WebServerViewModelAction()

    data class ReceiptError(
        val body: String,
        val uuid: String,
    ) : WebServerViewModelAction()

    data class ReceiptFiscalazed(
        val receiptContainer: ReceiptServerContainer,
        val uuid: String,
    ) : WebServerViewModelAction()

    data class FiscalizationPostpone(
        val receiptContainer: ReceiptServerContainer,
        val uuid: String,
    ) : WebServerViewModelAction()

    /**
     * userInfoContainer may be null, but the uuid may not.
     */
    data class ShowReports(
        val userInfoContainer: UserInfoContainer?,
        val uuid: String
    ) : WebServerViewModelAction()

    // Actions not tied to a web request use the default uuid
    data class RequestPermissionLauncher(val uuid: String = "DEFAULT_UUID") : WebServerViewModelAction()
    data class StartManageWriteSettings(val uuid: String = "DEFAULT_UUID") : WebServerViewModelAction()

    /**
     * Unlike its neighbours, this action has no default uuid, so every caller must pass one.
     */
    data class ShowSettings(val uuid: String) : WebServerViewModelAction()

    /**
     * Writing StartWebServer() yields uuid "DEFAULT_UUID", so any two instances built that way
     * compare equal.
     */
    data class StartWebServer(val uuid: String = "DEFAULT_UUID") : WebServerViewModelAction()


}
