/*
 * Fetches this instance's configuration and stores the blocked-list database names and the
 * statistics switch in settings, where GetStateDbInteractor compares list names against them. It
 * needs a server url and an instance id first; without either it returns the matching error and
 * sends no request.
 */
package ru.calrera.local_module.interactor

import ru.calrera.local_module.exceptions.ErrorCodes
import ru.calrera.local_module.models.LocalModuleResponse
import ru.calrera.local_module.network.NetworkService
import ru.calrera.local_module.network.RequestsCounter
import ru.calrera.local_module.network.entity.ConfigResponse
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository.Companion as Keys

/**
 * Loads the module's configuration document from the first server url and keeps the names of the
 * blocked-list databases and the statistics switch.
 */
class GetConfigInteractor(
    private val networkService: NetworkService,
    private val repository: LocalModuleCheckDatabaseRepository,
) {
    fun load(token: String): LocalModuleResponse<ConfigResponse> {
        val host = repository.getServerUrls().firstOrNull() ?: return ErrorCodes.NO_INITIALIZATION.asResponse()
        val inst = repository.getValue(Keys.INST_KEY) ?: return ErrorCodes.NO_INST.asResponse()
        // A missing credential leaves the header as Basic followed by nothing.
        val credentials = repository.getValue(Keys.CREDENTIALS_KEY).orEmpty()
        return try {
            // The counter goes up before the call, so failed attempts are counted too.
            RequestsCounter.add()
            val response = networkService.getConfig("$host/config_db/$inst", "Basic $credentials").execute()
            val config = response.body()
            if (response.isSuccessful && config != null) {
                // Only fields present in the reply are written, so an omitted field keeps its
                // earlier value.
                config.blockedCisDb?.let { repository.setValue(Keys.DOC_BLOCKED_CIS_DB_NAME_KEY, it) }
                config.blockedGtinDb?.let { repository.setValue(Keys.DOC_BLOCKED_GTIN_DB_NAME_KEY, it) }
                config.blockedSeriesDb?.let { repository.setValue(Keys.DOC_BLOCKED_SERIES_DB_NAME_KEY, it) }
                // Stored as the text true or false.
                config.sendStats?.let { repository.setValue(Keys.DOC_SEND_STATS_KEY, it.toString()) }
                LocalModuleResponse(config)
            } else {
                // A non-success status or an empty body gives the HTTP code with the API error
                // message.
                LocalModuleResponse.error(response.code(), ErrorCodes.API_ERROR.message)
            }
        } catch (e: Exception) {
            // Network or parsing failures give the internal error code with the exception's
            // message, or the default message when it has none.
            LocalModuleResponse.error(ErrorCodes.INTERNAL_ERROR.code, e.message ?: ErrorCodes.INTERNAL_ERROR.message)
        }
    }
}
