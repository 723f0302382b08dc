/*
 * Writes each registration setting under its own key in the module's key-value settings,
 * overwriting the previous value. No method checks its input.
 */
package ru.calrera.local_module.interactor

import ru.calrera.local_module.models.LocalModuleState
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository.Companion as Keys
import ru.calrera.local_module.repository.LogRepository

/**
 * Saves what registration gives the module: token, host, state, server urls, credentials and the
 * fiscal drive number; and switches logcat output.
 */
class SaveConfigurationInteractor(private val repository: LocalModuleCheckDatabaseRepository) {
    fun saveToken(token: String) = repository.setValue(Keys.TOKEN_KEY, token)

    fun saveHost(host: String) = repository.setValue(Keys.HOST_KEY, host)

    fun saveState(state: LocalModuleState) = repository.setValue(Keys.STATE_KEY, state.value)

    /**
     * Urls are stored one per line: a and b become a, newline, b.
     */
    fun saveUrls(urls: List<String>) = repository.setValue(Keys.URLS_KEY, urls.joinToString("\n"))

    fun saveCredentials(credentials: String) = repository.setValue(Keys.CREDENTIALS_KEY, credentials)

    /**
     * The value goes to CL_KEY, which SaveDataToDatabaseInteractor reads as the receipt's fiscal
     * drive number.
     */
    fun saveCl(fn: String) = repository.setValue(Keys.CL_KEY, fn)

    /**
     * The logcat flag is stored as the text true or false.
     */
    fun turnOnLogcat() = repository.setValue(LogRepository.LOGCAT_KEY, true.toString())

    fun turnOffLogcat() = repository.setValue(LogRepository.LOGCAT_KEY, false.toString())
}
