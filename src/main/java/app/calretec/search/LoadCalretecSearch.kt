/*
 * Loads one page of nomenclature entries for a search screen and emits the full list built so far.
 * It records the query and clears the empty-result indicator in the view model's searchState. It
 * then picks a repository call from the search text, a nomenclature id, or the online flag, and
 * turns each entry into a NomenclatureItem. Pages after the first are appended to viewModel.items.
 * viewModel.page must be set before the call, since every branch, the list reset and the result
 * event all read it.
 */
package app.calretec.search

import android.view.View
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import kotlinx.coroutines.flow.FlowCollector
import ma.Event
import java.math.BigDecimal

suspend fun FlowCollector<MutableList<NomenclatureItem>>.loadCalretecSearch(
    viewModel: CalretecViewModel,
    searchText: String?,
    nomenclatureId: Long?
) {

    val nomenclatureSearch = viewModel.searchState
    val repository = viewModel.repository
    val settings = viewModel.settings
    val actionsCache = viewModel.actionsCache

    nomenclatureSearch.setLoading(true)
    // This check must run before text is overwritten below. A new query such as "tea" after "te"
    // restarts paging at page 0; an unchanged query keeps the current page.
    if (searchText != nomenclatureSearch.text) {
        viewModel.page = 0
    }
    // A null search text is stored as an empty string, so a later null call matches it and does
    // not reset paging.
    nomenclatureSearch.text = searchText ?: ""
    nomenclatureSearch.notifyPropertyChanged(441)
    // The empty-result indicator is hidden while loading. It is shown again below only when the
    // first page comes back empty.
    if (nomenclatureSearch.visibility == View.VISIBLE) {
        nomenclatureSearch.visibility = View.GONE
        nomenclatureSearch.notifyPropertyChanged(200)
    }
    // Non-empty search text takes priority over nomenclatureId. With text "a" and id 5, the search
    // branch runs and the id is ignored.
    val calretec = when {
        !searchText.isNullOrEmpty() -> {
            (if (viewModel.isOnline)
                repository.searchCalretec(
                    searchText, viewModel.categoryId,
                    viewModel.orgCode, true, viewModel.onlyAvailable,
                    viewModel.page
                )
            else repository.searchCalretecLocal(
                searchText, viewModel.categoryId,
                viewModel.orgCode, viewModel.onlyAvailable,
                viewModel.page
            )).toMutableList().apply {
                // On the first page of a sale, the promotional goods group goes on top
                actionsCache.items
                    ?.takeIf { it.isNotEmpty() && actionsCache.groups.isNotEmpty() && viewModel.page == 0 }
                    ?.also {
                        // The group entry with id -100 is put at index 0 only on page 0 of a SALE
                        // receipt, and only when the actions cache has both items and groups.
                        if (viewModel.receiptType == ReceiptType.SALE) {
                            add(
                                0, NomenclatureEntity(
                                    -100L,
                                    settings.requiredOrgId(),
                                    name = "\u0422\u043e\u0432\u0430\u0440\u044b \u043f\u043e \u0430\u043a\u0446\u0438\u0438",
                                    isGroup = true,
                                    isPrintAlcHeader = false,
                                    disableAlcSign = true
                                )
                            )
                        }
                    }
            }
        }
        // This branch is used only when there is no search text. On page 0 an entry with id -1 is
        // placed at index 0, ahead of the loaded entries.
        nomenclatureId != null -> {
            (repository.loadNomenclatureById(
                nomenclatureId,
                viewModel.orgCode,
                settings.requiredOrgId(),
                viewModel.page
            )).toMutableList().apply {
                if (viewModel.page == 0)
                    add(
                        0, NomenclatureEntity(
                            -1L,
                            settings.requiredOrgId(),
                            isGroup = false,
                            isPrintAlcHeader = false,
                            disableAlcSign = true
                        )
                    )
            }
        }
        // With no text and no id, online mode loads from loadAllCalretec. Otherwise
        // loadCalretecPage reads one page locally.
        viewModel.isOnline ->
            repository.loadAllCalretec(
                viewModel.categoryId,
                viewModel.orgCode,
                viewModel.onlyAvailable,
                viewModel.page
            )
        else -> repository.loadCalretecPage(
            viewModel.categoryId,
            viewModel.orgCode,
            viewModel.onlyAvailable,
            viewModel.page
        )
    }


    // An empty later page leaves the indicator hidden, so entries already shown stay on screen.
    if (calretec.isEmpty() && viewModel.page == 0) {
        nomenclatureSearch.visibility = View.VISIBLE
        nomenclatureSearch.notifyPropertyChanged(200)
    }

    // Page 0 starts a fresh list; later pages copy the current items and append to them. For
    // example, 20 shown plus 20 loaded emits 40.
    val calretecList =
        if (viewModel.page == 0) arrayListOf<NomenclatureItem>() else viewModel.items.value?.toMutableList()
            ?: arrayListOf()

    // This setting is read once for the whole page, not once per entry.
    val showImage =
        settings.getBooleanProperty(BoolPref.LOAD_CALRETEC_IMAGES)
    calretecList.addAll( calretec.map {
        val good = null

        val restrict =
            (good != null) && !(settings.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS))

        val showRemain =
            settings.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS)
        var remain = ""
        var unit: GoodEntity? = null
        if (good == null) {
            remain =
                repository.formatRemain(
                    it,
                    null,
                    BigDecimal.ZERO.toString()
                )
        } else {
            unit = good
            remain =
                repository.formatRemain(
                    it,
                    good,
                    null
                )
        }

        // Each entry is matched by a linear scan of the contractors. An entry with a null
        // contractorId, or with no matching id, gets a null contractorName.
        val contractor: ContractorEntity? = viewModel.contractors.firstOrNull { contractorEntity ->
            val contractorId = it.contractorId
            contractorId != null && contractorEntity.id == contractorId
        }
        val contractorInfo: Contractor? = contractor?.info
        val contractorName = contractorInfo?.shortName

        return@map NomenclatureItem(
            entry = it,
            showImage = showImage,
            good = unit,
            restrict = restrict,
            showRemain = showRemain,
            remain = remain,
            contractorName = contractorName,
            receiptType = viewModel.receiptType,
            disableIncHeader = actionsCache).apply {
             // Saved per-entry state is looked up by entry id. A long-select flag swaps which of
             // the two views is visible.
             val data: NomenclatureData? = viewModel.nomenclatureDataMap[it.id]
            setData(data)
            if (data?.onItemLongSelectedAction == true) {
                setPrimaryVisibility(View.GONE)
                setSecondaryVisibility(View.VISIBLE)
            } else {
                setPrimaryVisibility(View.VISIBLE)
                setSecondaryVisibility(View.GONE)
            }
        }

    }
    )
    // The whole accumulated list is emitted, not only the new page.
    emit(
        calretecList
    )
    // The result event is posted only for a first page, not for appended pages.
    if (viewModel.page == 0) {
        viewModel.resultEvent.postValue(Event(Unit))
    }
    nomenclatureSearch.setLoading(false)
}
