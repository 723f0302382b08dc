/*
 * Turns one sold code into a receipt of type SELL with status NEW, stores it, then logs the code.
 * Instance and place values are read from settings at the moment of the call.
 */
package ru.calrera.local_module.interactor

import java.util.UUID
import ru.calrera.local_module.models.ReceiptEntity
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository.Companion as Keys

/**
 * Records the sale of one mark code as a receipt of the module, to be sent by the data-sending
 * job.
 */
class SaveDataToDatabaseInteractor(
    private val repository: LocalModuleCheckDatabaseRepository,
    private val saveLogInteractor: SaveLogInteractor,
) {
    operator fun invoke(cis: String) {
        // Null when saveCl was never called; the fiscal_drive_number column allows null.
        val fn = repository.getValue(Keys.CL_KEY)
        // Each call gets a fresh random UUID, so saving the same code twice stores two receipts.
        // date is the current time in milliseconds, which getReceipts sorts by.
        repository.database.insertReceipt(
            ReceiptEntity(
                id = UUID.randomUUID().toString(),
                type = SELL,
                kktNumber = repository.getValue(Keys.INST_KEY),
                date = System.currentTimeMillis(),
                codes = listOf(cis),
                fiscalDriveNumber = fn,
                documentNumber = null,
                inn = repository.getValue(Keys.KPP_KEY),
                status = STATUS_NEW,
            )
        )
        saveLogInteractor.log("Продажа марки сохранена: $cis")
    }

    /**
     * Written to the type and status columns; documentNumber stays null.
     */
    companion object {
        const val SELL = "SELL"
        const val STATUS_NEW = "NEW"
    }
}
