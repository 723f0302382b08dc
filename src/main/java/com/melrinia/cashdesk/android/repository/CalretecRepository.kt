package com.melrinia.cashdesk.android.repository

import android.content.Context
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
import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.utils.HttpUtils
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
     * The stored nomenclature with this id, or null. The flag the callers pass (with features /
     * deleted ones) changes nothing here: the table keeps one row per nomenclature.
     */
    suspend fun loadById(id: Long, allowNullable: Boolean = false): NomenclatureEntity? = calretecDao.findById(id)

    /** The stored goods with these ids (null ids are skipped), with the current trade object's prices. */
    suspend fun loadCalretecByIds(ids: List<Long?>): List<NomenclatureEntity> =
        calretecDao.findByIds(ids.filterNotNull(), userContext.currentTradeOject, excludeFeatures = false)

    /**
     * Goods (no groups) of the current organization at the current trade object whose name, vendor
     * code, PLU code or a barcode contains [keyword], at most [limit] of them. [onlyActive] leaves
     * out the not active and withdrawn ones.
     */
    private suspend fun searchStored(keyword: String, onlyActive: Boolean, limit: Int): List<NomenclatureEntity> =
        calretecDao.searchByKeywordPage(
            tradeObjectId = userContext.requiredToId(),
            keyword = keyword,
            organizationId = userContext.requiredOrgId(),
            blocked = true,
            markType = true,
            alco = true,
            agent = true,
            showNotActiveCalretec = !onlyActive,
            showWithdrawnCalretec = !onlyActive,
            excludeFeatures = false,
            recipe = true,
            limit = limit
        )

    @Throws(ServerException::class)
    suspend fun loadAll(filter: String = "") : List<NomenclatureEntity> {
        return searchStored(filter, onlyActive = false, limit = Int.MAX_VALUE)
    }

    @Throws(ServerException::class)
    suspend fun loadAllByKeyword(keyword: String? = "") = loadAllByKeywordWithHideGroups(keyword, hideGroups = false)

    /** [filter] narrows the keyword matches further to those whose name contains it. */
    @Throws(ServerException::class)
    suspend fun loadAllByKeywordWithHideGroups(keyword: String? = "", filter: String? = "", hideGroups: Boolean = false, onlyActive: Boolean = false): List<NomenclatureEntity> {
        // A null keyword or filter is taken as an empty string. The search returns no groups, so
        // hideGroups changes nothing.
        return searchStored(keyword ?: "", onlyActive, Int.MAX_VALUE)
            .filter { it.name.orEmpty().contains(filter ?: "", ignoreCase = true) }
    }

    @Throws(ServerException::class)
    suspend fun loadByKeyword(keyword: String,
        filter: String = "", hideGroups: Boolean = false, limit: Int = 200): List<NomenclatureEntity> =
        loadByKeywordWithHideGroups(keyword, filter, hideGroups, limit = limit)

    @Throws(ServerException::class)
    suspend fun loadByKeywordWithHideGroups(
        keyword: String,
        filter: String = "",
        hideGroups: Boolean = false,
        onlyActive: Boolean = false, limit: Int = 200
    ): List<NomenclatureEntity> =
        searchStored(keyword, onlyActive, limit).filter { it.name.orEmpty().contains(filter, ignoreCase = true) }

    /** Goods with this barcode (own or additional); [text] narrows them to names containing it. */
    @Throws(ServerException::class)
    suspend fun loadByBarcode(
        barcode: String,
        text: String = "",
        hideGroups: Boolean = false,
        onlyActive: Boolean = false
    ): List<NomenclatureEntity> =
        calretecDao.findByBarcode(
            tradeObjectId = userContext.requiredToId(),
            barcode = barcode,
            organizationId = userContext.requiredOrgId(),
            blocked = true,
            markType = true,
            alco = true,
            agent = true,
            showNotActiveCalretec = !onlyActive,
            showWithdrawnCalretec = !onlyActive,
            excludeFeatures = false
        ).filter { it.name.orEmpty().contains(text, ignoreCase = true) }

    /** Goods with this GTIN; [filter] narrows them to names containing it. */
    @Throws(ServerException::class)
    suspend fun loadByGtin(gtin: String, filter: String) =
        calretecDao.findByGtin(
            tradeObjectId = userContext.requiredToId(),
            gtin = gtin,
            organizationId = userContext.requiredOrgId(),
            markType = true,
            alco = true,
            agent = true,
            showNotActiveCalretec = false,
            showWithdrawnCalretec = false,
            excludeFeatures = false
        ).filter { it.name.orEmpty().contains(filter, ignoreCase = true) }

    // Collects the features of every feature of the given calretec
    suspend fun loadFeaturesByNomenclatureFeature(calretec: List<NomenclatureEntity>): Set<FeatureEntity> {
        // A set keeps a feature returned for several calretec only once, by FeatureEntity
        // equality.
        val features = mutableSetOf<FeatureEntity>()
        for (nomenclature in calretec) {
            for (feature in nomenclatureFeatureDao.findByNomenclatureId(nomenclature.id)) {
                // This makes one query per nomenclature and feature pair, so 3 calretec with
                // 2 features each make 6 queries.
                featuresDao.getFeatureById(feature.featureId)?.let { features += it }
            }
        }
        return features
    }

    /** Sends the edited nomenclature; [onResult] gets it back when the server took it, else null. */
    suspend fun nomenclatureEditRequest(nomenclature: Nomenclature, onResult: (nomenclature: Nomenclature?) -> Unit) {
        val result = try {
            HttpUtils.safeApiCall { referencesApi.editNomenclature(nomenclature.id, nomenclature).await() }.checkSuccess()
            nomenclature
        } catch (e: Exception) {
            logger.log(e.stackTraceToString(), true)
            null
        }
        onResult(result)
    }

    @Throws(ServerException::class)
    suspend fun loadWithHideGroups(
        keyword: String = "",
        filter: String = "",
        hideGroups: Boolean,
        limit: Int
    ) = loadByKeywordWithHideGroups(keyword, filter, hideGroups, limit = limit)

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
