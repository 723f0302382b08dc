/*
 * Runs once the default cash register is connected: it logs the connection and posts a kkm event.
 * On MSPOS builds it also makes sure the factory number and device serial number are stored in
 * prefs. When either value is missing, it opens a short-lived MsposProtocol connection, reads both
 * values, saves them and closes the connection. Any failure is only logged.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.mspos.MsposProtocol
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.models.Event

class ConnectKkmAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.requiredLogger.log("Класс MainViewModel, Метод defaultConnectKkm: defaultKkm подключена", true)
        activity.viewModel.kkmEvents.postValue(Event(Any()))
        if (BuildUtils.isMspos()) {
            val kkmFactoryNumber = activity.requirePrefs().getString(StringPref.MSPOS_FACTORY_NUMBER)
            // The serial number is read only when a factory number is stored; otherwise it stays
            // null, which forces both values to be read again.
            val deviceSerialNumber = if (kkmFactoryNumber.isNullOrEmpty()) {
                null
            } else {
                activity.requirePrefs().getString(StringPref.MSPOS_DEVICE_SERIAL_NUMBER)
            }
            // Read the factory and serial numbers from the device when either is not stored yet
            if (kkmFactoryNumber.isNullOrEmpty() || deviceSerialNumber.isNullOrEmpty()) {
                try {
                    val msposProtocol = MsposProtocol()
                    msposProtocol.setRequestContext(RequestContext(activity))
                    // An empty option map is passed, so the protocol connects with its defaults.
                    msposProtocol.connect(emptyMap())
                    activity.requirePrefs().setString(StringPref.MSPOS_FACTORY_NUMBER, msposProtocol.kkmInfo().kkmNumber)
                    activity.requirePrefs().setString(StringPref.MSPOS_DEVICE_SERIAL_NUMBER, msposProtocol.deviceSerialNumber)
                    msposProtocol.close()
                } catch (ex: Exception) {
                    activity.requiredLogger.log("Ошибка получения ЗН из МСПОС: ${ex.message}", true)
                }
            }
        }
    }
}
