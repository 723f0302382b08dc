package com.melrinia.cashdesk.android.activity.webserver.repository

import android.content.Context
import android.util.Log
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.bean.web_server.BuyerScreenType
import com.melrinia.cashdesk.android.utils.fromJsonMap
import java.io.File
import java.io.InputStream
import java.util.concurrent.CancellationException

/**
 * Saves one media file per buyer screen type in internal storage, named after the type.
 */
class ScreenContentRepository(private val prefs: Prefs, private val backendApi: BackendApi) {

    // Загрузка экрана с сервера и сохранение его содержимого
    suspend fun loadScreen(compositeKey: String, context: Context, screenType: BuyerScreenType) {
        // Failures are logged and swallowed, so callers never receive an exception from here.
        try {
            /* Загрузка данных с сервера*/
            val response = backendApi.getBuyerScreen(compositeKey, screenType).await()

            if (response.isSuccessful) {
                // Получаем MIME-тип и данные контента
                val contentType = response.headers()["Content-Type"]
                val responseBody = response.body()
                val inputStream: InputStream? = responseBody?.byteStream()

                /* Сохранение нового файла и удаление старого */
                saveScreenFile(context, screenType, contentType, inputStream)

            } else {
                // Nothing is saved on an unsuccessful response, so the file already stored for
                // this type is kept.
                Log.d("WEBSERVER_LOG", "Ошибка при получении данных: ${response.code()} ${response.message()}")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("WEBSERVER_LOG", "Ошибка при загрузке данных: ${e.message}")
        }
    }

    /**
     * Проверка на обновление данных
     */
    suspend fun processNeedUpdate(compositeKey: String, context: Context) {
        try {
            // Читаем строку флагов обновления из настроек
            val rawFlags = prefs.getString(StringPref.LOCAL_SCREEN_CONTENT_UPDATE_FLAGS)
            val flags: Map<BuyerScreenType, Boolean>? = rawFlags?.let {
                it.fromJsonMap<BuyerScreenType, Boolean>()
            }
            // A missing pref or an empty map loads only STANDBY_MODE; a map whose flags are all
            // false loads nothing.
            if (flags.isNullOrEmpty()) {
                // если нет конкретных флагов — загрузим стандартный экран
                loadScreen(compositeKey, context, BuyerScreenType.STANDBY_MODE)
            } else {
                // Для каждого ключа с флагом true загружаем соответствующий экран
                for ((screenType, needUpdate) in flags) {
                    if (needUpdate) {
                        // Each call catches its own errors, so one failed screen does not stop the
                        // remaining ones.
                        loadScreen(compositeKey, context, screenType)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions without a message are dropped without logging.
            e.message?.let { Log.d("WEBSERVER_LOG", it) }
        }
    }

    companion object {
        /**
         * Функция сохранения файла экрана на диск.
         *
         * @param context Контекст приложения.
         * @param screenType Тип экрана, используется для формирования имени файла.
         * @param contentType MIME-тип полученного контента.
         * @param inputStream Поток данных ответа.
         */
        fun saveScreenFile(context: Context, screenType: BuyerScreenType, contentType: String?, inputStream: InputStream?) {
            // Проверка, что inputStream существует и содержит данные.
            if (inputStream == null || inputStream.available() == 0) {
                // Returning before clearOldFiles means an empty response keeps the previous file.
                Log.d("WEBSERVER_LOG", "Ответ не содержит данных.")
                return
            }

            // Определение расширения файла по MIME-типу
            when (contentType) {
                "image/jpeg", "image/png" -> {
                    val extension: String = if (contentType == "image/jpeg") "jpg" else "png"
                    // For example, STANDBY_MODE with image/png gives STANDBY_MODE.png.
                    val fileName = "${screenType.name}.$extension"
                    // Clearing before the write ensures a format change, say png to mp4, leaves no
                    // file under the old extension.
                    clearOldFiles(context, screenType)
                    try {
                        // Открываем файл для записи во внутреннем хранилище
                        val output = context.openFileOutput(fileName, Context.MODE_PRIVATE)
                        // use closes both the response stream and the output file.
                        output.use {
                            inputStream.use { inp ->
                                // Копируем данные блоками по 8 КБ
                                inp.copyTo(output, 8 * 1024)
                            }
                        }
                        Log.d("WEBSERVER_LOG", "Изображение успешно сохранено: ${fileName}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("WEBSERVER_LOG", "Ошибка при сохранении изображения: ${e.message}")
                    }
                }
                "video/webm", "video/mp4" -> {
                    val extension: String = if (contentType == "video/mp4") "mp4" else "webm"
                    val fileName = "${screenType.name}.$extension"
                    clearOldFiles(context, screenType)
                    try {
                        // Открываем файл для записи во внутреннем хранилище
                        val output = context.openFileOutput(fileName, Context.MODE_PRIVATE)
                        output.use {
                            inputStream.use { inp ->
                                // Копируем данные блоками по 8 КБ
                                inp.copyTo(output, 8 * 1024)
                            }
                        }
                        Log.d("WEBSERVER_LOG", "Видео успешно сохранено: ${fileName}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("WEBSERVER_LOG", "Ошибка при сохранении видео: ${e.message}")
                    }
                }
                else -> {
                    // Reached for a null header or any value not equal to one of the four strings,
                    // including one with parameters appended; old files stay untouched.
                    Log.d("WEBSERVER_LOG", "Неподдерживаемый тип контента: $contentType")
                }
            }
        }

        /**
         * Удаление всех файлов, название которых содержит значение screenType.
         * @param context Контекст приложения для доступа к filesDir.
         * @param screenType Тип экрана, файлы с которыми следует удалить.
         */
        fun clearOldFiles(context: Context, screenType: BuyerScreenType) {
            // Matching is by substring, so any file containing the type name is removed whatever
            // its extension. A null filesDir skips deletion, and a null listFiles result counts as
            // no files.
            context.filesDir?.let { directory ->
                val typeName = screenType.name
                // Фильтруем файлы, содержащие название переданного типа
                val filesToDelete: List<File> = directory.listFiles()
                    ?.filter { file ->
                        file.name.contains(typeName)
                    } ?: emptyList()

                // Удаляем каждый файл и логируем результат
                filesToDelete.forEach { file ->
                    file.delete()
                    // Logged whether or not delete() succeeded.
                    Log.d("WEBSERVER_LOG", "Старый файл удалён: ${file.name}")
                }
            }
        }
    }
}
