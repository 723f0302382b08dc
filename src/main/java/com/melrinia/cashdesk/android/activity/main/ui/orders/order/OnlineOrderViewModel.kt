package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import androidx.core.content.f
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptExtendedType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.PlainUtils
import kotlinx.coroutines.launch

class OnlineOrderViewModel(
    private val mode: Mode,
    private val orderId: Long,
    application: MelriniaApplication,
) : ReceiptsOperationViewModel(application) {

    fun fiscalizationProcess() {
        viewModelScope.launch {
            // Throws if the order container has not been loaded yet.
            val container = container.value!!
            val orderId = container.onlineOrder.id

            // Загрузка существующего чека или создание нового чека
            val receiptContainer = receiptsRepository.loadReceiptOrCreateDefault(orderId, userContext, prefs)
            // Mark checks are reset and the receipt saved before the action is posted, so marks
            // are validated again on this fiscalization.
            receiptContainer.receipt.marksValidated = false
            receiptContainer.receipt.markValidationProcessed = false
            for (item in receiptContainer.receipt.items) {
                item.markResult = null
            }
            receiptsRepository.saveReceipt(receiptContainer)

            // Действие определяется способом расчёта первой позиции чека
            val calculationMethod = receiptContainer.receipt.items?.firstOrNull()?.calculationMethod
            var action: OrderAction? = null
            when (calculationMethod) {
                CalculationMethod.FULL_PAY -> action = OrderAction.FULL_PAYMENT
                CalculationMethod.TRANSFER_ON_CREDIT -> OrderAction.FULL_PAYMENT
                CalculationMethod.PARTIAL_SETTLEMENT_AND_CREDIT -> OrderAction.FULL_PAYMENT
                else -> {}
            }
            orderActions.postValue(Event(action))
        }
    }

    private fun prepareAndRefundReceipt(payment: OnlineOrderPayment) {
        viewModelScope.launch {
            // Поиск исходного чека и его позиций
            val originalReceipt = container.value?.onlineOrderReceipts?.find { it.id == payment.receiptId }!!
            // The type is set on the loaded receipt before conversion, so the new entity is built
            // as a sale return.
            originalReceipt.receiptType = ReceiptExtendedType.SALE_RETURN
            // No matching items gives an empty list rather than null.
            val originalItems: MutableList<ReceiptItem> = container.value?.onlineOrderReceiptsItems
                ?.filter { it.receiptId == payment.receiptId }
                ?.map {
                    ReceiptItem.convert(
                        it,
                        context.getString(R.string.bank_agent_operation)
                    )
                }?.toMutableList() ?: ArrayList()

            // Создание нового чека
            val newReceipt = receiptsRepository.convertToEntity(originalReceipt)
            newReceipt.mainPaymentId = payment.id
            // Terminal data is attached only when the original receipt was paid by card; the
            // amount is this payment's total and the time falls back to 0.
            newReceipt.transactionInfo = if (originalReceipt.cardTransactionId == null) null else
            {
                // Reads the stored receipt for this view model's orderId to carry over its
                // additional terminal data.
                val oldEntity = receiptsRepository.receiptsDao.getByOrderId(orderId)
                val oldAdditionalData = oldEntity.transactionInfo?.additional
                TransactionInfo(
                    status = OperationStatus.SUCCESS,
                    terminalId = originalReceipt.cardTransactionId,
                    totalAmount = payment.total,
                    transactionTime = originalReceipt.fiscalReceiptTime ?: 0L,
                    additional = oldAdditionalData
                )
            }

            // Создание чека возврата и уведомление пользователя
            receiptContainer = receiptsRepository.createReceiptForRefund(orderId, originalItems, newReceipt, userContext, prefs)
            receiptContainerData.postValue(receiptContainer)
            // A payload-free event that fires the pending command once.
            commands.postValue(Event(Any()))
        }
    }

    // Вывод сообщений об ошибке
    private suspend fun showErrorIfNetworkUnavailable(errorMessage: String) {
        if (PlainUtils.isNetworkAvailable(context)) {
            f.z(errorMessage, errorDescription)
        }
    }

    private suspend fun showErrorIfNetworkUnavailableOnPrint(errorMessage: String) {
        if (PlainUtils.isNetworkAvailable(context)) {
            f.z(errorMessage, errorDescription)
        }
    }

    // Класс-компаратор оплат
    private class OnlineOrderPaymentsComparator : Comparator<OnlineOrderPayment> {
        /**
         * Payments are ordered by creation time, earliest first.
         */
        override fun compare(payment1: OnlineOrderPayment, payment2: OnlineOrderPayment): Int =
            compareValues(payment1.created, payment2.created)
    }

    // Класс-компаратор позиций онлайн-заказов
    private class OnlineOrderItemsComparator : Comparator<OnlineOrderItem> {
        override fun compare(item1: OnlineOrderItem, item2: OnlineOrderItem): Int =
            compareValues(item1.description, item2.description)
    }

}
