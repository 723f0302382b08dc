/*
 * Switches the server controller to the organization and trade object named by a web client
 * container. It re-authenticates, reloads organizations and loads the member record that fills the
 * user context. Then it syncs the workplace, loads terminal config and screen content, and
 * re-applies the stored app mode under a fresh UUID. A failure to load the member aborts the
 * switch. Terminal and screen-content failures are only shown as errors.
 */
package com.melrinia.cashdesk.android.server

import android.util.Log
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.bean.web_server.AlfaBoxedKkmContainer
import java.math.BigInteger
import java.util.UUID

internal suspend fun ServerController.selectOrganization(container: AlfaBoxedKkmContainer?) {
    // The web client names the organization and trade object to work in.
    val tradeObject: String? = container?.tradeObjectId
    val organizationId: String? = container?.organizationId
    val authResponse = profileRepository.auth(userContext)

    // Organizations are reloaded only after a successful auth; otherwise this step is skipped and
    // selection goes on.
    if (authResponse) {
        organizationRepository.loadOrganizations(
            LoginUtils.getUserId(userContext)
        )
    }
    userContext.currentOrganization = organizationId
    // If the member record fails to load, the error is shown and thrown here, skipping profile
    // fields, workplace sync and the mode change, so the caller answers no success.
    val entity: OrganizationsMemberEntity = try {
        organizationRepository.loadMember(userContext.userId!!, organizationId!!)!!
    } catch (e: Exception) {
        e.printStackTrace()
        uiHandler.showError("Ошибка загрузки профиля: " + e.message)
        throw e
    }
    // A blank or missing INN leaves the earlier value in the context.
    if (!entity.inn.isNullOrBlank()) {
        userContext.inn = entity.inn
    }

    userContext.currentTradeOject = tradeObject
    userContext.firstName = entity.firstName
    userContext.lastName = entity.lastName
    userContext.patronymic = entity.patronymic
    userContext.position = entity.position
    userContext.userRole = entity.userRole
    // BigInteger parses a decimal string, so a non-numeric permissions value throws here, before
    // the workplace sync.
    userContext.permissions = BigInteger(entity.permissions)

    syncWorkplace(organizationId!!)

    Log.d("SERVER_HANDLER_LOG", "Select organization result: Success")
    try {
        devicesRepository.loadWebserverTerminalConfig()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        uiHandler.showError("Ошибка загрузки терминалов: " + e.message)
    }

    try {
        screenContentRepository.processNeedUpdate(userContext.requiredOrgId(), context)
    } catch (e: java.lang.Exception) {
        // On failure, both stored screen-content values are cleared before the error is shown.
        prefs.setString(StringPref.LOCAL_SCREEN_CONTENT_UPDATE_FLAGS, null)
        prefs.setString(StringPref.LOCAL_SCREEN_CONTENT_TIME, null)
        uiHandler.showError("Ошибка загрузки контента экрана: " + e.message)
    }

    val mode = appModeRepository.getAppMode()
    this.changeAppMode(mode, UUID.randomUUID().toString())
}
