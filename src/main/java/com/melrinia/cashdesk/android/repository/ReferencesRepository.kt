/*
 * Keeps reference data on the device in step with the backend. syncReferences runs in a fixed
 * order: units, then the organization's order sub-statuses, then goods. For goods it first asks
 * for a count, passing the last stored sync time. It then pulls pages of PAGE_SIZE from a running
 * offset, and storePage turns each page into rows for syncNomenclatureData. lastSyncs is the only
 * state the methods share: syncReferences writes it, loadReferences reads it, and it lives only as
 * long as this instance. loadReferences and syncRefs wrap syncing so that failures are logged and
 * reported instead of thrown.
 */
package com.melrinia.cashdesk.android.repository

import android.content.Context
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.CompositeGoodsDao
import com.melrinia.cashdesk.android.db.dao.ContractorsDao
import com.melrinia.cashdesk.android.db.dao.FeaturesDao
import com.melrinia.cashdesk.android.db.dao.GoodsDao
import com.melrinia.cashdesk.android.db.dao.KkmSettingsDao
import com.melrinia.cashdesk.android.db.dao.LoyaltiesDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureBarcodesDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersSubStatusesDao
import com.melrinia.cashdesk.android.db.dao.ReceiptSessionsDao
import com.melrinia.cashdesk.android.db.dao.RefsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectCalretecDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao
import com.melrinia.cashdesk.android.db.dao.UnitsDao
import com.melrinia.cashdesk.android.db.dao.VatsDao
import com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectNomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.UnitEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.api.LoyaltyApi
import com.melrinia.cashdesk.android.rest.api.ReceiptSessionApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import com.melrinia.cashdesk.android.utils.gson
import kotlin.jvm.internal.Ref

/**
 * Reference data on the device: units of measure, the organization's sub-statuses of online orders
 * and its goods (nomenclature with barcodes, features, per-trade-object prices and composite parts),
 * synced from the backend in pages.
 */
class ReferencesRepository(
    private val appContext: Context,
    private val appDatabase: AppDatabase,
    internal val compositeGoodsDao: CompositeGoodsDao,
    private val contractorsDao: ContractorsDao,
    private val featuresDao: FeaturesDao,
    private val goodsDao: GoodsDao,
    private val kkmSettingsDao: KkmSettingsDao,
    private val loyaltiesDao: LoyaltiesDao,
    internal val nomenclatureBarcodesDao: NomenclatureBarcodesDao,
    internal val nomenclatureFeaturesDao: NomenclatureFeaturesDao,
    internal val calretecDao: CalretecDao,
    private val subStatusesDao: OnlineOrdersSubStatusesDao,
    private val receiptSessionsDao: ReceiptSessionsDao,
    private val refsDao: RefsDao,
    internal val tradeObjectCalretecDao: TradeObjectCalretecDao,
    private val tradeObjectsDao: TradeObjectsDao,
    private val unitsDao: UnitsDao,
    private val vatsDao: VatsDao,
    private val logger: Logger,
    private val prefs: Prefs,
    private val crptRepository: CrptRepository,
    private val organizationRepository: OrganizationRepository,
    private val receiptSessionsRepository: ReceiptSessionsRepository,
    private val receiptTemplateRepository: ReceiptTemplateRepository,
    private val scannersRepository: ScannersRepository,
    internal val kkmApi: KkmsApi,
    private val loyaltyApi: LoyaltyApi,
    private val receiptSessionApi: ReceiptSessionApi,
    private val receiptsApi: ReceiptsApi,
    internal val referencesApi: ReferencesApi
) {

    /** The goods table under the name the report screens use. */
    val nomenclatureDao: CalretecDao get() = calretecDao

    /** When each organization's goods were last synced (server time), for incremental syncs. */
    private val lastSyncs = HashMap<String, Long>()

    /**
     * Syncs units, order sub-statuses and goods of the organization. clear drops the local goods first and fetches
     * all of them again. onMessage reports the step, onProgress the percent done (and 100).
     */
    suspend fun syncReferences(
        userContext: UserContext,
        organizationId: String,
        clear: Boolean,
        onMessage: (String) -> Unit,
        onProgress: (Int, Int) -> Unit
    ) {
        // The steps run in this order. A units failure throws and stops the run before goods are
        // touched, while a sub-status failure is swallowed inside syncSubStatuses.
        onMessage("Единицы измерения")
        syncUnits()
        onMessage("Подстатусы заказов")
        syncSubStatuses(organizationId)

        // Clearing also forgets the sync time, so the count below is requested with null in its
        // place. The local goods are deleted before that request, so a failing count leaves the
        // organization with no goods stored.
        if (clear) {
            calretecDao.deleteByOrganization(organizationId)
            lastSyncs.remove(organizationId)
        }
        onMessage("Номенклатура")
        // The response must succeed and carry a body; otherwise the sync stops with the HTTP code.
        val countResponse = fetchCountResponse(organizationId, lastSyncs[organizationId])
        val count = countResponse.body()
        if (!countResponse.isSuccessful || count == null) {
            throw IllegalStateException("Nomenclature count failed: HTTP ${countResponse.code()}")
        }
        val total = count.count
        // The offset holder goes to fetchCalretec and is advanced here by each page's size. With a
        // total of 1200 and full pages, requests start at 0, 500 and 1000, and progress reports
        // 41, 83 and 100 because of integer division.
        var loaded = 0L
        val offset = Ref.LongRef()
        while (loaded < total) {
            val pageResponse = fetchCalretec(organizationId, count, PAGE_SIZE, offset)
            if (!pageResponse.isSuccessful) {
                throw IllegalStateException("Nomenclature page failed: HTTP ${pageResponse.code()}")
            }
            val page = pageResponse.body().orEmpty()
            // An empty page ends the loop even while loaded is below total, so a server returning
            // fewer goods than it counted cannot keep the loop going. The log line then shows the
            // shortfall.
            if (page.isEmpty()) break
            storePage(page)
            loaded += page.size
            offset.element += page.size
            // A total of zero never enters the loop, so this division never sees a zero divisor.
            onProgress((loaded * 100 / total).toInt(), 100)
        }
        // The new sync time is stored only after every page succeeded; a thrown error keeps the
        // old one, so the next sync asks from the same point. A null endDateRange also leaves the
        // previous value in place.
        count.endDateRange?.let { lastSyncs[organizationId] = it }
        onProgress(100, 100)
        logger.log("References synced for $organizationId: $loaded of $total goods", false)
    }

    /**
     * Syncs references unless they are present already (isCreateReferencesIfExistFalse asks for a
     * sync anyway); reports the outcome through the callbacks.
     */
    suspend fun loadReferences(
        userContext: UserContext,
        organization: String,
        isCreateReferencesIfExistFalse: Boolean,
        successCallback: () -> Unit,
        failedCallback: (String) -> Unit
    ) {
        try {
            // A sync runs when forced, when no units are stored, or when this instance has no sync
            // time for the organization. The last case holds on every fresh instance, because
            // lastSyncs is kept only in memory. Progress and message callbacks are ignored, and
            // local goods are not cleared.
            if (isCreateReferencesIfExistFalse || unitsDao.getAll().isEmpty() || lastSyncs[organization] == null) {
                syncReferences(userContext, organization, false, {}, { _, _ -> })
            }
            successCallback()
        } catch (e: Throwable) {
            logger.log(e.stackTraceToString(), true)
            failedCallback(e.message.toString())
        }
    }

    /** Fetches the organization's receipt templates and keeps them, replacing those stored under the same ids. */
    suspend fun syncReceiptTemplates(organizationId: String) {
        // When the call fails and data is null, an empty list is inserted, so stored templates
        // stay as they were.
        val templates = HttpUtils.safeApiCall { referencesApi.syncReceiptTemplates(organizationId).await() }.data
        receiptTemplateRepository.receiptTemplatesDao.insertAll(templates.orEmpty())
    }

    /** Units only (the web server's sync request); true when they were stored. */
    suspend fun syncRefs(): Boolean =
        try {
            // True only when syncUnits returns without throwing.
            syncUnits()
            true
        } catch (e: Throwable) {
            logger.log(e.stackTraceToString(), true)
            false
        }

    private suspend fun syncUnits() {
        // The newest stored change time is sent so the server can limit the answer to later units.
        val response = referencesApi.syncReferences(unitsDao.getMaxChanged(), null).await()
        val references = response.body()
        if (!response.isSuccessful || references == null) {
            throw IllegalStateException("Units sync failed: HTTP ${response.code()}")
        }
        // A unit without a changed value is stamped with the device's current time. That time then
        // counts toward getMaxChanged on the next sync.
        unitsDao.insertAll(references.units.map {
            UnitEntity(
                code = it.code.toInt(),
                name = it.name,
                codeNationalUnit = it.codeNationalUnit,
                changed = it.changed ?: System.currentTimeMillis()
            )
        })
    }

    /** The organization's sub-statuses of online orders take the place of those stored; kept as they are when the server fails. */
    private suspend fun syncSubStatuses(organizationId: String) {
        // Deletion happens only after a successful fetch. An empty list from the server therefore
        // clears the organization's stored sub-statuses.
        val subStatuses = HttpUtils.safeApiCall { referencesApi.syncSubStatuses(organizationId).await() }.data ?: return
        subStatusesDao.deleteByOrganizationId(organizationId)
        subStatuses.forEach { subStatusesDao.insert(it) }
    }

    /** Turns one page of goods into rows and writes them with syncNomenclatureData. */
    private suspend fun storePage(page: List<Nomenclature>) {
        val calretec = mutableListOf<NomenclatureEntity>()
        val ids = mutableListOf<Long>()
        val tradeObjectCalretec = mutableListOf<TradeObjectNomenclatureEntity>()
        val barcodes = mutableListOf<NomenclatureBarcodeEntity>()
        val features = mutableListOf<NomenclatureFeatureEntity>()
        page.forEach { n ->
            val id = n.id ?: return@forEach
            ids += id
            // The entity is built by a JSON round trip, so fields are matched by their JSON names
            // rather than copied one by one.
            calretec += gson.fromJson(gson.toJson(n, Nomenclature::class.java), NomenclatureEntity::class.java)
            (n.barcodes.orEmpty() + listOfNotNull(n.barcode)).distinct().forEach {
                barcodes += NomenclatureBarcodeEntity(barcode = it, nomenclatureId = id)
            }
            // One row per trade object carries that object's selling price and blocked flag for
            // these goods.
            n.tradeObjectRelations.orEmpty().forEach {
                tradeObjectCalretec += TradeObjectNomenclatureEntity(
                    nomenclatureId = id,
                    tradeObjectId = it.tradeObjectId,
                    sellingPrice = it.sellingPrice,
                    blocked = it.blocked
                )
            }
            // Each feature gets the goods id set on its copy, whatever id its JSON carried.
            n.features.forEach {
                features += gson.fromJson(gson.toJson(it), NomenclatureFeatureEntity::class.java)
                    .copy(nomenclatureId = id)
            }
        }
        // All five lists for the page are written in one call. ids names every stored goods in the
        // page, including those with no barcodes, prices or features.
        syncNomenclatureData(calretec, ids, tradeObjectCalretec, barcodes, features)
    }

    companion object {
        /** Goods fetched per request. */
        const val PAGE_SIZE = 500
    }
}
