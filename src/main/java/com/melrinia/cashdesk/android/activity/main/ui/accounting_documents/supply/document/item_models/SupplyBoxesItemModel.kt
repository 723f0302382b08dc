/*
 * Builds the list-row model for one box or pallet entry of a supply document. The constructor
 * turns the entry's additional code into a title and counts the document items whose relatedId
 * matches its temporalId. It stores both in its view data and notifies binding after each write.
 * The two callbacks are only held here and take part in equality.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.item_models

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

class SupplyBoxesItemModel(
    val documentItem: DocumentItem,
    val documentEntity: DocumentEntity,
    val enterToItem: (DocumentItem) -> Unit,
    val moreOptions: (DocumentItem) -> Unit
) : ItemViewModel {
    override val layoutId: Int = R.layout.item_layout_supply_boxes_item
    override val label: Int
        get() = 0
    val viewData = SupplyItemViewData()

    init {
        // Turns "PALLET-…" / "BOX-…" codes into a localized title
        var boxTitle = documentItem.additional!!
        // PALLET is checked first, so "PALLET-12" becomes "Паллет 12", "BOX-7" becomes "Коробка
        // 7", and any other code is shown unchanged.
        if (boxTitle.contains("PALLET")) {
            boxTitle = "Паллет ${boxTitle.substringAfter("PALLET-")}"
        } else if (boxTitle.contains("BOX")) {
            boxTitle = "Коробка ${boxTitle.substringAfter("BOX-")}"
        }

        viewData.title = boxTitle
        viewData.notifyPropertyChanged(282)

        // Only direct children are counted: three matching items give "3" and none give "0". A
        // null items list throws.
        viewData.countText = documentEntity.items!!
            .filter { it.relatedId == documentItem.temporalId }
            .size
            .toString()
        viewData.notifyPropertyChanged(247)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupplyBoxesItemModel) return false

        if (documentItem != other.documentItem) return false
        if (documentEntity != other.documentEntity) return false
        // Callbacks compare as function objects, so separately created lambdas make otherwise
        // identical models unequal.
        if (enterToItem != other.enterToItem) return false
        if (moreOptions != other.moreOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = documentItem.hashCode()
        result = 31 * result + documentEntity.hashCode()
        result = 31 * result + enterToItem.hashCode()
        result = 31 * result + moreOptions.hashCode()
        return result
    }

    override fun toString(): String =
        "SupplyBoxesItemModel(documentItem=$documentItem, documentEntity=$documentEntity, enterToItem=$enterToItem, moreOptions=$moreOptions)"
}
