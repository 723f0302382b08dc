/*
 * Loads one page of nomenclature entries and publishes them as item view models. With a groupId
 * the page comes from loadByKeywordAndId, otherwise from loadPage for the organization and trade
 * object. An offset of zero starts a new list, and any other offset appends to the items already
 * shown. Busy is set on entry and cleared only after items is assigned, and a Unit event follows a
 * first page.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import android.view.View
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import java.math.BigDecimal

/**
 * Загрузить наименования
 *
 * @receiver текущая модель представления
 * @param offset смещение загружаемых элементов
 * @param groupId идентификатор группы
 */
internal suspend fun CalretecViewModel.loadCalretecAsync(offset: Int, groupId: Long?) {
    viewData.setBusy(true)

    // pendingCount keeps the offset for the repository calls and for the final event check.
    pendingCount = offset

    val items: MutableList<NomenclatureItemViewModel> = if (pendingCount == 0) {
        mutableListOf()
    } else {
        // A later page appends: for example, offset 20 with 20 items shown gives those 20 plus the
        // new page.
        this.items.value?.toMutableList() ?: mutableListOf()
    }

    val calretec: List<NomenclatureEntity> = groupId?.let {

        val calretec = calretecRepository.loadByKeywordAndId(
            it,tradeObjectId, userContext.requiredOrgId()
            , pendingCount
        ).toMutableList()

        if (pendingCount == 0) {

            // On the first page of a group, an entity with id -1 is put at index 0, ahead of the
            // loaded rows.
            val placeholder = NomenclatureEntity(
                -1L, userContext.requiredOrgId(), null, null, null, null, null, null,
                null, null, null, false, false, null, false, null, null, null, null,
                null, null, false, 0, null, null, null, null, null, false,
                true, null, false, null, null, null
            )
            calretec.add(0, placeholder)
        }

        calretec
    }?: run {
        // With no group, isQuantityEdited lists the goods without their groups.
        if (isQuantityEdited) {
            // The two branches differ only in the boolean, which equals isQuantityEdited.
            calretecRepository.loadPage(organizationId, tradeObjectId
                , true, pendingCount)
        } else {

            calretecRepository.loadPage(organizationId, tradeObjectId,
                false, pendingCount)
        }

    }

    val nomenclatureItems = calretec.map { nomenclature ->

        // Товар для наименования не подбирается
        val good: GoodEntity? = null
        // good is always null here, so requiredWarehouse is always false and the permission is
        // never checked.
        val requiredWarehouse = good != null && !userContext
            .hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS)
        val displayGoods = userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS)
        // Because good is null, this branch always runs and passes a zero price string.
        val priceContent = if (good == null) {
            calretecRepository.describeNomenclature(
                nomenclature, null, BigDecimal.ZERO.toString())
        } else {
            calretecRepository.describeNomenclature(nomenclature, good)
        }

        val nomenclatureViewModel = NomenclatureItemViewModel(nomenclature, loadImages, good,
            requiredWarehouse, displayGoods, priceContent, receiptType)

        // This is null when the entity id has no entry in selectedData.
        nomenclatureViewModel.quantityData = selectedData[nomenclature.id]

        val scenario = nomenclatureViewModel.quantityData
        // Long-selected entries show the visibility view and hide selectedPosition, and all other
        // entries do the reverse.
        if (scenario?.onItemLongSelectedAction == true) {
            nomenclatureViewModel.selectedPosition = View.GONE
            nomenclatureViewModel.visibility = View.VISIBLE
        } else {
            nomenclatureViewModel.selectedPosition = View.VISIBLE
            nomenclatureViewModel.visibility = View.GONE
        }

        nomenclatureViewModel
    }

    // Добавить наименования
    items.addAll(nomenclatureItems)

    // Set (on the main thread) before busy clears: the next page counts and extends the items shown.
    this.items.value = items
    viewData.setBusy(false)
    // Only a first page (offset 0) posts the event.
    if (pendingCount == 0) unitEvents.postValue(Event(Unit))
}
