/*
 * Answers a selected-mode request with a ping container that describes this device. The container
 * holds the app mode from the controller's repository, mapped to its web-server operation mode,
 * and the cash-register type, chosen by build flavor. It also holds the locally stored factory
 * number as the registration number. The result is always wrapped in Success.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.bean.web_server.BoxedKkmPingContainer
import com.melrinia.cashdesk.android.rest.bean.web_server.DeviceOperationMode
import com.melrinia.cashdesk.android.rest.bean.web_server.WebServerKktType

internal class HandleGetSelectedModeRequestAction(
    private val controller: ServerController,
    private val mode: ServerAction.GetSelectedMode
) {
    suspend operator fun invoke(): ViewModelAction.Success<BoxedKkmPingContainer> {
        // This when has no else branch, so as an expression it must cover every AppMode, and any
        // new mode needs a branch here.
        val appMode = when (controller.appModeRepository.getAppMode()) {
            AppMode.Customer -> DeviceOperationMode.CUSTOMER
            AppMode.Cashier -> DeviceOperationMode.CASHIER
            AppMode.Terminal -> DeviceOperationMode.TERMINAL
            AppMode.Init -> DeviceOperationMode.INIT
        }
        val result = BoxedKkmPingContainer(
            type = appMode,
            kktType = when (BuildUtils.isPayMob()) {
                true -> WebServerKktType.PAYMOB
                false -> WebServerKktType.PBF
            },
            kktRegistrationNumber = controller.prefs.getString(StringPref.LOCAL_FACTORY_NUMBER).toString()
        )
        return ViewModelAction.Success(result)
    }
}
