/*
 * Builds the list-row model for a supply-document entry and the box rows shown under it. The
 * constructor fills the view data with a title, a child count and a pallet flag, and notifies
 * binding after each write. It then wraps the box-coded children as SupplyBoxesItemModel rows and
 * posts them to boxItems. Each child row forwards its callbacks to this model's enterToItem and
 * moreOptions, while delete is not passed on.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.item_models

import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

class SupplyItemModel(
    val documentItem: DocumentItem,
    val documentEntity: DocumentEntity,
    val delete: (DocumentItem) -> Unit,
    val enterToItem: (DocumentItem) -> Unit,
    val moreOptions: (DocumentItem) -> Unit
) : ItemViewModel {
    override val layoutId: Int = R.layout.item_layout_supply_item
    override val label: Int
        get() = 0
    val viewData = SupplyItemViewData()
    private val boxItems = MutableLiveData<List<SupplyBoxesItemModel>>(emptyList())
    /**
     * This is the same MutableLiveData object as boxItems, so anything observing or writing
     * through the alias works on that list.
     */
    val boxItemsAlias = boxItems

    init {
        // Turns "PALLET-…" / "BOX-…" codes into a localized title
        var boxTitle = documentItem.additional!!
        // The title rule matches SupplyBoxesItemModel: "PALLET-12" becomes "Паллет 12", a code
        // with neither word stays as is, and a null additional throws.
        if (boxTitle.contains("PALLET")) {
            boxTitle = "Паллет ${boxTitle.substringAfter("PALLET-")}"
        } else if (boxTitle.contains("BOX")) {
            boxTitle = "Коробка ${boxTitle.substringAfter("BOX-")}"
        }

        viewData.title = boxTitle
        viewData.notifyPropertyChanged(282)

        viewData.countText = documentEntity.items!!
            .filter { it.relatedId == documentItem.temporalId }
            .size
            .toString()
        viewData.notifyPropertyChanged(247)

        // postValue applies later on the main thread, so boxItems still holds the empty list right
        // after construction. Only children whose additional starts with "BOX" (codes "BOX-…", "PALLET-…") are listed; a null
        // additional is excluded.
        boxItems.postValue(documentEntity.items!!.filter { documentItem ->
            documentItem.relatedId == this.documentItem.temporalId &&
                    (documentItem.additional?.startsWith("BOX") ?: false)
        }.map {
            // Each child gets new wrapper lambdas, so child models built by two SupplyItemModel
            // instances never compare equal, even for the same item.
            SupplyBoxesItemModel(
                it,
                documentEntity,
                { item -> enterToItem(item) },
                { item -> moreOptions(item) }
            )
        })

        // This uses startsWith, unlike the title's contains check, so "XPALLET-3" gets the pallet
        // title while isPallet stays false.
        viewData.isPallet = documentItem.additional?.startsWith("PALLET") ?: false
        viewData.notifyPropertyChanged(63)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupplyItemModel) return false

        if (documentItem != other.documentItem) return false
        if (documentEntity != other.documentEntity) return false
        if (delete != other.delete) return false
        if (enterToItem != other.enterToItem) return false
        if (moreOptions != other.moreOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = documentItem.hashCode()
        result = 31 * result + documentEntity.hashCode()
        result = 31 * result + delete.hashCode()
        result = 31 * result + enterToItem.hashCode()
        result = 31 * result + moreOptions.hashCode()
        return result
    }

    override fun toString(): String =
        "SupplyItemModel(documentItem=$documentItem, documentEntity=$documentEntity, delete=$delete, enterToItem=$enterToItem, moreOptions=$moreOptions)"
}
