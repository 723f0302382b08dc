/*
 * Wraps a Chestny Znak local-module instance whose files live in "local_cz_module" under the
 * courier directory, and exposes suspend calls for init, mark check, sale, status, database size,
 * clearing and logcat. Each library call is moved to Dispatchers.IO, but failures are handled
 * differently: initModule and turnOnLogcat do not catch, checkMark logs and rethrows, status and
 * size return null, and sellMark and the clear methods only log. deleteFiles empties the same
 * directory the instance was created with, using clearDirectory.
 */
package com.melrinia.cashdesk.android.utils.calrera

import android.content.Context
import android.util.Log

import com.melrinia.cashdesk.android.utils.PlainUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

import ru.calrera.local_module.LocalModuleChestnyZnak
import ru.calrera.local_module.models.LocalModuleDatabaseSize
import ru.calrera.local_module.models.LocalModuleResponse
import ru.calrera.local_module.models.LocalModuleStatus
import ru.calrera.local_module.models.Receipt
import ru.calrera.local_module.network.entity.InitResponse

class CzLocalModule(private val context: Context) {
    /**
     * The directory passed here is the one that deleteFiles later empties, so both paths must stay
     * the same.
     */
    private val localModule = LocalModuleChestnyZnak.getInstance(context, File(PlainUtils.getCourierDir(context), "local_cz_module"))

    /**
     * With receiveAsFlow, each buffered message goes to only one collector, even if several
     * collect messages.
     */
    private val channel = Channel<String>(Channel.BUFFERED)
    val messages = channel.receiveAsFlow()

    suspend fun initModule(serialNumber: String, gln: String): LocalModuleResponse<InitResponse> =
        withContext(Dispatchers.IO) {
            localModule.init(serialNumber, null, null, null, gln)
        }

    suspend fun checkMark(mark: String): Receipt? {
        return withContext(Dispatchers.IO) {
            try {
                val result = localModule.check(mark)
                println("Результат проверки марки: $result")
                result
            } catch (e: Exception) {
                System.err.println("Ошибка при проверке марки: ${e.message}")
                // Rethrowing after logging means callers must catch the exception themselves,
                // unlike getLocalModuleStatus, which maps failure to null.
                throw e
            }
        }
    }

    // Рекурсивное удаление файлов в папке и во вложенных папках
    suspend fun clearDirectory(dir: File): Boolean {
        // Runs on the caller's dispatcher, because there is no withContext here. It empties the
        // contents but keeps dir itself, and nested folders are emptied but not removed. An empty
        // folder returns true, while a non-directory or a null listing returns false.
        try {
            // Проверка на директорию
            if (!dir.isDirectory) return false

            val children = dir.listFiles() ?: return false
            var success = true

            for (child in children) {
                val deleted = if (child.isDirectory) { // Если это папка
                    clearDirectory(child) // Рекурсивный вызов для вложенной папки
                } else {
                    child.delete() // Удаляем файл
                }
                // A failed child does not stop the loop. For example, if 3 files are present and
                // the second fails to delete, the other two are still deleted and the result is
                // false.
                success = deleted && success
            }

            return success
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    suspend fun getLocalModuleStatus(): LocalModuleStatus? {
        return withContext(Dispatchers.IO) {
            try {
                val result = localModule.getStatus()
                println("Результат проверки статуса локального модуля: $result")
                result
            } catch (e: Exception) {
                System.err.println("Ошибка при проверке статуса локального модуля: ${e.message}")
                null
            }
        }
    }

    suspend fun getDatabaseSize(): LocalModuleDatabaseSize? {
        return withContext(Dispatchers.IO) {
            try {
                val result = localModule.getDatabaseSize()
                println("Размер базы данных:")
                println("cisDb: ${result.cisDb}")
                println("soldCisDb: ${result.soldCisDb}")
                println("blockedCisDb: ${result.blockedCisDb}")
                println("blockedGtinDb: ${result.blockedGtinDb}")
                println("blockedSeriesDb: ${result.blockedSeriesDb}")
                result
            } catch (e: Exception) {
                System.err.println("Ошибка при получении размера базы данных: ${e.message}")
                null
            }
        }
    }

    suspend fun sellMark(mark: String) {
        withContext(Dispatchers.IO) {
            try {
                // Failures are only logged, so the caller cannot tell whether the sale was
                // recorded.
                localModule.sell(mark)
                println("Марка успешно продана.")
            } catch (e: Exception) {
                System.err.println("Ошибка при продаже марки: ${e.message}")
            }
        }
    }

    suspend fun turnOnLogcat() {
        withContext(Dispatchers.IO) {
            localModule.turnOnLogcat()
        }
    }

    suspend fun clearDatabase() {
        withContext(Dispatchers.IO) {
            try {
                // Only the "data_load_prefs" preferences are cleared here, not the module's own
                // database. That database is cleared by clearDatabaseTest through
                // localModule.clearDatabase.
                val sharedPreferences = context.getSharedPreferences("data_load_prefs", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.clear()
                editor.apply()
                Log.d("CZ_LOCAL_MODULE", "База данных успешно очищена.")

            } catch (e: Exception) {
                Log.d("CZ_LOCAL_MODULE", "ЛМ ЧЗ. Ошибка при очистке базы данных: ${e.message}")
            }
        }
    }

    suspend fun clearDatabaseTest() {
        withContext(Dispatchers.IO) {
            try {
                localModule.clearDatabase()
                println("ЛМ ЧЗ. База данных успешно очищена.")

            } catch (e: Exception) {
                System.err.println("ЛМ ЧЗ. Ошибка при очистке базы данных: ${e.message}")
            }
        }
    }


    suspend fun deleteFiles() {
        try {
            val cacheDir = File(PlainUtils.getCourierDir(context), "local_cz_module")

            // Проверяем, существует ли директория
            if (cacheDir.exists()) {
                val isDeleted = clearDirectory(cacheDir)
                // A true result means only that the directory's contents were cleared, because the
                // directory itself remains.
                if (isDeleted) {Log.d("CZ_LOCAL_MODULE", "Файл успешно удален")} else {Log.d("CZ_LOCAL_MODULE", "Не удалось удалить файл")}
            }
        } catch (e: Exception) {
            Log.d("CZ_LOCAL_MODULE", "Ошибка:${e.message}")
            // Logs the error and then rethrows it to the caller.
            throw e
        }
    }

}
