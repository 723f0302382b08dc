package api

import com.melrinia.cashdesk.android.repository.ShtrihReceiptsRepository

/**
 * What the Shtrih emulator asks of the app: the cashier for an INN and the keeping of a receipt
 * the register fiscalized. The running ShtrihBackgroundService hands in its repository.
 */
object FiscalizationService {

    @Volatile
    var repository: ShtrihReceiptsRepository? = null

    private fun requireRepository(): ShtrihReceiptsRepository =
        repository ?: throw IllegalStateException("Служба эмулятора Штрих не запущена")

    fun requestCashier(request: CashierInnRequest): CashierResponse =
        CashierResponse(requireRepository().cashierName(request.inn))

    /** Closes the stored receipt with the register's fiscal data, ready for the server sync. */
    suspend fun submitFiscalization(request: FiscalizedReceiptRequest) {
        requireRepository().closeFiscalized(request.receipt, request.fiscalizationInfo)
    }
}
