/*
 * Removes receipts by id from the module's database through the repository, first logging the ids
 * one per line.
 */
package ru.calrera.local_module.interactor

import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository

class RemoveReceiptsInteractor(
    private val localModuleCheckDatabaseRepository: LocalModuleCheckDatabaseRepository,
    private val saveLogInteractor: SaveLogInteractor
) {
    fun removeReceipts(receiptId: List<String>) {
        saveLogInteractor.log("Удаляем из БД квитанции ${receiptId.joinToString("\n")}")
        localModuleCheckDatabaseRepository.removeReceipts(receiptId)
    }
}
