package ru.calrera.local_module.usecase

import java.util.UUID
import ru.calrera.local_module.db.LocalModuleDatabase
import ru.calrera.local_module.models.Codes
import ru.calrera.local_module.models.Receipt
import ru.calrera.local_module.network.RequestsCounter
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository.Companion as Keys

/**
 * Checks one mark code against the replicated lists: it is blocked when the code itself, its GTIN
 * or its series is on a blocked list. The GTIN is the 14 digits after the "01" application
 * identifier, the series the code up to the "21" serial-number identifier that follows the GTIN.
 */
class CheckMarkUseCase(private val repository: LocalModuleCheckDatabaseRepository) {
    operator fun invoke(cis: String): Receipt {
        RequestsCounter.kontur1cApiRequests.incrementAndGet()
        val database = repository.database
        val gtin = gtinOf(cis)
        val series = seriesOf(cis)
        val blocked = database.contains(LocalModuleDatabase.BLOCKED_CIS, cis) ||
            (gtin != null && database.contains(LocalModuleDatabase.BLOCKED_GTIN, gtin)) ||
            (series != null && database.contains(LocalModuleDatabase.BLOCKED_SERIES, series))
        return Receipt(
            reqId = UUID.randomUUID().toString(),
            reqTimestamp = System.currentTimeMillis(),
            inst = repository.getValue(Keys.INST_KEY),
            description = null,
            codes = listOf(Codes(printView = cis, isBlocked = blocked, gtin = gtin, cis = cis)),
            code = 0,
        )
    }

    private fun gtinOf(cis: String): String? =
        if (cis.length >= 16 && cis.startsWith("01")) cis.substring(2, 16) else null

    private fun seriesOf(cis: String): String? =
        if (cis.length > 18 && cis.startsWith("01") && cis.startsWith("21", 16)) {
            cis.substring(0, 16)
        } else null
}
