package ru.calrera.local_module.network

import ru.calrera.local_module.DataLoadStateDataStore
import ru.calrera.local_module.interactor.LoadDatabaseChangesInteractor
import ru.calrera.local_module.interactor.SaveLogInteractor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class LoadDatabase(
    private val loadDatabaseChangesInteractor: LoadDatabaseChangesInteractor,
    private val saveLogInteractor: SaveLogInteractor,
    private val dataLoadStateDataStore: DataLoadStateDataStore,
) {
    private val listeners = arrayListOf<(loaded: Boolean, ex: Throwable?) -> Unit>()
    private val loadingFlag = AtomicBoolean(false)
    // the first failure of the running load, reported when its last load ends
    private val loadError = AtomicReference<Throwable?>(null)

    fun addListener(listener: (loaded: Boolean, ex: Throwable?) -> Unit) {
        synchronized(listeners) {
            listeners += listener
        }
    }

    /** Told once when the running load ends, loaded or failed. */
    interface Listener {
        fun onDbLoadEnd()
        fun onDbLoadError()
    }

    fun addListener(listener: Listener) = addListener { loaded, _ ->
        if (loaded) listener.onDbLoadEnd() else listener.onDbLoadError()
    }

    /** Registers the callback for the end of the next load, like addListener. */
    fun setOnLoadFinished(callback: (loaded: Boolean, ex: Throwable?) -> Unit) = addListener(callback)

    /** Loads the configuration and the changes of the three blocked lists. */
    fun load(token: String) = loadDatabaseChanges(token)

    fun loadDatabaseChanges(token: String) {
        // The count goes up by four before any load starts. An early-finishing load therefore
        // cannot bring it to zero while others are still running. A new load needs one more
        // increment here.
        load({ onLoadEnd, count ->
            // по одному на каждую загрузку ниже
            count.incrementAndGet()
            count.incrementAndGet()
            count.incrementAndGet()
            count.incrementAndGet()

            loadDatabaseChangesInteractor.loadConfigDb(token, onLoadEnd, loadErrorHandler(this, onLoadEnd))

            loadDatabaseChangesInteractor.loadCisChangesDb(token, onLoadEnd, cisChangesErrorHandler(this, onLoadEnd))

            loadDatabaseChangesInteractor.loadGtinChangesDb(token, onLoadEnd = onLoadEnd, onLoadError = gtinChangesErrorHandler(this, onLoadEnd))

            loadDatabaseChangesInteractor.loadSeriesChangesDb(token, onLoadEnd = onLoadEnd, onLoadError = seriesChangesErrorHandler(this, onLoadEnd))
        }, { ex ->
            dataLoadStateDataStore.setLoading(false)
            // For exceptions thrown while the block itself runs: the loads it has not started
            // never end, so the failure is reported at once.
            saveLogInteractor.write("При загрузке БД поймали исключение message: ${ex.message}")
            saveLogInteractor.write("При загрузке БД поймали исключение stackTrace: ${ex.stackTrace}")
            notifyLoadFailure(ex)
        })

    }

    fun cisChangesErrorHandler(ld: LoadDatabase, onLoadEnd: () -> Unit) = { ex: Throwable->
        ld.saveLogInteractor.write("При загрузке cis_changes поймали исключение message: ${ex.message}")
        ld.saveLogInteractor.write("При загрузке cis_changes поймали исключение stackTrace: ${ex.stackTrace}")
        ld.loadError.compareAndSet(null, ex)
        onLoadEnd()
    }

    fun gtinChangesErrorHandler(ld: LoadDatabase, onLoadEnd: () -> Unit) = { ex: Throwable->
        ld.saveLogInteractor.write("При загрузке gtin_changes поймали исключение message: ${ex.message}")
        ld.saveLogInteractor.write("При загрузке gtin_changes поймали исключение stackTrace: ${ex.stackTrace}")
        ld.loadError.compareAndSet(null, ex)
        onLoadEnd()
    }

    fun seriesChangesErrorHandler(ld: LoadDatabase, onLoadEnd: () -> Unit) = { ex: Throwable->
        ld.saveLogInteractor.write("При загрузке series_changes поймали исключение message: ${ex.message}")
        ld.saveLogInteractor.write("При загрузке series_changes поймали исключение stackTrace: ${ex.stackTrace}")
        ld.loadError.compareAndSet(null, ex)
        onLoadEnd()
    }

    fun loadErrorHandler(ld: LoadDatabase, onLoadEnd: () -> Unit) = { ex: Throwable->
        ld.saveLogInteractor.write("При загрузке config поймали исключение message: ${ex.message}")
        ld.saveLogInteractor.write("При загрузке config поймали исключение stackTrace: ${ex.stackTrace}")
        ld.loadError.compareAndSet(null, ex)
        onLoadEnd()
    }

    /**
     * Checking and setting the loading state under one lock means only one call starts a thread.
     * Other calls only log, but their listeners are still notified when the running load ends.
     * RequestsCounter is bumped on every call, including skipped ones.
     */
    private fun load(block: (() -> Unit, AtomicInteger) -> Unit, exceptionHandler: (Exception) -> Unit) {
        synchronized(loadingFlag) {
            RequestsCounter.add()

            if (dataLoadStateDataStore.isLoading()) { //Уже загружается
                saveLogInteractor.write("База уже загружается")
            } else { //Не загружается

                dataLoadStateDataStore.setLoading(true)
                loadError.set(null)

                // Loading runs on its own thread, so the caller returns at once.
                Thread {
                    runLoadTask(block, exceptionHandler, this)
                }.start()

            }
        }
    }

    /**
     * Listeners are cleared after notifying, so each one fires once with the first outcome
     * reported.
     */
    private fun notifyLoadFailure(e: Throwable) {
        synchronized(listeners) {
            dataLoadStateDataStore.setLoading(false)
            listeners.forEach { it(false, e) }
            listeners.clear()
        }
    }


    companion object {

        /**
         * Each load calls onLoadEnd when it finishes, through its error handler when it fails. When
         * the count returns from four to zero, the outcome is reported once: the first failure, else
         * success.
         */
        private fun runLoadTask(block: (() -> Unit, AtomicInteger) -> Unit, exceptionHandler: (Exception) -> Unit, ld: LoadDatabase) {
            try {
                val count = AtomicInteger(0)
                // последняя завершившаяся загрузка сообщает слушателям итог
                val onLoadEnd: () -> Unit = {
                    if (count.decrementAndGet() == 0) {
                        synchronized(ld.listeners) {
                            ld.dataLoadStateDataStore.setLoading(false)
                            val ex = ld.loadError.getAndSet(null)
                            ld.listeners.forEach { it(ex == null, ex) }
                            ld.listeners.clear()
                        }
                    }
                }
                block(onLoadEnd, count)
            } catch (ex: Exception) {
                exceptionHandler(ex)
            }
        }

    }
}
