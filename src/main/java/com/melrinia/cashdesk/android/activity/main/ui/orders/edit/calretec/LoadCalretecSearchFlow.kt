/*
 * Loads one batch of nomenclature entries for the view model's current search state and emits the
 * whole visible list as item view models. A non-empty query searches by keyword, otherwise a
 * requestedId loads by id, otherwise everything is listed; isQuantityEdited picks the repository
 * variant that hides groups. pendingCount, passed to every load, is read as a position: zero means
 * a first load, which starts a fresh list, adds the placeholder in the id branch, may show the
 * empty-state view and posts unitEvents. Later loads append to items.value. The busy flag is set
 * first and cleared only after the emission.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import android.view.View
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

class LoadCalretecSearchFlow(private val viewModel: CalretecViewModel, private val searchQuery: String?, private val requestedId: Long?) {

    suspend operator fun invoke(collector: FlowCollector<List<NomenclatureItemViewModel>>) {
        with(viewModel) {
            viewData.setBusy(true)
            // A null query counts as empty. Any change, for example "ab" to "abc", resets
            // pendingCount to 0, so the results start over instead of being added to those of the
            // old query; repeating the same query keeps the count.
            if ((searchQuery ?: "") != viewData.query) {
                pendingCount = 0
            }
            viewData.query = searchQuery ?: ""
            viewData.notifyPropertyChanged(407)
            // The empty-state view is hidden before every load and shown again only if a first
            // load comes back empty.
            if (viewData.visibility == View.VISIBLE) {
                viewData.visibility = View.GONE
                viewData.notifyPropertyChanged(188)
            }

            // A non-empty query takes priority, so requestedId is used only when the query is null
            // or empty.
            val calretec = if (!searchQuery.isNullOrEmpty()) {
                when {
                    isQuantityEdited -> {
                        calretecRepository.loadByKeywordWithHideGroups(
                            keyword = searchQuery,
                            orgId = organizationId,
                            tradeObjectId = tradeObjectId,
                            hideGroups = true,
                            hideFractional = navigateToReceipts,
                            pendingCount = pendingCount
                        )
                    }

                    else -> {
                        calretecRepository.loadByKeyword(
                            keyword = searchQuery,
                            orgId = organizationId,
                            tradeObjectId = tradeObjectId,
                            hideFractional = navigateToReceipts,
                            pendingCount = pendingCount
                        )
                    }
                }
            } else if (requestedId != null) {
                // Unlike the other branches, this one takes its organisation from
                // userContext.requiredOrgId(), and it has no hideFractional argument.
                val result = calretecRepository.loadByKeywordAndId(
                    id = requestedId,
                    tradeObjectId = tradeObjectId,
                    orgId = userContext.requiredOrgId(),
                    pendingCount = pendingCount
                ).toMutableList()
                // Only on the first load, because later results are appended to a list that
                // already starts with this entry.
                if (pendingCount == 0) {
                    // Placeholder entry shown at the top of the first page
                    result.add(
                        0,
                        NomenclatureEntity(
                            id = -1,
                            orgId = userContext.requiredOrgId(),
                            isDeleted = false,
                            isFavorite = false,
                            isWeight = false,
                            isMarked = false,
                            isService = false,
                            isGroup = true,
                            isHidden = false
                        )
                    )
                }
                result
            } else {
                when {
                    isQuantityEdited -> {
                        calretecRepository.loadWithHideGroups(organizationId, tradeObjectId, navigateToReceipts, pendingCount)
                    }

                    else -> {
                        calretecRepository.loadAll(organizationId, tradeObjectId, navigateToReceipts, pendingCount)
                    }
                }
            }

            // An empty later batch leaves the list already shown in place instead of showing the
            // empty state.
            if (calretec.isEmpty() && pendingCount == 0) {
                viewData.visibility = View.VISIBLE
                viewData.notifyPropertyChanged(188)
            }
            // The emitted list builds up over loads: with 20 items shown and 20 more loaded, the
            // collector gets 40. A null items.value is treated as empty.
            val result = if (pendingCount == 0) {
                mutableListOf()
            } else {
                items.value
                    ?.toMutableList()
                    ?: mutableListOf()
            }
            // This preference is read once per load and shared by every item built below.
            val loadImages = userContext.getBooleanProperty(BoolPref.LOAD_CALRETEC_IMAGES)
            result.addAll(
                calretec.map { nomenclature ->
                    val goodsByBarcode: GoodEntity? = null
                    val isPermittedNegativeOnly = goodsByBarcode != null
                            && !userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS)
                    val displayRemains = userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS)
                    val productDescription = if (goodsByBarcode != null) {
                        calretecRepository.describeNomenclature(
                            nomenclatureEntity = nomenclature,
                            goodEntity = goodsByBarcode
                        )
                    } else {
                        calretecRepository.describeNomenclature(
                            nomenclatureEntity = nomenclature,
                            contractorName = BigDecimal.ZERO.toString()
                        )
                    }
                    val model = NomenclatureItemViewModel(
                        item = nomenclature,
                        loadImageFromServer = loadImages,
                        good = goodsByBarcode,
                        notAllowedNegativeStock = isPermittedNegativeOnly,
                        displayRemainGoods = displayRemains,
                        remainQuantity = productDescription,
                        receiptType = receiptType
                    )
                    // The selection state is looked up by nomenclature id and is null for items
                    // that have not been selected.
                    model.quantityData = selectedData[nomenclature.id]
                    // selectedPosition and visibility are always set to opposite values. Only a
                    // long-selected item gets visibility VISIBLE. A null quantityData falls into
                    // the else branch.
                    if (model.quantityData?.onItemLongSelectedAction == true) {
                        model.selectedPosition = View.GONE
                        model.visibility = View.VISIBLE
                    } else {
                        model.selectedPosition = View.VISIBLE
                        model.visibility = View.GONE
                    }
                    return@map model
                }
            )
            // The list is emitted before unitEvents is posted and before the busy flag is cleared.
            collector.emit(result)

            // Posted only after a first load, so appending a later batch does not trigger it.
            if (pendingCount == 0) {
                unitEvents.postValue(Event(Unit))
            }

            viewData.setBusy(false)
        }
    }
}
