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
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.NomenclatureItemViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventNomenclatureHistory
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel
import com.melrinia.cashdesk.android.core.beans.ReferenceRequest
import com.melrinia.cashdesk.android.core.enums.CompositeType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodAdditionalData
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.math.BigDecimal
import java.util.UUID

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

    /**
     * Goods of [organizationId] at [tradeObjectId] whose name, vendor code, PLU code or a barcode
     * contains [phraseOrBarcode]. The search returns no groups, so [separatingGroups] and
     * [showGroups] change nothing.
     */
    @Throws(ServerException::class)
    suspend fun loadAllByKeywordWithHideGroups(
        phraseOrBarcode: String,
        organizationId: String,
        tradeObjectId: String,
        separatingGroups: Boolean,
        showGroups: Boolean
    ): List<NomenclatureEntity> =
        calretecDao.searchByKeywordPage(
            tradeObjectId = tradeObjectId,
            keyword = phraseOrBarcode,
            organizationId = organizationId,
            blocked = true,
            markType = true,
            alco = true,
            agent = true,
            showNotActiveCalretec = true,
            showWithdrawnCalretec = true,
            excludeFeatures = false,
            recipe = true,
            limit = Int.MAX_VALUE
        )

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

    /**
     * Goods with this barcode (own or additional); for a mark code none has, the goods of the GTIN
     * in it (the 14 digits after "01"), as their GTIN or else as their EAN-13 (the GTIN without its
     * leading zero). [text] narrows them to names containing it.
     */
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
        ).filter { it.name.orEmpty().contains(text, ignoreCase = true) }.ifEmpty {
            if (barcode.length < MARK_CODE_MIN_LENGTH) emptyList()
            else barcode.substring(2, 16).let { loadByGtin(it, text).ifEmpty { loadByBarcode(it.removePrefix("0"), text, hideGroups, onlyActive) } }
        }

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
     * Fetches the current organization of [userContext] and its trade objects again and stores
     * them; [onSuccess] gets the organization, [onError] the failure's message.
     */
    suspend fun organizationUpdate(userContext: UserContext, onSuccess: (Any) -> Unit, onError: (String) -> Unit) {
        val organization = try {
            val organizationId = userContext.requiredOrgId()
            val found = HttpUtils.safeApiCall { organizationApi.getOrganizations().await() }.data
                .firstOrNull { it.id == organizationId }
                ?: throw IllegalStateException("Organization $organizationId not found")
            val entity = gson.fromJson(
                gson.toJson(found, com.melrinia.cashdesk.android.rest.bean.organization.Organization::class.java),
                com.melrinia.cashdesk.android.db.entity.OrganizationEntity::class.java
            )
            if (organizationsDao.getById(organizationId) == null) organizationsDao.insert(entity) else organizationsDao.update(entity)
            HttpUtils.safeApiCall { organizationApi.getTradeObjects(organizationId).await() }.data.forEach { tradeObject ->
                val tradeObjectEntity = com.melrinia.cashdesk.android.db.entity.TradeObjectEntity(
                    id = tradeObject.id,
                    name = tradeObject.name,
                    kpp = tradeObject.kpp,
                    mdlp = tradeObject.mdlpId,
                    url = tradeObject.url,
                    address = tradeObject.address,
                    taxSystemMask = tradeObject.taxSystemMask,
                    organizationId = tradeObject.organizationId
                )
                if (tradeObjectsDao.getById(tradeObject.id!!) == null) tradeObjectsDao.insert(tradeObjectEntity)
                else tradeObjectsDao.update(tradeObjectEntity)
            }
            found
        } catch (e: Exception) {
            logger.log(e.stackTraceToString(), true)
            onError(e.message ?: e.toString())
            return
        }
        onSuccess(organization)
    }

    /** The stored nomenclature with this id, or null. */
    suspend fun findById(id: Long): NomenclatureEntity? = calretecDao.findById(id)

    /** The groups (at every depth) of the organization at the trade object, for the group choosers. */
    suspend fun getGroups(organizationId: String, tradeObjectId: String): List<NomenclatureEntity> =
        calretecDao.listGroups(
            tradeObjectId = tradeObjectId,
            organizationId = organizationId,
            markType = true,
            alco = true,
            agent = true,
            excludeFeatures = false
        )

    /** The groups a nomenclature can be moved to (the group change screen). */
    suspend fun loadByNameOrCode(organizationId: String, tradeObjectId: String): List<NomenclatureEntity> =
        getGroups(organizationId, tradeObjectId)

    /** The children (feature variants) of the nomenclature parentId at the trade object. */
    suspend fun loadByParentId(tradeObjectId: String, parentId: Long, organizationId: String): List<NomenclatureEntity> =
        calretecDao.findByParentId(
            tradeObjectId = tradeObjectId,
            parentId = parentId,
            organizationId = organizationId,
            markType = true,
            alco = true,
            agent = true,
            excludeFeatures = false
        )

    /**
     * The page of the group id's content that follows the pendingCount entries already shown, at
     * most PAGE_SIZE of them.
     */
    suspend fun loadByKeywordAndId(id: Long, tradeObjectId: String, orgId: String, pendingCount: Int): List<NomenclatureEntity> =
        calretecDao.listByParentPage(
            tradeObjectId = tradeObjectId,
            parentId = id,
            organizationId = orgId,
            markType = true,
            alco = true,
            agent = true,
            excludeFeatures = false,
            limit = pendingCount + PAGE_SIZE
        ).drop(pendingCount)

    /**
     * The page of the organization's root level (groups and goods) at the trade object that
     * follows the [pendingCount] entries already shown; [hideGroups] gives the goods of every
     * level without the groups instead.
     */
    suspend fun loadPage(organizationId: String, tradeObjectId: String, hideGroups: Boolean, pendingCount: Int): List<NomenclatureEntity> =
        if (hideGroups)
            calretecDao.listUngroupedPage(
                tradeObjectId = tradeObjectId, organizationId = organizationId, blocked = true, markType = true,
                alco = true, agent = true, showNotActiveCalretec = true, showWithdrawnCalretec = true,
                excludeFeatures = false, limit = pendingCount + PAGE_SIZE
            ).drop(pendingCount)
        else
            calretecDao.listRootPage(
                tradeObjectId = tradeObjectId, organizationId = organizationId, blocked = true, markType = true,
                alco = true, agent = true, showNotActiveCalretec = true, showWithdrawnCalretec = true,
                excludeFeatures = false, limit = pendingCount + PAGE_SIZE
            ).drop(pendingCount)

    /**
     * Goods of the organization whose name contains [filter]: inside the group [parent] when one
     * is given, else at the current trade object wherever they stand.
     */
    suspend fun loadCalretec(organizationId: String, filter: String, parent: Long?): List<NomenclatureEntity> =
        if (parent != null)
            loadByParentId(userContext.requiredToId(), parent, organizationId)
                .filter { it.name.orEmpty().contains(filter, ignoreCase = true) }
        else
            loadByKeywordWithHideGroups(filter)

    /**
     * The nomenclature with the selling price of the current trade object, when that trade
     * object has a price of its own for it.
     */
    suspend fun prepareNomenclature(nomenclature: NomenclatureEntity): NomenclatureEntity? {
        val tradeObjectId = userContext.currentTradeOject ?: return nomenclature
        val relation = tradeObjectCalretecDao.getByNomenclatureId(nomenclature.id)
            .firstOrNull { it.tradeObjectId == tradeObjectId }
        relation?.sellingPrice?.let { nomenclature.sellingPrice = it }
        return nomenclature
    }

    /** The feature links of the nomenclature. */
    suspend fun getFeatures(nomenclatureId: Long): List<NomenclatureFeatureEntity> =
        nomenclatureFeatureDao.findByNomenclatureId(nomenclatureId)

    suspend fun getFeature(featureId: Long): FeatureEntity? = featuresDao.getFeatureById(featureId)

    /** The features (characteristics) stored for the organization's goods. */
    suspend fun findFeatures(): List<FeatureEntity> = featuresDao.getFeaturesByOrganization(userContext.currentOrganization.orEmpty()).orEmpty()

    /**
     * The remainder text shown beside a nomenclature: the good's quantity with the unit's name,
     * or [contractorName] (empty when null) when there is no stock record.
     */
    suspend fun describeNomenclature(
        nomenclatureEntity: NomenclatureEntity,
        goodEntity: GoodEntity? = null,
        contractorName: String? = null
    ): String {
        val quantity = goodEntity?.quantity?.stripTrailingZeros()?.toPlainString() ?: return contractorName.orEmpty()
        val unit = nomenclatureEntity.unitCode?.let { unitsDao.getByCode(it) }?.name
        return if (unit.isNullOrEmpty()) quantity else "$quantity $unit"
    }

    /**
     * The data handed between the goods screens for [nomenclature] with [quantity]. With
     * [defaultFlags] (the price is made up from the modifiers) no own price is carried.
     */
    fun toNomenclatureData(nomenclature: NomenclatureEntity, quantity: BigDecimal?, defaultFlags: Boolean): NomenclatureData =
        NomenclatureData(
            nomenclatureId = nomenclature.id,
            name = nomenclature.name,
            picture = nomenclature.picture,
            price = if (defaultFlags) null else nomenclature.sellingPrice,
            purchasePrice = nomenclature.purchasePrice,
            quantity = quantity,
            barcode = nomenclature.barcode
        )

    /** Goods of the current organization at [tradeObjectId] matching [query], as list items. */
    fun search(tradeObjectId: String, query: String): Flow<List<NomenclatureItemViewModel>> = flow {
        val loadImages = userContext.getBooleanProperty(BoolPref.LOAD_CALRETEC_IMAGES)
        val displayRemain = userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS)
        val negativeAllowed = userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS)
        val found = calretecDao.searchByKeywordPage(
            tradeObjectId = tradeObjectId,
            keyword = query,
            organizationId = userContext.requiredOrgId(),
            blocked = true,
            markType = true,
            alco = true,
            agent = true,
            showNotActiveCalretec = true,
            showWithdrawnCalretec = true,
            excludeFeatures = false,
            recipe = true,
            limit = PAGE_SIZE
        )
        emit(found.map { nomenclature ->
            val good = goodsRepository.findGood(nomenclature.id.toString(), tradeObjectId)
            NomenclatureItemViewModel(
                nomenclature,
                loadImages,
                good,
                good != null && !negativeAllowed,
                displayRemain,
                describeNomenclature(nomenclature, good),
                null
            )
        })
    }

    /** Active goods of the organization at the trade object with this barcode (own or additional). */
    suspend fun findByBarcode(barcode: String, organizationId: String, tradeObjectId: String): List<NomenclatureEntity> =
        calretecDao.findByBarcode(
            tradeObjectId = tradeObjectId,
            barcode = barcode,
            organizationId = organizationId,
            blocked = false,
            markType = true,
            alco = true,
            agent = true,
            showNotActiveCalretec = false,
            showWithdrawnCalretec = false,
            excludeFeatures = false
        )

    /**
     * What a scanned code found: the goods and, for a weight barcode, the weight it carries.
     */
    data class PluCodeCheckResult(val calretec: List<NomenclatureEntity>, val quantity: BigDecimal?)

    /**
     * Checks [barcode] against the PLU code template of the settings (e.g. "22PPPPPWWWWWC":
     * digits are a prefix the code must start with, P the PLU code's digits, W the weight in
     * grams, any other letter a digit that is skipped). Goods found by the barcode itself
     * ([calretec]) win; else a code of the template's length and prefix gives the goods with that
     * PLU code and the weight in kilograms. Without a template or a match, [calretec] is answered.
     */
    suspend fun findByPluCodeTemplate(barcode: String, calretec: List<NomenclatureEntity>): PluCodeCheckResult {
        val template = prefs.preferences.getString(PLU_CODE_TEMPLATE_KEY, null)
        if (calretec.isNotEmpty() || template.isNullOrEmpty() || barcode.length != template.length ||
            !barcode.all { it.isDigit() }) {
            return PluCodeCheckResult(calretec, null)
        }
        val plu = StringBuilder()
        val weight = StringBuilder()
        template.forEachIndexed { i, c ->
            when {
                c.isDigit() -> if (barcode[i] != c) return PluCodeCheckResult(calretec, null)
                c == 'P' -> plu.append(barcode[i])
                c == 'W' -> weight.append(barcode[i])
            }
        }
        if (plu.isEmpty()) return PluCodeCheckResult(calretec, null)
        val code = plu.toString()
        val organizationId = userContext.requiredOrgId()
        val found = calretecDao.findByPluCode(organizationId, code, false)
            .ifEmpty { calretecDao.findByPluCode(organizationId, code.trimStart('0'), false) }
        val quantity = weight.takeIf { it.isNotEmpty() }?.toString()?.toBigDecimal()?.movePointLeft(3)
        return PluCodeCheckResult(found, quantity)
    }

    /**
     * Goods of the organization at the trade object with this barcode (own or additional),
     * blocked and inactive ones too; groups only with [includeGroups].
     */
    suspend fun loadByBarcodeDefaults(
        barcode: String,
        organizationId: String,
        tradeObjectId: String,
        includeGroups: Boolean
    ): List<NomenclatureEntity> =
        calretecDao.findByBarcode(
            tradeObjectId = tradeObjectId,
            barcode = barcode,
            organizationId = organizationId,
            blocked = true,
            markType = true,
            alco = true,
            agent = true,
            showNotActiveCalretec = true,
            showWithdrawnCalretec = true,
            excludeFeatures = false
        ).filter { includeGroups || !it.grouped }

    /** Goods of the organization (at the current trade object) with this GTIN. */
    suspend fun findByGtinCode(organizationId: String, gtin: String): List<NomenclatureEntity> =
        calretecDao.findByGtin(
            tradeObjectId = userContext.requiredToId(),
            gtin = gtin,
            organizationId = organizationId,
            markType = true,
            alco = true,
            agent = true,
            showNotActiveCalretec = false,
            showWithdrawnCalretec = false,
            excludeFeatures = false
        )

    /** Alcohol marks are read when the trade object's UTM is used (fully or for marks only). */
    suspend fun isReadMarks(): Boolean {
        val usage = utmDao.findByTradeObjectId(userContext.currentTradeOject)?.usage
        return usage != null && usage != com.melrinia.cashdesk.android.core.utm.UtmUsage.NONE
    }

    /**
     * Sends the edited nomenclature. Answers it when the server took it; else [onError] gets the
     * message and the stored version (unchanged) is answered.
     */
    suspend fun editNomenclature(nomenclature: NomenclatureEntity, onError: (String) -> Unit): NomenclatureEntity {
        return try {
            val bean = gson.fromJson(gson.toJson(nomenclature), Nomenclature::class.java)
            HttpUtils.safeApiCall { referencesApi.editNomenclature(nomenclature.id, bean).await() }.checkSuccess()
            nomenclature
        } catch (e: Exception) {
            logger.log(e.stackTraceToString(), true)
            onError(e.message ?: e.toString())
            calretecDao.findById(nomenclature.id) ?: nomenclature
        }
    }

    /**
     * Deletes the nomenclature on the server, then hides it here (hidden rows are dropped at the
     * next clean-up). [onSuccess] gets whether it was a group; [onError] the failure's message.
     */
    suspend fun deleteNomenclature(nomenclature: NomenclatureEntity, onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) {
        try {
            HttpUtils.safeApiCall { referencesApi.deleteNomenclature(nomenclature.id).await() }.checkSuccess()
            calretecDao.update(nomenclature.copy(visible = false))
        } catch (e: Exception) {
            logger.log(e.stackTraceToString(), true)
            onError(e.message ?: e.toString())
            return
        }
        onSuccess(nomenclature.grouped)
    }

    /** Uploads the picture file at [path] for the current organization; answers the picture's id. */
    suspend fun uploadPicture(path: String): Long? {
        val file = File(path)
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        val name = file.name.toRequestBody("text/plain".toMediaTypeOrNull())
        return try {
            HttpUtils.safeApiCall { referencesApi.uploadPicture(userContext.requiredOrgId(), part, name).await() }.data
        } catch (e: Exception) {
            logger.log(e.stackTraceToString(), true)
            null
        }
    }

    /**
     * Creates ([editing] null) or edits the nomenclature on the server and stores the result here,
     * then calls [onSaved] and [onClose]; on failure [onMessage] gets the message.
     */
    suspend fun saveNomenclature(
        editing: NomenclatureEntity?,
        nomenclature: Nomenclature,
        onSaved: () -> Unit,
        onClose: () -> Unit,
        onMessage: (Any) -> Unit
    ) {
        try {
            if (editing == null) {
                nomenclature.id = HttpUtils.safeApiCall {
                    referencesApi.addNomenclature(ReferenceRequest(userContext.currentOrganization, nomenclature)).await()
                }.data
            } else {
                HttpUtils.safeApiCall { referencesApi.editNomenclature(nomenclature.id, nomenclature).await() }.checkSuccess()
            }
            calretecDao.insert(gson.fromJson(gson.toJson(nomenclature, Nomenclature::class.java), NomenclatureEntity::class.java))
        } catch (e: Exception) {
            logger.log(e.stackTraceToString(), true)
            onMessage(e.message ?: e.toString())
            return
        }
        onSaved()
        onClose()
    }

    /**
     * Adds the nomenclature [nomenclatureId] to the receipt: [quantity] (one when null) at [price]
     * (its selling price when null); a mark code in [dataMatrix] makes a line of its own, else an
     * unmarked line of the same nomenclature and price grows. The receipt is saved; [close] gets the
     * history entry, [finish] is called. An unknown id calls [notFoundCallback], no receipt or a
     * failure calls [error]. Answers the added or grown line, null when nothing was added.
     */
    suspend fun loadWithCallbacks(
        nomenclatureId: Long,
        dataMatrix: String?,
        quantity: BigDecimal? = null,
        price: BigDecimal?,
        modifiers: List<com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity>?,
        receiptContainer: ReceiptContainerEntity?,
        close: (EventNomenclatureHistory) -> Unit,
        infoMessage: (String) -> Unit,
        error: (String) -> Unit,
        finish: () -> Unit,
        notFoundCallback: () -> Unit,
        goodsRelated: List<com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity>? = null
    ): ReceiptItem? {
        val nomenclature = calretecDao.findById(nomenclatureId)
        if (nomenclature == null) {
            notFoundCallback()
            return null
        }
        if (receiptContainer == null) {
            error(context.getString(com.melrinia.cashdesk.android.activity.R.string.error_no_receipt_yet))
            return null
        }
        return try {
            val item = addToReceipt(receiptContainer, prepareNomenclature(nomenclature)!!, quantity ?: BigDecimal.ONE, price, dataMatrix)
            close(EventNomenclatureHistory(item.name.orEmpty(), item.quantity.stripTrailingZeros().toPlainString()))
            finish()
            item
        } catch (e: Exception) {
            logger.log(e.stackTraceToString(), true)
            error(e.message ?: e.toString())
            null
        }
    }

    /**
     * The modifiers screen's result: the nomenclature it was opened for (its data, one when no
     * quantity) goes on the receipt, then the analogues chosen for it (a kit's, each with the
     * component's quantity) and each modifier with its chosen quantity as lines tied to it;
     * [callback] follows. No receipt or a failure posts the message to [errorLiveData].
     */
    suspend fun onModifiersSelected(
        wrapper: ModifiersResultWrapper,
        container: ReceiptContainerEntity?,
        type: com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType?,
        errorLiveData: androidx.lifecycle.MutableLiveData<com.melrinia.cashdesk.android.models.Event<String>>,
        callback: () -> Unit = {}
    ) {
        if (container == null) {
            errorLiveData.postValue(com.melrinia.cashdesk.android.models.Event(context.getString(com.melrinia.cashdesk.android.activity.R.string.error_no_receipt_yet)))
            return
        }
        try {
            val parent = calretecDao.findById(wrapper.nomenclatureParentId)
                ?: throw IllegalStateException(context.getString(com.melrinia.cashdesk.android.activity.R.string.nomenclature_not_found))
            val data = wrapper.nomenclatureData
            val parentItem = addToReceipt(container, prepareNomenclature(parent)!!, data?.quantity ?: BigDecimal.ONE, data?.price, data?.dataMatrix)
            addChildren(container, parentItem, wrapper.selectedAnalogs.orEmpty()
                .associate { it.compositeGood.nomenclatureId to it.compositeGood.quantity } + wrapper.modifiersCount)
        } catch (e: Exception) {
            logger.log(e.stackTraceToString(), true)
            errorLiveData.postValue(com.melrinia.cashdesk.android.models.Event(e.message ?: e.toString()))
            return
        }
        callback()
    }

    /**
     * The related goods screen's result: each related good with its chosen quantity goes on the
     * receipt; [onSuccess] follows. No receipt or a failure posts the message to [errorLiveData].
     */
    suspend fun onRelatedGoodsSelected(
        wrapper: RelatedGoodsResultWrapper,
        container: ReceiptContainerEntity?,
        type: com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType?,
        errorLiveData: androidx.lifecycle.MutableLiveData<com.melrinia.cashdesk.android.models.Event<String>>,
        onSuccess: () -> Unit = {}
    ) {
        if (container == null) {
            errorLiveData.postValue(com.melrinia.cashdesk.android.models.Event(context.getString(com.melrinia.cashdesk.android.activity.R.string.error_no_receipt_yet)))
            return
        }
        try {
            for ((nomenclatureId, quantity) in wrapper.relatedGoodsCount) {
                if (quantity.signum() <= 0) continue
                val related = calretecDao.findById(nomenclatureId) ?: continue
                addToReceipt(container, prepareNomenclature(related)!!, quantity, null, null)
            }
        } catch (e: Exception) {
            logger.log(e.stackTraceToString(), true)
            errorLiveData.postValue(com.melrinia.cashdesk.android.models.Event(e.message ?: e.toString()))
            return
        }
        onSuccess()
    }

    /**
     * The features screen's choice: the variant [itemId] with modifiers offers them
     * ([showModifiers], their screen puts it on the receipt); else it goes on the receipt with the
     * quantity and price of [data] ([finish], [infoMessage] with its name), then its related goods
     * are offered ([showRelatedGoods]), else [onAdded]; an unknown variant calls [notFound], no
     * receipt or a failure [error].
     */
    suspend fun onFeaturesSelected(
        data: NomenclatureData,
        itemId: Long,
        type: com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType?,
        container: ReceiptContainerEntity?,
        infoMessage: (String) -> Unit,
        error: (String) -> Unit,
        finish: () -> Unit,
        notFound: () -> Unit,
        onAdded: () -> Unit,
        showModifiers: (ModifiersDataWrapper) -> Unit,
        showRelatedGoods: (RelatedGoodsDataWrapper, NomenclatureData) -> Unit
    ) {
        val modifiers = goodsRepository.getCompositeGoods(itemId, CompositeType.MODIFIER.name).orEmpty()
        val related = goodsRepository.getCompositeGoods(itemId, CompositeType.RELATED.name).orEmpty()
        if (modifiers.isNotEmpty()) return showModifiers(ModifiersDataWrapper(itemId, modifiers, null, related, null))
        val item = loadWithCallbacks(
            itemId, data.dataMatrix, data.quantity, data.price, null, container,
            { infoMessage(it.name) }, infoMessage, error, finish, notFound
        )
        if (item != null) offerRelatedGoods(itemId, related, data, showRelatedGoods, onAdded)
    }

    /**
     * The analogue screen's result: a nomenclature with modifiers offers them with the chosen
     * analogues ([showModifiers], their screen puts it on the receipt with both); else the
     * nomenclature it was opened for goes on the receipt, its components by the chosen analogues
     * (each with the component's quantity) as lines tied to it ([finish]), then its related goods
     * are offered ([showRelatedGoods]), else [onAdded]; an unknown nomenclature calls [notFound],
     * no receipt or a failure [error].
     */
    suspend fun onAnalogueSelected(
        wrapper: AnalogueResultWrapper,
        infoMessage: (String) -> Unit,
        error: (String) -> Unit,
        type: com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType?,
        container: ReceiptContainerEntity?,
        finish: () -> Unit,
        notFound: () -> Unit,
        onAdded: () -> Unit,
        showModifiers: (ModifiersDataWrapper) -> Unit,
        showRelatedGoods: (RelatedGoodsDataWrapper, NomenclatureData) -> Unit
    ) {
        val parent = calretecDao.findById(wrapper.nomenclatureParentId)
        if (parent == null) {
            notFound()
            return
        }
        if (container == null) {
            error(context.getString(com.melrinia.cashdesk.android.activity.R.string.error_no_receipt_yet))
            return
        }
        val modifiers = composites(parent, CompositeType.MODIFIER)
        val related = composites(parent, CompositeType.RELATED)
        if (modifiers.isNotEmpty()) return showModifiers(ModifiersDataWrapper(parent.id, modifiers, wrapper.selectedAnalogs, related, null))
        try {
            val parentItem = addToReceipt(container, prepareNomenclature(parent)!!, BigDecimal.ONE, null, null)
            addChildren(
                container, parentItem,
                wrapper.selectedAnalogs.associate { it.compositeGood.nomenclatureId to it.compositeGood.quantity }
            )
        } catch (e: Exception) {
            logger.log(e.stackTraceToString(), true)
            error(e.message ?: e.toString())
            return
        }
        finish()
        offerRelatedGoods(parent.id, related, NomenclatureData(parent.id, quantity = BigDecimal.ONE), showRelatedGoods, onAdded)
    }

    /**
     * The [related] goods of the nomenclature [id], now on the receipt, are offered
     * ([showRelatedGoods], naming it as on the receipt); with none, [onAdded].
     */
    private fun offerRelatedGoods(
        id: Long,
        related: List<com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity>,
        data: NomenclatureData,
        showRelatedGoods: (RelatedGoodsDataWrapper, NomenclatureData) -> Unit,
        onAdded: () -> Unit
    ) = if (related.isEmpty()) onAdded() else showRelatedGoods(RelatedGoodsDataWrapper(id, related, id), data)

    /** Lines for the chosen quantities of [counts] (nomenclature id to quantity), tied to [parent]. */
    private suspend fun addChildren(container: ReceiptContainerEntity, parent: ReceiptItem, counts: Map<Long, BigDecimal>) {
        val items = container.receipt.items.toMutableList()
        for ((nomenclatureId, quantity) in counts) {
            if (quantity.signum() <= 0) continue
            val child = calretecDao.findById(nomenclatureId)?.let { prepareNomenclature(it) } ?: continue
            items += ReceiptItem(
                uid = UUID.randomUUID().toString(),
                paymentSubject = child.paymentSubject,
                unitCode = child.unitCode?.toInt(),
                name = child.name,
                price = child.sellingPrice ?: BigDecimal.ZERO,
                quantity = quantity,
                vat = Vat.fromValue(child.vatValue?.stripTrailingZeros()?.toPlainString()),
                nomenclatureId = child.id,
                parentUid = parent.uid,
                markType = child.markType,
                gtin = child.gtin
            ).also { it.total = it.priceForAllDiscounted }
        }
        container.receipt.items = items
        container.receipt.total = container.receipt.totalWithDiscount()
        receiptsRepository.saveReceipt(container)
    }

    /** Puts the nomenclature on the receipt (see loadWithCallbacks), saves the receipt and counts the use. */
    private suspend fun addToReceipt(
        container: ReceiptContainerEntity,
        nomenclature: NomenclatureEntity,
        quantity: BigDecimal,
        price: BigDecimal?,
        markCode: String?
    ): ReceiptItem {
        val linePrice = price ?: nomenclature.sellingPrice ?: BigDecimal.ZERO
        val items = container.receipt.items.toMutableList()
        val existing = if (markCode.isNullOrEmpty())
            items.firstOrNull { it.nomenclatureId == nomenclature.id && it.rawCode.isNullOrEmpty() && it.price.compareTo(linePrice) == 0 }
        else null
        val item = if (existing != null) {
            existing.quantity = existing.quantity.add(quantity)
            existing.origQuantity = existing.quantity
            existing
        } else {
            ReceiptItem(
                uid = UUID.randomUUID().toString(),
                paymentSubject = nomenclature.paymentSubject,
                unitCode = nomenclature.unitCode?.toInt(),
                rawCode = markCode,
                countryCode = nomenclature.countryCode,
                customsDeclaration = nomenclature.customsDeclaration,
                name = nomenclature.name,
                price = linePrice,
                quantity = quantity,
                vat = Vat.fromValue(nomenclature.vatValue?.stripTrailingZeros()?.toPlainString()),
                nomenclatureId = nomenclature.id,
                markType = nomenclature.markType,
                gtin = nomenclature.gtin
            ).also { items += it }
        }
        // The lines' and the receipt's totals, as the receipt's item editor keeps them.
        items.forEach { it.total = it.priceForAllDiscounted }
        container.receipt.items = items
        container.receipt.total = container.receipt.totalWithDiscount()
        receiptsRepository.saveReceipt(container)
        calretecDao.incrementUsage(nomenclature.id)
        return item
    }

    /**
     * The retail screen's choice of a nomenclature: a marked one (not alcohol) scanned without its
     * mark code goes to [onMarkedNomenclatureWithOutQr]; an unmarked line of it already on the
     * receipt with a scanned mark code goes to [onItemExists]; a sale beyond the good's stock (when
     * sales below zero are not allowed) goes to [onAlreadyMaxQuantity] or [onQuantityLimitExceeded]
     * with what is left; a weighted one with no quantity asks for it ([onShowCalculation]); a kit
     * whose components have analogues offers them ([onShowAnalogues]); one with modifiers offers
     * them, its related goods handed on ([onShowModifiers]); else it is added ([onAddedToReceipt],
     * then [onConfirm]) and its related goods are offered ([onShowRelatedGoods]).
     * [getCurrentPrice] answers the quantity of a nomenclature already on the receipt. No data of
     * this version asks for a keg or for modifier groups ([onChooseKeg], [onShowModifierGroups]).
     */
    suspend fun onNomenclatureSelected(
        nomenclature: NomenclatureEntity,
        receiptType: com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType,
        receiptContainer: ReceiptContainerEntity,
        quantity: BigDecimal?,
        getCurrentPrice: (Long?) -> BigDecimal,
        onConfirm: suspend () -> Unit,
        barcode: String?,
        onEditReceiptItem: (ReceiptItem) -> Unit,
        onChooseBranch: (NomenclatureEntity) -> Unit,
        onMarkedNomenclatureWithOutQr: () -> Unit,
        onHasNoOpenDrawer: () -> Unit,
        onQuantityLimitExceeded: (BigDecimal) -> Unit,
        onAlreadyMaxQuantity: (BigDecimal) -> Unit,
        onItemExists: () -> Unit,
        onAddedToReceipt: () -> Unit,
        onNomenclatureToMarking: (com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventReceipt) -> Unit,
        onShowAnalogues: (com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel.AnalogueDataWrapper) -> Unit,
        onShowModifiers: (ModifiersDataWrapper, RelatedGoodsDataWrapper, BigDecimal?) -> Unit,
        onShowRelatedGoods: (RelatedGoodsDataWrapper, BigDecimal?) -> Unit,
        onChooseKeg: (ChooseKeg) -> Unit,
        onShowModifierGroups: (ModifiersDataWrapper) -> Unit,
        onShowCalculation: (CalculationDataWrapper) -> Unit
    ) {
        val markCode = barcode?.takeIf { it.length >= MARK_CODE_MIN_LENGTH }
        val marked = nomenclature.markType != null && nomenclature.markType != MarkType.UNKNOWN &&
            nomenclature.markType != MarkType.ALCOHOL
        if (marked && markCode == null) {
            onMarkedNomenclatureWithOutQr()
            return
        }
        if (markCode != null && receiptContainer.receipt.items.any { it.rawCode == markCode }) {
            onItemExists()
            return
        }
        // A sale may not take more than the stock, unless sales below zero are allowed.
        val good = goodsRepository.findGood(nomenclature.id.toString(), receiptContainer.tradeObjectId)
        if (receiptType == com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType.SALE && good != null &&
            !userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS)) {
            val onReceipt = getCurrentPrice(nomenclature.id)
            if (onReceipt >= good.quantity) {
                onAlreadyMaxQuantity(good.quantity)
                return
            }
            if (onReceipt.add(quantity ?: BigDecimal.ONE) > good.quantity) {
                onQuantityLimitExceeded(good.quantity.subtract(onReceipt))
                return
            }
        }
        if (nomenclature.weighted && quantity == null) {
            onShowCalculation(
                CalculationDataWrapper(nomenclature.id, nomenclature.name.orEmpty(), BigDecimal.ONE, BigDecimal.ZERO)
            )
            return
        }
        findAnalogues(nomenclature, receiptType)?.let { onShowAnalogues(it); return }
        val modifiers = composites(nomenclature, CompositeType.MODIFIER)
        val related = RelatedGoodsDataWrapper(nomenclature.id, composites(nomenclature, CompositeType.RELATED), null)
        if (modifiers.isNotEmpty()) {
            onShowModifiers(ModifiersDataWrapper(nomenclature.id, modifiers, null, related.relatedGoods, null), related, quantity)
            return
        }
        addToReceipt(receiptContainer, prepareNomenclature(nomenclature)!!, quantity ?: BigDecimal.ONE, null, markCode)
        onAddedToReceipt()
        onConfirm()
        if (related.relatedGoods.isNotEmpty()) onShowRelatedGoods(related, quantity)
    }

    /**
     * The catalogue's choice of a nomenclature for the receipt [container]: a good with features
     * opens them ([navigateToFeatures]); a marked one (not alcohol) goes on with the mark code
     * [scannedCode] ([addUit]) or asks for it ([navigateToDataMatrix]); a kit whose components have
     * analogues offers them ([navigateToAnalogues]); with no [quantity] (weighed, or no price), or
     * with modifiers or related goods to choose, the cashier enters or chooses first
     * ([navigateToQuantifyMarks]); else it is added ([playSuccessSound],
     * [notifyObjectsAdded]) and an alcohol one asks for its excise mark while the trade object's UTM
     * reads marks ([navigateToAlcoholMark]). A failure goes to [notifyError] and [playFailSound].
     * An adults-only one first asks for the buyer's passport check ([showCheckPassportDialog] with
     * the reason, [navigateToCheckPassport]); once checked it is chosen again, [passportChecked].
     * The sale-ban, tobacco and spirit-warehouse callbacks are not called: no data of this version
     * decides them.
     */
    suspend fun onNomenclatureSelected(
        nomenclature: NomenclatureEntity,
        type: com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType,
        container: ReceiptContainerEntity,
        quantity: BigDecimal?,
        scannedCode: String?,
        notifyObjectsAdded: () -> Unit,
        notifyError: (String) -> Unit,
        navigateToAnalogues: (AnalogueViewModel.AnalogueDataWrapper) -> Unit,
        navigateToFeatures: (FeaturesViewModel.FeaturesDataWrapper) -> Unit,
        navigateToDataMatrix: () -> Unit,
        navigateToAlcoholMark: () -> Unit,
        navigateToCheckPassport: () -> Unit,
        showRoseToast: () -> Unit,
        navigateToInterdictionOfAlcComDialog: () -> Unit,
        showCheckPassportDialog: (String) -> Unit,
        navigateToQuantifyMarks: (String?) -> Unit,
        initializeTobaccoPresetList: () -> Unit,
        initializeAlcoholSpirtWarehouse: () -> Unit,
        addUit: (String, BigDecimal) -> Unit,
        playSuccessSound: () -> Unit,
        playFailSound: () -> Unit,
        passportChecked: Boolean = false
    ) {
        val markCode = scannedCode?.takeIf { it.length >= MARK_CODE_MIN_LENGTH }
        val marked = nomenclature.markType != null && nomenclature.markType != MarkType.UNKNOWN &&
            nomenclature.markType != MarkType.ALCOHOL
        val analogues = if (nomenclature.container || marked) null else findAnalogues(nomenclature, type)
        when {
            nomenclature.container ->
                navigateToFeatures(FeaturesViewModel.FeaturesDataWrapper(nomenclature.id, nomenclature.name, type))
            nomenclature.adultsOnly && !passportChecked -> {
                showCheckPassportDialog(context.getString(com.melrinia.cashdesk.android.activity.R.string.check_passport_adults_only))
                navigateToCheckPassport()
            }
            marked && markCode != null -> addUit(markCode, quantity ?: BigDecimal.ONE)
            marked -> navigateToDataMatrix()
            analogues != null -> navigateToAnalogues(analogues)
            quantity == null || composites(nomenclature, CompositeType.MODIFIER).isNotEmpty() ||
                composites(nomenclature, CompositeType.RELATED).isNotEmpty() -> navigateToQuantifyMarks(markCode)
            else -> try {
                addToReceipt(container, prepareNomenclature(nomenclature)!!, quantity, null, null)
                playSuccessSound()
                notifyObjectsAdded()
                if (nomenclature.markType == MarkType.ALCOHOL && isReadMarks()) navigateToAlcoholMark()
            } catch (e: Exception) {
                logger.log(e.stackTraceToString(), true)
                notifyError(e.message ?: e.toString())
                playFailSound()
            }
        }
    }

    /** The composite goods of [type] that [nomenclature] has at the current trade object. */
    private suspend fun composites(nomenclature: NomenclatureEntity, type: CompositeType) =
        goodsRepository.getCompositeGoods(nomenclature.id, type.name).orEmpty()

    /**
     * The analogue choice of a kit: its components that analogues (ANALOG rows, linked to the
     * component) can replace, each with them; null when it has none.
     */
    private suspend fun findAnalogues(
        kit: NomenclatureEntity,
        type: com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
    ): AnalogueViewModel.AnalogueDataWrapper? {
        val analogues = composites(kit, CompositeType.ANALOG)
        if (analogues.isEmpty()) return null
        val dao = goodsRepository.compositeGoodsDao
        val byComponent = analogues.mapNotNull { it.linkId }.distinct().associateWith { componentId ->
            dao.findContainersByNomenclature(componentId, kit.id).filter { it.compositeGood in analogues }
        }
        val components = byComponent.keys.mapNotNull { dao.findByParentAndNomenclature(kit.id, it) }.map {
            val component = calretecDao.findById(it.nomenclatureId)
            CompositeGoodContainer(it, CompositeGoodAdditionalData(component?.name, component?.unitCode ?: 0, component?.picture ?: 0))
        }
        return AnalogueViewModel.AnalogueDataWrapper(kit.id, type, components, byComponent)
    }

    /**
     * The multiscan screen's choice of a nomenclature: a marked one (not alcohol) scanned without
     * its mark code asks for it ([showDataMatrixDialog]); a known mark code is refused
     * ([errorMessage]); one with modifiers offers them ([showModifiersDialog]); else it is added at
     * [basePrice] with discounts applied again ([applyDiscount], [applyLoyaltyRetailDiscount]),
     * [successMessage] gets its name, then [updateUI]; an alcohol one then asks for its excise mark
     * while the UTM reads marks ([showAlcoholDialog]) and its related goods are offered
     * ([showRelatedGoodsDialog]).
     */
    suspend fun onNomenclatureSelected(
        nomenclature: NomenclatureEntity,
        type: com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType?,
        receiptContainer: ReceiptContainerEntity,
        basePrice: BigDecimal?,
        quantity: BigDecimal? = null,
        errorMessage: (String) -> Unit,
        successMessage: (String) -> Unit,
        currentBarcode: String?,
        dismissDataMatrixDialog: () -> Unit,
        dismissModifiersDialog: () -> Unit,
        showDataMatrixDialog: () -> Unit,
        showEditQuantityDialog: () -> Unit,
        showWeightDialog: () -> Unit,
        showAlcoholDialog: () -> Unit,
        showModifiersDialog: (ModifiersDataWrapper) -> Unit,
        showRelatedGoodsDialog: (RelatedGoodsDataWrapper) -> Unit,
        onCancel: () -> Unit,
        showLoyaltyUserInfoDialog: (List<NomenclatureEntity>, String?) -> Unit,
        showAddNomenclatureDialog: () -> Unit,
        applyDiscount: suspend () -> Unit,
        applyLoyaltyRetailDiscount: suspend () -> Unit,
        updateUI: () -> Unit,
        openNewFiscalDocument: () -> Unit
    ) {
        val markCode = currentBarcode?.takeIf { it.length >= MARK_CODE_MIN_LENGTH }
        val marked = nomenclature.markType != null && nomenclature.markType != MarkType.UNKNOWN &&
            nomenclature.markType != MarkType.ALCOHOL
        if (marked && markCode == null) {
            showDataMatrixDialog()
            return
        }
        if (markCode != null && receiptContainer.receipt.items.any { it.rawCode == markCode }) {
            errorMessage(context.getString(com.melrinia.cashdesk.android.activity.R.string.item_exists))
            updateUI()
            return
        }
        if (nomenclature.weighted && quantity == null) {
            showWeightDialog()
            return
        }
        val modifiers = composites(nomenclature, CompositeType.MODIFIER)
        val related = composites(nomenclature, CompositeType.RELATED)
        if (modifiers.isNotEmpty()) {
            showModifiersDialog(ModifiersDataWrapper(nomenclature.id, modifiers, null, related, null))
            return
        }
        try {
            addToReceipt(receiptContainer, prepareNomenclature(nomenclature)!!, quantity ?: BigDecimal.ONE, basePrice, markCode)
            applyDiscount()
            applyLoyaltyRetailDiscount()
            successMessage(nomenclature.name.orEmpty())
        } catch (e: Exception) {
            logger.log(e.stackTraceToString(), true)
            errorMessage(e.message ?: e.toString())
            updateUI()
            return
        }
        updateUI()
        if (nomenclature.markType == MarkType.ALCOHOL && isReadMarks()) showAlcoholDialog()
        if (related.isNotEmpty()) showRelatedGoodsDialog(RelatedGoodsDataWrapper(nomenclature.id, related, null))
    }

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

    companion object {
        /** Entries per page of a group's content and of a search. */
        const val PAGE_SIZE = 200

        /** Shortest scanned code taken as a mark code (shorter ones are barcodes). */
        const val MARK_CODE_MIN_LENGTH = 29

        /** The setting holding the weight barcode's PLU code template. */
        private const val PLU_CODE_TEMPLATE_KEY = "plu_code_template"
    }
}
