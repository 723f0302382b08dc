/*
 * A Hilt view model that loads a stored receipt by the id in its saved state, along with its
 * organization, its optional online order and the current user's organization membership, then
 * posts the receipt through receiptEvents. It builds print documents for a loyalty slip and, once
 * printTemplate has been filled from loadReceiptTemplate, for a template header and footer. The
 * flags on viewData switch between ready, printing and loading as loading finishes, errors are
 * shown or the work completes. The lateinit fields are assigned inside loadData's coroutine, so
 * methods that read them need that coroutine to have finished, which observers learn when
 * receiptEvents fires. The companion functions take the model as a parameter to post completion
 * events and to sync goods for the loaded receipt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.beans.template.PrintTemplate
import com.melrinia.cashdesk.android.core.beans.template.TemplateEngine
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.enums.ReceiptTemplateDocumentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.LoyaltyUtils
import com.melrinia.cashdesk.android.db.dao.CompositeGoodsDao
import com.melrinia.cashdesk.android.db.dao.GoodsDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao
import com.melrinia.cashdesk.android.db.dao.WorkplacesDao
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.ErrorData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ValvotraRepository
import com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository
import com.melrinia.cashdesk.android.repository.ReceiptTemplateRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.repository.TransactionsRepository
import com.melrinia.cashdesk.android.repository.UtmRepository
import com.melrinia.cashdesk.android.utils.GoodsUtil
import com.melrinia.cashdesk.android.utils.PlainUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class FiscalizationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val organizationRepository: OrganizationRepository,
    val tradeObjectRepository: TradeObjectRepository,
    val utmRepository: UtmRepository,
    val calretecRepository: CalretecRepository,
    val transactionsRepository: TransactionsRepository,
    val workplaceDao: WorkplacesDao,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val receiptSessionsRepository: ReceiptSessionsRepository,
    val receiptTemplateRepository: ReceiptTemplateRepository,
    val goodsRepository: GoodsRepository,
    val valvotraRepository: ValvotraRepository,
    val goodsDao: GoodsDao,
    val nomenclatureFeaturesDao: NomenclatureFeaturesDao,
    val compositeGoodTable: CompositeGoodsDao,
    val prefs: Prefs,
    logger: Logger,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Pairs a text dump with the throwable it describes, and is delivered through errorEvents.
     */
    data class ErrorInfo(val dump: String, val error: Throwable)

    val viewData = FiscalizationViewData()

    /**
     * Assigned asynchronously by loadData; any read before that coroutine reaches its assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var receiptContainer: ReceiptContainerEntity
    /**
     * Assigned only when the receipt has an onlineOrderId, so for other receipts it stays
     * uninitialized and any read throws.
     */
    lateinit var onlineOrderContainer: OnlineOrderContainer
    lateinit var organization: OrganizationEntity
    lateinit var organizationsMemberEntity: OrganizationsMemberEntity
    var tradeObject: TradeObjectEntity? = null

    /**
     * The "id" key is required, because a missing value makes the !! throw while the model is
     * being constructed.
     */
    val receiptId: Long = state.get<Long>("id")!!
    val valvotraOrderId: String? = state["valvotraOrderId"]
    /**
     * A missing receiptType falls back to SALE, and a missing postponed flag on the next line
     * falls back to false.
     */
    val receiptType: ReceiptType = state["receiptType"] ?: ReceiptType.SALE
    val postponed: Boolean = state.get<Boolean>("postponed") ?: false

    var printTemplate: PrintTemplate? = null
    /**
     * Set to true by loadData when the receipt has a mainPaymentId, and never set back to false in
     * this class.
     */
    var hasMainPayment = false

    val loadingEvents = MutableLiveData<Event<Boolean>>()
    val refreshEvents = MutableLiveData<Event<Boolean>>()
    val completeEvents = MutableLiveData<Event<Any>>()
    val receiptEvents = MutableLiveData<Event<ReceiptContainerEntity>>()
    val receiptUpdateEvents = MutableLiveData<Event<ReceiptContainerEntity>>()
    val errorEvents = MutableLiveData<Event<ErrorInfo>>()
    val shiftDocumentEvents = MutableLiveData<Event<ReportsViewModel.ShiftDocument>>()
    val unitEvents = MutableLiveData<Event<Unit>>()
    val returnEvents = MutableLiveData<Event<Boolean>>()

    /**
     * Loading starts as soon as the model is created, but the lateinit fields are filled later by
     * the launched coroutine.
     */
    init {
        loadData()
    }

    /**
     * Posts a KKM snack and leaves the view in a not-ready printing state, so after the call ready
     * is false, printing is true and loading is false.
     */
    fun showError(error: String) {
        viewModelScope.launch {
            errorData.postValue(Event(ErrorData(SnackType.KKM, error)))

            viewData.ready = false
            viewData.printing = true
            viewData.loading = false
        }
    }

    /**
     * The slip uses loyaltyForPrint when it is set and otherwise falls back to loyaltyInfo, which
     * must then be non-null or the !! throws.
     */
    fun createLoyaltySlip(): PrintDocument? {
        val appliedLoyalty = if (receiptContainer.loyaltyForPrint != null) {
            receiptContainer.loyaltyForPrint!!
        } else {
            receiptContainer.loyaltyInfo!!
        }

        return LoyaltyUtils.generateSlip(appliedLoyalty)
    }

    /**
     * Returns null as soon as any step finds nothing: an absent or empty receipt_templates
     * property, no RECEIPT key in the map, no stored template with that id, or an empty template
     * list.
     */
    suspend fun loadReceiptTemplate(): PrintTemplate? {
        if (userContext.properties["receipt_templates"] == null) {
            return null
        }

        val templateString =
            userContext.properties["receipt_templates"].toString()

        if (templateString.isEmpty()) {
            return null
        }

        // Maps a document type name to the id of its template
        val map = PlainUtils.parseJsonMap(templateString, String::class.java, Double::class.javaObjectType)
        // The JSON values are parsed as Double, so an id of 12 arrives as 12.0 and is turned into
        // the Long 12 by the Number cast below.
        val templateId = map[ReceiptTemplateDocumentType.RECEIPT.name] ?: return null
        val receiptTemplateEntity = receiptTemplateRepository.receiptTemplatesDao
            .getById((templateId as Number).toLong())
            ?: return null
        if (receiptTemplateEntity.templates.isEmpty()) {
            return null
        }
        val attachments =
            receiptTemplateRepository.findTemplatePictureByTemplateId(receiptTemplateEntity.id)

        // The first template is the header, the optional second one the footer
        val headerTemplate = receiptTemplateEntity.templates[0]
        // With two templates the header is templates[0] and the footer templates[1]; with only one
        // template the footer is null, and buildFooterDocument would then throw.
        val footerTemplate =
            if (receiptTemplateEntity.templates.size > 1) receiptTemplateEntity.templates[1] else null

        return PrintTemplate(headerTemplate, footerTemplate, attachments)
    }

    /**
     * Needs printTemplate and its footer to be set. Template errors are passed to errorMessage
     * through the callback instead of being thrown, and tradeObject may be null.
     */
    fun buildFooterDocument(): PrintDocument {
        val eval = TemplateEngine.eval(
            printTemplate!!.footer!!,
            printTemplate!!.pictures,
            organization,
            tradeObject,
            organizationsMemberEntity
        ) { s -> errorMessage.postValue(Event(s)) }

        return PrintDocument(lines = eval)
    }

    /**
     * Works like buildFooterDocument but evaluates the header, which must be non-null.
     */
    fun buildHeaderDocument(): PrintDocument {
        val eval = TemplateEngine.eval(
            printTemplate!!.header!!,
            printTemplate!!.pictures,
            organization,
            tradeObject,
            organizationsMemberEntity
        ) { s -> errorMessage.postValue(Event(s)) }

        return PrintDocument(lines = eval)
    }

    /**
     * The receipt is loaded first because the organization and online order lookups depend on its
     * fields.
     */
    fun loadData() {
        viewModelScope.launch() {
            viewData.ready = true
            viewData.printing = false
            viewData.loading = false

            receiptContainer = receiptsRepository.loadLocalReceipt(receiptId)

            if (receiptContainer.mainPaymentId != null) {
                hasMainPayment = true
            }

            organization = organizationRepository.loadOrganization(receiptContainer.organizationId)

            receiptContainer.onlineOrderId?.let {
                onlineOrderContainer = onlineOrdersRepository.load(it)
            }

            // Looks up the membership for the logged-in user in the required organization; if none
            // is found, the !! throws inside the coroutine.
            organizationsMemberEntity = organizationRepository.loadOrganizationsMember(
                LoginUtils.getUserId(userContext),
                userContext.requiredOrgId()
            )!!

            // Posted last, so observers receive the receipt only after every field above has been
            // assigned.
            receiptEvents.postValue(Event(receiptContainer))
        }
    }

    companion object {
        /**
         * Moves the view to the loading state, and in webserver-orders mode first reports whether
         * the receipt is a SALE_RETURN. It always posts completeEvents.
         */
        fun markReady(model: FiscalizationViewModel) {
            model.viewData.ready = false
            model.viewData.printing = false
            model.viewData.loading = true

            if (PlainUtils.isWebserverOrders()) {
                model.returnEvents.postValue(Event(model.receiptType == ReceiptType.SALE_RETURN))
            }

            model.completeEvents.postValue(Event(true))
        }

        /**
         * Passes the loaded receipt and the model's repositories and DAOs to
         * GoodsUtil.updateGoods, so receiptContainer must already be assigned.
         */
        suspend fun syncGoods(model: FiscalizationViewModel) {
            GoodsUtil.updateGoods(
                model.receiptContainer,
                model.receiptsRepository,
                model.goodsRepository,
                model.goodsDao,
                model.userContext,
                model.calretecRepository,
                model.nomenclatureFeaturesDao,
                model.compositeGoodTable
            )
        }
    }
}
