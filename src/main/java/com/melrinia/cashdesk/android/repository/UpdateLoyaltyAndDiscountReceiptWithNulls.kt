/*
 * Calls updateLoyaltyAndDiscountReceipt with all six arguments null, including the receipt number
 * and the discount.
 */
package com.melrinia.cashdesk.android.repository

suspend fun ReceiptsRepository.updateLoyaltyAndDiscountReceiptWithNulls(
) = updateLoyaltyAndDiscountReceipt(
    receiptNumber = null,
    shiftNumber = null,
    tin = null,
    pos = null,
    discount = null,
    loyaltyCard = null
)
