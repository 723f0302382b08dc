/*
 * Turns one loyalty program and one client's card into a list row. On construction it writes a
 * name and a one-line description into its LoyaltyCardItemViewData, which the row layout binds to.
 * It notifies after each write because the setters do not. The description depends on the program
 * type and always ends with the card number in parentheses, which is masked when it is longer than
 * four characters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.item_model

import android.content.Context

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCardContainer
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import com.melrinia.cashdesk.android.models.ItemViewModel

import dagger.hilt.android.qualifiers.ApplicationContext

data class LoyaltyCardItemModel(
    @ApplicationContext val context: Context,
    val loyaltyV2: LoyaltyV2,
    val loyaltyCardContainer: LoyaltyCardContainer
) : ItemViewModel {
    override val layoutId = R.layout.item_layout_client_loyalty_card
    val viewData = LoyaltyCardItemViewData()

    override val label: Int
        get() = 0

    /**
     * All text is built once here, so a later change to loyaltyV2 or the card does not update the
     * row.
     */
    init {
        viewData.name = loyaltyV2.name ?: ""
        // binding id of the name property
        viewData.notifyPropertyChanged(526)

        // Discount and coupon programs show the configured value, scoring shows the card's points
        // and gift shows a fixed label. Any other type keeps the empty default, so the row reads
        // only " (card number)".
        when (loyaltyV2.type) {
            LoyaltyV2Type.DISCOUNT, LoyaltyV2Type.COUPON -> {
                val config = loyaltyV2.config
                if (config.discountValue != null) {
                    // A percent sign is added only for PERCENT. A value of 10 gives
                    // "<loyalty_discount> 10 %", and any other type gives the value followed by a
                    // trailing space.
                    val discountType = if (config.discountType == DiscountType.PERCENT) "%" else ""
                    viewData.description =
                        context.getString(R.string.loyalty_discount) + " " + config.discountValue + " " + discountType
                    // binding id of the description property
                    viewData.notifyPropertyChanged(553)
                } else {
                    viewData.description = "-"
                    viewData.notifyPropertyChanged(553)
                }
            }
            LoyaltyV2Type.SCORING -> {
                // A null score is shown as zero.
                val score = if (loyaltyCardContainer.score != null) loyaltyCardContainer.score.toString() else "0 "
                viewData.description = context.getString(R.string.points) + " " + score
                viewData.notifyPropertyChanged(553)
            }
            LoyaltyV2Type.GIFT -> {
                viewData.description = context.getString(R.string.client_loyalty_gift)
                viewData.notifyPropertyChanged(553)
            }
            else -> {}
        }

        var cardNumber = loyaltyCardContainer.loyaltyCard.cardNumber
        var description = viewData.description

        // show only the last four digits of a long card number
        if (cardNumber.length > 4) {
            // For example, 1234567890 becomes *7890. A number of four characters or fewer is shown
            // whole.
            cardNumber = "*" + cardNumber.substring(cardNumber.length - 4)
        }

        // For example, a scoring card with 15 points and number 1234567890 ends up as "<points> 15
        // (*7890)".
        description += " ($cardNumber)"
        viewData.description = description
        viewData.notifyPropertyChanged(553)
    }
}
