package com.melrinia.cashdesk.android.core.documents.orders

import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.Position
import com.melrinia.cashdesk.client.bean.ReceiptDto
import com.melrinia.cashdesk.client.bean.ReceiptItemDto
import java.math.BigDecimal

/**
 * An online order as the server sends it and the device keeps it: the order head, its positions,
 * its payments, the buyer and the loyalty applied to it. offlineStatus marks a cancellation or
 * refusal made offline and not sent yet, with its sub-status and the text to send; hasPayment, a
 * completed card payment.
 */
data class OnlineOrderContainer(
    val onlineOrder: OnlineOrder,
    var onlineOrderItems: MutableList<OnlineOrderItem> = mutableListOf(),
    var onlineOrderPayments: List<OnlineOrderPayment>? = null,
    val client: Client? = null,
    var appliedLoyalty: AppliedLoyalty? = null,
    var offlineStatus: OfflineStatus? = null,
    var offlineSubStatusId: Long? = null,
    var statusInfo: String? = null,
    var hasPayment: Boolean = false,
    val onlineOrderReceipts: List<ReceiptDto>? = null,
    val onlineOrderReceiptsItems: List<ReceiptItemDto>? = null
) {
    /** Set while receipts of the order are not yet sent to the server: the order cannot be changed. */
    var blocked: Boolean = false

    /** The order total becomes the sum of its positions' discounted sums at their current quantities. */
    fun updateOrderTotalAmount() {
        onlineOrder.totalAmount = onlineOrderItems.fold(BigDecimal.ZERO) { sum, item ->
            sum.add(item.totalDiscounted)
        }
    }

    /** Whether the positions differ from what the order came with: added, priced or counted anew. */
    fun edited(): Boolean = onlineOrderItems.any {
        it.id == null || it.quantity.compareTo(it.originalQuantity) != 0 ||
            it.price.compareTo(it.originalPrice) != 0
    }

    /**
     * Fills what the server leaves out of the positions: the discounted price and total, and the
     * scanned codes the order came with, so later edits can be told apart.
     */
    fun prepareItems() {
        onlineOrderItems.forEach { item ->
            if (item.discountedPrice.signum() == 0) {
                item.discountedPrice = item.priceDiscounted
            }
            if (item.total == null) {
                item.total = item.totalDiscounted
            }
            if (item.origMarkCodes == null && item.markCodes != null) {
                item.origMarkCodes = item.markCodes!!.toMutableSet()
            }
        }
    }

    /**
     * The positions with each weighed marked good split into one position per scanned mark, with
     * that mark's weight as quantity; other positions stay as they are.
     */
    fun expandOnlyWeightItems(): List<OnlineOrderItem> = onlineOrderItems.flatMap { item ->
        val marks = item.weightMarks
        if (item.isWeightMark() && !marks.isNullOrEmpty() && marks.size > 1) {
            marks.map { (key, mark) ->
                item.copy(
                    quantity = mark.quantity,
                    weightMarks = mutableMapOf(key to mark),
                    total = null
                ).also { it.total = it.totalDiscounted }
            }
        } else {
            listOf(item)
        }
    }

    /** Drops the applied loyalty: positions go back to their prices without discount. */
    fun clearLoyalty() {
        appliedLoyalty = null
        onlineOrderItems.forEach { item ->
            item.discount = null
            item.totalDiscount = BigDecimal.ZERO
            // the loyalty priced the position anew: its price is the one the order came with again
            item.price = item.originalPrice
            item.discountedPrice = item.price
            item.total = item.totalDiscounted
        }
        updateOrderTotalAmount()
    }

    /** The buyer's phone is shown while the order is being delivered or handed over. */
    fun showPhone(): Boolean =
        !client?.phone.isNullOrEmpty() && (onlineOrder.currentStatusType == OnlineOrderStatusType.DISTRIBUTED ||
            onlineOrder.currentStatusType == OnlineOrderStatusType.ACCEPTED)

    /** The loyalty request for this order: its positions with a quantity, and the given cards. */
    fun convertToAppliedLoyalty(cards: MutableList<String>?): AppliedLoyalty = AppliedLoyalty(
        cards = cards ?: mutableListOf(),
        items = onlineOrderItems.filter { it.quantity > BigDecimal.ZERO }.map { item ->
            Position(
                uid = item.uuid,
                nomenclatureId = item.nomenclatureId,
                barcode = item.barcode,
                name = item.description,
                price = item.price,
                priceDiscounted = item.priceDiscounted,
                quantity = item.quantity
            )
        }
    )
}
