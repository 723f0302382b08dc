/*
 * Exposes a single, process-wide entry point that builds a DI container when it is constructed and
 * forwards each public call to an interactor or use case pulled from that container. Those
 * dependencies are resolved lazily, on first use, so the container must already exist by then; the
 * constructor's init block guarantees this. init is the central flow: it validates the key, stores
 * the token, host and state, then calls the remote init endpoint. On success it stores the
 * returned urls, credentials and fn, and schedules three background jobs with the optional file.
 * The turnOn and turnOff methods later re-schedule or cancel those jobs.
 */
package ru.calrera.local_module

import android.content.Context
import java.io.File
import ru.calrera.local_module.di.DI
import ru.calrera.local_module.interactor.CheckInitStateInteractor
import ru.calrera.local_module.interactor.ClearDatabaseInteractor
import ru.calrera.local_module.interactor.CopyDataToDownloadsInteractor
import ru.calrera.local_module.interactor.DatabaseLoaderInteractor
import ru.calrera.local_module.interactor.GetDatabaseSizeInteractor
import ru.calrera.local_module.interactor.GetStatusInteractor
import ru.calrera.local_module.interactor.InitInteractor
import ru.calrera.local_module.interactor.SaveConfigurationInteractor
import ru.calrera.local_module.interactor.SaveDataToDatabaseInteractor
import ru.calrera.local_module.interactor.SaveDeviceInfoInteractor
import ru.calrera.local_module.interactor.SaveLogInteractor
import ru.calrera.local_module.interactor.SyncServiceInteractor
import ru.calrera.local_module.models.LocalModuleDatabaseSize
import ru.calrera.local_module.models.LocalModuleResponse
import ru.calrera.local_module.models.LocalModuleState
import ru.calrera.local_module.models.LocalModuleStatus
import ru.calrera.local_module.models.Receipt
import ru.calrera.local_module.network.networkModule
import ru.calrera.local_module.network.RequestsCounter
import ru.calrera.local_module.network.entity.InitBody
import ru.calrera.local_module.network.entity.InitResponse
import ru.calrera.local_module.usecase.CheckMarkUseCase
import ru.calrera.local_module.moduleDi

/**
 * The constructor is private, so getInstance is the only way to get an instance; file, when
 * non-null, replaces the default data directory.
 */
class LocalModuleChestnyZnak private constructor(
    context: Context,
    private val file: File? = null,
) {
    /**
     * Each lazy delegate calls diContainer only on first access, after the init block below has
     * set di.
     */
    private val initInteractor: InitInteractor by lazy { diContainer.get<InitInteractor>() }
    private val checkMarksUseCase: CheckMarkUseCase by lazy { diContainer.get<CheckMarkUseCase>() }
    private val copyDataToDownloadsInteractor: CopyDataToDownloadsInteractor by lazy { diContainer.get() }
    private val saveDeviceInfoInteractor: SaveDeviceInfoInteractor by lazy { diContainer.get<SaveDeviceInfoInteractor>() }
    private val databaseLoaderInteractor: DatabaseLoaderInteractor by lazy { diContainer.get<DatabaseLoaderInteractor>() }
    private val saveConfigurationInteractor: SaveConfigurationInteractor by lazy { diContainer.get() }
    private val saveLogInteractor: SaveLogInteractor by lazy { diContainer.get() }
    private val saveDataToDatabaseInteractor: SaveDataToDatabaseInteractor by lazy { diContainer.get() }
    private val getDatabaseSizeInteractor: GetDatabaseSizeInteractor by lazy { diContainer.get() }
    private val clearDatabaseInteractor: ClearDatabaseInteractor by lazy { diContainer.get() }
    private val syncServiceInteractor: SyncServiceInteractor by lazy { diContainer.get() }
    private val getStatusInteractor: GetStatusInteractor by lazy { diContainer.get() }
    private val checkInitStateInteractor: CheckInitStateInteractor by lazy { diContainer.get() }

    /**
     * Stays null until initializeDi runs during construction; diContainer throws while it is null.
     */
    private var di: DI? = null

    init {
        initializeDi(context, file)
    }

    companion object {
        /**
         * Volatile plus the synchronized re-check below form double-checked locking, so concurrent
         * first calls create one instance.
         */
        @Volatile
        private var instance: LocalModuleChestnyZnak? = null

        @JvmStatic
        fun getInstance(context: Context, file: File?): LocalModuleChestnyZnak {
            return instance ?: synchronized(this) {
                instance ?: LocalModuleChestnyZnak(context, file).also { instance = it }
            }
        }
    }

    internal val diContainer: DI
        get() = di ?: throw IllegalArgumentException(
            "DI has not been initialized. Did you call the initialize method?"
        )


    /**
     * The null check means a second call leaves an existing container untouched.
     */
    private fun initializeDi(applicationContext: Context, file: File?) {
        if (di == null) {
            val diBuilder =
                DI.Builder().withContext(applicationContext).withDirectory((file ?: File(applicationContext.filesDir, "local_module")))
            // Each module function is applied to the same builder before the DI is built from the
            // builder's context and directory.
            arrayOf(moduleDi, networkModule).forEach { it.invoke(diBuilder) }
            di = DI(diBuilder.context, diBuilder.directory)
        }
    }

    fun check(cis: String): Receipt {
        return checkMarksUseCase(cis)
    }

    fun clearDatabase(): LocalModuleResponse<Unit> {
        return clearDatabaseInteractor()
    }

    fun getDatabaseSize(): LocalModuleDatabaseSize {
        return getDatabaseSizeInteractor()
    }

    fun getStatus(): LocalModuleStatus {
        return getStatusInteractor()
    }

    fun init(
        xApiKey: String,
        kpp: String?,
        fiasId: String?,
        fn: String?,
        url: String = "https://api.example/"
    ): LocalModuleResponse<InitResponse> {
        // The counter is incremented on every call, including calls that fail validation below.
        RequestsCounter.initCounter.incrementAndGet()
        // On failure a new Failure is returned with the same code; the message falls back to a
        // fixed text when it is null.
        val validateError: LocalModuleResponse<Unit> = checkInitStateInteractor(xApiKey)
        if (validateError.isFailure()) {
            val failure = validateError.failureOrNull()
            return LocalModuleResponse(
                LocalModuleResponse.Failure(
                    code = failure?.code,
                    message = failure?.message
                        ?: "Неизвестная ошибка при проверке инициализации"
                )
            )
        }
        // Token, host and NOT_CONFIGURED state are stored before the network call, so they persist
        // even when that call fails.
        saveConfigurationInteractor.saveToken(xApiKey)
        saveConfigurationInteractor.saveHost(url)
        saveConfigurationInteractor.saveState(LocalModuleState.NOT_CONFIGURED)
        saveLogInteractor.log("Init: Сохранили токен")
        // fn is not sent; the fourth field is always null, and fn is only stored locally on
        // success.
        val response = initInteractor(InitBody(xApiKey, kpp, fiasId, null))
        if (response.isSuccess()) {
            // Store urls without a trailing slash
            response.getOrNull()?.urls?.map {
                if (it.endsWith("/")) {
                    it.dropLast(1)
                } else it
            }?.let { saveConfigurationInteractor.saveUrls(it) }
            response.getOrNull()?.credentials?.let { saveConfigurationInteractor.saveCredentials(it) }
            // The state advances to INITIALIZATION only when the remote init succeeded.
            saveConfigurationInteractor.saveState(LocalModuleState.INITIALIZATION)
            fn?.let { saveConfigurationInteractor.saveCl(it) };
            // These are the same three jobs that turnOnSynchronization schedules.
            syncServiceInteractor.scheduleSyncChanges(file)
            syncServiceInteractor.scheduleLogCleanup(file)
            syncServiceInteractor.scheduleDataSending(file)
        }

        // Runs whether or not init succeeded; a null kpp or fiasId is stored as an empty string.
        saveDeviceInfoInteractor.invoke(kpp = kpp.orEmpty(), fiasId = fiasId.orEmpty(), tn = xApiKey)


        return response
    }

    /**
     * Only schedules the data-sending job; any exception while scheduling becomes a Failure with
     * code 5040.
     */
    fun loadDatabase(): LocalModuleResponse<Unit> {
        return try {
            syncServiceInteractor.scheduleDataSending(file)
            LocalModuleResponse(Unit)
        } catch (e: Exception) {
            LocalModuleResponse(
                LocalModuleResponse.Failure(
                    code = 5040,
                    message = "Внутренняя ошибка локального модуля"
                )
            )
        }
    }

    fun sell(cis: String) {
        saveDataToDatabaseInteractor(cis)
    }

    fun turnOffLogcat() {
        saveConfigurationInteractor.turnOffLogcat()
    }

    fun turnOffSynchronization() {
        // Cancels the scheduled jobs by these three fixed ids.
        syncServiceInteractor.cancelSyncService(2222)
        syncServiceInteractor.cancelSyncService(3333)
        syncServiceInteractor.cancelSyncService(1111)
    }

    fun turnOnLogcat() {
        saveConfigurationInteractor.turnOnLogcat()
    }

    fun turnOnSynchronization() {
        syncServiceInteractor.scheduleSyncChanges(file)
        syncServiceInteractor.scheduleLogCleanup(file)
        syncServiceInteractor.scheduleDataSending(file)
    }

    fun trySaveDataToDownloads() {
        copyDataToDownloadsInteractor.invoke()
    }

}
