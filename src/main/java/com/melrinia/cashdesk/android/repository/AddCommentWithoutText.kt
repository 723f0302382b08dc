/*
 * Clears a receipt's comment by setting it to null and saving the receipt.
 */
package com.melrinia.cashdesk.android.repository

suspend fun ReceiptsRepository.addCommentWithoutText(receiptNumber: Long) {
    val comment = null

    // Throws NullPointerException when no receipt has this number.
    val receiptEntity = receiptsDao.findReceiptById(receiptNumber)!!
    receiptEntity.comment = comment
    saveReceipt(receiptEntity)

}
