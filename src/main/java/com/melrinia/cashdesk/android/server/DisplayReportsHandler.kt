/*
 * Passes a display-reports action to the UI handler, with its user info container (which may be
 * null) and the request uuid.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.rest.bean.web_server.UserInfoContainer

class DisplayReportsHandler(
    private val controller: ServerController,
    private val reports: ServerAction.DisplayReports,
) {
    suspend fun invokeSuspend() {
        controller.uiHandler.handleAction(
            WebServerViewModelAction.ShowReports(reports.userInfoContainer as UserInfoContainer?, reports.uuid as String)
        )
    }
}
