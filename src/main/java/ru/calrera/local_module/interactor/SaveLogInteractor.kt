package ru.calrera.local_module.interactor

import ru.calrera.local_module.repository.LogRepository

/**
 * Writes lines to the module's log; toLogcat also prints them while logcat output is on.
 */
class SaveLogInteractor(val logRepository: LogRepository) {
    val logger: LogRepository
        get() = logRepository

    operator fun invoke(message: String, toLogcat: Boolean = true) = logRepository.saveLog(message, toLogcat)

    fun log(message: String, toLogcat: Boolean = true) = logRepository.saveLog(message, toLogcat)

    fun saveLog(message: String) = logRepository.saveLog(message, true)

    fun write(message: String) = logRepository.saveLog(message, true)
}
