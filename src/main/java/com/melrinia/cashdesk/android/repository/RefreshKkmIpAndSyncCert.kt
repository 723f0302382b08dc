/*
 * Updates a cash register's IP address and port on the server, then downloads a zip archive and
 * stores its certificate and key entries in the app's files directory. The two steps run in that
 * order, each wrapped in retryUntilSuccess, so the certificate download starts only after the IP
 * call has returned. Any failure except coroutine cancellation goes to
 * LoginUtils.showErrorMessage.
 */
package com.melrinia.cashdesk.android.repository

import android.util.Log
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.utils.HttpUtils
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody

suspend fun DevicesRepository.refreshKkmIpAndSyncCert(
    kkmId: String,
    ip: String,
    port: String,
    certKkmId: String,
    onSuccess: (String) -> Unit,
    onFailure: ((String) -> Unit)? = null
) {
    try {
        retryUntilSuccess {
            // A kkmId or port that is not a number is sent as null rather than throwing; for
            // example, port "80a" becomes null.
            HttpUtils.safeApiCall { kkmsApi.setKkmIp(kkmId.toLongOrNull(), ip, port.toIntOrNull()).await() }
        }

        retryUntilSuccess {
            refreshCertificates(certKkmId)
        }
        onSuccess.invoke("IP кассы обновлён и сертификаты успешно синхронизированы")
    } catch (e: Throwable) {
        // Rethrown so that coroutine cancellation propagates instead of being reported as an
        // error.
        if (e is CancellationException) throw e
        // When no onFailure is given, an empty lambda is passed instead.
        LoginUtils.showErrorMessage("Ошибка выполнения операций: ", e.message, onFailure ?: {})
    }
}

private suspend fun DevicesRepository.refreshCertificates(kkmId: String) {
    val response = HttpUtils.safeApiCall { backendApi.getCrtFiles(kkmId).await() }
    val responseBody = response.data
    Log.d("WEBSERVER_LOG", "Получили сертификат с сервера")
    val inputStream = responseBody.byteStream()
    Log.d("WEBSERVER_LOG", "Записываем файлы сертификата и ключа на устройство")
    try {
        ZipInputStream(inputStream).use { zipStream ->
            var entry = zipStream.nextEntry

            while (entry != null) {
                val fileName = entry.name
                // Only the file extension is checked. If two entries end in .crt, the later one
                // overwrites the earlier.
                val targetName = when {
                    fileName.endsWith(".crt") -> "melrinia.crt"
                    fileName.endsWith(".key") -> "melrinia.key"
                    else -> null
                }

                if (targetName != null) {
                    val outFile = File(context.filesDir, targetName)
                    // удаляем старый, если он реально существует
                    if (outFile.exists()) {
                        Log.d("WEBSERVER_LOG", "Удаляем уже существующие файлы")
                        outFile.delete()
                    }

                    Log.d("WEBSERVER_LOG", "Сохраняем файлы пришедшие с сервера")
                    // copyTo stops at the end of the current zip entry, so each file receives only
                    // its own entry's bytes.
                    FileOutputStream(outFile).use { out ->
                        zipStream.copyTo(out)
                    }
                }
                entry = zipStream.nextEntry
            }
        }
    } catch (e: Exception) {
        Log.e("WEBSERVER_LOG", "Ошибка записи файлов сертификата и ключа ${e.message}")
        // Rethrown after logging so the caller's catch handles the error.
        throw e
    }
}
