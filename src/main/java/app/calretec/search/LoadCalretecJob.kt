/*
 * Builds the calretec rows the view model shows and posts them to nomenclatureItems. The filterId
 * picks the source. No filter gives the root or flat list, with an optional promotions folder.
 * -100 gives only entries that have a promotion. Any other id gives that parent's children. Each
 * entity is then wrapped in a NomenclatureItem and bound to its selection state. Mode 0 also
 * reloads contractors first and fires itemsLoadedEvent at the end.
 */
package app.calretec.search

import android.view.View
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import events.Event
import java.math.BigDecimal

class LoadCalretecJob(
    private val viewModel: CalretecViewModel,
    private val mode: Int,
    private val filterId: Long?
) {

    suspend operator fun invoke() {
        viewModel.progressState.setLoading(true)
        // This is set before the queries because the repository calls below pass viewModel.mode.
        viewModel.mode = mode

        val calretec: MutableList<NomenclatureEntity>
        // Mode 0 starts from an empty list and reloads the contractors that supply
        // contractorShortName. Other modes append to the rows already shown: 20 shown rows plus 10
        // loaded give 30.
        val items: MutableList<NomenclatureItem> = if (mode == 0) {
            val orgId = viewModel.userContext.requiredOrgId()
            viewModel.contractors = viewModel.contractorRepository.contractorDao.getContractors(orgId)
            arrayListOf()
        } else {
            viewModel.nomenclatureItems.value?.toMutableList() ?: arrayListOf()
        }
        when (filterId) {
            null -> {
                calretec = if (viewModel.isFlatMode) {
                    viewModel.nomenclatureRepository.getAllCalretec(viewModel.searchQuery,
                        viewModel.storeId, viewModel.exactMatch,
                        viewModel.mode
                    )
                } else {
                    viewModel.nomenclatureRepository.getRootCalretec(viewModel.searchQuery,
                        viewModel.storeId,
                        viewModel.exactMatch,
                        viewModel.mode
                    )
                }
                // The folder entry is added only when promotions and promo items are both
                // non-empty, mode is 0 and the receipt is a sale. If any check fails, the queried
                // list is left as is.
                viewModel.promoGoods.let {
                    if (!it.promotions.isNullOrEmpty()) {
                        if (!it.promoItems.isNullOrEmpty()) {
                            if (viewModel.mode == 0 &&
                                viewModel.receiptType == ReceiptType.SALE
                            ) {
                                // The entry is inserted at position 0 with id -100, the same id
                                // the next branch handles.
                                calretec.add(0, NomenclatureEntity(
                                    id = -100L,
                                    orgId = viewModel.userContext.requiredOrgId(),
                                    name = "Товары по акции",
                                    forSale = true
                                ))
                            }
                        }
                    }
                }
            }
            -100L -> {
                calretec = viewModel.nomenclatureRepository.getAllCalretec(
                    viewModel.searchQuery, viewModel.storeId, viewModel.exactMatch, viewModel.mode
                )
                    .filter {
                        // Filtering happens in memory, after all matching entries are fetched.
                        // Only those for which findPromotion returns non-null are kept.
                        viewModel.promoGoods.findPromotion(it) != null
                    }.toMutableList()

                // In mode 0, an entry with id -1 and only orgId set is put at the top, as in the
                // parent branch.
                if (viewModel.mode == 0) {
                    calretec.add(0, NomenclatureEntity(
                        id = -1L,
                        orgId = viewModel.userContext.requiredOrgId()
                    ))
                }
            }
            else -> {
                calretec = viewModel.nomenclatureRepository.getCalretecByParent(
                    filterId, viewModel.storeId, viewModel.userContext.requiredOrgId(), viewModel.mode
                )
                if (viewModel.mode == 0) {
                    calretec.add(0, NomenclatureEntity(
                        id = -1L,
                        orgId = viewModel.userContext.requiredOrgId()
                    ))
                }
            }
        }
        items.addAll(
            calretec.map { nomenclature ->
                // no good is attached here, so remains fall back to zero
                val good: GoodEntity? = null
                val showPrice = viewModel.showPrice
                // Because good is null here, needExtraFields is always false.
                val needExtraFields = good != null &&
                    !viewModel.userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS)
                val displayRemain = viewModel.userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS)
                // The else branch is never reached while good is null, so remains are computed
                // with zero as the default.
                val substance = if (good == null) {
                    viewModel.nomenclatureRepository.getRemainsText(
                        nomenclature,
                        defaultRemains = BigDecimal.ZERO.toString()
                    )
                } else {
                    viewModel.nomenclatureRepository.getRemainsText(nomenclature, good)
                }
                val contractorShortName =
                    nomenclature.contractorId?.let { cId ->
                        viewModel.contractors.find { it.id == cId }?.info?.shortName
                    }
                val item = NomenclatureItem(nomenclature,
                    showPrice,
                    good = good,
                    needExtraFields = needExtraFields,
                    displayRemain = displayRemain,
                    remains = substance,
                    contractorShortName = contractorShortName,
                    billType = viewModel.receiptType,
                    promoGoods = viewModel.promoGoods
                )
                // Selection is looked up by entity id, so a reload keeps earlier selections. An id
                // with no entry passes null.
                item.bindData(viewModel.selectedCalretec[nomenclature.id])

                // Rows in long-select state show the selection view instead of the content. Null
                // data counts as not selected.
                if (item.data?.onItemLongSelectedAction == true) {
                    item.setContentVisibility(View.GONE)
                    item.setSelectionVisibility(View.VISIBLE)
                } else {
                    item.setContentVisibility(View.VISIBLE)
                    item.setSelectionVisibility(View.GONE)
                }

                item
            })
        // Loading is cleared before the items are posted. The event is sent only in mode 0.
        viewModel.progressState.setLoading(false)
        viewModel.nomenclatureItems.postValue(items)
        if (viewModel.mode == 0) {
            viewModel.itemsLoadedEvent.postValue(Event(Unit))
        }
    }
}
