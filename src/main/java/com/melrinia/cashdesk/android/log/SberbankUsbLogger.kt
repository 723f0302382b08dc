/*
 * Implements the sberbank_usb Logger interface's two overloads, for text and exceptions; the
 * companion keeps one private instance.
 */
package com.melrinia.cashdesk.android.log

class SberbankUsbLogger : com.melrinia.cashdesk.android.sberbank_usb.beans.Logger {
    companion object {
        private val instance = SberbankUsbLogger()
    }

    override fun log(log: String) {
        TODO("Not yet implemented")
    }

    override fun log(exception: Exception) {
        TODO("Not yet implemented")
    }
}
