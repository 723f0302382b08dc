/*
 * Builds a list of composite-good items, each paired with its available analogues, and publishes
 * it through LiveData from a coroutine started when the ViewModel is created. The input comes as a
 * JSON string under the key "data" in the saved state and is parsed into the nested wrapper. For
 * each analogue, the repositories supply its nomenclature, stocked good, optional contractor and a
 * remainder description, and the user context supplies permission and display flags. Picking an
 * analogue runs a callback that records the choice by linkId and moves the selected flag to the
 * picked item.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.analog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.repository.ContractorRepository
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AnalogueViewModel @Inject constructor(
    private val userContext: UserContext,
    private val calretecRepository: CalretecRepository,
    private val contractorRepository: ContractorRepository,
    private val goodsRepository: GoodsRepository,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Parsed once at construction, so the "data" entry must already hold JSON in the shape of the
     * nested AnalogueDataWrapper.
     */
    val analogueData = gson.fromJson<AnalogueDataWrapper>(
        state.get<String>("data"),
        AnalogueDataWrapper::class.java
    )
    /**
     * Starts as an empty list, so observers see nothing until the coroutine in init posts the
     * built list.
     */
    private val itemsData: MutableLiveData<List<CompositeGoodItemModel>> =
        MutableLiveData(emptyList<CompositeGoodItemModel>())
    /**
     * This is the same object as itemsData, not a copy, so it receives the same posted value.
     */
    val itemsLiveData: MutableLiveData<List<CompositeGoodItemModel>> = itemsData
    //ключом является linkId комплектующего
    private val linkIdToGood: HashMap<Long, Any> = hashMapOf()

    init {
        // The list is built inside viewModelScope, so the work stops if the ViewModel is cleared
        // before postValue runs.
        viewModelScope.launch {
            val list = ArrayList<CompositeGoodItemModel>()
            //перебираем комплектующие, для каждого комплектующего ищем аналоги
            for (container: CompositeGoodContainer in analogueData.compositeGoodContainers) {
                //здесь ищем аналоги для комплектующего
                val analogs: List<CompositeGoodContainer>? =
                    analogueData.idsToAvailableAnalogs[container.compositeGood.nomenclatureId]
                // This list is filled only when the map has an entry for the container's
                // nomenclatureId; otherwise it stays empty.
                val models = ArrayList<CompositeGoodItemModel.AnalogueDataWrapper>()
                //перебираем аналоги для конкретного компонента
                analogs?.let { compositeAnalogs: List<CompositeGoodContainer> ->
                    //перебираем аналоги
                    compositeAnalogs.forEach { compositeAnalog: CompositeGoodContainer ->
                        val analog: NomenclatureEntity = calretecRepository.loadById(
                            compositeAnalog.compositeGood.nomenclatureId,
                            false
                        )!!
                        // The analogue's numeric id is passed as a string, and the lookup is
                        // scoped to the id from userContext.requiredToId(). A null result means no
                        // good is stocked for it.
                        val analogousGood: GoodEntity? = goodsRepository.findGood(
                            analog.id.toString(),
                            userContext.requiredToId()
                        )
                        //если у аналога указан контрагент, загружаем его
                        val contractor: ContractorEntity? =
                            analog.contractorId?.let { contractorRepository.findById(it.toLong()) }
                        //запрет продажи при отрицательных остатках
                        val notAllowedForSaleAtNegativeStocks: Boolean =
                            analogousGood != null && !userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS)
                        // This flag is read again for every analogue, so all models built in one
                        // pass carry the same setting.
                        val displayRemainGoods: Boolean =
                            userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS)


                        // The resulting text is stored in the model as remainQuantity.
                        val description: String = calretecRepository.describeNomenclature(
                            analog,
                            analogousGood
                        )
                        //тут передаются данные аналога (например Nomenclature, Contractor)
                        models.add(
                            CompositeGoodItemModel.AnalogueDataWrapper(
                                nomenclature = analog,
                                compositeGoodContainer = compositeAnalog,
                                contractorEntity = contractor,
                                good = analogousGood,
                                notAllowedNegativeStock = notAllowedForSaleAtNegativeStocks,
                                displayRemainGoods = displayRemainGoods,
                                remainQuantity = description
                            )
                        )
                    }
                }

                // One item is added per container, even when it has no analogues. For example,
                // with containers A and B and a map holding only A's nomenclatureId with two
                // analogues, the result is two items: A with two models and B with none.
                list += CompositeGoodItemModel(
                    compositeGoodContainer = container,
                    availableAnalogs = if (analogs != null) models else emptyList()
                ) { all: List<AnalogueItemModel>, selectedItem: AnalogueItemModel ->
                    //комплектующее выбранного аналога
                    val compositeGoods = selectedItem.compositeGoodContainer.compositeGood
                    //linkId выбранного товара
                    val linkId: Long = compositeGoods.linkId!!
                    // Selecting again under the same linkId replaces the earlier entry, so the map
                    // keeps only the latest choice for each component.
                    linkIdToGood[linkId] = compositeGoods
                    //перебираем отображаемые товары
                    for (model in all) {
                        // Every shown model is cleared first, so only selectedItem is left
                        // selected afterwards, even though it is also part of all.
                        model.selected = false
                        model.notifyPropertyChanged(452)
                    }

                    // This is set after the loop; if it ran before, the loop would clear it again.
                    selectedItem.selected = true
                    selectedItem.notifyPropertyChanged(452)
                }
            }
            // postValue hands the list to observers on the main thread even though it is called
            // from the coroutine.
            itemsData.postValue(list)
        }
    }

    /**
     * Carries the parsed input: the containers to show and, for each nomenclature id, the
     * containers that can replace it.
     */
    data class AnalogueDataWrapper(
        val nomenclatureParentId: Long,
        val receiptType: ReceiptType,
        val compositeGoodContainers: List<CompositeGoodContainer>,
        val idsToAvailableAnalogs: Map<Long, List<CompositeGoodContainer>>
    )
}
