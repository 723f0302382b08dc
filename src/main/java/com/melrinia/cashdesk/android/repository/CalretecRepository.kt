package com.melrinia.cashdesk.android.repository

import android.content.Context
import com.melrinia.cashdesk.android.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventNomenclatureHistory
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.FeaturesDao
import com.melrinia.cashdesk.android.db.dao.KegOpeningDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsMembersDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectCalretecDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsMembersDao
import com.melrinia.cashdesk.android.db.dao.UnitsDao
import com.melrinia.cashdesk.android.db.dao.UtmDao
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.ServerException
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature

class CalretecRepository(
    private val context: Context,
    internal val userContext: UserContext,
    val calretecDao: CalretecDao,
    private val tradeObjectCalretecDao: TradeObjectCalretecDao,
    internal val referencesApi: ReferencesApi,
    private val tradeObjectsMembersDao: TradeObjectsMembersDao,
    private val tradeObjectsDao: TradeObjectsDao,
    private val organizationsMembersDao: OrganizationsMembersDao,
    private val organizationsDao: OrganizationsDao,
    internal val organizationApi: OrganizationApi,
    val nomenclatureFeatureDao: NomenclatureFeaturesDao,
    private val contractorRepository: ContractorRepository,
    private val receiptsRepository: ReceiptsRepository,
    private val goodsRepository: GoodsRepository,
    private val unitsDao: UnitsDao,
    private val kegOpeningDao: KegOpeningDao,
    private val featuresDao: FeaturesDao,
    private val organizationPropertiesDao: OrganizationPropertiesDao,
    private val prefs: Prefs,
    private val utmDao: UtmDao,
    private val logger: Logger,
    private val tradeObjectRepository: TradeObjectRepository
) {
    /**
     * These flags start empty and are the filter used by onAnalogueSelected and
     * loadWithHideGroups.
     */
    private var defaultFlags = emptyList<TagEntity>()

    /**
     * The stored nomenclature with this id, or null. The flag the callers pass (with features /
     * deleted ones) changes nothing here: the table keeps one row per nomenclature.
     */
    suspend fun loadById(id: Long, allowNullable: Boolean = false): NomenclatureEntity? = calretecDao.findById(id)

    @Throws(ServerException::class)
    suspend fun loadAll(filter: String = "") : List<NomenclatureEntity> {
        return db.calretec.getAll(filter)
    }

    @Throws(ServerException::class)
    suspend fun loadAllByKeyword(keyword: String? = "") = loadAllByKeywordWithHideGroups(keyword, hideGroups = false)

    @Throws(ServerException::class)
    suspend fun loadAllByKeywordWithHideGroups(keyword: String? = "", filterFlags: List<TagEntity> = emptyList(), filter: String? = "", hideGroups: Boolean = false, onlyActive: Boolean = false): List<NomenclatureEntity> {
        // A null keyword or filter is passed to the query as an empty string.
        return db.calretec.getAllByKeywordWithHideGroups(keyword ?: "", filterFlags, filter ?: "", hideGroups, onlyActive)
    }

    @Throws(ServerException::class)
    suspend fun loadByKeyword(keyword: String,
        filterFlags: List<TagEntity> = emptyList(),
        filter: String = "", hideGroups: Boolean = false, limit: Int = 200): List<NomenclatureEntity> =
        db.calretec.getCalretecByKeyword(keyword, filterFlags, filter, hideGroups, limit)

    @Throws(ServerException::class)
    suspend fun loadByKeywordWithHideGroups(
        keyword: String,
        filterFlags: List<TagEntity> = emptyList(),
        filter: String = "",
        hideGroups: Boolean = false,
        onlyActive: Boolean = false, limit: Int = 200
    ): List<NomenclatureEntity> =
        db.calretec.getCalretecByKeywordWithHideGroups(keyword, filterFlags, filter, hideGroups, onlyActive, limit)

    @Throws(ServerException::class)
    suspend fun loadByBarcode(
        barcode: String,
        filterFlags: List<TagEntity>,
        text: String = "",
        hideGroups: Boolean = false,
        onlyActive: Boolean = false
    ): List<NomenclatureEntity> =
        db.calretec.getCalretecByBarcode(barcode, filterFlags, text, hideGroups, onlyActive)

    @Throws(ServerException::class)
    suspend fun loadByGtin(gtin: String, filterFlags: List<TagEntity>, filter: String) =
        db.calretec.getCalretecByGtin(gtin, filterFlags, filter, true)

    // Collects the features of every feature of the given calretec
    suspend fun loadFeaturesByNomenclatureFeature(calretec: List<NomenclatureEntity>): Set<FeatureEntity> {
        // A set keeps a feature returned for several calretec only once, by FeatureEntity
        // equality.
        val features = mutableSetOf<FeatureEntity>()
        for (nomenclature in calretec) {
            for (feature in nomenclature.features) {
                // This makes one query per nomenclature and feature pair, so 3 calretec with
                // 2 features each make 6 queries.
                features += db.features.getByNomenclatureFeature(nomenclature.id, feature)
            }
        }
        return features
    }

    @Throws(ServerException::class)
    suspend fun loadUtm(filterFlags: List<TagEntity>) = partitionUtm(loadUtmCall(filterFlags))

    suspend fun nomenclatureEditRequest(nomenclature: Nomenclature, onResult: (nomenclature: Nomenclature?) -> Unit) {
        safeCallback({ referencesApi.editNomenclature(nomenclature.id, nomenclature).await() }, onResult)
    }

    suspend fun onAnalogueSelected(
        type: ReceiptType,
        container: ReceiptContainerEntity,
        analogues: List<AnalogueItem>,
        onStart: () -> Unit = {},
        onSuccess: (item: ReceiptItem?, event: EventNomenclatureHistory?) -> Unit,
        onError: (message: String) -> Unit,
        onEvent: (event: EventNomenclatureHistory) -> Unit = {},
        onCancel: () -> Unit,
        onFinish: () -> Unit,
        onDone: () -> Unit
    ) {
        // A container with no receipt returns without calling any callback, not even onFinish.
        val currentReceipt = container.receipt ?: return
        val currentType = currentReceipt.type
        if (currentType != type) {
            onError(context.getString(R.string.error_mismatch_receipt_type))
            return
        }
        if (!isSale(currentType)) {
            onError(context.getString(R.string.error_mismatch_operation_type))
            return
        }

        // onStart runs only after both checks pass, so the early error returns are not paired with
        // onFinish.
        onStart()
        val taxationTypeName = Preferences.getInstance().getTaxationDefault()?.taxation
        val resultList = mutableListOf<AnalogueItem>()
        // Each analogue is copied with the starting main quantity and multiplier 1, keeping only
        // its nomenclature and tag.
        analogues.forEach {
            resultList.add(
                AnalogueItem(
                    nomenclature = it.nomenclature,
                    quantity = DefaultValues.getStartOfReceiptMainQuantity(),
                    multiplier = 1,
                    tag = it.tag
                )
            )
        }
        if (isPurchase(currentType)) {
            // On a ServerException this reports the error, calls onFinish and returns before the
            // container is changed, so onDone is not called.
            val response = try {
                loadUtm(defaultFlags)
            } catch (e: ServerException) {
                onError(context.getString(R.string.error_failed_to_load_tags_utm))
                onFinish()
                return
            }
            resultList
                .withParentMarkCodeUpdate(container, response.filter {
                    when(it.nomenclature.type) {
                        is NomenclatureType.Product -> true
                        is NomenclatureType.Service -> true
                        else -> false
                    }
                })
                .withPricesUpdate()
        }
        container
            .withUtilizeAlcohol()
            .withTaxationUpdate(taxationTypeName)
            .withNewItems(resultList)
            .withOverwrittenCommentsUpdate()
            .withRussianTaxUpdate(Preferences.getInstance().getRussianTax())
        // This passes the last receipt item, or null when there is none, and no history event.
        onSuccess(container.receipt?.items?.lastOrNull(), null)
        // On success onCancel, onFinish and onDone all run, in this order.
        onCancel()
        onFinish()
        onDone()
    }

    suspend fun onFeaturesSelected(
        nomenclature: EventNomenclatureHistory.Nomenclature,
        itemId: Long,
        items: List<ReceiptItem>,
        onStart: () -> Unit,
        onError: (code: Int, message: String) -> Unit,
        onClose: () -> Unit,
        onLoaded: (map: Map<String, EventNomenclatureHistory.Nomenclature>) -> Unit,
        onSelect: (meta: EventNomenclatureHistory.Nomenclature) -> Unit,
        receipt: ReceiptContainer,
        onComplete: (receiptItems: List<ReceiptItem>, event: EventNomenclatureHistory) -> Unit,
        allItems: List<Nomenclature>
    ) {
        onStart()
        // Only items in the NOT_SELECTED or SKIPPED state reach onComplete.
        val receiptItems = items.filter { i-> listOf(
            ReceiptItemState.NOT_SELECTED,
            ReceiptItemState.SKIPPED
        ).any { it == i.state } }
        val id = nomenclature.id
        val response = try {
            loadNomenclatureCall(id, itemId)
        } catch (e: ServerException) {
            // A null exception message becomes an empty string, and onClose runs without onLoaded
            // or onComplete.
            onError(e.code, e.message.orEmpty())
            onClose()
            return
        }
        // These `!!` calls throw NullPointerException if the response lacks items or a parent.
        val raw = response.items!!
        val item = response.parent!!
        // The map is keyed by the requested id, which may differ from item.id.
        onLoaded(mapOf(id to item))
        // Licenses are loaded only when the response state is not STATE_ITEM_LOCKED.
        if (response.state != Constants.STATE_ITEM_LOCKED) {
            loadLicensesByNomenclature(raw.parent)
        }
        val associatedLicenses = mutableListOf<Tag>()
        onComplete(receiptItems, EventNomenclatureHistory(
            time = System.currentTimeMillis(),
            nomenclature = item,
            parentRef = item.parentRef,
            id = item.id,
            licenses = associatedLicenses
        ))
        // onSelect runs after onComplete, and onClose runs last.
        onSelect(item)
        onClose()
    }

    @Throws(ServerException::class)
    suspend fun loadWithHideGroups(
        keyword: String = "",
        filter: String = "",
        hideGroups: Boolean,
        limit: Int
    ) = loadByKeywordWithHideGroups(keyword, defaultFlags, filter, hideGroups, limit = limit)

    /**
     * The modifiers of the nomenclature nomenclatureParentId, handed to the modifiers screen as
     * JSON, with the analogues already chosen for it, its related goods and the receipt item that
     * gets them (null for a new item).
     */
    data class ModifiersDataWrapper(
        val nomenclatureParentId: Long,
        val modifiers: List<com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity>,
        val selectedAnalogs: List<com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer>?,
        val relatedGoods: List<com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity>?,
        val receiptItemParentId: Long?
    )

    /**
     * What the modifiers screen returns: the chosen quantity of each modifier by nomenclature id,
     * next to the data the screen was opened with.
     */
    data class ModifiersResultWrapper(
        val nomenclatureParentId: Long,
        val modifiersCount: Map<Long, java.math.BigDecimal>,
        val selectedAnalogs: List<com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer>?,
        val nomenclatureData: com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData?,
        val relatedGoods: List<com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity>?,
        val receiptItemParentId: Long?
    )

    /** The related goods of the nomenclature nomenclatureParentId, for the related goods screen. */
    data class RelatedGoodsDataWrapper(
        val nomenclatureParentId: Long,
        val relatedGoods: List<com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity>,
        val receiptItemParentId: Long?
    )

    /** What the related goods screen returns: the chosen quantity by nomenclature id. */
    data class RelatedGoodsResultWrapper(
        val nomenclatureParentId: Long,
        val relatedGoodsCount: Map<Long, java.math.BigDecimal>,
        val nomenclatureData: com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData?,
        val receiptItemParentId: Long?
    )

    /** What the analogue screen returns: the analogues chosen for the nomenclature's components. */
    data class AnalogueResultWrapper(
        val nomenclatureParentId: Long,
        val selectedAnalogs: List<com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer>,
        val receiptItemParentId: Long?
    )

    /**
     * A nomenclature sold by calculation: its quantity is entered as a count of factor units, no
     * less than minimumValue (the calculate screen's arguments).
     */
    data class CalculationDataWrapper(
        val nomenclatureId: Long,
        val name: String,
        val factor: java.math.BigDecimal,
        val minimumValue: java.math.BigDecimal
    )

    /** A draught nomenclature whose open keg has to be chosen before it is sold. */
    data class ChooseKeg(
        val nomenclatureId: Long,
        val name: String?
    )
}
