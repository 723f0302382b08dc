/*
 * Sends the registration body to the host stored under HOST_KEY, which saveHost writes. On a
 * successful reply it stores the instance id, and it logs each outcome. Without a host it returns
 * NO_INITIALIZATION and sends nothing.
 */
package ru.calrera.local_module.interactor

import ru.calrera.local_module.exceptions.ErrorCodes
import ru.calrera.local_module.models.LocalModuleResponse
import ru.calrera.local_module.network.NetworkService
import ru.calrera.local_module.network.RequestsCounter
import ru.calrera.local_module.network.entity.InitBody
import ru.calrera.local_module.network.entity.InitResponse
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository.Companion as Keys

/**
 * Registers the module at the saved host and keeps the instance id the server assigns.
 */
class InitInteractor(
    private val networkService: NetworkService,
    private val repository: LocalModuleCheckDatabaseRepository,
    private val saveLogInteractor: SaveLogInteractor,
) {
    operator fun invoke(body: InitBody): LocalModuleResponse<InitResponse> {
        val host = repository.getValue(Keys.HOST_KEY) ?: return ErrorCodes.NO_INITIALIZATION.asResponse()
        return try {
            // The counter goes up before the call, so failed attempts are counted too.
            RequestsCounter.mapleApiRequests.incrementAndGet()
            // Trailing slashes are dropped first, so hosts h/ and h both give h/init. The API key
            // is sent as its own argument and again inside the body.
            val response = networkService.init(host.trimEnd('/') + "/init", body.xApiKey, body).execute()
            val result = response.body()
            if (response.isSuccessful && result != null) {
                // A reply without inst leaves any earlier instance id in place.
                result.inst?.let { repository.setValue(Keys.INST_KEY, it) }
                saveLogInteractor.log("Init: модуль зарегистрирован")
                LocalModuleResponse(result)
            } else {
                // Logs the status code and the error body text before returning the error.
                saveLogInteractor.log("Init: ошибка ${response.code()} ${response.errorBody()?.string()}")
                LocalModuleResponse.error(response.code(), ErrorCodes.API_ERROR.message)
            }
        } catch (e: Exception) {
            // Network or parsing failures are logged and returned with the internal error code.
            saveLogInteractor.log("Init: ошибка ${e.message}")
            LocalModuleResponse.error(ErrorCodes.INTERNAL_ERROR.code, e.message ?: ErrorCodes.INTERNAL_ERROR.message)
        }
    }
}
