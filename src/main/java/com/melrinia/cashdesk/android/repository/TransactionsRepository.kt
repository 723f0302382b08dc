/*
 * Loads the transactions stored for a receipt and maps each entity, field by field, into a
 * Transaction bean. Any error other than coroutine cancellation is logged and turned into null, so
 * callers get null both for a failure and for a receipt with no transactions.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.Transaction
import com.melrinia.cashdesk.android.db.dao.TransactionsDao
import com.melrinia.cashdesk.android.db.entity.TransactionEntity
import com.melrinia.cashdesk.android.log.Logger
import kotlin.coroutines.cancellation.CancellationException

class TransactionsRepository(
    private val transactionsDao: TransactionsDao,
    private val logger: Logger
) {

    suspend fun loadByReceiptId(receiptId: Long): List<Transaction>? {
        return try {
            val transactions: List<TransactionEntity>? = transactionsDao.getByReceiptId(receiptId)
            // An empty result is also reported as null, so callers never receive an empty list.
            if (transactions.isNullOrEmpty()) return null

            val cashboxes = mutableListOf<Transaction>()
            for (transaction in transactions) {
                cashboxes.add(transaction.toTransaction())
            }
            cashboxes
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            logger.log(e.message.toString(), explicit = true)
            null
        }
    }

    private fun TransactionEntity.toTransaction() = transformTransaction(this)

    companion object {

        // Arguments are passed by position, so their order must follow the Transaction
        // constructor's parameter order.
        fun transformTransaction(transactionEntity: TransactionEntity): Transaction =
            Transaction(
                transactionEntity.id,
                transactionEntity.amount,
                transactionEntity.cardReaderProvider,
                transactionEntity.receiptId,
                transactionEntity.slip,
                transactionEntity.terminalId,
                transactionEntity.transactionId,
                transactionEntity.transactionTime,
                transactionEntity.terminalType
            )
    }
}
