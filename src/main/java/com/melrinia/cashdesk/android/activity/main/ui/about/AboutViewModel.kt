/*
 * Backs the About screen. It exposes loading flags and a support-permission flag. sendLogs packs
 * the app and CRPT log files into a zip and uploads it for the current organization. Debug logging
 * is paused during the upload and restored afterwards, and results reach the UI through the
 * inherited infoMessage and errorMessage events.
 */
package com.melrinia.cashdesk.android.activity.main.ui.about

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao
import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity
import com.melrinia.cashdesk.android.log.CrptLogger
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import com.melrinia.cashdesk.android.utils.PlainUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import com.melrinia.cashdesk.android.core.permission.Permission
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class AboutViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val organizationApi: OrganizationApi,
    val organizationPropertiesDao: OrganizationPropertiesDao,
    val crptRepository: CrptRepository,
    val logger: Logger,
    val crptLogger: CrptLogger,
    val devicesRepository: DevicesRepository,
    val userContext: UserContext
) : BaseViewModel() {

    /**
     * Starts as true and is set to false only after a successful upload.
     */
    val isLoading = ObservableBoolean(true)
    val isSending = ObservableBoolean(false)
    /** Logs may be sent by users with the support permission. */
    val showRights = ObservableBoolean(userContext.hasPermission(Permission.SUPPORT))

    val propertyEvent = MutableLiveData<Event<OrganizationPropertyEntity>>()
    val statusText = MutableLiveData("")

    init {
        viewModelScope.launch {
            // обращение к PlainUtils инициализирует объект
            PlainUtils
        }
    }

    /**
     * The debug flags are saved and switched off before the coroutine starts, so no debug lines
     * are written while files are zipped and cleared. The finally block restores the saved values
     * even on failure.
     */
    fun sendLogs(context: Context) {
        val enabled = logger.debugEnabled
        val enabledCrpt = crptLogger.debugEnabled

        logger.debugEnabled = false
        crptLogger.debugEnabled = false

        viewModelScope.launch(Dispatchers.IO) {

            try {
                loading.set(true)

                // Only files that exist are sent. If neither exists, the user sees the not-found
                // message and nothing is uploaded.
                val logFiles = listOf(logger.file.absolutePath, crptLogger.file.absolutePath).filter { File(it).exists() }
                val crptError = crptRepository.crptLogDao.findByOrganizationId(userContext.requiredOrgId())
                // Stored CRPT errors for the organization are written into the CRPT log first, so
                // they end up in the zip.
                crptError?.forEach {
                    Logger.logCrptLine(crptLogger, it.errorMessage.orEmpty(), it.created)
                }

                if (logFiles.isNotEmpty()) {

                    val zip = PlainUtils.zipLogFiles(context, logFiles)
                    // part(0) takes the single file part built here. The zip name is also sent as
                    // a separate request body.
                    val uploadLog = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", zip.name, zip.asRequestBody("application/zip".toMediaTypeOrNull()))
                        .build().part(0)
                    val fileName = zip.name.toRequestBody("application/zip".toMediaTypeOrNull())
                    // getOrThrow turns a failed call into an exception handled below, so the log
                    // files are cleared only after the upload succeeds.
                    HttpUtils.safeApiCall {
                        organizationApi.uploadLogs(userContext.requiredOrgId(), uploadLog, fileName).await()
                    }.getOrThrow()
                    logger.clearFile()
                    crptLogger.clearFile()

                    infoMessage.postValue(Event(context.getString(R.string.log_send_success)))
                    isLoading.set(false)
                } else {
                    infoMessage.postValue(Event(context.getString(R.string.log_not_found)))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Falls back to toString when the exception has no message.
                errorMessage.postValue(Event(ex.message ?: ex.toString()))
            } finally {
                logger.debugEnabled = enabled
                crptLogger.debugEnabled = enabledCrpt
                loading.set(false)
            }
        }
    }
}
