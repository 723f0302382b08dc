package ru.calrera.local_module.interactor

import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository.Companion as Keys

/**
 * Saves the place the module works at (KPP, FIAS id) and the token it was registered with.
 */
class SaveDeviceInfoInteractor(private val repository: LocalModuleCheckDatabaseRepository) {
    operator fun invoke(kpp: String, fiasId: String, tn: String) {
        repository.setValue(Keys.KPP_KEY, kpp)
        repository.setValue(Keys.FIAS_KEY, fiasId)
        repository.setValue(Keys.TN_KEY, tn)
    }
}
