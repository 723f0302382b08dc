package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCodeStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.MarkCzResult
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.MarkCodeCheckDialog
import com.melrinia.cashdesk.android.core.kkm.MarkCodeCheckHolder
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.sdk.KkmService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The checks the marked goods check screens start for a receipt whose marks are not validated yet:
 * each mark code in the marking system online (CZ), or offline on the local module, then all of them
 * on the KKM (OISM). Each CZ answer is kept on its item; the answers go to the callbacks on the
 * caller's thread.
 */
class MarkCodesCheck(
    private val crptRepository: CrptRepository,
    private val kkmService: KkmService
) {

    suspend fun run(
        items: List<ReceiptItem>,
        type: ReceiptType,
        organizationId: String,
        checkCz: Boolean,
        checkOism: Boolean,
        onCz: (ReceiptItem, MarkCodeProductResponse) -> Unit,
        onOism: (ReceiptItem, Int) -> Unit,
        onError: (String) -> Unit,
        online: Boolean = true
    ) {
        if (checkCz) {
            for (item in items) {
                val code = item.rawCode ?: continue
                (if (online) crptRepository.checkMarkCode(code, organizationId, onError)
                else crptRepository.checkMarkCodeOffline(code, organizationId, onError))?.let {
                    item.markCzResult = MarkCzResult(it)
                    onCz(item, it)
                }
            }
        }
        if (checkOism) {
            val results = suspendCancellableCoroutine<List<Pair<ReceiptItem, Int>>> { continuation ->
                val checked = mutableListOf<Pair<ReceiptItem, Int>>()
                kkmService.execute({ connection, _ ->
                    connection.validateMarkCodes(
                        items, type, AtomicBoolean(),
                        MarkCodeCheckHolder { item, status -> checked.add(item to oismResult(status)) },
                        MarkCodeCheckDialog { true },
                        true
                    )
                    continuation.resume(checked)
                }, { throwable, device ->
                    onError("$device: ${throwable.message}")
                    continuation.resume(items.map { it to -1 })
                })
            }
            results.forEach { (item, result) -> onOism(item, result) }
        }
    }

    companion object {
        /**
         * Whether a CZ answer marks its code as faulty: the local module's (offline) answer counts
         * only its blocked flag, the online one the marking system's validity.
         */
        fun isFaulty(response: MarkCodeProductResponse): Boolean {
            val local = response.localModuleResult
            return if (local != null) local.codes?.firstOrNull()?.isBlocked != false
            else !MarkCodeProductResponse.isMarkValid(response.codes?.firstOrNull())
        }

        /**
         * The KKM's answer as the result of the check of the goods information (FFD 1.2 tag 2106)
         * that the screens show: bit 0 the code was checked, bit 1 its check passed, bit 2 the
         * marking system answered, bit 3 the status fits the sale.
         */
        fun oismResult(status: MarkCodeStatus): Int = when (status) {
            MarkCodeStatus.VALID -> 15
            MarkCodeStatus.INVALID -> 1
            MarkCodeStatus.NOT_VERIFIED -> 3
            MarkCodeStatus.NOT_CHECKED -> 0
        }
    }
}
