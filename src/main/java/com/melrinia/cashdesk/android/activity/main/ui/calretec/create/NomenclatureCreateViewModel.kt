/*
 * Backs the form that creates or edits a nomenclature item or group. At start-up the group flag
 * from the saved state goes into viewData, and loading runs in viewModelScope. fillViews calls
 * fillSpinners first, which builds the choice lists and stores units, calretec and contractors;
 * onMarkTypeChanged and onSaveClick later read those lists with !!, so loading must finish first.
 * Form fields hold display names, and saving maps each name back to an entity, code or enum. On
 * save, the fields are validated and a Nomenclature is built, with the price applied through
 * updatePrice. A picture upload runs first if one was chosen, then uploadNomenclature reports back
 * through the LiveData events.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.ContractorGroupType
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.dao.ContractorsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectCalretecDao
import com.melrinia.cashdesk.android.db.dao.UnitsDao
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.UnitEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ContractorRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import com.melrinia.cashdesk.android.rest.bean.refs.TradeObjectNomenclature
import com.melrinia.cashdesk.android.utils.formatBarcode
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.loadData as loadNomenclature

/**
 * Three lists are loaded once and then reused: units, calretec and contractors. Spinners show only
 * names, so onSaveClick matches the selected text against these lists to get unit codes, the
 * parent id and the contractor id.
 */
@HiltViewModel
class NomenclatureCreateViewModel @Inject constructor(
        @ApplicationContext val context: Context,
        val userContext: UserContext,
        val calretecRepository: CalretecRepository,
        val unitsDao: UnitsDao,
        val contractorsDao: ContractorsDao,
        private val tradeObjectCalretecDao: TradeObjectCalretecDao,
        val contractorRepository: ContractorRepository,
        state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Список групп номенклатуры
     */
    private var calretec: List<NomenclatureEntity>? = null

    /**
     * Список контрагентов
     */
    var contractors: List<ContractorEntity>? = null

    /**
     * Редактируемая номенклатура
     */
    var editingNomenclature: NomenclatureEntity? = null

    /**
     * Путь к изображению для загрузки
     */
    var picturePath: String? = null

    /**
     * Данные, переданные при навигации.
     */
    val nomenclatureData: NomenclatureData? = state.get<NomenclatureData>("nomenclatureData")

    /**
     * Список единиц измерения
     */
    var units: List<UnitEntity>? = null

    /**
     * Список единиц для спинера
     */
    private var unitNames: MutableList<String?>? = null

    /**
     * Данные формы
     */
    val viewData = NomenclatureCreateViewData(context)

    /**
     * Событие смены отметки "Весовой товар"
     */
    val checkBoxEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Событие на закрытие формы
     */
    val closeEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Событие на показ сообщений (ошибка, информация)
     */
    val messageEvent = MutableLiveData<Event<Any>>()

    /**
     * Событие на сохранение элемента в бд
     */
    val saveEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Событие с данными номенклатуры.
     */
    private val nomenclatureDataEvent = MutableLiveData<Event<NomenclatureData>>()

    /**
     * LiveData с данными номенклатуры
     */
    val nomenclatureDataLiveData = nomenclatureDataEvent

    /**
     * viewData.favorite is set before loading starts, so the visibility getters and the group
     * checks in fillViews and onSaveClick see the right mode.
     */
    init {
        // If "grouped" is missing from the navigation state, the form opens in item mode (favorite
        // false).
        viewData.favorite = state.get<Boolean>("grouped") ?: false

        // Загружаем справочники
        loadData()
    }

    /**
     * Загружаем данные из справочников
     */
    private fun loadData() {
        // The load is launched in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            // The item passed in the navigation data is loaded and shown; without one the form
            // gets new-item defaults.
            loadNomenclature()
        }
    }

    /**
     * Fills every choice list and its default or stored selection, either from the given entity
     * or, when it is null, with new-item defaults. It also sets the units, calretec and
     * contractors fields that later handlers dereference with !!.
     */
    suspend fun fillSpinners(editingNomenclature: NomenclatureEntity?) {
        // Спинеры маркировки товаров
        if (editingNomenclature != null) {
            // The stored rate is normalised before the lookup. For example, 10.00 becomes 1E+1
            // after stripTrailingZeros, and toPlainString turns that into "10".
            viewData.vat = Vat.fromValue(editingNomenclature.vatValue?.stripTrailingZeros()?.toPlainString()).description
            // The mark type list is rebuilt without ALCOHOL only when the form is already
            // weighted; otherwise viewData.markTypes is left as it was.
            val markTypes = MarkType.values().toMutableList()
            if (viewData.weighted) {
                markTypes.remove(MarkType.ALCOHOL)
                viewData.markTypes = markTypes.map { it.desc }.toMutableList()
            }
            if (editingNomenclature.paymentSubject != null)
                viewData.paymentSubject = editingNomenclature.paymentSubject!!.desc
            if (editingNomenclature.markType != null)
                viewData.markType = editingNomenclature.markType!!.desc
            // Tobacco and alcohol marks switch the weighted flag off on the form.
            if (editingNomenclature.markType == MarkType.TOBACCO || editingNomenclature.markType == MarkType.ALCOHOL)
                viewData.weighted = false
            if (editingNomenclature.markType != null && (editingNomenclature.markType == MarkType.PPE || editingNomenclature.markType == MarkType.OSU))
                // For PPE and OSU marks, the code field gets a different title.
                viewData.gtinTitle = context.getString(R.string.nomenclature_code_for_ofd)
        } else {
            // A new item starts as a product with no marking.
            viewData.paymentSubject = PaymentSubject.PRODUCT.desc
            viewData.markType = MarkType.UNKNOWN.desc
        }

        // Спинер единиц измерения
        units = unitsDao.getAll().toMutableList()
        // The units are queried twice. The units field keeps the entities so codes can be looked
        // up later, while unitNames holds only the names for the spinner.
        unitNames = unitsDao.getAll().map { it.name }.toMutableList()
        viewData.units = unitNames!!
        unitNames?.let {
            for (contractorName in it) {
                // Moves the first unit named "шт" to the front and selects it. The break is needed
                // because the loop changes the list it is iterating over; another pass would throw
                // ConcurrentModificationException.
                if (contractorName == "шт") {
                    unitNames?.remove(contractorName)
                    unitNames?.add(0, contractorName)
                    viewData.unit = contractorName
                    break
                }
            }
        }

        // Группы номенклатуры
        calretec = calretecRepository.getGroups(
                userContext.getCurrentOrganization()!!,
                userContext.getCurrentTradeOject()!!)

        // If no groups are returned, the list holds only the root entry.
        var listCalretec = (calretec?.map { it.name }?.toMutableList() ?: mutableListOf())
        // Index 0 is the root entry. It matches no entity in calretec, so saving with it selected
        // gives a null parentId.
        listCalretec.add(0, "Корневая группа")
        viewData.groups = listCalretec

        // The stored parent is selected by id. A new item, or a parentId that matches no group,
        // falls back to the root entry.
        viewData.group = (calretec?.find { entity -> entity.id == editingNomenclature?.parentId }?.name
                ?: listCalretec[0])

        // Типы агентов
        val senderReceiverList = AgentType.values()
                .map { it.description }.toMutableList()
        // Index 0 is the "not selected" entry. onSaveClick compares against the same string to
        // skip contractor validation.
        senderReceiverList.add(0, context.getString(R.string.not_selected))
        viewData.activityTypes = senderReceiverList

        val orgId = userContext.getCurrentOrganization()!!
        // The default contractor list covers the whole current organization. The !! above throws
        // if no organization is set.
        contractors = contractorsDao.findByOrganizationId(orgId)

        if (contractors.isNullOrEmpty()) {
            viewData.contractorVisible = false
        }
        viewData.contractors = contractors?.map { entity -> entity.info.shortName }?.toMutableList()
                ?: mutableListOf()

        // Заполнить поля, если запись существует
        if (editingNomenclature?.contractorId != null) {
            viewData.activityType = editingNomenclature.contractorActivityType?.description
            // The stored contractor is loaded by id. The !! throws if it no longer exists in the
            // table.
            val selectedContractor = contractorsDao.findById(editingNomenclature.contractorId!!)
            viewData.contractor = selectedContractor!!.info.shortName
            viewData.selectedContractor = selectedContractor
            viewData.contractorVisible = true
        }

        // Контрагенты выбранного вида деятельности
        if (viewData.activityType.isNullOrEmpty()) {
            // With no activity type, the organization-wide contractor list is kept.
            return
        }
        // The description here comes from the entity's enum, so the lookup is expected to match;
        // the !! throws if it does not.
        val activityType = ContractorActivityType.fromDescription(viewData.activityType)!!
        // Narrows contractors to those with the selected activity type. The field and the spinner
        // are replaced together, so name lookups on save use the same list the user picked from.
        contractors = contractorRepository.findAllByWitchActivityType(activityType, userContext.requiredOrgId())
        viewData.contractors = contractors?.map { entity -> entity.info.shortName }?.toMutableList()
                ?: mutableListOf()
    }

    /**
     * Видимость полей для ввода данных поставщика.
     */
    fun getAgentsVisibility(): Int {
        // Shown only for items (not groups), and only if the user has the agents permission.
        return if (!viewData.favorite && userContext.hasPermission(Permission.RECEIPTS_AGENTS))
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * Видимость поля для ввода gtin.
     */
    fun getGtinVisibility(): Int {
        // Same rule as the agents fields, but checked against the GTIN permission.
        return if (!viewData.favorite && userContext.hasPermission(Permission.GTIN))
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * Адрес изображения номенклатуры на сервере, если новое изображение не выбрано.
     */
    fun getPictureUrl(context: Context): String? {
        // Built by concatenation. A stored picture "p.jpg" gives base_url + base_api +
        // "protected/pictures/p.jpg". It returns null once a new picture is set in
        // viewData.picture, or if nothing is stored.
        return if (nomenclatureData?.picture != null && viewData.picture == null)
            context.resources.getString(R.string.base_url) +
                    context.resources.getString(R.string.base_api) +
                    "protected/pictures/" + nomenclatureData.picture
        else
            null
    }

    /**
     * Видимость полей цены: цены сохраняются только для товара, не для группы.
     */
    val priceVisibility: Int
        get() = if (!viewData.favorite) View.VISIBLE else View.GONE

    /**
     * Видимость кнопки печати ценника: только для сохранённой позиции (открытой с данными навигации).
     */
    val saveButtonVisibility: Int
        get() = if (nomenclatureData != null) View.VISIBLE else View.GONE

    /**
     * Видимость отметки учёта остатков: только для товара.
     */
    val trackedVisibility: Int
        get() = if (!viewData.favorite) View.VISIBLE else View.GONE

    /**
     * Видимость поля для ввода PLU.
     */
    fun getPluVisibility(): Int {
        // The PLU field appears only for items that track stock.
        return if (!viewData.favorite && viewData.stockTracked)
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * Видимость поля, зависящего от признака newItem.
     */
    fun getUnitVisibility(): Int {
        // Depends on viewData.newItem, which fillViews sets to true only when there is no entity.
        return if (!viewData.favorite && viewData.newItem)
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * Видимость кнопки с добавления нового контрагента.
     */
    fun getNewItemVisibility(): Int {
        // Shown only when creating an item: not for groups, and not when navigation data was
        // passed.
        return if (!viewData.favorite && nomenclatureData == null) View.VISIBLE else View.GONE
    }

    /**
     * Обработчик сканирования баркода.
     */
    fun onBarcodeScanned(barcode: String?, gtinFieldFocused: Boolean) {
        // A null or empty scan changes nothing, but notifyChange still runs below.
        if (!barcode.isNullOrEmpty()) {
            // Убираем префикс "01" перед GTIN
            var formattedBarcode = barcode.formatBarcode()
            // The "01" prefix is removed whichever field is focused. For example, a 16-character
            // scan "01" + 14 digits becomes those 14 digits.
            if (formattedBarcode.startsWith("01")) {
                formattedBarcode = formattedBarcode.substring(2)
            }
            if (gtinFieldFocused) {
                // The GTIN is cut to at most 14 characters; shorter codes are kept whole.
                viewData.gtin = formattedBarcode.take(14)
            } else {
                // The barcode field gets the whole code, trimmed but not truncated.
                viewData.barcode = formattedBarcode.trim()
            }
        }
        // The form shows the scanned code.
        viewData.notifyChange()
    }

    /**
     * Меняем цену создаваемой номенклатуры
     */
    suspend fun updatePrice(nomenclature: Nomenclature, newPrice: BigDecimal?) {
        // For a custom item only the relation of the current trade object gets the new price;
        // other trade objects keep theirs.
        if (nomenclature.custom) {
            // Requires an id (the !! throws for an item without one). Every existing relation is
            // rebuilt, keeping its trade object, nomenclature and blocked flag.
            val newRelations =
                    tradeObjectCalretecDao.getByNomenclatureId(nomenclature.id!!).map { toi ->
                        val sellingPrice = if (userContext.getCurrentTradeOject()!! == toi.tradeObjectId) newPrice else toi.sellingPrice
                        TradeObjectNomenclature(
                                tradeObjectId = toi.tradeObjectId,
                                nomenclatureId = toi.nomenclatureId,
                                sellingPrice = sellingPrice,
                                blocked = toi.blocked
                        )
                    }
            nomenclature.tradeObjectRelations = newRelations
        } else {
            // A non-custom item becomes custom only when the per-trade-object price option is on.
            // Its relations are then replaced by one entry for the current organization and trade
            // object. Otherwise the relations are left as they are.
            if (viewData.priceForTradeObject) {
                nomenclature.custom = true
                nomenclature.tradeObjectRelations = mutableListOf(
                        TradeObjectNomenclature(
                                organizationId = userContext.getCurrentOrganization()!!,
                                tradeObjectId = userContext.getCurrentTradeOject()!!,
                                sellingPrice = newPrice
                        )
                )
            }
        }
        // The base price is written in every branch, including null when the price field was
        // empty.
        nomenclature.sellingPrice = newPrice
    }

    /**
     * Обработчик выбора типа маркировки.
     */
    fun onMarkTypeChanged(markType: MarkType?) {
        // A null mark type is not UNKNOWN, so it also takes this branch. Weighted items with any
        // marking are limited to units with codes 166 and 163.
        if (markType != MarkType.UNKNOWN && viewData.weighted) {
            // Оставляем только единицы с кодами 166 и 163, по умолчанию выбираем 166
            val weightUnits = ArrayList<UnitEntity>()
            var defaultUnit: UnitEntity? = null
            // If several units have code 166, the last one becomes the default. If none has it,
            // the selection becomes null, which onSaveClick reports as a unit error for weighted
            // items.
            for (unit in units!!) {
                if (unit.code == 166) {
                    weightUnits.add(unit)
                    defaultUnit = unit
                }
                if (unit.code == 163) {
                    weightUnits.add(unit)
                }
            }
            viewData.units = weightUnits.map { it.name }.toMutableList()
            viewData.unit = defaultUnit?.name
        } else {
            // Restores the full list in the order units holds it, without moving "шт" to the front
            // as fillSpinners does.
            viewData.units = units!!.map { it.name }.toMutableList()
        }
    }

    /**
     * Обработчик чекбокса весовой товар.
     */
    fun onCheckBoxWeightedClick() {
        // Reapplies the unit rule for the current mark type, then posts the current weighted flag
        // for the view to react to.
        viewModelScope.launch {
            onMarkTypeChanged(MarkType.fromDescription(viewData.markType))
            checkBoxEvent.postValue(Event(viewData.weighted))
        }
    }

    /**
     * Обработчик выбора вида деятельности контрагента.
     */
    fun onSelectAgentType(item: Any?) {
        // A null spinner item is ignored, and the current contractor list stays.
        if (item == null) {
            return
        }
        viewModelScope.launch {
            val description = item.toString()
            // The description is stored before the lookup. If the lookup does not match it, the
            // text is still kept, but the contractor list is not changed.
            viewData.activityType = description
            val activityType = ContractorActivityType.fromDescription(description) ?: return@launch
            contractors = contractorRepository.findAllByWitchActivityType(activityType, userContext.requiredOrgId())
            viewData.contractors = contractors?.map { entity -> entity.info.shortName }?.toMutableList()
                    ?: mutableListOf()
        }
    }

    /**
     * Сохранение номенклатуры
     */
    fun onSaveClick(view: View?) {
        // Validates, builds and sends the item in one coroutine. Every check runs before
        // returning, so all field errors are shown together.
        viewModelScope.launch {
            // This is a var because, when editing, the object is replaced by a copy of the entity
            // at the copy step below.
            var nomenclature = Nomenclature().apply {
                this.visible = true
                this.grouped = viewData.favorite
                this.organizationId = userContext.getCurrentOrganization()
            }
            var hasErrors: Boolean = false

            // Проверки перед сохранением позиции
            // Если поле не заполнено, то задаем сообщение для него
            if (viewData.name.isEmpty()) {
                // Errors are collected rather than returned at once, so every empty field gets its
                // own message.
                viewData.nameError = context.getString(R.string.field_empty_error)
                hasErrors = true
            }
            // Если номенклатура не группа
            if (!viewData.favorite) {
                // Groups skip every check in this block; only the name is required for them.
                if (viewData.vat.isNullOrEmpty()) {
                    viewData.vatError = context.getString(R.string.field_empty_error)
                    hasErrors = true
                }
                // A weighted item needs a unit, for example after onMarkTypeChanged found none
                // with code 166.
                if (viewData.weighted && viewData.unit == null) {
                    viewData.unitError = context.getString(R.string.field_empty_error)
                    hasErrors = true
                }
                // Если выбран алкоголь, то поле штрих-код обязательно к заполнению
                if (viewData.markType == MarkType.ALCOHOL.desc) {
                    if (viewData.barcode.isNullOrEmpty()) {
                        viewData.barcodeError = context.getString(R.string.field_empty_error)
                        hasErrors = true
                    }
                }
                // Для PPE код проверяется как EAN-13
                if (viewData.markType == MarkType.PPE.desc) {
                    // An empty code is invalid at once. Otherwise it must be exactly 13 characters
                    // with a matching check digit.
                    var validEan13 = viewData.gtin.isNotEmpty()
                    if (validEan13) {
                        // Проверяем последнюю контрольную цифру
                        val ean13 = viewData.gtin
                        validEan13 = if (ean13.length == 13) {
                            // Вычисляем контрольную сумму
                            var amount = 0
                            for (i in 0 until 12) {
                                // Each of the first 12 characters is parsed with toInt, so a
                                // non-digit makes it throw NumberFormatException.
                                var digit = ean13.substring(i, i + 1).toInt()
                                // Digits at odd indexes (the 2nd, 4th, …) count three times. For
                                // 4006381333931: the plain digits sum to 20, the tripled ones to
                                // 69, so the total is 89.
                                if (i % 2 != 0) digit *= 3

                                amount += digit
                            }
                            // 10 - остаток от деления на 10, затем еще остаток от деления на 10
                            val sum = (10 - amount % 10) % 10
                            sum == ean13.substring(12, 13).toInt()
                        } else {
                            // Any length other than 13 fails the check.
                            false
                        }
                    }
                    if (!validEan13) {
                        viewData.gtinError = context.getString(R.string.ean_13_codes_error)
                        hasErrors = true
                    }
                }

                // The check applies only when a real activity type is chosen. It fails only if the
                // contractor text is an empty string (a null contractor passes) and the selected
                // contractor is not in the SUPPLIER group.
                if (!viewData.activityType.isNullOrEmpty() && viewData.activityType != context.getString(R.string.not_selected)) {
                    val isSupplier: Boolean = viewData.selectedContractor?.info?.groupTypes?.contains(ContractorGroupType.SUPPLIER) ?: false
                    if (!isSupplier && viewData.contractor?.isEmpty() == true) {
                        viewData.contractorError = context.getString(R.string.field_not_correct)
                        hasErrors = true
                    }
                }
            }

            // Копируем номенклатуру из entity в модель позиции
            editingNomenclature?.let { editingNomenclature ->
                nomenclature = gson.fromJson(editingNomenclature.toJson(), Nomenclature::class.java)
                // When editing, the JSON copy takes all fields from the entity, including grouped
                // and visible. From here on, grouped comes from the entity, not from the value set
                // at creation. The fields below are then set explicitly, and the organization is
                // forced to the current one.
                nomenclature.id = editingNomenclature.id
                nomenclature.organizationId = userContext.getCurrentOrganization()!!
                nomenclature.parentId = editingNomenclature.parentId
                nomenclature.picture = editingNomenclature.picture
                nomenclature.custom = editingNomenclature.custom
                nomenclature.sellingPrice = editingNomenclature.sellingPrice
                nomenclature.orgMemberPoints = editingNomenclature.orgMemberPoints
            }

            // Сбрасываем поля, которые недоступны для группы
            if (nomenclature.grouped) {
                nomenclature.adultsOnly = false
                nomenclature.markType = MarkType.UNKNOWN
                nomenclature.paymentSubject = PaymentSubject.PRODUCT
                nomenclature.unitCode = 0L
            }
            // Сохраняем позицию, если ошибок нет
            nomenclature.type = GoodsType.DEFAULT
            // On errors the coroutine stops before any form value is written into the object, so
            // nothing is saved.
            if (hasErrors) {
                // For items, errorsShown is switched on once and then stays true.
                if (!viewData.favorite && !viewData.errorsShown) {
                    viewData.errorsShown = true
                }
                // The form shows the field messages set above.
                viewData.notifyChange()
                return@launch
            }
            nomenclature.name = viewData.name
            nomenclature.focused = viewData.focused
            if (!nomenclature.grouped) {
                // Если есть единицы измерения, то берем номер единицы из таблицы единиц
                if (!viewData.unit.isNullOrEmpty())
                    // The selected unit name is mapped to its code. The !! throws if that name is
                    // not in units.
                    nomenclature.unitCode = units!!.find { unit ->
                        unit.name == viewData.unit
                    }!!.code.toLong()

                // Ставка НДС по выбранному описанию
                if (!viewData.vat.isNullOrEmpty())
                    // The selected rate description is turned back into a number; an empty choice
                    // clears the rate.
                    nomenclature.vatValue = Vat.fromDescription(viewData.vat!!).vatValue()?.toBigDecimal()
                else
                    nomenclature.vatValue = null
                // Сохраняем данные о признаке способа расчета
                nomenclature.paymentSubject = PaymentSubject.fromDescription(viewData.paymentSubject)
                // Сохраняем тип маркировки
                nomenclature.markType =
                        if (viewData.prescription && viewData.markType == MarkType.MEDICAMENT.desc)
                            MarkType.PRESCRIPTION_DRUG
                        else if (viewData.prescription && viewData.markType == MarkType.VETERINARY_DRUG.desc)
                            MarkType.VETERINARY_PRESCRIPTION_DRUG
                        else MarkType.fromDescription(viewData.markType)
                // Сохраняем gtin.
                nomenclature.gtin = viewData.gtin
                // Заполняем закупочную цену
                nomenclature.purchasePrice = MathUtils.parseOrZero(viewData.purchasePrice, 2)
                // Заполняем цену для создаваемой номенклатуры
                if (viewData.sellingPrice.isEmpty()) {
                    // An empty price field passes null, which clears the base price and, for
                    // custom items, the current trade object's price.
                    updatePrice(nomenclature, null)
                } else {
                    // The text is parsed by MathUtils.parseOrZero with argument 2 before being
                    // applied through updatePrice.
                    updatePrice(
                            nomenclature,
                            MathUtils.parseOrZero(viewData.sellingPrice, 2)
                    )
                }
            }
            // Заполняем остальные поля
            nomenclature.barcode = viewData.barcode
            // These fields are written for groups too, not only for items.
            nomenclature.vendorCode = viewData.vendorCode
            nomenclature.weighted = viewData.weighted
            // PLU заполняем только, если оно не null, не пустое и численное
            if (!viewData.pluCode.isNullOrEmpty() && Pattern.compile("[0-9]+").matcher(viewData.pluCode).matches())
                nomenclature.pluCode = viewData.pluCode
            nomenclature.adultsOnly = viewData.adultsOnly
            // Родительская номенклатура
            if (!viewData.group.isNullOrEmpty()) {
                // The parent is looked up by name, so the first group with that name wins. The
                // root entry matches nothing and gives a null parentId.
                nomenclature.parentId = calretec
                        ?.find { entity -> entity.name == viewData.group }?.id
            }
            // Контрагент
            if (!viewData.activityType.isNullOrEmpty())
                // The activity type is stored only when the field has text; otherwise it is
                // cleared.
                nomenclature.contractorActivityType = ContractorActivityType.fromDescription(viewData.activityType)
            else
                nomenclature.contractorActivityType = null
            if (!viewData.contractor.isNullOrEmpty()) {
                // Looked up by short name in the current contractors list, which may be narrowed
                // by activity type. A name not in that list gives a null id.
                nomenclature.contractorId = contractors
                        ?.find { entity -> entity.info.shortName == viewData.contractor }?.id
            } else {
                nomenclature.contractorId = null
            }
            // Если изображение не изменилось, загружаем информацию о позиции на сервер
            if (picturePath == null) {
                // With no new picture, the item is sent with the picture it already has (copied
                // from the entity when editing).
                uploadNomenclature(this@NomenclatureCreateViewModel, nomenclature)
                return@launch
            }
            // The new picture is uploaded first, and the returned value replaces the picture
            // reference before the item is sent.
            nomenclature.picture = calretecRepository.uploadPicture(picturePath!!)
            // Картинка загружена, загружаем информацию о позиции на сервер
            uploadNomenclature(this@NomenclatureCreateViewModel, nomenclature)
        }
    }

    /**
     * Fills the choice lists first, then the field values. Defaults set by fillSpinners can be
     * overwritten here, such as the unit chosen there.
     */
    suspend fun fillViews(nomenclature: NomenclatureEntity?) {
        fillSpinners(nomenclature)
        val units = unitsDao.getAll()
        if (nomenclature != null) {
            viewData.saveButtonText = context.getString(R.string.save)
            // An existing entity must have a name, or the !! throws.
            viewData.name = nomenclature.name!!
            viewData.weighted = nomenclature.weighted
            // The PLU is loaded only for weighted entities. For others, stock tracking is switched
            // off, which also hides the PLU field.
            if (nomenclature.weighted) {
                viewData.pluCode = nomenclature.pluCode
            } else {
                viewData.stockTracked = false
            }
            // Placeholder purchase price. Items with a stored price get the formatted value
            // further down; groups keep "0,00".
            viewData.purchasePrice = "0,00"
            if (nomenclature.barcode != null) {
                viewData.barcode = nomenclature.barcode!!
            }
            viewData.focused = nomenclature.focused
            // Для ПРП ставим маркировку "лекарственные препараты"
            if (nomenclature.markType == MarkType.PRESCRIPTION_DRUG) {
                viewData.markType = MarkType.MEDICAMENT.desc
                viewData.prescriptionAvailable = true
                viewData.prescription = true
            }
            // Для ВП ставим маркировку "ветеринарные препараты"
            if (nomenclature.markType == MarkType.VETERINARY_PRESCRIPTION_DRUG) {
                viewData.markType = MarkType.VETERINARY_DRUG.desc
                viewData.prescriptionAvailable = true
                viewData.prescription = true
            }
        }

        if (nomenclature == null) {
            // Значения по умолчанию
            val unit = units.find { unit -> "Штука".equals(unit.name, ignoreCase = true) }
            viewData.unit = unit?.name
            viewData.newItem = true
            viewData.stockTracked = false
        } else {
            // Groups keep the form defaults for prices, codes and units.
            if (!nomenclature.grouped) {
                viewData.adultsOnly = nomenclature.adultsOnly
                if (nomenclature.vendorCode != null) {
                    viewData.vendorCode = nomenclature.vendorCode!!
                }
                if (nomenclature.purchasePrice != null){
                    viewData.purchasePrice = PriceFormat.formatPrice(nomenclature.purchasePrice)
                }
                if (nomenclature.sellingPrice != null){
                    viewData.sellingPrice = PriceFormat.formatPrice(nomenclature.sellingPrice)
                }
                if (nomenclature.gtin != null)
                    viewData.gtin = nomenclature.gtin!!

                // If no unit code is stored, "Штука" is used; otherwise the unit with the same
                // code. A code matching no unit leaves nothing selected.
                if (nomenclature.unitCode == null) {
                    val unit = units.find { unit -> "Штука".equals(unit.name, ignoreCase = true) }
                    viewData.unit = unit?.name
                } else {
                    val unit = units.find { unit -> unit.code.toLong() == nomenclature.unitCode }
                    viewData.unit = unit?.name
                }
            }
        }
        // The form shows the values filled in above.
        viewData.notifyChange()
    }

    /**
     * Hands the original entity and the built object to the repository with three callbacks. Two
     * of them post the item's grouped flag (saveEvent and closeEvent); the third forwards a
     * message to messageEvent.
     */
    private suspend fun uploadNomenclature(viewModel: NomenclatureCreateViewModel, nomenclature: Nomenclature) {
        viewModel.calretecRepository.saveNomenclature(
                viewModel.editingNomenclature,
                nomenclature,
                { viewModel.saveEvent.postValue(Event(nomenclature.grouped)) },
                { viewModel.closeEvent.postValue(Event(nomenclature.grouped)) },
                { message: Any -> viewModel.messageEvent.postValue(Event(message)) })
    }
}
