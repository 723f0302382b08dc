/*
 * Copies the database file under its own name into the public Downloads folder, then logs where it
 * went or why it failed.
 */
package ru.calrera.local_module.interactor

import android.os.Environment
import java.io.File
import ru.calrera.local_module.repository.LocalModuleCheckDatabaseRepository

/**
 * Copies the module's database file into the device's Downloads folder, for support.
 */
class CopyDataToDownloadsInteractor(
    private val repository: LocalModuleCheckDatabaseRepository,
    private val saveLogInteractor: SaveLogInteractor,
) {
    operator fun invoke() {
        try {
            val source = repository.database.file
            val target = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                source.name
            )
            // overwrite replaces an earlier copy. Any exception, such as a missing source or
            // denied storage access, is only logged, and the caller gets no result.
            source.copyTo(target, overwrite = true)
            saveLogInteractor.log("База скопирована в ${target.absolutePath}")
        } catch (e: Exception) {
            saveLogInteractor.log("База не скопирована: ${e.message}")
        }
    }
}
