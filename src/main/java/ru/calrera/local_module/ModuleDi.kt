package ru.calrera.local_module

import ru.calrera.local_module.datastore.LocalModuleCheckDatabaseStore
import ru.calrera.local_module.db.LocalModuleDatabase
import ru.calrera.local_module.di.DI
import ru.calrera.local_module.interactor.CheckInitStateInteractor
import ru.calrera.local_module.interactor.ClearDatabaseInteractor
import ru.calrera.local_module.interactor.CopyDataToDownloadsInteractor
import ru.calrera.local_module.interactor.DatabaseLoaderInteractor
import ru.calrera.local_module.interactor.GetBlockedCisChangesInteractor
import ru.calrera.local_module.interactor.GetBlockedGtinChangesInteractor
import ru.calrera.local_module.interactor.GetBlockedSeriesChangesInteractor
import ru.calrera.local_module.interactor.GetConfigInteractor
import ru.calrera.local_module.interactor.GetDatabaseSizeInteractor
import ru.calrera.local_module.interactor.GetStateDbInteractor
import ru.calrera.local_module.interactor.GetStatusInteractor
import ru.calrera.local_module.interactor.InitInteractor
import ru.calrera.local_module.interactor.LoadDatabaseChangesInteractor
import ru.calrera.local_module.interactor.RemoveReceiptsInteractor
import ru.calrera.local_module.interactor.SaveBlockedGtinInteractor
import ru.calrera.local_module.interactor.SaveBlockedSeriesInteractor
import ru.calrera.local_module.interactor.SaveConfigurationInteractor
import ru.calrera.local_module.interactor.SaveDataToDatabaseInteractor
import ru.calrera.local_module.interactor.SaveDeviceInfoInteractor
import ru.calrera.local_module.interactor.SaveLogInteractor
import ru.calrera.local_module.interactor.SendDataToRemoteDbInteractor
import ru.calrera.local_module.interactor.SendStatisticInteractor
import ru.calrera.local_module.interactor.SyncServiceInteractor
import ru.calrera.local_module.interactor.UpdateReplicationStateInteractor
import ru.calrera.local_module.network.LoadDatabase
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository
import ru.calrera.local_module.repository.LogRepository
import ru.calrera.local_module.usecase.CheckMarkUseCase
import ru.calrera.local_module.usecase.SaveBlockedMarksUseCase

/**
 * Registers the module's storage, repositories, interactors and use cases.
 */
val moduleDi: (DI.Builder) -> Unit = { builder ->
    builder.single { LocalModuleDatabase(context, directory) }
    builder.single { LocalModuleCheckDatabaseStore(get()) }
    builder.single { LocalModuleCheckDatabaseRepository(get(), get()) }
    builder.single { LogRepository(get()) }
    builder.single { DataLoadStateDataStore(context) }
    builder.single { SaveLogInteractor(get()) }
    builder.single { SaveConfigurationInteractor(get()) }
    builder.single { SaveDeviceInfoInteractor(get()) }
    builder.single { CheckInitStateInteractor(get()) }
    builder.single { InitInteractor(get(), get(), get()) }
    builder.single { SaveDataToDatabaseInteractor(get(), get()) }
    builder.single { GetStatusInteractor(get()) }
    builder.single { CopyDataToDownloadsInteractor(get(), get()) }
    builder.single { ClearDatabaseInteractor(get(), get()) }
    builder.single { GetDatabaseSizeInteractor(get(), get(), get()) }
    builder.single { RemoveReceiptsInteractor(get(), get()) }
    builder.single { SyncServiceInteractor(context, get()) }
    builder.single { SendDataToRemoteDbInteractor(get(), get(), get()) }
    builder.single { SendStatisticInteractor(get(), get(), get()) }
    builder.single { GetStateDbInteractor(get()) }
    builder.single { UpdateReplicationStateInteractor(get(), get(), get()) }
    builder.single { GetBlockedCisChangesInteractor(get(), get()) }
    builder.single { GetBlockedGtinChangesInteractor(get(), get()) }
    builder.single { GetBlockedSeriesChangesInteractor(get(), get()) }
    builder.single { GetConfigInteractor(get(), get()) }
    builder.single { SaveBlockedMarksUseCase(get()) }
    builder.single { SaveBlockedGtinInteractor(get()) }
    builder.single { SaveBlockedSeriesInteractor(get()) }
    builder.single { CheckMarkUseCase(get()) }
    builder.single {
        LoadDatabaseChangesInteractor(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    builder.single { LoadDatabase(get(), get(), get()) }
    builder.single { DatabaseLoaderInteractor(get(), get(), get(), get()) }
}
